/*
 * Drives a screen where a doctor asks another institution to write a prescription for a chosen
 * patient and then places a call to that institution. onCreate reads the launch extras and calls
 * getData2 once to learn the company id. The open-prescription button runs a chain: check the
 * patient's detection notice, join the uploaded image URLs in getannexImgUrls, create the request
 * in getData, then call getData2 again, which calls startVideo now that prescriptionRequestId is
 * set. Picked images are uploaded in uploadFile; their URLs collect in urlList and are redrawn as
 * thumbnails in flexboxLayout.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.LargePhotoGalleryActivity;
import com.norravex.common.UploadImageUtil;
import com.norravex.entity.CheckNoteBean;
import com.norravex.entity.DoctorEntity;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.CompanyIdBean;
import com.ixrarel.doctor.bean.ImgfujianBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.RequstChuBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.SingleVideoCallActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.FQuickCheckActivity;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.AppManagerLx;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.widget.CommonButton;
import com.zhihu.matisse.Matisse;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.util.CallKitUtils;

import java.util.ArrayList;
import java.util.List;

//请求开处方的界面
public class RequestPrescriptionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.prescription_hosbital_name)
    EditText prescriptionHosbitalName;
    @BindView(R.id.prescription_doctor_name)
    EditText prescriptionDoctorName;
    @BindView(R.id.prescription_jigou)
    EditText prescriptionJigou;
    @BindView(R.id.image_add_patient)
    RoundedImageView imageAddPatient;
    @BindView(R.id.add_image_item)
    ImageView addImageItem;
    @BindView(R.id.image_recycle_view)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.open_prescription)
    CommonButton openPrescription;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;

    /**
     * These four fields come from the launch intent in initData; id also goes to getData and to
     * the call as doctorId.
     */
    String hospitalName;
    String id;
    String requestType;
    String ryUserId;
    /**
     * Filled by getData2 only when the server returns a non-zero company id; it is passed to the
     * patient picker, so it is null if the picker opens before that reply arrives.
     */
    private String companyId;
    /**
     * Set only when a patient is picked; the open-prescription button stops with a toast while it
     * is null.
     */
    String memberId;
    /**
     * Id of the most recent upload, kept as an integer string; it is cleared when the last
     * thumbnail is deleted, so no annexId extra is sent.
     */
    private String annexId;
    private String annexImgUrls;
    /**
     * Stays null until getData succeeds; getData2 uses it to tell the first company-id lookup from
     * the one that should start the call.
     */
    private String prescriptionRequestId;
    private final int SELECT_IMAGE = 100;//图片选择
    /**
     * Remote URLs of the uploaded images, in display order; the picker limits selection so the
     * list tops out at 9.
     */
    List<String> urlList = new ArrayList<>();
    private DoctorEntity entity;
    private PatientBean selectPatientBean;
    private int size;
    /**
     * Static flag, set true once a valid company id arrives and reset to false in onCreate and
     * onDestroy.
     */
    public static boolean man = false;


    @Override
    protected int ContentViewId() {
        return R.layout.activity_request_prescription;
    }

    /**
     * Builds one 80dp thumbnail cell for url. Tapping the image opens the gallery over all of
     * urlList. The delete icon removes both the URL and the cell.
     */
    private View getImageView(String url) {
        Log.e("图片链接", url);
        View contentView = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
        ImageView i_image = contentView.findViewById(R.id.image_item);
        ImageView b_image = contentView.findViewById(R.id.image_delete);
        Picasso.with(this).load(url).into(i_image);

        i_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LargePhotoGalleryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("data", (ArrayList<String>) urlList);//将图片链接传出
                // Keeps the last matching position; with urlList [a, b, c] and url b, currIndex is
                // 1.
                int temp = 0;
                for (int i = 0; i < urlList.size(); i++) {
                    if (url.equals(urlList.get(i))) {
                        temp = i;
                    }
                }
                intent.putExtra("currIndex", temp);//将选择的图片下标序号传出
                intent.putExtras(bundle);
                intent.setClass(getActivity(), LargePhotoGalleryActivity.class);
                startActivity(intent);
            }
        });
        // Acts only when url is non-empty and still in urlList, so a second tap on an already
        // removed cell changes nothing.
        b_image.setOnClickListener((View v) -> {
            if (urlList.size() >= 9){
                if (!EmptyUtils.isEmpty(url) && urlList.contains(url)) {
                    urlList.remove(url);
                    flexboxLayout.removeView(contentView);
                    Log.e("图片数量", urlList.size() + "  " + url);
                }

            }else {
                if (!EmptyUtils.isEmpty(url) && urlList.contains(url)) {
                    flexboxLayout.removeView(contentView);
                    urlList.remove(url);
                    Log.e("图片数量KK", urlList.size() + "    " + url);
                }
            }
            // With no images left, annexId is cleared so starCallRealy will not attach a stale
            // attachment id.
            if (urlList.isEmpty()) {
                annexId = null;
            }
        });
        // Sizes each cell 80dp square with a 10dp top and 20dp right margin, converted to pixels
        // for this screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MyUtil.dip2px(this, 80), MyUtil.dip2px(this, 80));
        layoutParams.setMargins(0, MyUtil.dip2px(this, 10), MyUtil.dip2px(this, 20), 0);
        contentView.setLayoutParams(layoutParams);
        return contentView;

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result 2 is the reply from SelectedPatientActivity, which returns
        // the chosen PatientBean under "data".
        if (requestCode == 1 && resultCode == 2) {
            selectPatientBean = data.getParcelableExtra("data");
            memberId = selectPatientBean.getId();
            tvMemberName.setText(selectPatientBean.getName());
            Glide.with(this).load(selectPatientBean.getHeadImageUrl()).into(imageAddPatient);
        } else if (requestCode == SELECT_IMAGE && !EmptyUtils.isEmpty(data)) {
            List<String> result = Matisse.obtainPathResult(data);
            // An empty or cancelled selection returns before uploadFile, so no progress dialog is
            // shown.
            if (result == null || result.size() == 0) {
                return;
            }
            Log.e("图片返回数量", result.size() + "     " + result.size());
            uploadFile(result);
        }
    }

    @OnClick({R.id.image_add_patient, R.id.add_image_item, R.id.open_prescription})
    public void onClick(View view) {
        switch (view.getId()) {
            //添加患者
            case R.id.image_add_patient:
                Intent intent = new Intent();
                intent.putExtra("companyId", companyId);
                intent.setClass(RequestPrescriptionActivity.this, SelectedPatientActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.add_image_item:
                // Only the free slots may be picked: with 3 images already shown, size is 6; at 9
                // the toast shows instead.
                size = 9 - urlList.size();
                if (size > 0) {
                    ForwardUtil.toPickPhotoActivity(this, size, SELECT_IMAGE);
                } else {
                    ToastUtil.showMessage("最多只能上传9张图片");
                }
                break;
            case R.id.open_prescription:
                if (memberId == null) {
                    ToastUtil.showMessage("请选择患者");
                    return;
                }
                // Before the request, the server is asked whether this patient has a detection
                // notice. On failure the flow still continues to getannexImgUrls, so a network
                // error does not block the request.
                ApiHelper.INSTANCE.getMemberDetectDataInfo(memberId)
                        .subscribe(new FEntityObserver<CheckNoteBean>() {
                            @Override
                            public void onFailed(FApiException e) {
                                getannexImgUrls(urlList);
                            }

                            @Override
                            public void onSuccess(CheckNoteBean bean) {
                                // With a notice, the cancel button goes to the quick check screen
                                // and closes this screen and PharmacistActivity; the OK button
                                // continues the request.
                                if (bean.isNotice()) {
                                    FCommonTipDialog dialog = new FCommonTipDialog(getActivity());
                                    dialog.showTipDialog(bean.getNoticeContent());
                                    dialog.setTitleText("温馨提示");
                                    dialog.setOKBtnText("继续咨询");
                                    dialog.setCancelBtnText("去检测");
                                    dialog.setCancelBtnClikListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(getActivity(), FQuickCheckActivity.class);
                                            // Copies memberId into the bean so the check screen
                                            // receives it with the patient.
                                            selectPatientBean.setMemberId(memberId);
                                            intent.putExtra("patientBean", selectPatientBean);
                                            intent.putExtra("IsShowReport", false);
                                            startActivity(intent);
                                            finish();
                                            AppManagerLx.getInstance().finishActivity(PharmacistActivity.class);
                                        }
                                    });
                                    dialog.setOKBtnClikListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            getannexImgUrls(urlList);
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    getannexImgUrls(urlList);
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
        }
    }

    //上传图片
    @SuppressLint("CheckResult")
    private void uploadFile(List<String> files) {

        // Shows a progress dialog, then UploadImageUtil passes each file to postOtherFile. Either
        // callback closes the dialog. On success the returned object supplies annexId and the new
        // image URLs.
        ProgressDialogUtil.showProgressDialog(this);
        Log.e("上传图片数量", files.size() + "");
        UploadImageUtil.upLoadFile(this, files, "doctorBase",
                realFile -> DoctorApiHelper.INSTANCE.postOtherFile(realFile).subscribe(entity -> {
                            ProgressDialogUtil.closeProgressDialog();
                            if (entity.isSuccess()) {
                                JSONObject object = entity.getObject();
                                if (object != null) {
                                    annexId = object.getString("id");
                                    // The server id may come back in decimal form, so it is parsed
                                    // as a double and truncated; "57.0" becomes "57".
                                    int temp1 = Double.valueOf(annexId).intValue();
                                    annexId = temp1 + "";
                                    Log.e("数据2", annexId);
                                    Gson gson = new Gson();
                                    ImgfujianBean temp = gson.fromJson(new Gson().toJson(object), ImgfujianBean.class);
                                    Log.e("图片数据", new Gson().toJson(temp));
                                    // New URLs are appended after the existing ones, so earlier
                                    // uploads keep their place.
                                    urlList.addAll(temp.getAnnexImageArr());
                                    // Redraws every URL in urlList and then the add button.
                                    // Clearing first keeps thumbnails from appearing twice.
                                    flexboxLayout.removeAllViews();
                                    for (int i = 0; i < urlList.size(); i++) {
                                        flexboxLayout.addView(getImageView(urlList.get(i)));
                                    }
                                    // removeAllViews also detached the add button, so it is
                                    // re-added last to stay after the thumbnails.
                                    if (urlList.size() <= 9) {
                                        flexboxLayout.addView(addImageItem);
                                    }
                                }

                            } else {
                                ToastUtil.showMessage(entity.getMessage());
                            }
                        }, e -> {
                            ProgressDialogUtil.closeProgressDialog();
                            ToastUtil.showMessage(e.getMessage());
                        }));
    }



    /**
     * Creates the prescription request for this doctor, patient and type, sending an empty third
     * argument and "1". The reply is re-serialized with Gson into RequstChuBean. On status "200"
     * its numeric id is saved, and getData2 is called to place the call.
     */
    public void getData() {

        DoctorApiHelper.INSTANCE.getPrescriptionRequest(id, memberId, "", DoctorInfoConfig.instance().getId() + "", requestType, "1")
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("数据", new Gson().toJson(entity));
                        Gson gson = new Gson();
                        RequstChuBean requstChuBean = gson.fromJson(new Gson().toJson(entity), RequstChuBean.class);
                        if (requstChuBean.getStatusCode().equals("200")) {
                            double requeststr1 = requstChuBean.getObject().getId();
                            // The id arrives as a double; 4567.0 becomes "4567".
                            prescriptionRequestId = (int) requeststr1 + "";
                            getData2();
                        }

                    } else {
                        ToastUtil.showMessage(entity.getMessage() + "");
                    }
                }, e -> {
                    Log.e("数据4A", e.getMessage() + "");
                    ToastUtil.showMessage(e.getMessage() + "");
                });
    }



    /**
     * Fetches the doctor's company id. A missing or zero id shows the partnership toast and
     * nothing else happens.
     */
    public void getData2() {

        DoctorApiHelper.INSTANCE.getCompanyId().subscribe(entity -> {
            if (entity.isSuccess()) {
                Gson gson = new Gson();
                CompanyIdBean companyIdBean = gson.fromJson(new Gson().toJson(entity), CompanyIdBean.class);
                Log.e("数据2A", new Gson().toJson(companyIdBean));
                if (!EmptyUtils.isEmpty(companyIdBean.getObject().getCompanyId()) && companyIdBean.getObject().getCompanyId() != 0) {
                    companyId = "" + companyIdBean.getObject().getCompanyId();
                    man = true;
                    // When called from onCreate this is still null, so only companyId and man are
                    // set and no call starts.
                    if (prescriptionRequestId != null) {
                        startVideo(annexId);
                    }
                } else {
                    ToastUtil.showMessage("您所在的机构还未与平台建立合作关系，如需合作，请联系000-00000000");
                }
            } else {
                ToastUtil.showMessage(entity.getMessage() + "");
            }
        }, e -> {
            Log.e("数据3A", "" + e.getMessage());
            ToastUtil.showMessage(e.getMessage() + "");
        });
    }



    /**
     * Joins url with commas, so [a, b, c] gives "a,b,c" and an empty list leaves null, then starts
     * the request chain.
     */
    public void getannexImgUrls(List<String> url) {

        // annexImgUrls is rebuilt from url on each call.
        annexImgUrls = null;
        for (int i = 0; i < url.size(); i++) {
            if (EmptyUtils.isEmpty(annexImgUrls)) {
                annexImgUrls = url.get(i);
            } else {
                annexImgUrls = annexImgUrls + "," + url.get(i);
            }
        }
        // Runs after the join so starCallRealy, reached through getData and getData2, sends the
        // current annexImgUrls.
        getData();
        Log.e("附件数据", annexImgUrls + "kk");
    }


    /**
     * Refuses to start a second call while CallKitUtils reports one connected, and shows a toast
     * instead.
     */
    private void startVideo(String annexId) {
        if (!CallKitUtils.callConnected) {
            starCallRealy(annexId);
        } else {
            ToastUtil.showMessage("当前正在通话中");
        }
    }


    /**
     * Opens the outgoing call screen addressed to ryUserId, passing the request, patient, company,
     * doctor and attachment data as extras. annexId is added only when non-empty.
     */
    private void starCallRealy(String annexId) {
        Log.e("打开视频", "打开视频");
        Log.e("SingleVideoCallActivity", "ccc");
        Intent intent = new Intent(this, SingleVideoCallActivity.class);
        intent.setAction("io.rong.intent.action.voip.SINGLEAUDIO");
        intent.putExtra("conversationType", "private");
        intent.putExtra("targetId", ryUserId);
        intent.putExtra("title", hospitalName);
        intent.putExtra("annexImgUrls", annexImgUrls);
        intent.putExtra("prescriptionRequestId", prescriptionRequestId);
        intent.putExtra("companyId", companyId);
        intent.putExtra("memberId", memberId);
        intent.putExtra("doctorId", id);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putExtra("bean", selectPatientBean);
        Log.e("Tab", "" + selectPatientBean.getMemberId());
        if (!TextUtils.isEmpty(annexId)) {
            intent.putExtra("annexId", annexId);
        }
        startActivity(intent);
    }

    /**
     * Views must be bound before initData writes to them. getData2 starts early so companyId is
     * ready for the patient picker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Log.e("请求开处方界面", "请求开处方界面");
        initData();
        getData2();
        AppManagerLx.getInstance().addActivity(this);
        // Runs after getData2 has only started its asynchronous request, so a later success can
        // still set man to true.
        man = false;

    }


    /**
     * Resets the static flag and drops this activity from AppManagerLx's tracking.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        man = false;
        AppManagerLx.getInstance().finishActivity(this);
    }

    /**
     * Fills the header and form from the launch extras and the logged-in doctor's hospital name,
     * and makes the back icon close the screen.
     */
    protected void initData() {
        tvTitle.setText("请求开处方");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requestType = getIntent().getStringExtra("type");
        ryUserId = getIntent().getStringExtra("ryUserId");
        hospitalName = getIntent().getStringExtra("hospitalName");
        id = getIntent().getStringExtra("id");
        prescriptionHosbitalName.setText(hospitalName);
        prescriptionDoctorName.setText(getIntent().getStringExtra("name"));
        prescriptionJigou.setText(DoctorInfoConfig.instance().getUserInfo().getHospitalName());
    }

}
