/*
 * Offers two password options: the login password screen and the FDoctorTXPassSettingActivity
 * screen, each reached through an intent extra that marks where the request came from. onCreate
 * sets the title once, and clicks arrive through FDoctorPassSettingListActivity_ViewBinding, which
 * forwards them to OnViewClick by view id.
 */
package com.ixrarel.doctor.fui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrarel.doctor.DoctorSettingPwdActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;

/**
 * 密码设置
 */
public class FDoctorPassSettingListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @Override
    protected int ContentViewId() {
        return R.layout.activity_doctor_pass_setting_list;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }
    /**
     * One intent variable serves both navigation cases. Only one case runs per click, so they
     * never conflict.
     */
    @OnClick({ R.id.tv_back,R.id.fl_login_pass_setting,
            R.id.fl_tx_pass_setting})
    public void OnViewClick(View view){
        Intent o_intent;
        switch (view.getId()){
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.fl_login_pass_setting://登录设置密码
                o_intent=new Intent(this,DoctorSettingPwdActivity.class);
                // Passes fromSetting as true so DoctorSettingPwdActivity can tell that it was
                // opened from this list.
                o_intent.putExtra("fromSetting",true);
                startActivity(o_intent);
                break;
            case R.id.fl_tx_pass_setting:
               o_intent=new Intent(this, FDoctorTXPassSettingActivity.class);
                // Passes fromFlag as 1 to FDoctorTXPassSettingActivity so that screen can tell
                // where it was opened from.
                o_intent.putExtra("fromFlag",1);
                startActivity(o_intent);
                break;
        }
    }

    private void initData() {
        title.setText("设置密码");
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
