package com.wangjie.seizerecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for the SeizeRecyclerView library's position info (not served by any registry), under
 * the name the app's holders call: d() is the holder's position in its adapter.
 */
public class g {

    private final RecyclerView.ViewHolder holder;

    public g(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    public int d() {
        return holder.getAdapterPosition();
    }
}
