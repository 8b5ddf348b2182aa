package com.dalsaria.gonzalez.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the Gonzalez library's ProgressBar (not served by any registry).
 */
public class GonProgressBar extends ProgressBar {

    public GonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GonProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
