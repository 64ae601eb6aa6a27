/*
 * Shows one face-to-face follow-up record taken from the intent and lets the doctor reconfirm it
 * with the server. onCreate reads the record and the list state, fills the text fields, then picks
 * which sections and buttons to show from that state. A click on the confirm button calls
 * reSureFaceFollowingUp. On success that method posts SAVE_FOLLOW_UP_INFO, which
 * FaceToFollowUpListActivity uses to switch tabs, opens FaceFollowedUpInfoActivity with the same
 * record and closes this screen.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.yuki.library.timeselector.utils.TextUtil;

public class FaceFollowingUpHandleActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_applyOrderTime)
    TextView tv_applyOrderTime;

    @BindView(R.id.tv_applyFollowTime)
    TextView tv_applyFollowTime;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @BindView(R.id.ll_select_time)
    LinearLayout ll_select_time;

    @BindView(R.id.tv_feedback_time)
    TextView tv_feedback_time;

    @BindView(R.id.ll_face_follow_time)
    LinearLayout ll_face_follow_time;

    @BindView(R.id.tv_final_follow_up_time)
    TextView tv_final_follow_up_time;

    @BindView(R.id.tv_face_followup_address)
    TextView tv_face_followup_address;

    @BindView(R.id.tv_material)
    TextView tv_material;

    @BindView(R.id.tv_confim_followed)
    TextView tv_confim_followed;
    @BindView(R.id.ll_confrm_date)
    LinearLayout ll_confrm_date;
    @BindView(R.id.tv_confirm_end_date)
    TextView tv_confirm_end_date;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout ll_bottom_btn;

    /**
     * Read from the "followUpBean" extra in onCreate; onClick reads it, and it is passed unchanged
     * to FaceFollowedUpInfoActivity after confirmation.
     */
    FollowUpStateBean followUpStateBean;
    /**
     * State code of the list tab that opened this screen, read from the "stateOfCurList" extra
     * with 0 when absent; onCreate treats 2, 3 and every other value differently.
     */
    int stateOfCurList;

    @SuppressLint("CheckResult")
    private void reSureFaceFollowingUp(long followUpId) {
        ProgressDialogUtil.showProgressDialog(this);
        DoctorApiHelper.INSTANCE.reSureFaceFollowing(followUpId).subscribe(entity -> {
            ProgressDialogUtil.closeProgressDialog();
            if (entity.isSuccess()) {
                // Posted before finish so subscribers see it while the list screen is still alive;
                // FaceToFollowUpListActivity moves its pager to the fourth tab (index 3) on this
                // value.
                EventBusUtils.post(FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO);
                Intent intent = new Intent(this, FaceFollowedUpInfoActivity.class);
                intent.putExtra("followUpBean", followUpStateBean);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.showMessage(entity.getMessage());
            }
        }, e-> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage(e.getMessage());
        });
    }


    /**
     * Each id here must also be wired in the view binding, which forwards every click to this
     * single method; the switch on the view id chooses the action.
     */
    @OnClick({R.id.back, R.id.tv_confim_followed, R.id.tv_user_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confim_followed:
                //去确认面询时间
                if(followUpStateBean==null)return;
                reSureFaceFollowingUp(followUpStateBean.getId());

                break;
            case R.id.tv_user_info:
                // The member id goes to the patient info page as a string, followed by an empty
                // second argument.
                Navigate.push(this, PatientInfoFragment.class, null, new Object[]{String.valueOf(followUpStateBean.getMemberId()), ""});

                break;
        }
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_face_following_up_handle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because every later line in onCreate dereferences this record.
        followUpStateBean = getIntent().getParcelableExtra("followUpBean");
        stateOfCurList = getIntent().getIntExtra("stateOfCurList", 0);

        // Gives the confirm button a selector with rounded corners of 50 that shows the theme
        // colour normally and the green colour while pressed.
        tv_confim_followed.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme), getResources().getColor(R.color.withdraw_green), 50));

        // Visibility of this label depends on the material text, not on any coupon field: it is
        // hidden when getMaterial is empty.
        tv_coupon.setVisibility(TextUtil.isEmpty(followUpStateBean.getMaterial()) ? View.GONE : View.VISIBLE);

        GlideUtils.setUserHeadImage(iv_head, followUpStateBean.getMemberHeadImageUrl());
        tv_user_name.setText(followUpStateBean.getMemberName() + "  " +
                followUpStateBean.getMemberSexStr() + "  " + followUpStateBean.getAgeInteger());
        tv_applyOrderTime.setText("申请时间："+followUpStateBean.getCreateTimeStr());
        tv_applyFollowTime.setText("申请面询时间：" + followUpStateBean.getApplyDateStr());

        tv_face_followup_address.setText(followUpStateBean.getAddress());
        // A fallback literal is passed to the formatter alongside the material text for display.
        tv_material.setText(MyUtil.formatString(followUpStateBean.getMaterial(), "无"));


         // Example: a record opened from the tab with code 2 shows only its feedback times and no
         // bottom buttons. Code 3 shows the final follow-up time with the bottom buttons. Any
         // other code, such as 1 or 7, shows the confirm end date with the bottom buttons.
         if (stateOfCurList == 2) {
            ll_select_time.setVisibility(View.VISIBLE);
            tv_feedback_time.setText(followUpStateBean.getFeedBackTimesStr());
            ll_face_follow_time.setVisibility(View.GONE);
            ll_bottom_btn.setVisibility(View.GONE);
            ll_confrm_date.setVisibility(View.GONE);
        } else {
             if (stateOfCurList == 3) {
                 ll_select_time.setVisibility(View.GONE);
                 tv_final_follow_up_time.setText(followUpStateBean.getConfirmTimesStr());
                 ll_face_follow_time.setVisibility(View.VISIBLE);
                 ll_bottom_btn.setVisibility(View.VISIBLE);
                 ll_confrm_date.setVisibility(View.GONE);
             }else{
                 ll_select_time.setVisibility(View.GONE);
                 tv_confirm_end_date.setText(followUpStateBean.getConfirmTimesStr());
                 ll_face_follow_time.setVisibility(View.GONE);
                 ll_bottom_btn.setVisibility(View.VISIBLE);
                 ll_confrm_date.setVisibility(View.VISIBLE);
             }

         }
    }
}
