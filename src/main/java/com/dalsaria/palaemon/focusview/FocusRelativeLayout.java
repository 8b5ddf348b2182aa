/*
 * Turns a GonRelativeLayout into a PalaemonFocusView by wrapping one FocusHelper that owns all of
 * the focus state. The flags, the four neighbours given by id or by View, the focus and key
 * listeners, the ratio and the background resource are all passed straight to it. The constructors
 * chain to the superclass, then create the helper, then feed it the AttributeSet when one is
 * present. Layout rules for children come unchanged from the superclass.
 */
package com.dalsaria.palaemon.focusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusRelativeLayout extends com.dalsaria.gonzalez.view.GonRelativeLayout implements com.dalsaria.palaemon.interfaces.PalaemonFocusView {

    /**
     * Holds the focus state for this layout. It is assigned only after the superclass constructor
     * has run, so it is null during that constructor.
     */
    com.dalsaria.palaemon.helper.FocusHelper focusHelper;

    /**
     * Passes null attributes up and skips initAttributes, so no XML-defined focus values are
     * applied.
     */
    public FocusRelativeLayout(Context context) {
        super(context, null);
        initFocusHelper();
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Order matters, since initAttributes is invoked on the helper created on this line.
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
    public void setOnPalaemonFocusListener(com.dalsaria.palaemon.interfaces.OnPalaemonFocusListener focusListener) {
        focusHelper.setOnPalaemonFocusListener(focusListener);
    }

    @Override
    public void setOnPalaemonKeyListener(com.dalsaria.palaemon.interfaces.OnPalaemonKeyListener keyListener) {
        focusHelper.setOnPalaemonKeyListener(keyListener);
    }

    /**
     * The ratio is stored in the helper, and getOnFocusRatio returns the same stored value.
     */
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
