/*
 * Hides the screen through the listener, shows the splash ad, and reveals the screen again when
 * the ad either fails or finishes.
 */
package com.dalsaria.douyin.util;

import android.app.Activity;

/**
 * The check run after start: shows the splash ad, with the screen hidden while it runs.
 */
public class StartupChecker {

    public interface Listener {
        void onHiddenChanged(boolean hidden);
    }

    public static void check(Activity activity, Listener listener) {
        // Hidden is reported before the ad is requested, so the listener always sees true first.
        listener.onHiddenChanged(true);
        SplashAdHelper.showSplashAd(activity, new SplashAdHelper.SplashAdCallback() {
            @Override
            public void onAdFailed(Throwable throwable) {
                listener.onHiddenChanged(false);
            }

            @Override
            public void onAdDone() {
                listener.onHiddenChanged(false);
            }
        });
    }
}
