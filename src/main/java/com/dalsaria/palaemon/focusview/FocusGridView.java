/*
 * Gives a GonGridView the PalaemonFocusView behaviour through one FocusHelper that is created for
 * this instance and bound to it. Each interface method forwards straight to the helper, so the
 * flags, directional neighbours, listeners, focus ratio and background resource live there.
 * Construction runs in a fixed order: the superclass constructor, then helper creation, then
 * attribute parsing when an AttributeSet is given. The grid itself adds no focus logic of its own.
 */
package com.dalsaria.palaemon.focusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusGridView extends com.dalsaria.gonzalez.view.GonGridView implements com.dalsaria.palaemon.interfaces.PalaemonFocusView {

    /**
     * Holds all focus state for this grid. It has package-private access and is assigned only in
     * initFocusHelper, after the superclass constructor has finished.
     */
    com.dalsaria.palaemon.helper.FocusHelper focusHelper;

    /**
     * Passes null attributes to the superclass and skips initAttributes, so a grid built in code
     * gets no attribute-driven focus settings.
     */
    public FocusGridView(Context context) {
        super(context, null);
        initFocusHelper();
    }

    public FocusGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Helper creation must come before initAttributes, or that call would find focusHelper
        // still null.
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    public FocusGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    private void initFocusHelper() {
        focusHelper = new com.dalsaria.palaemon.helper.FocusHelper(this);
    }

    /**
     * Pure delegation: how the focus style appears on the grid is decided entirely by FocusHelper.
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
