/*
 * Builds and sends a Chinese-medicine prescription for one patient. The drug list is kept in a
 * local store under the key "ChineseDrug". onCreate and onDestroy clear that store. onResume shows
 * whatever is stored, and when nothing is stored it seeds the store from the "Data" intent extra.
 * initData reads the ids from the intent and requests doctor and patient details for the header.
 * Pressing next checks the diagnosis field and the stored drugs, turns each drug into a
 * DetailListWayBean and posts them through getData2. On success getData2 either shows a follow-up
 * popup or closes the screen.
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
import com.ixrarel.doctor.business.prescription.adpter.ChineseDrugAdapter;
import com.ixrarel.doctor.business.prescription.adpter.NoteAdapter;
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

public class ChineseDrugDetailsActivity extends BaseActivity {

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
    @BindView(R.id.tv_man_name)
    TextView tvManName;
    @BindView(R.id.tv_man_sex)
    TextView tvManSex;
    @BindView(R.id.tv_man_age)
    TextView tvManAge;
    @BindView(R.id.ed_talk)
    EditText edTalk;
    @BindView(R.id.ed_txt)
    EditText edTxt;
    @BindView(R.id.tv_use_way_num)
    TextView tvUseWayNum;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ed_doctor_talk)
    EditText edDoctorTalk;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.listview)
    ListViewForScrollView listview;
    @BindView(R.id.listview2)
    ListViewForScrollView listview2;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.tv_num)
    TextView tvNum;


    /**
     * Ids copied from the launching intent in initData; they are passed unchanged to the server
     * calls and to the showPop3 chooser.
     */
    String orderId;
    String doctorId;
    String memberId;
    String prescriptionType;
    String companyId;
    String prescriptionRequestId;
    /**
     * Parsed with Integer.parseInt for every drug on submit, so it must hold a decimal integer
     * string when next is pressed.
     */
    String type;


    /**
     * Payload for the create-prescription call, rebuilt from the stored WestBean each time next is
     * pressed.
     */
    List<DetailListWayBean> list = new ArrayList<>();

    /**
     * Text fields that must be non-empty before submit; initData registers only the diagnosis
     * field.
     */
    List<EmptyIfBean> ifBeans = new ArrayList<>();

    ChineseDrugAdapter adapter;
    NoteAdapter adapter2;
    /**
     * Sent as the first argument of getCreatePrescription; it stays null when the intent has no
     * "id" extra.
     */
    String id = null;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_chinese_drug_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Clears the store so a new screen does not show drugs left from an earlier prescription;
        // onResume then falls back to the "Data" extra.
        FileUtilsLx.writeFileDataAll(this, "ChineseDrug", null);
        // ADJUST_PAN pans the window to keep the focused field visible when the keyboard opens,
        // instead of resizing the layout.
        ChineseDrugDetailsActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initData();
        Log.e("中药开处方界面", "中药开处方界面");
        initData();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Clears the store again on close so the next prescription starts empty.
        FileUtilsLx.writeFileDataAll(this, "ChineseDrug", null);
    }

    /**
     * Runs after onCreate and every time the user comes back from the drug or usage screens, so
     * both lists always reflect the current store. A stored list takes priority over the intent
     * extra.
     */
    protected void onResume() {
        super.onResume();
        // 如果返回的数据不为空执行
        if (!EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this, "ChineseDrug", WestBean.class))) {
            WestBean westBean = FileUtilsLx.readFileDataAll(this, "ChineseDrug", WestBean.class);
            // New adapters are built on each resume, so the lists show the latest stored drugs and
            // not a stale copy.
            adapter = new ChineseDrugAdapter(this, westBean.getWestObjectBeanList());
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter2 = new NoteAdapter(this, westBean.getWestObjectBeanList());
            listview2.setAdapter(adapter2);

            imgLine.setVisibility(View.VISIBLE);

            // The dose count and usage text come from the first drug only. For example, tv_unit
            // "7" and usages "X" display as 共7剂, then X on the next line.
            if (!EmptyUtils.isEmpty(westBean.getWestObjectBeanList().get(0).getUsages())) {
                tvNum.setText("共" + westBean.getWestObjectBeanList().get(0).getTv_unit() + "剂" + "\n" + westBean.getWestObjectBeanList().get(0).getUsages());
            }
            tvEdit.setText("编辑药品");
        } else {
            if (!EmptyUtils.isEmpty(getIntent().getSerializableExtra("Data"))) {
                // Only this branch fills the allergy, diagnosis and advice fields; the stored-list
                // branch leaves the user's typed text as it is.
                WestBean westBean = (WestBean) getIntent().getSerializableExtra("Data");
                adapter = new ChineseDrugAdapter(this, westBean.getWestObjectBeanList());
                listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                adapter2 = new NoteAdapter(this, westBean.getWestObjectBeanList());
                listview2.setAdapter(adapter2);

                imgLine.setVisibility(View.VISIBLE);

                tvEdit.setText("编辑药品");

                // 写入本地
                FileUtilsLx.writeFileDataAll(this, "ChineseDrug", westBean);
                LogUtil.e("传值", new Gson().toJson(westBean));
                // The bean was just written to the store, so later resumes take the first branch.
                // These fields are therefore filled from the extra only once, and the user's edits
                // survive.
                edTalk.setText(westBean.getAllergies());
                edTxt.setText(westBean.getDiagnosticResult());
                edDoctorTalk.setText(westBean.getMedicalAdvice());
            } else {
                // With no drugs, the divider under the list is hidden.
                imgLine.setVisibility(View.GONE);
            }
        }
    }

    protected void initData() {
        tvTitle.setText("中药处方");
        tvTitleRight.setVisibility(View.GONE);
        // Tapping the title opens showPop3 with the ids read from the intent below; the listener
        // reads the fields at click time, so it sees their current values.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrescriptionChoseUtils.getInstance().showPop3(ChineseDrugDetailsActivity.this, companyId, doctorId, memberId, orderId, prescriptionType, prescriptionRequestId);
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
        id = getIntent().getStringExtra("id");
        prescriptionType = getIntent().getStringExtra("prescriptionType");
        // Assigned only when the extra is non-empty. In showPop, an empty value makes "continue"
        // close the screen, while a set value reopens the chooser.
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("prescriptionRequestId"))) {
            prescriptionRequestId = getIntent().getStringExtra("prescriptionRequestId");
        }


        Log.e("数据参数", doctorId + "  " + memberId);

        // The request is asynchronous; setData fills the header once the reply arrives.
        getData(doctorId, memberId);

        // Only the diagnosis field is required; it is registered together with its prompt text.
        ifBeans.add(new EmptyIfBean(edTxt, "请输入临床诊断"));
    }

    /**
     * Fetches doctor and patient info. The reply is serialized to JSON and parsed back as
     * DoctorAndManBean to get typed access to its fields.
     */
    public void getData(String doctorId, String memberId) {
        DoctorApiHelper.INSTANCE.getDoctorBaseInfo(doctorId, memberId)
                .subscribe(
                        res -> {
                            if (res.isSuccess()) {
                                Log.e("数据", new Gson().toJson(res));
                                DoctorAndManBean doctorAndManBean = new Gson().fromJson(new Gson().toJson(res), DoctorAndManBean.class);
                                // setData runs before the status check, so the header is filled
                                // even when statusCode is not "200"; in that case the server
                                // message is also shown.
                                setData(doctorAndManBean);
                                if (!doctorAndManBean.getStatusCode().equals("200")) {
                                    ToastUtil.showMessage("" + res.getMessage());
                                }
                            } else {
                                Log.e("数据错误", new Gson().toJson(res));
                                ToastUtil.showMessage(res.message);
                            }
                        },
                        throwable -> {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of passing null to the toast.
                            ToastUtil.showMessage("" + throwable.getMessage());
                        }
                );
    }

    /**
     * Posts the prescription with the field id as its first argument. It counts as a success only
     * when res.isSuccess() is true and statusCode equals "200".
     */
    public void getData2(String doctorId, String memberId, String orderId, String prescriptionRequestId
            , String companyId, String allergies, String diagnosticResult, String medicalAdvice, String type, Object object) {
        DoctorApiHelper.INSTANCE.getCreatePrescription(id, doctorId, memberId, orderId, prescriptionRequestId
                , companyId, allergies, diagnosticResult, medicalAdvice, type, object)
                .subscribe(
                        res -> {
                            if (res.isSuccess()) {
                                LogUtil.e("数据", new Gson().toJson(res));
                                DoctorAndManBean doctorAndManBean = new Gson().fromJson(new Gson().toJson(res), DoctorAndManBean.class);
                                if (doctorAndManBean.getStatusCode().equals("200")) {
                                    // Without the "编辑处方" extra, success shows the continue/finish
                                    // popup; with it, the screen simply closes.
                                    if (EmptyUtils.isEmpty(getIntent().getStringExtra("编辑处方"))) {
                                        showPop();
                                    } else {
                                        finish();
                                    }
                                } else {
                                    ToastUtil.showMessage(res.message);
                                }
                            } else {
                                Log.e("数据错误", new Gson().toJson(res));
                                ToastUtil.showMessage(res.message);
                            }
                        },
                        throwable -> {
                            ToastUtil.showMessage("" + throwable.getMessage());
                        }
                );
    }


    @OnClick({R.id.tv_use_way_num, R.id.tv_edit, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The submit runs only when Utils.isFastClick returns true; otherwise a "do not
                // click repeatedly" toast is shown.
                if (Utils.isFastClick()) {
                    // Both conditions must hold: every registered field is filled and the store
                    // holds a drug list.
                    if (EditTextUtils.getEmptyIf(ifBeans) && !EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this, "ChineseDrug", WestBean.class))) {
                        WestBean westBean = FileUtilsLx.readFileDataAll(this, "ChineseDrug", WestBean.class);
                        List<WestObjectBean> pllList = westBean.getWestObjectBeanList();

                        //用法
                        if (EmptyUtils.isEmpty(pllList.get(0).getTv_day_ji())) {
                            // Only the first drug's tv_day_ji is checked before anything is sent.
                            ToastUtil.showMessage("请选择用法用量");
                            return;
                        }

                        // 重新提交时不重复添加药品
                        list.clear();
                        // Each stored drug becomes one DetailListWayBean, and its dosing details
                        // travel inside it as a JSON string of a DetailsTwoBean.
                        for (int i = 0; i <= westBean.getWestObjectBeanList().size() - 1; i++) {
                            WestObjectBean westObjectBean = westBean.getWestObjectBeanList().get(i);
                            DetailsTwoBean twoBean = new DetailsTwoBean();
                            //单次剂量
                            twoBean.setDosage(westObjectBean.getTv_use_num());
                            //剂量单位
                            twoBean.setDosageUnit(westObjectBean.getTv_unit());
                            //频次描述
                            twoBean.setFrequency(westObjectBean.getTv_day_num());
                            twoBean.setTakingTime(westObjectBean.getTv_eat_time());

                            // A null or non-numeric type makes parseInt throw here, and the submit
                            // stops before any request is sent.
                            twoBean.setDrugType(Integer.parseInt(type));
                            twoBean.setDecoctionMethod(westObjectBean.getCook());


                            twoBean.setUsageMethod(westObjectBean.getTv_eat_way());


                            // Readable usage line with fields separated by six spaces. For
                            // example, use_num "10", unit1 "g", day_num "A", eat_way "B" and
                            // eat_time "C" give 用法：每次10g      A      B      C.
                            String eee = "用法：每次" + westObjectBean.getTv_use_num() + westObjectBean.getUnit1() + "      " + westObjectBean.getTv_day_num() + "      " + westObjectBean.getTv_eat_way() + "      " + westObjectBean.getTv_eat_time();
                            // The arguments are positional. tv_day_ji is the dose count and "剂" is
                            // its fixed unit label.
                            DetailListWayBean detailListWayBean = new DetailListWayBean(westObjectBean.getDrugId(), westObjectBean.getTv_name(), westObjectBean.getStandard(),
                                    westObjectBean.getDosageNum(), westObjectBean.getUnit1(), westObjectBean.getTv_use_num(), westObjectBean.getTv_unit(), westObjectBean.getTv_day_ji(), "剂",
                                    eee, new Gson().toJson(twoBean), westObjectBean.getRemark());
                            list.add(detailListWayBean);
                        }

                        // The three text fields are read at this moment, and the built list is
                        // passed as the untyped last argument.
                        getData2(doctorId, memberId, orderId, prescriptionRequestId, companyId, edTalk.getText().toString(), edTxt.getText().toString(), edDoctorTalk.getText().toString()
                                , type, list);
                    } else {
                        // The add-drugs toast appears only when the store is empty; a failed field
                        // check with drugs present shows nothing from this method.
                        if (EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this, "ChineseDrug", WestBean.class))) {
                            ToastUtil.showMessage("请添加药品");
                        }
                    }
                } else {
                    ToastUtil.showMessage("请勿连续点击");
                }
                break;

            case R.id.tv_edit:
                // Opens the drug editor with companyId and type. When the user returns, onResume
                // rereads the store.
                Intent intent = new Intent();
                intent.putExtra("companyId", companyId);
                intent.putExtra("type", type);
                intent.setClass(ChineseDrugDetailsActivity.this, AddChineseDrugActivity.class);
                IntentUtils.startSingleActivity2(this, intent);
                break;

            case R.id.tv_use_way_num:
                // The usage screen is blocked until at least one drug list is stored.
                if (EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this, "ChineseDrug", WestBean.class))) {
                    ToastUtil.showMessage("请先添加药品");
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setClass(this, AddUseActivity.class);
                IntentUtils.startSingleActivity2(this, intent2);
                break;
        }
    }


    /**
     * Fills the header from the reply's object. Sex 1 shows male and any other value shows female;
     * age text comes from MyUtil.getAge.
     */
    public void setData(DoctorAndManBean bean) {

        DoctorAndManBean.ObjectBean twoBean = bean.getObject();

        tvName.setText(twoBean.getHospitalName() + "处方笺");
        tvKsName.setText("科室：" + twoBean.getDepartmentName());
        tvManName.setText("姓名：" + twoBean.getMemberDto().getName());
        if (twoBean.getMemberDto().getSex() == 1) {
            tvManSex.setText("性别：男");
        } else {
            tvManSex.setText("性别：女");
        }
        tvManAge.setText("年龄：" + MyUtil.getAge(twoBean.getMemberDto().getAge()));

    }

    public void showPop() {
        // Both buttons dismiss the popup explicitly before acting.
        PopupWindow popupWindow = PopWindowUtils.showCENTERNotDismiss(this, R.layout.pop_two_button);
        //设置数据
        TextView textView = popupWindow.getContentView().findViewById(R.id.tv_txt);
        textView.setText("处方推送成功！是否继续为该患者开具处方？");

        TextView ok = popupWindow.getContentView().findViewById(R.id.tv_ok);

        TextView no = popupWindow.getContentView().findViewById(R.id.tv_no);

        ok.setText("继续");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty prescriptionRequestId sets ChatActivity.SHOPOP to true and closes;
                // otherwise the popup closes and the chooser reopens while this screen stays open.
                if (EmptyUtils.isEmpty(prescriptionRequestId)) {
                    // 在聊天界面点击开处方进入判断
                    ChatActivity.SHOPOP = true;
                    popupWindow.dismiss();
                    finish();
                } else {
                    popupWindow.dismiss();
                    PrescriptionChoseUtils.getInstance().showPop3(ChineseDrugDetailsActivity.this, companyId, doctorId, memberId, orderId, prescriptionType, prescriptionRequestId);
                }
            }
        });
        no.setText("结束");
        // Sets ChatActivity.SHOPOP to false and then closes, whichever entry path was used.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 在聊天界面点击开处方进入判断
                ChatActivity.SHOPOP = false;
                popupWindow.dismiss();
                finish();
            }
        });
    }


}
