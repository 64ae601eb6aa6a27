/*
 * Hosts the doctor certification screen: three form fragments placed in three containers, plus one
 * commit button. On commit, send asks each fragment in turn to validate and saves the doctor
 * profile held by DoctorInfoConfig. It then checks that a prescription type is set when
 * CertifyOneFragment.typeThis is "0", and posts the profile with updateUserInfo. A successful
 * response replaces the stored profile, closes the other activities, opens DoctorCheckingActivity
 * and posts a refresh event. Back always leads to MainActivity.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

@Route(path = "/doctor/mine/certify")
public class CertifyActivity extends BaseTitlebarActivity implements View.OnClickListener {
    /**
     * Created in onCreate and read by send, so send relies on onCreate having run.
     */
    CertifyOneFragment certifyOneFragment;
    CertifyTwoFragment certifyTwoFragment;
    public CertifyThreeFragment certifyThreeFragment;
    @Override
    protected boolean needShadow() { return false;
    }
    @Override
    public void onBackPressed() {
        // Both branches start MainActivity and finish this activity. When it is not the task root,
        // the default back handling also runs afterwards.
        if (!isTaskRoot()) {
            Log.e("CertifyOneFragment","onBackPressed  返回");
            Intent backStart=new Intent(this, MainActivity.class);
            startActivity(backStart);
            finish();
            super.onBackPressed();
            return;
        } else {
            Log.e("CertifyOneFragment","onBackPressed  跳转");
            Intent backStart=new Intent(this, MainActivity.class);
            startActivity(backStart);
            finish();
        }
    }

    private void initView() {
        findViewById(R.id.btn_commit_certify).setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify_container);
        initView();
        // The fragments go into fl_container, fl_container1 and fl_container2 in the order one,
        // three, two, which is also the order send validates them.
        certifyOneFragment =  CertifyOneFragment.newInstance(true);
        certifyTwoFragment = new CertifyTwoFragment();
        certifyThreeFragment = CertifyThreeFragment.newInstance(true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fl_container , certifyOneFragment);
        transaction.replace(R.id.fl_container1 , certifyThreeFragment);
        transaction.replace(R.id.fl_container2 , certifyTwoFragment);
        transaction.commit();
        Log.e("资料认证界面", "资料认证界面");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit_certify:
                send();
                break;
        }
    }

    public void send() {
        // && stops at the first fragment whose onNextClick returns false, so later fragments are
        // not checked until the earlier ones pass.
        if(certifyOneFragment.onNextClick() && certifyThreeFragment.onNextClick()
          && certifyTwoFragment.onNextClick() ) {
            // The current profile is saved back before the prescription check, so it is stored
            // even when that check stops the submit.
            DoctorInfoConfig.instance().saveUser(DoctorInfoConfig.instance().getUserInfo());
            if(CertifyOneFragment.typeThis.equals("0") && EmptyUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getPrescriptionType())) {
                ToastUtil.showMessage("请选择医师种类");
                return;
            }
            // The progress dialog is closed at the top of onResponse, before the success branch is
            // chosen.
            ProgressDialogUtil.showProgressDialog(getActivity());
            Handler_Http.enqueue(NetAdapter.USER.updateUserInfo(DoctorInfoConfig.instance().getUserInfo()), new ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    super.onResponse(response);
                    Log.e("数据",new Gson().toJson(response));
                    ProgressDialogUtil.closeProgressDialog();
                    if (response.isSuccess()) {
                        DoctorEntity entitys=  response.getModel(DoctorEntity.class);
                        // The entity returned by the server replaces the locally held profile.
                        DoctorInfoConfig.instance().saveUser(entitys);
                        ToastUtil.showMessage("提交成功");
                        if(entitys.getDoctorTitleDto()!=null){
                            Log.e("认证成功","type = "+entitys.getDoctorTitleDto().getType());
                        }else{
                            Log.e("认证成功","没有角色");
                        }
                        // Other activities are closed and MainActivity is finished before
                        // DoctorCheckingActivity starts with FLAG_ACTIVITY_NEW_TASK and isAuth set
                        // to 1.
                        ActivityStashManager.getInstance().finishAllActivityByWhitelist(CertifyActivity.class);
                        ActivityStashManager.getInstance().finishActivity(MainActivity.class);
                        Intent intent = new Intent(getActivity(), DoctorCheckingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isAuth", 1);
                        startActivity(intent);
                        // Listeners of DoctorInfoEvent are told to refresh, with data true, before
                        // this activity finishes.
                        EventBusUtils.post(DoctorInfoEvent.REFRESH.setData(true));
                        finish();
                    }else {
                        Log.e("认证成功","没有成功");
                        // On failure the screen stays open and the server's info text is shown.
                        showToast(response.getInfo());
                    }
                }
            });
        }
    }
}
