/*
 * Shows a notice dialog whose content text has one part highlighted in red, with a confirm button
 * and a cancel button. The static show method is the only entry point. onCreate styles the views,
 * colours the content and pads it. Confirm calls the current OnAddBtnClickListener and then
 * dismisses, while cancel only dismisses.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

public class FMemberAddNoteDialog extends Dialog {
    private Context context;
    private String content;

    OnAddBtnClickListener onAddBtnClickListener;

    /**
     * The constructor is private, so dialogs come from the static show method. content must be
     * non-null, because onCreate calls contains on it.
     */
    private FMemberAddNoteDialog(Context context, String content, OnAddBtnClickListener onAddBtnClickListener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.content = content;
        this.onAddBtnClickListener = onAddBtnClickListener;
    }

    public static void show(Context context, String content, OnAddBtnClickListener onAddBtnClickListener) {
        FMemberAddNoteDialog dialog = new FMemberAddNoteDialog(context, content, onAddBtnClickListener);
        dialog.show();
    }

    public OnAddBtnClickListener getOnAddBtnClickListener() {
        return onAddBtnClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_member);
        LinearLayout dialog_root_view = (LinearLayout) findViewById(R.id.dialog_root_view);
        dialog_root_view.setBackground(
                DrawableUtils.paintCornerDrawable(getContext().getResources().getColor(R.color.white), 20));
        TextView tv_content_notice = (TextView) findViewById(R.id.tv_content_notice);
        SpannableStringBuilder ss=new SpannableStringBuilder(content);
        int start=0;
        int end=0;
        // Worked example: for "a:bc,d", start becomes 2 (just after the first ':') and end becomes
        // 4 (the last ','), so "bc" turns red. When there is no ':' or the last ',' sits at index
        // 0, the span is skipped.
        if(content.contains(":")){
            start=content.indexOf(":")+1;
        }
        if(content.contains(",")){
            end=content.lastIndexOf(",");
        }
        // text between the first ':' and the last ',' is shown in red
        if(start>0&&end>0&&start<=end){
            ss.setSpan(new ForegroundColorSpan(Color.RED),start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // pad the notice to at least 35 characters
        int max=35;
        // The extra count is computed before the length check. For a 20-character notice, extra is
        // 15 and 15 spaces are appended. When the notice is 35 characters or longer, nothing is
        // added.
        int extra=max-ss.length();
        if(ss.length()<max){
            for (int i = 0; i < extra; i++) {
                ss=ss.append(" ");
            }
        }
        tv_content_notice.setText(ss);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setText("去添加");
        tv_confirm.setBackground(
                DrawableUtils.paintCornerDrawable(0xff14af9c, 80));
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing and the dialog stays open.
                if (onAddBtnClickListener == null) {
                    return;
                }
                onAddBtnClickListener.onAddClick();
                dismiss();
            }
        });

        tv_cancel.setBackground(
                DrawableUtils.paintStrokeCornerDrawable(2, 0xff14af9c, 80));
        tv_cancel.setText("取消");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * The confirm click reads this field when it happens, so a listener set after show still takes
     * effect.
     */
    public void setOnAddBtnClickListener(OnAddBtnClickListener onAddBtnClickListener) {
        this.onAddBtnClickListener = onAddBtnClickListener;
    }

    public interface OnAddBtnClickListener {
        void onAddClick();
    }

}
