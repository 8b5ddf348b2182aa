package com.dalsaria.douyin.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.wangjie.seizerecyclerview.c_2;

/**
 * Shows a BaseListAdapter on a RecyclerView: its holders come from a(parent, viewType) and bind
 * themselves.
 */
public class RecyclerAdapterWrapper extends RecyclerView.Adapter<c_2> {

    private final BaseListAdapter<?> adapter;

    private RecyclerAdapterWrapper(BaseListAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public static RecyclerView.Adapter wrap(BaseListAdapter<?> adapter) {
        RecyclerAdapterWrapper wrapper = new RecyclerAdapterWrapper(adapter);
        adapter.wrapper = wrapper;
        return wrapper;
    }

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        holder.a(holder, holder.A());
    }

    @Override
    public int getItemCount() {
        return adapter.getList().size();
    }
}
