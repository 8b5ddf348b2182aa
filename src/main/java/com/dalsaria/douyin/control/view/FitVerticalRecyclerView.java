/*
 * A FocusRecyclerView that every constructor gives a vertical leanback GridLayoutManager.
 * setSelectedPosition scrolls to an item and, only when the list already holds focus, moves focus
 * onto that item after the scroll.
 */
package com.dalsaria.douyin.control.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dalsaria.palaemon.focusview.FocusRecyclerView;
import com.dalsaria.palaemon.leanback.GridLayoutManager;

/**
 * A vertical focus list.
 */
public class FitVerticalRecyclerView extends FocusRecyclerView {

    public FitVerticalRecyclerView(Context context) {
        super(context);
        // Set after super, so it replaces any layout manager named in the XML attributes.
        setLayoutManager(new GridLayoutManager(context, RecyclerView.VERTICAL));
    }

    public FitVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, RecyclerView.VERTICAL));
    }

    public FitVerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, RecyclerView.VERTICAL));
    }

    /**
     * Scrolls to the item; while the list holds focus, the item takes it once laid out.
     */
    public void setSelectedPosition(int position) {
        scrollToPosition(position);
        if (hasFocus()) {
            // Posted because the item's holder may exist only after the layout that the scroll
            // triggers.
            post(() -> {
                ViewHolder holder = findViewHolderForAdapterPosition(position);
                // Null when the position is out of range or still not laid out; focus then stays
                // where it was.
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            });
        }
    }
}
