/*
 * Supplies comment rows to the list. Each holder it creates is a CommentViewHolder given this
 * adapter, which it uses to read items by position and to find the listener. The listener may be
 * left unset, and holders check for null before calling it.
 */
package com.dalsaria.douyin.ui.main.comment;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.dalsaria.douyin.dal.http.response.CommentListResponse;
import com.dalsaria.douyin.ui.base.adapter.BaseListAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;

public class CommentAdapter extends BaseListAdapter<CommentListResponse.CommentBean> {

    private CommentListener listener;

    @Override
    @Nullable
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent, this);
    }

    public CommentListener getListener() {
        return listener;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * onCommentSelected is called when a row gains focus, and onFirstItemUp when up is pressed on
     * row zero.
     */
    public interface CommentListener {
        void onCommentSelected(int position, CommentListResponse.CommentBean commentBean);

        void onFirstItemUp();
    }
}
