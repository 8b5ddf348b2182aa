/*
 * A FocusRelativeLayout under the app's own type name that adds nothing. All three constructors
 * pass straight to the parent; BaseDetailView builds its pages on it.
 */
package com.dalsaria.douyin.control.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.focusview.FocusRelativeLayout;

/**
 * A relative layout of the app, sized in 1920x1080 design units and with palaemon focus handling.
 */
public class FitRelativeLayout extends FocusRelativeLayout {

    public FitRelativeLayout(Context context) {
        super(context);
    }

    public FitRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
