/*
 * Registers a titled screen under an ARouter path; it only sets the remote consultation layout and
 * a fixed title, with no other logic.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;

@Route(path = "/doctor/home/online_detail")
public class OnlineDoctorActivity extends BaseTitlebarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_consultation);
        setTitle("医生");
    }
}
