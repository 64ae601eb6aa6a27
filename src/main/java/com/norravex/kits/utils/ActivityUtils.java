/*
 * Static helpers that build an explicit Intent for a target class and start it from an Activity or
 * a support Fragment, with or without a request code. skipActivity also finishes the caller after
 * starting, so the new screen replaces it in the back stack.
 */
package com.norravex.kits.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Starts screens: showActivity keeps the current one, skipActivity finishes it.
 */
public class ActivityUtils {

    public static void showActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * The result comes back to this activity's onActivityResult with the same request code.
     */
    public static void showActivity(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void showActivity(Fragment fragment, Class<?> cls) {
        fragment.startActivity(new Intent(fragment.getContext(), cls));
    }

    /** For a result that comes back to the fragment's onActivityResult. */
    public static void showActivity(Fragment fragment, Class<?> cls, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), cls), requestCode);
    }

    /** For a result, with string extras given as key, value pairs. */
    public static void showActivity(Activity activity, Class<?> cls, int requestCode, String... keyValues) {
        Intent intent = new Intent(activity, cls);
        // Pairs are read two at a time. With an odd count the last key has no value and is
        // skipped, so three strings put one extra.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void skipActivity(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The intent is fired while the caller is still alive, and only then does the caller leave
        // the back stack.
        activity.startActivity(intent);
        activity.finish();
    }

    public static void showActivity(Activity activity, Class<?> cls, Bundle extras) {
        activity.startActivity(new Intent(activity, cls).putExtras(extras));
    }
}
