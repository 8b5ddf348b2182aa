/*
 * Draws one comment row and handles its focus and remote-control keys. The outer background layout
 * takes focus and receives the key and focus listeners. Binding fills in the avatar, nickname,
 * text and a shortened like count, and gives the last row an extra bottom margin. Gaining focus
 * scales the inner layout and reports the selected comment through the adapter's listener. Key
 * handling stops focus from leaving the list at either end or to the right.
 */
package com.dalsaria.douyin.ui.main.comment;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.TVvideo.douyin.R;
import com.bumptech.glide.Glide;
import com.dalsaria.douyin.control.layout.FitRelativeLayout;
import com.dalsaria.douyin.control.view.FitImageView;
import com.dalsaria.douyin.control.view.FitTextView;
import com.dalsaria.douyin.dal.http.response.CommentListResponse;
import com.dalsaria.douyin.util.ViewAnimations;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class CommentViewHolder extends BaseViewHolder implements View.OnFocusChangeListener, View.OnKeyListener {
    private FitRelativeLayout rootBgLayout, rootLayout;
    private FitImageView headImage;
    private FitTextView titleText, contentText, startsText;
    private CommentAdapter adapter;

    public CommentViewHolder(ViewGroup parent, CommentAdapter commentAdapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment, parent, false));
        this.adapter = commentAdapter;
        rootBgLayout = itemView.findViewById(R.id.adapter_comment_root_bg_frl);
        rootLayout = itemView.findViewById(R.id.adapter_comment_root_frl);
        headImage = itemView.findViewById(R.id.adapter_comment_head_fiv);
        titleText = itemView.findViewById(R.id.adapter_comment_title_ftv);
        contentText = itemView.findViewById(R.id.adapter_comment_content_ftv);
        startsText = itemView.findViewById(R.id.adapter_comment_starts_ftv);
        rootBgLayout.setOnKeyListener(this);
        rootBgLayout.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // getSubSourcePosition is the index into the adapter's own list. The same index is used
        // for the last-row check and by both listeners.
        CommentListResponse.CommentBean bean = adapter.getItem(seizePosition.getSubSourcePosition());
        // The avatar is cropped to a circle and fades in over 1000 ms.
        Glide.with(rootBgLayout.getContext())
                .load(bean.getHeadimg())
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(1000))
                .into(headImage);
        titleText.setText(bean.getNickname());
        contentText.setText(bean.getContent());
        int diggcount = bean.getDiggcount();
        // counts of ten thousand and more are shown in units of ten thousand ("W") with one decimal
        if (diggcount / 10000 > 0) {
            // Integer division truncates rather than rounds. For 123456, 123456 / 10000 is 12 and
            // 123 % 10 is 3, so it shows "12.3W+". For 120500 the tenth digit is 0, so it shows
            // "12W+". A count of 9999 shows "9999".
            if (diggcount / 1000 % 10 > 0) {
                startsText.setText(diggcount / 10000 + "." + diggcount / 1000 % 10 + "W+");
            } else {
                startsText.setText(diggcount / 10000 + "W+");
            }
        } else {
            startsText.setText(diggcount + "");
        }
        // Holders are reused, so every other row resets the margin to 0. Otherwise a recycled
        // last-row holder would keep the margin of 91.
        if (seizePosition.getSubSourcePosition() == adapter.getList().size() - 1) {
            rootBgLayout.setGonMarginBottom(91);
        } else {
            rootBgLayout.setGonMarginBottom(0);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ViewAnimations.scaleFocusWithWidth(v, hasFocus, rootLayout);
        // Resource 0 clears the background when focus leaves.
        rootBgLayout.setBackgroundResource(hasFocus ? R.drawable.comment_focus_shape : 0);
        if (hasFocus && adapter.getListener() != null) {
            adapter.getListener().onCommentSelected(getSeizePosition().getSubSourcePosition(), adapter.getItem(getSeizePosition().getSubSourcePosition()));
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // keeps focus inside the list: up on the first item, down on the last item and right are consumed
        boolean interrupt = false;
        // onFirstItemUp is called only on key-down on the first row, so one press reports once.
        // The down and right checks below ignore the action, so both the press and the release are
        // consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP && getSeizePosition().getSubSourcePosition() == 0) {
            if (adapter.getListener() != null) {
                adapter.getListener().onFirstItemUp();
            }
            interrupt = true;
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN && getSeizePosition().getSubSourcePosition() == adapter.getList().size() - 1)
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            interrupt = true;
        }
        return interrupt;
    }
}
