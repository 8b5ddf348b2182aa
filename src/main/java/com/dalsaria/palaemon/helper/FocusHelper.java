/*
 * Applies focus styling to one view and routes its focus and key events. A single global
 * focus-change listener is added lazily by the setters for the focus listener, ratio and
 * background. Whenever it sees the view's hasFocus change, it reapplies scale and background and
 * then tells the focus listener. Next-focus targets and the key listener are written straight onto
 * the view.
 */
package com.dalsaria.palaemon.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalsaria.palaemon.interfaces.OnPalaemonFocusListener;
import com.dalsaria.palaemon.interfaces.OnPalaemonKeyListener;
import com.dalsaria.palaemon.model.FocusBgRes;

/**
 * What the focus views forward to: while the view holds focus it is scaled by the focus ratio and
 * shows the focused background, the focus targets become the view's next-focus ids, and the
 * listeners hear the view's focus changes and keys.
 */
public class FocusHelper {

    private static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final View view;
    /**
     * 1 means no scaling; 1.1 draws the focused view at 110% of its size.
     */
    private float onFocusRatio = 1f;
    private FocusBgRes onFocusBgRes;
    private boolean focusCycle;
    private int interactKeyDuration;
    private OnPalaemonFocusListener focusListener;
    /**
     * Last focus state the watcher saw; because it starts false, the first change the watcher sees
     * to true fires the style update and the listener.
     */
    private boolean hadFocus;
    private boolean watching;

    public FocusHelper(View view) {
        this.view = view;
    }

    /**
     * Reads focusRatio and focusCycle from the view's XML attributes, if given.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        // Reading attributes does not start the focus watcher, so a ratio read here is applied on
        // focus changes only after one of the setters has run.
        if (attrs != null) {
            onFocusRatio = attrs.getAttributeFloatValue(NAMESPACE, "focusRatio", onFocusRatio);
            focusCycle = attrs.getAttributeBooleanValue(NAMESPACE, "focusCycle", focusCycle);
        }
    }

    public void applyFocusStyle() {
        // hasFocus includes focus on a descendant, so a focused child scales this view too, unlike
        // isFocusSelf, which uses isFocused.
        boolean focused = view.hasFocus();
        float scale = focused ? onFocusRatio : 1f;
        view.setScaleX(scale);
        view.setScaleY(scale);
        if (onFocusBgRes != null) {
            view.setBackgroundResource(focused ? onFocusBgRes.getFocusedRes() : onFocusBgRes.getNormalRes());
        }
    }

    public boolean isFocusAllowed() {
        // A view that is INVISIBLE or GONE, disabled, or not focusable is refused.
        return view.isFocusable() && view.isEnabled() && view.getVisibility() == View.VISIBLE;
    }

    public boolean isFocusBackground() {
        return onFocusBgRes != null;
    }

    public boolean isFocusSelf() {
        return view.isFocused();
    }

    public boolean isFocusCycle() {
        return focusCycle;
    }

    public void setFocusLeftId(int id) {
        view.setNextFocusLeftId(id);
    }

    public void setFocusLeftView(View target) {
        setFocusLeftId(idOf(target));
    }

    public void setFocusRightId(int id) {
        view.setNextFocusRightId(id);
    }

    public void setFocusRightView(View target) {
        setFocusRightId(idOf(target));
    }

    public void setFocusUpId(int id) {
        view.setNextFocusUpId(id);
    }

    public void setFocusUpView(View target) {
        setFocusUpId(idOf(target));
    }

    public void setFocusDownId(int id) {
        view.setNextFocusDownId(id);
    }

    public void setFocusDownView(View target) {
        setFocusDownId(idOf(target));
    }

    public void setOnPalaemonFocusListener(OnPalaemonFocusListener listener) {
        focusListener = listener;
        watchFocus();
    }

    public void setOnPalaemonKeyListener(OnPalaemonKeyListener listener) {
        view.setOnKeyListener(listener == null ? null : listener::onKey);
    }

    public void setOnFocusRatio(float onFocusRatio) {
        this.onFocusRatio = onFocusRatio;
        watchFocus();
    }

    public float getOnFocusRatio() {
        return onFocusRatio;
    }

    public FocusBgRes getOnFocusBgRes() {
        return onFocusBgRes;
    }

    public void setOnFocusBgRes(FocusBgRes onFocusBgRes) {
        this.onFocusBgRes = onFocusBgRes;
        watchFocus();
        // Applied at once, so the new background matches the current focus state without waiting
        // for a focus change.
        applyFocusStyle();
    }

    public void setInteractKeyDuration(int interactKeyDuration) {
        this.interactKeyDuration = interactKeyDuration;
    }

    private void watchFocus() {
        if (!watching) {
            watching = true;
            view.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
                boolean hasFocus = view.hasFocus();
                // The listener hears every focus move in the window; this check limits work to
                // changes in this view's own focus state.
                if (hasFocus != hadFocus) {
                    hadFocus = hasFocus;
                    applyFocusStyle();
                    if (focusListener != null) {
                        focusListener.onFocusChanged(view, hasFocus);
                    }
                }
            });
        }
    }

    private static int idOf(View target) {
        // A target without an id is given a generated one in place, so views without an XML id can
        // still be next-focus targets.
        if (target.getId() == View.NO_ID) {
            target.setId(View.generateViewId());
        }
        return target.getId();
    }
}
