package com.norravex.kits.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of live activities: the application adds each one when it is created and removes it
 * when it is destroyed; callers finish or look up activities through it.
 */
public class ActivityStashManager {

    private static final ActivityStashManager instance = new ActivityStashManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityStashManager getInstance() {
        return instance;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public boolean isContainsActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity of the class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            activity.finish();
        }
        activityStack.clear();
    }

    /** Finishes all activities but those of the class. */
    public void finishAllExceptActivity(Class<?> cls) {
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            if (!activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes all activities but those of the listed classes. */
    public void finishAllActivityByWhitelist(Class<?>... whitelist) {
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            boolean keep = false;
            for (Class<?> cls : whitelist) {
                keep |= activity.getClass().equals(cls);
            }
            if (!keep) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}
