/*
 * Shows the details of one network follow-up record whose id comes from the launching intent, and
 * reloads it on every resume and on pull-to-refresh. getDetail stores the fetched bean in
 * followUpDetailBean, and updateDetail fills the header from it. updateDetail then switches
 * sections by stateOfCurList: 2 shows the feedback card, and 3 shows the final-time card and the
 * bottom buttons. The click handlers use the same stored bean to open the patient info screen, the
 * follow-up info editor or member selection. A SAVE_FOLLOW_UP_INFO event closes the screen.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.fui.bean.NetFollowUpDetailBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 网络随访详情
 */
public class NetFollowingUpHandleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_applyOrderTime)
    TextView tv_applyOrderTime;
    @BindView(R.id.tv_applyFollowTime)
    TextView tv_applyFollowTime;

    @BindView(R.id.cardview_part2)
    CardView cardview_part2;
    @BindView(R.id.tv_feedback_time)
    TextView tv_feedback_time;

    @BindView(R.id.cardview_part3)
    CardView cardview_part3;
    @BindView(R.id.tv_final_follow_up_time)
    TextView tv_final_follow_up_time;
    @BindView(R.id.tv_final_follow_up_time_name)
    TextView tv_final_follow_up_time_name;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout ll_bottom_btn;
    @BindView(R.id.tv_start_followed)
    TextView tv_start_followed;
    @BindView(R.id.tv_confim_followed)
    TextView tv_confim_followed;

    /**
     * Holds the last detail that loaded; it stays null until a fetch returns a non-null bean, and
     * it is left unchanged when a later fetch yields null or fails.
     */
    NetFollowUpDetailBean followUpDetailBean;
    /**
     * Read from the "followedUpInfoId" extra in onCreate and sent as the only argument of the
     * detail request.
     */
    String followedUpInfoId;
    /**
     * Read from the "stateOfCurList" extra with a default of 0; updateDetail only changes section
     * visibility for 2 or 3, so any other value leaves the cards and buttons as the layout
     * declares them.
     */
    int stateOfCurList;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_net_following_up_handle;
    }

    @SuppressLint("CheckResult")
    private void getDetail() {
        // Both the success path and the error path stop the refresh spinner, so a pull gesture
        // never leaves it spinning; a null result keeps the previously shown content.
        DoctorApiHelper.INSTANCE.getNetFollowUpDetail(followedUpInfoId)
                .subscribe(followUpDetailBean -> {
                    if (followUpDetailBean!=null){
                        this.followUpDetailBean = followUpDetailBean;
                        updateDetail();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Concatenating with "" turns a throwable without a message into the text
                    // "null" rather than passing null to the toast.
                    ToastUtil.showMessage(""+throwable.getMessage());
                });
    }

    private void updateDetail(){
        GlideUtils.setUserHeadImage(iv_head, followUpDetailBean.getMemberHeadImageUrl());
        // Joins name, sex text and age with two spaces between each, for example name, sex and 35
        // on one line.
        tv_user_name.setText(followUpDetailBean.getMemberName() + "  " + followUpDetailBean.getMemberSexStr() + "  " + followUpDetailBean.getAgeInteger());
        tv_applyOrderTime.setText("申请时间："+followUpDetailBean.getCreateTimeStr());
        tv_applyFollowTime.setText("申请随访时间："+followUpDetailBean.getApplyDateStr());
        // State 2 shows only the feedback card and hides the final-time card and the whole button
        // bar.
        if (stateOfCurList==2){
            cardview_part2.setVisibility(View.VISIBLE);
            tv_feedback_time.setText(followUpDetailBean.getFeedBackTimesStr());
            cardview_part3.setVisibility(View.GONE);
            ll_bottom_btn.setVisibility(View.GONE);
        }else if (stateOfCurList==3){
            cardview_part2.setVisibility(View.GONE);
            cardview_part3.setVisibility(View.VISIBLE);
            ll_bottom_btn.setVisibility(View.VISIBLE);
            // Within state 3 the confirm button is shown only when the session status equals 1,
            // while the start button shows whenever the bar does.
            if (followUpDetailBean.getSessionStatus()==1){
                tv_confim_followed.setVisibility(View.VISIBLE);
            }else {
                tv_confim_followed.setVisibility(View.GONE);
            }
            // With no actual time, the label reads as the planned network follow-up time and shows
            // the confirmed times; otherwise it is labelled the actual time and shows that value.
            if (MyUtil.isEmpty(followUpDetailBean.getActualTime())){
                tv_final_follow_up_time_name.setText("网络随访时间");
                tv_final_follow_up_time.setText(followUpDetailBean.getConfirmTimesStr());
            }else {
                tv_final_follow_up_time_name.setText("实际网络随访时间");
                tv_final_follow_up_time.setText(followUpDetailBean.getActualTime());
            }
        }
    }

    @OnClick({R.id.back,R.id.tv_start_followed,R.id.tv_confim_followed,R.id.tv_user_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_user_info://患者信息
                // Ignores taps that arrive before the first detail has loaded; the member id is
                // passed as a string along with an empty second argument.
                if (followUpDetailBean == null) break;
                Navigate.push(this, PatientInfoFragment.class, null
                                , new Object[]{String.valueOf(followUpDetailBean.getMemberId()), ""});
                break;
            case R.id.tv_confim_followed://填写随访信息（编辑状态）
                Intent intent0 = new Intent(this,NetFollowedUpInfoActivity.class);
                // Uses the id from the loaded bean, not the intent extra, and opens the info
                // screen in edit mode.
                intent0.putExtra("followedUpInfoId", String.valueOf(followUpDetailBean.getId()));
                intent0.putExtra("edit", true);
                startActivity(intent0);
                break;
            case R.id.tv_start_followed://开始随访
                // Repeated taps are dropped when fastClick() reports one; the whole loaded bean
                // travels under the "followUpBean" extra.
                if (fastClick())return;
                Intent i_start = new Intent(this, FollowUpMemberSelectActivity.class);
                i_start.putExtra("followUpBean",followUpDetailBean);
                startActivity(i_start);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be read here, because the first onResume calls getDetail, which needs
        // followedUpInfoId.
        followedUpInfoId = getIntent().getStringExtra("followedUpInfoId");
        stateOfCurList = getIntent().getIntExtra("stateOfCurList",0);

        // The start button gets a theme-coloured fill with corner radius 50 that turns
        // withdraw_green while pressed.
        tv_start_followed.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme),getResources().getColor(R.color.withdraw_green),50));
        // The confirm button gets a 1-wide theme-coloured stroke with radius 50, filled white
        // normally and prescription_dialog_bg while pressed.
        tv_confim_followed.setBackgroundDrawable(DrawableUtils.makeDrawablePressedSelector(DrawableUtils.paintStrokeCornerDrawable(1,getResources().getColor(R.color.theme),50,getResources().getColor(R.color.white)),DrawableUtils.paintStrokeCornerDrawable(1,getResources().getColor(R.color.theme),50,getResources().getColor(R.color.prescription_dialog_bg))));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        getDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not fetch, so this is both the first load and the reload after returning
        // from the editor or member selection.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(FollowUpInfoEvent event) {
        // Only SAVE_FOLLOW_UP_INFO closes the screen; every other event value is ignored.
        if (event==FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO){
            finish();
        }
    }
}
