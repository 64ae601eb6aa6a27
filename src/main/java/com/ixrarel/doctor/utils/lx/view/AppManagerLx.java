/*
 * Keeps one process-wide list of activities that callers register, so that a single call can
 * finish all of them or those of one class. The list holds each activity until it is removed or
 * the list is cleared.
 */
package com.ixrarel.doctor.utils.lx.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one flow (the remote prescription steps), closed together when it ends.
 */
public class AppManagerLx {

    private static final AppManagerLx instance = new AppManagerLx();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManagerLx getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check: an activity added twice is listed twice, and
        // finishActivity(Activity) removes only one entry.
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy so entries can be removed from the live list inside it; only
        // the exact class matches, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
