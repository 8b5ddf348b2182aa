/*
 * Reads the app's distribution channel through the update library's UpdateUtils, with the
 * application instance as context.
 */
package com.dalsaria.douyin.util;

import com.dalsaria.douyin.application.DouYinApplication;
import com.dalsaria.update.info.UpdateUtils;

public class AdConfig {

    /**
     * The app's channel: the UMENG_CHANNEL meta-data of the manifest.
     */
    public static String getChannel() {
        return UpdateUtils.getChannel(DouYinApplication.getInstance());
    }
}
