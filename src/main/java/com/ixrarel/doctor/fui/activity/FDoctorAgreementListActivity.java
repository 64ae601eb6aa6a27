/*
 * Shows a policy list with three document rows, each opening WebFragment through Navigate.push
 * with a different page number. A document opens only when NetworkUtil reports a network
 * connection; otherwise the click returns without navigating. onCreate sets the title once, and
 * the view fields and click listeners come from FDoctorAgreementListActivity_ViewBinding.
 */
package com.ixrarel.doctor.fui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.kits.utils.NetworkUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.login.WebFragment;
import com.ixrarel.doctor.config.DoctorInfoConfig;

/**
 * 政策列表
 */
public class FDoctorAgreementListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @Override
    protected int ContentViewId() {
        return R.layout.activity_doctor_agrement_list;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }
    /**
     * Each document row checks the network before navigating. The number passed to WebFragment
     * picks the page: 1 for the service agreement row, 2 for the privacy statement row and 3 for
     * fl_tx_agreement.
     */
    @OnClick({ R.id.tv_back,R.id.fl_agreement_service,
        R.id.fl_secret_service,R.id.fl_tx_agreement})
    public void OnViewClick(View view){
        switch (view.getId()){
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.fl_agreement_service://服务协议
                if (!NetworkUtil.haveNetwork(this)) {
                    return;
                }
                Navigate.push(this, WebFragment.class,1);
                break;
            case R.id.fl_secret_service://隐私保护声明
                if (!NetworkUtil.haveNetwork(this)) {
                    return;
                }
                Navigate.push(this, WebFragment.class,2);
                break;
            case R.id.fl_tx_agreement:
                if (!NetworkUtil.haveNetwork(this)) {
                    return;
                }
                Navigate.push(this, WebFragment.class,3);
                break;
        }
    }

    private void initData() {
        // This is the only view this screen fills in. All the other rows keep the content defined
        // in the layout.
        title.setText("政策列表");
        title.setTextColor(Color.parseColor("#171717"));
    }

    public boolean isSettingPwd(){
        return DoctorInfoConfig.instance().isSetPwd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewStyle();
        initData();
    }

    private void initViewStyle() {
    }

}
