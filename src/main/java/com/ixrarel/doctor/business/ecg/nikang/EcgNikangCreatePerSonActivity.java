/*
 * Collects name, phone, age, height, weight and sex, and checks them in a fixed order, showing
 * only the first problem as a toast. Valid input is sent to addecgmember. On success with a
 * returned member, it starts the measuring screen and closes itself, so back does not return to
 * the form. Whenever the phone field reaches eleven characters, a lookup is scheduled one second
 * later, and a match overwrites the form fields.
 */
package com.ixrarel.doctor.business.ecg.nikang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norravex.kits.utils.RegexUtil;
import com.norravex.kits.utils.ToastUtil;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.Calendar;

/**
 * Registers the patient of a PC80B measurement, then opens the measuring screen with the new
 * member's "id". Like its siblings, a full phone number fills the form from a known patient.
 */
public class EcgNikangCreatePerSonActivity extends BaseActivity {

    /**
     * The form fields are found once in onCreate and then read by save and by the lookup callback.
     */
    private EditText edName, edPhonenum, edAge, edStature, edWeight;
    private RadioButton rbMan, rbWoman;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_lepu_createperson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("创建患者");
        findViewById(R.id.tv_title_right).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        edName = findViewById(R.id.ed_name);
        edPhonenum = findViewById(R.id.ed_phonenum);
        edAge = findViewById(R.id.ed_age);
        edStature = findViewById(R.id.ed_stature);
        edWeight = findViewById(R.id.ed_weight);
        rbMan = findViewById(R.id.rb_sex_man);
        rbWoman = findViewById(R.id.rb_sex_woman);
        edPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change that leaves exactly 11 characters, such as typing the last
                // digit or pasting a full number. Editing back to 11 characters fires it again.
                if (s.length() == 11) {
                    // The number is copied now so the delayed lookup uses it as typed, even if the
                    // field changes within the second.
                    String phone = s.toString();
                    // A new Handler is created on each trigger and bound to the UI thread's
                    // looper. Earlier pending lookups are left to run as well.
                    new Handler().postDelayed(() -> getPartientInfo(phone), 1000);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // A tap is ignored when fastClick() returns true, so a double tap does not submit
            // twice.
            if (!fastClick()) save();
        });
    }

    @SuppressLint("CheckResult")
    private void save() {
        // Values are read as they stand, without trimming. The checks below run in order and stop
        // at the first failure.
        String name = edName.getText().toString();
        String phone = edPhonenum.getText().toString();
        String age = edAge.getText().toString();
        String stature = edStature.getText().toString();
        String weight = edWeight.getText().toString();
        if (MyUtil.isEmpty(name)) {
            ToastUtil.showMessage("姓名不能为空");
        } else if (MyUtil.isEmpty(phone)) {
            ToastUtil.showMessage("手机号不能为空");
        } else if (!RegexUtil.isPhoneNumberValid(phone)) {
            ToastUtil.showMessage("请输入正确的手机号码");
        } else if (MyUtil.isEmpty(age)) {
            ToastUtil.showMessage("年龄不能为空");
        } else if (Integer.valueOf(age) >= 200) {
            ToastUtil.showMessage("年龄不合理");
        } else if (MyUtil.isEmpty(stature)) {
            ToastUtil.showMessage("身高不能为空");
        } else if (Double.valueOf(stature) < 40 || Double.valueOf(stature) > 250) {
            ToastUtil.showMessage("身高不合理");
        } else if (MyUtil.isEmpty(weight)) {
            ToastUtil.showMessage("体重不能为空");
        } else if (Double.valueOf(weight) > 200) {
            ToastUtil.showMessage("体重不合理");
        } else {
            // Sex is sent as 1 when the man button is checked and 0 otherwise, so it goes as 0
            // when neither button is checked. The age is parsed again from the already checked
            // text.
            ECGApiImpl.INSTANCE.addecgmember(name, phone, Integer.valueOf(age), rbMan.isChecked() ? 1 : 0,
                    Double.valueOf(stature), Double.valueOf(weight), null, 3)
                    .subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
                        @Override
                        public void onSuccess(FRespBaseEntity<EcgPatientBean> data) {
                            // When no member comes back, nothing happens: no screen opens and no
                            // message shows.
                            if (data.getObject() != null) {
                                startActivity(new Intent(EcgNikangCreatePerSonActivity.this, EcgNikangMeasureIngActivity.class)
                                        .putExtra("id", data.getObject().getId()));
                                // Finishing removes the form from the back stack.
                                finish();
                            }
                        }

                        @Override
                        public void onFailed(FApiException e) {
                            // Failures show the exception's message, and the form stays as it was
                            // for another try.
                            ToastUtil.showMessage(e.getMessage());
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    private void getPartientInfo(String phone) {
        ECGApiImpl.INSTANCE.searchePatientByPhonenum(phone).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> data) {
                EcgPatientBean patient = data.getObject();
                // An id of 0 or less counts as no match and leaves the form untouched.
                if (patient != null && patient.getId() > 0) {
                    // Each field is overwritten, including anything the user already typed.
                    edName.setText(patient.getName());
                    // getAge() holds the birth date; its year gives the age
                    int birthYear = Integer.valueOf(patient.getAge().substring(0, 4));
                    // Only the first four characters are read, so the value must start with a
                    // four-digit year. The result counts whole calendar years and ignores whether
                    // the birthday has passed yet.
                    edAge.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - birthYear));
                    edStature.setText(patient.getHeight() + "");
                    edWeight.setText(patient.getWeight() + "");
                    // Any sex other than 1 selects the woman button, matching the 1/0 encoding
                    // that save sends.
                    if (patient.getSex() == 1) {
                        rbMan.setChecked(true);
                    } else {
                        rbWoman.setChecked(true);
                    }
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
}
