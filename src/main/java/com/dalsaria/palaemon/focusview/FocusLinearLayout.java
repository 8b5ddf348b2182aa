/*
 * Gives a GonLinearLayout the PalaemonFocusView behaviour by owning one FocusHelper and forwarding
 * every interface method to it. The flags, the four neighbours set by id or by View, the focus and
 * key listeners, the focus ratio and the background resource are all held by the helper, not by
 * the layout. Construction creates the helper directly after the superclass constructor. It then
 * passes the AttributeSet to the helper in the two constructors that receive one.
 */
package com.dalsaria.palaemon.focusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusLinearLayout extends com.dalsaria.gonzalez.view.GonLinearLayout implements com.dalsaria.palaemon.interfaces.PalaemonFocusView {

    /**
     * Assigned once in initFocusHelper. It stays null until the superclass constructor has
     * returned, so delegates called earlier would not reach a helper.
     */
    com.dalsaria.palaemon.helper.FocusHelper focusHelper;

    /**
     * Passes null attributes upward and never calls initAttributes, so a layout built in code
     * carries no attribute-driven focus settings.
     */
    public FocusLinearLayout(Context context) {
        super(context, null);
        initFocusHelper();
    }

    public FocusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is created first because the next line calls initAttributes on it.
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    public FocusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
    public void setOnPalaemonFocusListener(com.dalsaria.palaemon.interfaces.OnPalaemonFocusListener onPalaemonFocusListener) {
        // Listeners are stored by the helper; the layout keeps no reference of its own.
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
