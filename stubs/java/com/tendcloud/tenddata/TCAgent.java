package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the TalkingData analytics SDK (an analytics service, not rebuilt here): logs
 * each call under the tag "TCAgent".
 */
public class TCAgent {

    private static final String TAG = "TCAgent";

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }

    /**
     * This stub only logs, whereas the real analytics SDK records the event.
     */
    public static void onEvent(Context context, String event) {
        Log.i(TAG, "onEvent " + event);
    }
}
