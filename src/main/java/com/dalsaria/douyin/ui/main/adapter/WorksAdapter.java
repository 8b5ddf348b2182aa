/*
 * Supplies WorksBean items to the list and creates a WorkViewHolder for each view, passing itself
 * in so the holder can read items, the list and the listener. The single listener may be null, and
 * the holder checks it before each call.
 */
package com.dalsaria.douyin.ui.main.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.dalsaria.douyin.dal.http.response.UserResponse;
import com.dalsaria.douyin.ui.base.adapter.BaseListAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;

public class WorksAdapter extends BaseListAdapter<UserResponse.WorksBean> {
	
	private WorksListener listener;

    @Override 
    public @Nullable BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkViewHolder(parent,this);
    }

	public WorksListener getListener() {
		return listener;
	}

	public void setListener(WorksListener listener) {
		this.listener = listener;
	}

	/**
	 * Callbacks the holders use for edge reports and for opening a work.
	 */
	public static interface WorksListener{
		public void onLeftEdge();
		public void onRightEdge();
		void onWorkFocused(UserResponse.WorksBean bean);
		void onWorkClick(UserResponse.WorksBean bean);
	}
}
