/*
 * Shows a doctor's profile and, depending on intent extras, lets the viewer either answer a join
 * application or remove the doctor from a workshop. onCreate reads the extras, decides which
 * controls and title-bar action to show, and calls getDoctorDetail. The load's callback replaces
 * doctorBean and fills the text views. doctorBean is shared state that the chat button and the
 * delete dialogs read. An accepted application answer (modifyState) and a successful delete both
 * end the screen with RESULT_OK so the caller can react.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.MessageBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

@Route(path = "/doctor/studio_doctor_info")
public class DoctorInfoActivity extends BaseTitlebarActivity implements View.OnClickListener {
    private boolean mCanOperator;
    DoctorEntity doctorBean;
    CircleImageView image;
    TextView name;
    TextView post;
    TextView account;
    TextView hospital;
    TextView goodAt;
    TextView personIntro;
    TextView paper;
    View chat;
    View message_layout;
    /**
     * Application id from the "applyId" extra. -1 means the screen was not opened for an
     * application, and onCreate then switches to workshop mode.
     */
    private int applyId;
    View audit;
    TextView tvStatus;
    TextView tvRefuse;
    TextView tvAgree;
    /**
     * Workshop the doctor belongs to. It is read only in workshop mode and sent with the delete
     * request, and is -1 when the extra is absent.
     */
    int workshopId;

    @SuppressLint("CheckResult")
    private void getDoctorDetail(long id) {
        // The progress dialog opened here is closed in both the success and the error callback.
        ProgressDialogUtil.showProgressDialog(DoctorInfoActivity.this);
        DoctorApiHelper.INSTANCE.getDoctorDetail(id + "").subscribe(doctorBean -> {
            ProgressDialogUtil.closeProgressDialog();
            // The loaded entity replaces any doctorBean passed in the intent, so later chat and
            // delete taps use the server copy.
            this.doctorBean = doctorBean;
            GlideUtils.setDoctorHeadImage(image, DoctorInfoActivity.this.doctorBean.getHeadImageUrl());
            name.setText(this.doctorBean.getNickName());
            post.setText(this.doctorBean.getPositionName());
            account.setText(this.doctorBean.getDepartmentName());
            hospital.setText(this.doctorBean.getHospitalDto().getName());
            // Remark, introduction and article each fall back to the doctor_info_empty text when
            // blank, so an empty field shows a placeholder instead of nothing.
            goodAt.setText(CustomTextUtils.isBlank(this.doctorBean.getRemark())?this.getString(R.string.doctor_info_empty): doctorBean.getRemark());
            personIntro.setText(CustomTextUtils.isBlank(this.doctorBean.getIntroduce())?this.getString(R.string.doctor_info_empty): doctorBean.getIntroduce());
            paper.setText(CustomTextUtils.isBlank(this.doctorBean.getContentArticle())?this.getString(R.string.doctor_info_empty): doctorBean.getContentArticle());
        }, error -> {
            ProgressDialogUtil.closeProgressDialog();
            // On failure the views keep their previous content and doctorBean is left as it was.
            showToast(error.getMessage());
        });
    }

    private void initView() {
        image = (CircleImageView) findViewById(R.id.image);
        name = (TextView) findViewById(R.id.name);
        post = (TextView) findViewById(R.id.post);
        account = (TextView) findViewById(R.id.account);
        hospital = (TextView) findViewById(R.id.hospital);
        goodAt = (TextView) findViewById(R.id.good_at);
        personIntro = (TextView) findViewById(R.id.persion_intro);
        paper = (TextView) findViewById(R.id.paper);
        chat = findViewById(R.id.chat);

        message_layout = findViewById(R.id.message_layout);
        audit = findViewById(R.id.audit);
        tvStatus = findViewById(R.id.state);
        tvRefuse = findViewById(R.id.refuse);
        tvAgree = findViewById(R.id.apply_agree);

        findViewById(R.id.received).setOnClickListener(this);
        findViewById(R.id.chat).setOnClickListener(this);
        findViewById(R.id.apply_agree).setOnClickListener(this);
        findViewById(R.id.refuse).setOnClickListener(this);
    }

    /**
     * Sends the answer for applyId; onClick passes 1 for agree and 0 for refuse. On success the
     * screen closes with RESULT_OK, otherwise the server's info text is shown and the screen stays
     * open.
     */
    private void modifyState(int state) {
        Handler_Http.enqueue(NetAdapter.STUDIO.modifyState(applyId, state), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(response.getInfo());
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_agree:
                // modifyState runs from the dialog's listener, not directly on the tap.
                DialogUtil.showChooseDialog(DoctorInfoActivity.this, getString(R.string.setting_message_agree_hint), v1 -> modifyState(1));
                break;
            case R.id.refuse:
                DialogUtil.showChooseDialog(DoctorInfoActivity.this, getString(R.string.setting_message_refuse_hint), v1 -> modifyState(0));
                break;
            case R.id.chat:
                // Chat needs the chat user id and nickname from doctorBean, so a tap before any
                // doctor data exists does nothing.
                if (doctorBean != null)
                    RongForwordHelper.toChat(mContext, doctorBean.getRyUserId(), doctorBean.getNickName());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_info);
        initView();
        long doctorId;
        // There are two entry modes: a parcelable "doctor" entity, or, when that is absent, only
        // an int "doctorId" extra that defaults to -1.
        doctorBean = getIntent().getParcelableExtra("doctor");
        setTitle("基本信息");
        applyId = getIntent().getIntExtra("applyId", -1);
        mCanOperator = getIntent().getBooleanExtra("canOperator", true);
        if (doctorBean != null) {
            MessageBean messageBean = getIntent().getParcelableExtra("bean");
            if (messageBean != null)
                Log.e("messageBean", doctorBean.getId() + "  " + DoctorInfoConfig.instance().getUserInfo().getId());
            doctorId = doctorBean.getId();
            getDoctorDetail(doctorId);
            // Ids are compared as strings, so current user 42 viewing doctor 42 compares "42" with
            // "42" and hides chat on the viewer's own profile.
            if (TextUtils.equals(DoctorInfoConfig.instance().getUserInfo().getId() + "", doctorBean.getId() + ""))
                chat.setVisibility(View.GONE);
            else
                chat.setVisibility(View.VISIBLE);
        } else {
            doctorId = getIntent().getIntExtra("doctorId",-1);
            if (TextUtils.equals(DoctorInfoConfig.instance().getUserInfo().getId() + "", doctorId + ""))
                chat.setVisibility(View.GONE);
            else
                chat.setVisibility(View.VISIBLE);
        }

        // Application mode. The audit controls appear only when the entity was passed, and the
        // status comes from the "bean" message extra.
        if (applyId != -1) {
            if (doctorBean == null) {
                audit.setVisibility(View.GONE);
                message_layout.setVisibility(View.GONE);
            } else {
                audit.setVisibility(View.VISIBLE);
                message_layout.setVisibility(View.VISIBLE);
                MessageBean messageBean = getIntent().getParcelableExtra("bean");
                if (messageBean != null) {
                    // applyFlag 0 shows a red refused label and 1 shows an agreed label in
                    // app2_main, each hiding the buttons. 2 or 3 show the agree and refuse buttons
                    // instead. Any other flag, or a missing bean, keeps the layout's default
                    // visibility.
                    if (messageBean.getApplyFlag() == 0) {
                        tvStatus.setTextColor(getResources().getColor(R.color.red));
                        tvStatus.setText("已拒绝");
                        tvStatus.setVisibility(View.VISIBLE);
                        tvAgree.setVisibility(View.GONE);
                        tvRefuse.setVisibility(View.GONE);
                    } else if (messageBean.getApplyFlag() == 1) {
                        tvStatus.setTextColor(getResources().getColor(R.color.app2_main));
                        tvStatus.setText("已同意");
                        tvStatus.setVisibility(View.VISIBLE);
                        tvAgree.setVisibility(View.GONE);
                        tvRefuse.setVisibility(View.GONE);
                    } else if (messageBean.getApplyFlag()==2||messageBean.getApplyFlag()==3){
                        tvStatus.setVisibility(View.GONE);
                        tvRefuse.setVisibility(View.VISIBLE);
                        tvAgree.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Workshop mode. The audit controls are hidden, and the right title-bar action depends
            // on the isDelete and isOwner extras.
            workshopId = getIntent().getIntExtra("workshopId", -1);
            audit.setVisibility(View.GONE);
            boolean isOwner = getIntent().getBooleanExtra("isOwner",false);
            int isDelete = getIntent().getIntExtra("isDelete", 0);
            Log.e("workshopId","workshopId  "+workshopId);
            // isDelete == 1 offers removal of another doctor. On the viewer's own profile the
            // right text is cleared and hidden, and execution falls through to the isOwner check.
            if (isDelete == 1) {
                if (TextUtils.equals(doctorId+"",DoctorInfoConfig.instance().getUserInfo().getId()+"")){
                    mNavigationBar.setRightText("");
                    mNavigationBar.getRightText().setVisibility(View.GONE);
                } else {
                mNavigationBar.setRightText("删除");
                mNavigationBar.setRightTextColor(R.color.color_fb6767);
                mNavigationBar.setRightButtonOnClickListener(v -> {
                    // The confirm text needs the nickname, so a tap before any doctor data exists
                    // is ignored.
                    if (doctorBean == null) return;
                    DialogUtil.showChooseDialog(DoctorInfoActivity.this.getActivity(), getString(R.string.doctor_info_delete_dialog, doctorBean.getNickName()), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProgressDialogUtil.showProgressDialog(DoctorInfoActivity.this.getActivity());
                            // Removes doctorBean's id from workshopId. Success closes with
                            // RESULT_OK, and failure shows the server's info text.
                            Handler_Http.enqueue(NetAdapter.STUDIO.deleteDoctor(doctorBean.getId(), workshopId), new ResponseCallback() {
                                @Override
                                public void onResponse(HttpResponse response) {
                                    super.onResponse(response);
                                    ProgressDialogUtil.closeProgressDialog();
                                    if (response.isSuccess()) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }else {
                                        showToast(response.getInfo());
                                    }
                                }
                            });
                        }
                    });
                });
                // This branch returns early and skips the load at the end of onCreate, so it loads
                // here when no entity came with the intent.
                if (doctorBean == null) getDoctorDetail(doctorId);
                return;
                }
            }
           // isOwner gives the same delete action as the isDelete branch, again hidden when
           // doctorId is the current user's id.
           if (isOwner){
               if (TextUtils.equals(doctorId+"",DoctorInfoConfig.instance().getUserInfo().getId()+"")){
                   mNavigationBar.setRightText("");
                   mNavigationBar.getRightText().setVisibility(View.GONE);
               } else {
               mNavigationBar.setRightText("删除");
               mNavigationBar.setRightTextColor(R.color.color_fb6767);
               mNavigationBar.setRightButtonOnClickListener(v -> {
                   DialogUtil.showChooseDialog(DoctorInfoActivity.this.getActivity(), getString(R.string.doctor_info_delete_dialog, doctorBean.getNickName()), new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           ProgressDialogUtil.showProgressDialog(DoctorInfoActivity.this.getActivity());
                           Handler_Http.enqueue(NetAdapter.STUDIO.deleteDoctor(doctorBean.getId(), workshopId), new ResponseCallback() {
                               @Override
                               public void onResponse(HttpResponse response) {
                                   super.onResponse(response);
                                   ProgressDialogUtil.closeProgressDialog();
                                   if (response.isSuccess()) {
                                       setResult(RESULT_OK);
                                       finish();
                                   }else {
                                       showToast(response.getInfo());
                                   }
                               }
                           });
                       }
                   });
               });
           }
            }
        }
        // Loads the profile by doctorId in every path that reaches here. When no entity was
        // passed, this is the only load and uses the "doctorId" extra.
        getDoctorDetail(doctorId);

    }
}
