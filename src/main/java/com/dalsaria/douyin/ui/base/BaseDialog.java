/*
 * A Dialog fixed to the Holo no-action-bar dialog theme, so no title bar shows.
 */
package com.dalsaria.douyin.ui.base;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog without a title bar.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }
}
