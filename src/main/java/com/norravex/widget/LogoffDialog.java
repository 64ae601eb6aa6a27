package com.norravex.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.norravex.kits.utils.ActivityStashManager;

/**
 * Tells the user that the account signed in on another device. It needs a screen to show on:
 * without one it shows nothing and says so.
 */
public class LogoffDialog {

    /** True when the dialog was shown on the current screen. */
    public static boolean showDialog(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStashManager.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("下线通知")
                .setMessage("您的账号已在其他设备登录，如非本人操作，请及时修改密码。")
                .setPositiveButton("确定", null)
                .show();
        return true;
    }
}
