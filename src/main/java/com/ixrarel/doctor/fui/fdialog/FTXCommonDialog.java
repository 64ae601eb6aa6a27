/*
 * Shows a confirm-or-cancel prompt in a rounded white modal with a title bar, a scrollable
 * message, a close icon and two buttons. Each text or listener setter keeps its value in a field
 * and also updates the view once the view exists. onCreate runs when the dialog is first shown and
 * copies those fields into the inflated views. The gravity and visibility setters store nothing,
 * so they only work after showing. The close icon always dismisses, and each button dismisses by
 * default unless a listener for that button replaces the behaviour.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

/**
 * desc   : 通用的普通Dialog
 */
public class FTXCommonDialog extends Dialog {
    /**
     * Pending values applied by onCreate; before the views exist, a setter changes only these
     * fields.
     */
    private String titleStr = "";
    private String content = "";
    private String confirmText = "确定";
    /**
     * Default labels, replaced through the three-argument constructor, setConfirm or
     * setCancelText.
     */
    private String cancelText = "取消";
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    private Context context;
    /**
     * Null until onCreate runs, which each setter's null check relies on.
     */
    RelativeLayout ll_dialog_title;
    TextView tv_title;
    TextView tv_content;
    ImageView imageView;
    TextView tv_confirm;
    TextView tv_cancel;

    /**
     * Every constructor uses the DialogStyle_Floating theme.
     */
    public FTXCommonDialog(Context context) {
        super(context, R.style.DialogStyle_Floating);
        this.context = context;
        this.content = content;
    }

    public FTXCommonDialog(Context context, String content) {
        super(context, R.style.DialogStyle_Floating);
        this.context = context;
        this.content = content;
    }

    /**
     * Preferred over content in onCreate whenever it is non-null.
     */
    private Spanned spannable;

    public FTXCommonDialog(Context context, Spanned spannable) {
        super(context, R.style.DialogStyle_Floating);
        this.spannable = spannable;
    }

    public FTXCommonDialog(Context context, Spanned spannable, String confirmText) {
        super(context, R.style.DialogStyle_Floating);
        this.spannable = spannable;
        this.confirmText = confirmText;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tx_common);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dialog_root_view);
        // The root background is replaced by a white drawable with corner value 20, painted in
        // code.
        linearLayout.setBackground(DrawableUtils.paintCornerDrawable(getContext().getResources().getColor(R.color.white), 20));
        ll_dialog_title = (RelativeLayout) findViewById(R.id.ll_dialog_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(titleStr);
        tv_content = (TextView) findViewById(R.id.tv_content);
        // Spanned content takes precedence, and the plain string is only the fallback.
        if (spannable != null) {
            tv_content.setText(spannable);
        } else {
            tv_content.setText(content);
        }

        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance()); // 不写无法滚动,控件特有方法

        imageView = (ImageView) findViewById(R.id.iv_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm = (TextView) findViewById(R.id.tv_ok_btn);
        tv_confirm.setText(confirmText);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A confirm listener stored before onCreate replaces the dismissing handler, so the dialog
        // then closes only if that listener dismisses it.
        if (confirmListener != null) {
            tv_confirm.setOnClickListener(confirmListener);
        }
        tv_cancel = (TextView) findViewById(R.id.tv_cancel_btn);
        tv_cancel.setText(cancelText);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The same rule applies to cancel: a stored listener takes over from the default dismiss.
        if (cancelListener != null) {
            tv_cancel.setOnClickListener(cancelListener);
        }
    }

    /**
     * 设置布局位置
     *
     * @param gravity 位置
     */
    public FTXCommonDialog setContentGrivity(int gravity) {
        // Needs the dialog to be shown first, because no gravity is kept for onCreate to apply.
        if (tv_content != null) {
            tv_content.setGravity(gravity);
        }
        return this;
    }

    /**
     * 设置内容
     *
     * @param content
     * @return
     */
    public FTXCommonDialog setContent(String content) {
        // Before onCreate this string is shown only if no Spanned content is stored. For example,
        // constructing with a Spanned and then calling this still shows the Spanned text, because
        // onCreate checks spannable first.
        this.content = content;
        if (tv_content != null) {
            tv_content.setText(content);
        }
        return this;
    }

    /**
     * 设置内容
     *
     * @param spannable
     * @return
     */
    public FTXCommonDialog setContent(Spanned spannable) {
        // Stored so that onCreate prefers it over any plain string; a null value lets onCreate
        // fall back to content.
        this.spannable = spannable;
        if (tv_content != null) {
            tv_content.setText(spannable);
        }
        return this;
    }

    /**
     * 设置Title
     *
     * @param titleStr
     * @return
     */
    public FTXCommonDialog setTitle(String titleStr) {
        // Takes a String, so for String arguments it is chosen over Dialog.setTitle(CharSequence)
        // and fills the layout's title view, not the window title.
        this.titleStr = titleStr;
        if (tv_title != null) {
            tv_title.setText(titleStr);
        }
        return this;
    }

    /**
     * 设置确定按钮监听
     *
     * @param listener
     * @return
     */
    public FTXCommonDialog setOnConfirmClickListener(View.OnClickListener listener) {
        // After onCreate the new listener replaces the click handler directly, and null leaves the
        // button doing nothing when tapped.
        this.confirmListener = listener;
        if (tv_confirm != null) {
            tv_confirm.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置取消按钮监听
     *
     * @param listener
     * @return
     */
    public FTXCommonDialog setOnCancelClickListener(View.OnClickListener listener) {
        // This follows the same replacement rule as the confirm listener, applied to the cancel
        // button.
        this.cancelListener = listener;
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 是否可见标题的部分
     *
     * @param visibility
     * @return
     */
    public FTXCommonDialog setVisiableTitlePart(int visibility) {
        if (ll_dialog_title != null) {
            ll_dialog_title.setVisibility(visibility);
        }
        return this;
    }

    /**
     * 设置cancel按钮的可见否
     *
     * @param visibility
     * @return
     */
    public FTXCommonDialog setVisiableDeleteImage(int visibility) {
        // Affects the close icon, not the cancel button; setVisiableCancelBtn controls that
        // button.
        if (imageView != null) {
            imageView.setVisibility(visibility);
        }
        return this;
    }

    /**
     * 设置确认按钮文字
     *
     * @param confirmText
     * @return
     */
    public FTXCommonDialog setConfirm(String confirmText) {
        this.confirmText = confirmText;
        if (tv_confirm != null) {
            tv_confirm.setText(confirmText);
        }
        return this;
    }


    /**
     * 设置取消按钮文字
     *
     * @param cancelText
     * @return
     */
    public FTXCommonDialog setCancelText(String cancelText) {
        // Stored for onCreate, and applied at once if the button already exists.
        this.cancelText = cancelText;
        if (tv_cancel != null) {
            tv_cancel.setText(cancelText);
        }
        return this;
    }

    /**
     * 设置cancel按钮是否可见
     *
     * @param visibility
     * @return
     */
    public FTXCommonDialog setVisiableCancelBtn(int visibility) {
        // Takes a View visibility constant and works only after the dialog has been shown.
        if (tv_cancel != null) {
            tv_cancel.setVisibility(visibility);
        }
        return this;
    }
}
