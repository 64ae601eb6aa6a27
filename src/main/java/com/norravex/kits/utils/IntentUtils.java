package com.norravex.kits.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Permission explanation dialog and the app store page.
 */
public class IntentUtils {

    /** Asks to grant a permission in the app settings; cancel finishes the screen when asked to. */
    public static void showMessageOKCancel(Activity activity, String message, boolean finishOnCancel) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("去设置", (d, w) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", (d, w) -> {
                    if (finishOnCancel) {
                        activity.finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /** Opens the app's page in a market app; says so when none is installed. */
    public static void toAppStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.showMessage(context, "未找到应用市场");
        }
    }
}
