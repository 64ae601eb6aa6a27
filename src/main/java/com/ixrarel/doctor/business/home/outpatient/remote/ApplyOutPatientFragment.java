/*
 * Collects a patient's details and case images for a remote outpatient request to one doctor,
 * submits the request, then opens an outgoing call to that doctor. The doctor arrives as the first
 * navigation argument in initData, and initData writes to originName, so it depends on initView
 * having bound the views first. Two text watchers fill the form: an 11-character phone triggers a
 * patient lookup that sets memberId, and an 18-character ID number derives sex, age and birthday.
 * Picked images are uploaded and their returned strings kept in otherImageData, which drives the
 * thumbnail grid. onSp validates the form, posts the request, secures the RECORD_AUDIO permission
 * and hands off to startVideo, which starts the call screen and pops this fragment.
 */
package com.ixrarel.doctor.business.home.outpatient.remote;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.UploadImageUtil;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CallOutpatientBean;
import com.ixrarel.doctor.bean.CallOutpatientRequestBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.SingleVideoCallActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.util.CallKitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@TitleName("申请门诊")
public class ApplyOutPatientFragment extends BaseFragment implements View.OnClickListener {

    TextView originName;
    EditText etPatientName;
    EditText etPatientIdCard;
    EditText etPatientSex;
    EditText etPatientAge;
    EditText etPatientHeight;
    EditText etPatientWeight;
    EditText etPatientPhone;
    FlexboxLayout flexboxLayout;
    ImageView btnAddPicture;
    EditText etPatientDiseaseInfo;

    /**
     * Doctor the request targets; it stays null when no argument was passed, and then onSp does
     * nothing.
     */
    private DoctorEntity item;

    /**
     * Request code passed to the photo picker and matched again in onActivityResult.
     */
    private static final int TO_SELECT_OTHER_IMAGE = 2;
    /**
     * Remaining image slots, recomputed on each add-picture click as 9 minus the images held; for
     * example, 3 uploaded images limit the picker to 6.
     */
    private int size = 9;
    /**
     * Strings returned by the upload callback, in upload order; deleting a thumbnail removes its
     * entry, and the list is joined into the request's video material.
     */
    private List<String> otherImageData = new ArrayList<>();
    /**
     * memberId comes from a successful phone lookup and is cleared when the phone length changes
     * away from 11 or the lookup errors; birthday is written only by the ID watcher and is sent as
     * the patient's age.
     */
    private String memberId, birthday;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_apply_outpatient;
    }

    @Override
    protected void initData() {
        originName.setText(DoctorInfoConfig.instance().getUserInfo().getNickName());
        Object[] args = Navigate.getInstance(this).getArgs();
        if (args != null && args.length > 0) {
            item = (DoctorEntity) args[0];
        }
    }

    @Override
    protected void initView(View view) {
        originName = view.findViewById(R.id.apply_outpatient_origin_name);
        etPatientName = view.findViewById(R.id.apply_outpatient_patient_name);
        etPatientIdCard = view.findViewById(R.id.apply_outpatient_id_card);
        etPatientSex = view.findViewById(R.id.apply_outpatient_sex);
        etPatientAge = view.findViewById(R.id.apply_outpatient_age);
        etPatientHeight = view.findViewById(R.id.apply_outpatient_height);
        etPatientWeight = view.findViewById(R.id.apply_outpatient_weight);
        etPatientPhone = view.findViewById(R.id.apply_outpatient_phone);
        flexboxLayout = view.findViewById(R.id.apply_outpatient_flexboxLayout);
        btnAddPicture = view.findViewById(R.id.apply_outpatient_add_picture);
        etPatientDiseaseInfo = view.findViewById(R.id.apply_outpatient_et_disease_info);

        // The add-picture view and the submit button share onClick, which tells them apart by view
        // id.
        view.findViewById(R.id.apply_outpatient_add_picture).setOnClickListener(this);
        view.findViewById(R.id.apply_outpatient_btn_sp).setOnClickListener(this);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();

        etPatientIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a complete 18-character ID is parsed; at other lengths the sex, age and
                // birthday already derived are left as they are.
                if (s.toString().length() != 18) {
                    return;
                }
                Map<String , String> patMap = MyUtil.getBirAgeSex(s.toString());
                etPatientSex.setText(patMap.get("sex"));
                etPatientAge.setText(patMap.get("age"));
                birthday = patMap.get("birthday");
            }
        });

        etPatientPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // An 11-character number starts a lookup; any other non-empty length drops
                // memberId and clears the looked-up fields, leaving disease text and images
                // untouched, while an empty field returns above with nothing cleared.
                if (s.toString().length() == 11) {
                    getPatientInf(s.toString());
                } else {
                    memberId = null;
                    etPatientName.setText("");
                    etPatientIdCard.setText("");
                    etPatientAge.setText("");
                    etPatientSex.setText("");
                    etPatientHeight.setText("");
                    etPatientWeight.setText("");
                }
            }
        });
    }

    /**
     * Asynchronous lookup by phone; a null result blanks the patient fields, and an error only
     * clears memberId, leaving the fields as they are.
     */
    private void getPatientInf(String patientPhone) {
        DoctorApiHelper.INSTANCE.getPatientInfo(patientPhone)
                .subscribe(new Consumer<PatientBean>() {
                    @Override
                    public void accept(PatientBean patientBean) {
                        if (patientBean == null) {
                            etPatientName.setText("");
                            etPatientIdCard.setText("");
                            etPatientAge.setText("");
                            etPatientSex.setText("");
                            etPatientHeight.setText("");
                            etPatientWeight.setText("");
                            return;
                        }
                        memberId = patientBean.getId() + "";
                        if (!TextUtils.isEmpty(patientBean.getName())) {
                            etPatientName.setText(patientBean.getName());
                        }
                        // Writing the ID field fires the ID watcher, which fills sex, age and
                        // birthday when the number has 18 characters; without an ID the stored age
                        // and sex fill those fields directly.
                        if (!TextUtils.isEmpty(patientBean.getIdCard())) {
                            etPatientIdCard.setText(patientBean.getIdCardClear());
                        } else {
                            if (!TextUtils.isEmpty(patientBean.getAge())) {
                                etPatientAge.setText(patientBean.getAgeInt());
                            }
                            etPatientSex.setText(patientBean.getSexString());
                        }
                        // A zero height or weight counts as unknown and leaves the field as it is.
                        if (patientBean.getHeight() != 0) {
                            etPatientHeight.setText(patientBean.getHeight() + "");
                        }
                        if (patientBean.getWeight() != 0) {
                            etPatientWeight.setText(patientBean.getWeight() + "");
                        }
                    }
                }, t -> memberId = null);
    }

    @SuppressLint("CheckResult")
    private void onSp() {
        if (item == null) {
            return;
        }
        CallOutpatientRequestBean.Patient patient = new CallOutpatientRequestBean.Patient();
        if (TextUtils.isEmpty(etPatientName.getText().toString())) {
            ToastUtil.showMessage("请输入患者姓名");
            return;
        }
        if (TextUtils.isEmpty(etPatientPhone.getText().toString())) {
            ToastUtil.showMessage("请输入患者联系方式");
            return;
        }
        if (etPatientPhone.getText().toString().length() != 11) {
            ToastUtil.showMessage("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(etPatientIdCard.getText().toString())) {
            ToastUtil.showMessage("请输入患者身份证号");
            return;
        }
        // Both the 18-character length and MyUtil.isCardNo must pass.
        if (etPatientIdCard.getText().toString().length() != 18 || !MyUtil.isCardNo(etPatientIdCard.getText().toString())) {
            ToastUtil.showMessage("请输入正确的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(etPatientSex.getText().toString())) {
            ToastUtil.showMessage("请输入患者性别");
            return;
        }
        if (TextUtils.isEmpty(etPatientAge.getText().toString())) {
            ToastUtil.showMessage("请输入患者年龄");
            return;
        }
        if (TextUtils.isEmpty(etPatientHeight.getText().toString())) {
            ToastUtil.showMessage("请输入患者身高");
            return;
        }
        if (TextUtils.isEmpty(etPatientWeight.getText().toString())) {
            ToastUtil.showMessage("请输入患者体重");
            return;
        }

        // CallKitUtils.callConnected blocks a new request while a call is already connected.
        if (CallKitUtils.callConnected) {
            ToastUtil.showMessage("当前正在通话中");
            return;
        }

        patient.setName(etPatientName.getText().toString());
        // The check above needs an 18-character ID, and reaching that length in the field fires
        // the watcher that sets birthday.
        patient.setAge(birthday);
        patient.setIdCard(etPatientIdCard.getText().toString());
        // Exactly "男" maps to "1"; any other sex text maps to "0".
        patient.setSex(etPatientSex.getText().toString().equals("男") ? "1" : "0");
        patient.setWeight(etPatientWeight.getText().toString());
        patient.setHeight(etPatientHeight.getText().toString());
        patient.setPhone(etPatientPhone.getText().toString());
        // Null when no lookup matched, so the request then carries no member id.
        patient.setId(memberId);

        CallOutpatientRequestBean requestBean = new CallOutpatientRequestBean();

        requestBean.setDiseaseDesc(etPatientDiseaseInfo.getText().toString());
        requestBean.setDoctorId(item.getId() + "");
        String img = MyUtil.listToString(otherImageData);
        requestBean.setVideoMaterial(img);
        requestBean.setMemberDto(patient);

        // The catch only covers exceptions thrown while subscribing; request failures reach the
        // error consumer, which toasts their message.
        try {
            DoctorApiHelper.INSTANCE.callOutpatient(requestBean).subscribe(new Consumer<CallOutpatientBean>() {
                @Override
                public void accept(CallOutpatientBean outpatientBean) {
                    // checkPermission returns 0 for PERMISSION_GRANTED, so the call can start at
                    // once without prompting.
                    boolean isHasPermissionRead = getActivity().getPackageManager().checkPermission("android.permission.RECORD_AUDIO", getActivity().getPackageName()) == 0;
                    if (isHasPermissionRead) {
                        startVideo(outpatientBean.getId() + "", outpatientBean.getMemberMedicalRecordDto().getMemberId() + "", requestBean.getVideoMaterial());
                    } else {
                        // Without the permission the user is asked; a refusal shows a toast and no
                        // call is placed.
                        new RxPermissions(getActivity())
                                .request(Manifest.permission.RECORD_AUDIO)
                                .subscribe(granted -> {
                                    if (granted) {
                                        startVideo(outpatientBean.getId() + "", outpatientBean.getMemberMedicalRecordDto().getMemberId() + "", requestBean.getVideoMaterial());
                                    } else {
                                        ToastUtil.showMessage("请打音视频权限");
                                    }
                                });
                    }
                }
            }, t -> ToastUtil.showMessage(t.getMessage()));
        } catch (Exception e) {

        }
    }

    /**
     * The call target is the doctor's getRyUserId value; the extras pass the new outpatient id,
     * doctor id, member id from the response and the image string to the call screen, flagged as a
     * remote clinic.
     */
    private void startVideo(String outpatientId, String memberId, String annexImgUrls) {
        Log.e("SingleVideoCallActivity", "aaa");
        String callId = item.getRyUserId();
        Intent intent = new Intent(getActivity(), SingleVideoCallActivity.class);
        intent.setAction("io.rong.intent.action.voip.SINGLEAUDIO");
        intent.putExtra("conversationType", "private");
        intent.putExtra("targetId", callId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putExtra("outpatientId", outpatientId);
        intent.putExtra("doctorId", item.getId()+"");
        intent.putExtra("memberId", memberId);
        intent.putExtra("annexImgUrls", annexImgUrls);
        intent.putExtra("remoteClinic", true);
        startActivity(intent);

        // Popping after starting the call keeps the back stack from returning to the submitted
        // form.
        Navigate.pop(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result is ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == TO_SELECT_OTHER_IMAGE) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths == null || paths.size() == 0) return;
            // The progress dialog stays up until the upload callback closes it.
            ProgressDialogUtil.showProgressDialog(getActivity());
            UploadImageUtil.upLoadFile(getActivity(), paths, "doctorBase", list -> {
                // The grid is rebuilt in full: removeAllViews also detaches the add button, which
                // is appended again only while fewer than 9 images are held; for example, 4 held
                // plus 3 new gives 7 thumbnails and the button, 9 gives none.
                flexboxLayout.removeAllViews();
                otherImageData.addAll(list);
                for (int i = 0; i < otherImageData.size(); i++) {
                    flexboxLayout.addView(getImageView(otherImageData.get(i)));
                }
                if (otherImageData.size() < 9) {
                    flexboxLayout.addView(btnAddPicture);
                }
                ProgressDialogUtil.closeProgressDialog();
            });
        }
    }

    /**
     * Builds one thumbnail with a delete icon; deleting at 9 images, where the add button is
     * absent, removes the entry and view and re-adds the button, so 9 becomes 8 with the button
     * back.
     */
    private View getImageView(String path) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_image, null);
        ImageView iv = v.findViewById(R.id.image_item);
        ImageView delIv = v.findViewById(R.id.image_delete);
        GlideUtils.setImgeView(iv, path);
        delIv.setOnClickListener(v1 -> {
            if (otherImageData.size() >= 9) {
                otherImageData.remove(path);
                flexboxLayout.removeView(v);
                flexboxLayout.addView(btnAddPicture);
            } else {
                otherImageData.remove(path);
                flexboxLayout.removeView(v);
            }
        });

        // Each thumbnail is a 109dp square with 10dp top and right margins, converted to pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MyUtil.dip2px(getContext(), 109), MyUtil.dip2px(getContext(), 109));
        layoutParams.setMargins(0, MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 10), 0);
        v.setLayoutParams(layoutParams);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_outpatient_btn_sp:
                onSp();
                break;
            case R.id.apply_outpatient_add_picture:
                // The picker may add at most the free slots, keeping the total at or below 9.
                size = 9 - otherImageData.size();
                ForwardUtil.toPickPhotoActivity(this,size , TO_SELECT_OTHER_IMAGE);
                break;
        }
    }
}
