/*
 * Asks for free text and hands it to an OnConfirmListener when confirmed, and is opened only
 * through the static show helper. Confirm is refused with a toast while the field is blank,
 * leaving the dialog open; cancel closes it with no callback.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;

/**
 * 开药对话框
 */
public class PrescriptionDialog extends Dialog implements View.OnClickListener {

    private OnConfirmListener listener;

    private PrescriptionDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        // Makes the window resize when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void show(Context context, OnConfirmListener listener) {
        new PrescriptionDialog(context, listener).show();
    }

    /**
     * Assigned in onCreate; onClick reads it, and clicks can only arrive after the views are wired
     * there.
     */
    EditText content;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                cancel();
                break;
            case R.id.confirm:
                // listener is called without a null check, so show must be given one; the text is
                // passed as typed, without trimming.
                if (CustomTextUtils.isBlank(content)) {
                    ToastUtil.showMessage(R.string.prescription_dialog_error);
                    return;
                }
                listener.onConfirm(content.getText().toString());
                cancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prescription);
        content = findViewById(R.id.content);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    public interface OnConfirmListener {
        void onConfirm(String content);
    }
}
