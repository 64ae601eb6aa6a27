/*
 * Shows a message with an optional title and a single close icon. Clicking the icon dismisses the
 * dialog and then calls OnConfirmListener.onConfirm if a listener was given. The private
 * constructor stores the texts, and onCreate binds the views and fills them, with Spanned content
 * taking precedence over plain text. The static show overloads are the only way to build the
 * dialog.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.yuki.library.timeselector.utils.TextUtil;

public class TipDialog3 extends Dialog implements View.OnClickListener {
    ImageView cancel;
    TextView content;
    TextView tvTitle;
    private String contentStr = "";
    private Spanned spanned;
    private String title;
    private OnConfirmListener listener;

    /**
     * The window already exists after super, so the soft input mode is set here rather than in
     * onCreate.
     */
    private TipDialog3(Context context, String title, String contentStr, Spanned spanned, final OnConfirmListener listener) {
        super(context, R.style.DialogStyle);
        this.title = title;
        this.listener = listener;
        this.contentStr = contentStr;
        this.spanned = spanned;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(final View view) {
        // Only the close icon has this listener. It dismisses before calling onConfirm, and with a
        // null listener it just closes the dialog.
        switch (view.getId()) {
            case R.id.cancel:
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
        setContentView(R.layout.dialog_tip3);
        tvTitle = (TextView) findViewById(R.id.tip_title);
        content = (TextView) findViewById(R.id.content);
        cancel = (ImageView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        if (spanned != null) {
            content.setText(spanned);
        } else {
            content.setText(contentStr);
        }
        // An empty title keeps the layout's title text.
        if (!TextUtil.isEmpty(this.title)) {
            tvTitle.setText(this.title);
        }
    }

    public static void show(final Context context, final String content, final OnConfirmListener listener) {
        new TipDialog3(context, "", content, null, listener).show();
    }

    public static void show(final Context context, final String title, final String content, final OnConfirmListener listener) {
        new TipDialog3(context, title, content, null, listener).show();
    }

    /**
     * Passes "" for the title and plain content, so only the Spanned is shown and the title stays
     * as in the layout.
     */
    public static void show(final Context context, final Spanned content, final OnConfirmListener listener) {
        new TipDialog3(context, "", "", content, listener).show();
    }

    public static void show(final Context context, final String title, final Spanned content, final String contentTip, final OnConfirmListener listener) {
        new TipDialog3(context, title, "", content, listener).show();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
