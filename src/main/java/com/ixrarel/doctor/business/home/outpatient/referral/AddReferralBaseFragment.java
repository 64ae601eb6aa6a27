/*
 * Displays a referral request loaded from the server and lets a subclass add signing, review or
 * commit actions on top of it. getDetail(id) fetches a ReferralDetail, init fills the form and
 * embeds a DiseaseMouldFragment, and then getPatientInfo fills the patient fields from a second
 * request keyed by the detail's member id. For signing, onSign asks for storage permission, shows
 * a SignatureDialog, and hands the bitmap to getSignBitmap. It then uploads the bitmap and passes
 * the returned URLs to getSignUrl. initView must run before any detail arrives, because init and
 * the other methods write to view fields that initView binds. otherImageData is shared between the
 * attachment thumbnails, their delete buttons and the photo gallery.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.common.LargePhotoGalleryActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.BitmapUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.RoundAngleFrameLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.ReferralDetail;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.ui.dialog.SignatureDialog;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 创建申请单Fragment
 */

public abstract class AddReferralBaseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * View fields bound in initView from the layout returned by getViewLayout; they are null until
     * initView has run, so no other method may be called before it.
     */
    LinearLayout layoutPatientSign, layoutZhuanChuSign, layoutZhuanRuSign, ll_patient_sign,ll_family_sign, layoutFamilySign;
    EditText etPatientName; //患者姓名
    EditText etPatientIdCard; //患者身份证号
    EditText etPatientSex; //性别
    EditText etPatientAge; //年龄
    EditText etPatientHeight; //身高
    EditText etPatientWeight; //体重
    EditText etPatientPhone; //手机号码
    FlexboxLayout flexboxLayout;
    ImageView btnAddPicture;//添加图片
    TextView noUploadData;
    TextView tvDiseaseName;//疾病名称

    EditText etDiseaseDesc;//病情
    LinearLayout layoutReferralBtn; //操作按钮区域
    TextView btnAgree; //同意
    TextView btnRefuse; //拒绝
    TextView btnCommit; //提交

    RoundAngleFrameLayout doctorSign, zhuanChuSign, zhuanRuSign;
    ImageView imageZhuanChuSign, imageZhuanRuSign; //签名
    ImageView imageDoctorSign; //医生签名
    ImageView imageFamilySign; //家属签名

    EditText etOutHospitalName; //转出医院
    EditText etOutHospitalKeShi; //转出科室
    TextView tvInHospitalName; //转入医院
    TextView tvOutTime; //预约出结果时间
    ImageView imagePatientSign; //患者签名
    TextView patient_sign_name;
    TextView patient_sign_phone;

    TextView family_sign_name;
    TextView family_sign_phone;

    /**
     * Attachment URLs in thumbnail order; init appends to it, a thumbnail's delete button removes
     * from it, and the same live list is handed to the gallery.
     */
    protected ArrayList<String> otherImageData = new ArrayList<>();
    RelativeLayout layoutOutOrg,layoutInOrg;
    TextView inOrgName,outOrgName;
    /**
     * Holds the getDetail subscription so onDestroyView can stop a late response from reaching
     * views that no longer exist.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Receives the joined URL string returned by the signature upload; called only after a
     * successful upload.
     */
    protected abstract void getSignUrl(String url);

    /**
     * Receives the signature drawn in the dialog, possibly null, before any upload starts, so a
     * subclass can preview it at once.
     */
    protected abstract void getSignBitmap(Bitmap bitmap);

    @Override
    protected int getViewLayout() {
        // The layout must contain every id that initView looks up, or findViewById returns null
        // and later calls fail.
        return R.layout.fragment_referral_one;
    }


    /**
     * Expects the in and out principal and the in and out hospital objects to be non-null, since
     * their getters are called without checks.
     */
    private void init(ReferralDetail bean){
        tvDiseaseName.setText(bean.getDiseaseName());
        inOrgName.setText(bean.getInPrincipalDto().getNickName());
        outOrgName.setText(bean.getOutPrincipalDto().getNickName());

        // Uses the activity's fragment manager, so the question fragment is placed in the
        // container that the activity has under this id.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = DiseaseMouldFragment.getInstance(bean.getQuestionList(), bean.getIntroduceFileUrl(), false, bean.getDiseaseName());
        ft.replace(R.id.layout_disease_question, fragment);
        // A detail that arrives while the screen is in the background is still shown on return.
        ft.commitAllowingStateLoss();

        //患者病情及身份描述
        ReferralDetail.MemberMedicalRecordDtoBean medicalRecord = bean.getMemberMedicalRecordDto();
        // A missing medical record leaves the attachment area and the description in their layout
        // state.
        if (medicalRecord != null) {
            String strUrl = medicalRecord.getVideoMaterial();
            if (!TextUtils.isEmpty(strUrl)) {
                flexboxLayout.setVisibility(View.VISIBLE);
                noUploadData.setVisibility(View.GONE);
                // A value such as "a.jpg,b.jpg" gives two read-only thumbnails with indexes 0 and
                // 1; each index becomes the gallery's starting position for that thumbnail.
                String[] url = strUrl.split(",");
                for (int i=0; i<url.length; i++) {
                    otherImageData.add(url[i]);
                    flexboxLayout.addView(getImageView(url[i],false,i));
                }
            } else {
                noUploadData.setVisibility(View.VISIBLE);
                flexboxLayout.setVisibility(View.GONE);
            }
            etDiseaseDesc.setText(medicalRecord.getDiseaseDesc());
        }

        // The outgoing hospital and department are shown but locked in every mode.
        etOutHospitalName.setText(bean.getOutHospitalDto().getName());
        etOutHospitalKeShi.setText(bean.getOutDepartmentName());
        etOutHospitalName.setEnabled(false);
        etOutHospitalKeShi.setEnabled(false);

        tvInHospitalName.setText(bean.getInHospitalDto().getName());
        tvOutTime.setText(formatDate(bean.getInTime()));

        // Uses the doctor's stored signature image, with the default head icon as a placeholder.
        GlideUtils.setImage(imageDoctorSign, R.mipmap.icon_default_patient_head, bean.getOutDoctorSign()); //主医签名
        // 1-本人签字，2-监护人签字
        int confirmType = bean.getConfirmType();

        // A stored patient signature takes precedence. Without one, confirmType 1 shows the
        // confirming person's name and phone as text, and any other type hides the whole
        // patient-sign block.
        if (!TextUtils.isEmpty(bean.getMemberSign())) {
            imagePatientSign.setVisibility(View.VISIBLE);
            ll_patient_sign.setVisibility(View.GONE);
            GlideUtils.setImage(imagePatientSign, R.mipmap.icon_default_patient_head, bean.getMemberSign());
        }else if (confirmType==1){
            imagePatientSign.setVisibility(View.GONE);
            ll_patient_sign.setVisibility(View.VISIBLE);

            Log.e("Sign","name: "+bean.getConfirmName());
            Log.e("Sign","phone: "+bean.getConfirmPhone());

            patient_sign_name.setText(String.format("姓名：%s",bean.getConfirmName()));
            patient_sign_phone.setText(String.format("电话：%s",bean.getConfirmPhone()));
        }else {
            layoutPatientSign.setVisibility(View.GONE);
        }

        // The family block uses the same rule: a stored family signature is shown first, then the
        // name and phone text if confirmType is 2, and otherwise the block is hidden.
        if (!TextUtils.isEmpty(bean.getFamilySign())) {
            imageFamilySign.setVisibility(View.VISIBLE);
            ll_family_sign.setVisibility(View.GONE);
            GlideUtils.setImage(imageFamilySign, R.mipmap.icon_default_patient_head, bean.getFamilySign());
        } else if (confirmType == 2) {
            imageFamilySign.setVisibility(View.GONE);
            ll_family_sign.setVisibility(View.VISIBLE);

            family_sign_name.setText(String.format("姓名：%s", bean.getConfirmName()));
            family_sign_phone.setText(String.format("电话：%s", bean.getConfirmPhone()));
        } else {
            layoutFamilySign.setVisibility(View.GONE);
        }

        // Runs last so a subclass can override the visibility that init has just set.
        editView(bean);
    }

    /**
     * No-op hook; subclasses show their own sign areas and buttons here.
     */
    protected void editView(ReferralDetail bean) {

    }

    /**
     * 取消编辑
     */
    protected void unEdit(){
        // Locks every patient and disease input and removes the arrow drawables. It also empties
        // the flexbox, so it must run before init adds thumbnails, or they would be wiped.
        btnAddPicture.setVisibility(View.GONE);
        etPatientName.setEnabled(false);
        etPatientAge.setEnabled(false);
        etPatientHeight.setEnabled(false);
        etPatientSex.setEnabled(false);
        etPatientWeight.setEnabled(false);
        etPatientIdCard.setEnabled(false);
        etDiseaseDesc.setEnabled(false);
        etPatientPhone.setEnabled(false);
        tvDiseaseName.setCompoundDrawables(null, null, null, null);
        tvDiseaseName.setClickable(false);

        etOutHospitalName.setEnabled(false);
        etOutHospitalKeShi.setEnabled(false);
        tvInHospitalName.setCompoundDrawables(null, null, null, null);
        tvOutTime.setCompoundDrawables(null, null, null, null);

        flexboxLayout.removeAllViews();
    }



    /**
     * Formats epoch milliseconds as a day in the device's default time zone; for example, 0 gives
     * "1970-01-01" in a UTC zone.
     */
    private String formatDate(long in) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(in));
    }

    @Override
    protected void initView(View view) {
        layoutPatientSign = view.findViewById(R.id.layout_referral_patient_sign);
        ll_patient_sign = view.findViewById(R.id.ll_patient_sign);
        ll_family_sign = view.findViewById(R.id.ll_family_sign);

        patient_sign_name = view.findViewById(R.id.patient_sign_name);
        patient_sign_phone = view.findViewById(R.id.patient_sign_phone);

        family_sign_name = view.findViewById(R.id.family_sign_name);
        family_sign_phone = view.findViewById(R.id.family_sign_phone);

        layoutZhuanChuSign = view.findViewById(R.id.layout_referral_zhuanchu_sign);
        layoutZhuanRuSign = view.findViewById(R.id.layout_referral_zhuanru_sign);
        etPatientName = view.findViewById(R.id.apply_outpatient_patient_name);
        etPatientIdCard = view.findViewById(R.id.apply_outpatient_id_card);
        etPatientSex = view.findViewById(R.id.apply_outpatient_sex);
        etPatientAge = view.findViewById(R.id.apply_outpatient_age);
        etPatientHeight = view.findViewById(R.id.apply_outpatient_height);
        etPatientWeight = view.findViewById(R.id.apply_outpatient_weight);
        etPatientPhone = view.findViewById(R.id.apply_outpatient_phone);
        flexboxLayout = (FlexboxLayout) view.findViewById(R.id.apply_outpatient_flexboxLayout);
        btnAddPicture = view.findViewById(R.id.apply_outpatient_add_picture);
        noUploadData = view.findViewById(R.id.noUploadData);
        tvDiseaseName = view.findViewById(R.id.apply_outpatient_disease);
        layoutReferralBtn = view.findViewById(R.id.layout_referral_btn1);
        btnAgree = view.findViewById(R.id.referral_agree);
        btnRefuse = view.findViewById(R.id.referral_refuse);
        btnCommit = view.findViewById(R.id.referral_commit);
        doctorSign = view.findViewById(R.id.referral_doctor_sign);
        imageZhuanChuSign = view.findViewById(R.id.referral_zhuanchu_sign_image);
        zhuanChuSign = view.findViewById(R.id.referral_zhuanchu_sign);
        imageZhuanRuSign = view.findViewById(R.id.referral_zhuanru_sign_image);
        zhuanRuSign = view.findViewById(R.id.referral_zhuanru_sign);
        imageDoctorSign = view.findViewById(R.id.referral_doctor_sign_image);
        etDiseaseDesc = view.findViewById(R.id.apply_outpatient_et_disease_info);
        etOutHospitalName = view.findViewById(R.id.out_hospital_name);
        etOutHospitalKeShi = view.findViewById(R.id.out_hospital_keshi);
        tvInHospitalName = view.findViewById(R.id.in_hospital_name);
        tvOutTime = view.findViewById(R.id.out_time);
        imagePatientSign = view.findViewById(R.id.image_patient_sign);
        layoutOutOrg = view.findViewById(R.id.layout_out_org);
        layoutInOrg = view.findViewById(R.id.layout_in_org);
        outOrgName = view.findViewById(R.id.out_hospital_org_name);
        inOrgName = view.findViewById(R.id.in_hospital_org_name);
        layoutFamilySign = view.findViewById(R.id.layout_referral_family_sign);
        imageFamilySign = view.findViewById(R.id.image_family_sign);

        // Only the commit button is routed here; subclasses register their extra views themselves.
        view.findViewById(R.id.referral_commit).setOnClickListener(this);
    }

    /**
     * On success, init fills the form first, then the patient request starts with the detail's
     * member id; a failure only shows the error message as a toast.
     */
    protected void getDetail(String id) {

        disposables.add(DoctorApiHelper.INSTANCE.getReferralDetail(id)
                .subscribe(referralDetail -> {
                    init(referralDetail);
                    getPatientInfo(referralDetail.getMemberId());
                },error -> ToastUtil.showMessage(error.getMessage())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the composite usable, so a view recreated for the same
        // fragment can add a new request.
        disposables.clear();
    }

    @Override
    public void onClick(View v) {
        // Every click that reaches this listener is treated as commit; subclasses that listen to
        // more views override onClick.
        onCommit();
    }

    /**
     * No-op by default; a subclass that wires the commit button supplies the submit logic.
     */
    protected void onCommit() {

    }

    /**
     * 签字
     */
    protected void onSign() {
        // Storage permission is needed because uploadSign first writes the signature to the
        // gallery. If permission is refused, only a toast is shown.
        new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        SignatureDialog dialog = new SignatureDialog();
                        dialog.show(getActivity().getSupportFragmentManager(), bitmap -> {
                            // Called even for a null bitmap, so the subclass can clear its
                            // preview; only a non-null bitmap is uploaded.
                            getSignBitmap(bitmap);
                            if (bitmap != null) {
                                uploadSign(bitmap);
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds a 100dp square thumbnail with 10dp top and right margins. The index i is fixed when
     * the thumbnail is made and is used as the gallery's start index.
     */
    protected View getImageView(String realImageUrl, boolean showClose, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_image, null);
        ImageView imageView = view.findViewById(R.id.image_item);
        ImageView imageClose = view.findViewById(R.id.image_delete);
        GlideUtils.setImgeView(imageView, realImageUrl);
        if (showClose) {
            imageClose.setOnClickListener(closeView -> {
                // The size is checked before removal. For example, with 9 images one is removed,
                // leaving 8, and the add button is appended to the flexbox again; below 9 only the
                // thumbnail goes.
                if (otherImageData.size() >= 9) {
                    otherImageData.remove(realImageUrl);
                    flexboxLayout.removeView(view);
                    flexboxLayout.addView(btnAddPicture);
                } else {
                    otherImageData.remove(realImageUrl);
                    flexboxLayout.removeView(view);
                }
            });
        } else {
            imageClose.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MyUtil.dip2px(getContext(), 100), MyUtil.dip2px(getContext(), 100));
        layoutParams.setMargins(0, MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 10), 0);
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(itemView -> {
            Intent intent = new Intent(getActivity(), LargePhotoGalleryActivity.class);
            Bundle bundle = new Bundle();
            // The gallery receives the whole current URL list, not just this image.
            bundle.putStringArrayList("data", otherImageData);
            intent.putExtra("currIndex", i);
            intent.putExtras(bundle);
            intent.setClass(getActivity(), LargePhotoGalleryActivity.class);
            startActivity(intent);
        });
        return view;
    }


    /**
     * Each text field is set only when the server value is non-empty, and height or weight only
     * when it is non-zero, so missing data keeps the layout's text. Sex is always written. Errors
     * are ignored.
     */
    protected void getPatientInfo(long id) {
        DoctorApiHelper.INSTANCE.getMemberBaseInfo(id, "")
                .subscribe(memberBean -> {
                    // A null member leaves every patient field as it was.
                    if (memberBean == null) return;

                    if (!TextUtils.isEmpty(memberBean.getName()))
                        etPatientName.setText(memberBean.getName());
                    if (!TextUtils.isEmpty(memberBean.getPhone())){
                        String phone = memberBean.getPhone();
                        etPatientPhone.setText(MyUtil.getPhone(phone));
                    }
                    if (!TextUtils.isEmpty(memberBean.getIdCard()))
                        etPatientIdCard.setText(memberBean.getIdCard());
                    if (!TextUtils.isEmpty(memberBean.getAge()))
                        etPatientAge.setText(MyUtil.getAge(memberBean.getAge()) + "");
                    etPatientSex.setText(memberBean.getSexString());
                    if (memberBean.getHeight() != 0) {
                        etPatientHeight.setText(memberBean.getHeight()+"");
                    }
                    if (memberBean.getWeight() != 0) {
                        etPatientWeight.setText(memberBean.getWeight()+"");
                    }
                },error -> error.getMessage());
    }

    /**
     * Saves the bitmap as a file, uploads it under the "merchantAutograph" type, and closes the
     * progress dialog on any response before it checks the result.
     */
    private void uploadSign(Bitmap bitmap) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        List<File> list = new ArrayList<>();
        list.add(BitmapUtils.saveImageToGallery(getActivity(), bitmap));
        Handler_Http.enqueue(NetAdapter.SYSTEM.upload(list, "merchantAutograph"), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse resp) {
                super.onResponse(resp);
                ProgressDialogUtil.closeProgressDialog();
                if (resp.isSuccess()) {
                    List<String> list = resp.getList(String.class);
                    // The server's URL list is joined into one string before it is passed to
                    // getSignUrl.
                    getSignUrl(CustomTextUtils.join(list.toArray(new String[list.size()])));
                } else {
                    ToastUtil.showMessage(resp.getInfo());
                }
            }
        });
    }

}
