/*
 * Lets a user record a patient and then continue to a check or return the patient to the previous
 * screen. initData reads the navigation args: args[0] picks prescription mode, args[1] the record
 * type, args[2] the CheckItemBean, and for types 1 and 3 args[3] holds a PatientBean that prefills
 * the form. The record type decides the title and which fields are shown or locked; in phone mode,
 * entering a number can look up an existing patient and lock the fields it fills. save validates
 * the form, builds a MemberDto with the selected label ids and posts it to the endpoint for the
 * record type, and goToNext acts on the returned patient. The label grid is loaded from the server
 * with an extra trailing "add tag" entry, and a picked avatar is uploaded so its URL goes out with
 * the save.
 */
package com.ixrarel.doctor.business.home.check;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norravex.common.UploadImageUtil;
import com.norravex.glide.GlideApp;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.KeyBoardUtils;
import com.norravex.kits.utils.RegexUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.MemberDto;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;
import com.ixrarel.doctor.business.urine.UrineDrActivity;
import com.ixrarel.doctor.fui.fadater.DiseaseLabelsInfoAdapter;
import com.ixrarel.doctor.fui.fdialog.FDiseaseAddTagDialog;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PatientInfoRecordFragment extends BaseFragment {

    RelativeLayout jiuZhenKaLayout,shenFenZhengLayout, phoneLayout;
    EditText patientPhone, patientName, patientAge, patientSex, patientIdentity, patientJiuZhenKa;
    RecyclerView recyclerView;
    RoundedImageView headImage;
    LabelsView labelsView;
    LinearLayout lvTips;
    NestedScrollView netScrollView;
    RadioGroup rgSex;
    RadioButton maleRadio, femaleRadio;

    /**
     * Request code passed to the photo picker and matched again in onActivityResult.
     */
    private static final int CHOOSE_HEAD = 1;
    /**
     * Avatar URL sent in save; set by an upload, a phone lookup or a prefilled patient, and empty
     * when there is no avatar.
     */
    private String headImageUrl = "";

    private CheckItemBean checkItemBean;
    /**
     * 0 phone, 1 ID card scan, 3 QR scan, read from args[1]; save also treats 2 like 0 when
     * reading sex and age.
     */
    private int recordType = 0;
    /**
     * Filled by the ID-number watcher, then overwritten in save with the age text for types 0 and
     * 2.
     */
    private String birthday = "";
    /**
     * Prefilled from args[3] for types 1 and 3, then replaced by the server reply in save before
     * goToNext uses it.
     */
    private PatientBean patientBean;
    /**
     * True only when args[0] is exactly "chufang"; goToNext then pops back with the patient
     * instead of starting a check.
     */
    private boolean isCheckPrescription = false;

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Requested before the args are checked, so labels load even when there are no args; it
        // uses diseaseLabelsAdapter, which initView creates.
        getDiseaseTypeList(false);
        // With no Navigate instance or no args, the form keeps its layout defaults and recordType
        // stays 0.
        if (Navigate.getInstance(this) == null)
            return;
        Object[] args = Navigate.getInstance(this).getArgs();
        NavigationBar bar = Navigate.getInstance(this).getBar();

        if (args == null)
            return;

        if (args[0].toString().equals("chufang"))
            isCheckPrescription = true;
        //recordType      0-手机号 , 1-身份证扫描 , 3-二维码扫描
        recordType = (int) args[1];
        // ID card mode: sex is shown as a text field filled from the scan, and the radio group is
        // hidden.
        if (recordType == 1) {
            //身份证扫描
            bar.setTitle("身份证扫描录入");

            enableUI();
            headImage.setClickable(true);
            rgSex.setVisibility(View.GONE);
            patientSex.setVisibility(View.VISIBLE);
            // setUI1 runs after enableUI, so its setEnabled(true) on name and identity overrides
            // the disabling done there.
            setUI1((PatientBean) args[3]);
        } else if (recordType == 3) {

            // QR mode: the phone comes from the code and is locked, the ID card row is hidden, and
            // setUI locks whatever it fills.
            bar.setTitle("扫描二维码录入");
            enableUI();
            patientPhone.setEnabled(false);
            shenFenZhengLayout.setVisibility(View.GONE);
            setUI((PatientBean) args[3]);
        } else {
            // Any other record type, 0 included, is phone entry: sex is chosen with the radio
            // group and the age is typed.
            bar.setTitle("手机号录入");
            jiuZhenKaLayout.setVisibility(View.GONE);
            rgSex.setVisibility(View.VISIBLE);
            patientSex.setVisibility(View.GONE);
            shenFenZhengLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            patientAge.setHint("请输入年龄");
            patientAge.setEnabled(true);
        }
        // Read last and used only by goToNext.
        checkItemBean = (CheckItemBean) args[2];

    }

    /**
     * Shared setup for types 1 and 3: name and identity start locked and the card number row is
     * hidden.
     */
    private void enableUI() {
        headImage.setClickable(true);
        patientName.setEnabled(false);
        patientIdentity.setEnabled(false);
        jiuZhenKaLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_patient_info_record;
    }

    @Override
    protected void initView(View view) {

        jiuZhenKaLayout = view.findViewById(R.id.patient_info_jiuzhenka);
        shenFenZhengLayout = view.findViewById(R.id.patient_info_shenfenzheng);
        phoneLayout=view.findViewById(R.id.patient_info_phone);
        patientPhone = view.findViewById(R.id.add_patient_phone);
        patientName = view.findViewById(R.id.add_patient_name);
        patientAge = view.findViewById(R.id.add_patient_age);
        patientSex = view.findViewById(R.id.add_patient_sex);
        patientIdentity = view.findViewById(R.id.add_patient_identity);
        patientJiuZhenKa = view.findViewById(R.id.add_patient_jiuzhenka);
        headImage = view.findViewById(R.id.patient_info_head);
        rgSex =view.findViewById(R.id.rg_sex);
        maleRadio =view.findViewById(R.id.rb1);
        femaleRadio =view.findViewById(R.id.rb2);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_diseaseType);
        labelsView = (LabelsView) view.findViewById(R.id.labels);
        lvTips = (LinearLayout) view.findViewById(R.id.lv_bottom);
        netScrollView = (NestedScrollView) view.findViewById(R.id.netScrollView);
        recyclerView.setNestedScrollingEnabled(false);
        lvTips.setVisibility(View.VISIBLE);
        // Labels are laid out in two columns and scroll with the outer NestedScrollView.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // The adapter calls this when its add entry is tapped; the dialog's entered name goes to
        // addDiseaseType.
        diseaseLabelsAdapter = new DiseaseLabelsInfoAdapter(new ArrayList<>(), () -> {

            FDiseaseAddTagDialog.show(getContext(), (labelName) -> {

                addDiseaseType(labelName);
            });
        });
        recyclerView.setAdapter(diseaseLabelsAdapter);

        view.findViewById(R.id.patient_info_head).setOnClickListener(v -> ForwardUtil.toPickPhotoActivity(getActivity(), 1, CHOOSE_HEAD));

        view.findViewById(R.id.btn_patient_info).setOnClickListener(v -> save());
        // In phone mode, a phone text of length 11 schedules getPartientInfo one second later.
        patientPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change that leaves the length at 11 posts its own delayed lookup; earlier
                // posts are not cancelled.
                if (recordType != 1 && recordType != 3 && s.length() == 11) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPartientInfo(s.toString());
                        }
                    }, 1000);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        patientIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text passes MyUtil.isCardNo, the sex text, age and birthday are taken
                // from the map parsed out of the ID number.
                if (MyUtil.isCardNo(s.toString())) {
                    Map<String, String> age_sex = MyUtil.getBirAgeSex(s.toString());
                    patientSex.setText(age_sex.get("sex"));
                    patientAge.setText(age_sex.get("age"));
                    birthday = age_sex.get("birthday");
                }
            }
        });
        // Only a search action in phone mode runs a lookup; returning true consumes it, other
        // actions and modes return false.
        patientPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (recordType==0&&actionId==EditorInfo.IME_ACTION_SEARCH){

                String patientPhone = this.patientPhone.getText().toString().trim();
              if (MyUtil.isEmpty(patientPhone)){
                  ToastUtil.showMessage("请输入联系电话");
              }else {
                  KeyBoardUtils.closeKeybord(this.patientPhone, getContext());
                  getPatientInfo(patientPhone);
              }
              return true;
            }

            return false;
        });
    }

    @SuppressLint("CheckResult")
    private void getPatientInfo(String str) {

        patientName.setText("");
        patientAge.setText("");
        rgSex.clearCheck();
        initNoUserData();
        DoctorApiHelper.INSTANCE.getPatientInfo(str).subscribe(patientInfo -> {

            if (!MyUtil.isEmpty(patientInfo.getName())){
                patientName.setText(patientInfo.getName()+"");
            }
            if (!MyUtil.isEmpty(patientInfo.getAge())){
                patientAge.setText(String.valueOf(MyUtil.getAge(patientInfo.getAge())));
            }
            // Any sex value other than 1 checks the female button.
            if (patientInfo.getSex()==1){
                maleRadio.setChecked(true);
            }else {
                femaleRadio.setChecked(true);
            }
            headImageUrl=patientInfo.getHeadImageUrl();
            GlideUtils.setImage(headImage,R.mipmap.touxiang,patientInfo.getHeadImageUrl());
            patientName.setEnabled(false);
            patientAge.setEnabled(false);
            // A non-clickable avatar marks it as the looked-up patient's; initNoUserData checks
            // this to decide whether to reset it.
            headImage.setClickable(false);
            rgSex.setEnabled(false);
            maleRadio.setEnabled(false);
            femaleRadio.setEnabled(false);
        },throwable -> {
            // On failure the fields stay cleared and unlocked from the reset above.
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    private DiseaseLabelsInfoAdapter diseaseLabelsAdapter;
    ArrayList<DiseaseTypeBean> diseaseLabels = new ArrayList<>();
    ArrayList<DiseaseTypeBean> selcectdiseaseLabels = new ArrayList<>();


    /**
     * Rebuilt in each save from the adapter's selection.
     */
    private List<String> currentDiseaseTypeId = new ArrayList<>();
    Integer doctorMemberLabelId = 0;


    @SuppressLint("CheckResult")
    private void getDiseaseTypeList(boolean isControl) {
        DoctorApiHelper.INSTANCE.getDoctorMemberLabel().subscribe(diseaseTypes -> {

            ArrayList<DiseaseTypeBean> diseaseTypes1 = new ArrayList<DiseaseTypeBean>(diseaseTypes);
            diseaseTypes1.add(new DiseaseTypeBean(-1, "", "添加标签"));
            diseaseLabelsAdapter.setNewData(diseaseTypes1);
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    @SuppressLint("CheckResult")
    private void addDiseaseType(String typeName) {
        // On success the dialog closes and the whole list is reloaded, so the new label appears
        // before the add entry; on error the dialog closes and the message is logged and shown.
        hideSoftInput();

        ProgressDialogUtil.showProgressDialog(getActivity());
        DoctorApiHelper.INSTANCE.addDoctorMemberLabel(typeName).subscribe(s -> {
            hideSoftInput();
            ProgressDialogUtil.closeProgressDialog();
            getDiseaseTypeList(false);
            ToastUtil.showMessage("标签添加成功");
            diseaseLabels.clear();
        }, throwable -> {
            ProgressDialogUtil.closeProgressDialog();
            LogUtils.e(throwable.getMessage());
            ToastUtil.showMessage(throwable.getMessage());
        });
    }


    @SuppressLint("CheckResult")
    private void getPartientInfo(String memberNum) {
        ECGApiImpl.INSTANCE.searchePatientByPhonenum(memberNum).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> dataEntity) {
                EcgPatientBean ecgPatientBean = dataEntity.getObject();
                if (ecgPatientBean != null && ecgPatientBean.getId() != 0) {
                    initUserInfoView(ecgPatientBean);
                } else {
                    initNoUserData();
                }
            }

            @Override
            public void onFailed(FApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * Empties name and age and unlocks them and the sex buttons; the avatar is reset only if a
     * lookup locked it.
     */
    private void initNoUserData() {
        patientName.setText("");
        patientAge.setText("");
        patientName.setEnabled(true);
        patientAge.setEnabled(true);
        rgSex.setEnabled(true);
        maleRadio.setEnabled(true);
        femaleRadio.setEnabled(true);
        // An avatar locked by an earlier lookup belongs to that patient.
        if (!headImage.isClickable()) {
            headImageUrl = "";
            headImage.setImageResource(R.mipmap.touxiang);
            headImage.setClickable(true);
        }
    }
    /**
     * Fills the form from an ECG patient; the age is the current year minus the first four
     * characters of the birth value, so a value starting with 1990 shows the current year minus
     * 1990.
     */
    private void initUserInfoView(EcgPatientBean patientData) {

        patientName.setText(patientData.getName());
        String birth = patientData.getAge();
        // the age field holds a birth date starting with the year
        if (birth != null && birth.length() >= 4) {
            int nowYear = Calendar.getInstance().get(Calendar.YEAR);
            // The first four characters must be digits, or Integer.valueOf throws
            // NumberFormatException.
            int age = Integer.valueOf(birth.substring(0, 4));
            patientAge.setText(nowYear - age + "");
        } else {
            patientAge.setText("");
        }
        // Name and age lock only when the server sent them; the sex buttons lock in every case.
        if (!TextUtil.isEmpty(patientData.getName())) {
            patientName.setEnabled(false);
        }
        if (!TextUtil.isEmpty(patientData.getAge())) {
            patientAge.setEnabled(false);
        }
        maleRadio.setEnabled(false);
        femaleRadio.setEnabled(false);
        if (patientData.getSex()==1){
            maleRadio.setChecked(true);
        }else {
            femaleRadio.setChecked(true);

        }

    }
    /**
     * Checks run in order (phone empty, phone format, sex and age for types 0 and 2, name, sex)
     * and the first failure shows a toast and returns.
     */
    private void save() {
        String phone = patientPhone.getText().toString().trim();
        if (TextUtil.isEmpty(phone)) {
            ToastUtil.showMessage("请输入手机号码");
            return;
        }
        if (!RegexUtil.isPhoneNumberValid(phone)) {
            ToastUtil.showMessage("请输入正确的手机号码");
            return;
        }
        String name = patientName.getText().toString().trim();
        String sex ;
        // Types 0 and 2 read sex from the checked button's label; other types read the text field
        // filled by setUI, setUI1 or the ID watcher.
        if (recordType==2||recordType==0){
            int checkedRadioButtonId = rgSex.getCheckedRadioButtonId();
            if (checkedRadioButtonId==-1){
                ToastUtil.showMessage("请选择性别");
                return;
            }
            RadioButton radioButton = (RadioButton)getView().findViewById(rgSex.getCheckedRadioButtonId());
            sex=radioButton.getText().toString();
            birthday=patientAge.getText().toString();
            if (TextUtil.isEmpty(birthday)){
                ToastUtil.showMessage("请输入年龄");
                return;
            }
        }else {
            sex = patientSex.getText().toString().trim();
        }
        if (TextUtil.isEmpty(name)) {
            ToastUtil.showMessage("请输入姓名");
            return;
        }
        if (TextUtil.isEmpty(sex)) {
            ToastUtil.showMessage("请选择性别");
            return;
        }
        // Only the exact text "男" gives 1; anything else gives 0.
        int sexCode = sex.equals("男") ? 1 : 0;
        currentDiseaseTypeId.clear();
        ArrayList<DiseaseTypeBean> selectedData = diseaseLabelsAdapter.getSelectedData();
        if (selectedData.size()>0){
            for (int i = 0; i < selectedData.size(); i++) {
                currentDiseaseTypeId.add(selectedData.get(i).getId());
            }
        }
        String idCard = patientIdentity.getText().toString().trim();
        // This local name hides the birthday field; the age field's text is what goes into the DTO
        // as the age.
        String birthday =patientAge.getText().toString().toLowerCase();
        MemberDto memberDto = new MemberDto();
        memberDto.setPhone(phone);
        memberDto.setHeadImageUrl(headImageUrl);
        memberDto.setName(name);
        memberDto.setAge(birthday);
        memberDto.setIdCard(idCard);
        memberDto.setSex(sexCode);
        //recordType      0-手机号 , 1-身份证扫描 , 3-二维码扫描
        switch (recordType) {
            case 0:
                DoctorApiHelper.INSTANCE.addPatientmemberByphone(memberDto, currentDiseaseTypeId).subscribe(new Consumer<PatientBean>() {
                    @Override
                    public void accept(@NotNull PatientBean patientBean) throws Exception {
                        // memberId is filled from id because goToNext passes getMemberId to the
                        // urine activity.
                        patientBean.setMemberId(patientBean.getId());
                        PatientInfoRecordFragment.this.patientBean=patientBean;
                        goToNext();
                    }
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
                break;
            case 1:
                DoctorApiHelper.INSTANCE.addPatientmemberByIdcard(memberDto, currentDiseaseTypeId).subscribe(patientBean -> {
                    patientBean.setMemberId(patientBean.getId());
                    PatientInfoRecordFragment.this.patientBean=patientBean;
                    goToNext();
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
                break;
            case 3:
                DoctorApiHelper.INSTANCE.addPatientmemberByQRcode(memberDto, currentDiseaseTypeId).subscribe(patientBean -> {
                    patientBean.setMemberId(patientBean.getId());
                    PatientInfoRecordFragment.this.patientBean=patientBean;
                    goToNext();
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
                break;
        }

    }

    private void goToNext() {
        // Check mode: item type 40 starts detection and opens UrineDrActivity with the memberId
        // and action "2"; other types go through CheckFragmentUtil.toNext.
        if (!isCheckPrescription) {//数据录入，开始检测
            if (checkItemBean.getType() == 40) {
                CheckFragmentUtil.detectStart(checkItemBean, patientBean);
                Intent intent = new Intent(getActivity(), UrineDrActivity.class);
                intent.putExtra("memberId",patientBean.getMemberId());
                intent.setAction("2");
                startActivity(intent);
                //dr机器检测
            } else {
                CheckFragmentUtil.toNext(getActivity(), checkItemBean, patientBean);
            }
        } else {//录入患者信息
            // Prescription mode hands the saved patient back to the previous screen.
            Navigate.pop(getActivity(), patientBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Needs the matching request code, non-null data and at least one picked path; only the
        // first path is uploaded.
        if (requestCode == CHOOSE_HEAD && data != null && Matisse.obtainPathResult(data).size() > 0) {
            List<String> result = Matisse.obtainPathResult(data);
            if (result.size() > 0) {
                // headImageUrl changes only in this callback, so a save made before the upload
                // finishes sends the previous URL.
                UploadImageUtil.upload(getActivity(), result.get(0), "doctorBase", -1, url -> {

                    headImageUrl = url;
                    GlideApp.with(getContext()).load(headImageUrl).apply(new RequestOptions().placeholder(R.mipmap.touxiang)).into(headImage);
                });
            }
        }


    }

    /**
     * QR mode fill: name and age lock only when non-empty, while sex, identity and avatar always
     * lock; an empty avatar URL shows the placeholder and leaves headImageUrl unchanged.
     */
    private void setUI(PatientBean patientBean) {
        this.patientBean = patientBean;
        patientName.setText(MyUtil.isEmpty(patientBean.getName()) ? "" : patientBean.getName());
        patientPhone.setText(!MyUtil.isEmpty(patientBean.getPhone()) ? patientBean.getPhone() : "");
        patientAge.setText(MyUtil.getAge(patientBean.getAge()));
        patientSex.setText(patientBean.getSexString());
        patientIdentity.setText(patientBean.getIdCard());
        if (TextUtils.isEmpty(patientBean.getHeadImageUrl())) {
            headImage.setBackgroundResource(R.mipmap.touxiang);
        } else {
            GlideUtils.setImgeView(headImage, patientBean.getHeadImageUrl());
            headImageUrl = patientBean.getHeadImageUrl();
        }
        if (!TextUtil.isEmpty(patientName.getText().toString())) {
            patientName.setEnabled(false);
        }
        if (!TextUtil.isEmpty(patientAge.getText().toString())) {
            patientAge.setEnabled(false);
        }
        patientSex.setEnabled(false);
        patientIdentity.setEnabled(false);
        headImage.setClickable(false);
    }

    /**
     * ID card mode fill: same values as setUI, but name and identity stay editable, age is
     * unlocked when it has a value, and sex and avatar are locked.
     */
    private void setUI1(PatientBean patientBean) {
        this.patientBean = patientBean;
        patientName.setText(MyUtil.isEmpty(patientBean.getName()) ? "" : patientBean.getName());
        patientPhone.setText(!MyUtil.isEmpty(patientBean.getPhone()) ? patientBean.getPhone() : "");
        patientAge.setText(MyUtil.getAge(patientBean.getAge()));
        patientSex.setText(patientBean.getSexString());
        patientIdentity.setText(patientBean.getIdCard());
        if (TextUtils.isEmpty(patientBean.getHeadImageUrl())) {
            headImage.setBackgroundResource(R.mipmap.touxiang);
        } else {
            GlideUtils.setImgeView(headImage, patientBean.getHeadImageUrl());
            headImageUrl = patientBean.getHeadImageUrl();
        }
        patientName.setEnabled(true);
        if (!TextUtil.isEmpty(patientAge.getText().toString())) {
            patientAge.setEnabled(true);
        }
        patientSex.setEnabled(false);
        patientIdentity.setEnabled(true);
        headImage.setClickable(false);
    }
}
