/*
 * Holds the items and builds their holders, with no RecyclerView base. The package-private wrapper
 * field links it to a RecyclerAdapterWrapper, and notifyDataSetChanged forwards there.
 */
package com.dalsaria.douyin.ui.base.adapter;

import android.view.ViewGroup;

import com.wangjie.seizerecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items and the holders that show them; RecyclerAdapterWrapper puts it on a
 * RecyclerView.
 */
public abstract class BaseListAdapter<T> {

    private List<T> list = new ArrayList<>();
    RecyclerAdapterWrapper wrapper;

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Keeps the given list itself; call notifyDataSetChanged after changing it.
     */
    public void setList(List<T> list) {
        this.list = list;
    }

    public void notifyDataSetChanged() {
        // Does nothing before a wrapper is attached.
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }
}
