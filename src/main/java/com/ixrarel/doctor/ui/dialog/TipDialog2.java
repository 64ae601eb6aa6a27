/*
 * Shows a message with a title and sure and cancel buttons. Each button closes the dialog and then
 * reports through one OnConfirmListener, which has onConfirm and cancel methods. A private
 * constructor stores the settings and onCreate applies them: Spanned content wins over plain text,
 * and empty title, sure or cancel texts leave the layout's text in place. The static show
 * overloads are the only entry points. They differ in which of title, plain or Spanned content,
 * and button texts they pass, using "" for the rest.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.yuki.library.timeselector.utils.TextUtil;

public class TipDialog2 extends Dialog implements View.OnClickListener {
    TextView content;
    TextView title;
    private String contentStr = "";
    private Spanned spanned;
    private String titleStr;
    private String sureStr;
    private final String cancelStr;
    private OnConfirmListener listener;
    TextView mSure;
    TextView mCancel;

    private TipDialog2(Context context, String titleStr, String contentStr, Spanned spanned, String sureStr, String cancelStr, OnConfirmListener listener) {
        super(context, R.style.DialogStyle);
        this.titleStr = titleStr;
        this.sureStr = sureStr;
        this.cancelStr = cancelStr;
        this.listener = listener;
        this.contentStr = contentStr;
        this.spanned = spanned;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Every click dismisses first. The listener is then called with no null check, so every show
     * overload needs a non-null listener.
     */
    @Override
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.sure:
                listener.onConfirm();
                break;
            case R.id.cancel:
                // The cancel button calls the listener's cancel method. Closing the dialog any
                // other way, such as the back key, calls neither method.
                listener.cancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip2);
        content = findViewById(R.id.content);
        title = findViewById(R.id.tip_title);
        mSure = findViewById(R.id.sure);
        mCancel = findViewById(R.id.cancel);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.sure).setOnClickListener(this);
        // Example: show(ctx, spanned, l) stores "" as contentStr together with the Spanned, so the
        // Spanned is what appears.
        if (spanned != null) {
            content.setText(spanned);
        } else {
            content.setText(contentStr);
        }
        if (!TextUtil.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (!TextUtils.isEmpty(sureStr)) {
            mSure.setText(sureStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            mCancel.setText(cancelStr);
        }
    }


    public static void show(Context context, String title, String content, String sureStr, OnConfirmListener listener) {
        new TipDialog2(context, title, content, null, sureStr, "", listener).show();
    }

    public static void show(Context context, String content, OnConfirmListener listener) {
        new TipDialog2(context, "", content, null, "", "", listener).show();
    }

    public static void show(Context context, String title, String content, OnConfirmListener listener) {
        new TipDialog2(context, title, content, null, "", "", listener).show();
    }

    public static void show(Context context, Spanned content, OnConfirmListener listener) {
        new TipDialog2(context, "", "", content, "", "", listener).show();
    }

    public static void show(Context context, String title, Spanned content, OnConfirmListener listener) {
        new TipDialog2(context, title, "", content, "", "", listener).show();
    }

    public static void show(Context context, String title, String content, String sureStr, String cancelStr, OnConfirmListener listener) {
        new TipDialog2(context, title, content, null, sureStr, cancelStr, listener).show();
    }

    /**
     * Both methods must be implemented: onConfirm answers the sure button and cancel answers the
     * cancel button, each after the dialog is dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }
}
