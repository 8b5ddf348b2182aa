/*
 * Shows one work cover in a horizontal list driven by a remote's D-pad, loading the cover image
 * with Glide and handling focus, click and key events on the cover layout. When focus moves to a
 * new cover, it writes that position to the shared DouYinApplication.focusedWorkPosition and posts
 * a 300 ms delayed open. The open goes ahead only if that shared value still matches this holder.
 * A click opens the work right away, but only in touch mode. Keys stop upward moves, stop at the
 * last item, and report the list edges to the adapter's listener.
 */
package com.dalsaria.douyin.ui.main.adapter;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.TVvideo.douyin.R;
import com.bumptech.glide.Glide;
import com.dalsaria.douyin.application.DouYinApplication;
import com.dalsaria.douyin.control.layout.FitRelativeLayout;
import com.dalsaria.douyin.control.view.FitImageView;
import com.dalsaria.douyin.dal.http.response.UserResponse;
import com.dalsaria.douyin.util.ViewAnimations;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class WorkViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {

    private FitImageView coverImage;
    private FitRelativeLayout coverLayout;
    private WorksAdapter adapter;
    // Opens the work only if focus is still on the same position after the delay
    Runnable delayedPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // focusedWorkPosition is static and shared by all holders. If focus moves to another
            // cover within the 300 ms, that holder overwrites the value, so this check fails and
            // only the last focused cover opens.
            if(DouYinApplication.focusedWorkPosition == getSeizePosition().getSubSourcePosition() && DouYinApplication.focusedWorkPosition >=0 && adapter.getListener()!=null){
                adapter.getListener().onWorkClick(adapter.getItem(getSeizePosition().getSubSourcePosition()));
            }
        }
    };

    Handler handler ;
    public WorkViewHolder(ViewGroup parent, WorksAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work, parent, false));
        this.adapter = adapter;
        coverLayout = itemView.findViewById(R.id.adapter_work_cover_frl);
        coverImage = itemView.findViewById(R.id.adapter_work_cover_fiv);

        // The listeners sit on the cover layout, not on itemView, so the cover layout is the view
        // that gets focus, keys and clicks.
        coverLayout.setOnKeyListener(this);
        coverLayout.setOnClickListener(this);
        coverLayout.setOnFocusChangeListener(this);
        handler = new Handler();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        UserResponse.WorksBean worksBean = adapter.getItem(seizePosition.getSubSourcePosition());
        Glide.with(coverLayout.getContext()).load(worksBean.getVcover()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(200)).into(coverImage);
        // Only the first item points left to the video frame. Other positions set 0 so that a
        // recycled holder does not keep the first item's left target.
        if(seizePosition.getSubSourcePosition()==0){
            coverLayout.setNextFocusLeftId(R.id.activity_main_video_frl);
        }else{
            coverLayout.setNextFocusLeftId(0);
        }
        if(getSeizePosition().getSubSourcePosition()==0){
        	 coverLayout.setNextFocusLeftId(R.id.activity_main_video_frl);
		}
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    	ViewAnimations.scaleFocus(v, hasFocus);
        coverLayout.setBackgroundResource(hasFocus?R.drawable.cover_foc:R.drawable.cover_nor);
        // A stored value of -1 blocks every update here, so focus changes never schedule an open
        // in that state. Example: stored 3, focus moves to item 4, the value becomes 4 and the
        // runnable is posted. If it is still 4 after 300 ms, item 4 opens.
        if(hasFocus && DouYinApplication.focusedWorkPosition != -1 && DouYinApplication.focusedWorkPosition != getSeizePosition().getSubSourcePosition()){
                    DouYinApplication.focusedWorkPosition = getSeizePosition().getSubSourcePosition();
                    if(DouYinApplication.focusedWorkPosition >= 0 ){
                        handler.postDelayed(delayedPlayRunnable,300);
                    }
        }
    }

    @Override
    public void onClick(View v) {
        // In touch mode the work opens at once. With the D-pad, opening goes only through the
        // delayed focus path.
        if(adapter.getListener()!=null&& itemView.isInTouchMode())
            adapter.getListener().onWorkClick(adapter.getItem(getSeizePosition().getSubSourcePosition()));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consuming up keeps focus from leaving the row upward.
        if(keyCode==KeyEvent.KEYCODE_DPAD_UP){
            return true;
        }

        // Close to the end of the list: ask the listener for more items
        if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT&&getSeizePosition().getSubSourcePosition()+10>=adapter.getList().size()){
            if(adapter.getListener()!=null) {
                adapter.getListener().onRightEdge();
            }
        }

        // The last item consumes right, so focus cannot move past the end.
        if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT&&getSeizePosition().getSubSourcePosition()==adapter.getList().size()-1){
            return true;
        }
        // This case is limited to ACTION_DOWN, so one left press on item 0 calls onLeftEdge once.
        if(event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                && getSeizePosition().getSubSourcePosition()==0){
            if(adapter.getListener()!=null){
                adapter.getListener().onLeftEdge();
            }
            return true;
        }
        return false;
    }
}
