/*
 * Shows the remote consultation screen at its routed path, setting only its layout and a fixed
 * title, with no other behaviour.
 */
package com.ixrarel.doctor.business.home;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.R;

@Route(path = "/doctor/home/remote_consultation")
public class RemoteConsultationActivity extends BaseTitlebarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_consultation);
        setTitle("远程会诊");
    }
}
