/*
 * Offers two choices in a popup: opening the measurement list or the upload list, each started
 * from the given activity, after which the popup dismisses. The layout is inflated in the
 * constructor, and the popup listens for clicks on both entries.
 */
package com.ixrarel.doctor.business.ecg.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.ecg.mobio.EcgUploadListActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgmeasureListActivity;
import com.ixrarel.doctor.widget.CommonPopupWindow;

public class EcgScanTestPopup extends CommonPopupWindow implements View.OnClickListener {

    private Activity activity;

    public EcgScanTestPopup(Activity activity, boolean isNeed) {
        super(isNeed);
        this.activity = activity;
        // getView needs activity already set, since it inflates with it.
        setContentView(getView());
    }


    private View getView() {

        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_ecg_scan_test, null);

        // A fixed size of 300 by 200 is set rather than sizing to the inflated content.
        setWidth(300);
        setHeight(200);

        inflate.findViewById(R.id.tv_measure_list).setOnClickListener(this);
        inflate.findViewById(R.id.tv_upload_list).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored and the popup stays open.
        switch (v.getId()){
            case R.id.tv_measure_list:
                activity.startActivity(new Intent(activity, EcgmeasureListActivity.class));
                dismiss();
                break;

            case R.id.tv_upload_list:
                activity.startActivity(new Intent(activity, EcgUploadListActivity.class));
                dismiss();
                break;
        }
    }
}
