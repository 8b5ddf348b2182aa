package com.wangjie.seizerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the SeizeRecyclerView library's view holder base (not served by any registry),
 * under the names the app's holders call: A() is the holder's position info, a(holder, info)
 * binds it.
 */
public abstract class c_2 extends RecyclerView.ViewHolder {

    private final g info = new g(this);

    public c_2(View itemView) {
        super(itemView);
    }

    public g A() {
        return info;
    }

    public abstract void a(c_2 holder, g info);
}
