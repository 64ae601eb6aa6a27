/*
 * Offers two choices and reports the tapped one to the caller as an index; it is opened through
 * the static show helper because the constructor is private.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixrarel.doctor.R;

public class FurtherConsultationDialog extends Dialog implements View.OnClickListener {

    private final OnItemClickListener listener;

    private FurtherConsultationDialog(Context context, OnItemClickListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
    }

    public static void show(Context context, OnItemClickListener listener) {
        new FurtherConsultationDialog(context, listener).show();
    }

    @Override
    public void onClick(View v) {
        // prescription maps to 0 and item to 1; the cancel view matches neither case, so it only
        // closes the dialog. listener is called without a null check, so show needs a non-null
        // one.
        switch (v.getId()) {
            case R.id.prescription:
                listener.onItemClick(0);
                break;
            case R.id.item:
                listener.onItemClick(1);
                break;
        }
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_furcher_consultation);
        findViewById(R.id.prescription).setOnClickListener(this);
        findViewById(R.id.item).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
