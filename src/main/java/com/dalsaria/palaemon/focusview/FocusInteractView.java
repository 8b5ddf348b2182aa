/*
 * Combines the shared FocusHelper delegation with a delayed interact step. startInteractDelay
 * posts an InteractRunnable to run after 500 ms, and either cancelInteract or detaching from the
 * window removes that post. The runnable is handed only a WeakReference to this view. It is
 * created on first use and reused until detach clears it. isFocused also reports true when the
 * local focused flag is set.
 */
package com.dalsaria.palaemon.focusview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

public class FocusInteractView extends com.dalsaria.gonzalez.view.GonView implements com.dalsaria.palaemon.interfaces.PalaemonFocusView {

    /**
     * Built during field initialisation, so it refers to this instance. The runnable receives this
     * reference rather than a direct one.
     */
    private WeakReference<FocusInteractView> selfRef = new WeakReference<>(this);

    private boolean focused;

    private Runnable interactRunnable;

    com.dalsaria.palaemon.helper.FocusHelper focusHelper;

    public FocusInteractView(Context context) {
        super(context, null);
        initFocusHelper();
    }

    public FocusInteractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    public FocusInteractView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    private void initFocusHelper() {
        focusHelper = new com.dalsaria.palaemon.helper.FocusHelper(this);
    }

    /**
     * True when either the local flag or the platform's focus state is set.
     */
    @Override
    public boolean isFocused() {
        return focused || super.isFocused();
    }

    public void startInteractDelay() {
        // Removing any pending post first makes repeated calls restart the wait instead of
        // queueing several runs. For example, calls at 0 ms and 300 ms lead to a single run at
        // about 800 ms.
        removeCallbacks(interactRunnable);
        // Built on the first call, and again after a detach has cleared it. Otherwise the same
        // object is reposted, which lets removeCallbacks match it.
        if (interactRunnable == null) {
            interactRunnable = new com.dalsaria.palaemon.task.InteractRunnable(selfRef);
        }
        postDelayed(interactRunnable, 500);
    }

    /**
     * Drops any pending delayed run and clears the selected state, whether or not the run has
     * already happened.
     */
    public void cancelInteract() {
        removeCallbacks(interactRunnable);
        setSelected(false);
    }

    public void setInteractKeyDuration(int interactKeyDuration) {
        focusHelper.setInteractKeyDuration(interactKeyDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending posts and discards the runnable, so the next startInteractDelay builds a
        // fresh one.
        removeCallbacks(interactRunnable);
        interactRunnable = null;
    }
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Adds nothing beyond the superclass call.
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void applyFocusStyle() {
        focusHelper.applyFocusStyle();
    }

    @Override
    public boolean isFocusAllowed() {
        return focusHelper.isFocusAllowed();
    }

    @Override
    public boolean isFocusBackground() {
        return focusHelper.isFocusBackground();
    }

    @Override
    public boolean isFocusSelf() {
        return focusHelper.isFocusSelf();
    }

    @Override
    public boolean isFocusCycle() {
        return focusHelper.isFocusCycle();
    }

    @Override
    public void setFocusLeftId(int id) {
        focusHelper.setFocusLeftId(id);
    }

    @Override
    public void setFocusLeftView(View view) {
        focusHelper.setFocusLeftView(view);
    }

    @Override
    public void setFocusRightId(int id) {
        focusHelper.setFocusRightId(id);
    }

    @Override
    public void setFocusRightView(View view) {
        focusHelper.setFocusRightView(view);
    }

    @Override
    public void setFocusUpId(int id) {
        focusHelper.setFocusUpId(id);
    }

    @Override
    public void setFocusUpView(View view) {
        focusHelper.setFocusUpView(view);
    }

    @Override
    public void setFocusDownId(int id) {
        focusHelper.setFocusDownId(id);
    }

    @Override
    public void setFocusDownView(View view) {
        focusHelper.setFocusDownView(view);
    }

    @Override
    public void setOnPalaemonFocusListener(com.dalsaria.palaemon.interfaces.OnPalaemonFocusListener onGonFocusListener) {
        focusHelper.setOnPalaemonFocusListener(onGonFocusListener);
    }

    @Override
    public void setOnPalaemonKeyListener(com.dalsaria.palaemon.interfaces.OnPalaemonKeyListener onGonKeyListener) {
        focusHelper.setOnPalaemonKeyListener(onGonKeyListener);
    }

    @Override
    public void setOnFocusRatio(float onFocusRatio) {
        focusHelper.setOnFocusRatio(onFocusRatio);
    }

    @Override
    public float getOnFocusRatio() {
        return focusHelper.getOnFocusRatio();
    }

    @Override
    public com.dalsaria.palaemon.model.FocusBgRes getOnFocusBgRes() {
        return focusHelper.getOnFocusBgRes();
    }

    @Override
    public void setOnFocusBgRes(com.dalsaria.palaemon.model.FocusBgRes onFocusBgRes) {
        focusHelper.setOnFocusBgRes(onFocusBgRes);
    }
}
