package com.wangjie.seizerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the SeizeRecyclerView library's view holder base (not served by any registry):
 * getSeizePosition() is the holder's position info, onBindViewHolder(holder, position) binds it.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SeizePosition seizePosition = new SeizePosition(this);

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public SeizePosition getSeizePosition() {
        return seizePosition;
    }

    public abstract void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition);
}
