package com.norravex.business.health.info.activity;

import android.os.Bundle;

import com.norravex.entity.MemberBean;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.patientManage.PatientPrescriptionFragment;

/**
 * The prescriptions of a member (extra "member"): opens the member's prescription list and
 * closes itself.
 */
public class FurtherConsultationActivity extends BaseExpandActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberBean member = getIntent().getParcelableExtra("member");
        Navigate.push(this, PatientPrescriptionFragment.class, String.valueOf(member.getId()));
        finish();
    }
}
