/*
 * Immutable pair of background resource ids; FocusHelper picks the focused one while the view or a
 * descendant holds focus, else the normal one.
 */
package com.dalsaria.palaemon.model;

/**
 * The background resources of a view with and without focus.
 */
public class FocusBgRes {

    private final int focusedRes;
    private final int normalRes;

    public FocusBgRes(int focusedRes, int normalRes) {
        this.focusedRes = focusedRes;
        this.normalRes = normalRes;
    }

    public int getFocusedRes() {
        return focusedRes;
    }

    public int getNormalRes() {
        return normalRes;
    }
}
