/*
 * Shows one prescription's details and lets the reviewer pass or reject it. onCreate binds the
 * views and sets up the title bar. When an "id" extra is present, it stores that id and
 * "recordId", then calls getData. getData fetches the detail, fills the header through setData,
 * turns each detail line into a WestObjectBean and picks list adapters by prescription type.
 * onClick records the chosen result in status, and on the next button it checks that choice before
 * getData2 sends id, status, reason text and recordId; id and recordId, set once in onCreate, are
 * shared by both requests.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.DetailsTwoBean;
import com.ixrarel.doctor.bean.PrescriptionDetailsBean;
import com.ixrarel.doctor.bean.WestObjectBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.prescription.adpter.ChineseDrugAdapter;
import com.ixrarel.doctor.business.prescription.adpter.NoteAdapter;
import com.ixrarel.doctor.business.prescription.adpter.WestBeanAdpter;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.ImgUtils;
import com.ixrarel.doctor.utils.lx.view.ListViewForScrollView;
import com.ixrarel.doctor.utils.lx.view.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核界面
 */
public class WaitAuditDetailsActivity extends BaseActivity {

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
    @BindView(R.id.tv_g_history)
    TextView tvGHistory;
    @BindView(R.id.tv_bed)
    TextView tvBed;
    @BindView(R.id.listview)
    ListViewForScrollView listview;
    @BindView(R.id.tv_doctor_advice)
    TextView tvDoctorAdvice;
    @BindView(R.id.img_doctor)
    ImageView imgDoctor;
    @BindView(R.id.img_medicine)
    ImageView imgMedicine;
    @BindView(R.id.tv_y_man)
    TextView tvYMan;
    @BindView(R.id.tv_k_time)
    TextView tvKTime;
    /**
     * Adapter for listview, created only when the prescription type is 2 or 3.
     */
    WestBeanAdpter westBeanAdpter;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.lin_no)
    LinearLayout linNo;
    @BindView(R.id.img_ok)
    ImageView imgOk;
    @BindView(R.id.lin_ok)
    LinearLayout linOk;
    @BindView(R.id.ed_talk)
    EditText edTalk;
    List<WestObjectBean> westObjectBeanList = new ArrayList<>();
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Stays null until lin_no or lin_ok is tapped, and tv_next refuses to submit while it is
     * empty.
     */
    private String status = null;//审核结果（-1 不通过，1 通过）
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_s_time)
    TextView tvSTime;
    @BindView(R.id.lin_wait_s)
    LinearLayout linWaitS;
    @BindView(R.id.listview2)
    ListViewForScrollView listview2;
    NoteAdapter noteAdapter;
    /**
     * Filled by getData with one entry per detail line, in the order the server returns them; both
     * adapters and the Chinese usage text read from it. It is only appended to, never cleared.
     */
    List<WestObjectBean> westObjectBeanList2 = new ArrayList<>();
    ChineseDrugAdapter chineseDrugAdapter;
    @BindView(R.id.tv_use_chinese)
    TextView tvUseChinese;//用法、用量
    @BindView(R.id.lin_use_chinese)
    LinearLayout linUseChinese;
    @BindView(R.id.tv_view_two_time)
    TextView tvViewTwoTime;
    @BindView(R.id.tv_view_two_line1)
    TextView tvViewTwoLine1;
    @BindView(R.id.tv_no_re)
    TextView tvNoRe;
    /**
     * Prescription id taken from the "id" extra; it stays null when that extra is empty, and
     * getData2 receives it as it is.
     */
    private String id;

    /**
     * Read from the "recordId" extra with 0 as the default, and sent with both the detail request
     * and the review request.
     */
    int recordId;


    /**
     * Sets the fixed title, hides the right-hand title text and makes the back icon close the
     * screen; it uses bound views, so it runs only after ButterKnife.bind in onCreate.
     */
    protected void initData() {
        tvTitle.setText("处方详情");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                finish();
            }
        });
    }

    /**
     * Fetches the prescription detail for id and recordId. A successful response is written back
     * to JSON and re-read as PrescriptionDetailsBean so its typed getters can be used. A response
     * whose isSuccess is false is ignored without a message, while an error in the stream is shown
     * as a toast.
     */
    public void getData(String id){
        DoctorApiHelper.INSTANCE.getNewPrescriptionDetail(id,recordId)
                .subscribe(entity-> {
                    if (entity.isSuccess()) {
                        LogUtil.e("详情数据", new Gson().toJson(entity));
                        PrescriptionDetailsBean bean = new Gson().fromJson(new Gson().toJson(entity),PrescriptionDetailsBean.class);
                        setData(bean.getObject());
                        // Each detail line holds its usage fields as a JSON string in usagesData.
                        // That string is parsed into DetailsTwoBean to get dosage, frequency,
                        // usage method, taking time and decoction method, and the other values
                        // come from the line itself.
                        for (int i = 0;i<=bean.getObject().getDetailList().size()-1;i++){
                            PrescriptionDetailsBean.ObjectBean.DetailListBean bean1 = bean.getObject().getDetailList().get(i);
                            DetailsTwoBean bean2 = new Gson().fromJson(bean1.getUsagesData(), DetailsTwoBean.class);
                            WestObjectBean bean3 = new WestObjectBean(bean1.getDrugName(),bean1.getStandard(),bean1.getNumber(),bean2.getDosage(),bean2.getFrequency(),bean2.getUsageMethod(),bean2.getTakingTime()
                                    ,bean1.getId()+"",bean1.getUnit(),bean1.getNumberUnit(),bean1.getRemark(),bean2.getDecoctionMethod(),
                                    bean1.getDayNum(),bean1.getUsages(),bean1.getDosageNum(),
                                    bean1.getStandard(),bean1.getFactoryName());
                            westObjectBeanList2.add(bean3);
                        }

                        // Type 1 fills listview through ChineseDrugAdapter and listview2 through
                        // NoteAdapter, and shows the usage panel. Types 2 and 3 fill listview
                        // through WestBeanAdpter only. Any other type leaves both lists without an
                        // adapter.
                        if (bean.getObject().getPrescriptionType()==1){
                            Log.e("中药",bean.getObject().getPrescriptionType()+"");
                            chineseDrugAdapter = new ChineseDrugAdapter(this,westObjectBeanList2);
                            listview.setAdapter(chineseDrugAdapter);
                            chineseDrugAdapter.notifyDataSetChanged();
                            noteAdapter = new NoteAdapter(this,westObjectBeanList2);
                            listview2.setAdapter(noteAdapter);
                            noteAdapter.notifyDataSetChanged();
                            linUseChinese.setVisibility(View.VISIBLE);
                            // The usage text comes from the first line only. The leading "用法：" is
                            // stripped from its usages string, and its getTv_unit value is placed
                            // inside "共…剂". For example, usages "用法：水煎服" with a unit value of 7
                            // gives "共7剂", a line break, then "用法：水煎服".
                            String usages = westObjectBeanList2.get(0).getUsages().replace("用法：","");
                            tvUseChinese.setText("共"+westObjectBeanList2.get(0).getTv_unit()+"剂"+"\n用法："+usages);
                        }else if (bean.getObject().getPrescriptionType()==2 || bean.getObject().getPrescriptionType()==3){
                            Log.e("西药",bean.getObject().getPrescriptionType()+"");
                            westBeanAdpter = new WestBeanAdpter(this,westObjectBeanList2);
                            listview.setAdapter(westBeanAdpter);
                            westBeanAdpter.notifyDataSetChanged();
                        }
                    }
                }, e->{
                    ToastUtil.showMessage(""+e.getMessage());

                });
    }

    /**
     * Submits the review. The screen closes only when the call succeeds and statusCode is "200";
     * otherwise it stays open and shows a failure message.
     */
    public void getData2(String id,String status,String msg ){
        DoctorApiHelper.INSTANCE.getreviewPrescription(id,status,msg,recordId)
                .subscribe(entity-> {
                    if (entity.isSuccess()) {
                        LogUtil.e("审核数据",new Gson().toJson(entity));
                        if (entity.getStatusCode().equals("200")){
                            ToastUtil.showMessage("提交成功");
                            finish();
                        }
                    }else {
                        ToastUtil.showMessage("提交失败");
                    }
                }, e->{
                    // An error in the stream shows its message and leaves the screen open, so the
                    // reviewer can try again.
                    ToastUtil.showMessage(""+e.getMessage());

                });
    }

    /**
     * The layout must contain every view id bound for this class, because each binding is required
     * and fails on a missing id.
     */
    @Override
    protected int ContentViewId() {
        return R.layout.activity_wait_audit_details;
    }

    /**
     * Tapping lin_no or lin_ok sets status, swaps the two images through ImgUtils and shows or
     * hides the reason label and input; tv_next submits. A rejection needs non-empty reason text.
     * A pass sends whatever text the hidden input holds.
     */
    @OnClick({R.id.lin_no, R.id.lin_ok, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_no:
                ImgUtils.setImgageOk(imgNo,imgOk);
                status ="-1";
                tvNo.setVisibility(View.VISIBLE);
                edTalk.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_ok:
                ImgUtils.setImgageOk(imgOk,imgNo);
                status ="1";
                tvNo.setVisibility(View.GONE);
                edTalk.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                if (EmptyUtils.isEmpty(status)){
                    ToastUtil.showMessage("请选择审核结果");
                }else {
                    if (status.equals("-1")){
                        if (EmptyUtils.isEmpty(edTalk.getText().toString())){
                            ToastUtil.showMessage("请添加不通过原因");
                        }else {
                            getData2(id,status,edTalk.getText().toString());
                        }
                    }else {
                        getData2(id,status,edTalk.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initData and getData, because both touch the bound views.
        ButterKnife.bind(this);
        initData();
        // Without an "id" extra no request is made, id stays null, and the views keep their layout
        // defaults.
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("id"))){
            id = getIntent().getStringExtra("id");
            recordId = getIntent().getIntExtra("recordId", 0);
            getData(getIntent().getStringExtra("id"));
        }
        // A doctor title type of 5 hides the review panel, whatever the prescription's status.
        if (DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto().getType()==5){
            linWaitS.setVisibility(View.GONE);
        }
        // The reason input starts hidden; only choosing lin_no shows it.
        edTalk.setVisibility(View.GONE);
        Log.e("药师处方详情界面","药师处方详情界面");
    }

    /**
     * Fills the header, the signature images and the time rows from the detail object. Optional
     * rows such as allergies, diagnosis, advice and return reason are hidden when empty, so no
     * bare label is shown. The review panel stays visible only when the status is 0.
     */
    public void setData(PrescriptionDetailsBean.ObjectBean bean){
        tvNo.setVisibility(View.GONE);
        tvName.setText(bean.getHospitalDto().getName()+"处方笺");
        tvKsName.setText("科室："+bean.getDoctorDto().getDepartmentName());
        tvManName.setText("姓名："+bean.getMemberDto().getName());
        // Sex 1 shows male; any other value, including 0, shows female.
        if (bean.getMemberDto().getSex()==1){
            tvManSex.setText("性别：男");
        }else {
            tvManSex.setText("性别：女");
        }
        tvManAge.setText("年龄："+ MyUtil.getAge(bean.getMemberDto().getAge()));
        if (!EmptyUtils.isEmpty(bean.getAllergies())){
            tvGHistory.setText("过敏史："+bean.getAllergies());
        }else {
            tvGHistory.setVisibility(View.GONE);
        }
        if (!EmptyUtils.isEmpty(bean.getDiagnosticResult())){
            tvBed.setText("临床诊断：" + bean.getDiagnosticResult());
        }else {
            tvBed.setVisibility(View.GONE);
        }

        if (!EmptyUtils.isEmpty(bean.getMedicalAdvice())){
            tvDoctorAdvice.setText("医嘱："+bean.getMedicalAdvice());
        }else {
            tvDoctorAdvice.setVisibility(View.GONE);
            tvViewTwoLine1.setVisibility(View.GONE);
        }
        Picasso.with(this).load(bean.getDoctorSign()).into(imgDoctor);
        if (bean.getStatus()==0){
            tvYMan.setVisibility(View.GONE);
            imgMedicine.setVisibility(View.GONE);
            tvNoRe.setVisibility(View.GONE);
            tvSTime.setVisibility(View.GONE);
        }
        // Without a pharmacist signature URL, only the pharmacist label is hidden and no image is
        // loaded.
        if (!EmptyUtils.isEmpty(bean.getPharmacistSign())){
            Picasso.with(this).load(bean.getPharmacistSign()).into(imgMedicine);
        }else {
            tvYMan.setVisibility(View.GONE);
        }
        // Status 6 replaces the validity text with "24小时有效" and colours it with yellow13.
        if (bean.getStatus()==6){
            tvViewTwoTime.setText("24小时有效");
            tvViewTwoTime.setTextColor(getResources().getColor(R.color.yellow13));
        }
        tvKTime.setText("开方时间："+ DateUtils.getDateToStringHour(bean.getOpenTime()));
        // The review time is shown only when it is present and positive; otherwise tvSTime keeps
        // its layout text.
        if (!EmptyUtils.isEmpty(bean.getReviewTime()) && bean.getReviewTime()>0){
            tvSTime.setText("审方时间："+DateUtils.getDateToStringHour(bean.getReviewTime()));
        }
        if (!EmptyUtils.isEmpty(bean.getReturnReason()) && bean.getReturnReason().length() >0){
            tvNoRe.setText("不通过原因："+bean.getReturnReason());
        }else {
            tvNoRe.setVisibility(View.GONE);
        }
        // Any status other than 0 hides the review panel, so a review can be submitted only while
        // the status is 0.
        if (bean.getStatus()!=0){
            linWaitS.setVisibility(View.GONE);
        }

        if (bean.getStatus()==0){
            tvYMan.setVisibility(View.GONE);
            imgMedicine.setVisibility(View.GONE);
            tvNoRe.setVisibility(View.GONE);
            tvSTime.setVisibility(View.GONE);
        }else if (bean.getStatus()==1){
            tvNoRe.setVisibility(View.GONE);
        }
    }
}
