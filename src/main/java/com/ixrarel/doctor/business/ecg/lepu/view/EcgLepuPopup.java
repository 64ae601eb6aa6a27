/*
 * A small popup menu with two entries, each of which opens a list screen and then closes the
 * popup; the content view is built once in the constructor.
 */
package com.ixrarel.doctor.business.ecg.lepu.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepuMeasureListActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepuUploadListActivity;
import com.ixrarel.doctor.widget.CommonPopupWindow;

public class EcgLepuPopup extends CommonPopupWindow implements View.OnClickListener {
    private Activity activity;

    public EcgLepuPopup(Activity activity,boolean focusable) {
        super(focusable);
        this.activity = activity;
        setContentView(getView());
    }

    private View getView() {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied; the size comes from the width and height set next.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_ecg_scan_test, null);
        setWidth(300);
        setHeight(200);
        inflate.findViewById(R.id.tv_measure_list).setOnClickListener(this);
        inflate.findViewById(R.id.tv_upload_list).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onClick(View view) {
        // Each entry starts its screen from the host activity and then dismisses, so the popup
        // never stays over the new screen.
        switch (view.getId()){
            case R.id.tv_measure_list:
                activity.startActivity(new Intent(activity, EcgLepuMeasureListActivity.class));
                dismiss();
                break;
            case R.id.tv_upload_list:
                activity.startActivity(new Intent(activity, EcgLepuUploadListActivity.class));
                dismiss();
                break;
        }
    }
}
