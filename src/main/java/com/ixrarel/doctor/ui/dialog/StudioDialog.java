/*
 * Offers a choice of two actions to a listener: the studio option reports 1 and the add option
 * reports 0, while the out option only closes. onCreate hides the studio option when the current
 * user's expert value from DoctorInfoConfig is 0 or 3, or when count is 3 or more.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class StudioDialog extends Dialog implements View.OnClickListener {
    private final OnSelectListener listener;
    private int count;

    public interface OnSelectListener {
        void select(int i);
    }

    /**
     * Private, so instances come only from showDialog.
     */
    private StudioDialog(Activity context, int count, OnSelectListener listener) {
        super(context, R.style.DialogStyle);
        this.count = count;
        this.listener = listener;
    }

    /**
     * Tapping outside the dialog cancels it without calling the listener.
     */
    public static void showDialog(Activity context, int count, OnSelectListener listener) {
        StudioDialog dialog = new StudioDialog(context, count, listener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.studio:
                // Each choice reports to the listener first and then cancels the dialog.
                listener.select(1);
                cancel();
                break;
            case R.id.add:
                listener.select(0);
                cancel();
                break;
            case R.id.out:
                cancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_studio);
        findViewById(R.id.out).setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.studio).setOnClickListener(this);
        // Example: an expert value of 1 with count 2 keeps the studio option, while count 3 hides
        // it whatever the expert value.
        if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 0
                || DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 3
                || count >= 3) {
            findViewById(R.id.studio).setVisibility(View.GONE);
        }
    }
}
