/*
 * Binds a mobile number to an account from the "id" and "remark" intent extras, where remark is
 * JSON parsed into WxUserBean to show the avatar and nickname. The user requests an SMS code for
 * the number, then bind sends the id, mobile, code and the unchanged remark through
 * Handler_Http.loginByWeixin. On success the response goes back to the caller with RESULT_OK and
 * the screen finishes; otherwise the server's message is shown. The button-enable streams follow
 * the login screen: send needs a valid number and no running countdown, and bind needs a valid
 * number and a non-empty code.
 */
package com.norravex.business.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.entity.WxUserBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.http.callback.JsonCallback;
import com.norravex.kits.utils.RegexUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 绑定手机：用于微信登录时绑定手机号
 */
@Route(path = "/common/bind_mobile")
public class BindMobileActivity extends BaseExpandActivity implements View.OnClickListener {
    ImageView header;
    TextView name;
    EditText etMobile;
    TextView tvGetSmsCode;
    EditText etSmsCode;
    Button btBind;

    /**
     * Set true when a code is sent and false when the countdown ends; read by the mobile-text
     * stream.
     */
    private boolean isUnderTimer = false;
    /**
     * Raw JSON from the intent, parsed only for display and sent unchanged with the bind request.
     */
    private String remark;
    private String weixinId;

    private void initView() {
        header = (ImageView) findViewById(R.id.header);
        name = (TextView) findViewById(R.id.name);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        tvGetSmsCode = (TextView) findViewById(R.id.tv_get_sms_code);
        etSmsCode = (EditText) findViewById(R.id.et_sms_code);
        btBind = (Button) findViewById(R.id.bt_bind);
        findViewById(R.id.tv_get_sms_code).setOnClickListener(this);
        findViewById(R.id.bt_bind).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * Requests a code with type 4; on success it moves focus to the code field and starts a
     * 60-tick countdown.
     */
    @SuppressLint("CheckResult")
    public void getSmsCode() {
        ProgressDialogUtil.showProgressDialog(this);
        CommonApiHelper.getRegisterCode(etMobile.getText().toString(), 4).subscribe(baseEntity -> {
            ProgressDialogUtil.closeProgressDialog();
            if (baseEntity.isSuccess()) {
                tvGetSmsCode.setEnabled(false);
                isUnderTimer = true;
                // Focus is made possible and requested so the user can type the code straight
                // away.
                etSmsCode.setFocusable(true);
                etSmsCode.setFocusableInTouchMode(true);
                etSmsCode.requestFocus();
                // takeWhile keeps ticks 0..59, so the label shows 59 down to 1, and at tick 59
                // time is 0 and the button is reset. The stream ends on DESTROY.
                Observable.interval(1, TimeUnit.SECONDS)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .takeWhile(aLong -> aLong <= 59)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            long time = 59 - aLong;
                            if (time <= 0) {
                                isUnderTimer = false;
                                tvGetSmsCode.setEnabled(true);
                                tvGetSmsCode.setText(R.string.get_again);
                            } else {
                                tvGetSmsCode.setText(String.valueOf(time).concat("s后重新发送"));
                            }
                        }, Throwable::printStackTrace);
            } else {
                // A reply not marked success is reported as a network error, just like a failed
                // request.
                ToastUtil.showMessage(R.string.network_error);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage(R.string.network_error);
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_sms_code) {
            getSmsCode();
        } else if (id == R.id.bt_bind) {
            // The dialog stays up until the callback closes it, on failure or on response.
            ProgressDialogUtil.showProgressDialog(this);
            // Mobile and code are trimmed; weixinId and remark are sent exactly as read from the
            // intent.
            Handler_Http.enqueue(Handler_Http.loginByWeixin(weixinId, etMobile.getText().toString().trim(), etSmsCode.getText().toString().trim(), remark), new JsonCallback<HttpResponse>() {
                @Override
                public void onFailure(IOException e) {
                    super.onFailure(e);
                    ToastUtil.showMessage("网络错误");
                    ProgressDialogUtil.closeProgressDialog();
                }

                @Override
                public void onResponse(HttpResponse response) {
                    super.onResponse(response);
                    ProgressDialogUtil.closeProgressDialog();
                    // Only a successful reply sets a result and finishes; the response object
                    // itself is the extra.
                    if (response.isSuccess()) {
                        Intent intent = new Intent();
                        intent.putExtra("data", response);
                        // The caller reads the response from the "data" extra.
                        BindMobileActivity.this.setResult(RESULT_OK, intent);
                        BindMobileActivity.this.finish();
                    } else {
                        // On a failed bind the screen stays open with the server's info text
                        // shown, so the user can correct and retry.
                        BindMobileActivity.this.showToast(response.getInfo());
                    }
                }
            });
        } else if (id == R.id.iv_close) {
            // Closing sets no result, so the caller gets the default cancelled result.
            onBackPressed();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app2_activity_bind_mobile);
        initView();
        weixinId = getIntent().getStringExtra("id");
        remark = getIntent().getStringExtra("remark");
        Gson gson = new Gson();
        // Parsed once for display; the screen expects remark to hold a valid user object.
        WxUserBean wxUserBean = gson.fromJson(remark, WxUserBean.class);

        // The avatar is loaded only for a non-empty URL; otherwise the header keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(wxUserBean.getUserImg())) {
            Glide.with(this).load(wxUserBean.getUserImg()).into(header);
        }
        name.setText(wxUserBean.getNickname());

        //获取验证码按钮的可点击状态进行判断
        RxTextView.textChanges(etMobile).map(charSequence -> RegexUtil.isPhoneNumberValid(charSequence.toString())).subscribe(aBoolean -> {
            tvGetSmsCode.setEnabled(aBoolean && !isUnderTimer);
        });

        // Emits once both fields have emitted, which textChanges does on subscription, so bind
        // starts disabled for empty input.
        Observable.combineLatest(RxTextView.textChanges(etMobile), RxTextView.textChanges(etSmsCode), (charSequence, verifyCode) -> {
            return RegexUtil.isPhoneNumberValid(charSequence.toString()) && !TextUtils.isEmpty(verifyCode);
        }).subscribe(aBoolean -> {
            btBind.setEnabled(aBoolean);
        });

        // The keyboard action on the code field submits only when bind is already enabled.
        RxTextView.editorActionEvents(etSmsCode).filter(textViewEditorActionEvent -> {
            return btBind.isEnabled();
        }).subscribe(textViewEditorActionEvent -> btBind.performClick());


    }
}
