/*
 * Shows a read-only profile of the member passed in the "member" extra: name, sex, age, height and
 * weight, each turned into text. A sex value of 0 shows the female label and any other value shows
 * the male label. If the extra is missing, every field keeps the text the layout gives it.
 */
package com.ixrarel.doctor.business.practice.patient;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.entity.MemberBean;
import com.ixrarel.doctor.R;

public class PatientInfoActivity extends BaseTitlebarActivity {

    TextView etName;
    TextView tvSex;
    TextView tvAge;
    TextView etHeight;
    TextView etWeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app2_activity_patient_info);
        etName = findViewById(R.id.et_name);
        tvSex = findViewById(R.id.tv_sex);
        tvAge = findViewById(R.id.tv_age);
        etHeight = findViewById(R.id.et_height);
        etWeight = findViewById(R.id.et_weight);

        MemberBean memberBean = getIntent().getParcelableExtra("member");

        if (memberBean != null) {
            etName.setText(memberBean.getName());
            tvSex.setText(memberBean.getSex() == 0 ? "女" : "男");
            tvAge.setText(String.valueOf(memberBean.getAgeInteger()));
            etHeight.setText(String.valueOf(memberBean.getHeight()));
            etWeight.setText(String.valueOf(memberBean.getWeight()));
        }
    }

}
