/*
 * Abstract login screen that switches between SMS-code and password modes, runs the SMS resend
 * countdown and gates login on a terms checkbox, while subclasses supply close, WeChat login,
 * agreement navigation and the login itself. onCreate inflates the layout, binds views and
 * listeners in initView, then subscribes RxBinding streams that enable the buttons from the typed
 * input, and finally builds the agreement links. onClick dispatches by view id, and login hands
 * onLogin the current mode and the trimmed inputs. isUnderTimer is shared between the countdown
 * and the mobile-text stream so that typing cannot re-enable the send button mid-countdown.
 */
package com.norravex.business.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.kits.utils.RegexUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseLoginActivity extends BaseExpandActivity implements View.OnClickListener {
    EditText etMobile;
    /**
     * Holds the SMS code or the password depending on isSmsLogin; the same field serves both
     * modes.
     */
    public EditText etPassword;
    TextView tvGetSmsCode;
    TextView tvAgree;
    TextView btLogin;
    TextView btnVerificationCode;
    TextView btnPassword;
    TextView msmCode;
    TextView pwdCode;
    CheckBox checkBox;
    /**
     * Starts in SMS mode, so choosing the SMS tab does nothing until the user has switched to
     * password.
     */
    private boolean isSmsLogin = true;
    /**
     * True from a successful code send until the countdown reaches zero.
     */
    private boolean isUnderTimer = false;
    public TextView tv_ip_setting;

    /**
     * Returns early when the mode does not change, so the typed input is not cleared. Otherwise it
     * swaps the tab colours and underlines, clears the input, shows the send-code button only in
     * SMS mode, and sets the length limit (6 or 16) and input type.
     */
    private void changeLoginType(boolean flag) {
        if (isSmsLogin == flag) {
            return;
        }

        this.isSmsLogin = flag;

        btnVerificationCode.setTextColor(getResources().getColor(isSmsLogin ? R.color.login_text : R.color.login_nomol));
        msmCode.setBackgroundResource(isSmsLogin ? R.color.login_line : R.color.white);
        btnPassword.setTextColor(getResources().getColor(isSmsLogin ? R.color.login_nomol : R.color.login_text));
        pwdCode.setBackgroundResource(isSmsLogin ? R.color.white : R.color.login_line);
        // Clearing the field also emits into the combineLatest stream, so login stays disabled
        // until something is typed in the new mode.
        etPassword.setText("");
        tvGetSmsCode.setVisibility(isSmsLogin ? View.VISIBLE : View.GONE);
        etPassword.setHint(isSmsLogin ? R.string.input_sms_code : R.string.input_password);
        if (isSmsLogin) {
            etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else {
            etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }
        // Password mode pairs TYPE_CLASS_TEXT with the password variation so the text is masked;
        // SMS mode allows digits only.
        etPassword.setInputType(isSmsLogin ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Must run before onCreate subscribes the text streams, because they read these fields.
     */
    private void initView() {
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvGetSmsCode = (TextView) findViewById(R.id.tv_get_sms_code);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
        btLogin = (TextView) findViewById(R.id.bt_login);
        btnVerificationCode = (TextView) findViewById(R.id.btn_verification_code);
        btnPassword = (TextView) findViewById(R.id.btn_password);
        msmCode = (TextView) findViewById(R.id.msmCode);
        pwdCode = (TextView) findViewById(R.id.pwdCode);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        findViewById(R.id.iv_close).setOnClickListener(this);
        tvGetSmsCode.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        btnVerificationCode.setOnClickListener(this);
        btnPassword.setOnClickListener(this);
        findViewById(R.id.iv_login_by_wechat).setOnClickListener(this);
        tv_ip_setting = findViewById(R.id.tv_ip_setting);
    }

    /**
     * The first span runs from the first 《 through the first 》 (+1 because the span end is
     * exclusive), the second from the last 《 through the last 》. Taps pass 1 or 2 to
     * gotoAgrAndPolicy. If the text held only one bracket pair, both spans would cover the same
     * words.
     */
    private void setAgreement() {
        String message = "同意《示例应用服务协议》与《隐私政策》";
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoAgrAndPolicy(1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look: no underline, and the app's main colour instead.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.app2_main));
            }
        }, message.indexOf("《"), message.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoAgrAndPolicy(2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.app2_main));
            }
        }, message.lastIndexOf("《"), message.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // ClickableSpan only gets taps with LinkMovementMethod set; the transparent highlight
        // hides the pressed background.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setHighlightColor(Color.TRANSPARENT);
        tvAgree.setText(spannableString);
    }

    /**
     * Requests a code with type 1 for the mobile number as typed; on success it disables the send
     * button and starts the countdown.
     */
    @SuppressLint("CheckResult")
    public void getSmsCode() {
        ProgressDialogUtil.showProgressDialog(this);
        CommonApiHelper.getRegisterCode(etMobile.getText().toString(), 1).subscribe(baseEntity -> {
            ProgressDialogUtil.closeProgressDialog();
            if (baseEntity.isSuccess()) {
                showToast("发送成功");
                tvGetSmsCode.setEnabled(false);
                isUnderTimer = true;
                // interval emits 0, 1, 2… once a second, and takeWhile keeps 0..89, so there are
                // 90 ticks. The label counts from 89 at the first tick down to 1, and at tick 89
                // time is 0, so the button is re-enabled. The stream stops on DESTROY and is moved
                // to the main thread because interval emits on a background scheduler.
                Observable.interval(1, TimeUnit.SECONDS)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .takeWhile(aLong -> aLong <= 89)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            long time = 89 - aLong;
                            if (time <= 0) {
                                isUnderTimer = false;
                                tvGetSmsCode.setEnabled(true);
                                tvGetSmsCode.setText(R.string.get_again);
                            } else {
                                tvGetSmsCode.setText(String.valueOf(time).concat("s后重新发送"));
                            }
                        }, Throwable::printStackTrace);
            } else {
                // A reply that is not marked success shows the same message as a transport
                // failure.
                showToast(R.string.network_error);
            }
        }, throwable -> {
            showToast(R.string.network_error);
            throwable.printStackTrace();
            // The progress dialog is closed on both the success and error paths.
            ProgressDialogUtil.closeProgressDialog();
        });
    }

    protected abstract void close();

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            close();
        } else if (id == R.id.tv_get_sms_code) {
            getSmsCode();
        } else if (id == R.id.bt_login) {
            // The login button's enabled state ignores the checkbox, so the agreement is checked
            // here on each click.
            if (!checkBox.isChecked()) {
                ToastUtil.showMessage("请先勾选服务协议和隐私政策");
                return;
            }
            // Both inputs are trimmed; the first argument tells the subclass whether the second
            // string is an SMS code or a password.
            onLogin(isSmsLogin, etMobile.getText().toString().trim(), etPassword.getText().toString().trim());
        } else if (id == R.id.iv_login_by_wechat) {
            onLoginByWeChat();
        } else if (id == R.id.btn_verification_code) {
            changeLoginType(true);
        } else if (id == R.id.btn_password) {
            changeLoginType(false);
        }
    }

    protected abstract void onLoginByWeChat();

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the slide-in-from-bottom transition for this activity's entrance.
        overridePendingTransition(R.anim.activity_push_bottom_in_enter, R.anim.activity_push_bottom_in_exit);
        setContentView(R.layout.app2_activity_login);
        initView();

        //输入变化时启用登录按钮
        Observable.combineLatest(RxTextView.textChanges(etMobile), RxTextView.textChanges(etPassword), (charSequence, verifyCode) -> {
            // combineLatest waits for both fields to emit, and textChanges emits the current text
            // on subscription, so the button state is set at once. Login is enabled when the
            // number passes RegexUtil and the second field is non-empty.
            return RegexUtil.isPhoneNumberValid(charSequence.toString()) && !TextUtils.isEmpty(verifyCode);
        }).subscribe(aBoolean -> {
            btLogin.setEnabled(aBoolean);
        });

        // The keyboard action on the code/password field submits only when login is enabled, and
        // performClick still goes through the checkbox check.
        RxTextView.editorActionEvents(etPassword).filter(textViewEditorActionEvent -> {
            return btLogin.isEnabled();
        }).subscribe(textViewEditorActionEvent -> btLogin.performClick());

        //获取验证码按钮的可点击状态进行判断
        RxTextView.textChanges(etMobile).map(charSequence -> RegexUtil.isPhoneNumberValid(charSequence.toString())).subscribe(aBoolean -> {
            // Recomputed on every change to the mobile number; isUnderTimer keeps the send button
            // disabled while the countdown runs.
            tvGetSmsCode.setEnabled(aBoolean && !isUnderTimer);
        });

        setAgreement();
    }

    /**
     * Receives 1 for the first agreement link and 2 for the second.
     */
    protected abstract void gotoAgrAndPolicy(int i);

    /**
     * code is the SMS code when isSmsLogin is true, otherwise the password.
     */
    protected abstract void onLogin(boolean isSmsLogin, String mobile, String code);
}
