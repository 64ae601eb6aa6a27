/*
 * Binds a user by phone number and verification code: getCode checks the number, requests a code
 * and starts a 60-second countdown on the code button, and bind sends phone and code and passes
 * the returned user token to an OnBindListener. The countdown timer is shared state: getCode
 * replaces it, and cancel and a failed bind stop it. Back and outside taps cannot cancel the
 * dialog; the close view closes it and finishes the host activity.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.business.health.HealthHealthNetAdapter;
import com.norravex.business.health.entity.NiaoResponse;
import com.norravex.http.Handler_Http;
import com.norravex.http.callback.JsonCallback;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.NetworkUtil;
import com.norravex.kits.utils.RegexUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;

public class RoutineUrineTestDialog extends Dialog implements View.OnClickListener {

    private OnBindListener listener;

    private Activity activity;

    /**
     * Takes an Activity because the close action finishes it and the network checks use it as
     * their context.
     */
    private RoutineUrineTestDialog(Activity activity, OnBindListener listener) {
        super(activity, R.style.DialogStyle);
        this.activity = activity;
        this.listener = listener;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void show(Activity activity, OnBindListener listener) {
        new RoutineUrineTestDialog(activity, listener).show();
    }

    EditText phone;
    EditText code;

    TextView codeBtn;

    @Override
    public void cancel() {
        super.cancel();
        if (timerCount!=null) {
            timerCount.cancel();
            timerCount=null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                cancel();
                activity.finish();
                break;
            case R.id.code_btn:
                getCode();
                break;
            case R.id.btn:
                bind();
                break;
        }
    }
    private void bind() {
        if (!NetworkUtil.haveNetwork(activity)) {
            ToastUtil.showMessage(R.string.toast_network_disable);
            return;
        }
        // Checks run in the order network, phone, code; the first failure toasts, focuses the
        // field where there is one, and stops.
        if (CustomTextUtils.isBlank(phone)) {
            ToastUtil.showMessage(R.string.login_toast_phone_is_null);
            phone.requestFocus();
            return;
        }
        if (CustomTextUtils.isBlank(code)) {
            ToastUtil.showMessage(R.string.login_toast_code_is_null);
            code.requestFocus();
            return;
        }
        // Here the phone is only checked for blankness, not against the pattern that getCode
        // applies.
        Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.bindUser(phone.getText().toString(),code.getText().toString()), new JsonCallback<NiaoResponse>() {


            @Override
            public void onResponse(NiaoResponse response) {
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()){
                    // The response data is parsed as a JSON object, and its usertoken field is the
                    // value handed to the listener.
                    JSONObject object = JSON.parseObject(response.getData());
                    RoutineUrineTestDialog.this.listener.bind(object.getString("usertoken"));
                    RoutineUrineTestDialog.this.cancel();
                }else {
                    ToastUtil.showMessage(response.getError_msg());
                    // On failure the countdown is stopped and the code button is enabled again so a
                    // new code can be requested.
                    if (timerCount!=null) {
                        timerCount.cancel();
                        timerCount=null;
                    }
                    codeBtn.setText(R.string.login_code_content);
                    codeBtn.setEnabled(true);
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_routine_urine);
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        codeBtn = findViewById(R.id.code_btn);
        findViewById(R.id.code_btn).setOnClickListener(this);
        View close = findViewById(R.id.close);
        // The close view may be absent from the layout, so it is wired only when found.
        if (close != null) close.setOnClickListener(this);
        findViewById(R.id.btn).setOnClickListener(this);
        setCancelable(false);
        try {
            // Prefills the phone with the second hyphen-separated part of the login name, e.g.
            // "x-123" gives "123"; with no hyphen or no name the exception is swallowed and the
            // field stays empty.
            phone.setText(HealthDataInjector.getInstance().getCurrentLoginName().split("-")[1]);
        }catch (Exception e){}
    }

    public interface OnBindListener {
        void bind(String token);
    }

    private void getCode() {
        if (!NetworkUtil.haveNetwork(activity)) {
            ToastUtil.showMessage(R.string.toast_network_disable);
            return;
        }
        if (CustomTextUtils.isBlank(phone)) {
            ToastUtil.showMessage(R.string.login_toast_phone_is_null);
            phone.requestFocus();
            return;
        }
        String mobile = phone.getText().toString();
        if (!RegexUtil.isPhoneNumberValid(mobile)) {
            ToastUtil.showMessage("手机号码不合法，请重新输入");
            return;
        }
        Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.getIdentifyingCode(mobile), new JsonCallback<NiaoResponse>() {
            @Override
            public void onResponse(NiaoResponse response) {
                if (response.isSuccess()){
                    ToastUtil.showMessage(R.string.login_toast_send_code);
                }else {
                    ToastUtil.showMessage(response.getMessage());
                }

            }

        });
        // The countdown starts as soon as the request is queued, without waiting for the reply; an
        // earlier timer is stopped first so two never drive the button.
        if (timerCount!=null) {
            timerCount.cancel();
        }
        // 60000 ms in 1000 ms steps gives about sixty ticks.
        timerCount = new TimerCount(codeBtn, 60000, 1000);
        timerCount.start();
    }
    private TimerCount timerCount;

    /**
     * Static and holding only the button, so it keeps no reference to the dialog itself.
     */
    private static class TimerCount extends CountDownTimer {

        private TextView mButton;

        TimerCount(TextView mButton, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mButton = mButton;
        }

        @Override
        public void onFinish() {
            // Restores the button's label and enables it so a new code can be requested.
            mButton.setText(R.string.login_code_content);
            mButton.setEnabled(true);
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and shows the whole seconds left: 42500 ms left
            // gives 42, which goes through addPrefixZero into login_code_loading.
            mButton.setEnabled(false);
            mButton.setText(mButton.getContext().getString(R.string.login_code_loading, CustomTextUtils.addPrefixZero((int) (millisUntilFinished / 1000))));
        }
    }
}
