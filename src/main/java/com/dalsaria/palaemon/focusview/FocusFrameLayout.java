/*
 * Adds focus handling to a GonFrameLayout. It holds one FocusHelper bound to this view and
 * forwards every PalaemonFocusView call to it. The constructors build the helper as soon as the
 * superclass constructor returns. When an AttributeSet is supplied, they then let the helper read
 * it. The focus style, the allowed, background, self and cycle flags, the four directional
 * neighbours, the listeners, the focus ratio and the focus background resource all live in the
 * helper. This class keeps no focus state of its own.
 */
package com.dalsaria.palaemon.focusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusFrameLayout extends com.dalsaria.gonzalez.view.GonFrameLayout implements com.dalsaria.palaemon.interfaces.PalaemonFocusView {
    /**
     * Package-private and set once by initFocusHelper. It is null until the superclass constructor
     * has returned, so any delegate reached before then would find no helper.
     */
    com.dalsaria.palaemon.helper.FocusHelper focusHelper;

    /**
     * Code-only constructor: it passes null attributes upward and never calls initAttributes, so
     * no XML attributes reach the helper.
     */
    public FocusFrameLayout(Context context) {
        super(context, null);
        initFocusHelper();
    }

    public FocusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper must exist before initAttributes is called on it, which is why
        // initFocusHelper runs first.
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    public FocusFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    private void initFocusHelper() {
        focusHelper = new com.dalsaria.palaemon.helper.FocusHelper(this);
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

    /**
     * The id and View forms of each direction are forwarded separately, and only the helper stores
     * the neighbour.
     */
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
