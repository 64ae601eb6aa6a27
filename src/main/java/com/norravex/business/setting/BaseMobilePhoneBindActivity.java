/*
 * Abstract screen that binds a mobile number using an SMS code. Both buttons go through
 * onViewClicked, which first checks the number's format. The code button requests an SMS and
 * starts a 60-second countdown that keeps it disabled. The submit button needs a non-empty code,
 * then sends the number and code through Handler_Http. Only after the server accepts them does the
 * subclass get the number in onBindSuccess, and then the screen closes.
 */
package com.norravex.business.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.R;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.RegexUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Binds a new mobile number to the account: an SMS code is sent to the number, and the number and
 * code go to the server; the subclass takes the bound number on success.
 */
public abstract class BaseMobilePhoneBindActivity extends BaseExpandActivity {

    EditText mEttMobile;
    EditText mEtSmsCode;
    TextView mTvGetSmsCode;
    Button mTvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_mobile_phone_bind);
        mEttMobile = findViewById(R.id.et_mobile);
        // The code box is the layout's et_password view; the submit button is bt_login.
        mEtSmsCode = findViewById(R.id.et_password);
        mTvGetSmsCode = findViewById(R.id.tv_get_sms_code);
        mTvSubmit = findViewById(R.id.bt_login);
        mTvGetSmsCode.setOnClickListener(this::onViewClicked);
        mTvSubmit.setOnClickListener(this::onViewClicked);
    }

    /** The number is bound on the server; keep it on this side. */
    protected abstract void onBindSuccess(String mobile);

    public void onViewClicked(View view) {
        String mobile = mEttMobile.getText().toString().trim();
        // The number is checked for both buttons, so requesting a code and binding both need a
        // valid number first.
        if (!RegexUtil.isPhoneNumberValid(mobile)) {
            ToastUtil.showMessage("请输入正确的手机号");
            return;
        }
        if (view.getId() == R.id.tv_get_sms_code) {
            getSmsCode(mobile);
        } else if (view.getId() == R.id.bt_login) {
            String code = mEtSmsCode.getText().toString().trim();
            if (code.isEmpty()) {
                ToastUtil.showMessage("请输入验证码");
                return;
            }
            bind(mobile, code);
        }
    }

    @SuppressLint("CheckResult")
    private void getSmsCode(String mobile) {
        ProgressDialogUtil.showProgressDialog(this);
        CommonApiHelper.getRegisterCode(mobile, 4).subscribe(baseEntity -> {
            ProgressDialogUtil.closeProgressDialog();
            if (!baseEntity.isSuccess()) {
                ToastUtil.showMessage(baseEntity.getMessage());
                return;
            }
            // Disabled only after the server accepts the request, so a failed request leaves the
            // button usable for another try.
            mTvGetSmsCode.setEnabled(false);
            // interval emits 0, 1, 2… one second apart, starting a second after subscribing, and
            // takeWhile keeps 0 to 59. Tick 0 shows 59s and tick 58 shows 1s. Tick 59, about 60
            // seconds in, re-enables the button and shows get_again, and the stream then
            // completes.
            Observable.interval(1, TimeUnit.SECONDS)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .takeWhile(aLong -> aLong <= 59)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        long time = 59 - aLong;
                        if (time <= 0) {
                            mTvGetSmsCode.setEnabled(true);
                            mTvGetSmsCode.setText(R.string.get_again);
                        } else {
                            mTvGetSmsCode.setText(String.valueOf(time).concat("s后重新发送"));
                        }
                    }, Throwable::printStackTrace);
        }, throwable -> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    private void bind(String mobile, String code) {
        ProgressDialogUtil.showProgressDialog(this);
        Handler_Http.enqueue(Handler_Http.bindMobilePhone(mobile, code), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    ToastUtil.showMessage("绑定成功");
                    // onBindSuccess runs before finish, so the subclass can still use the activity
                    // while storing the number.
                    onBindSuccess(mobile);
                    finish();
                } else {
                    ToastUtil.showMessage(response.getInfo());
                }
            }
        });
    }
}
