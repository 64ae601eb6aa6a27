/*
 * Builds and submits a remote-monitoring prescription for one patient. onCreate binds the views
 * and calls initData, which reads the ids from the launching Intent, limits the day and count
 * fields to integers, registers the required fields, and fetches the header data through getData,
 * which feeds setData. Tapping the next button runs onClick, which checks the required fields and
 * their lengths, packs the input into a single DetailListWayBean and submits it through getData2.
 * When the server returns status "200", showPop lets the doctor continue or end; this sets the
 * static ChatActivity.SHOPOP flag and either finishes the screen or reopens the prescription
 * chooser. The Intent ids are stored in fields and shared by the title click, the submit call and
 * the popup.
 */
package com.ixrarel.doctor.business.prescription;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.DoctorAndManBean;
import com.ixrarel.doctor.bean.DetailListWayBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.ChatActivity;
import com.ixrarel.doctor.business.prescription.adpter.WestBeanAdpter;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.EditTextUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.PrescriptionChoseUtils;
import com.ixrarel.doctor.utils.lx.view.bean.EmptyIfBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程监测处方
 */
public class MonitoringPrescriptionDetailsActivity extends BaseActivity {

    WestBeanAdpter westBeanAdpter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ks_name)
    TextView tvKsName;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.ed_txt)
    EditText edTxt;
    @BindView(R.id.tv_star3)
    TextView tvStar3;
    @BindView(R.id.ed_device)
    EditText edDevice;
    @BindView(R.id.tv_star4)
    TextView tvStar4;
    @BindView(R.id.ed_day_num)
    EditText edDayNum;
    @BindView(R.id.tv_jian_day)
    TextView tvJianDay;
    @BindView(R.id.rv_use_num)
    RelativeLayout rvUseNum;
    @BindView(R.id.tv_star5)
    TextView tvStar5;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_c_day)
    TextView tvCDay;
    @BindView(R.id.rv_num)
    RelativeLayout rvNum;
    @BindView(R.id.ed_talk)
    EditText edTalk;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_man_name)
    TextView tvManName;
    @BindView(R.id.tv_man_sex)
    TextView tvManSex;
    @BindView(R.id.tv_man_age)
    TextView tvManAge;
    /**
     * Ids copied from Intent extras in initData; they stay null when the launching Intent lacks
     * them and are read later by the title listener, getData2 and showPop.
     */
    String doctorId;
    String memberId;
    String companyId;
    String orderId;
    String prescriptionRequestId;
    String type;
    String prescriptionType;

    /**
     * Reused for every submit: onClick clears it and adds one bean, so it never holds more than
     * one detail entry.
     */
    List<DetailListWayBean> detailListWayBeanList = new ArrayList<>();

    /**
     * Loads the doctor and member header; the response is turned back into JSON and parsed as
     * DoctorAndManBean so the typed getters in setData can read it.
     */
    public void getData(String doctorId, String memberId) {
        DoctorApiHelper.INSTANCE.getDoctorBaseInfo(doctorId, memberId).subscribe(baseEntity -> {
                    if (baseEntity.isSuccess()) {
                        Log.e("数据", new Gson().toJson(baseEntity));
                        DoctorAndManBean bean = new Gson().fromJson( new Gson().toJson(baseEntity),DoctorAndManBean.class);
                        setData(bean);

                    } else {
                        Log.e("数据错误", new Gson().toJson(baseEntity));
                    }
                }, throwable -> {
                    // Appending "" turns a null throwable message into the text "null", so the
                    // toast never receives null.
                    ToastUtil.showMessage(throwable.getMessage() + "");
                }
        );

    }

    @SuppressLint("CheckResult")
    public void getData2(String doctorId, String memberId, String orderId, String prescriptionRequestId, String companyId, String demo, String diagnosis, String remark, String type, Object detailList) {
        DoctorApiHelper.INSTANCE.getCreatePrescription(null, doctorId, memberId, orderId, prescriptionRequestId, companyId, demo, diagnosis, remark, type, detailList).subscribe(baseEntity -> {
                    if (baseEntity.isSuccess()) {
                        LogUtil.e("数据", new Gson().toJson(baseEntity));
                        DoctorAndManBean bean = new Gson().fromJson( new Gson().toJson(baseEntity),DoctorAndManBean.class);
                        // Success alone is not enough: only a statusCode of "200" in the parsed
                        // body opens the follow-up popup, and any other code shows the server
                        // message instead.
                        if (bean.getStatusCode().equals("200")){
                            showPop();
                        }

                        if (!bean.getStatusCode().equals("200")){
                            ToastUtil.showMessage(baseEntity.getMessage() + "");
                        }
                    } else {
                        Log.e("数据错误", new Gson().toJson(baseEntity));
                    }
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage() + "");
                }
        );

    }


    /**
     * Pairs each required input with its prompt; filled once in initData and handed to
     * EditTextUtils.getEmptyIf on each submit.
     */
    List<EmptyIfBean> emptyIfBeanList = new ArrayList<>();

    @Override
    protected int ContentViewId() {
        return R.layout.activity_monitoring_prescription_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // ADJUST_PAN moves the window so the focused input stays visible above the soft keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initData();
        Log.e("远程监测处方界面", "远程监测处方界面");
    }

    protected void initData() {
        EditTextUtils.setOnlyInt(edDayNum);
        EditTextUtils.setOnlyInt(edNum);
        tvTitle.setText("远程监测处方");
        tvTitleRight.setVisibility(View.GONE);
        // The listener reads the id fields when clicked, not when it is registered, so assigning
        // them below this line still gives the chooser the Intent values.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrescriptionChoseUtils.getInstance().showPop3(MonitoringPrescriptionDetailsActivity.this,companyId,doctorId,memberId,orderId,prescriptionType,prescriptionRequestId);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        doctorId = getIntent().getStringExtra("doctorId");
        memberId = getIntent().getStringExtra("memberId");
        companyId = getIntent().getStringExtra("companyId");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        prescriptionType = getIntent().getStringExtra("prescriptionType");

        // prescriptionRequestId is set only when the extra is non-empty and otherwise stays null;
        // showPop uses this to decide between finishing and reopening the chooser.
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("prescriptionRequestId"))) {
            prescriptionRequestId = getIntent().getStringExtra("prescriptionRequestId");
        }
        Log.e("数据参数", doctorId + "  " + memberId);

        // The remark field edTalk is not registered here, so it may be left empty.
        emptyIfBeanList.add(new EmptyIfBean(edTxt, "请输入临床诊断"));
        emptyIfBeanList.add(new EmptyIfBean(edDevice, "请填写监测设备相关信息，100字以内"));
        emptyIfBeanList.add(new EmptyIfBean(edDayNum, "请输入天数"));
        emptyIfBeanList.add(new EmptyIfBean(edNum, "请输入次数"));
        getData(doctorId, memberId);
    }

    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Submission goes ahead only when getEmptyIf returns true; the length checks below
                // then run in order, and the first one that fails stops the submit.
                if (EditTextUtils.getEmptyIf(emptyIfBeanList)) {

                    if (edTxt.getText().toString().length() > 500) {
                        ToastUtil.showMessage("临床诊断信息不能大于500字");
                        return;
                    }
                    // Limits are 500 characters for diagnosis, 100 for device and 200 for remark;
                    // for example, 101 device characters triggers the toast and nothing is sent.
                    if (edDevice.length() > 100) {
                        ToastUtil.showMessage("设备信息不能大于100字");
                        return;
                    }
                    if (edTalk.length() > 200) {
                        ToastUtil.showMessage("补充说明不能大于200字");
                        return;
                    }
                    // Holds device text, day count, times count and remark, with the fixed unit
                    // strings "次" and "天"; every other slot is null.
                    DetailListWayBean bean = new DetailListWayBean(null, edDevice.getText().toString(), null, null, "次",
                            null, edDayNum.getText().toString(), edNum.getText().toString(), "天", null, null,
                            edTalk.getText().toString());
                    detailListWayBeanList.clear();
                    detailListWayBeanList.add(bean);


                    // The diagnosis text goes as its own argument, while the remark travels only
                    // inside the detail bean.
                    getData2(doctorId, memberId, orderId, prescriptionRequestId, companyId, null, edTxt.getText().toString(), null, type, detailListWayBeanList);

                }
                break;
            default:
                break;
        }
    }

    /**
     * A sex code of 1 shows male, and any other value shows female; the age text comes from
     * MyUtil.getAge applied to the member's age value.
     */
    public void setData(DoctorAndManBean bean) {
        DoctorAndManBean.ObjectBean object = bean.getObject();
        tvName.setText(object.getHospitalName() + "远程监测处方");
        tvKsName.setText("科室：" + object.getDepartmentName());
        tvManName.setText("姓名：" + object.getMemberDto().getName());
        if (object.getMemberDto().getSex() == 1) {
            tvManSex.setText("性别：男");
        } else {
            tvManSex.setText("性别：女");
        }
        tvManAge.setText("年龄：" + MyUtil.getAge(object.getMemberDto().getAge()));
    }

    /**
     * Shown only after a "200" submit; both buttons dismiss the popup before finishing the screen
     * or opening the chooser.
     */
    public void showPop() {
        PopupWindow popupWindow = PopWindowUtils.showCENTERNotDismiss(this, R.layout.pop_two_button);
        TextView tv_txt = popupWindow.getContentView().findViewById(R.id.tv_txt);
        tv_txt.setText("处方推送成功！是否继续为该患者开具处方？");
        TextView tvOk = popupWindow.getContentView().findViewById(R.id.tv_ok);
        TextView tvNo = popupWindow.getContentView().findViewById(R.id.tv_no);
        tvOk.setText("继续");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no request id, Continue sets SHOPOP true and closes the screen; with one,
                // it stays on this screen and reopens the chooser with the same ids.
                if (EmptyUtils.isEmpty(prescriptionRequestId)) {
                    ChatActivity.SHOPOP = true;
                    popupWindow.dismiss();
                    finish();
                } else {
                    popupWindow.dismiss();
                    PrescriptionChoseUtils.getInstance().showPop3(MonitoringPrescriptionDetailsActivity.this,companyId,doctorId,memberId,orderId,prescriptionType,prescriptionRequestId);
                }
            }
        });
        tvNo.setText("结束");
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // End sets SHOPOP false before finishing, so Continue and End leave opposite
                // values in the shared static flag.
                ChatActivity.SHOPOP = false;
                popupWindow.dismiss();
                finish();
            }
        });
    }

}
