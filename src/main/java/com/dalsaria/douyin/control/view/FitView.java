/*
 * A FocusInteractView under the app's own type name that adds nothing. All three constructors pass
 * straight to the parent, so sizing and focus behavior come from there.
 */
package com.dalsaria.douyin.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.focusview.FocusInteractView;

/**
 * A plain view of the app, sized in 1920x1080 design units and with palaemon focus handling.
 */
public class FitView extends FocusInteractView {

    public FitView(Context context) {
        super(context);
    }

    public FitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
