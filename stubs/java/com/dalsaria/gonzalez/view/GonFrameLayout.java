package com.dalsaria.gonzalez.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Gonzalez library's FrameLayout (not served by any registry).
 */
public class GonFrameLayout extends FrameLayout {

    public GonFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GonFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
