/*
 * A FocusLinearLayout under the app's own type name that adds nothing. All three constructors pass
 * straight to the parent, so sizing and focus behavior come from there.
 */
package com.dalsaria.douyin.control.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.focusview.FocusLinearLayout;

/**
 * A linear layout of the app, sized in 1920x1080 design units and with palaemon focus handling.
 */
public class FitLinearLayout extends FocusLinearLayout {

    public FitLinearLayout(Context context) {
        super(context);
    }

    public FitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
