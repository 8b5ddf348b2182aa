/*
 * Brings a GonProgressBar into the PalaemonFocusView scheme through one FocusHelper bound to this
 * view. Each interface method hands its argument or result straight through to the helper, which
 * holds the flags, directional neighbours, listeners, focus ratio and background resource. The
 * constructors always chain to the superclass first and then create the helper. They read the
 * AttributeSet into the helper only when one is passed in. Progress handling itself is left to the
 * superclass.
 */
package com.dalsaria.palaemon.focusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalsaria.gonzalez.view.GonProgressBar;

public class FocusProgressBar extends GonProgressBar implements com.dalsaria.palaemon.interfaces.PalaemonFocusView {

    /**
     * Per-instance helper that holds every focus setting for this bar. It is set only after the
     * superclass constructor finishes, so it is null while that constructor runs.
     */
    com.dalsaria.palaemon.helper.FocusHelper focusHelper;

    /**
     * Constructor for code use: the superclass gets null attributes and initAttributes is skipped
     * entirely.
     */
    public FocusProgressBar(Context context) {
        super(context, null);
        initFocusHelper();
    }

    public FocusProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttributes needs an existing helper, which is why initFocusHelper runs first.
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    public FocusProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Each direction takes either a resource id or a View. Both forms go to the helper unchanged,
     * and no neighbour is kept here.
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
