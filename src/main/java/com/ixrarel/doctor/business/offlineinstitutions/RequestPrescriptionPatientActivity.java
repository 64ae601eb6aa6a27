/*
 * Collects a patient, optional image attachments and a few read-only form fields for a
 * prescription request, then places an outgoing audio call through the call screen. Picked images
 * go from the photo picker through onActivityResult to uploadFile, which adds the server's URLs to
 * urlList and redraws the thumbnail row built by getImageView. Pressing the request button runs a
 * fixed chain: a detection-notice check, getannexImgUrls, then getData, which creates the request
 * and stores its id, then getData2, which resolves the institution id, and finally startVideo.
 * After the check, each network step goes on only when the previous reply succeeds, and the call
 * extras are read from fields that earlier steps fill in.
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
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

public class RequestPrescriptionPatientActivity extends BaseActivity {
    @BindView(R.id.add_image_item)
    ImageView addImageItem;

    /**
     * Set true only once getData2 finds a non-zero institution id, and reset to false in onCreate
     * and onDestroy; being static, it is shared by every instance of this screen.
     */
    public static boolean man = false;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Request code passed to the photo picker; onActivityResult handles only results that carry
     * this code.
     */
    private final int SELECT_IMAGE = 100;
    @BindView(R.id.prescription_hosbital_name)
    EditText prescriptionHosbitalName;
    @BindView(R.id.prescription_doctor_name)
    EditText prescriptionDoctorName;
    @BindView(R.id.prescription_jigou)
    EditText prescriptionJigou;
    @BindView(R.id.image_recycle_view)
    FlexboxLayout flexboxLayout;
    /**
     * Taken from the type extra and sent as the request type when the prescription request is
     * created.
     */
    String requestType;
    /**
     * Call target, copied into the call screen's targetId extra.
     */
    String ryUserId;
    String hospitalName;
    @BindView(R.id.open_prescription)
    CommonButton openPrescription;
    /**
     * The id extra; sent to getPrescriptionRequest and passed to the call screen as doctorId.
     */
    String id;
    /**
     * Set from the selected patient's id in initData; stays null when no patient was passed, which
     * blocks the request button.
     */
    String memberId;
    @BindView(R.id.prescription_people_name)
    EditText tvPrescriptionPeopleName;
    private DoctorEntity entity;
    /**
     * Free image slots, recomputed on each add click as 9 minus the uploaded count.
     */
    private int size;
    private PatientBean selectPatientBean;


    /**
     * Filled by getData from the created request's id and forwarded to the call screen.
     */
    private String prescriptionRequestId;
    /**
     * Attachment id from the most recent successful upload; each upload replaces it, and deleting
     * the last thumbnail clears it so no annexId extra is sent.
     */
    private String annexId;
    /**
     * Comma-joined URLs built by getannexImgUrls just before the request chain starts.
     */
    private String annexImgUrls;
    /**
     * Institution id as text, set by getData2 only when the server returns a non-zero value.
     */
    private String companyId;


    /**
     * Builds one thumbnail for an uploaded URL, with a tap that opens the full gallery and a
     * delete icon that drops the URL from urlList and this view from the row.
     */
    private View getImageView(String item) {
        Log.e("图片链接", item);
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
        ImageView imageItem = view.findViewById(R.id.image_item);
        ImageView imageDelete = view.findViewById(R.id.image_delete);
        Picasso.with(this).load(item).into(imageItem);
        imageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LargePhotoGalleryActivity.class);
                Bundle bundle = new Bundle();

                // The cast holds because urlList is created as an ArrayList and never reassigned.
                bundle.putStringArrayList("data", (ArrayList<String>) urlList);
                int pos = 0;
                // The scan does not stop at the first match, so with duplicate URLs the gallery
                // opens at the last copy; e.g. for [a, b, a], tapping a gives index 2.
                for (int i = 0; i < urlList.size(); i++) {
                    if (item.equals(urlList.get(i))) {
                        pos = i;
                    }
                }
                intent.putExtra("currIndex",pos);
                intent.putExtras(bundle);
                intent.setClass(getActivity(), LargePhotoGalleryActivity.class);
                startActivity(intent);
            }
        });
        // List.remove(Object) drops only the first occurrence of the URL, while the view removed
        // is the one inflated for this call.
        imageDelete.setOnClickListener(v -> {
            if (urlList.size() >= 9) {
                if (!EmptyUtils.isEmpty(item))
                    if (urlList.contains(item)) {
                        urlList.remove(item);
                        flexboxLayout.removeView(view);
                        Log.e("图片数量", urlList.size() + "  " + item);
                    }
            } else {
                if (!EmptyUtils.isEmpty(item))
                    if (urlList.contains(item)) {
                        flexboxLayout.removeView(view);
                        urlList.remove(item);
                        Log.e("图片数量KK", urlList.size() + "    " + item);
                    }
            }
            // Once no image is left, annexId is cleared so starCallRealy omits the annexId extra.
            if (urlList.isEmpty()) {
                annexId = null;
            }

        });
        // Fixed 80dp square with a 10dp top and 20dp right margin, converted to pixels for the
        // screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MyUtil.dip2px(this, 80), MyUtil.dip2px(this, 80));
        layoutParams.setMargins(0, MyUtil.dip2px(this, 10), MyUtil.dip2px(this, 20), 0);
        view.setLayoutParams(layoutParams);
        return view;
    }


    /**
     * Starts the outgoing call on SingleVideoCallActivity with every id gathered by the request
     * chain; annexId is added only when non-empty.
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
        // selectPatientBean is non-null here because the chain starts only when memberId is set,
        // and initData sets memberId only from a non-null patient.
        Log.e("Tab", selectPatientBean.getMemberId() + "");
        if (!TextUtils.isEmpty(annexId)) {
            intent.putExtra("annexId", annexId);
        }
        startActivity(intent);
    }


    private void startVideo(String annexId) {
        // A call that is already connected blocks a second one and shows a toast instead.
        if (!CallKitUtils.callConnected)
            starCallRealy(annexId);
        else
            ToastUtil.showMessage("当前正在通话中");
    }

    /**
     * Uploaded image URLs in display order; the list feeds the thumbnails, the gallery and
     * annexImgUrls, and its size caps picks at 9.
     */
    List<String> urlList = new ArrayList<>();

    /**
     * Uploads the newly picked files, then rebuilds the whole thumbnail row from urlList.
     * All views are cleared first on success, so every existing image is re-added.
     */
    @SuppressLint("CheckResult")
    private void uploadFile(List<String> imgurl) {
        // The progress dialog is closed in both the success and error callbacks of the post, so
        // each path must keep that call.
        ProgressDialogUtil.showProgressDialog(this);

        Log.e("上传图片数量", imgurl.size() + "");
        // Files are uploaded first, and the callback posts the resulting file list, whose reply is
        // the attachment record.
        UploadImageUtil.upLoadFile(this, imgurl, "doctorBase", files -> {
            DoctorApiHelper.INSTANCE.postOtherFile(files)
                    .subscribe(entity -> {
                        ProgressDialogUtil.closeProgressDialog();
                        if (entity.isSuccess()) {
                            JSONObject object = entity.getObject();
                            if (object != null) {
                                // The id arrives as a numeric string and is cut to an int; e.g.
                                // "57.0" becomes 57 and is stored as "57".
                                annexId = "" + Double.valueOf(object.getString("id")).intValue();
                                Log.e("数据2", annexId);
                                // The JSON object is serialized again through Gson so
                                // annexImageArr can be read as a bean.
                                ImgfujianBean imgfujianBean = new Gson().fromJson(new Gson().toJson(object), ImgfujianBean.class);
                                Log.e("图片数据", new Gson().toJson(imgfujianBean));
                                // New URLs are appended to the existing ones and the row is
                                // rebuilt from the whole list; e.g. 3 shown plus 2 uploaded gives
                                // 5 thumbnails.
                                urlList.addAll(imgfujianBean.getAnnexImageArr());
                                flexboxLayout.removeAllViews();
                                for (int i = 0; i < urlList.size(); i++) {
                                    flexboxLayout.addView(getImageView(urlList.get(i)));
                                }
                                // The add button is put back at the end of the row while the count
                                // is at most 9.
                                if (urlList.size() <= 9) {
                                    flexboxLayout.addView(addImageItem);
                                }
                            }
                        } else {
                            ToastUtil.showMessage(entity.getMessage());
                        }

                    }, throwable -> {
                        ProgressDialogUtil.closeProgressDialog();
                        ToastUtil.showMessage(throwable.getMessage());
                    });
        });

    }

    /**
     * Creates the prescription request for this doctor and patient; on status "200" it stores the
     * returned id, e.g. 35.0 becomes "35", then calls getData2(true) to go on to the call.
     */
    public void getData() {
        DoctorApiHelper.INSTANCE.getPrescriptionRequest(id, memberId, "", DoctorInfoConfig.instance().getId() + "", requestType, "1")
                .subscribe(outRecordsEntity -> {
                    if (outRecordsEntity.isSuccess()) {
                        Log.e("数据", new Gson().toJson(outRecordsEntity));
                        RequstChuBean requstChuBean = new Gson().fromJson(new Gson().toJson(outRecordsEntity), RequstChuBean.class);

                        if (requstChuBean.getStatusCode().equals("200")) {
                            prescriptionRequestId = (int) requstChuBean.getObject().getId() + "";
                            getData2(true);


                        }
                    } else {
                        ToastUtil.showMessage(outRecordsEntity.getMessage() + "");
                    }
                }, throwable -> {
                    Log.e("数据4A", throwable.getMessage() + "");
                    ToastUtil.showMessage(throwable.getMessage() + "");
                });
    }

    /**
     * Looks up the institution id; b chooses whether a valid id starts the call and whether
     * failures are shown. onCreate passes false as a silent prefetch, the request chain passes
     * true.
     */
    public void getData2(boolean b) {
        DoctorApiHelper.INSTANCE.getCompanyId()
                .subscribe(outRequestEntity -> {
                    if (outRequestEntity.isSuccess()) {
                        CompanyIdBean companyId = new Gson().fromJson(new Gson().toJson(outRequestEntity), CompanyIdBean.class);
                        Log.e("数据2A", new Gson().toJson(companyId));

                        // A missing or zero id shows the partnership toast in both modes, and the
                        // chain stops here.
                        if (EmptyUtils.isEmpty(companyId.getObject().getCompanyId()) || companyId.getObject().getCompanyId() == 0)
                            ToastUtil.showMessage("您所在的机构还未与平台建立合作关系，如需合作，请联系000-00000000");
                        else {
                            // The local bean shadows the field of the same name, so this. is
                            // needed to store the text value.
                            this.companyId = companyId.getObject().getCompanyId() + "";
                            man = true;
                            if (b)
                                startVideo(annexId);
                        }
                    } else if (b) {
                        ToastUtil.showMessage(outRequestEntity.getMessage() + "");
                    }
                }, throwable -> {
                    Log.e("数据3A", throwable.getMessage() + "");
                    if (b)
                        ToastUtil.showMessage(throwable.getMessage() + "");
                });
    }

    /**
     * First step of the chain: joins image URLs with commas, e.g. ["a","b"] becomes "a,b".
     * annexImgUrls is cleared first, so each call builds it from the current list only.
     */
    public void getannexImgUrls(List<String> imgurl) {
        annexImgUrls = null;
        // On an empty list the loop never runs and annexImgUrls stays null.
        for (int i = 0; i < imgurl.size(); i++) {
            if (EmptyUtils.isEmpty(annexImgUrls)) {
                annexImgUrls = imgurl.get(i);
            } else {

                annexImgUrls = annexImgUrls + "," + imgurl.get(i);
            }
        }
        // getData runs only after the string is built, since the call screen reads annexImgUrls at
        // the end of the chain.
        getData();

        Log.e("附件数据", annexImgUrls + "kk");
    }

    /**
     * Fills the form from intent extras; the patient name and memberId are set only when a patient
     * bean was passed.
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
        selectPatientBean = getIntent().getParcelableExtra("data");
        if (selectPatientBean != null) {
            memberId = selectPatientBean.getId();
            tvPrescriptionPeopleName.setText(selectPatientBean.getName());
        }
        prescriptionHosbitalName.setText(hospitalName);
        prescriptionDoctorName.setText(getIntent().getStringExtra("name"));
        // The institution field comes from the logged-in doctor's saved profile, not from the
        // intent.
        prescriptionJigou.setText(DoctorInfoConfig.instance().getUserInfo().getHospitalName());


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry data are handled; a null or empty path list returns
        // before any upload.
        if (requestCode == SELECT_IMAGE && !EmptyUtils.isEmpty(data)) {
            List<String> imgList = Matisse.obtainPathResult(data);
            if (imgList == null || imgList.size() == 0) {
                return;
            }


            Log.e("图片返回数量", imgList.size() + "     " + imgList.size() + "");


            uploadFile(imgList);


        }

    }

    @OnClick({R.id.open_prescription, R.id.add_image_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_prescription:
                // Without a patient there is no memberId, so the request stops here with a toast.
                if (memberId == null) {
                    ToastUtil.showMessage("请选择患者");
                    return;
                }
                // The detection check gates the chain: a notice lets the user continue or go to
                // detection, no notice continues, and a failed check also continues.
                ApiHelper.INSTANCE.getMemberDetectDataInfo(memberId)
                        .subscribe(new FEntityObserver<CheckNoteBean>() {
                            @Override
                            public void onSuccess(CheckNoteBean outEntity) {
                                if (outEntity.isNotice()) {
                                    FCommonTipDialog dialog = new FCommonTipDialog(getActivity());
                                    dialog.showTipDialog(outEntity.getNoticeContent());
                                    dialog.setTitleText("温馨提示");
                                    dialog.setOKBtnText("继续咨询");
                                    dialog.setCancelBtnText("去检测");
                                    dialog.setCancelBtnClikListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            // Going to detection hands over the patient with
                                            // memberId filled in, then closes this screen and any
                                            // open PharmacistActivity.
                                            Intent intent = new Intent(getActivity(), FQuickCheckActivity.class);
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
                                        public void onClick(View v) {
                                            getannexImgUrls(urlList);
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    getannexImgUrls(urlList);
                                }
                            }

                            @Override
                            public void onFailed(FApiException e) {
                                getannexImgUrls(urlList);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });

                break;
            case R.id.add_image_item:
                // The picker limit is the remaining room; e.g. with 6 images uploaded the picker
                // allows 3, and at 9 a toast is shown instead.
                size = 9 - urlList.size();
                if (size > 0)
                    ForwardUtil.toPickPhotoActivity(this, size, SELECT_IMAGE);
                else
                    ToastUtil.showMessage("最多只能上传9张图片");
                break;
        }
    }

    public RequestPrescriptionPatientActivity() {
    }


    @Override
    protected int ContentViewId() {
        return R.layout.activity_request_prescription_patient;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Log.e("请求开处方界面", "请求开处方界面");

        initData();
        // Prefetches companyId without starting a call or showing errors.
        getData2(false);
        AppManagerLx.getInstance().addActivity(this);
        // The reset runs after the prefetch is sent, so a success reply handled after this line
        // can still set man to true.
        man = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag and hands this screen to AppManagerLx.finishActivity, matching
        // the addActivity call in onCreate.
        man = false;
        AppManagerLx.getInstance().finishActivity(this);

    }


}
