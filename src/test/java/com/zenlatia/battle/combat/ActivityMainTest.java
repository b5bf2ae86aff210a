/*
 * Drives the download screen under Robolectric against a local HTTP server and a file in external
 * storage. It checks that a served file is written byte for byte and then extracted, and that a
 * failed or unpermitted download leaves no file. It also checks that opening the screen or going
 * back deletes a file below 150 MB, and that play hands the file to the emulator activity. The
 * server's address reaches the screen through the file_url default preference, and status texts
 * are collected from txtx_download_status as they change.
 */
package com.zenlatia.battle.combat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    /**
     * The file the screen downloads, checks and passes on; its size decides whether it counts as
     * complete.
     */
    private final File asset = new File(Environment.getExternalStorageDirectory(),
            "Android/obb/com.zenlatia.battle.combat/tkn.iso");

    /**
     * setLength sizes the file without writing content, in units of 1024 * 1024 bytes, so 150
     * gives 157,286,400 bytes.
     */
    private void writeAsset(long megabytes) throws Exception {
        asset.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(asset, "rw")) {
            file.setLength(megabytes * 1024 * 1024);
        }
    }

    private static ActivityMain open(Intent intent) {
        // setup carries the activity through create, start and resume, so its views exist and can
        // be clicked.
        return Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
    }

    private static boolean shown(ActivityMain activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private ActivityMain download(HttpHandler handler, List<String> statuses) throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("file_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/asset").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ActivityMain activity = open(new Intent());
        ((TextView) activity.findViewById(R.id.txtx_download_status)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { statuses.add(s.toString()); }
        });
        activity.findViewById(R.id.download_file).performClick();
        // With the permission granted, a click shows the first warning text rather than the
        // second, which the no-permission test expects.
        assertEquals(activity.txt_warning_1, ((TextView) activity.findViewById(R.id.txt_warning)).getText().toString());
        // Waits at most 200 rounds of 50 ms, about 10 s, running queued main-thread work each
        // round. It stops once the download button shows again after a failure or once extraction
        // has started.
        for (int i = 0; i < 200 && !shown(activity, R.id.download_file) && !statuses.contains("Extraction Progress: 0%"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A delay of 0 closes the server at once; the checks after this only advance the main
        // looper.
        server.stop(0);
        return activity;
    }

    @Test
    public void downloadWritesTheAssetThenExtracts() throws Exception {
        // The cast keeps the low 8 bits, so the bytes run 0 to 127, then -128 to -1, and repeat;
        // index 300 holds 44.
        byte[] served = new byte[5000];
        for (int i = 0; i < served.length; i++) served[i] = (byte) i;
        List<String> statuses = new ArrayList<>();
        ActivityMain activity = download(exchange -> {
            exchange.sendResponseHeaders(200, served.length);
            exchange.getResponseBody().write(served);
            exchange.close();
        }, statuses);
        assertArrayEquals(served, Files.readAllBytes(asset.toPath()));
        // The status just before extraction begins must be a finished download, not a partial one.
        assertEquals("Download Progress: 100%", statuses.get(statuses.indexOf("Extraction Progress: 0%") - 1));

        // Advancing the main looper's clock by 41 s lets the delayed extraction steps reach their
        // last status and replace the download bar with the play layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("Extraction File: 100%", statuses.get(statuses.size() - 1));
        assertTrue(shown(activity, R.id.layout_play));
        assertFalse(shown(activity, R.id.layout_download_bar));
    }

    @Test
    public void failedDownloadOffersItAgain() throws Exception {
        List<String> statuses = new ArrayList<>();
        ActivityMain activity = download(exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }, statuses);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertFalse(statuses.contains("Extraction Progress: 0%"));
        assertTrue(statuses.get(statuses.size() - 1).startsWith("Download failed"));
        assertTrue(shown(activity, R.id.download_file));
        assertFalse(shown(activity, R.id.layout_play));
        assertFalse(asset.exists());
    }

    @Test
    public void downloadWithoutPermissionAsksForIt() {
        // No permission is granted in this test, so the click requests WRITE_EXTERNAL_STORAGE and
        // shows the second warning without downloading.
        ActivityMain activity = open(new Intent());
        activity.findViewById(R.id.download_file).performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(activity.txt_warning_2, ((TextView) activity.findViewById(R.id.txt_warning)).getText().toString());
        assertFalse(asset.exists());
    }

    @Test
    public void openingChecksTheAssetSize() throws Exception {
        // 150 MB counts as complete, while 149 MB counts as partial, so opening deletes it and
        // shows the download bar instead of play.
        writeAsset(150);
        ActivityMain complete = open(new Intent());
        assertTrue(shown(complete, R.id.layout_play));
        assertFalse(shown(complete, R.id.layout_download_bar));

        writeAsset(149);
        ActivityMain partial = open(new Intent());
        assertFalse(asset.exists());
        assertFalse(shown(partial, R.id.layout_play));
        assertTrue(shown(partial, R.id.layout_download_bar));
    }

    @Test
    public void playHandsTheAssetToTheEmulator() throws Exception {
        writeAsset(150);
        ActivityMain pressed = open(new Intent());
        pressed.findViewById(R.id.btn_start_game).performClick();
        // The play_game extra makes the activity launch the game on opening, without a click.
        ActivityMain asked = open(new Intent().putExtra("play_game", true));
        // Both paths must start the emulator with a VIEW intent whose data is the file's URI, and
        // must finish the screen.
        for (ActivityMain activity : new ActivityMain[]{pressed, asked}) {
            Intent game = shadowOf(activity).getNextStartedActivity();
            assertEquals("org.ppsspp.ppsspp.PpssppActivity", game.getComponent().getClassName());
            assertEquals(Intent.ACTION_VIEW, game.getAction());
            assertEquals(Uri.fromFile(asset), game.getData());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void backDeletesAnIncompleteAssetAndTipsOpen() throws Exception {
        ActivityMain activity = open(new Intent());
        // The partial file is written after opening, so its deletion comes from the back press
        // itself, not from the size check on opening.
        writeAsset(1);
        activity.onBackPressed();
        assertFalse(asset.exists());

        activity = open(new Intent());
        activity.findViewById(R.id.btn_read_tips).performClick();
        assertEquals(ActivityTips.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
