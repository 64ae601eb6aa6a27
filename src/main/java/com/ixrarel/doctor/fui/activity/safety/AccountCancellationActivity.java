/*
 * Runs a two-step account cancellation screen. In step one, the llStp1 panel lets the user open an
 * agreement document whose address comes from the server, and the user must tick checkboxAgree to
 * go on. Step two swaps in llStp2, requests an SMS code with a 60-second resend countdown, and
 * submits the entered code. onCreate inflates the layout, initView binds the views and wires step
 * one, and the step-two listeners are attached only when initStpe2 runs. A successful submit
 * clears the local login, finishes the stashed activities and opens
 * AccountCancellationSuccessActivity; the timer field is shared between the SMS callback and
 * onDestroy.
 */
package com.ixrarel.doctor.fui.activity.safety;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.PdfActivity;

public class AccountCancellationActivity extends BaseTitlebarActivity {
    private EditText etCode;
    private LinearLayout llStp1;
    private LinearLayout llStp2;
    private CheckBox checkboxAgree;
    private TextView tvXieYi;
    private TextView tvSendMsg;
    private TextView tvUserNum;
    private TextView tvSureAgree;
    /**
     * Error panel for the submit step, shown together with tvCodeError when the server rejects the
     * code or the request fails.
     */
    LinearLayout llError;
    private TextView tvSubmit;
    TextView tvCodeError;

    private void initStpe1() {
        // Tapping the agreement link asks the server for the document address. On success it
        // passes that address as the "url" extra to PdfActivity with a fixed title; a non-success
        // entity only shows its message as a toast.
        tvXieYi.setOnClickListener((v) -> {

            ProgressDialogUtil.showProgressDialog(this);
            DoctorApiHelper.INSTANCE.agreement().subscribe(
                    new FEntityObserver<FRespBaseEntity<String>>() {
                        @Override
                        public void onSuccess(FRespBaseEntity<String> entity) {
                            // The progress dialog is closed on every path: both branches here and
                            // onFailed. onFinish is left empty, so it cannot do the closing.
                            if (entity.isSuccess()) {
                                ProgressDialogUtil.closeProgressDialog();
                                Intent intent = new Intent(AccountCancellationActivity.this, PdfActivity.class);
                                intent.putExtra("url", entity.getObject());
                                intent.putExtra("title", "注销协议");
                                startActivity(intent);
                            } else {
                                ProgressDialogUtil.closeProgressDialog();
                                showToast(entity.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(FApiException e) {
                            showToast(e.getMessage());
                            ProgressDialogUtil.closeProgressDialog();
                        }

                        @Override
                        public void onFinish() {
                        }
                    }
            );
        });
        // Step two is reached only while the checkbox is ticked; otherwise a toast asks for
        // agreement and the screen stays on step one.
        tvSureAgree.setOnClickListener((v) -> {
            if (checkboxAgree.isChecked()) {
                initStpe2();
            } else
                showToast("请先同意注销协议");
        });
    }

    /**
     * Resend countdown, kept in a field so a new send can cancel the old one and onDestroy can
     * stop it.
     */
    CountDownTimer timer;

    private void initStpe2() {
        // Switches panels and registers the step-two listeners here, so the send and submit
        // buttons have no handlers until the user passes step one.
        llStp1.setVisibility(View.GONE);
        llStp2.setVisibility(View.VISIBLE);
        tvSendMsg.setOnClickListener((v) -> {
            ProgressDialogUtil.showProgressDialog(this);
            DoctorApiHelper.INSTANCE.smsCode6().subscribe(
                    new FEntityObserver<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                            ProgressDialogUtil.closeProgressDialog();
                            // The button is greyed and disabled once the send call returns; only
                            // the countdown's onFinish enables it again.
                            tvSendMsg.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                            tvSendMsg.setEnabled(false);
                            // Cancel any running countdown first so two timers never write to the
                            // label at the same time.
                            if (null != timer)
                                timer.cancel();
                            // Runs 60000 ms with a 1000 ms tick. The label shows whole seconds
                            // left with the division truncating, so 42700 ms left displays 42s.
                            // onFinish restores the original text, colour and enabled state.
                            timer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvSendMsg.setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
                                }

                                @Override
                                public void onFinish() {
                                    tvSendMsg.setEnabled(true);
                                    tvSendMsg.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_14af9c));
                                    tvSendMsg.setText("获取验证码");
                                }
                            };
                            timer.start();
                        }

                        @Override
                        public void onFailed(FApiException e) {
                            showToast(e.getMessage());
                            ProgressDialogUtil.closeProgressDialog();
                        }

                        @Override
                        public void onFinish() {
                        }
                    }
            );
        });
        tvSubmit.setOnClickListener((v) -> {
            // An empty field is rejected locally with a toast, so no request is sent without a
            // code.
            if (TextUtils.isEmpty(etCode.getText())) {
                showToast("请输入验证码");
            } else {
                ProgressDialogUtil.showProgressDialog(this);
                DoctorApiHelper.INSTANCE.agreeLogout(etCode.getText().toString()).subscribe(
                        new FEntityObserver<FRespBaseEntity<Object>>() {
                            @Override
                            public void onSuccess(FRespBaseEntity<Object> entity) {
                                if (entity.isSuccess()) {
                                    ProgressDialogUtil.closeProgressDialog();
                                    // Order matters here: the local login is cleared, then this
                                    // screen and all stashed activities are finished. Only then is
                                    // the success screen started, so it is not among the
                                    // activities being closed.
                                    DoctorInfoConfig.instance().logout();
                                    finish();
                                    ActivityStashManager.getInstance().finishAllActivity();
                                    Intent intent = new Intent(AccountCancellationActivity.this, AccountCancellationSuccessActivity.class);
                                    startActivity(intent);
                                } else {
                                    ProgressDialogUtil.closeProgressDialog();
                                    // Both a rejected code and a failed request are reported
                                    // inline in the error panel with the message text, not as a
                                    // toast.
                                    llError.setVisibility(View.VISIBLE);
                                    tvCodeError.setText(entity.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(FApiException e) {
                                ProgressDialogUtil.closeProgressDialog();
                                llError.setVisibility(View.VISIBLE);
                                tvCodeError.setText(e.getMessage());
                            }

                            @Override
                            public void onFinish() {
                            }
                        }
                );
            }
        });
    }

    private void initView() {
        // Every view must be bound before initStpe1 runs, because its listeners and the phone
        // label read these fields.
        etCode = findViewById(R.id.etCode);
        llStp1 = (LinearLayout) findViewById(R.id.llStp1);
        llStp2 = (LinearLayout) findViewById(R.id.llStp2);
        checkboxAgree = (CheckBox) findViewById(R.id.checkboxAgree);
        tvXieYi = (TextView) findViewById(R.id.tvXieYi);
        tvSendMsg = (TextView) findViewById(R.id.tvSendMsg);
        tvUserNum = (TextView) findViewById(R.id.tvUserNum);
        tvSureAgree = (TextView) findViewById(R.id.tvSureAgree);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvCodeError = (TextView) findViewById(R.id.tvCodeError);
        llError = (LinearLayout) findViewById(R.id.llError);

        setTitle("账号注销");
        // Shows the signed-in user's phone number; getUserInfo() is dereferenced directly, so this
        // screen needs a logged-in user.
        tvUserNum.setText(DoctorInfoConfig.instance().getUserInfo().getPhone());
        initStpe1();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since findViewById searches the inflated
        // content.
        setContentView(R.layout.activity_accout_cancellation_1);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update tvSendMsg once the screen is
        // destroyed; clearing the field marks that no timer is running.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
