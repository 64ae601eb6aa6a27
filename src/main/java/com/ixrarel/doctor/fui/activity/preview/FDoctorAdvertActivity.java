/*
 * Shows an advert screen with a three-second skip countdown, then opens the login screen or the
 * main screen depending on whether a doctor is logged in. onCreate requests the advert list and
 * arms a five-second fallback timer, which is cancelled as soon as the request answers or fails.
 * onResume restarts the countdown and onPause stops it. The advert image is set from the first
 * returned entry only while the screen is in front, tracked by isAdvertFront. Back, skip,
 * countdown end and fallback all leave through doSomethingOver, which starts the next screen and
 * finishes this one.
 */
package com.ixrarel.doctor.fui.activity.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.constant.BannerPositionType;
import com.norravex.entity.HomeBanner;
import com.norravex.glide.GlideUtils;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.BaseApp;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.RxTimerUtils;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.AdvertisingSpaceBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FDoctorAdvertActivity extends BaseExpandActivity implements View.OnClickListener {
    private static final String MYTAG = "FDoctorAdvertActivity";
    private static final String FIRST_IN = BaseApp.CURRENT_APP_ID + FBaseSplashActivity.class.getName();
    //缓存广告图片名称
    private static final String ADVERT_FILE_NAME = BaseApp.CURRENT_APP_ID + "advert.jpg";
    private static final String ADVERT_DATA = BaseApp.CURRENT_APP_ID + "advert";

    ImageView iv_advert;
    /**
     * Five-second fallback set in downloadSplashImage; it is null when none is pending, because
     * cancelDisposableTime clears it after disposing.
     */
    Disposable mTimeDisposable;
    RxTimerUtils rxTimer;
    /**
     * Seconds left on the skip label; it is reset to 3 on every resume, so leaving and coming back
     * restarts the full countdown.
     */
    long millTotal = 3;
    /**
     * True between onResume and onPause. The network callback loads the image only while this
     * holds, so a response that arrives in the background leaves the image view as laid out.
     */
    boolean isAdvertFront = false;

    /**
     * Disposing and then nulling makes a later call, such as the one from onDestroy after a
     * response, do nothing.
     */
    private void cancelDisposableTime() {
        if (this.mTimeDisposable != null) {
            this.mTimeDisposable.dispose();
            this.mTimeDisposable = null;
        }
    }

    /**
     * Chooses login when DoctorInfoConfig reports no login and the main screen otherwise, then
     * finishes so back does not return to the advert.
     */
    private void doSomethingOver() {
        Intent intent;
        if (!DoctorInfoConfig.instance().hasLogin()) {
            intent = new Intent(this, DoctorLoginActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @SuppressLint("CheckResult")
    private void downloadSplashImage() {
        // Fallback that moves on after five seconds unless the request returns first; the
        // countdown started in onResume normally ends sooner.
        this.mTimeDisposable = Observable.timer(5L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            public void accept(Long aLong) throws Exception {
                FDoctorAdvertActivity.this.doSomethingOver();
            }
        });
        // The arguments 2, 2 are passed as they stand; FGuideActivity asks the same endpoint with
        // 2, 1.
        HttpConnection.getInstance().Post(this, NetAdapter.DATA.getADVERTISINGSPACE(2, 2, null), new HttpConnection.NetWorkCall() {

            @Override
            public void Faill(String serviceUrl, String result) {
                cancelDisposableTime();
            }

            @Override
            public void OnResponse(BaseHttpBean object, String serviceUrl) {
                cancelDisposableTime();
                // Round-trips the generic response through JSON to map it onto
                // AdvertisingSpaceBean's typed fields.
                AdvertisingSpaceBean bean = new Gson().fromJson(new Gson().toJson(object), AdvertisingSpaceBean.class);
                // Only code "200" is handled; any other code leaves the image view unchanged, and
                // the countdown still decides when to leave.
                if (bean.getCode().equals("200")) {
                    List<AdvertisingSpaceBean.ObjectBean> imageurl = bean.getObject();
                    if (isAdvertFront && imageurl != null && imageurl.size() > 0) {
                        GlideUtils.setImgeView(iv_advert, imageurl.get(0).getUrl());
                    }
                }

            }
        });
    }

    /**
     * Path in the app's cache directory, named per app id through ADVERT_FILE_NAME.
     */
    private File getAdvertCacheFile() {
        return new File(getCacheDir(), ADVERT_FILE_NAME);
    }

    /**
     * Does nothing if rxTimer is null; onCreate creates it before onResume runs. Example: the
     * label shows 3, then 2, 1 and 0 after one, two and three seconds, and at 0 the timer stops
     * and doSomethingOver runs, so the advert stays about three seconds.
     */
    private void startTimeMill() {
        if (this.rxTimer != null) {
            // Cancels any earlier interval so that two resumes cannot run two countdowns at once.
            this.rxTimer.cancel();
            this.millTotal = 3;
            this.tvMill.setText(String.format("跳过%s秒", this.millTotal));
            this.rxTimer.interval(1000L, l -> {
                this.millTotal = this.millTotal - 1;
                this.tvMill.setText(String.format("跳过%s秒", this.millTotal));
                if (this.millTotal == 0) {
                    this.rxTimer.cancel();
                    doSomethingOver();
                }
            });
        }
    }

    /**
     * Emits only the first banner for the doctor-advert position, or completes with no item when
     * the list is empty, so subscribers get no value rather than an error.
     */
    protected Observable<HomeBanner> getAdvertUrl() {
        return ApiHelper.INSTANCE.getBannerPage(BannerPositionType.DOCTOR_ADVERT).flatMap(list -> {
            if (!MyUtil.isEmpty(list)) {
                return Observable.just(list.get(0));
            }
            return Observable.empty();
        });
    }

    TextView tvMill;

    /**
     * Back skips the default behaviour and moves on as skip does; onPause then stops the
     * countdown.
     */
    public void onBackPressed() {
        this.doSomethingOver();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.advert_skip) {
            if (this.rxTimer != null) {
                // The interval is stopped first so it cannot call doSomethingOver a second time
                // before the screen finishes.
                this.rxTimer.cancel();
            }
            this.doSomethingOver();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_advert);
        StatusBarUtils.setStatusBarTransAndFull(this.getWindow());
        this.tvMill = this.findViewById(R.id.advert_skip);
        this.tvMill.setOnClickListener(this);
        this.iv_advert = this.findViewById(R.id.iv_advert);
        this.downloadSplashImage();
        // Created after the request starts but before onResume, which needs it for the countdown.
        this.rxTimer = new RxTimerUtils();
    }

    protected void onDestroy() {
        // Drops a fallback that is still pending if the screen closes before the request answers.
        this.cancelDisposableTime();
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        // With the countdown stopped, it cannot navigate while the screen is hidden; onResume
        // restarts it from 3.
        this.isAdvertFront = false;
        if (this.rxTimer != null) {
            this.rxTimer.cancel();
        }
    }

    @SuppressLint("CheckResult")
    protected void onResume() {
        super.onResume();
        this.isAdvertFront = true;
        this.startTimeMill();
    }
}
