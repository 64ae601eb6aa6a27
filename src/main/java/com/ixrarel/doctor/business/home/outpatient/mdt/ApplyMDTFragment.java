/*
 * Collects patient details, case images, extra consultation teams and a time into one consultation
 * request, submits it and, on success, moves on to the payment screen. initView binds the views
 * and the text watchers. initData takes the default team from the navigation arguments. onClick
 * routes the picture, date, submit and add-team buttons. Typing an 11-digit phone number looks the
 * patient up and fills the form, and an 18-character ID number fills sex, age and birthday; these
 * watchers chain, because setText on a watched field runs its watcher. Image URLs and chosen teams
 * live in lists, and the two flexbox rows are rebuilt from those lists, each ending with its add
 * tile while under its cap.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.UploadImageUtil;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.CreateMDTRequestBean;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.SelectTimeUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

@TitleName("添加会诊")
public class ApplyMDTFragment extends BaseFragment implements View.OnClickListener {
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
    FlexboxLayout teamFlexboxLayout;
    LinearLayout addTeamItem;
    TextView mdtTime;

    /**
     * Request code for the photo picker, matched again in onActivityResult.
     */
    private static final int TO_SELECT_OTHER_IMAGE = 2;
    /**
     * How many more photos the picker may return; recomputed as 9 minus the uploaded count before
     * each pick.
     */
    private int size = 9;
    /**
     * URLs of uploaded case images in display order; the add button is hidden once 9 are held,
     * which keeps the count at 9 or below.
     */
    private List<String> otherImageData = new ArrayList<>();
    /**
     * Teams chosen besides the default one, with no two sharing an id; the add-team tile is shown
     * only while fewer than 4 are held.
     */
    private List<MDTBean> teamData = new ArrayList<>();
    /**
     * Picked consultation time; it stays empty until chosen, and onCommit refuses to submit while
     * it is empty.
     */
    private String selectTime = "";
    /**
     * Id of the patient found by phone lookup, or empty when none was found or the lookup failed;
     * sent as the member id.
     */
    private String memberId = "";

    LinearLayout doctorLayout;
    CircleImageView defaultImage;
    TextView defaultName;

    /**
     * Default team taken from the navigation arguments; it is always placed first in the submitted
     * team list, and while it is null onCommit does nothing.
     */
    private MDTBean item;

    /**
     * Birthday derived from an 18-character ID number; null until such a number has been entered.
     */
    private String birthday;

    @Override
    protected void initData() {
        originName.setText((DoctorInfoConfig.instance().getUserInfo().getNickName()));
        Object[] objects = Navigate.getInstance(this).getArgs();
        // Arguments are optional; without them item stays null and the form cannot be submitted.
        if (objects != null&&objects.length > 0) {
            item = (MDTBean) objects[0];
            GlideUtils.setDoctorHeadImage(defaultImage,item.getImgUrl());
            defaultName.setText(item.getName());
        }
    }

    @Override
    protected void initView(View view) {
        originName = (TextView) view.findViewById(R.id.apply_outpatient_origin_name);
        etPatientName = (EditText) view.findViewById(R.id.apply_outpatient_patient_name);
        etPatientIdCard = (EditText) view.findViewById(R.id.apply_outpatient_id_card);
        etPatientSex = (EditText) view.findViewById(R.id.apply_outpatient_sex);
        etPatientAge = (EditText) view.findViewById(R.id.apply_outpatient_age);
        etPatientHeight = (EditText) view.findViewById(R.id.apply_outpatient_height);
        etPatientWeight = (EditText) view.findViewById(R.id.apply_outpatient_weight);
        etPatientPhone = (EditText) view.findViewById(R.id.apply_outpatient_phone);
        flexboxLayout = (FlexboxLayout) view.findViewById(R.id.apply_outpatient_flexboxLayout);
        btnAddPicture = (ImageView) view.findViewById(R.id.apply_outpatient_add_picture);
        etPatientDiseaseInfo = (EditText) view.findViewById(R.id.apply_outpatient_et_disease_info);
        teamFlexboxLayout = (FlexboxLayout) view.findViewById(R.id.apply_outpatient_flexboxLayout_add_team);
        addTeamItem = (LinearLayout) view.findViewById(R.id.add_team_item);
        mdtTime = (TextView) view.findViewById(R.id.apply_outpatient_date);
        doctorLayout = (LinearLayout) view.findViewById(R.id.team_doctor_item);
        defaultImage = (CircleImageView) view.findViewById(R.id.default_image_item);
        defaultName = (TextView) view.findViewById(R.id.default_team_name);
        view.findViewById(R.id.apply_outpatient_add_picture).setOnClickListener(this);
        view.findViewById(R.id.apply_outpatient_btn_sp).setOnClickListener(this);
        view.findViewById(R.id.apply_outpatient_date).setOnClickListener(this);
        view.findViewById(R.id.add_team_item).setOnClickListener(this);
        etPatientDiseaseInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
                // Only a full 18-character ID number is parsed; any other length leaves sex, age
                // and birthday as they were.
                if (s.toString().length() != 18) return;
                Map<String, String> map = MyUtil.getBirAgeSex(s.toString());
                etPatientSex.setText(map.get("sex"));
                etPatientAge.setText(map.get("age"));
                birthday = map.get("birthday");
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
                // An empty phone field returns early, so clearing it keeps the form; any other
                // length than 11 wipes the patient fields.
                if (TextUtils.isEmpty(s.toString())) return;
                if (s.toString().length() == 11) {
                    getPatientInf(s.toString());
                } else {
                    // Clearing the ID field here fires its watcher, which returns at once because
                    // the length is no longer 18.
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
     * Opens the team picker, passing the default team and the current extra-team count, and merges
     * the teams it returns into teamData.
     */
    private void addTeam() {
        Navigate.push(getActivity(), SelectMDTFragment.class, new NavigationResult() {
            @Override
            public void onResult(Object... results) {
                if (results != null && results.length > 0) {
                    List<MDTBean> datas = (List<MDTBean>) results[0];
                    // A returned team whose id already appears in teamData is skipped, so picking
                    // the same team twice keeps one copy.
                    for (MDTBean data : datas) {
                        boolean isContains = false;
                        for (MDTBean data2 : teamData) {
                            if (data.getId() == data2.getId()) {
                                isContains = true;
                                break;
                            }
                        }
                        if (!isContains) {
                            teamData.add(data);
                        }
                    }
                    // Rebuilds the row as the default team tile, then one tile per extra team,
                    // then the add tile while fewer than 4 extras are held; with 4 extras the add
                    // tile is left out.
                    teamFlexboxLayout.removeAllViews();
                    teamFlexboxLayout.addView(doctorLayout);
                    for (int i = 0;i < teamData.size();i++) {
                        teamFlexboxLayout.addView(getAddView(teamData.get(i)));
                    }
                    if (teamData.size() < 4) {
                        teamFlexboxLayout.addView(addTeamItem);
                    }
                }
            }
        }, item,teamData.size());
    }

    /**
     * Builds a removable tile for one extra team; its delete icon goes through showDelete, which
     * is given this tile so it can take it out of the row.
     */
    private View getAddView(MDTBean data) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_item_team,null);
        CircleImageView imageView = (CircleImageView) view.findViewById(R.id.image_item);
        ImageView delete = (ImageView) view.findViewById(R.id.image_delete);
        TextView name = (TextView) view.findViewById(R.id.team_name);
        name.setText(data.getName());
        delete.setVisibility(View.VISIBLE);
        GlideUtils.setImgeView(imageView,data.getImgUrl());
        delete.setOnClickListener(v1 -> {
            showDelete(view,data);
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, MyUtil.dip2px(getContext(), 10f), MyUtil.dip2px(getContext(), 25f), 0);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 获取动态加入的 view
     */
    private View getImageView(String imgUrl) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_image, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_item);
        ImageView delete = (ImageView) view.findViewById(R.id.image_delete);
        GlideUtils.setImgeView(imageView, imgUrl);
        // Removing an image while 9 are held re-adds the add button, because the row hides it at
        // 9; below 9 the button is already present. For example, deleting one of 9 leaves 8 images
        // with the add button at the end.
        delete.setOnClickListener(v1 -> {
            if (otherImageData.size() >= 9) {
                otherImageData.remove(imgUrl);
                flexboxLayout.removeView(view);
                flexboxLayout.addView(btnAddPicture);
            }else {
                otherImageData.remove(imgUrl);
                flexboxLayout.removeView(view);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyUtil.dip2px(getContext(), 109f), MyUtil.dip2px(getContext(), 109f));
        params.setMargins(0, MyUtil.dip2px(getContext(), 10f), MyUtil.dip2px(getContext(), 10f), 0);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns here and changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == TO_SELECT_OTHER_IMAGE) {
            List<String> imgList = Matisse.obtainPathResult(data);
            if (imgList == null || imgList.size() == 0) {
                return;
            }
            // The progress dialog is closed only inside the upload callback.
            ProgressDialogUtil.showProgressDialog(getActivity());
            // New URLs are appended, then the whole row is rebuilt from otherImageData so the
            // tiles match the list order; the add button goes last only while fewer than 9 are
            // held.
            UploadImageUtil.upLoadFile(getActivity(), imgList, "doctorBase", (imgUrlList) -> {
                flexboxLayout.removeAllViews();
                otherImageData.addAll(imgUrlList);
                for (int i = 0; i < otherImageData.size(); i++) {
                    String url = otherImageData.get(i);
                    flexboxLayout.addView(getImageView(url));
                }
                if (otherImageData.size() < 9) {
                    flexboxLayout.addView(btnAddPicture);
                }
                ProgressDialogUtil.closeProgressDialog();
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_outpatient_add_picture:
                // Limits the picker to the free slots; for example, 4 uploaded images allow 5
                // more.
                size = 9-otherImageData.size();
                ForwardUtil.toPickPhotoActivity(this, size, TO_SELECT_OTHER_IMAGE);
                break;
            case R.id.apply_outpatient_date:
                // The picker's formatted string is kept as selectTime and shown; its Date is not
                // used.
                SelectTimeUtil.initOptionPicker(getContext(), new SelectTimeUtil.ResultListener() {
                    @Override
                    public void onResult(Date date,String time) {
                        selectTime = time;
                        mdtTime.setText(selectTime);
                    }
                });
                break;
            case R.id.apply_outpatient_btn_sp:
                onCommit();
                break;
            case R.id.add_team_item:
                addTeam();
                break;
        }
    }

    /**
     * Validates the fields in order and shows a prompt for the first failing one, then builds and
     * sends the request.
     */
    private void onCommit() {
        if (item == null) return;
        CreateMDTRequestBean.MemberDtoBean memberDtoBean = new CreateMDTRequestBean.MemberDtoBean();
        // Checks run top to bottom: name, then phone present and 11 long, then ID present, 18 long
        // and passing MyUtil.isCardNo, then sex, age and time. Height, weight and description may
        // be empty.
        if (TextUtils.isEmpty(etPatientName.getText().toString())) {
            ToastUtil.showMessage("请输入患者姓名");
            return;
        } else if (TextUtils.isEmpty(etPatientPhone.getText().toString())) {
            ToastUtil.showMessage("请输入患者联系方式");
            return;
        }else if (etPatientPhone.getText().toString().length() != 11) {
            ToastUtil.showMessage("请输入正确的手机号码");
            return;
        }else if (TextUtils.isEmpty(etPatientIdCard.getText().toString())) {
            ToastUtil.showMessage("请输入患者身份证号");
            return;
        }else if (etPatientIdCard.getText().toString().length() != 18 || !MyUtil.isCardNo(etPatientIdCard.getText().toString())) {
            ToastUtil.showMessage("请输入正确的身份证号码");
            return;
        }else if (TextUtils.isEmpty(etPatientSex.getText().toString())) {
            ToastUtil.showMessage("请输入患者性别");
            return;
        }
        else if (TextUtils.isEmpty(etPatientAge.getText().toString())) {
            ToastUtil.showMessage("请输入患者年龄");
            return;
        }
        else if (TextUtils.isEmpty(selectTime)) {
            ToastUtil.showMessage("请选择会诊时间");
            return;
        }
        else {
            memberDtoBean.setId(memberId);
            memberDtoBean.setName(etPatientName.getText().toString());
            // The age field of the request carries the birthday derived from the ID number, not
            // the age text.
            memberDtoBean.setAge(birthday);
            memberDtoBean.setIdCard(etPatientIdCard.getText().toString());
            // Sex text equal to 男 is sent as "1"; any other text is sent as "0".
            memberDtoBean.setSex(etPatientSex.getText().toString().equals("男")?"1":"0");
            memberDtoBean.setWeight(etPatientWeight.getText().toString());
            memberDtoBean.setHeight(etPatientHeight.getText().toString());
            memberDtoBean.setPhone(etPatientPhone.getText().toString());
            CreateMDTRequestBean.MedicalRecordDtoBean medicalRecordDtoBean = new CreateMDTRequestBean.MedicalRecordDtoBean();
            medicalRecordDtoBean.setDoctorId(DoctorInfoConfig.instance().getId());
            medicalRecordDtoBean.setHospitalId(DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
            medicalRecordDtoBean.setDepartmentId(DoctorInfoConfig.instance().getUserInfo().getDepartmentDto().getId());
            List<CreateMDTRequestBean.MedicalRecordDtoBean.VideoMaterialMapsBean> videoMaterialMapsBeans = new ArrayList<>();
            // Each image URL becomes one material entry with an empty name; with no images an
            // empty list is sent.
            if (otherImageData != null && otherImageData.size() > 0) {
                for (String url : otherImageData) {
                    CreateMDTRequestBean.MedicalRecordDtoBean.VideoMaterialMapsBean bean = new CreateMDTRequestBean.MedicalRecordDtoBean.VideoMaterialMapsBean();
                    bean.setName("");
                    bean.setUrl(url);
                    videoMaterialMapsBeans.add(bean);
                }
            }
            medicalRecordDtoBean.setVideoMaterialMaps(videoMaterialMapsBeans);

            List<CreateMDTRequestBean.OcStudioDtosBean> beans = new ArrayList<>();
            // Copies teamData and puts the default team first, so teamData itself is unchanged.
            // With two extras the request lists three studio ids in the order default, first,
            // second.
            List<MDTBean> teams = new ArrayList<>(teamData);
            teams.add(0,item);
            if (teams != null && teams.size() > 0) {
                for (MDTBean bean : teams) {
                    CreateMDTRequestBean.OcStudioDtosBean ocStudioDtosBean = new CreateMDTRequestBean.OcStudioDtosBean();
                    ocStudioDtosBean.setId(bean.getId());
                    beans.add(ocStudioDtosBean);
                }
            }

            CreateMDTRequestBean requestBean = new CreateMDTRequestBean();
            requestBean.setMemberDto(memberDtoBean);
            requestBean.setMedicalRecordDto(medicalRecordDtoBean);
            requestBean.setOcStudioDtos(beans);
            requestBean.setRequestId(DoctorInfoConfig.instance().getId());
            // Appends ":00" to the picked time string.
            requestBean.setConsultationPresetTime(selectTime+":00");
            //病历描述
            requestBean.setDiseaseDesc(etPatientDiseaseInfo.getText().toString());
            // On success, the ordered team list and the server response go to the payment screen
            // and this form is popped; on failure, the error message is toasted and the form
            // stays.
            DoctorApiHelper.INSTANCE.createMDT(requestBean)
                    .subscribe(createMDTBean -> {
                        Navigate.push(getActivity(), PayTypeFragment.class,teams,createMDTBean);
                        Navigate.pop(this);
                    }, e->{
                        ToastUtil.showMessage(e.getMessage());
                    });
        }
    }

    /**
     * Asks for confirmation before removing an extra team. With 4 held the add tile was hidden, so
     * it is appended again after the removal.
     */
    private void showDelete(View view, MDTBean data) {
        DialogUtil.showChooseDialog(getContext(), "温馨提示", "确定移除该团队吗，移除后需要再次添加", "确定", "取消", v -> {
            if (teamData.size() >= 4) {
                teamData.remove(data);
                teamFlexboxLayout.removeView(view);
                teamFlexboxLayout.addView(addTeamItem);
            } else {
                teamData.remove(data);
                teamFlexboxLayout.removeView(view);
            }
        }, null);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_apply_mdt;
    }

    /**
     * Looks up a patient by phone and fills the form from the result. A null result clears the
     * fields and memberId; an error clears memberId only and shows the message.
     */
    private void getPatientInf(String phone) {
        DoctorApiHelper.INSTANCE.getPatientInfo(phone)
                .subscribe(patientBean -> {
                    if (patientBean == null) {
                        memberId = "";
                        etPatientName.setText("");
                        etPatientIdCard.setText("");
                        etPatientAge.setText("");
                        etPatientSex.setText("");
                        etPatientHeight.setText("");
                        etPatientWeight.setText("");
                        return;
                    }
                    memberId = patientBean.getId()+"";
                    if (!TextUtils.isEmpty(patientBean.getName())) {
                        etPatientName.setText(patientBean.getName());
                    }
                    // When an ID number is known, setting it fires the ID watcher, which fills
                    // sex, age and birthday if it is 18 long; only when none is known are age and
                    // sex taken straight from the record.
                    if (!TextUtils.isEmpty(patientBean.getIdCard())) {
                        etPatientIdCard.setText(patientBean.getIdCardClear());
                    }else {
                        if (!TextUtils.isEmpty(patientBean.getAge())) {
                            etPatientAge.setText(patientBean.getAgeInt());
                        }
                        etPatientSex.setText(patientBean.getSexString());
                    }
                    // A height or weight of zero is treated as unknown and leaves the field as it
                    // was.
                    if (patientBean.getHeight() != 0) {
                        etPatientHeight.setText(patientBean.getHeight()+"");
                    }
                    if (patientBean.getWeight() != 0) {
                        etPatientWeight.setText(patientBean.getWeight()+"");
                    }
                },e -> {
                    memberId = "";
                    ToastUtil.showMessage(e.getMessage());
                });
    }


}
