/*
 * Collects a patient's name, sex and age plus a review verdict for one prescription photo, then
 * submits them with the device's coordinates through DoctorApiHelper. onCreate binds the views,
 * starts the location request, fills the screen from the "img" extra, and checks the institution's
 * company id, closing the screen when that id is empty or zero. Taps on the option rows update the
 * memberSex and status fields that getData later sends. A "type" extra equal to 店员 hides the
 * verdict section and fixes status at "0". The image list and its RecyclerView act as a
 * tap-to-show, tap-to-hide preview of the same photo.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LocationHelper;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.CompanyIdBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.DetailsImgAdpter;
import com.ixrarel.doctor.utils.lx.view.EditTextUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.ImgUtils;
import com.ixrarel.doctor.utils.lx.view.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照处方提交页面
 */
public class CameraPrescriptionDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.img_woman)
    ImageView imgWoman;
    @BindView(R.id.lin_woman)
    LinearLayout linWoman;
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.lin_man)
    LinearLayout linMan;
    @BindView(R.id.ed_age)
    EditText edAge;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.lin_no)
    LinearLayout linNo;
    @BindView(R.id.img_ok)
    ImageView imgOk;
    @BindView(R.id.lin_ok)
    LinearLayout linOk;
    @BindView(R.id.ed_no)
    EditText edNo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv_result)
    RelativeLayout rvResult;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.recycler_details)
    RecyclerView recyclerView;

    /**
     * Set from the "img" intent extra in initData and sent as the prescription image; stays null
     * when that extra is empty.
     */
    String imgUrl;
    @BindView(R.id.view_camera_reason)
    LinearLayout viewCameraReason;
    /**
     * Starting at -1 matches the "no" option, so a reason is demanded on submit unless the user
     * taps "ok" or the caller is 店员.
     */
    String status = "-1";//0-店员 1-通过 -1-不通过
    String memberSex = "1";//1-男 0-女
    DetailsImgAdpter detailsImgAdpter;
    /**
     * Holds at most the single URL added in initData and backs detailsImgAdpter.
     */
    List<String>list = new ArrayList<>();

    /**
     * Filled later by initLocation's callback as decimal strings; they stay null if permission is
     * refused, the fix fails, or the user submits first, and are passed to the API as they are.
     */
    String longitude;
    String latitude;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_camera_prescription_details;
    }

    /**
     * Starts LocationHelper only when coarse location is granted; an error code of 0 means a
     * usable fix, and any other code leaves the coordinates unchanged.
     */
    private void initLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        LocationHelper.init(this, aMapLocation -> {
                            if (aMapLocation.getErrorCode() == 0) {
                                // Concatenating with "" turns the double into its decimal text,
                                // e.g. 116.4 becomes "116.4".
                                longitude = aMapLocation.getLongitude() + "";
                                latitude = aMapLocation.getLatitude() + "";
                                Log.e("定位成功", "" + aMapLocation.getLatitude());
                            } else {
                                Log.d("CityActivity", "accept() called with: aBoolean = [" + aMapLocation + "]");
                                Log.e("定位失败", "kk");
                            }
                        });
                    }
                }, throwable -> {
                    Log.e("定位失败22", "kk");
                });
    }

    /**
     * Sends all form values with the current coordinates, status and image URL. Both a success and
     * a server-side rejection close the screen, the latter after showing the server message; only
     * a request error keeps the screen open.
     */
    public void getData() {

        DoctorApiHelper.INSTANCE.gethospitalImagePrescription(longitude, latitude,
                edName.getText().toString(), edAge.getText().toString(), memberSex
                , status, imgUrl, edNo.getText().toString()
        ).subscribe(entity -> {
            if (entity.isSuccess()) {
                Log.e("数据", new Gson().toJson(entity));
                finish();
            } else {
                ToastUtil.showMessage(entity.message);
                finish();
            }
        }, error -> {
            // onClick disabled the button before calling here, so re-enabling it lets the user
            // retry.
            tvNext.setEnabled(true);
            ToastUtil.showMessage(error.getMessage() + "");
        });
    }

    /**
     * A successful response whose company id is empty or 0 shows a notice and closes the screen;
     * an unsuccessful response or a request error leaves the screen open.
     */
    public void getData2() {

        DoctorApiHelper.INSTANCE.getCompanyId().subscribe(entity -> {
            if (entity.isSuccess()) {
                // Round-trips the response through JSON to read it as CompanyIdBean.
                CompanyIdBean companyIdBean = new Gson().fromJson(new Gson().toJson(entity), CompanyIdBean.class);

                Log.e("数据2", "" + companyIdBean.getObject().getCompanyId());
                if (EmptyUtils.isEmpty(companyIdBean.getObject().getCompanyId()) || companyIdBean.getObject().getCompanyId() == 0) {
                    ToastUtil.showMessage("您所在的机构还未与平台建立合作关系，如需合作，请联系000-00000000");
                    finish();
                }
            }
        }, error -> {
            ToastUtil.showMessage(error.getMessage() + "");
        });
    }


    protected void initData() {
        tvTitle.setText("处方详情");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list, layout manager and adapter are created only when "img" is non-empty; otherwise
        // detailsImgAdpter stays null, which setDetailsLis checks for.
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("img"))) {
            imgUrl = getIntent().getStringExtra("img");
            Glide.with(this).load(imgUrl).into(img);
            list.add(imgUrl);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            detailsImgAdpter = new DetailsImgAdpter(this, list);
            recyclerView.setAdapter(detailsImgAdpter);
            detailsImgAdpter.notifyDataSetChanged();
        }
        EditTextUtils.setOnlyInt(edAge);
    }

    /**
     * Each option row marks its own icon and unmarks its pair through ImgUtils, then stores the
     * matching code. "No" (status -1) shows the reason label and field, and "ok" (status 1) hides
     * them.
     */
    @OnClick({R.id.lin_woman, R.id.lin_man, R.id.lin_no, R.id.lin_ok, R.id.tv_next, R.id.img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_woman:
                ImgUtils.setImgageOk(imgWoman, imgMan);
                memberSex = "0";
                break;
            case R.id.lin_man:
                ImgUtils.setImgageOk(imgMan, imgWoman);
                memberSex = "1";
                break;
            case R.id.lin_no:
                ImgUtils.setImgageOk(imgNo, imgOk);
                status = "-1";
                tv1.setVisibility(View.VISIBLE);
                edNo.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_ok:
                ImgUtils.setImgageOk(imgOk, imgNo);
                status = "1";
                tv1.setVisibility(View.GONE);
                edNo.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                // Age passes only if this result is non-empty and the raw text parses to 1..999;
                // for example "0" and "1000" both fail.
                String string = StringUtils.getkg(edAge.getText().toString());


                if (EmptyUtils.isEmpty(edName.getText().toString()) || edName.getText().toString().length() > 10) {
                    ToastUtil.showMessage("请输入10个字符以内的姓名");
                } else if (EmptyUtils.isEmpty(string) || edAge.getText().toString().length() == 0
                        || Integer.parseInt(edAge.getText().toString()) < 1 || Integer.parseInt(edAge.getText().toString()) > 999) {
                    ToastUtil.showMessage("请输入正确的年龄");
                } else if (getIntent().getStringExtra("type").equals("店员") || !EmptyUtils.isEmpty(edNo.getText().toString())
                        || !status.equals("-1")) {
                    // Disabling before the request stops a second tap from submitting twice.
                    tvNext.setEnabled(false);
                    getData();

                } else {
                    ToastUtil.showMessage("请输入不通过原因");
                }
                break;
            case R.id.img:
                Log.e("点击",""+list.size());
                // Tapping the main photo shows the preview list, and tapping a preview item hides
                // it again through setDetailsLis.
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // bind must run before initData, which writes to bound views, and initData must run before
        // setDetailsLis, which needs the adapter it creates. Location is requested first, but it
        // arrives asynchronously.
        initLocation();
        initData();
        getData2();
        viewCameraReason.setVisibility(View.VISIBLE);
        Log.e("拍照处方提交界面","拍照处方提交界面");
        // For the 店员 caller, status "0" overrides the default -1, which lets onClick submit
        // without a reason.
        if (getIntent().getStringExtra("type").equals("店员")) {
            rvResult.setVisibility(View.GONE);
            status = "0";
            tv1.setVisibility(View.GONE);
            edNo.setVisibility(View.GONE);
        }
        setDetailsLis();
    }



    /**
     * OnItem and OnItemRv both hide the preview list, and a long press does nothing.
     */
    void setDetailsLis(){
        if (detailsImgAdpter == null) return;
        detailsImgAdpter.setItemListener(new DetailsImgAdpter.ItemListener() {
            @Override
            public void OnItem(View root, int pos) {
                recyclerView.setVisibility(View.GONE);

            }

            @Override
            public void OnLongItem(View root, int pos) {

            }

            @Override
            public void OnItemRv(View root, int pos) {
                recyclerView.setVisibility(View.GONE);
            }
        });
    }
}
