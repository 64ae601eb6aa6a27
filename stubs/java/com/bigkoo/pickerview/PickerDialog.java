// Stand-in for Android-PickerView's dialog: a row of wheels with cancel/confirm buttons.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

abstract class PickerDialog {
    protected final Context context;
    private Dialog dialog;

    PickerDialog(Context context) {
        this.context = context;
    }

    abstract void addWheels(LinearLayout row);

    abstract void onConfirm();

    NumberPicker wheel(LinearLayout row, String[] texts, int value) {
        NumberPicker p = new NumberPicker(context);
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(0, texts.length - 1));
        p.setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
        p.setValue(Math.max(0, Math.min(value, texts.length - 1)));
        row.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context), ok = new Button(context);
        cancel.setText("取消");
        ok.setText("确定");
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        LinearLayout row = new LinearLayout(context);
        addWheels(row);
        root.addView(row);
        // The picker opens in a Dialog here, while the library's picker by default is added as an
        // overlay on the activity's decor view.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm();
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
