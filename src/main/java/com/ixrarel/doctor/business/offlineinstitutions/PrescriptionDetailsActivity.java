/*
 * Shows one prescription loaded from the server and lets the doctor open it in an editor. onCreate
 * binds the views and reads recordId. Each onResume calls getData with the "id" extra. getData
 * retypes the response into bean, fills the header through setData, rebuilds westObjectBeanList2
 * from the detail items, and picks list adapters by prescription type. The tv_next click packs
 * bean's allergies, diagnosis and advice plus the rebuilt list into a WestBean and opens one of
 * two edit screens, so bean and westObjectBeanList2 are the state shared between loading and
 * clicking.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.DetailsTwoBean;
import com.ixrarel.doctor.bean.PrescriptionDetailsBean;
import com.ixrarel.doctor.bean.WestBean;
import com.ixrarel.doctor.bean.WestObjectBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.prescription.ChineseDrugDetailsActivity;
import com.ixrarel.doctor.business.prescription.WestDrugDetailsActivity;
import com.ixrarel.doctor.business.prescription.adpter.ChineseDrugAdapter;
import com.ixrarel.doctor.business.prescription.adpter.NoteAdapter;
import com.ixrarel.doctor.business.prescription.adpter.WestBeanAdpter;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.ixrarel.doctor.utils.lx.view.ListViewForScrollView;
import com.ixrarel.doctor.utils.lx.view.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 医生处方详情
 */
public class PrescriptionDetailsActivity extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate and are null before that call, so
     * initData and any load must run after the bind.
     */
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
    @BindView(R.id.img_doctor)
    ImageView imgDoctor;
    @BindView(R.id.img_medicine)
    ImageView imgMedicine;
    @BindView(R.id.tv_next)
    TextView tvNext;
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
    @BindView(R.id.tv_doctor_advice)
    TextView tvDoctorAdvice;
    @BindView(R.id.tv_k_time)
    TextView tvKTime;
    @BindView(R.id.tv_s_time)
    TextView tvSTime;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_y_man)
    TextView tvYMan;
    @BindView(R.id.listview)
    ListViewForScrollView listview;

    @BindView(R.id.rv_no)
    RelativeLayout rvNo;
    @BindView(R.id.listview2)
    ListViewForScrollView listview2;

    @BindView(R.id.tv_use_chinese)
    TextView tvUseChinese;
    @BindView(R.id.lin_use_chinese)
    LinearLayout linUseChinese;
    @BindView(R.id.tv_view_two_time)
    TextView tvViewTwoTime;
    @BindView(R.id.tv_view_two_line1)
    TextView tvViewTwoLine1;

    /**
     * A new adapter of each kind is created on every successful load and replaces the previous one
     * on the list view.
     */
    ChineseDrugAdapter chineseDrugAdapter;
    NoteAdapter noteAdapter;
    WestBeanAdpter westBeanAdpter;

    /**
     * Read from the intent in onCreate and defaults to 0 when the extra is absent; it is sent with
     * the id on every detail request.
     */
    int recordId;
    @Override
    protected int ContentViewId() {
        return R.layout.activity_prescription_details;
    }

    /**
     * Stays null until the first successful response, which is why onClick checks it before
     * building the edit payload.
     */
    PrescriptionDetailsBean bean;
    /**
     * Single list instance that is cleared and refilled on each load and shared by whichever
     * adapters are set and by the WestBean built on click.
     */
    List<WestObjectBean> westObjectBeanList2 = new ArrayList<>();


    /**
     * Requests the detail for id and recordId. Only a successful entity changes anything; the
     * error handler is empty, so a failed request leaves the screen and bean as they were.
     */
    public void getData(String id) {
        DoctorApiHelper.INSTANCE.getNewPrescriptionDetail(id,recordId).subscribe(baseEntity -> {
            if (baseEntity.isSuccess()) {
                LogUtil.e("详情数据A", new Gson().toJson(baseEntity));
                // Serialising the entity and parsing it again retypes the generic response into
                // PrescriptionDetailsBean.
                bean = new Gson().fromJson(new Gson().toJson(baseEntity), PrescriptionDetailsBean.class);
                setData(bean.getObject());

                // onResume can reload the same prescription, so without this clear every resume
                // would append the drugs again.
                westObjectBeanList2.clear();

                // Walks every detail item (i <= size - 1 is the same bound as i < size); an empty
                // detail list adds nothing.
                for (int i = 0; i <= bean.getObject().getDetailList().size() - 1; i++) {
                    PrescriptionDetailsBean.ObjectBean.DetailListBean detailListBean = bean.getObject().getDetailList().get(i);
                    // usage details are stored as a JSON string on each item
                    DetailsTwoBean twoBean = new Gson().fromJson(detailListBean.getUsagesData(), DetailsTwoBean.class);

                    WestObjectBean westObjectBean;
                    // Merges item fields with the dosage, frequency, method, taking time and
                    // decoction values parsed from usagesData; the numeric id becomes a string by
                    // concatenation and getStandard is passed in two positions.
                    westObjectBean = new WestObjectBean(detailListBean.getDrugName(), detailListBean.getStandard(),
                            detailListBean.getNumber(), twoBean.getDosage(), twoBean.getFrequency(), twoBean.getUsageMethod(),
                            twoBean.getTakingTime(), detailListBean.getId() + "", detailListBean.getUnit(), detailListBean.getNumberUnit(),
                            detailListBean.getRemark(), twoBean.getDecoctionMethod(), detailListBean.getDayNum(),
                            detailListBean.getUsages(), detailListBean.getDosageNum(), detailListBean.getStandard(),
                            detailListBean.getFactoryName());
                    westObjectBeanList2.add(westObjectBean);
                }

                // Type 1 feeds the same list to both list views, one through ChineseDrugAdapter
                // and one through NoteAdapter.
                if (bean.getObject().getPrescriptionType() == 1) {
                    Log.e("中药", bean.getObject().getPrescriptionType() + "kkA");
                    chineseDrugAdapter = new ChineseDrugAdapter(this, westObjectBeanList2);
                    listview.setAdapter(chineseDrugAdapter);
                    chineseDrugAdapter.notifyDataSetChanged();
                    noteAdapter = new NoteAdapter(this, westObjectBeanList2);
                    listview2.setAdapter(noteAdapter);
                    noteAdapter.notifyDataSetChanged();

                    // The summary uses only the first item, and the isEmpty check prevents get(0)
                    // from failing on an empty list.
                    if (!westObjectBeanList2.isEmpty() && !EmptyUtils.isEmpty(westObjectBeanList2.get(0).getUsages())) {
                        linUseChinese.setVisibility(View.VISIBLE);
                        // The prefix is stripped and added back so it appears once: usages
                        // "用法：水煎服" with a unit of "7" gives "共7剂", a line break, then "用法：水煎服".
                        String s1 = westObjectBeanList2.get(0).getUsages().replace("用法：", "");
                        String s2 = "共" + westObjectBeanList2.get(0).getTv_unit() +
                                "剂\n" +
                                "用法：" + s1;
                        tvUseChinese.setText(s2);
                    }
                } else if (bean.getObject().getPrescriptionType() == 2 || bean.getObject().getPrescriptionType() == 3) {
                    Log.e("西药", bean.getObject().getPrescriptionType() + "");
                    westBeanAdpter = new WestBeanAdpter(this, westObjectBeanList2);
                    listview.setAdapter(westBeanAdpter);
                    westBeanAdpter.notifyDataSetChanged();
                }
            }
        }, throwable -> {});

    }

    /**
     * Sets the fixed title, hides the right-hand title view and makes the back arrow finish the
     * screen.
     */
    protected void initData() {
        tvTitle.setText("处方详情");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }




    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        // Ignores clicks until a load has succeeded, because the edit methods read
        // bean.getObject().
        if (view.getId() == R.id.tv_next && bean != null) {
            WestBean westBean = new WestBean();
            westBean.setAllergies(bean.getObject().getAllergies());
            westBean.setDiagnosticResult(bean.getObject().getDiagnosticResult());
            westBean.setMedicalAdvice(bean.getObject().getMedicalAdvice());
            if (!westObjectBeanList2.isEmpty()) {
                Log.e("传值1", westObjectBeanList2.get(0).getTv_name() );
            }
            westBean.setWestObjectBeanList(westObjectBeanList2);
            // Type 1 goes to the Chinese-drug editor; every other type, including 2 and 3, goes to
            // the western-drug editor.
            if (bean.getObject().getPrescriptionType() == 1) {
                ststartleActivity2(westBean);
            } else {
                ststartleActivity(westBean);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before initData and before onResume, so the first getData call already sees it.
        recordId = getIntent().getIntExtra("recordId",0);
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the editor reloads the prescription; nothing is
        // fetched when the id extra is empty.
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("id"))) {
            getData(getIntent().getStringExtra("id"));
        }
        Log.e("医生处方详情界面", "医生处方详情界面");
    }


    /**
     * Fills the header, patient and signature views from the object, then applies status overrides
     * last so they win over the visibility set earlier.
     */
    public void setData(PrescriptionDetailsBean.ObjectBean bean) {
        tvName.setText(bean.getHospitalDto().getName() + "处方笺");
        tvKsName.setText("科室：" + bean.getDoctorDto().getDepartmentName());
        tvManName.setText("姓名：" + bean.getMemberDto().getName());
        // Only 1 shows 男; any other value, 0 included, shows 女.
        if (bean.getMemberDto().getSex() == 1) {
            tvManSex.setText("性别：" + "男");
        } else {
            tvManSex.setText("性别：" + "女");
        }

        tvManAge.setText("年龄：" + MyUtil.getAge(bean.getMemberDto().getAge()));
        if (!EmptyUtils.isEmpty(bean.getAllergies())) {
            tvGHistory.setVisibility(View.VISIBLE);
            tvGHistory.setText("过敏史：" + bean.getAllergies());
        } else {
            tvGHistory.setVisibility(View.GONE);
        }

        if (!EmptyUtils.isEmpty(bean.getDiagnosticResult())) {
            tvBed.setVisibility(View.VISIBLE);
            tvBed.setText("临床诊断：" + bean.getDiagnosticResult());
        } else {
            tvBed.setVisibility(View.GONE);
        }

        if (!EmptyUtils.isEmpty(bean.getMedicalAdvice())) {
            tvDoctorAdvice.setVisibility(View.VISIBLE);
            tvDoctorAdvice.setText("医嘱：" + bean.getMedicalAdvice());
        } else {
            tvDoctorAdvice.setVisibility(View.GONE);
        }

        // The doctor signature is loaded unconditionally, while the pharmacist signature and its
        // label are shown only when a URL is present.
        Picasso.with(this).load(bean.getDoctorSign()).into(imgDoctor);
        if (!EmptyUtils.isEmpty(bean.getPharmacistSign())) {
            tvYMan.setVisibility(View.VISIBLE);
            imgMedicine.setVisibility(View.VISIBLE);
            Picasso.with(this).load(bean.getPharmacistSign()).into(imgMedicine);
        } else {
            // Only the label is hidden here; the pharmacist image keeps its layout visibility
            // unless status 0 hides it below.
            tvYMan.setVisibility(View.GONE);
        }

        tvKTime.setText("开方时间：" + DateUtils.getDateToStringHour(bean.getOpenTime()));
        // The review time is written only when it is non-empty and positive; otherwise tvSTime
        // keeps its existing text.
        if (!EmptyUtils.isEmpty(bean.getReviewTime())) {
            if (bean.getReviewTime() > 0) {
                tvSTime.setText("审方时间：" + DateUtils.getDateToStringHour(bean.getReviewTime()));
            }
        }

        if (!EmptyUtils.isEmpty(bean.getReturnReason())) {
            tvNo.setVisibility(View.VISIBLE);
            tvNo.setText("不通过原因：" + bean.getReturnReason());
        } else {
            tvNo.setVisibility(View.GONE);
        }
        // Status is compared as a string below, so a status of -1 becomes "-1".
        String state = bean.getStatus() + "";
        String docId = DoctorInfoConfig.instance().getId() + "";
        // Status 6 changes both text and colour, and nothing resets them for other statuses on a
        // later load.
        if (bean.getStatus() == 6) {
            tvViewTwoTime.setText("24小时有效");
            tvViewTwoTime.setTextColor(getResources().getColor(R.color.yellow13));
        }
        // The row is shown only when status is -1 and the logged-in doctor's title type is 0; all
        // other combinations hide it.
        if (state.equals("-1") && DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto().getType() == 0) {
            rvNo.setVisibility(View.VISIBLE);
        } else {
            rvNo.setVisibility(View.GONE);
        }

        // Status 0 hides the pharmacist label and image, the reason and the review time even when
        // data exists; status 1 hides only the reason.
        if (bean.getStatus() == 0) {
            tvYMan.setVisibility(View.GONE);
            imgMedicine.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
            tvSTime.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {
            tvNo.setVisibility(View.GONE);
        }
    }


    /**
     * 西药编辑
     */
    public void ststartleActivity(WestBean westBean) {
        // Sends ids as strings, while orderId goes in with its own type; bean is non-null here
        // because onClick checks it.
        Intent intent = new Intent();
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("doctorId", DoctorInfoConfig.instance().getId() + "");
        intent.putExtra("memberId", bean.getObject().getMemberDto().getId() + "");
        intent.putExtra("companyId", bean.getObject().getCompanyId() + "");
        intent.putExtra("orderId", bean.getObject().getOrderId());
        intent.putExtra("Data", westBean);
        intent.putExtra("编辑处方", "编辑处方");

        // The prescription type goes in as a string, so the editor receives "2" rather than 2.
        intent.putExtra("type", bean.getObject().getPrescriptionType() + "");
        intent.setClass(this, WestDrugDetailsActivity.class);
        IntentUtils.startSingleActivity2(this, intent);
    }


    /**
     * 中药编辑
     */
    public void ststartleActivity2(WestBean westBean) {
        // Carries the same extras as the western editor, and only the target activity differs.
        Intent intent = new Intent();
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("doctorId", DoctorInfoConfig.instance().getId() + "");
        intent.putExtra("memberId", bean.getObject().getMemberDto().getId() + "");
        intent.putExtra("companyId", bean.getObject().getCompanyId() + "");
        intent.putExtra("orderId", bean.getObject().getOrderId());
        intent.putExtra("Data", westBean);
        intent.putExtra("编辑处方", "编辑处方");

        intent.putExtra("type", bean.getObject().getPrescriptionType() + "");
        intent.setClass(this, ChineseDrugDetailsActivity.class);
        IntentUtils.startSingleActivity2(this, intent);
    }


}
