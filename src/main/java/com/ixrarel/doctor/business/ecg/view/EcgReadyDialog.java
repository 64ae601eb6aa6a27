/*
 * Asks the user to confirm before going ahead, in a floating dialog with content text plus confirm
 * and cancel buttons on a white rounded background. Setters store values in fields and, once
 * onCreate has found the views, also update them, so text set before show() is applied in
 * onCreate. Visibility, gravity and listener setters only act after the views exist. Both buttons
 * dismiss the dialog by default.
 */
package com.ixrarel.doctor.business.ecg.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

public class EcgReadyDialog extends Dialog {
    private Context context;
    TextView tv_cancel;
    TextView tv_content;
    TextView tv_confirm;
    RelativeLayout ll_dialog_title;

    /**
     * Styled content; when it is non-null, onCreate uses it instead of the plain string.
     */
    private Spanned spannable;
    private String content = "";  //内容
    private String confirmText = "确定";  //确定按钮
    /**
     * Default cancel label; setCancelText replaces it.
     */
    private String cancelText = "取消";  //取消按钮

    public EcgReadyDialog(Context context) {
        // Every constructor here uses the floating dialog style.
        super(context, R.style.DialogStyle_Floating);
        this.context = context;
        this.content = content;
    }

    public EcgReadyDialog(Context context, String content) {
        super(context, R.style.DialogStyle_Floating);
        this.context = context;
        this.content = content;
    }

    public EcgReadyDialog(Context context, Spanned spannable) {
        super(context, R.style.DialogStyle_Floating);
        this.spannable = spannable;
    }

    public EcgReadyDialog(Context context, Spanned spannable, String confirmText) {
        super(context, R.style.DialogStyle_Floating);
        this.spannable = spannable;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_ecg_ready);
        LinearLayout dialogRoot = findViewById(R.id.dialog_root_view);
        dialogRoot.setBackground(DrawableUtils.paintCornerDrawable(getContext().getResources().getColor(R.color.white), 20.0F));

        ll_dialog_title = findViewById(R.id.ll_dialog_title);
        tv_content = findViewById(R.id.tv_content);
        // Plain setContent does not clear spannable, so with both set before show the styled text
        // is displayed.
        if (spannable != null) {
            tv_content.setText(spannable);
        } else {
            tv_content.setText(content);
        }

        // Lets long content scroll within the TextView.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        tv_confirm = findViewById(R.id.tv_ok_btn);
        tv_confirm.setText(confirmText);
        // Default confirm action is only to dismiss; setOnConfirmClickListener swaps it out once
        // the view exists.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_cancel = findViewById(R.id.tv_cancel_btn);
        tv_cancel.setText(cancelText);
        // Cancel always just dismisses; no setter replaces this listener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public EcgReadyDialog setContent(String content) {
        this.content = content;
        if (tv_content != null)
            tv_content.setText(content);
        return this;
    }

    /**
     * Stores the styled text in its own field, so a later onCreate shows it over any plain content
     * set earlier.
     */
    public EcgReadyDialog setContent(Spanned spannable) {
        this.spannable = spannable;
        if (tv_content != null)
            tv_content.setText(spannable);
        return this;
    }


    public EcgReadyDialog setConfirm(String confirm) {
        this.confirmText = confirm;
        if (tv_confirm != null)
            tv_confirm.setText(confirm);
        return this;
    }


    public EcgReadyDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (tv_cancel != null)
            tv_cancel.setText(cancelText);
        return this;
    }

    /**
     * Replaces the dismiss-only listener, so the caller's listener must dismiss if that is wanted;
     * it is ignored before onCreate.
     */
    public EcgReadyDialog setOnConfirmClickListener(View.OnClickListener listener) {
        if (tv_confirm != null)
            this.tv_confirm.setOnClickListener(listener);
        return this;
    }


    public EcgReadyDialog setVisiableTitlePart(int visiableTitlePart) {
        if (ll_dialog_title != null)
            ll_dialog_title.setVisibility(visiableTitlePart);
        return this;
    }

    /**
     * Takes a View visibility constant, for example View.GONE to leave only the confirm button.
     */
    public EcgReadyDialog setVisiableCancelBtn(int visiableCancelBtn) {
        if (tv_cancel != null)
            tv_cancel.setVisibility(visiableCancelBtn);
        return this;
    }

    /**
     * Applies Gravity flags to the content text once the view exists.
     */
    public EcgReadyDialog setContentGrivity(int gravity) {
        if (tv_content != null)
            tv_content.setGravity(gravity);
        return this;
    }
}
