package com.norravex.business.studio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.norravex.R;

/**
 * Asks for the words that go with a studio request (an application, a dismissal) and hands them
 * to the listener on confirm.
 */
public class StudioApplyDialog extends Dialog {
    private final OnInputListener listener;

    public interface OnInputListener {
        void onInput(String inputText);
    }

    private StudioApplyDialog(Context context, OnInputListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
    }

    public static void show(Context context, OnInputListener listener) {
        new StudioApplyDialog(context, listener).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_studio_disease);
        EditText edit = findViewById(R.id.edit);
        edit.setHint("请输入说明");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            listener.onInput(edit.getText().toString().trim());
        });
    }
}
