/*
 * Lets a doctor set a new password, either right after login with a verification code passed in
 * the intent, or from settings with a code requested by SMS on this screen. onCreate binds the
 * views and reads the fromSetting extra, which decides which controls are visible and where the
 * code comes from. Confirm validates both password fields and the code, then calls the reset API.
 * Success, skip, close and back all end in gotoNext, which may cache the hashed password, opens
 * the next screen only outside the settings flow, and then finishes.
 */
package com.ixrarel.doctor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.entity.DoctorEntity;
import com.norravex.kits.utils.Md5Utils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class DoctorSettingPwdActivity extends BaseExpandActivity implements View.OnClickListener {

    EditText etOne;
    EditText etTwo;
    Button btConfirm;
    TextView tvSkip;
    TextView tvTips;
    FrameLayout layoutCode;
    EditText etCode;
    TextView tvGetSmsCode;

    /**
     * Set once in initData from the fromSetting extra. True hides skip and tips, shows the code
     * row, and makes doRestPwd read the code from etCode instead of the intent.
     */
    boolean isFromSetting = false;

    /**
     * Taken from the cached user info in initData; used both to request the SMS code and to hash
     * the new password in gotoNext.
     */
    String loginName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app2_activity_set_password);

        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so leaving this screen always goes through gotoNext with no
        // password, which routes onward when not from settings and then finishes.
        gotoNext("");
    }

    private void initView() {
        etOne = findViewById(R.id.et_one);
        etTwo = findViewById(R.id.et_two);
        btConfirm = findViewById(R.id.bt_confirm);
        tvSkip = findViewById(R.id.tv_skip);
        tvTips = findViewById(R.id.tv_tips);
        layoutCode = findViewById(R.id.layout_code);
        etCode = findViewById(R.id.et_code);
        tvGetSmsCode = findViewById(R.id.tv_get_sms_code);


        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_skip).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
        findViewById(R.id.tv_get_sms_code).setOnClickListener(this);
    }

    private void initData(){
        loginName = DoctorInfoConfig.instance().getUserInfo().getLoginName();

        isFromSetting = getIntent().getBooleanExtra("fromSetting",false);

        tvSkip.setVisibility(isFromSetting ? View.GONE : View.VISIBLE);

        tvTips.setVisibility(isFromSetting ? View.GONE : View.VISIBLE);

        layoutCode.setVisibility(isFromSetting ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("CheckResult")
    public void getSmsCode(){
        ProgressDialogUtil.showProgressDialog(getActivity());

        // Sends loginName without its first four characters; a login name shorter than four
        // characters makes substring throw before any request is made.
        CommonApiHelper.getRegisterCode(loginName.substring(4), 2)
                .subscribe(o -> {
                    ProgressDialogUtil.closeProgressDialog();
                    showToast("发送成功");
                    // The button stays disabled until the countdown below reaches zero, so
                    // repeated taps cannot send another request meanwhile.
                    tvGetSmsCode.setEnabled(false);

                    // interval emits 0, 1, 2 and so on, one per second, and takeWhile keeps 0 to
                    // 59, giving 60 ticks; binding to DESTROY stops the timer if the activity is
                    // destroyed first.
                    Observable
                            .interval(1, TimeUnit.SECONDS)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .takeWhile(c -> c <= 59)
                            .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Tick 0 (after one second) shows 59, tick 58 shows 1, and tick 59 (after
                        // sixty seconds) gives 0, which re-enables the button.
                        long show = 59 - aLong;

                        if (show <= 0) {
                            tvGetSmsCode.setEnabled(true);
                            tvGetSmsCode.setText(R.string.get_again);
                        } else {
                            tvGetSmsCode.setText(String.valueOf(show).concat("s后重新发送"));
                        }
                    } , throwable -> {
                        throwable.printStackTrace();
                    });
                },throwable -> {
                    showToast(throwable.getMessage());
                    throwable.printStackTrace();
                    ProgressDialogUtil.closeProgressDialog();
                });
    }

    @SuppressLint("CheckResult")
    private void doRestPwd(){
        String one = etOne.getText().toString().trim();
        if (MyUtil.isEmpty(one)){
            showToast("请输入密码");
            return;
        }

        // Length is checked after trim, so leading or trailing spaces do not count toward the
        // six-character minimum.
        if (one.length() < 6){
            showToast("密码不得小于6位数");
            return;
        }

        String two = etTwo.getText().toString().trim();
        if (MyUtil.isEmpty(two)){
            showToast("请输入确认密码");
            return;
        }

        if (two.length() < 6){
            showToast("确认密码不得小于6位数");
            return;
        }

        // Both fields are already known to be at least six characters here, so this comparison is
        // the last check on the password itself.
        if (!one.equals(two)){
            showToast("两次输入的密码不一致");
            return;
        }

        // From settings the code is what the user typed, not trimmed; otherwise it is read from
        // the code intent extra.
        String code = "";
        if (isFromSetting){
            code = etCode.getText().toString();
        }else {
            code = getIntent().getStringExtra("code");
        }

        if (MyUtil.isEmpty(code)){
            showToast("验证码不能为空");
            return;
        }

        ProgressDialogUtil.showProgressDialog(this);

        DoctorApiHelper.INSTANCE.resetPassword(one,code)
                .subscribe(baseEntity -> {
                    // The dialog is closed first on both the success and error paths, so the form
                    // can be used again after a failed reset.
                    ProgressDialogUtil.closeProgressDialog();
                    if (baseEntity.isSuccess()){
                        ToastUtil.showMessage("密码修改成功");

                        // Passing the new password makes gotoNext store its hash, unlike skip,
                        // close and back, which pass an empty string.
                        gotoNext(one);
                    }else {
                        ToastUtil.showMessage(baseEntity.getMessage());
                    }
                },throwable -> {
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    private void gotoNext(String password){
        // Only a real new password updates the cached user info; the stored value is the Md5Utils
        // hash of loginName and password, not the plain text.
        if (!MyUtil.isEmpty(password)){
            DoctorEntity userInfo = DoctorInfoConfig.instance().getUserInfo();
            userInfo.setPassword(Md5Utils.getMD5String(loginName, password));
        }

        if (!isFromSetting){
            DoctorEntity userInfo = DoctorInfoConfig.instance().getUserInfo();
            // isAuth values 1 and 2 both open MainActivity; any other value sends the user to
            // CertifyActivity first.
            if (userInfo.getIsAuth() == 2){
                startActivity(new Intent(mContext, MainActivity.class));
            }else if (userInfo.getIsAuth() == 1){
                startActivity(new Intent(mContext, MainActivity.class));
            }else {
                startActivity(new Intent(mContext, CertifyActivity.class));
            }
        }


        // Finishes in every case; from settings no new screen is started, so the user returns to
        // the previous one.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Close and skip share one branch; both leave without changing the password.
        switch (v.getId()){
            case R.id.iv_close:
            case R.id.tv_skip:{
                gotoNext("");
                break;
            }
            case R.id.bt_confirm:{
                doRestPwd();
                break;
            }
            case R.id.tv_get_sms_code:{
                getSmsCode();
                break;
            }
        }
    }

}
