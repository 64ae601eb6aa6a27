/*
 * Asks for one tag through the dialog_studio_tag layout and gives it to an OnOfficeAddListener as
 * a MyiDT.MyCreatedTeamBean.FLabelDtos. The confirm button and the Enter key both go through
 * onViewClicked. That method wraps the trimmed non-blank text, calls the listener and cancels the
 * dialog, or shows a toast for blank input and keeps the dialog open. The close icon dismisses the
 * dialog without a callback, and the static show method is the only way to create an instance.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;

public class FOfficeAddTagDialog extends Dialog {
    private Context context;

    EditText edit;
    ImageView ivClose;


    private OnOfficeAddListener listener;


    private FOfficeAddTagDialog(Context context, OnOfficeAddListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.listener = listener;
    }

    public static void show(Context context, OnOfficeAddListener listener) {
        FOfficeAddTagDialog dialog = new FOfficeAddTagDialog(context, listener);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_studio_tag);
        edit = (EditText) findViewById(R.id.edit);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        findViewById(R.id.confirm).setOnClickListener((View v) -> {
            onViewClicked();
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Reacts only to ACTION_DOWN, so one Enter press submits once rather than again on key up.
        edit.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                //回车键事件
                onViewClicked();
            }
            // Returns false, so the key event is not consumed and the EditText still receives it.
            return false;
        });

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void onTextChanged() {
    }

    public void onViewClicked() {
        if (!CustomTextUtils.isBlank(edit)) {
            // Sets only the name on the new label. The dialog must already be created, because
            // edit is assigned in onCreate.
            MyiDT.MyCreatedTeamBean.FLabelDtos tagBean = new MyiDT.MyCreatedTeamBean.FLabelDtos();
            tagBean.setName(edit.getText().toString().trim());
            listener.addTag(tagBean);
            // Closes the dialog with cancel() rather than dismiss(), and only after the listener
            // has received the tag.
            this.cancel();
        } else {
            ToastUtil.showMessage(R.string.studio_tag_dialog_empty);
        }
    }

    public interface OnOfficeAddListener {
        void addTag(MyiDT.MyCreatedTeamBean.FLabelDtos tagBean);

    }
}
