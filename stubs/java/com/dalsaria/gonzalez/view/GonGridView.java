package com.dalsaria.gonzalez.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Stand-in for the Gonzalez library's GridView (not served by any registry).
 */
public class GonGridView extends GridView {

    public GonGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GonGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
