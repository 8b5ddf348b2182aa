package com.wangjie.seizerecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for the SeizeRecyclerView library's position info (not served by any registry):
 * getSubSourcePosition() is the holder's position in its adapter's list.
 */
public class SeizePosition {

    private final RecyclerView.ViewHolder holder;

    public SeizePosition(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    public int getSubSourcePosition() {
        return holder.getAdapterPosition();
    }
}
