/*
 * Launches the app for a person to watch rather than to assert anything. It starts the stub API
 * server through AppDriver, launches the main screen, then turns each whitespace-separated name in
 * the start.keys system property into a key code. After sending each key it writes a numbered
 * screenshot and prints the screen's description. The server is stopped in the finally block even
 * when a key name is rejected part way through.
 */
package com.dalsaria.douyin.start;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the stub API server and MainActivity, then sends each key to the focused window and
 * prints what the screen shows, with a screenshot in target/start/. Run by Start, not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    static final String KEYS_PROPERTY = "start.keys";

    @Test
    public void run() throws Exception {
        try {
            System.out.println("API server: " + AppDriver.server().baseUrl());
            AppDriver app = new AppDriver();
            app.launch();
            show(app, 0, "start");
            // An unset or blank property gives a single empty token after trim and split, which
            // the loop skips, so only the start screen is shown.
            String[] keys = System.getProperty(KEYS_PROPERTY, "").trim().split("\\s+");
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].isEmpty()) {
                    continue;
                }
                String name = keys[i].toUpperCase();
                // MENU and BACK map straight to their key codes and every other name gets the
                // DPAD_ prefix, so "center" becomes KEYCODE_DPAD_CENTER.
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + (name.equals("MENU") || name.equals("BACK") ? "" : "DPAD_") + name);
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    throw new IllegalArgumentException("Unknown key " + keys[i] + ": use UP, DOWN, LEFT, RIGHT, CENTER, MENU or BACK");
                }
                app.key(code);
                show(app, i + 1, name);
            }
        } finally {
            AppDriver.stopServer();
        }
    }

    private static void show(AppDriver app, int step, String key) throws Exception {
        // Files are named by step and lower-cased key, for example screen-2-down.png when DOWN is
        // the second key.
        File file = new File("target/start/screen-" + step + "-" + key.toLowerCase() + ".png");
        app.screenshot(file);
        System.out.println("== " + step + " " + key + "\n" + app.describe() + "\nscreenshot: " + file);
    }
}
