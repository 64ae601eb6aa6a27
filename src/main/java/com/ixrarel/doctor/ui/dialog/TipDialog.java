/*
 * Shows a message with a title and confirm and cancel buttons, routing each button to an optional
 * listener. The constructor only stores the texts and listeners. onCreate stretches the window to
 * the display width, blocks closing by an outside touch or the back key, binds the views and fills
 * in only the texts that are non-empty. The static show overloads build the dialog with an empty
 * title and no Spanned content, so the layout's title stays, and show it at once.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.yuki.library.timeselector.utils.TextUtil;

public class TipDialog extends Dialog implements View.OnClickListener {
    TextView tvTitle;
    TextView content;
    TextView tvCancel;
    TextView tvSure;

    /**
     * Plain message, used only when spanned is null.
     */
    private String contentStr = "";
    private Spanned spanned;
    private String title;
    private String sureStr;
    private String cancelStr;
    private OnConfirmListener listener;
    private OnCancelListener cancelListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public TipDialog(Context context, String title, String contentStr, Spanned spanned, String sureStr, String cancelStr, OnConfirmListener listener, OnCancelListener cancelListener) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.sureStr = sureStr;
        this.cancelStr = cancelStr;
        this.listener = listener;
        this.cancelListener = cancelListener;
        this.contentStr = contentStr;
        this.spanned = spanned;
        // This can be set in the constructor because the Dialog window exists once super has run.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tip_cancel:
                // On cancel the listener runs before the dialog is dismissed. On sure the order is
                // reversed, so onConfirm runs after dismissal.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.tip_sure:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        try {
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            DisplayMetrics d = this.getContext().getResources().getDisplayMetrics();
            // Only the width changes, to the full display width in pixels; the height keeps what
            // the window attributes already had.
            lp.width = d.widthPixels;
            dialogWindow.setAttributes(lp);
            // With both flags off, only the two buttons can close the dialog.
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
        } catch (Exception e) {

        }
        tvTitle = findViewById(R.id.tipTitle);
        content = findViewById(R.id.content);
        tvCancel = findViewById(R.id.tip_cancel);
        tvSure = findViewById(R.id.tip_sure);

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        if (spanned != null) {
            content.setText(spanned);
        } else {
            content.setText(contentStr);
        }

        // The cancel button is made visible only when cancelStr is non-empty. With an empty
        // cancelStr it keeps whatever visibility the layout gives it.
        if (!TextUtil.isEmpty(cancelStr)) {
            tvCancel.setText(cancelStr);
            tvCancel.setVisibility(View.VISIBLE);
        }
        // An empty sureStr keeps the button text from the layout.
        if (!TextUtil.isEmpty(sureStr)) {
            tvSure.setText(sureStr);
        }

        if (!TextUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Example: show(ctx, "Saved") passes empty sure and cancel texts and no listeners, so the sure
     * button keeps its layout text and only closes the dialog.
     */
    public static void show(Context context, String content) {
        new TipDialog(context, "", content, null, "", "", null, null).show();
    }

    public static void show(Context context, String content, OnConfirmListener listener) {
        new TipDialog(context, "", content, null, "", "", listener, null).show();
    }


    public static void show(Context context, String content, String sureStr, OnConfirmListener listener) {
        new TipDialog(context, "", content, null, sureStr, "", listener, null).show();
    }

    public static void show(Context context, String content, String sureStr, String cancelStr, OnConfirmListener listener) {
        new TipDialog(context, "", content, null, sureStr, cancelStr, listener, null).show();
    }

    /**
     * The only overload that takes a cancel listener; every other overload passes null, so cancel
     * then only closes the dialog.
     */
    public static void show(Context context, String content, String sureStr, String cancelStr, OnConfirmListener listener, OnCancelListener cancelListener) {
        new TipDialog(context, "", content, null, sureStr, cancelStr, listener, cancelListener).show();
    }
}
