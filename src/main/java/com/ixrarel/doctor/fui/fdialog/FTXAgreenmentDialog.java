/*
 * Shows agreement text in a rounded white modal with a title bar, an optional description, a close
 * icon and one confirm button. Each text or listener setter stores its value in a field. Once the
 * views exist, the setter also writes the value to the view. onCreate runs when the dialog is
 * first shown and copies the stored fields into the newly inflated views. The gravity and
 * visibility setters keep no field, so they only work after the dialog has been shown. The close
 * icon always dismisses, and the confirm button dismisses unless a confirm listener replaces that
 * default.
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
 * desc   : 用户协议Dialog
 */
public class FTXAgreenmentDialog extends Dialog {
    /**
     * Pending values for onCreate to apply; a setter called before the views exist changes only
     * these fields.
     */
    private String titleStr = "";
    private String content = "";
    private String contentDesc = "";
    /**
     * Default button label, replaced by the three-argument constructor or by setConfirm.
     */
    private String confirmText = "确定";
    private View.OnClickListener confirmListener;

    private Context context;
    /**
     * These view references stay null until onCreate fills them, which is what every setter's null
     * check tests.
     */
    RelativeLayout ll_dialog_title;
    TextView tv_title;
    TextView tv_content;
    TextView tv_content_desc;
    ImageView imageView;
    TextView tv_confirm;

    /**
     * The string constructors use DialogStyle, while the Spanned constructors use
     * DialogStyle_Floating.
     */
    public FTXAgreenmentDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.content = content;
    }

    public FTXAgreenmentDialog(Context context, String content) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.content = content;
    }

    /**
     * When non-null, each Spanned field wins over its plain string counterpart in onCreate.
     */
    private Spanned spannedContent;
    private Spanned spannedContentDesc;
    public FTXAgreenmentDialog(Context context, Spanned spannedContent) {
        super(context, R.style.DialogStyle_Floating);
        this.spannedContent = spannedContent;
    }

    public FTXAgreenmentDialog(Context context, Spanned spannedContent, String confirmText) {
        super(context, R.style.DialogStyle_Floating);
        this.spannedContent = spannedContent;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tx_agreement);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dialog_root_view);
        // The root background is painted in code as a white drawable with corner value 20,
        // replacing any background the layout gives it.
        linearLayout.setBackground(DrawableUtils.paintCornerDrawable(getContext().getResources().getColor(R.color.white), 20));
        ll_dialog_title = (RelativeLayout) findViewById(R.id.ll_dialog_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(titleStr);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content_desc = (TextView) findViewById(R.id.tv_content_desc);
        // Spanned content is preferred, and the plain string is the fallback when none was passed.
        if (spannedContent != null) {
            tv_content.setText(spannedContent);
        } else {
            tv_content.setText(content);
        }

        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance()); // 不写无法滚动,控件特有方法

        // This path sets only the text and leaves the description as visible as the layout
        // declares it, even when contentDesc is empty; only setContentDesc hides it.
        if (spannedContentDesc != null) {
            tv_content_desc.setText(spannedContentDesc);
        } else {
            tv_content_desc.setText(contentDesc);
        }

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
        // then stays open unless that listener dismisses it.
        if (confirmListener != null) {
            tv_confirm.setOnClickListener(confirmListener);
        }
    }

    /**
     * 设置布局位置
     *
     * @param gravity 位置
     */
    public FTXAgreenmentDialog setContentGrivity(int gravity) {
        // Must be called after the dialog is shown; no gravity is stored for onCreate to apply, so
        // an earlier call has no effect.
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
    public FTXAgreenmentDialog setContent(String content) {
        this.content = content;
        if (tv_content != null) {
            tv_content.setText(content);
        }
        return this;
    }

    /**
     * 设置描述内容
     *
     * @param contentDesc
     * @return
     */
    public FTXAgreenmentDialog setContentDesc(Spanned contentDesc) {
        // A null argument clears the text and hides the view with GONE, and anything else shows
        // it. Called before onCreate, only the field is stored, and onCreate then applies the text
        // without touching visibility.
        this.spannedContentDesc = contentDesc;
        if (tv_content_desc != null) {

            if (spannedContentDesc == null) {
                tv_content_desc.setText("");
                tv_content_desc.setVisibility(View.GONE);
            } else {
                tv_content_desc.setText(spannedContentDesc);
                tv_content_desc.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /**
     * 设置标题Title
     *
     * @param titleStr
     * @return
     */
    public FTXAgreenmentDialog setTitle(String titleStr) {
        // This overload takes a String, so for String arguments it is chosen over
        // Dialog.setTitle(CharSequence) and writes to the layout's title view rather than the
        // window title.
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
    public FTXAgreenmentDialog setOnConfirmClickListener(View.OnClickListener listener) {
        // After onCreate this replaces the click handler directly, so passing null leaves the
        // confirm button with no handler at all.
        this.confirmListener = listener;
        if (tv_confirm != null) {
            tv_confirm.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 是否可见标题的部分
     *
     * @param visibility
     * @return
     */
    public FTXAgreenmentDialog setVisiableTitlePart(int visibility) {
        // Takes a View visibility constant such as View.GONE; nothing is stored, so it needs the
        // dialog to have been shown already.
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
    public FTXAgreenmentDialog setVisiableDeleteImage(int visibility) {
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
    public FTXAgreenmentDialog setConfirm(String confirmText) {
        this.confirmText = confirmText;
        if (tv_confirm != null) {
            tv_confirm.setText(confirmText);
        }
        return this;
    }

    /**
     * 设置content是否可见
     *
     * @param visibility
     * @return
     */
    public FTXAgreenmentDialog setVisiableContentDes(int visibility) {
        if (tv_content_desc != null) {
            tv_content_desc.setVisibility(visibility);
        }
        return this;
    }
}
