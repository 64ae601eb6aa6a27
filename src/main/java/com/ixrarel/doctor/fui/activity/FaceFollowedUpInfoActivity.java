/*
 * Shows one follow-up request in read-only form from a FollowUpStateBean passed as the
 * "followUpBean" parcelable extra. The screen lists the member's photo, name, sex and age, the
 * request and confirmation times, the address and the material. All views are filled once in
 * onCreate, with no refresh. The back view closes the screen and the user info view opens
 * PatientInfoFragment for the same member.
 */
package com.ixrarel.doctor.fui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.glide.GlideUtils;
import com.norravex.uitls.MyUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.yuki.library.timeselector.utils.TextUtil;

public class FaceFollowedUpInfoActivity extends BaseActivity {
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
    @BindView(R.id.tv_final_follow_up_time)
    TextView tv_final_follow_up_time;
    @BindView(R.id.tv_face_followup_address)
    TextView tv_face_followup_address;
    @BindView(R.id.tv_material)
    TextView tv_material;
    @BindView(R.id.tv_confirm_end_date)
    TextView tv_confirm_end_date;
    FollowUpStateBean followUpStateBean;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_face_followed_up_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is required, because every line after this reads the bean without a null
        // check.
        followUpStateBean = getIntent().getParcelableExtra("followUpBean");
        // The coupon view is shown only when the bean has non-empty material.
        tv_coupon.setVisibility(TextUtil.isEmpty(followUpStateBean.getMaterial()) ? View.GONE:View.VISIBLE);
        GlideUtils.setUserHeadImage(iv_head, followUpStateBean.getMemberHeadImageUrl());
        // Name, sex text and age are joined with two spaces between each pair.
        tv_user_name.setText(followUpStateBean.getMemberName() + "  " + followUpStateBean.getMemberSexStr() + "  " + followUpStateBean.getAgeInteger());
        tv_applyOrderTime.setText("申请时间：" + followUpStateBean.getCreateTimeStr());
        tv_applyFollowTime.setText("申请面询时间：" + followUpStateBean.getApplyDateStr());
        tv_face_followup_address.setText(followUpStateBean.getAddress());
        tv_material.setText(MyUtil.formatString(followUpStateBean.getMaterial(), "无"));
        tv_final_follow_up_time.setText(followUpStateBean.getConfirmTimesStr());
        tv_confirm_end_date.setText(followUpStateBean.getLastUpdateTimeStr());
    }

    @OnClick({cn.bertsir.zbar.R.id.back, R.id.tv_user_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case cn.bertsir.zbar.R.id.back:
                finish();
                break;
            case R.id.tv_user_info:
                // The member id is passed as text through String.valueOf, with null and an empty
                // string for the other arguments.
                Navigate.push(this, PatientInfoFragment.class, null,
                        String.valueOf(followUpStateBean.getMemberId()), "");
                break;

        }
    }
}
