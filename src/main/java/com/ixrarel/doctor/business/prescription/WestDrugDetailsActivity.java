/*
 * Screen where a doctor writes a Western or patent Chinese medicine prescription (type "2" or "3")
 * for one patient and submits it. On create it clears the shared "WestBean" file store, reads the
 * ids from the intent and loads the hospital, department and patient details into the header.
 * onResume fills the drug list from that store; if the store is empty, it uses the "Data" intent
 * extra and copies it into the store. The next button checks the diagnosis field, turns each
 * stored drug into a DetailListWayBean and submits the prescription through getData2. A successful
 * submit either finishes or asks whether to keep prescribing. onDestroy clears the store again.
 */
package com.ixrarel.doctor.business.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.ixrarel.doctor.bean.DetailsTwoBean;
import com.ixrarel.doctor.bean.WestBean;
import com.ixrarel.doctor.bean.WestObjectBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.ChatActivity;
import com.ixrarel.doctor.business.prescription.adpter.WestBeanAdpter;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.EditTextUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.FileUtilsLx;
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.ixrarel.doctor.utils.lx.view.ListViewForScrollView;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.PrescriptionChoseUtils;
import com.ixrarel.doctor.utils.lx.view.Utils;
import com.ixrarel.doctor.utils.lx.view.bean.EmptyIfBean;

import java.util.ArrayList;
import java.util.List;

public class WestDrugDetailsActivity extends BaseActivity {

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
    @BindView(R.id.ed_talk)
    EditText edTalk;
    @BindView(R.id.ed_txt)
    EditText edTxt;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ed_doctor_talk)
    EditText edDoctorTalk;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_man_name)
    TextView tvManName;
    @BindView(R.id.tv_man_sex)
    TextView tvManSex;
    @BindView(R.id.tv_man_age)
    TextView tvManAge;
    @BindView(R.id.listview)
    ListViewForScrollView listview;
    @BindView(R.id.tv_txt_add)
    TextView tvTxtAdd;
    @BindView(R.id.img_line)
    ImageView imgLine;
    /**
     * Filled from intent extras in initData. prescriptionRequestId stays null unless the extra is
     * non-empty.
     */
    String doctorId, memberId, companyId, orderId, prescriptionRequestId, type, prescriptionType;
    List<DetailListWayBean> detailListWayBeanList = new ArrayList<>();
    WestBeanAdpter westBeanAdpter;
    /**
     * Fields that must be filled before submit, checked together by EditTextUtils.getEmptyIf.
     */
    List<EmptyIfBean> emptyIfBeanList = new ArrayList<>();
    /**
     * Id taken from the "id" extra and passed first to getCreatePrescription; it stays null when
     * the extra is absent.
     */
    String id =null;

    /**
     * Fetches the doctor and patient base info. The response is turned into JSON and back into
     * DoctorAndManBean so setData gets a typed object. A failure result is only logged, and an
     * error throwable is shown as a toast.
     */
    public void getData(String doctorId, String memberId) {
        DoctorApiHelper.INSTANCE.getDoctorBaseInfo(doctorId, memberId).subscribe(s -> {
            if (s.isSuccess()) {
                Log.e("数据", new Gson().toJson(s));
                setData(new Gson().fromJson(new Gson().toJson(s), DoctorAndManBean.class));
            } else {
                Log.e("数据错误", new Gson().toJson(s));
            }
        }, throwable -> ToastUtil.showMessage("" + throwable.getMessage()));

    }


    /**
     * Sends the prescription. Allergies, diagnosis and medical advice come from the three edit
     * texts, and detailLists is the list built in onClick.
     */
    public void getData2(String doctorId, String memberId, String orderId, String prescriptionRequestId, String companyId, String allergies, String diagnosticResult, String medicalAdvice, String type, Object detailLists) {
        DoctorApiHelper.INSTANCE.getCreatePrescription(id, doctorId, memberId, orderId, prescriptionRequestId, companyId, allergies, diagnosticResult, medicalAdvice, type, detailLists).subscribe(s -> {
            if (s.isSuccess()) {
                Log.e("数据", new Gson().toJson(s));
                DoctorAndManBean doctorAndManBean = new Gson().fromJson(new Gson().toJson(s), DoctorAndManBean.class);
                // Both isSuccess and a status code of "200" are required. Any other code shows the
                // server message.
                if (doctorAndManBean.getStatusCode().equals("200")) {
                    // When the intent carries a non-empty extra under this key, the screen just
                    // closes. Otherwise the continue-or-end popup is shown.
                    if (!EmptyUtils.isEmpty(getIntent().getStringExtra("编辑处方"))) {
                        finish();
                    } else {
                        showPop();
                    }

                } else {
                    ToastUtil.showMessage(s.message);
                }
            } else {
                Log.e("数据错误", new Gson().toJson(s));
                ToastUtil.showMessage(s.message);

            }
        }, throwable -> ToastUtil.showMessage("" + throwable.getMessage()));

    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_west_drug_way;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which uses the bound views.
        ButterKnife.bind(this);
        // Pans the window so the focused edit text stays visible above the keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Clears any drug list left in the store by an earlier session. This runs before onResume
        // reads the store for the first time.
        FileUtilsLx.writeFileDataAll(this, "WestBean", null);
        initData();
        Log.e("西药/中成药开处方界面", "西药/中成药开处方界面");

    }


    protected void initData() {
        //初始化拦截器
        emptyIfBeanList.add(new EmptyIfBean(edTxt, "请输入临床诊断"));
        tvTitleRight.setVisibility(View.GONE);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title reopens the prescription-type chooser for the same patient and
                // order.
                PrescriptionChoseUtils.getInstance().showPop3(WestDrugDetailsActivity.this, companyId, doctorId, memberId, orderId, prescriptionType, prescriptionRequestId);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doctorId = getIntent().getStringExtra("doctorId");
        memberId = getIntent().getStringExtra("memberId");
        companyId = getIntent().getStringExtra("companyId");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        prescriptionType = getIntent().getStringExtra("prescriptionType");
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("prescriptionRequestId")))
            prescriptionRequestId = getIntent().getStringExtra("prescriptionRequestId");
        // type must be present; "2" and "3" pick the title, and any other value leaves the title
        // unchanged.
        if (type.equals("2")) {
            tvTitle.setText("西药处方");
        } else if (type.equals("3")) {
            tvTitle.setText("中成药处方");
        }
        Log.e("数据参数", doctorId + "  " + memberId + "  " + companyId);

        // Runs last, so the ids read above are already set when the request is made.
        getData(doctorId, memberId);
    }


    @OnClick({R.id.tv_add, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:

                Intent intent = new Intent();
                intent.putExtra("companyId", companyId);
                intent.putExtra("type", type);
                intent.setClass(this, AddDrugActivity2.class);
                // Opens the drug picker with the company and drug type.
                IntentUtils.startSingleActivity2(this, intent);

                break;
            case R.id.tv_next:
                // Submit goes ahead only when Utils.isFastClick() returns true; otherwise a toast
                // asks the user not to tap repeatedly.
                if (Utils.isFastClick()) {

                    // Submits only when the required fields pass and the store holds a drug list.
                    // If the store has drugs but the field check fails, this method shows nothing
                    // itself.
                    if (EditTextUtils.getEmptyIf(emptyIfBeanList) && !EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this, "WestBean", WestBean.class))) {
                        WestBean westBean = FileUtilsLx.readFileDataAll(this, "WestBean", WestBean.class);
                        detailListWayBeanList = new ArrayList<>();
                        //遍历detailLists
                        for (int i = 0; i <= westBean.getWestObjectBeanList().size() - 1; i++) {
                            WestObjectBean westObjectBean = westBean.getWestObjectBeanList().get(i);
                            DetailsTwoBean detailsTwoBean = new DetailsTwoBean();
                            detailsTwoBean.setDosage(westObjectBean.getTv_use_num());
                            detailsTwoBean.setDosageUnit(westObjectBean.getTv_unit());
                            detailsTwoBean.setFrequency(westObjectBean.getTv_day_num());
                            detailsTwoBean.setTakingTime(westObjectBean.getTv_eat_time());
                            // type is parsed as an integer here, so it must hold integer text such
                            // as "2", which gives drugType 2.
                            detailsTwoBean.setDrugType(Integer.parseInt(type));
                            detailsTwoBean.setUsageMethod(westObjectBean.getTv_eat_way());
                            // Display text for the drug's usage. For example, a use count of 2
                            // gives text starting with 每次2, then unit1, frequency, method and
                            // time, separated by spaces.
                            String usage = "用法：每次" + westObjectBean.getTv_use_num() + westObjectBean.getUnit1() + "      " + westObjectBean.getTv_day_num() + "      " + westObjectBean.getTv_eat_way() + "      " + westObjectBean.getTv_eat_time();
                            // The DetailsTwoBean is stored as a JSON string inside each entry. The
                            // doctor's advice text is copied into every entry.
                            DetailListWayBean detailListWayBean = new DetailListWayBean(westObjectBean.getDrugId(), westObjectBean.getTv_name(), westObjectBean.getStandard(), westObjectBean.getTv_unit(), westObjectBean.getUnit1(),
                                    null, westObjectBean.getTv_unit(), null, westObjectBean.getUnit2(), usage, new Gson().toJson(detailsTwoBean), edDoctorTalk.getText().toString());
                            detailListWayBeanList.add(detailListWayBean);
                        }
                        getData2(doctorId, memberId, orderId, prescriptionRequestId, companyId, edTalk.getText().toString(), edTxt.getText().toString(), edDoctorTalk.getText().toString(),type, detailListWayBeanList);
                    } else if (EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this, "WestBean", WestBean.class))) {
                        ToastUtil.showMessage("请添加药品");
                    }
                } else {
                    ToastUtil.showMessage("请勿连续点击");
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the store so the next prescription screen starts empty.
        FileUtilsLx.writeFileDataAll(this, "WestBean", null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The store comes first, so drugs chosen in the picker replace the ones from the intent
        // when the screen returns.
        if (!EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this, "WestBean", WestBean.class))) {
            WestBean miao = FileUtilsLx.readFileDataAll(this, "WestBean", WestBean.class);
            westBeanAdpter = new WestBeanAdpter(this, miao.getWestObjectBeanList());
            listview.setAdapter(westBeanAdpter);
            westBeanAdpter.notifyDataSetChanged();
            tvAdd.setText("编辑药品");
            tvTxtAdd.setVisibility(View.VISIBLE);
            edDoctorTalk.setVisibility(View.VISIBLE);
            imgLine.setVisibility(View.VISIBLE);


        } else if (!EmptyUtils.isEmpty(getIntent().getSerializableExtra("Data"))) {
            WestBean miao = (WestBean) getIntent().getSerializableExtra("Data");
            westBeanAdpter = new WestBeanAdpter(this, miao.getWestObjectBeanList());
            listview.setAdapter(westBeanAdpter);
            westBeanAdpter.notifyDataSetChanged();
            tvAdd.setText("编辑药品");
            tvTxtAdd.setVisibility(View.VISIBLE);

            edDoctorTalk.setVisibility(View.VISIBLE);

            edTalk.setText(miao.getAllergies());
            edTxt.setText(miao.getDiagnosticResult());
            edDoctorTalk.setText(miao.getMedicalAdvice());


            // Copies the intent data into the store. Later resumes then take the first branch and
            // keep the user's edits to the text fields.
            FileUtilsLx.writeFileDataAll(this, "WestBean", miao);

            LogUtil.e("传值", new Gson().toJson(miao));
        } else {
            // No drugs yet, so the separator line is hidden.
            imgLine.setVisibility(View.GONE);
        }

    }

    /**
     * 设置页面的医院、科室及患者信息
     */
    public void setData(DoctorAndManBean bean) {
        // Expects the response to contain an object with member details; sex 1 shows male and any
        // other value shows female.
        DoctorAndManBean.ObjectBean bean1 = bean.getObject();
        tvName.setText(bean1.getHospitalName() + "处方笺");
        tvKsName.setText("科室：" + bean1.getDepartmentName());
        tvManName.setText("姓名：" + bean1.getMemberDto().getName());
        if (bean1.getMemberDto().getSex() == 1) {
            tvManSex.setText("性别：男");
        } else {
            tvManSex.setText("性别：女");
        }
        // The age shown is computed by MyUtil.getAge from the member's age field.
        tvManAge.setText("年龄：" + MyUtil.getAge(bean1.getMemberDto().getAge()));
    }


    /**
     * Popup shown after a successful new submit; it is created not to dismiss on its own, so one
     * of its two buttons must be tapped.
     */
    public void showPop() {
        final PopupWindow popupWindow = PopWindowUtils.showCENTERNotDismiss(this, R.layout.pop_two_button);
        TextView tv_txt = popupWindow.getContentView().findViewById(R.id.tv_txt);
        tv_txt.setText("处方推送成功！是否继续为该患者开具处方？");
        TextView tv_ok = popupWindow.getContentView().findViewById(R.id.tv_ok);
        TextView tv_no = popupWindow.getContentView().findViewById(R.id.tv_no);
        tv_ok.setText("继续");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no prescription request id, continuing sets ChatActivity.SHOPOP to true and
                // closes the screen. With an id, it reopens the prescription-type chooser.
                if (EmptyUtils.isEmpty(prescriptionRequestId)) {
                    ChatActivity.SHOPOP = true;
                    popupWindow.dismiss();
                    finish();
                } else {
                    popupWindow.dismiss();
                    PrescriptionChoseUtils.getInstance().showPop3(WestDrugDetailsActivity.this, companyId, doctorId, memberId, orderId, prescriptionType, prescriptionRequestId);
                }

            }
        });
        tv_no.setText("结束");
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ending sets the flag to false before closing the screen.
                ChatActivity.SHOPOP = false;
                popupWindow.dismiss();
                finish();


            }
        });
    }
}
