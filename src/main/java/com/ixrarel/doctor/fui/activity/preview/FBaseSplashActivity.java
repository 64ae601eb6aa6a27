/*
 * Runs the launch sequence before the main screens. A push payload in the intent sends the user
 * straight to login or the main screen. Otherwise, while the FIRST_IN flag is still true, a
 * consent dialog must be accepted first; on later launches checkUpdate runs at once. checkUpdate
 * asks the server for the latest app version and either shows an update dialog or, after a short
 * delay, opens the guide or advert screen. Three disposables hold the pending timers and the
 * request, and onPause, onResume and onDestroy stop or restart them.
 */
package com.ixrarel.doctor.fui.activity.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qzc.customdialog.CustomDialog;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.base.entity.AppBean;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.entity.HomeBanner;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.kits.utils.NetworkUtil;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.SPUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.txys120.commonlib.update.FDownLoadConfig;
import com.txys120.commonlib.update.UPdateDialog;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.login.WebFragment;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.ui.dialog.UserXieyiDialog;
import com.ixrarel.doctor.widget.CommonButton;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class FBaseSplashActivity extends BaseExpandActivity implements View.OnClickListener {
    public static final String TAG = "FBaseSplashActivity";
    /**
     * Defaults to true when unset and is set false only in doSomethingOver, so the consent dialog
     * keeps appearing on each launch until one launch has reached the guide screen.
     */
    public static final String FIRST_IN = DoctorApplication.CURRENT_APP_ID + FBaseSplashActivity.class.getName();
    private static final String SPLASH_FILE_NAME = DoctorApplication.CURRENT_APP_ID + "splash.jpg";
    public static final String SPLASH_DATA = DoctorApplication.CURRENT_APP_ID + "splash";
    /**
     * onClick navigates only while this is non-null; nothing in this class assigns it.
     */
    HomeBanner homeBanner;
    ImageView ivSplash;
    /**
     * Holds whichever fallback timer is pending, either the 3 s delay after consent or the 5 s
     * guard in checkUpdate; cancelDisposableTime disposes it.
     */
    Disposable mTimeDisposable;
    String dialogContent = "请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，我们需要手机您的设备信息、地理位置等个人信息。您可阅读《示例应用服务协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。";
    CustomDialog customDialog;

    /**
     * Does nothing without a network connection; otherwise type is passed through to the pushed
     * WebFragment.
     */
    protected void gotoAgrAndPolicy(int type) {
        if (NetworkUtil.haveNetwork(this)) {
            Navigate.push(this, WebFragment.class,type);
        }
    }
    @Override
    public void onBackPressed() {
        // Goes straight to login or the main screen, skipping the update check, guide and advert.
        goToNext();
    }



    /**
     * Maps server fields onto the update config: forcibly == 1 makes the update forced,
     * versionCode is turned into a string, and no system notification is shown. No further
     * navigation starts from here.
     */
    private void UpDateApk(final AppBean bean) {
        FDownLoadConfig fDownLoadConfig = new FDownLoadConfig()
                .setDownLoadUrl(bean.url)
                .setForceUpdate(bean.forcibly == 1)//是否强制更新 1是0否
                .setNewVersionName(bean.versionName)//版本名
                .setSaveFileName(bean.name)//文件名
                .setNewVersionCode(bean.versionCode + "")
                .setNewVersionContent(bean.remark)
                .setShowSysNotify(false);//是否显示通知
        new UPdateDialog(getActivity(), fDownLoadConfig).show();
    }

    /**
     * The version request. It is disposed in onPause and also bound to end at STOP.
     */
    private Disposable checkupDisposable;
    /**
     * The 2 s delay before doSomethingOver after a current-version reply. onPause disposes it and
     * flags it for restart.
     */
    private Disposable disposable;
    private boolean splashTimerPaused;

    private void cancelDisposableTime() {
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
            mTimeDisposable = null;
        }
    }

    @SuppressLint("CheckResult")
    private void checkUpdate() {
        //保底自动跳转
        mTimeDisposable = Observable.timer(5, TimeUnit.SECONDS).subscribe(aLong -> doSomethingOver());
        checkupDisposable = CommonApiHelper.getAPPByType(true)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(bean -> {
                    // Compares with a fixed local version code. For example, a server value of
                    // 2011351 opens the update dialog, while 2011350 or lower continues after 2 s.
                    Log.e(TAG, "服务器最新版本" + bean.versionCode + ">>本地版本:2011350");
                    // Saved before branching, so it is stored whether or not an update is offered.
                    PreferencesUtil.putString(mContext, "imageUrl", bean.imageUrl);
                    cancelDisposableTime();
                    if (bean.versionCode > 2011350) {
                        UpDateApk(bean);
                    } else {
                        disposable = Observable.timer(2, TimeUnit.SECONDS)
                                .compose(SchedulersCompat.applyComputationSchedulers())
                                .subscribe(aLong -> doSomethingOver(), Throwable::printStackTrace);
                    }
                }, e -> {
                    // On failure the error message is shown and navigation continues at once, with
                    // no 2 s delay.
                    cancelDisposableTime();
                    ToastUtil.showMessage(e.getMessage());
                    doSomethingOver();
                });

    }

    private File getSplashCacheFile() {
        return new File(getCacheDir(), SPLASH_FILE_NAME);
    }

    @SuppressLint("CheckResult")
    private void doSomethingOver() {
        // Reads the same flag as the consent check and clears it here. The guide therefore appears
        // only on the first pass, and the consent dialog stops appearing from then on.
        if (PreferencesUtil.getBoolean(getApplicationContext(), FIRST_IN, true)) {
            PreferencesUtil.putBoolean(getApplicationContext(), FIRST_IN, false);
            Intent intent = new Intent(this, FGuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, FDoctorAdvertActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        EventBusUtils.register(this);
        SPUtils.initSPUtil(this);
        setContentView(R.layout.app2_activity_splash);
        ivSplash = findViewById(R.id.iv_splash);
        ivSplash.setOnClickListener(this);
        startMain();


    }

    /**
     * Returns true only when the extras hold an "rc" JSON string with a non-empty fromUserId, and
     * in that case the next screen has already been started. Missing extras, a missing or
     * malformed "rc", or a missing conversationType all throw before any activity starts, are
     * caught, and give false, so startMain falls back to the normal flow.
     */
    private boolean handleOPPOIMIntentData() {
        boolean goToConversation = false;
        try {
            Bundle extras = getIntent().getExtras();
            // 获取推送消息的内容
            JSONObject json = new JSONObject(extras.getString("rc"));
            // 聊天消息的发送者
            String senderId = json.getString("fromUserId");
            if (!TextUtils.isEmpty(senderId)) {
                if (!DoctorInfoConfig.instance().hasLogin()) {
                    // Without a login the conversation target is dropped and the login screen
                    // opens instead.
                    goToNext();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    int conversationType = json.getInt("conversationType");
                    intent.putExtra("OPPOConversationType", conversationType);
                    intent.putExtra("OPPOTargetId", senderId);
                    startActivity(intent);
                    finish();
                }
                goToConversation = true;
            } else {
                goToConversation = false;
            }
        } catch (Exception e) {
            goToConversation = false;
        }
        return goToConversation;
    }

    private void goToNext() {
        // Chosen only by login state. For example, a logged-out user goes to DoctorLoginActivity.
        Intent intent = !DoctorInfoConfig.instance().hasLogin() ?
                new Intent(this, DoctorLoginActivity.class) :
                new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        // Only the 2 s timer is flagged for restart. The 5 s fallback in mTimeDisposable keeps
        // running through the pause and can still call doSomethingOver after the request below has
        // been disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            splashTimerPaused = true;
        }
        if (checkupDisposable != null && !checkupDisposable.isDisposed()) {
            checkupDisposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        if (splashTimerPaused) {
            splashTimerPaused = false;
            // Restarts a full 2 s instead of the time that was left.
            disposable = Observable.timer(2, TimeUnit.SECONDS)
                    .compose(SchedulersCompat.applyComputationSchedulers())
                    .subscribe(aLong -> doSomethingOver(), Throwable::printStackTrace);
        }
    }

    @SuppressLint("CheckResult")
    private void isShowAgreementDialog() {
        // The same FIRST_IN key as doSomethingOver; true means no launch has finished the flow
        // yet.
        boolean agreement = PreferencesUtil.getBoolean(getApplicationContext(),
                FIRST_IN, true);
        if (agreement) {
            showDialog();
        } else {
            checkUpdate();
        }
    }

    private void showDialog() {
        final UserXieyiDialog dialog = new UserXieyiDialog(this);
        // Not cancelable, so back cannot dismiss it; the user must choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();

        TextView agree = dialog.findViewById(R.id.btn_agree);
        CommonButton no = dialog.findViewById(R.id.btn_noagree);

        no.setOnClickListener(v -> {
            dialog.dismiss();
            // Declining ends the whole process instead of just closing this screen.
            System.exit(0);
        });
        agree.setOnClickListener(v -> {
            dialog.dismiss();
            // App initialisation runs only after consent. checkUpdate then runs after 3 s, and the
            // error branch also calls it, so the flow continues either way.
            DoctorApplication.getInstance().init();
            mTimeDisposable = Observable
                    .timer(3, TimeUnit.SECONDS)
                    .subscribe(aLong -> checkUpdate(), e -> checkUpdate());
        });
    }

    private void startMain() {
        // The push payload takes priority; the consent and update path runs only when no
        // conversation was opened.
        if (!handleOPPOIMIntentData())
            isShowAgreementDialog();
    }

    @Override
    protected void onDestroy() {
        // Only the fallback timer is cancelled here; the request and the 2 s timer are already
        // disposed in onPause.
        cancelDisposableTime();
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onClick(View view) {
        if (homeBanner != null) {
            try {
                // Any failure to build or navigate the route is only logged, and the splash stays
                // on screen.
                ARouter.getInstance().build(homeBanner.linkUrl).navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
