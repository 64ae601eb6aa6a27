/*
 * Shows the detail of a monitoring prescription fetched by id. onCreate binds views, sets up the
 * title bar, reads recordId and the id string from the Intent, and requests the detail only when
 * id is non-empty. The response is converted into PrescriptionDetailsBean and kept in bean.
 * setData then draws its object and hides optional rows whose values are empty. ststartleActivity
 * reads bean to open WestDrugDetailsActivity, so it needs a detail that has already loaded.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.PrescriptionDetailsBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.prescription.WestDrugDetailsActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;

/**
 * 监测处方详情
 */
public class JianDetailsActivity extends BaseActivity {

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
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.tv_bed)
    TextView tvBed;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_jian_day)
    TextView tvJianDay;
    @BindView(R.id.tv_jian_c)
    TextView tvJianC;
    @BindView(R.id.tv_bu)
    TextView tvBu;
    @BindView(R.id.lin_jiance)
    LinearLayout linJiance;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img_doctor)
    ImageView imgDoctor;
    @BindView(R.id.img_medicine)
    ImageView imgMedicine;
    @BindView(R.id.tv_y_man)
    TextView tvYMan;
    @BindView(R.id.tv_k_time)
    TextView tvKTime;
    @BindView(R.id.tv_view_two_time)
    TextView tvViewTwoTime;

    /**
     * Defaults to 0 when the Intent carries no recordId, and is sent with the id in the detail
     * request.
     */
    int recordId;
    /**
     * Stays null until a detail request succeeds; ststartleActivity dereferences it.
     */
    PrescriptionDetailsBean bean;
    @Override
    protected int ContentViewId() {
        return R.layout.activity_jian;
    }
    /**
     * On an unsuccessful response the screen stays unfilled, and an error shows its message as a
     * toast.
     */
    public void getData(String s){
        DoctorApiHelper.INSTANCE.getNewPrescriptionDetail(s,recordId).subscribe(entity -> {
            if (entity.isSuccess()) {
                LogUtil.e("详情数据",new Gson().toJson(entity));
                // Turns the entity into JSON and parses it as PrescriptionDetailsBean to get typed
                // access to the detail.
                bean = new Gson().fromJson(new Gson().toJson(entity), PrescriptionDetailsBean.class);
                setData(bean.getObject());

            }
        }, e -> ToastUtil.showMessage(e.getMessage() + ""));
    }

    protected void initData() {
        tvTitle.setText( "处方详情");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        // Read before getData is called, so the request carries it.
        recordId=getIntent().getIntExtra("recordId",0);
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("id"))){
            getData(getIntent().getStringExtra("id"));
        }
        Log.e("监测详情医生处方详情界面","监测详情医生处方详情界面");
    }

    /**
     * Expects hospital, doctor and member parts to be present and detailList to hold at least one
     * entry; only the first entry is read.
     */
    public void setData(PrescriptionDetailsBean.ObjectBean objectBean){
        // Hidden first and shown again only when the status is 6.
        tvViewTwoTime.setVisibility(View.GONE);
        tvName.setText(objectBean.getHospitalDto().getName()+"远程监测处方");
        tvKsName.setText("科室："+objectBean.getDoctorDto().getDepartmentName());
        tvManName.setText("姓名："+objectBean.getMemberDto().getName());
        // Sex code 1 shows male; every other value, including 0, shows female.
        if (objectBean.getMemberDto().getSex()==1) {
            tvManSex.setText("性别：男");
        }else{
            tvManSex.setText("性别：女");
        }
        // The raw age value goes through MyUtil.getAge before display.
        tvManAge.setText("年龄："+ MyUtil.getAge(objectBean.getMemberDto().getAge()));

        if(!EmptyUtils.isEmpty(objectBean.getAllergies())){
            tvGHistory.setText("过敏史："+objectBean.getAllergies());
        }else{
            tvGHistory.setVisibility(View.GONE);
        }
        if (!EmptyUtils.isEmpty(objectBean.getDiagnosticResult())){
            tvBed.setText("临床诊断："+objectBean.getDiagnosticResult());
        }else{
            tvBed.setVisibility(View.GONE);
        }

        // The doctor's signature image is loaded from the URL returned by getDoctorSign.
        Picasso.with(this).load(objectBean.getDoctorSign()).into(imgDoctor);
        // Status 6 adds a 24-hour validity tag in the yellow13 colour.
        if(objectBean.getStatus()==6) {
            tvViewTwoTime.setVisibility(View.VISIBLE);
            tvViewTwoTime.setText("24小时有效");
            tvViewTwoTime.setTextColor(getResources().getColor(R.color.yellow13));
        }
        // The opening time is formatted by DateUtils.getDateToStringHour.
        tvKTime.setText("开方时间："+ DateUtils.getDateToStringHour(objectBean.getOpenTime()));

        tvDevice.setText("设备信息："+objectBean.getDetailList().get(0).getDrugName());
        // Count and unit are joined with no space, so number 7 with unit X shows as 7X.
        tvJianDay.setText("监测天数："+objectBean.getDetailList().get(0).getNumber()+ objectBean.getDetailList().get(0).getNumberUnit());
        tvJianC.setText("每日监测次数："+objectBean.getDetailList().get(0).getDayNum());
        tvBu.setText("补充说明："+objectBean.getDetailList().get(0).getRemark());
        // An empty remark hides the row, and a non-empty remark keeps its label and text.
        if(!EmptyUtils.isEmpty(objectBean.getDetailList().get(0).getRemark())) {
            tvBu.setText("补充说明："+objectBean.getDetailList().get(0).getRemark());
        }else{
            tvBu.setVisibility(View.GONE);
        }
    }
    /**
     * Passes the current doctor id and the loaded member, company and order ids to
     * WestDrugDetailsActivity with type "2". The doctor and member ids are converted to strings;
     * the company and order ids go in as returned.
     */
    public void ststartleActivity(){
        Intent intent = new Intent();
        intent.putExtra("doctorId",  ""+ DoctorInfoConfig.instance().getId());
        intent.putExtra("memberId", ""+bean.getObject().getMemberDto().getId());
        intent.putExtra("companyId", bean.getObject().getCompanyId());
        intent.putExtra("orderId", bean.getObject().getOrderId());
        intent.putExtra("type","2");
        intent.setClass(this,WestDrugDetailsActivity.class);
        IntentUtils.startSingleActivity2(this,intent);
    }
}
