/*
 * Records a patient and returns the resulting PatientBean to the screen that opened it. With fewer
 * than two navigation arguments it runs in phone mode (recordType 0). In that mode, an
 * 11-character number or the search key looks up the patient and fills and locks the name, age and
 * sex fields, and saving validates the input and calls addPatientByPhone. With two or more
 * arguments, objects[0] sets recordType and the title; exactly two arguments also show a
 * PatientBean read-only. In those modes save only pops the screen. headImageUrl and birthday are
 * shared state: the head upload, the ID-card watcher and the age field write them, and save sends
 * them.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norravex.common.UploadImageUtil;
import com.norravex.glide.GlideApp;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.KeyBoardUtils;
import com.norravex.kits.utils.RegexUtil;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhihu.matisse.Matisse;

import java.util.Map;

public class PatientRecordFragment extends BaseFragment implements View.OnClickListener {
    private int recordType = 0; // 0 手机号 1 身份证 2 就诊卡
    /**
     * Passed to the photo picker as its count argument, so only one head image can be chosen; the
     * request code is the literal 1.
     */
    private final static int CHOOSE_HEAD = 1;

    RelativeLayout phoneLayout;
    EditText patientName;
    EditText patientAge;
    EditText patientSex;
    EditText patientPhone;
    RoundedImageView headImage;
    EditText patientIdentity;
    RelativeLayout shenFenZhengLayout;
    RadioGroup rgSex;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    RelativeLayout ageLayout;
    RelativeLayout sexLayout;

    /**
     * Patient passed in as the second argument; it is only shown by setUI and never sent.
     */
    private PatientBean bean;
    /**
     * Stays empty until a head upload returns a URL; save sends whatever it holds.
     */
    private String headImageUrl = "";
    /**
     * Filled by the ID-card watcher, but in phone mode save overwrites it with the age text.
     */
    private String birthday = "";

    /**
     * Clears and unlocks the name and age fields and clears the sex choice first, so data from a
     * previous number cannot remain. On success it locks only the fields that came back non-empty,
     * always locks both sex radios, and checks male when sex is 1, female otherwise.
     */
    @SuppressLint("CheckResult")
    private void getPatientInfo(String phone) {
        patientName.setText("");
        patientAge.setText("");
        patientName.setEnabled(true);
        patientAge.setEnabled(true);
        rgSex.clearCheck();
        DoctorApiHelper.INSTANCE.getPatientInfo(phone)
                .subscribe(person -> {
                    if (!MyUtil.isEmpty(person.getName())) {
                        patientName.setText(String.valueOf(person.getName()));
                        patientName.setEnabled(false);
                    }
                    if (!MyUtil.isEmpty(person.getAge())) {
                        // The returned age value is converted by MyUtil.getAge before it is shown.
                        patientAge.setText(String.valueOf(MyUtil.getAge(person.getAge())));
                        patientAge.setEnabled(false);
                    }
                    maleRadio.setEnabled(false);
                    femaleRadio.setEnabled(false);
                    if (person.getSex() == 1) {
                        maleRadio.setChecked(true);
                    } else {
                        femaleRadio.setChecked(true);
                    }
                }, throwable -> {
                    // A failed lookup leaves every field editable, so the patient can be entered
                    // by hand.
                    initNoUserData();
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    /**
     * Unlike getPatientInfo, this re-enables the sex radios but leaves the current choice in
     * place.
     */
    private void initNoUserData() {
        patientName.setText("");
        patientAge.setText("");
        patientName.setEnabled(true);
        patientAge.setEnabled(true);
        maleRadio.setEnabled(true);
        femaleRadio.setEnabled(true);
    }

    /**
     * Only phone mode submits anything; every other recordType pops without returning a result.
     */
    private void save() {
        if (recordType != 0) {
            Navigate.pop(this);
            return;
        }
        String identiyID = "";
        String phone = "";
        if (recordType == 0) {
            phone = patientPhone.getText().toString().trim();
            if (TextUtil.isEmpty(phone)) {
                ToastUtil.showMessage("请输入手机号码");
                return;
            } else if (!RegexUtil.isPhoneNumberValid(phone)) {
                ToastUtil.showMessage("请输入正确的手机号码");
                return;
            }
        } else if (recordType == 2) {
            identiyID = "";
            if (TextUtil.isEmpty(identiyID)) {
                ToastUtil.showMessage("请输入就诊卡卡号");
                return;
            }
        }

        String name = patientName.getText().toString().trim();
        String age;
        String sexString;

        if (recordType == 2 || recordType == 0) {
            int checkedRadioButtonId = rgSex.getCheckedRadioButtonId();
            if (checkedRadioButtonId == -1) {
                ToastUtil.showMessage("请选择性别");
                return;
            } else {
                // The sex string is the label of the checked radio button, which is then mapped to
                // a number below.
                sexString = ((RadioButton) getView().findViewById(rgSex.getCheckedRadioButtonId())).getText().toString();
            }

            age = patientAge.getText().toString();
            // In phone mode the age text is what gets sent in the birthday parameter.
            birthday = age;
            if (TextUtil.isEmpty(age)) {
                ToastUtil.showMessage("请输入年龄");
                return;
            }
        } else {
            sexString = patientSex.getText().toString().trim();
        }
        if (TextUtil.isEmpty(name)) {
            ToastUtil.showMessage("请输入姓名");
            return;
        }
        if (TextUtil.isEmpty(sexString)) {
            ToastUtil.showMessage("请选择性别");
            return;
        }
        // "男" maps to 1 and anything else to 0, matching the sex == 1 check in getPatientInfo.
        int sex = sexString.equals("男") ? 1 : 0;

        DoctorApiHelper.INSTANCE.addPatientByPhone(phone, headImageUrl, name, birthday, sex, "")
                .subscribe(person -> {
                    Log.e("提交数据", new Gson().toJson(person));
                    // The new id is copied into memberId because OpenPrescriptionFragment sends
                    // memberId when it starts the call.
                    person.setMemberId(person.getId());
                    // Pops with the created patient, which reaches the callback of the
                    // Navigate.push that opened this screen.
                    Navigate.pop(this, person);
                }, throwable -> ToastUtil.showMessage(throwable.getMessage() + ""));
    }

    /**
     * Locks the name, identity and head image. Age is shown only when getAgeInt is non-empty, and
     * a missing head URL falls back to the default icon as a background.
     */
    private void setUI(PatientBean person) {
        patientName.setEnabled(false);
        headImage.setClickable(false);
        patientName.setEnabled(false);
        patientIdentity.setEnabled(false);
        patientName.setText(person.getName());
        if (!person.getAgeInt().equals("")) {
            patientAge.setText(person.getAgeInt() + "");
        }
        patientSex.setText(person.getSexString());
        patientIdentity.setText(person.getIdCard());

        if (TextUtils.isEmpty(person.getHeadImageUrl())) {
            headImage.setBackgroundResource(R.mipmap.icon_default_patient_head);
        } else {
            GlideUtils.setImgeView(headImage, person.getHeadImageUrl());
        }
    }

    @Override
    protected void initData() {
        Object[] objects = Navigate.getInstance(this).getArgs();
        NavigationBar bar = Navigate.getInstance(this).getBar();
        // No arguments or a single one both mean phone entry, with every input enabled and the
        // ID-card layout hidden.
        if (objects == null || objects.length <= 1) {
            bar.setTitle("手机号录入");
            shenFenZhengLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            patientAge.setHint("请输入年龄");
            patientAge.setEnabled(true);
            patientName.setEnabled(true);
            maleRadio.setEnabled(true);
            femaleRadio.setEnabled(true);
        } else {
            recordType = (int) objects[0];
            // Type 1 is titled as ID-card entry; every other type gets the QR-scan title.
            if (recordType == 1) {
                bar.setTitle("身份证录入");
            } else {
                bar.setTitle("扫描二维码");
            }

            if (objects.length == 2) {
                bean = (PatientBean) objects[1];
                setUI(bean);
            }
        }
    }

    @Override
    protected void initView(View view) {
        ageLayout = view.findViewById(R.id.patient_info_age);
        shenFenZhengLayout = view.findViewById(R.id.patient_info_shenfenzheng);
        phoneLayout = view.findViewById(R.id.patient_info_phone);
        patientPhone = view.findViewById(R.id.add_patient_phone);
        patientName = view.findViewById(R.id.add_patient_name);
        patientAge = view.findViewById(R.id.add_patient_age);
        patientSex = view.findViewById(R.id.add_patient_sex);
        patientIdentity = view.findViewById(R.id.add_patient_identity);
        headImage = view.findViewById(R.id.patient_info_head);
        rgSex = view.findViewById(R.id.rg_sex);
        maleRadio = view.findViewById(R.id.rb1);
        femaleRadio = view.findViewById(R.id.rb2);
        sexLayout = view.findViewById(R.id.patient_info_sex);
        view.findViewById(R.id.btn_patient_info).setOnClickListener(this);
        view.findViewById(R.id.patient_info_head).setOnClickListener(this);
        patientIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text that passes isCardNo fills the fields: sex, age and birthday all come
                // from the map MyUtil.getBirAgeSex builds from the number.
                if (MyUtil.isCardNo(s.toString())) {
                    Map<String, String> map = MyUtil.getBirAgeSex(s.toString());
                    patientSex.setText(map.get("sex"));
                    patientAge.setText(map.get("age"));
                    birthday = map.get("birthday");
                }

            }
        });

        patientPhone.setOnEditorActionListener((v, actionId, event) -> {
            // The search key in phone mode looks up the number at once, after closing the
            // keyboard. It returns true so the action is consumed; other modes and actions fall
            // through.
            if (recordType == 0 && actionId == EditorInfo.IME_ACTION_SEARCH) {
                String phone = patientPhone.getText().toString().trim();
                if (MyUtil.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入联系电话");
                } else {
                    KeyBoardUtils.closeKeybord(patientPhone, getContext());
                    getPatientInfo(phone);
                }
                return true;
            } else {
                return false;
            }
        });


        patientPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each time the text reaches 11 characters, a lookup is queued to run one second
                // later on the current thread's looper. It is skipped if the number was edited
                // meanwhile.
                if (s.length() == 11) {
                    final String phone = s.toString();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (phone.equals(s.toString())) {
                                getPatientInfo(phone);
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the literal request code 1 passed to the picker in onClick.
        if (requestCode == 1) {
            try {
                if (Matisse.obtainPathResult(data) != null && Matisse.obtainPathResult(data).size() > 0) {
                    // Only the first picked path is uploaded. The URL is stored and drawn into the
                    // head view only while the fragment still has a context.
                    UploadImageUtil.upload(getActivity(), Matisse.obtainPathResult(data).get(0), "doctorBase", -1, url -> {
                        headImageUrl = url;
                        if (getContext() != null) {
                            GlideApp.with(getContext())
                                    .load(url)
                                    .apply(new RequestOptions().placeholder(R.mipmap.touxiang))
                                    .into(headImage);
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while reading the pick or starting the upload ends in this toast,
                // and headImageUrl keeps its old value.
                showToast("图片获取失败，请稍后再试");
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.patient_info_head:
                ForwardUtil.toPickPhotoActivity(getActivity(), CHOOSE_HEAD, 1);
                break;
            case R.id.btn_patient_info:
                save();
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_patient_info_record;
    }
}
