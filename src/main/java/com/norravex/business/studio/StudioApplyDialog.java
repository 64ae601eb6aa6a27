package com.norravex.business.studio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norravex.R;
import com.norravex.kits.utils.ToastUtil;

/**
 * Asks for the words that go with a studio request (an application, a dismissal) and hands them
 * to the listener on confirm. With mustInput empty words are refused.
 */
public class StudioApplyDialog extends Dialog {
    private final OnInputListener listener;
    private final boolean mustInput;

    public interface OnInputListener {
        void onInput(String inputText);
    }

    private StudioApplyDialog(Context context, OnInputListener listener, boolean mustInput) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        this.mustInput = mustInput;
    }

    public static void show(Context context, OnInputListener listener, boolean mustInput) {
        new StudioApplyDialog(context, listener, mustInput).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_studio_disease);
        EditText edit = findViewById(R.id.edit);
        edit.setHint("请输入说明");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm).setOnClickListener(v -> {
            String inputText = edit.getText().toString().trim();
            if (mustInput && TextUtils.isEmpty(inputText)) {
                ToastUtil.showMessage("请输入说明");
                return;
            }
            dismiss();
            listener.onInput(inputText);
        });
    }
}
