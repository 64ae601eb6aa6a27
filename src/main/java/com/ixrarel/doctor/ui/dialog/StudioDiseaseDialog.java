/*
 * Asks for one disease name in a text field with a live character count and hands the text to an
 * OnChangeListener. The confirm button and the Enter key both run onViewClicked. It rejects blank
 * input with a toast; otherwise it reports the text and cancels the dialog. The close icon
 * dismisses without reporting anything.
 */
package com.ixrarel.doctor.ui.dialog;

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
import android.widget.TextView;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;

public class StudioDiseaseDialog extends Dialog implements View.OnClickListener {
    EditText edit;
    TextView tvCount;
    ImageView ivClose;

    public interface OnChangeListener {
        void addDisease(String disease);
    }

    private Context context;
    private OnChangeListener listener;

    private StudioDiseaseDialog(Context context, OnChangeListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.listener = listener;
    }

    /**
     * The constructor is private, so this is the only way to open the dialog.
     */
    public static void show(Context context, OnChangeListener listener) {
        new StudioDiseaseDialog(context, listener).show();
    }


    @Override
    public void onClick(View view) {
        onViewClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_studio_disease);
        edit = (EditText) findViewById(R.id.edit);
        tvCount = (TextView) findViewById(R.id.count);
        findViewById(R.id.confirm).setOnClickListener(this);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the field length formatted into studio_disease_dialog_count.
                // The line after the watcher sets it to 0 before anything is typed.
                tvCount.setText(context.getString(R.string.studio_disease_dialog_count, edit.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvCount.setText(context.getString(R.string.studio_disease_dialog_count, 0));
        // 控制键盘回车
        edit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                onViewClicked();
            }
            return false;
        });
        // Resizes the window when the soft keyboard opens, so the field and buttons stay in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void onViewClicked() {
        // If CustomTextUtils.isBlank judges the input blank, the dialog stays open with a toast
        // saying the disease cannot be empty. Otherwise the text goes to the listener exactly as
        // typed.
        if (!CustomTextUtils.isBlank(edit)) {
            listener.addDisease(edit.getText().toString());
            cancel();
        } else {
            ToastUtil.showMessage("病种不能为空");
        }
    }
}
