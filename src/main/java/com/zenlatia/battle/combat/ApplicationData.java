/*
 * Holds the tips as one JSON string: an object whose list_tips array has one entry per tip, and
 * each entry's list_data_content is an HTML fragment of a heading and a paragraph. The tips test
 * parses it with org.json.
 */
package com.zenlatia.battle.combat;

public class ApplicationData {

    public static final String application_data = "{\"list_tips\":["
            + "{\"list_data_content\":\"<h3>Block first</h3><p>Hold back to block and wait for your rival to miss before you strike.</p>\"},"
            + "{\"list_data_content\":\"<h3>Learn one fighter</h3><p>Stay with one fighter until you know all of their combos.</p>\"},"
            + "{\"list_data_content\":\"<h3>Use the whole ring</h3><p>Step aside to dodge straight attacks and hit your rival from the side.</p>\"},"
            + "{\"list_data_content\":\"<h3>Throw a turtle</h3><p>A rival who blocks all the time cannot block a throw.</p>\"}"
            + "]}";

}
