// Stand-in for RongCloud's PermissionCheckUtil: whether the app may draw over other apps.
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class PermissionCheckUtil {
    /** When not allowed and needOpenPermissionSetting is set, the system's overlay setting is opened. */
    public static boolean canDrawOverlays(Context context, boolean needOpenPermissionSetting) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) return true;
        if (needOpenPermissionSetting) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return false;
    }
}
