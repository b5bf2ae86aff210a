/*
 * Immutable pair of a tip's heading and page text; only the heading has a getter, and the list
 * adapter renders it as HTML.
 */
package com.zenlatia.battle.combat;

public class HelperSetItems {

    private final String app_heading;
    private final String app_page;

    public HelperSetItems(String app_heading, String app_page) {
        this.app_heading = app_heading;
        this.app_page = app_page;
    }

    public String getApp_heading() {
        return app_heading;
    }

}
