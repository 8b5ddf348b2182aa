/*
 * Converts design sizes to screen pixels with the shared ScreenAdapter's horizontal scale.
 */
package com.dalsaria.douyin.util;

import com.dalsaria.gonzalez.ScreenAdapter;

public class SizeUtil {

    /**
     * A size in 1920x1080 design units, scaled to the screen's width.
     */
    public static int scale(int size) {
        return ScreenAdapter.getInstance().scaleX(size);
    }
}
