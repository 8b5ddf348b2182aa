/*
 * Callback told the view and its new focus state after each change.
 */
package com.dalsaria.palaemon.interfaces;

import android.view.View;

public interface OnPalaemonFocusListener {

    void onFocusChanged(View view, boolean hasFocus);
}
