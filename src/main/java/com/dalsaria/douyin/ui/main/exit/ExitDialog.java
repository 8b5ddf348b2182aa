/*
 * Asks the user to confirm leaving the app, with focus starting on the continue option. Showing
 * the dialog and each choice post a TextHolder event on the MessageBus. Choosing exit ends the
 * process, while continue only dismisses the dialog. Both options share one focus handler that
 * marks whichever is focused.
 */
package com.dalsaria.douyin.ui.main.exit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.TVvideo.douyin.R;
import com.dalsaria.douyin.bll.model.TextHolder;
import com.dalsaria.douyin.control.view.FitImageView;
import com.dalsaria.douyin.control.view.FitTextView;
import com.dalsaria.douyin.ui.base.BaseDialog;
import com.dalsaria.yoga.support.bus.MessageBus;
import com.umeng.analytics.MobclickAgent;

public class ExitDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener {
    private FitTextView exitText, continueText;
    private FitImageView backgroundImage;

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_exit);
        super.onCreate(savedInstanceState);
        exitText = findViewById(R.id.dialog_exit_exit_ftv);
        continueText = findViewById(R.id.dialog_exit_continue_ftv);
        backgroundImage = findViewById(R.id.dialog_exit_bg_fiv);
        continueText.setOnClickListener(this);
        exitText.setOnClickListener(this);
        exitText.setOnFocusChangeListener(this);
        continueText.setOnFocusChangeListener(this);
    }

    @Override
    public void show() {
        super.show();
        // This is posted after super.show(), so the event fires every time the dialog is shown.
        MessageBus.getInstance().post(new TextHolder("APP_tc"));

        if (continueText != null) {
            // Focus starts on continue, so pressing confirm straight away does not quit.
            continueText.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == exitText) {
            MessageBus.getInstance().post(new TextHolder("tc_ok"));
            // The analytics agent is told the process is ending before System.exit(0) terminates
            // it.
            MobclickAgent.onKillProcess(v.getContext());
            System.exit(0);
        } else if (v == continueText) {
            MessageBus.getInstance().post(new TextHolder("tc_qx"));
            dismiss();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast holds because only exitText and continueText are registered with this listener.
        FitTextView textView = (FitTextView) v;
        textView.getPaint().setFakeBoldText(hasFocus);
        // The focused option is bold on the foc background. Losing focus restores normal weight
        // and the nor background.
        textView.setBackgroundResource(hasFocus ? R.drawable.foc : R.drawable.nor);
    }
}
