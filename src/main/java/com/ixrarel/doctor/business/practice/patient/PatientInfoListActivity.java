/*
 * Patient hub screen, reachable by its ARouter path, that puts the patient's name in the title and
 * offers a menu of entries. The entries open the profile, self-test, check records, health record,
 * FurtherConsultationActivity, follow-up, follow-up check and MemberAskRecordListActivity screens,
 * each given the member. The member first comes from the "member" extra and is registered with
 * HealthDataInjector straight away. When a "memberId" extra is also present, getMemberBean
 * replaces it with the server copy and registers that copy before the title is set. Click handlers
 * read memberBean, so they use whichever copy was set last.
 */
package com.ixrarel.doctor.business.practice.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.business.health.info.activity.FurtherConsultationActivity;
import com.norravex.business.health.info.activity.MemberAskRecordListActivity;
import com.norravex.business.health.info.activity.MemberFollowUpListActivity;
import com.norravex.business.health.info.activity.MyCheckListActivity;
import com.norravex.entity.MemberBean;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;

@Route(path = "/doctor/practice/patient_info_list")
public class PatientInfoListActivity extends BaseTitlebarActivity implements View.OnClickListener {


    private MemberBean memberBean;
    /**
     * -1 means the extra was absent, and in that case no server fetch is made.
     */
    private long mMemberId;

    /**
     * A progress dialog shows while the fetch runs. On success the fetched bean replaces
     * memberBean and becomes the current member before initData runs. On error the message is
     * toasted, the dialog is closed and the screen finishes.
     */
    private void getMemberBean() {
        ProgressDialogUtil.showProgressDialog(this);
        CommonApiHelper.getMemberBaseInfo(mMemberId, "").subscribe (memberBean1 -> {
            memberBean = memberBean1;
            HealthDataInjector.getInstance().setCurrentMember(memberBean);
            ProgressDialogUtil.closeProgressDialog();
            initData();
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
            ProgressDialogUtil.closeProgressDialog();
            finish();
        });
    }

    private void initData() {
        // With no member, the menu root is hidden and the title is left unchanged.
        if (memberBean == null) {
            findViewById(R.id.patient_info_root).setVisibility(View.GONE);
        } else {
            mNavigationBar.setTitle("患者：" + memberBean.getName());
        }
    }

    private void initView() {

        findViewById(R.id.tv_user_info).setOnClickListener(this);
        findViewById(R.id.tv_check_paper).setOnClickListener(this);
        findViewById(R.id.tv_health_paper).setOnClickListener(this);
        findViewById(R.id.tv_self_check).setOnClickListener(this);
        findViewById(R.id.tv_follow_paper).setOnClickListener(this);
        findViewById(R.id.tv_prescription).setOnClickListener(this);
        findViewById(R.id.tv_follow_check_paper).setOnClickListener(this);
        findViewById(R.id.tv_ask_record).setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_info);
        initView();
        memberBean = getIntent().getParcelableExtra("member");
        mMemberId = getIntent().getLongExtra("memberId", -1);
        // This registers the bean from the intent. The bean fetched later in getMemberBean is
        // registered there.
        HealthDataInjector.getInstance().setCurrentMember(memberBean);
        if (mMemberId != -1) {
            getMemberBean();
        }else {
            initData();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_info:
                Intent intent = new Intent(PatientInfoListActivity.this, PatientInfoActivity.class);
                intent.putExtra("member", memberBean);
                startActivity(intent);
                break;
            case R.id.tv_self_check:
                Intent intent1 = new Intent(getActivity(), PatientSelfCheckActivity.class);
                intent1.putExtra("member", memberBean);
                startActivity(intent1);
                break;
            case R.id.tv_check_paper:

                // An id of 0 marks a member not bound to a user. Only the check-record entry
                // checks for it; the other entries pass the bean on as it is.
                if (memberBean.getId() == 0) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }
                Intent intent2 = new Intent(getActivity(), PatientCheckActivity.class);
                // The id is sent as a string and no visitCardId is set, so PatientCheckActivity
                // queries by member id alone and shows its add button.
                intent2.putExtra("memberId", String.valueOf(memberBean.getId()));
                startActivity(intent2);
                break;
            case R.id.tv_health_paper:
                ARouter.getInstance().build("/common/health/health_paper")
                        .withParcelable("member", memberBean).
                        navigation();
                break;
            case R.id.tv_prescription:
                Intent intent3 = new Intent(getActivity(), FurtherConsultationActivity.class);
                intent3.putExtra("member", memberBean);
                startActivity(intent3);
                break;
            case R.id.tv_follow_paper:
                Intent intent4 = new Intent(getActivity(), MemberFollowUpListActivity.class);
                intent4.putExtra("member", memberBean);
                startActivity(intent4);
                break;
            case R.id.tv_follow_check_paper:
                Intent intent5 = new Intent(getActivity(), MyCheckListActivity.class);
                // MyCheckListActivity also receives the logged-in doctor's id, as a string, and
                // the token from DoctorInfoConfig.
                intent5.putExtra("userId", DoctorInfoConfig.instance().getId() + "");
                intent5.putExtra("token", DoctorInfoConfig.instance().getToken());
                intent5.putExtra("member", memberBean);
                startActivity(intent5);
                break;
            case R.id.tv_ask_record:
                Intent intent6 = new Intent(getActivity(), MemberAskRecordListActivity.class);
                intent6.putExtra("member", memberBean);
                startActivity(intent6);
                break;
        }

    }
}
