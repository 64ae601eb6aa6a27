/*
 * Collects a patient's details for an ECG device session. It looks up an existing patient by phone
 * number, and otherwise lets the user type the details in. Typing an 11-character phone number
 * schedules a lookup one second later: a found patient fills and locks the form, and a miss clears
 * and unlocks it. Saving checks the fields in order and stops at the first failure. It then
 * registers the member and, when an object comes back, opens the measuring screen with the new id,
 * the device serial from the "ecgsn" extra and the hours, and finishes.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.kits.utils.RegexUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.CommUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.LogUtil;

import java.util.Calendar;

public class EcgLepuCreatePerSonActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phonenum)
    EditText edPhonenum;
    @BindView(R.id.ed_age)
    EditText edAge;
    @BindView(R.id.ed_stature)
    EditText edStature;
    @BindView(R.id.ed_weight)
    EditText edWeight;
    @BindView(R.id.rb_sex_man)
    RadioButton rbMan;
    @BindView(R.id.rb_sex_woman)
    RadioButton rbWoman;
    /**
     * Device serial read from the "ecgsn" extra in onCreate and passed on unchanged to the
     * measuring screen after a successful save.
     */
    String ecgdevicenum;
    /**
     * Set to 24 just before saving, then sent both to the API and, as the "hours" extra, to the
     * next screen.
     */
    int hours;
    /**
     * name through weight hold the raw field text captured at the start of checkdata.
     */
    String name;
    String phonenum;
    String age;
    String stature;
    String weight;
    /**
     * 1 when the man button is checked, 0 when the woman button is; if neither is checked it keeps
     * its earlier value, which starts at 0.
     */
    int sextype;
    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_lepu_createperson;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so the value is already set when the save callback builds the next intent.
        ecgdevicenum = getIntent().getStringExtra("ecgsn");
        initView();
        initData();

    }

    @OnClick({R.id.btn_save})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // checkdata runs only when CommUtils.isFastClick() returns true; the save button's
                // listener in the binding class also drops rapid repeat clicks first.
                if (CommUtils.isFastClick()) {
                    checkdata();
                }
                break;
        }
    }

    /**
     * Validation stops at the first failing field, shows a toast and returns, so nothing is sent
     * until every check passes. The order is name, phone, age, height, weight. Radio buttons are
     * not checked, only read.
     */
    @SuppressLint("CheckResult")
    private void checkdata() {
        name = edName.getText().toString();
        phonenum = edPhonenum.getText().toString();
        age = edAge.getText().toString();
        stature = edStature.getText().toString();
        weight = edWeight.getText().toString();
        if (MyUtil.isEmpty(name)) {
            ToastUtil.showMessage("姓名不能为空");
            return;
        }
        if (MyUtil.isEmpty(phonenum)) {
            ToastUtil.showMessage("手机号不能为空");
            return;
        } else {
            // A non-empty phone number must also pass RegexUtil.isPhoneNumberValid.
            if (!RegexUtil.isPhoneNumberValid(phonenum)){
                ToastUtil.showMessage("请输入正确的手机号码");
                return;
            }
        }
        if (MyUtil.isEmpty(age)) {
            ToastUtil.showMessage("年龄不能为空");
            return;
        } else {
            int myage = Integer.valueOf(age);
            // Only ages of 200 or more are rejected here, so 199 passes and 200 fails.
            if (myage >= 200) {
                ToastUtil.showMessage("年龄不合理");
                return;
            }
        }
        if (MyUtil.isEmpty(stature)) {
            ToastUtil.showMessage("身高不能为空");
            return;
        } else {
            float myheight = Float.valueOf(stature);
            // The allowed height range is 40 to 250 inclusive: 39.5 fails, while 40 and 250 pass.
            if (myheight < 40 || myheight > 250) {
                ToastUtil.showMessage("身高不合理");
                return;
            }else {
                if (MyUtil.isEmpty(weight)) {
                    ToastUtil.showMessage("体重不能为空");
                    return;
                } else {
                    // Weight above 200 is rejected, so 200 passes and 200.5 fails; the else branch
                    // below holds the request, so nothing is sent after this toast.
                    if (Float.valueOf(weight)>200){
                        ToastUtil.showMessage("体重不合理");
                    }else {
                        // Both buttons are checked independently; if neither is checked, sextype
                        // keeps its previous value.
                        if (rbMan.isChecked()) {
                            sextype = 1;
                        }
                        if (rbWoman.isChecked()) {
                            sextype = 0;
                        }
                        hours=24;
                        // Age is re-parsed to int, and height and weight are sent as Double. The
                        // hours value and the constant 3 go into the same call.
                        ECGApiImpl.INSTANCE.addecgmember(name, phonenum, Integer.valueOf(age), sextype, Double.valueOf(myheight), Double.valueOf(weight), hours,3).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
                            @Override
                            public void onSuccess(FRespBaseEntity<EcgPatientBean> data) {
                                // Navigation happens only when the response carries an object;
                                // otherwise the form stays open with no message.
                                if (data.getObject() != null) {
                                    int id = data.getObject().getId();
                                    LogUtil.e("id== " + id);
                                    Intent intent = new Intent();
                                    intent.setClass(EcgLepuCreatePerSonActivity.this , EcgLepumeasureIngActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("ecgsn", ecgdevicenum);
                                    intent.putExtra("hours", hours);
                                    startActivity(intent);
                                    // Closing the form means Back from the measuring screen does
                                    // not return to it.
                                    finish();
                                }
                            }
                            @Override
                            public void onFailed(FApiException e) {
                                // On failure the entered values stay in place, so pressing save
                                // again retries with them.
                                ToastUtil.showMessage("保存失败，请重试");
                            }

                            @Override
                            public void onFinish() {}
                        });
                    }
                }
            }
        }
    }

    /**
     * Wires the phone field to the patient lookup; the other fields have no watchers.
     */
    private void initData() {
        edPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires whenever the length becomes exactly 11. Editing back to 11 characters
                // schedules another lookup, and each one runs 1000 ms later through a Handler
                // created on this thread.
                if (s.length() == 11) {
                    final CharSequence finalS = s;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPartientInfo(finalS.toString());
                        }
                    }, 1000);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A response counts as a found patient only when its object is non-null with an id above 0. A
     * null object, an id of 0 or less, or a failed call all go to initNoUserData.
     */
    @SuppressLint("CheckResult")
    private void getPartientInfo(String phonenum) {
        ECGApiImpl.INSTANCE.searchePatientByPhonenum(phonenum).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> data) {
                EcgPatientBean userInfo = data.getObject();
                if (userInfo != null && userInfo.getId() > 0) {
                    initUserInfoView(userInfo);
                } else {
                    initNoUserData();
                }
            }

            @Override
            public void onFailed(FApiException e) {
                initNoUserData();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Clears and re-enables the detail fields but leaves the phone field and the radio check state
     * untouched.
     */
    private void initNoUserData() {
        edName.setText("");
        edAge.setText("");
        edStature.setText("");
        edWeight.setText("");
        edName.setEnabled(true);
        edAge.setEnabled(true);
        edStature.setEnabled(true);
        edWeight.setEnabled(true);
        rbMan.setEnabled(true);
        rbWoman.setEnabled(true);
    }

    /**
     * Fills the form from a found patient and disables every detail field and both radio buttons,
     * so they stay locked until a later lookup misses.
     */
    private void initUserInfoView(EcgPatientBean userInfo) {
        edName.setText(userInfo.getName());
        // Age is computed as a year difference. The first four characters of getAge() are parsed
        // as a birth year and subtracted from the current calendar year, so a birth year 44 below
        // the current year shows 44 whatever the month.
        int birthdateYear = Integer.valueOf(userInfo.getAge().substring(0, 4));
        int nowyear = Calendar.getInstance().get(Calendar.YEAR);
        int age = nowyear - birthdateYear;
        edAge.setText(String.valueOf(age));

        if (userInfo.getHeight()!=0) {
            // doubleValue() turns the number into text such as "170.0" for a height of 170.
            edStature.setText(userInfo.getHeight().doubleValue()+"");
        }else {edStature.setText(userInfo.getHeight().doubleValue()+"");}

        if (userInfo.getWeight()!=0) {
            edWeight.setText(userInfo.getWeight().doubleValue()+"");
        }else {edWeight.setText(userInfo.getWeight().doubleValue()+"");}

        // A sex of 1 checks the man button; any other value checks the woman button.
        if (userInfo.getSex() == 1) {
            rbMan.setChecked(true);
        } else {
            rbWoman.setChecked(true);
        }
        edName.setEnabled(false);
        edAge.setEnabled(false);
        edStature.setEnabled(false);
        edWeight.setEnabled(false);
        rbMan.setEnabled(false);
        rbWoman.setEnabled(false);

    }
    /**
     * Sets the title, hides the right-hand title text and makes the back image close the screen.
     */
    private void initView() {
        tvTitle.setText("创建患者");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
