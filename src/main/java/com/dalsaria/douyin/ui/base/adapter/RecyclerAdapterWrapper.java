/*
 * Adapts a BaseListAdapter to RecyclerView.Adapter. wrap builds the wrapper and stores it in the
 * list adapter's wrapper field. Holder creation is delegated to the list adapter, and the item
 * count is read from its list on every call.
 */
package com.dalsaria.douyin.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.wangjie.seizerecyclerview.BaseViewHolder;

/**
 * Shows a BaseListAdapter on a RecyclerView: its holders come from onCreateViewHolder and bind
 * themselves. Ids are stable by position, so a focused row keeps its view (and focus) when the
 * list is notified of a change: pages are only appended, or the whole list replaced.
 */
public class RecyclerAdapterWrapper extends RecyclerView.Adapter<BaseViewHolder> {

    private final BaseListAdapter<?> adapter;

    private RecyclerAdapterWrapper(BaseListAdapter<?> adapter) {
        this.adapter = adapter;
        setHasStableIds(true);
    }

    public static RecyclerView.Adapter wrap(BaseListAdapter<?> adapter) {
        RecyclerAdapterWrapper wrapper = new RecyclerAdapterWrapper(adapter);
        adapter.wrapper = wrapper;
        return wrapper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBindViewHolder(holder, holder.getSeizePosition());
    }

    @Override
    public long getItemId(int position) {
        // With ids equal to positions, item 5 keeps id 5 across notifications, so the view already
        // shown at position 5 is reused for it.
        return position;
    }

    @Override
    public int getItemCount() {
        return adapter.getList().size();
    }
}
