/*
 * Shows a centered dialog whose text holds two tappable ranges, with an agree button that stays
 * disabled until a short countdown ends. The constructor sizes the window, and onCreate inflates
 * the layout, attaches the spans and starts an RxJava interval. That interval relabels the button
 * each second and enables it on completion. The subscription is kept in timeDisposable and
 * disposed when the dialog is dismissed, so the timer never outlives it. The Context must be an
 * Activity, because a tap on either span casts it before navigating to WebFragment.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norravex.kits.utils.NetworkUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.login.WebFragment;
import com.ixrarel.doctor.widget.CommonButton;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UserXieyiDialog extends Dialog implements View.OnClickListener{
    private TextView tvContent,btnAgree;
    private CommonButton btnNoAgree;

    // 控制多少秒可用同意操作。
    private int waitSecond = 4;
    /**
     * Holds the countdown subscription from onSubscribe; null before onCreate and after
     * cancelDisposableTime.
     */
    private Disposable timeDisposable;
    /**
     * Used for colors and the network check, and cast to Activity when a span is tapped.
     */
    private Context context;

    public UserXieyiDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context=context;

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // The window attributes are set here, before the dialog is shown, so the dialog wraps
            // its content and is centered rather than taking the style's size.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 解绑同意按钮倒计时的定时器
     */
    private void cancelDisposableTime() {
        if (timeDisposable != null) {
            timeDisposable.dispose();
            // Clearing the field makes repeated dismiss calls harmless.
            timeDisposable = null;
        }
    }

    protected void gotoAgrAndPolicy(int type) {
        // Without a network the tap is ignored and no page is opened.
        if (!NetworkUtil.haveNetwork(context)) {
            return;
        }
        // The type (1 or 2, one per span) is handed to WebFragment.
        Navigate.push((Activity) context, WebFragment.class, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_user_xieyi);
        tvContent=findViewById(R.id.tv_content);
        btnAgree=findViewById(R.id.btn_agree);
        btnNoAgree=findViewById(R.id.btn_noagree);
        //设置协议可点击
        SpannableString userAgr = new SpannableString(tvContent.getText().toString());
        ClickableSpan clickableSpanAgr = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoAgrAndPolicy(1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline and colors the range with app2_main; the second
                // span repeats this so both links look alike.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.app2_main));
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoAgrAndPolicy(2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.app2_main));
            }
        };
        // The offsets are character positions in the layout text, end exclusive. If that text
        // changes, they must change too, because setSpan throws IndexOutOfBoundsException when a
        // range exceeds the string length.
        userAgr.setSpan(clickableSpanAgr, 24, 33, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        userAgr.setSpan(clickableSpanPrivacy, 35, 45, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvContent.setText(userAgr);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // the links would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // 控制多少秒才能同意。
        btnAgree.setEnabled(false);
        // interval emits 0,1,2,… starting at once, and take limits it to waitSecond ticks. With 4,
        // the ticks 0..3 are mapped to 3,2,1,0. The work runs on io, while the labels are set on
        // the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(waitSecond)
                .map(new Function<Long, Long>() {

                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick count into the seconds still remaining, counting down to
                        // 0 on the last tick.
                        return waitSecond - 1 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the dismiss listener can stop the timer.
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (btnAgree == null) {
                            return;
                        }
                        // Only the final value 0 gets the plain label without a seconds suffix.
                        if (aLong > 0) {
                            btnAgree.setText("同意" + "(" + aLong + "s)");
                        } else {
                            btnAgree.setText("同意");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the last tick; once the subscription is disposed on dismiss,
                        // this is no longer called.
                        btnAgree.setEnabled(true);
                    }
                });


        // Disposing on dismiss stops the interval from touching the views of a closed dialog.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelDisposableTime();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
