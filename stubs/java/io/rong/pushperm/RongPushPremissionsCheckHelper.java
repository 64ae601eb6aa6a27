// Stand-in for RongCloud's push-permission helper: checks notification permission (vendor ROM settings
// such as auto-start cannot be read: UNKNOWN) and offers the app's settings page.
package io.rong.pushperm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

public class RongPushPremissionsCheckHelper {
    public static PermissionStatus checkPermisson(Context context, PermissionType type) {
        if (type != PermissionType.PERM_NOTIFICATION) return PermissionStatus.UNKNOWN;
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? PermissionStatus.OPENED : PermissionStatus.CLOSED;
    }

    public static void checkPermissionsAndShowDialog(Activity activity, SimpleResultCallback callback) {
        // The dialog is shown every time, without checking any setting; the library's helper
        // checks the settings first and prompts only for those it finds off.
        new AlertDialog.Builder(activity)
                .setMessage("为及时收到消息，请在设置中打开通知权限")
                .setPositiveButton("去设置", (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName())));
                    callback.onGoToSetting();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
