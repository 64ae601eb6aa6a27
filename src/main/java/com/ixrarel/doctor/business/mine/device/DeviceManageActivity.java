/*
 * Shows the device management screen with two tappable entries and opens HardwareFragment through
 * Navigate, passing an index for the tapped entry: 0 for the handles view and 1 for the loadbase
 * view.
 */
package com.ixrarel.doctor.business.mine.device;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;

@Route(path = "/doctor/mine/device_manage")
public class DeviceManageActivity extends BaseTitlebarActivity implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        // Starts at 0, so a click from any view other than the two matched ids also pushes the
        // fragment with index 0, the same as the handles entry.
        int type=0;
        switch (v.getId()){
            case R.id.handles:
                type=0;
                break;
            case R.id.loadbase:
                type=1;
                break;
        }
        Navigate.push(getActivity(), HardwareFragment.class,type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manage);
        setTitle("设备管理");
        findViewById(R.id.handles).setOnClickListener(this);
        findViewById(R.id.loadbase).setOnClickListener(this);
    }

    @Override
    protected boolean needBottomLine() {
        return true;
    }
}
