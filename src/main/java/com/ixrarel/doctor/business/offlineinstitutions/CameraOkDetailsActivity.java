/*
 * Shows one photographed prescription's details and lets the reviewer approve or reject it.
 * onCreate reads the "recordId" and "id" extras and calls getData. getData parses the reply into
 * bean, and setData fills the patient, image, signature and time views from it. Clicks on the two
 * options set status and show or hide the reason input. tv_next sends status and the reason
 * through getData2. A coarse-location fix, requested on create, fills longitude and latitude,
 * which getDataCommit sends together with the displayed texts and imgUrl.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LocationHelper;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.CameraDetailsBean;
import com.ixrarel.doctor.bean.WestObjectBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.DetailsImgAdpter;
import com.ixrarel.doctor.business.prescription.adpter.ChineseDrugAdapter;
import com.ixrarel.doctor.business.prescription.adpter.WestBeanAdpter;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.ImgUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方详情界面
 * */
public class CameraOkDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_man_name)
    TextView tvManName;
    @BindView(R.id.tv_man_sex)
    TextView tvManSex;
    @BindView(R.id.tv_man_age)
    TextView tvManAge;
    @BindView(R.id.img_medicine)
    ImageView imgMedicine;
    @BindView(R.id.tv_s_time)
    TextView tvSTime;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_view_two_time)
    TextView tvViewTwoTime;
    @BindView(R.id.tv_k_time)
    TextView tvKTime;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.lin_no)
    LinearLayout linNo;
    @BindView(R.id.img_ok)
    ImageView imgOk;
    @BindView(R.id.lin_ok)
    LinearLayout linOk;
    @BindView(R.id.rv_result)
    RelativeLayout rvResult;
    @BindView(R.id.ed_no)
    EditText edNo;
    @BindView(R.id.view_camera_reason)
    LinearLayout viewCameraReason;
    @BindView(R.id.rv_view_img)
    RelativeLayout rvViewImg;
    @BindView(R.id.tv_no_re)
    TextView tvNoRe;
    @BindView(R.id.recycler_details)
    RecyclerView recyclerDetails;
    @BindView(R.id.lin_View_on)
    LinearLayout linViewOn;
    /**
     * Taken from the "recordId" extra, 0 when absent, and passed to both the detail request and
     * the review request.
     */
    int recordId;
    /**
     * String form of the patient's sex code, for example "1", set by setData and sent by
     * getDataCommit.
     */
    private String memberSex;
    /**
     * Stays null until getData succeeds, and while it is null tv_next does nothing.
     */
    CameraDetailsBean bean;
    DetailsImgAdpter detailsImgAdpter;
    List<WestObjectBean> westObjectBeanList = new ArrayList<>();
    List<WestObjectBean> westObjectBeanList2 = new ArrayList<>();
    ChineseDrugAdapter chineseDrugAdapter;
    WestBeanAdpter westBeanAdpter;
    /**
     * "-1" for reject and "1" for approve, as set in onClick; because the default is "-1", a
     * reason is required unless the approve option is tapped.
     */
    String status = "-1";
    /**
     * Image URLs shown by detailsImgAdpter; setData appends the prescription image to it.
     */
    List<String> list = new ArrayList<>();
    String imgUrl;

    /**
     * Both stay null until a successful location fix arrives, so getDataCommit sends null
     * coordinates if it runs before that.
     */
    String longitude;
    String latitude;

    /**
     * Asks for coarse location through RxPermissions and, if it is granted, starts LocationHelper
     * with a callback that stores the coordinates.
     */
    @SuppressLint("CheckResult")
    private void initLocation() {
        RxPermissions rxPermissions = new RxPermissions(CameraOkDetailsActivity.this);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    // A denied permission leaves the coordinates null and only the error branch
                    // below logs anything.
                    if (aBoolean) {
                        LocationHelper.init(this, aMapLocation -> {
                            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                                // Concatenating with "" turns the double into text, for example
                                // 116.4 becomes "116.4".
                                longitude = aMapLocation.getLongitude() + "";
                                latitude = aMapLocation.getLatitude() + "";
                                Log.e("定位成功",aMapLocation.getLatitude()+"");
                            } else {
                                Log.d("CityActivity", "accept() called with: aBoolean = [" + aMapLocation + "]");
                                Log.e("定位失败","kk");
                            }
                        });

                    }
                }, e -> {
                    Log.e("定位失败22","kk");
                });
    }

    /**
     * All four bound clicks come here through the debouncing listeners set up in the view binding.
     */
    @OnClick({R.id.img, R.id.lin_no, R.id.lin_ok,R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
               // Opens the image list, which the item listeners in setDetailsLis hide again.
               recyclerDetails.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_no:
                // The reject icon is passed first and the approve icon second; the lin_ok branch
                // passes them the other way round.
                ImgUtils.setImgageOk(imgNo, imgOk);
                status = "-1";
                linViewOn.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
                edNo.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_ok:
                ImgUtils.setImgageOk(imgOk, imgNo);
                status = "1";
                linViewOn.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                edNo.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                // With the default status "-1" and an empty reason the user only gets a toast;
                // once a reason is typed, getData2 receives the detail object's id, "-1" and that
                // text.
                if (EmptyUtils.isEmpty(edNo.getText().toString())
                        && status.equals("-1")) {
                    ToastUtil.showMessage("请输入不通过原因");
                } else if (bean != null) {
                    getData2(bean.getObject().getId() + "", status, edNo.getText().toString());
                }
                break;

        }
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_camera_ok_details;
    }

    /**
     * ButterKnife.bind must run before initData, because initData writes to bound views that are
     * null until binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();

        // recordId is sent with the detail request, so it must be read first
        recordId=getIntent().getIntExtra("recordId",0);
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("id"))) {
            // Without a non-empty "id" extra no request is made, so the views stay unfilled and
            // bean stays null.
            getData(getIntent().getStringExtra("id"));
        }
        Log.e("拍照处方详情界面","拍照处方详情界面");
        initLocation();
    }

    public void getData(String id) {
        // The callbacks run whatever thread DoctorApiHelper delivers on; a failure only shows the
        // throwable's message.
        DoctorApiHelper.INSTANCE.getNewPrescriptionDetail(id,recordId).subscribe(gcDoctorEntity -> {
            if (gcDoctorEntity.isSuccess()) {
                LogUtil.e("详情数据", new Gson().toJson(gcDoctorEntity));
                // Converts the generic reply into CameraDetailsBean by writing it to JSON and
                // reading it back.
                bean = new Gson().fromJson(new Gson().toJson(gcDoctorEntity), CameraDetailsBean.class);
                setData(bean.getObject());
            }
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage() + "");
        });
    }

    /**
     * reviewStatus is "1" or "-1" from onClick, and reviewReason is the reason field's text, sent
     * even when approving.
     */
    public void getData2(String id, String reviewStatus, String reviewReason) {
        // The screen closes only when isSuccess is true and statusCode is "200". Otherwise it
        // stays open and shows a failure message.
        DoctorApiHelper.INSTANCE.getreviewPrescription(id, reviewStatus, reviewReason,recordId).subscribe(gcDoctorEntity -> {
            if (gcDoctorEntity.isSuccess()) {
                LogUtil.e("审核数据", new Gson().toJson(gcDoctorEntity));
                if (gcDoctorEntity.getStatusCode().equals("200")) {
                    ToastUtil.showMessage("提交成功");
                    finish();
                }
            } else {
                ToastUtil.showMessage("提交失败");
            }
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage() + "");
        });
    }

    /**
     * Sends the coordinates, the name and age texts including their "姓名：" and "年龄：" prefixes,
     * memberSex, status, imgUrl and the reason; the screen finishes whether or not the reply
     * reports success.
     */
    public void getDataCommit(){
        DoctorApiHelper.INSTANCE.gethospitalImagePrescription(longitude, latitude,tvManName.getText().toString()
                , tvManAge.getText().toString(), memberSex, status, imgUrl, edNo.getText().toString()
        ).subscribe(gcDoctorEntity -> {
            if (gcDoctorEntity.isSuccess()) {
                Log.e("数据", new Gson().toJson(gcDoctorEntity));
                finish();
            } else {
                ToastUtil.showMessage(gcDoctorEntity.message);
                finish();
            }
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage() + "");
        });
    }

    /**
     * Sets the fixed title, hides the right title text and makes the back image close the screen.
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

    /**
     * Fills every detail view from one object; the member, prescription image and timestamps are
     * read without null checks.
     */
    public void setData(CameraDetailsBean.ObjectBean objectBean) {
        // The reason panel appears only for a doctor whose title type is 3 on a prescription with
        // status 0; in that case the image area is hidden.
        if ((DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto().getType() == 3)
                && objectBean.getStatus() == 0) {
            viewCameraReason.setVisibility(View.VISIBLE);
            rvViewImg.setVisibility(View.GONE);
        } else {
            viewCameraReason.setVisibility(View.GONE);
        }
        tvManName.setText("姓名：" + objectBean.getMemberDto().getName());
        memberSex=objectBean.getMemberDto().getSex()+"";
        // Sex code 1 shows male; any other code, including 0, shows female.
        if (objectBean.getMemberDto().getSex() == 1) {
            tvManSex.setText("性别：男");
        } else {
            tvManSex.setText("性别：女");
        }
        tvManAge.setText("年龄：" + MyUtil.getAge(objectBean.getMemberDto().getAge()));
        //审核为不通过
        if (!EmptyUtils.isEmpty(objectBean.getReturnReason()) && objectBean.getReturnReason().length() > 0) {
            tvNoRe.setText("不通过原因：" + objectBean.getReturnReason());
        }
        //签名
        if (!EmptyUtils.isEmpty(objectBean.getPharmacistSign())) {
            Picasso.with(this).load(objectBean.getPharmacistSign()).into(imgMedicine);
        } else {
            // With no pharmacist signature, tv1 is hidden here; choosing reject in onClick makes
            // it visible again.
            tv1.setVisibility(View.GONE);
        }
        //图片
        imgUrl=objectBean.getPrescriptionImg();
        Picasso.with(this).load(objectBean.getPrescriptionImg()).into(img);
        // Each call adds the image again and builds a new adapter, so a second setData would list
        // it twice.
        list.add(objectBean.getPrescriptionImg());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(CameraOkDetailsActivity.this);
        recyclerDetails.setLayoutManager(linearLayoutManager2);
        detailsImgAdpter = new DetailsImgAdpter(this, list);
        recyclerDetails.setAdapter(detailsImgAdpter);
        detailsImgAdpter.notifyDataSetChanged();
        // Must follow the adapter's creation, because setDetailsLis calls detailsImgAdpter
        // directly.
        setDetailsLis();

        // Times are shown only when present and positive; otherwise the labels keep their layout
        // text.
        if (!EmptyUtils.isEmpty(objectBean.getOpenTime()) && objectBean.getOpenTime() > 0) {
            tvKTime.setText("开方时间：" + DateUtils.getDateToStringHour(objectBean.getOpenTime()));
        }
        if (!EmptyUtils.isEmpty(objectBean.getReviewTime()) && objectBean.getReviewTime() > 0) {
            tvSTime.setText("审方时间：" + DateUtils.getDateToStringHour(objectBean.getReviewTime()));
        }
        String order = objectBean.getStatus() + "";
        String u = DoctorInfoConfig.instance().getId() + "";

                // Status 6 adds a yellow 24-hour validity note.
                if (objectBean.getStatus() == 6) {
                    tvViewTwoTime.setText("24小时有效");
                    tvViewTwoTime.setTextColor(getResources().getColor(R.color.yellow13));
                }
            // Status 0 hides the rejection reason and review time, and status 1 hides only the
            // reason.
            if (objectBean.getStatus() == 0) {
                tvNoRe.setVisibility(View.GONE);
                tvSTime.setVisibility(View.GONE);
            } else if (objectBean.getStatus() == 1) {
                tvNoRe.setVisibility(View.GONE);
            }

    }

    /**
     * Tapping an item, by either callback, closes the image list that the img click opened; a long
     * press does nothing.
     */
    void setDetailsLis(){
        detailsImgAdpter.setItemListener(new DetailsImgAdpter.ItemListener() {
            @Override
            public void OnItemRv(View v, int position) {
                recyclerDetails.setVisibility(View.GONE);

            }

            @Override
            public void OnItem(View v, int position) {
                recyclerDetails.setVisibility(View.GONE);

            }

            @Override
            public void OnLongItem(View v, int position) {

            }
        });
    }

    /**
     * Sets the window's alpha, where 1 is opaque and 0.5 half transparent.
     */
    void setImg(float l) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = l;
        getWindow().setAttributes(lp);
    }
}
