/*
 * Opens a splash ad through DalsariaAdManager and reduces its display events to two outcomes,
 * failure or done, which are passed to an optional SplashAdCallback.
 */
package com.dalsaria.douyin.util;

import android.content.Context;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.manager.OnAdDisplayListener;
import com.dalsaria.euthenia.ui.IAdContainer;

public class SplashAdHelper {

    private SplashAdHelper() {
    }

    /**
     * callback may be null, and then the ad's outcome is simply dropped.
     */
    public static void showSplashAd(final Context context, final SplashAdCallback callback){
        IAdContainer splashAdContainer = DalsariaAdManager.getInstance().createSplashAdContainer(context);
        splashAdContainer.setOnAdDisplayListener(new SplashAdListener() {
            @Override
            public void onAdFailed(Throwable throwable) {
                if(callback!=null){
                    callback.onAdFailed(throwable);
                }
            }

            @Override
            public void onAdDone() {
                if(callback!=null){
                    callback.onAdDone();
                }
            }
        });
        splashAdContainer.open(false);
    }

    public static void initAdSdk(Context context){
        // The channel passed in is whatever AdConfig.getChannel returns.
        DalsariaAdManager.init(context, "YOUR_AD_APP_KEY",
                "YOUR_AD_APP_SECRET", AdConfig.getChannel());
    }

    // Maps every terminal ad event to either a failure or a done callback
    public static abstract class SplashAdListener implements OnAdDisplayListener{

        public abstract void onAdFailed(Throwable throwable);
        public abstract void onAdDone();

        @Override
        public void onDisplaying() {}

        @Override
        public void onFailed(Throwable throwable) {
            onAdFailed(throwable);
        }

        @Override
        public void onFinished() {
            // Finished, closed, terminated, skipped and triggered all map to onAdDone, so a
            // callback cannot tell these five apart.
            onAdDone();
        }

        @Override
        public void onClosed() {
            onAdDone();
        }

        @Override
        public void onTerminated() {
            onAdDone();
        }

        @Override
        public void onSkipped() {
            onAdDone();
        }

        @Override
        public void onTriggered() {
            onAdDone();
        }
    }

    public interface SplashAdCallback {
        void onAdFailed(Throwable throwable);
        void onAdDone();
    }
}
