/*
 * Collects a new ECG patient's name, phone, age, height, weight, sex and recording length, checks
 * them, and registers the patient through ECGApiImpl before opening EcgMeasureIngActivity with the
 * returned id. onCreate keeps the device serial from the "ecgsn" extra, sets up the title bar, and
 * watches the phone field. When the phone text reaches 11 characters, a lookup one second later
 * fills the form from an existing patient record. The save button runs checkdata, which stops at
 * the first failed check with a toast. Values that pass are held in fields so the network callback
 * can forward hours and the device serial.
 */
package com.ixrarel.doctor.business.ecg.mobio;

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
import com.norravex.uitls.LogUtils;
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

public class EcgCreatePerSonActivity extends BaseActivity {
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

    @BindView(R.id.rb_t1)
    RadioButton rbT1;

    @BindView(R.id.rb_t2)
    RadioButton rbT2;

    @BindView(R.id.rb_t3)
    RadioButton rbT3;

    /**
     * Shared between checkdata and its success callback; ecgdevicenum is set once in onCreate and
     * only passed on, and it is null when the launching Intent has no "ecgsn" extra.
     */
    String name, phonenum, age, stature, weight, ecgdevicenum;
    /**
     * sextype is 1 for man and 0 for woman; hours is 24, 48 or 72. Both start at 0, and if no
     * matching radio button is checked they keep the value from the previous save attempt.
     */
    int sextype, hours;
    @OnClick({R.id.btn_save})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.btn_save:
                // Returns early when CommUtils.isFastClick reports false, so only the taps it
                // accepts reach checkdata.
                if (!CommUtils.isFastClick())
                return;
                checkdata();
                break;
        }
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_createperson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ecgdevicenum = getIntent().getStringExtra("ecgsn");
        initView();
        initData();
    }

    @SuppressLint("CheckResult")
    private void checkdata() {
        // All five inputs are read up front, so the checks and the request below use one snapshot
        // of the form.
        name = edName.getText().toString();
        phonenum = edPhonenum.getText().toString();
        age = edAge.getText().toString();
        stature = edStature.getText().toString();
        weight = edWeight.getText().toString();

        // The checks run in the order name, phone, age, height, weight; the first failure shows
        // its toast and returns without sending anything.
        if (MyUtil.isEmpty(name)){
            ToastUtil.showMessage("姓名不能为空");
            return;
        }
        if (MyUtil.isEmpty(phonenum)) {
            ToastUtil.showMessage("手机号不能为空");
            return;
        } else if (!RegexUtil.isPhoneNumberValid(phonenum)) {
            ToastUtil.showMessage("请输入正确的手机号码");
            return;
        }


        if (MyUtil.isEmpty(age)){
            ToastUtil.showMessage("年龄不能为空");
            return;
        }
        // Only the upper bound is checked: "199" passes and "200" is rejected.
        if (Integer.valueOf(age)>=200){
            ToastUtil.showMessage("年龄不合理");
            return;
        }
        if (MyUtil.isEmpty(stature)){
            ToastUtil.showMessage("身高不能为空");
            return;
        }
        // Parsed once and reused both for the range check and as the height argument of the
        // request.
        float stateheight = Float.valueOf(stature);
        // Accepts 40 to 250 inclusive: 39.5 is rejected and 250 passes.
        if (stateheight<40||stateheight>250){
            ToastUtil.showMessage("身高不合理");
            return;
        }
        if (MyUtil.isEmpty(weight)){
            ToastUtil.showMessage("体重不能为空");
            return;
        }
        // Weight is rejected only above 200, so 200 itself is accepted.
        if (Float.valueOf(weight)>200){
            ToastUtil.showMessage("体重不合理");
            return;
        }
        if (rbMan.isChecked()){
            sextype = 1;
        }
        if (rbWoman.isChecked()){
            sextype = 0;
        }

        if (rbT1.isChecked()){
            hours = 24;
        }
        if (rbT2.isChecked()){
            hours = 48;
        }
        if (rbT3.isChecked()){
            hours = 72;
        }
        // Age and weight are parsed again here, and height is widened from float to double. The
        // trailing 3 is sent as it is.
        ECGApiImpl.INSTANCE.addecgmember(name,phonenum,Integer.valueOf(age),sextype,(double) stateheight,Double.valueOf(weight),
                hours,3).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {

            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> feRespBaseEntity) {
                // Only a response that carries a patient object moves on; a null object leaves the
                // form open with no message.
                if (feRespBaseEntity.getObject()!=null) {

                    int id = feRespBaseEntity.getObject().getId();
                    LogUtil.e("id== "+id);
                    Intent intent = new Intent();
                    intent.setClass(EcgCreatePerSonActivity.this, EcgMeasureIngActivity.class);
                    // The next screen receives the new patient's id, the serial taken from this
                    // screen's Intent, and the chosen hours.
                    intent.putExtra("id", id);
                    intent.putExtra("ecgsn", ecgdevicenum);
                    intent.putExtra("hours", hours);
                    startActivity(intent);

                    // Finishing here takes the form off the back stack, so leaving the measurement
                    // screen does not return to it.
                    finish();
                }

            }

            @Override
            public void onFailed(FApiException e) {
                // A failure is logged and shown. The form stays open so the user can tap save again.
                LogUtils.e(e.getMessage());
                ToastUtil.showMessage("创建患者失败，请重试");
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @SuppressLint("CheckResult")
    private void getPartientInfo(String keyword) {
        // Looks up an existing patient by phone number. Failures are ignored and a missing patient
        // object changes nothing, so the form keeps whatever the user typed.
        ECGApiImpl.INSTANCE.searchePatientByPhonenum(keyword).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {


            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> feRespBaseEntity) {
                EcgPatientBean ecgPatientBean = feRespBaseEntity.getObject();
                if (ecgPatientBean != null){
                    initUserInfoView(ecgPatientBean);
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
    private void initData() {
        edPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on any edit that leaves exactly 11 characters, such as typing the 11th
                // digit or deleting back down to 11.
                if (s.length() == 11) {//等于11，传信息给服务端
                    // The Handler is created on the thread running the TextWatcher, the UI thread,
                    // so the lookup and its view updates run there 1000 ms later.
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
    }

    /**
     * Overwrites name, age, height, weight and sex with the server's values; the phone field and
     * the hours buttons are left as they are.
     */
    private void initUserInfoView(EcgPatientBean ecgPatientBean) {
        edName.setText(ecgPatientBean.getName());
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // The first four characters of getAge are read as the birth year, and the age shown is the
        // current calendar year minus that year.
        String birthYear = ecgPatientBean.getAge().substring(0, 4);
        edAge.setText(String.valueOf(year - Integer.valueOf(birthYear)));
        // Height and weight are written as their string form in both branches, so a stored 0
        // appears as "0".
        if (ecgPatientBean.getHeight() != 0) {
            edStature.setText(ecgPatientBean.getHeight()+"");
        }else {
            edStature.setText(ecgPatientBean.getHeight()+"");
        }
        if (ecgPatientBean.getWeight() != 0) {
            edWeight.setText(ecgPatientBean.getWeight()+"");
        }else {
            edWeight.setText(ecgPatientBean.getWeight()+"");
        }
        int sex = ecgPatientBean.getSex();
        // Sex 1 checks the man button and any other value checks the woman button, which matches
        // the 1/0 mapping that checkdata sends.
        if (sex==1) {
            rbMan.setChecked(true);
        } else {
            rbWoman.setChecked(true);
        }
    }
    private void initView() {
        tvTitle.setText("创建患者");
        // The right-hand title text is hidden, and the back image only closes the screen without
        // saving.
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
