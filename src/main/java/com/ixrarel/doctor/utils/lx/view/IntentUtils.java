package com.ixrarel.doctor.utils.lx.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Starts screens once (a screen already on top is reused) and asks for the camera.
 */
public class IntentUtils {

    /** Asks for the camera permission when it is not granted yet. */
    public static void getCamera(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    public static void startSingleActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls).putExtra(key, value);
        startSingleActivity2(context, intent);
    }

    public static void startSingleActivity2(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
