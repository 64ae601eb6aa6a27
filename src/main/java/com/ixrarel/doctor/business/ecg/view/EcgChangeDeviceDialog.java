/*
 * Shows a device-change notice in a dialog with a title, main text, an optional description and a
 * single confirm button on a white rounded background. Each setter stores its value in a field
 * and, once onCreate has looked up the views, also writes it to the view. Title, content,
 * description and button text set before the dialog is shown are applied in onCreate. Visibility,
 * gravity and the click listener only take effect after the views exist. By default the confirm
 * button just dismisses the dialog.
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

public class EcgChangeDeviceDialog extends Dialog {
    private Context context;
    TextView tv_title;
    TextView tv_content;
    TextView tv_content_desc;
    TextView tv_confirm;
    RelativeLayout ll_dialog_title;

    /**
     * Styled main text; when it is non-null, onCreate shows it instead of the plain content
     * string.
     */
    private Spanned spannedContent;  //内容
    private String titleStr = "";  //标题
    private String content = "";  //内容
    private String contentDesc = "";
    /**
     * Styled description; when it is non-null, onCreate shows it instead of contentDesc, which
     * stays empty because no method here sets it.
     */
    private Spanned spannedContentDesc;
    /**
     * Default label for the confirm button; the three-argument Spanned constructor and setConfirm
     * replace it.
     */
    private String confirmText = "确定";  //确定按钮

    public EcgChangeDeviceDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.content = content;
    }

    public EcgChangeDeviceDialog(Context context, String content) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.content = content;
    }

    /**
     * The Spanned constructors use the floating dialog style, while the Context-only and String
     * constructors use DialogStyle.
     */
    public EcgChangeDeviceDialog(Context context, Spanned spannedContent) {
        super(context, R.style.DialogStyle_Floating);
        this.spannedContent = spannedContent;
    }

    public EcgChangeDeviceDialog(Context context, Spanned spannedContent, String confirmText) {
        super(context, R.style.DialogStyle_Floating);
        this.spannedContent = spannedContent;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_ecg_changedevice);
        LinearLayout dialogRoot = findViewById(R.id.dialog_root_view);
        // The background is built in code as a white drawable with a corner value of 20.0 rather
        // than taken from the layout.
        dialogRoot.setBackground(DrawableUtils.paintCornerDrawable(getContext().getResources().getColor(R.color.white), 20.0F));

        ll_dialog_title = findViewById(R.id.ll_dialog_title);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(titleStr);
        tv_content = findViewById(R.id.tv_content);
        tv_content_desc = findViewById(R.id.tv_content_desc);
        // Styled text wins over plain text: if the dialog was built with a Spanned and
        // setContent("x") is called before show, the Spanned is still what appears.
        if (spannedContent != null) {
            tv_content.setText(spannedContent);
        } else {
            tv_content.setText(content);
        }
        // Lets text taller than the view scroll inside the TextView instead of being cut off.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (spannedContentDesc != null) {
            tv_content_desc.setText(spannedContentDesc);
        } else {
            tv_content_desc.setText(contentDesc);
        }

        tv_confirm = findViewById(R.id.tv_ok_btn);
        tv_confirm.setText(confirmText);
        // This default listener only dismisses; setOnConfirmClickListener replaces it, and the
        // dialog then no longer closes on confirm by itself.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public EcgChangeDeviceDialog setContent(String content) {
        this.content = content;
        if (tv_content != null)
            tv_content.setText(content);
        return this;
    }

    /**
     * Unlike onCreate, passing null here both clears the description and hides it with GONE, and
     * non-null makes it VISIBLE; before onCreate only the field is stored.
     */
    public EcgChangeDeviceDialog setContentDesc(Spanned contentDesc) {
        this.spannedContentDesc = contentDesc;
        if (tv_content_desc != null) {
            if (spannedContentDesc == null) {
                tv_content_desc.setText("");
                tv_content_desc.setVisibility(View.GONE);
            } else {
                tv_content_desc.setText(contentDesc);
                tv_content_desc.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public EcgChangeDeviceDialog setConfirm(String confirm) {
        this.confirmText = confirm;
        if (tv_confirm != null)
            tv_confirm.setText(confirm);
        return this;
    }

    /**
     * Has no effect until onCreate has run, because tv_confirm is null before then, so call it
     * after show().
     */
    public EcgChangeDeviceDialog setOnConfirmClickListener(View.OnClickListener listener) {
        if (tv_confirm != null)
            this.tv_confirm.setOnClickListener(listener);
        return this;
    }


    /**
     * Expects a View visibility constant such as View.GONE; ignored before the views exist.
     */
    public EcgChangeDeviceDialog setVisiableTitlePart(int visiableTitlePart) {
        if (ll_dialog_title != null)
            ll_dialog_title.setVisibility(visiableTitlePart);
        return this;
    }

    public EcgChangeDeviceDialog setVisiableContentDes(int visiableContentDes) {
        if (tv_content_desc != null)
            tv_content_desc.setVisibility(visiableContentDes);
        return this;
    }

    public EcgChangeDeviceDialog setTitle(String titleStr) {
        this.titleStr = titleStr;
        if (tv_title != null)
            tv_title.setText(titleStr);
        return this;
    }

    /**
     * Uses Gravity flags for the main text; like the visibility setters it does nothing before
     * onCreate.
     */
    public EcgChangeDeviceDialog setContentGrivity(int gravity) {
        if (tv_content != null)
            tv_content.setGravity(gravity);
        return this;
    }
}
