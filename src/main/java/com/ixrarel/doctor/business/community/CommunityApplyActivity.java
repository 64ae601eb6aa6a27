/*
 * Collects a cooperation application for the signed-in user's hospital and submits it. The form
 * asks for a leader name, a leader phone and whether the applicant is the leader. onCreate reads
 * the hospital id and name from the stored user info. It reads an optional status entity and a
 * type from the intent, and picks one of three layouts: an editable resubmission form after a
 * failed application (type 2), a read-only submitted view (type 1), or a blank form. Tapping
 * submit opens a confirm dialog, and submitApply then validates the fields and sends the request.
 * A successful response switches the screen to the same read-only view that type 1 shows.
 */
package com.ixrarel.doctor.business.community;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.widget.EllipsizingTextView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CommunityStatuEntity;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.yuki.library.timeselector.utils.TextUtil;

@Route(path = "/doctor/community/apply")
public class CommunityApplyActivity extends BaseTitlebarActivity implements View.OnClickListener {

    EditText mEtLeaderName;
    EditText mEtLeaderPhone;

    TextView tvFirstTitle;
    TextView tvSecondTitle;

    RadioButton mRbYes;
    RadioButton mRbNo;
    RadioGroup rgLeader;

    TextView mTvSubmit;
    TextView mTvHasSubmitTitle;
    TextView mTvIsLeader;
    TextView mTvSubmit_Desc;
    TextView mTvReason;
    EllipsizingTextView mTvName;
    LinearLayout mLlContainer;
    /**
     * Sent as the leader flag: 1 when the yes button is checked, 0 otherwise. The radio group
     * listener and the failed-mode prefill change it, so it starts at 0.
     */
    private int mIsLeader;
    /**
     * Status entity from the "data" extra; it may be null, in which case neither prefill branch
     * runs and both link clicks do nothing.
     */
    private CommunityStatuEntity entity;
    /**
     * Layout selector from the "type" extra, default 0: 2 means resubmit after failure, 1 means
     * already submitted, any other value leaves the blank form.
     */
    private int mType;
    /**
     * Stays 0, and the name stays "", when user info has no hospital with a non-empty name; these
     * values are still sent on submit.
     */
    private int mHospitalId;
    private String mHospitalName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commuity_apply_layout);
        initView();
        mNavigationBar.setTitle("机构合作申请");
        Intent intent=getIntent();
        entity=intent.getParcelableExtra("data");
        mType=intent.getIntExtra("type",0);
        DoctorEntity userInfo=DoctorInfoConfig.instance().getUserInfo();
        // Every link in the chain must be non-null and the name non-empty before the hospital
        // label and the two hospital fields are filled.
        if (userInfo!=null&&userInfo.getHospitalDto()!=null&&userInfo.getHospitalDto().getName()!=null&&!TextUtils.isEmpty(userInfo.getHospitalDto().getName())){
            mTvName.setText(userInfo.getHospitalDto().getName());
            mHospitalId=userInfo.getHospitalDto().getId();
            mHospitalName=userInfo.getHospitalDto().getName();
        }
        SpannableString str=new SpannableString("基层机构申请的好处?");
        // The span end of 10 equals the string's length, so the whole title is underlined; if the
        // text changes, the index must change too, or setSpan throws for an end past the text.
        str.setSpan(new UnderlineSpan(),0, 10, 0);
        tvFirstTitle.setText(str);
        SpannableString str1=new SpannableString("三级医院申请的好处?");
        str1.setSpan(new UnderlineSpan(),0, 10, 0);
        tvSecondTitle.setText(str1);
        // Failed-application branch: fields are prefilled but left editable, the radio group
        // replaces the read-only leader label, and the rejection reason container is shown.
        if (entity!=null&&mType==2){
            mEtLeaderName.setText(entity.getHeadName());
            mEtLeaderPhone.setText(entity.getHeadPhone());
            mTvIsLeader.setVisibility(View.GONE);
            rgLeader.setVisibility(View.VISIBLE);
            mTvSubmit.setText("重新提交");
            // isSelf 0 checks "no"; any other value checks "yes". mIsLeader is set by hand here
            // because the group listener is only attached further down, so these setChecked calls
            // never reach it.
            if (entity.getIsSelf()==0){
                mRbNo.setChecked(true);
                mRbYes.setChecked(false);
            }else{
                mRbNo.setChecked(false);
                mRbYes.setChecked(true);
                mIsLeader=1;
            }
            mEtLeaderName.setEnabled(true);
            mEtLeaderPhone.setEnabled(true);
            mTvHasSubmitTitle.setVisibility(View.VISIBLE);
            mTvHasSubmitTitle.setText("合作申请失败!");
            mTvHasSubmitTitle.setTextColor(Color.parseColor("#FB6767"));
            mTvSubmit.setVisibility(View.VISIBLE);
            mTvSubmit_Desc.setText("提交后我们会尽快与负责人取得联系");
            mLlContainer.setVisibility(View.VISIBLE);
            mTvReason.setText(entity.getReason());

        }else if (entity!=null&&mType==1){
            mEtLeaderName.setText(entity.getHeadName());
            mEtLeaderPhone.setText(entity.getHeadPhone());
            mTvIsLeader.setVisibility(View.VISIBLE);
            rgLeader.setVisibility(View.GONE);
            if (entity.getIsSelf()==0){
                mTvIsLeader.setText("否");
            }else{
                mTvIsLeader.setText("是");
            }
            mEtLeaderPhone.setEnabled(false);
            mEtLeaderName.setEnabled(false);
            mTvHasSubmitTitle.setVisibility(View.VISIBLE);
            mTvSubmit.setVisibility(View.GONE);
            mTvSubmit_Desc.setText("我们会尽快与负责人取得联系~");
        }
        // Attached after the prefill, so only user taps update the flag; a checked id matching
        // neither button leaves mIsLeader unchanged.
        rgLeader.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==mRbYes.getId()){
                    mIsLeader=1;
                }else if(checkedId==mRbNo.getId()){
                    mIsLeader=0;
                }

            }
        });
    }

    /**
     * Must run before any field is used in onCreate; the two title views and the submit view get
     * this activity as their click listener.
     */
    private void initView() {
        mTvName =  findViewById(R.id.tv_name);

        mEtLeaderName =  findViewById(R.id.et_leader_name);

        tvFirstTitle =  findViewById(R.id.tv_first_url);
        tvSecondTitle =  findViewById(R.id.tv_second_title);

        mRbYes =  findViewById(R.id.rb_yes);
        mRbNo =  findViewById(R.id.rb_no);
        rgLeader = findViewById(R.id.rg_leader);
        mTvSubmit =  findViewById(R.id.tv_submit);
        mTvHasSubmitTitle =  findViewById(R.id.tv_has_submit_title);
        mTvIsLeader =  findViewById(R.id.tv_is_leader);
        mTvSubmit_Desc =  findViewById(R.id.tv_submit_desc);
        mTvReason =  findViewById(R.id.tv_reason);
        mLlContainer =  findViewById(R.id.ll_container);

        findViewById(R.id.tv_first_url).setOnClickListener(this);
        findViewById(R.id.tv_second_title).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    /**
     * Checks run in order and stop at the first failure. The name may not be empty and may have at
     * most 6 characters after trimming. The phone may not be empty and needs at least 11 trimmed
     * characters, so "1380013800" (10) is refused. The untrimmed texts are the ones sent, and the
     * hospital id goes as a string, e.g. "0" when none was found.
     */
    private void submitApply(){
        if (TextUtils.isEmpty(mEtLeaderName.getText().toString())){
            ToastUtil.showMessage("请输入负责人姓名");
            return;
        }
        if (mEtLeaderName.getText().toString().trim().length()>6){
            ToastUtil.showMessage("负责人姓名不能超过6个字");
            return;
        }
        if (TextUtil.isEmpty(mEtLeaderPhone.getText().toString())){
            ToastUtil.showMessage("请输入负责人联系电话");
            return;
        }
        if (mEtLeaderPhone.getText().toString().trim().length()<11){
            ToastUtil.showMessage("请输入正确联系方式");
            return;
        }
        Handler_Http.enqueue(NetAdapter.COMMUNITY.submitCommunityApply(""+mHospitalId,mHospitalName,mEtLeaderName.getText().toString(),mEtLeaderPhone.getText().toString(),mIsLeader), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                // On success the screen switches to the read-only submitted view, showing the
                // current mIsLeader as the fixed answer; on failure only the server's message is
                // toasted and the form stays editable.
                if (response.isSuccess()){
                    mTvHasSubmitTitle.setVisibility(View.VISIBLE);
                    mTvHasSubmitTitle.setText("已提交，请耐心等待");
                    mEtLeaderName.setEnabled(false);
                    mEtLeaderPhone.setEnabled(false);
                    mTvIsLeader.setVisibility(View.VISIBLE);
                    rgLeader.setVisibility(View.GONE);
                    mTvSubmit.setVisibility(View.GONE);
                    mTvIsLeader.setText(mIsLeader==1?"是":"否");
                    mTvSubmit_Desc.setText("我们会尽快与负责人取得联系~");
                    mTvHasSubmitTitle.setTextColor(Color.parseColor("#06B8A4"));
                }else{
                    ToastUtil.showMessage(response.getInfo());
                }

            }
        });
    }
    @Override
    public void onClick(View view) {
        // Built for every click, though only the two link cases start it, each with a title and a
        // URL taken from the entity.
        Intent intent = new Intent(this, HomeWebActivity.class);
        switch (view.getId()) {
            case R.id.tv_first_url:
                if (entity==null) break;
                intent.putExtra("title","基层机构申请的好处");
                intent.putExtra("url",entity.getBaseUrl());
                startActivity(intent);
                break;
            case R.id.tv_second_title:
                if (entity==null) break;
                intent.putExtra("title","三级医院申请的好处");
                intent.putExtra("url",entity.getHospitalUrl());
                startActivity(intent);
                break;
            case R.id.tv_submit:
                // submitApply runs only from the confirm button; the cancel action is null, so
                // cancelling just closes the dialog.
                DialogUtil.showChooseDialog(this, "确定提交?", "确定", "取消", view1 -> {
                    submitApply();
                },null);
                break;
        }
    }
}
