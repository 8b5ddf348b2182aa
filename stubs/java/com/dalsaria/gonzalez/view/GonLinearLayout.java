package com.dalsaria.gonzalez.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalsaria.gonzalez.ScreenAdapter;

/**
 * Stand-in for the Gonzalez library's LinearLayout (not served by any registry), with its size
 * members in 1920x1080 design units.
 */
public class GonLinearLayout extends LinearLayout {

    public GonLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getGonWidth() {
        return ScreenAdapter.getGonWidth(this);
    }

    /** Sets the layout width in design units; ObjectAnimator animates it as "gonWidth". */
    public void setGonWidth(int gonWidth) {
        ScreenAdapter.setGonWidth(this, gonWidth);
    }

    public void setGonMarginBottom(int gonMarginBottom) {
        ScreenAdapter.setGonMarginBottom(this, gonMarginBottom);
    }
}
