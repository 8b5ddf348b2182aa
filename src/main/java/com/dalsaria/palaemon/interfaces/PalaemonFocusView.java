/*
 * Declares the focus contract; its methods match FocusHelper's public methods one for one.
 * Direction targets can be given as an id or as a view. In FocusHelper, the view form assigns a
 * generated id to a target that has none.
 */
package com.dalsaria.palaemon.interfaces;

import android.view.View;

import com.dalsaria.palaemon.model.FocusBgRes;

/**
 * A view whose focus look (scale ratio, background), focus targets and focus/key listeners are
 * kept by a FocusHelper.
 */
public interface PalaemonFocusView {

    void applyFocusStyle();

    boolean isFocusAllowed();

    boolean isFocusBackground();

    boolean isFocusSelf();

    boolean isFocusCycle();

    void setFocusLeftId(int id);

    void setFocusLeftView(View view);

    void setFocusRightId(int id);

    void setFocusRightView(View view);

    void setFocusUpId(int id);

    void setFocusUpView(View view);

    void setFocusDownId(int id);

    void setFocusDownView(View view);

    void setOnPalaemonFocusListener(OnPalaemonFocusListener listener);

    void setOnPalaemonKeyListener(OnPalaemonKeyListener listener);

    void setOnFocusRatio(float onFocusRatio);

    float getOnFocusRatio();

    FocusBgRes getOnFocusBgRes();

    void setOnFocusBgRes(FocusBgRes onFocusBgRes);
}
