/*
 * Collects a tag name using the same layout as the disease dialog, counts characters with
 * studio_tag_dialog_count, and hands the name to an OnChangeListener wrapped in a StudioTagBean.
 * The confirm button and the Enter key both run onViewClicked. It rejects blank input with a
 * toast; otherwise it reports the tag and cancels the dialog. The close icon dismisses without
 * reporting.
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

import com.norravex.entity.StudioTagBean;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;

public class StudioTagDialog extends Dialog {
    EditText edit;
    TextView tvCount;
    ImageView ivClose;

    public interface OnChangeListener {
        void addTag(StudioTagBean tag);
    }

    private Context context;
    private OnChangeListener listener;

    private StudioTagDialog(Context context, OnChangeListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.listener = listener;
    }

    /**
     * The only way to open the dialog, since the constructor is private.
     */
    public static void show(Context context, OnChangeListener listener) {
        new StudioTagDialog(context, listener).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_studio_disease);
        edit = findViewById(R.id.edit);
        tvCount = findViewById(R.id.count);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(v -> onViewClicked());
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts on every edit. The count is set to 0 right after the watcher is added,
                // so it shows before any typing.
                tvCount.setText(context.getString(R.string.studio_tag_dialog_count, edit.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvCount.setText(context.getString(R.string.studio_tag_dialog_count, 0));
        // 控制键盘回车
        edit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                onViewClicked();
            }
            return false;
        });
        // Lets the window resize when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Does the same refresh as the text watcher and can be called to update the counter on demand.
     */
    public void onTextChanged() {
        tvCount.setText(context.getString(R.string.studio_tag_dialog_count, edit.length()));
    }

    public void onViewClicked() {
        // Blank input keeps the dialog open with the studio_tag_dialog_empty toast. Otherwise a
        // new StudioTagBean is built from the text as typed and passed to the listener before the
        // dialog is cancelled.
        if (!CustomTextUtils.isBlank(edit)) {
            StudioTagBean bean = new StudioTagBean(edit.getText().toString());
            listener.addTag(bean);
            cancel();
        } else {
            ToastUtil.showMessage(R.string.studio_tag_dialog_empty);
        }
    }
}
