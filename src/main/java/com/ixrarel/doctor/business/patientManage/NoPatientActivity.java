/*
 * Placeholder screen that says a health-risk screening service is not open yet. The fixed notice
 * text is set, the root view is shown, and the back icon closes the screen.
 */
package com.ixrarel.doctor.business.patientManage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

public class NoPatientActivity extends BaseActivity {


    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.left_icon)
    ImageView left_icon;

    /**
     * The base class receives the layout through this id instead of a setContentView call here.
     */
    @Override
    protected int ContentViewId() {
        return R.layout.emptyview6;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The notice reads "This health-risk screening service is not open yet, please stay
        // tuned".
        tvTips.setText("该健康风险初筛服务暂未开放，敬请期待");
        root.setVisibility(View.VISIBLE);
        left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
