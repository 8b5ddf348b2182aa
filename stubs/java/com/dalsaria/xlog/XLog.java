package com.dalsaria.xlog;

import android.util.Log;

/**
 * Stand-in for the XLog logging library (not served by any registry): logs through
 * android.util.Log.
 */
public final class XLog {

    private XLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        Log.v(tag, message);
    }
}
