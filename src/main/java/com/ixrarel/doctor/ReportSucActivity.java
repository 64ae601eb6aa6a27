/*
 * Confirmation screen shown after a complaint is accepted; it only sets its title and closes when
 * the back icon is tapped.
 */
package com.ixrarel.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norravex.base.activity.BaseActivity;

public class ReportSucActivity extends BaseActivity{

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its layout must contain titleName and left_icon, which ButterKnife.bind looks up.
        setContentView(R.layout.activity_report_suc);
        ButterKnife.bind(this);
        titleName.setText("投诉提交");
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
