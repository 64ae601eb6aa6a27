/*
 * All overloads funnel into the three-argument showMessage. The shorter ones default to
 * LENGTH_SHORT, and the context-free ones use BaseApp's instance, so they need the application to
 * have been created.
 */
package com.norravex.kits.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.norravex.kits.BaseApp;

/**
 * Shows a toast through the application context; calls from other threads are posted to the main
 * thread. Empty messages show nothing.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showMessage(String message) {
        showMessage(BaseApp.getApp(), message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int resId) {
        showMessage(BaseApp.getApp(), BaseApp.getApp().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, int resId) {
        showMessage(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message) {
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The application context is used so the toast holds no activity; a null context falls
        // back to BaseApp.
        Context app = (context != null ? context : BaseApp.getApp()).getApplicationContext();
        // Toast needs a Looper thread, so calls from background threads are handed to MAIN instead
        // of failing there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, message, duration).show());
        }
    }
}
