/*
 * Every call opens the named private preferences file through one stored context. If initSPUtil
 * was never called, the app object is used instead.
 */
package com.norravex.uitls;

import android.content.Context;

import com.norravex.kits.BaseApp;

/**
 * Reads and writes strings in named SharedPreferences files.
 */
public class SPUtils {

    private static Context context;

    public static void initSPUtil(Context c) {
        // The application context is stored so the static field never holds an activity.
        context = c.getApplicationContext();
    }

    private static Context context() {
        return context != null ? context : BaseApp.getApp();
    }

    public static String getStringWithName(String fileName, String key, String defValue) {
        return context().getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putStringSp(String fileName, String key, String value) {
        // commit writes synchronously on the calling thread before returning.
        context().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
