/*
 * Lets a GonTextView take part in the PalaemonFocusView scheme through one FocusHelper bound to
 * this view. Each interface method forwards its argument or result unchanged to the helper, which
 * keeps the flags, directional neighbours, listeners, focus ratio and background resource. The
 * constructors call the superclass first, then create the helper, and pass the AttributeSet to it
 * when one is given. Text handling is left entirely to the superclass.
 */
package com.dalsaria.palaemon.focusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusTextView extends com.dalsaria.gonzalez.view.GonTextView implements com.dalsaria.palaemon.interfaces.PalaemonFocusView {

    /**
     * Created once per instance in initFocusHelper. It is null until the superclass constructor
     * has returned, so delegates cannot use it before then.
     */
    com.dalsaria.palaemon.helper.FocusHelper focusHelper;

    /**
     * Constructor for code use: null attributes go to the superclass and initAttributes is never
     * called.
     */
    public FocusTextView(Context context) {
        super(context, null);
        initFocusHelper();
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper must exist before initAttributes runs on it, which is why this call comes
        // first.
        initFocusHelper();
        focusHelper.initAttributes(context, attrs);
    }

    public FocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /**
     * Listeners are held by the helper; this view keeps no copy.
     */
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
