/*
 * The dialog is created only through show, which builds it and displays it at once. onCreate marks
 * the call choice as selected to match the initial type. onClick keeps type and the selected state
 * of the two choices in step, and on confirm it dismisses before handing the type on.
 */
package com.ixrarel.doctor.business.practice.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrarel.doctor.R;

/**
 * Asks how to remind a patient who is not online: by a call (type 0, the default) or by an SMS
 * (type 1). The chosen type is handed on when it is confirmed.
 */
public class ChartDialog extends Dialog {
    private final OnChooseListener listener;
    /**
     * Starts at 0, and onCreate selects the phone view to match.
     */
    private int type = 0;

    public interface OnChooseListener {
        void onChoose(int type);
    }

    /**
     * The constructor is private, so callers must go through show.
     */
    private ChartDialog(Context context, OnChooseListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
    }

    public static ChartDialog show(Context context, OnChooseListener listener) {
        ChartDialog dialog = new ChartDialog(context, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chart);
        ButterKnife.bind(this);
        findViewById(R.id.phone).setSelected(true);
    }

    /**
     * Ids other than these four are ignored. Example: tapping sms sets type to 1, deselects phone
     * and selects sms, and a later tap on sure passes 1 to the listener.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone:
            case R.id.sms:
                type = v.getId() == R.id.phone ? 0 : 1;
                findViewById(R.id.phone).setSelected(type == 0);
                findViewById(R.id.sms).setSelected(type == 1);
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                dismiss();
                // With a null listener, confirming only closes the dialog.
                if (listener != null) {
                    listener.onChoose(type);
                }
                break;
        }
    }
}
