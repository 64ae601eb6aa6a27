package com.ixrarel.doctor.utils.lx.view;

import android.util.Log;

/**
 * Error-level log lines, with or without a tag.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
