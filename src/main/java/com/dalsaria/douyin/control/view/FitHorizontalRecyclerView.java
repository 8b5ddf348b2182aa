/*
 * A FocusRecyclerView that every constructor gives a horizontal leanback GridLayoutManager. Items
 * lie in one row whether the view is built in code or inflated.
 */
package com.dalsaria.douyin.control.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dalsaria.palaemon.focusview.FocusRecyclerView;
import com.dalsaria.palaemon.leanback.GridLayoutManager;

/**
 * A horizontal focus list.
 */
public class FitHorizontalRecyclerView extends FocusRecyclerView {

    public FitHorizontalRecyclerView(Context context) {
        super(context);
        // Set after super, so it replaces any layout manager named in the XML attributes.
        setLayoutManager(new GridLayoutManager(context, RecyclerView.HORIZONTAL));
    }

    public FitHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, RecyclerView.HORIZONTAL));
    }

    public FitHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, RecyclerView.HORIZONTAL));
    }
}
