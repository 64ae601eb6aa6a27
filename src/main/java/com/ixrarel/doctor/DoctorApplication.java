package com.ixrarel.doctor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrarel.doctor.fui.activity.preview.FBaseSplashActivity;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.SPUtils;

import io.rong.imkit.RongIM;

/**
 * The doctor app. At start it applies the server address saved in the server dialog (before any
 * request is built) and keeps every activity in ActivityStashManager; the SDKs start in init(),
 * once the user has accepted the first-run agreement.
 */
public class DoctorApplication extends BaseApp {

    /** What the server dialog saves when the default server is used. */
    private static final String NO_CUSTOM_IP = "无自定义ip";

    private static DoctorApplication instance;
    /** Whether the connected meter sends new-style readings (set by the device screens). */
    public static boolean isNew;

    public static DoctorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applySavedServer();
        SPUtils.initSPUtil(this);
        // The agreement was accepted on an earlier start: the SDKs start now, as the splash skips it.
        if (!PreferencesUtil.getBoolean(this, FBaseSplashActivity.FIRST_IN, true)) {
            init();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStashManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStashManager.getInstance().removeActivity(activity);
            }
        });
    }

    /** The server address chosen in FCustomIpChooseDialog, if any, becomes the base of every request. */
    private void applySavedServer() {
        String ip = getSharedPreferences("key_file_sp_frosty", MODE_PRIVATE).getString("key_frosty_ip_used", "");
        RetrofitManager.forceCustomIp = TextUtils.isEmpty(ip) || NO_CUSTOM_IP.equals(ip) ? "" : ip;
    }

    /** Starts the SDKs; called once the first-run agreement is accepted. */
    public void init() {
        ARouter.init(this);
        RongIM.init(this);
    }

    /** A server was chosen: requests go to it from now on. */
    public void initNetTxSDK() {
        applySavedServer();
    }
}
