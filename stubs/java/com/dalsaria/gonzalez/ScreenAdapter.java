package com.dalsaria.gonzalez;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Gonzalez screen-adaptation library (not served by any registry): scales sizes
 * from a 1920x1080 design to the real screen.
 */
public class ScreenAdapter {

    public static final int DESIGN_WIDTH = 1920;
    public static final int DESIGN_HEIGHT = 1080;

    private static final ScreenAdapter INSTANCE = new ScreenAdapter();

    public static ScreenAdapter getInstance() {
        return INSTANCE;
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public int scaleX(int designX) {
        return Math.round(designX * metrics().widthPixels / (float) DESIGN_WIDTH);
    }

    public int scaleY(int designY) {
        return Math.round(designY * metrics().heightPixels / (float) DESIGN_HEIGHT);
    }

    /** Like scaleX, but MATCH_PARENT and WRAP_CONTENT pass unchanged and a size never drops to 0. */
    public int scaleWidth(int designWidth) {
        return designWidth <= 0 ? designWidth : Math.max(1, scaleX(designWidth));
    }

    public int scaleHeight(int designHeight) {
        return designHeight <= 0 ? designHeight : Math.max(1, scaleY(designHeight));
    }

    /** The design width of a view: its fixed layout width, else its measured width. */
    public static int getGonWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = params != null && params.width > 0 ? params.width : view.getMeasuredWidth();
        return Math.round(width * DESIGN_WIDTH / (float) metrics().widthPixels);
    }

    public static void setGonWidth(View view, int designWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = getInstance().scaleWidth(designWidth);
        view.setLayoutParams(params);
    }

    public static void setGonMarginBottom(View view, int designMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = getInstance().scaleY(designMargin);
            view.setLayoutParams(params);
        }
    }
}
