/*
 * Always passes false for reverseLayout, so items run from the start edge in the given
 * orientation.
 */
package com.dalsaria.palaemon.leanback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Lays out a focus list in one row or one column.
 */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }
}
