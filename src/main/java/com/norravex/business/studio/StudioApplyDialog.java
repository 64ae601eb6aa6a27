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
    private final String hint;

    public interface OnInputListener {
        void onInput(String inputText);
    }

    private StudioApplyDialog(Context context, OnInputListener listener, boolean mustInput, String hint) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        this.mustInput = mustInput;
        this.hint = hint;
    }

    public static void show(Context context, OnInputListener listener, boolean mustInput) {
        show(context, listener, mustInput, "请输入说明");
    }

    /** With the given hint, which is also the message when an empty text is refused. */
    public static void show(Context context, OnInputListener listener, boolean mustInput, String hint) {
        new StudioApplyDialog(context, listener, mustInput, hint).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_studio_disease);
        EditText edit = findViewById(R.id.edit);
        edit.setHint(hint);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm).setOnClickListener(v -> {
            String inputText = edit.getText().toString().trim();
            if (mustInput && TextUtils.isEmpty(inputText)) {
                ToastUtil.showMessage(hint);
                return;
            }
            dismiss();
            listener.onInput(inputText);
        });
    }
}
