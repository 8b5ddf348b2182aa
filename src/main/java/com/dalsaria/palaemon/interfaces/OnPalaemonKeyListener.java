/*
 * Key callback with the same arguments as View.OnKeyListener, which FocusHelper adapts it to.
 */
package com.dalsaria.palaemon.interfaces;

import android.view.KeyEvent;
import android.view.View;

public interface OnPalaemonKeyListener {

    /**
     * Returns whether the key was consumed.
     */
    boolean onKey(View view, int keyCode, KeyEvent event);
}
