/*
 * Asks for one tag through the dialog_studio_tag layout and gives the trimmed text to an
 * OnDiseaseTypeAddListener. The static show method is the only way to create the dialog.
 * Confirming with blank input shows a toast and keeps the dialog open, and the close icon
 * dismisses it without a callback.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;

public class FDiseaseAddTagDialog extends Dialog {
    private Context context;

    EditText edit;

    private OnDiseaseTypeAddListener listener;

    /**
     * The constructor is private, so instances come only from the static show method.
     */
    private FDiseaseAddTagDialog(Context context, OnDiseaseTypeAddListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.listener = listener;
    }

    public static void show(Context context, OnDiseaseTypeAddListener listener) {
        FDiseaseAddTagDialog dialog = new FDiseaseAddTagDialog(context, listener);
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_studio_tag);
        edit = (EditText) findViewById(R.id.edit);
        findViewById(R.id.iv_close).setOnClickListener((View v) -> {
            dismiss();
        });
        findViewById(R.id.confirm).setOnClickListener((View v) -> {
            onViewClicked();
        });
        // Sets ADJUST_RESIZE so the dialog window resizes when the soft keyboard opens over the
        // edit field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void onViewClicked() {
        // Needs onCreate to have run first, because edit is assigned there. Non-blank text is
        // trimmed before addTag, and the dialog dismisses only after the listener returns.
        if (!CustomTextUtils.isBlank(edit)) {
            listener.addTag(edit.getText().toString().trim());
            dismiss();
        } else {
            ToastUtil.showMessage(R.string.studio_tag_dialog_empty);
        }
    }

    public interface OnDiseaseTypeAddListener {
        void addTag(String tag);
    }
}
