/*
 * Every call opens the private file named by FILE_NAME through the given Context. Writes use
 * apply(), which updates memory at once and persists in the background, so a read right after a
 * put sees the new value.
 */
package com.norravex.kits.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's default preferences file.
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "preferences_util";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** -1 when nothing is stored. */
    public static int getInt(Context context, String key) {
        // A stored -1 reads the same as no entry.
        return sp(context).getInt(key, -1);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Removes only this one key; other entries stay.
     */
    public static void clear(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
