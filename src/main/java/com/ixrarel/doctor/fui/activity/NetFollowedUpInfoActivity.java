/*
 * Shows one network follow-up record, fetched by id: the patient, request times, doctors and a
 * questionnaire. In edit mode the doctor can also fill in the answers and save them. onCreate
 * reads the record id and the edit flag, shows or hides the save, patient-info and doctor views,
 * then calls getDetail. getDetail stores the response in followUpDetailBean, and updateDetail
 * renders it, creating FQuestionAdapter on first use. confirmSave checks the required answers,
 * turns every question into a JSON array and posts it. On success it broadcasts
 * SAVE_FOLLOW_UP_INFO and closes the screen.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.fui.bean.NetFollowUpDetailBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.ixrarel.doctor.fui.fadater.FQuestionAdapter;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NetFollowedUpInfoActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_applyOrderTime)
    TextView tv_applyOrderTime;

    @BindView(R.id.tv_applyFollowTime)
    TextView tv_applyFollowTime;

    @BindView(R.id.tv_final_follow_up_time)
    TextView tv_final_follow_up_time;

    @BindView(R.id.tv_follow_up_doctor)
    TextView tv_follow_up_doctor;

    @BindView(R.id.recycler_view_question)
    RecyclerView recycler_view_question;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.ll_follow_doctor)
    LinearLayout ll_follow_doctor;  //随访医生

    @BindView(R.id.tv_user_info)
    TextView tv_user_info;

    /**
     * From the "followedUpInfoId" intent extra. It is used both to fetch the detail and to save
     * the answers.
     */
    String followedUpInfoId;

    /**
     * From the "edit" extra, defaulting to false. It is passed to the question adapter and decides
     * which controls onCreate shows.
     */
    boolean edit;

    /**
     * Stays null until a non-null detail arrives; the patient-info tap checks it before using it.
     */
    NetFollowUpDetailBean followUpDetailBean;

    /**
     * Stays null until the detail has a non-empty question list. confirmSave returns without any
     * message while it is null.
     */
    FQuestionAdapter questionAdapter;


    /**
     * Validates in list order and stops at the first failing question, so nothing is sent. A
     * required answer must be non-empty and between 10 and 500 characters inclusive: 9 is
     * rejected, 10 and 500 pass, 501 is rejected. Optional questions are sent without any length
     * check. An empty question list sends nothing.
     */
    @SuppressLint("CheckResult")
    private void confirmSave() {
        if (questionAdapter == null) return;
        List<NetFollowUpDetailBean.Question> questions = questionAdapter.getAllData();
        if (questions.size() > 0) {
            JSONArray questionSon = new JSONArray();
            for (int i = 0; i < questions.size(); i++) {
                NetFollowUpDetailBean.Question questionBean = questions.get(i);
                if (questionBean.getRequired() == 1) {
                    if (MyUtil.isEmpty(questionBean.getValueText())) {
                        ToastUtil.showMessage("还有必填项未填写");
                        return;
                    } else {
                        if (questionBean.getValueText().length() > 500 || (questionBean.getValueText().length() < 10)) {
                            ToastUtil.showMessage("建议最少10字，最多500字");
                            return;
                        }

                    }
                }
                // Each key is written in its own try block, so an exception on one key still lets
                // the remaining keys be added.
                JSONObject item = new JSONObject();
                try {
                    item.put("id", questionBean.getId());
                } catch (Exception e) {
                }
                try {
                    // The server receives the question text under "title", taken from getContent.
                    item.put("title", questionBean.getContent());
                } catch (Exception e) {
                }
                try {
                    item.put("required", questionBean.getRequired());
                } catch (Exception e) {
                }
                try {
                    item.put("value", questionBean.getValueText());
                } catch (Exception e) {
                }
                try {
                    item.put("type", questionBean.getType());
                } catch (Exception e) {
                }
                questionSon.add(item);
            }
            DoctorApiHelper.INSTANCE.confirmSaveFollowUpInfo(followedUpInfoId, questionSon).subscribe(new Consumer<BaseEntity>() {
                @Override
                public void accept(BaseEntity baseEntity) throws Exception {
                    // On success, the event moves the list screen to its followed-up tab.
                    // performClick then goes through onClick to finish this screen.
                    if (baseEntity.isSuccess()) {
                        ToastUtil.showMessage("保存成功");
                        EventBusUtils.post(FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO);
                        back.performClick();
                    } else {

                        // Appending "" turns a null message into the text "null" instead of
                        // passing null.
                        ToastUtil.showMessage(baseEntity.getMessage() + "");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtil.showMessage(throwable.getMessage() + "");
                }
            });
        }
    }

    /**
     * A null response is ignored and the screen keeps its current content. An error only shows a
     * toast.
     */
    @SuppressLint("CheckResult")
    private void getDetail() {
        DoctorApiHelper.INSTANCE.getNetFollowUpDetail(followedUpInfoId).subscribe(new Consumer<NetFollowUpDetailBean>() {
            @Override
            public void accept(NetFollowUpDetailBean netFollowUpDetailBean) {
                if (netFollowUpDetailBean != null) {
                    followUpDetailBean = netFollowUpDetailBean;
                    updateDetail();
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(throwable.getMessage() + "");
            }
        });

    }

    /**
     * Fills the header from the stored detail. The name line joins name, sex and age with two
     * spaces each. Every doctor nickname is followed by two spaces, so a null doctor list gives
     * empty text. A null or empty question list leaves the recycler as it was. Later calls reuse
     * the adapter and replace its rows.
     */
    private void updateDetail() {
        if (followUpDetailBean == null) return;
        GlideUtils.setUserHeadImage(iv_head, followUpDetailBean.getMemberHeadImageUrl());
        tv_user_name.setText(String.format("%s  %s  %s", followUpDetailBean.getMemberName(), followUpDetailBean.getMemberSexStr(), followUpDetailBean.getAgeInteger()));
        tv_applyOrderTime.setText(String.format("申请时间：%s", followUpDetailBean.getCreateTimeStr()));
        tv_applyFollowTime.setText(String.format("申请随访时间：%s", followUpDetailBean.getApplyDateStr()));
        tv_final_follow_up_time.setText(followUpDetailBean.getActualTime());
        StringBuilder stringBuilder = new StringBuilder();
        if (followUpDetailBean.getDoctorList() != null) {
            for (NetFollowUpDetailBean.Doctor doctor : followUpDetailBean.getDoctorList()) {
                stringBuilder.append(doctor.getNickName());
                stringBuilder.append("  ");
            }
        }
        tv_follow_up_doctor.setText(stringBuilder.toString());//随访医生


        if (followUpDetailBean.getQuestionsList() != null && followUpDetailBean.getQuestionsList().size() > 0) {
            if (questionAdapter == null) {
                // The edit flag is fixed when the adapter is created and is not reapplied on later
                // refreshes.
                questionAdapter = new FQuestionAdapter(this, followUpDetailBean.getQuestionsList(), edit);
                recycler_view_question.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recycler_view_question.setAdapter(questionAdapter);
            } else {
                questionAdapter.clear();
                questionAdapter.addAll(followUpDetailBean.getQuestionsList());
            }
        }
    }


    @Override
    protected int ContentViewId() {
        return R.layout.activity_net_followed_up_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        followedUpInfoId = getIntent().getStringExtra("followedUpInfoId");
        edit = getIntent().getBooleanExtra("edit", false);
        // Edit mode shows the save button and the patient-info link and hides the doctor row. View
        // mode does the reverse, but makes the link INVISIBLE so its space stays in the layout.
        if (edit) {
            tv_save.setVisibility(View.VISIBLE);
            tv_user_info.setVisibility(View.VISIBLE);
            ll_follow_doctor.setVisibility(View.GONE);
            // Builds a rounded selector: theme color normally, withdraw_green while pressed,
            // corner value 50.
            tv_save.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme), getResources().getColor(R.color.withdraw_green), 50));

        } else {
            ll_follow_doctor.setVisibility(View.VISIBLE);
            tv_save.setVisibility(View.GONE);
            tv_user_info.setVisibility(View.INVISIBLE);
        }
        // Called after the views are configured, since updateDetail relies on them.
        getDetail();
    }


    @OnClick({R.id.back, R.id.tv_save, R.id.tv_user_info})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_user_info:
                // Ignored until the detail has loaded, because the member id comes from it.
                if (followUpDetailBean == null) return;
                // Opens the patient page with the member id as a string and an empty second
                // argument.
                Navigate.push(this, PatientInfoFragment.class, null, new Object[]{String.valueOf(followUpDetailBean.getMemberId()), ""});
                break;
            case R.id.tv_save:
                // Returns early when fastClick() reports a repeated tap, so one tap does not start
                // two saves.
                if (fastClick()) return;
                confirmSave();
                break;

        }
    }


}
