/*
 * A plain dialog asking which ECG device to use. One entry opens EcgLepuSetSnActivity, the other
 * opens EcgScanTestActivity, and the close icon only dismisses. Every choice closes the dialog
 * after launching its screen.
 */
package com.ixrarel.doctor.business.ecg.lepu.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepuSetSnActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgScanTestActivity;

public class EcgSelectDeviceDialog extends Dialog implements View.OnClickListener {
    /**
     * Expected to be an activity: the intents below carry no new-task flag, which Android requires
     * when starting an activity from any other context.
     */
    private Context mcontext;


    public EcgSelectDeviceDialog(Context context) {
        super(context);
        this.mcontext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, so the views found below exist only once the dialog is
        // first shown.
        setContentView(R.layout.dialog_ecg_select_device);
        ImageView iv_close = findViewById(R.id.iv_close);
        LinearLayout lv_er1 = findViewById(R.id.lv_er1);
        LinearLayout lv_mobio = findViewById(R.id.lv_mobio);

        iv_close.setOnClickListener(this::onClick);
        lv_er1.setOnClickListener(this::onClick);
        lv_mobio.setOnClickListener(this::onClick);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.lv_er1:
                mcontext.startActivity(new Intent(mcontext, EcgLepuSetSnActivity.class));
                dismiss();
                break;
            case R.id.lv_mobio:
                mcontext.startActivity(new Intent(mcontext, EcgScanTestActivity.class));
                dismiss();
                break;
        }
    }
}
