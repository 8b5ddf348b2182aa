package com.dalsaria.euthenia.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalsaria.euthenia.ui.IAdContainer;

/**
 * Plain stand-in for the Euthenia ad SDK (an ad service, not rebuilt here): it has no ad to show,
 * and an opened splash container says so through onFailed on the main looper.
 */
public class DalsariaAdManager {

    private static final String TAG = "DalsariaAdManager";
    private static final DalsariaAdManager INSTANCE = new DalsariaAdManager();

    public static DalsariaAdManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, String appSecret, String channel) {
        Log.i(TAG, "init channel=" + channel);
    }

    public IAdContainer createSplashAdContainer(Context context) {
        return new IAdContainer() {
            private OnAdDisplayListener listener;

            @Override public void setOnAdDisplayListener(OnAdDisplayListener listener) {
                this.listener = listener;
            }

            @Override public void open(boolean preload) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) {
                        listener.onFailed(new IllegalStateException("no ad to show"));
                    }
                });
            }
        };
    }
}
