/*
 * Shows the logged-in doctor's institution introduction, taken from the hospital record in
 * DoctorInfoConfig, as plain text under a fixed title in the navigation bar.
 */
package com.ixrarel.doctor.business.community;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class OginzeDetailActivity extends BaseTitlebarActivity {

    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orignize_detail_layout);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvContent.setText(DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getIntroduce());
        mNavigationBar.setTitle("机构简介");
    }
}
