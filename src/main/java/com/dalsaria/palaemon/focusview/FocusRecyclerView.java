/*
 * Adds the PalaemonFocusView behaviour to a RecyclerView by holding one FocusHelper created for
 * this instance. Every interface method forwards straight to the helper, which stores the flags,
 * the directional neighbours, the listeners, the focus ratio and the background resource.
 * Construction follows a fixed order: the RecyclerView constructor, then helper creation, then
 * attribute parsing when an AttributeSet is supplied. Item layout, scrolling and adapter handling
 * stay with RecyclerView.
 */
package com.dalsaria.palaemon.focusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusRecyclerView extends android.support.v7.widget.RecyclerView implements com.dalsaria.palaemon.interfaces.PalaemonFocusView {

    /**
     * Package-private helper, assigned in initFocusHelper. It is null until the RecyclerView
     * constructor has returned.
     */
    com.dalsaria.palaemon.helper.FocusHelper focusHelper;

    /**
     * Builds with null attributes and does not call initAttributes, so a list created in code gets
     * no XML focus settings.
     */
    public FocusRecyclerView(Context context) {
        super(context, null);
        initFocusHelper();
    }

    public FocusRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is created first because initAttributes on the next line is called on it.
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    public FocusRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    private void initFocusHelper() {
        focusHelper = new com.dalsaria.palaemon.helper.FocusHelper(this);
    }

    /**
     * Pure delegation: how focus styling looks on the list is decided by the helper.
     */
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
    public void setOnPalaemonFocusListener(com.dalsaria.palaemon.interfaces.OnPalaemonFocusListener onPalaemonFocusListener) {
        focusHelper.setOnPalaemonFocusListener(onPalaemonFocusListener);
    }

    @Override
    public void setOnPalaemonKeyListener(com.dalsaria.palaemon.interfaces.OnPalaemonKeyListener onPalaemonKeyListener) {
        focusHelper.setOnPalaemonKeyListener(onPalaemonKeyListener);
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
