package com.norravex.business.studio.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norravex.R;
import com.norravex.kits.utils.ToastUtil;

/**
 * The message that goes with an invitation to a studio; handed to the listener on confirm.
 * With mustInput an empty message is refused.
 */
public class StudioInviteDialog extends Dialog {
    private final OnInviteListener listener;
    private final boolean mustInput;

    public interface OnInviteListener {
        void onInvite(String content);
    }

    private StudioInviteDialog(Context context, OnInviteListener listener, boolean mustInput) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        this.mustInput = mustInput;
    }

    public static void show(Context context, OnInviteListener listener, boolean mustInput) {
        new StudioInviteDialog(context, listener, mustInput).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_studio_disease);
        EditText edit = findViewById(R.id.edit);
        edit.setHint("请输入邀请内容");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm).setOnClickListener(v -> {
            String content = edit.getText().toString().trim();
            if (mustInput && TextUtils.isEmpty(content)) {
                ToastUtil.showMessage("请输入邀请内容");
                return;
            }
            dismiss();
            listener.onInvite(content);
        });
    }
}
