/*
 * Reads the index pushed by DeviceManageActivity from Navigate's argument array, sets the
 * navigation bar title from it, and binds three text views from the f_hardware layout.
 */
package com.ixrarel.doctor.business.mine.device;

import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;

public class HardwareFragment extends BaseFragment {
    private int index;

    TextView hard_uuid, version, status;
    @Override
    protected void initData() {
        // Expects the first argument given to Navigate.push to be an Integer; a missing argument
        // or one of another type would throw here on the array access or the cast.
        index = (Integer) Navigate.getInstance(this).getArgs()[0];
        NavigationBar bar = Navigate.getInstance(this).getBar();
        // Only 0 (the handle entry) selects the first title; 1 and every other value get the second.
        if (index == 0){
            bar.setTitle("手柄");
        }else{
            bar.setTitle("底座");
        }
    }

    @Override
    protected void initView(View v) {
        hard_uuid = (TextView) v.findViewById(R.id.hard_uuid);
        version = (TextView) v.findViewById(R.id.version);
        status = (TextView) v.findViewById(R.id.status);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.f_hardware;
    }
}
