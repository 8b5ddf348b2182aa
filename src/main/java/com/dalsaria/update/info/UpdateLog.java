/*
 * Writes update-library messages at info level through android.util.Log.
 */
package com.dalsaria.update.info;

import android.util.Log;

/**
 * The update library's log, under the tag "dbUpdate".
 */
public class UpdateLog {

    public static void log(String message) {
        Log.i("dbUpdate", message);
    }
}
