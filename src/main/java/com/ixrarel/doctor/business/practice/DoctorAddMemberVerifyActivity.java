/*
 * Requests an SMS code for the patient's phone and returns what the doctor types. onCreate shows
 * the number, watches the code field and calls onViewClicked once, which makes the first request.
 * onViewClicked and the countdown it starts share isUnderTimer, so a new request can only begin
 * once the previous countdown has ended.
 */
package com.ixrarel.doctor.business.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.PwdEditText;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Confirms adding a patient with the SMS code sent to the patient's phone (extra "phone"). The
 * code goes out on opening; tv_time sends it again once its 60 seconds are over. The six digits
 * typed are handed back to the caller as the "code" result.
 */
public class DoctorAddMemberVerifyActivity extends BaseExpandActivity {
    TextView mTvSmsCode;
    PwdEditText mPwdEditView;
    TextView mTvTime;
    private String phone;
    /**
     * Set to true only after a successful send, and back to false when the countdown reaches zero;
     * while it is true, onViewClicked returns at once.
     */
    private boolean isUnderTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_add_member_verify);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        mTvSmsCode.setText("验证码已发送至 " + phone);
        mPwdEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly six ends the screen, so shorter input waits. The result
                // is set before finish so that the caller receives the code.
                if (s.length() == 6) {
                    setResult(RESULT_OK, new Intent().putExtra("code", s.toString()));
                    finish();
                }
            }
        });
        // isUnderTimer is still false here, so this call sends the first code as soon as the
        // screen opens.
        onViewClicked();
    }

    @SuppressLint("CheckResult")
    public void onViewClicked() {
        if (isUnderTimer) return;
        ProgressDialogUtil.showProgressDialog(this);
        CommonApiHelper.getRegisterCode(phone).subscribe(baseEntity -> {
            ProgressDialogUtil.closeProgressDialog();
            // A failed reply shows the toast and leaves isUnderTimer false, so the next call can
            // retry at once.
            if (!baseEntity.isSuccess()) {
                ToastUtil.showMessage(R.string.network_error);
                return;
            }
            isUnderTimer = true;
            // The interval emits 0, 1, 2 and so on, starting one second after subscription.
            // takeWhile keeps 0 to 59, which is 60 ticks. Binding to DESTROY stops the ticks when
            // the screen is destroyed, and observeOn keeps the view updates on the main thread.
            Observable.interval(1, TimeUnit.SECONDS)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .takeWhile(aLong -> aLong <= 59)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Tick 0 gives 59, shown as "59s后重新发送". Tick 58 gives 1. Tick 59 gives 0,
                        // which shows get_again and clears the guard. Tick 60 fails takeWhile and
                        // the stream completes.
                        long time = 59 - aLong;
                        if (time <= 0) {
                            isUnderTimer = false;
                            mTvTime.setText(R.string.get_again);
                        } else {
                            mTvTime.setText(String.valueOf(time).concat("s后重新发送"));
                        }
                    }, Throwable::printStackTrace);
        }, throwable -> {
            // A request error also closes the dialog and shows the toast, without starting the
            // timer.
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage(R.string.network_error);
        });
    }
}
