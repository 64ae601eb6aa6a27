package com.ixrarel.doctor.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixrarel.doctor.base.listener.NavigationResult;
import com.norravex.widget.NavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a fragment as a screen of its own: push starts a NavigateActivity that shows the fragment
 * under a NavigationBar; the fragment reads the pushed arguments through getInstance(this).getArgs()
 * and pop closes the screen, handing its results to the NavigationResult given to push.
 * Arguments and results are objects passed in memory, not through the Intent.
 */
public class Navigate {

    static final String EXTRA_ID = "navigate_id";
    private static final Map<Integer, Navigate> NAVIGATES = new HashMap<>();
    private static int nextId;

    final Class<? extends Fragment> fragmentClass;
    private final Object[] args;
    private final NavigationResult result;
    NavigationBar bar;
    Activity host;

    private Navigate(Class<? extends Fragment> fragmentClass, NavigationResult result, Object[] args) {
        this.fragmentClass = fragmentClass;
        this.result = result;
        this.args = args == null ? new Object[0] : args;
    }

    public static void push(Context context, Class<? extends Fragment> fragmentClass, Object... args) {
        push(context, fragmentClass, (NavigationResult) null, args);
    }

    public static void push(Context context, Class<? extends Fragment> fragmentClass, NavigationResult result, Object... args) {
        int id;
        synchronized (NAVIGATES) {
            id = ++nextId;
            NAVIGATES.put(id, new Navigate(fragmentClass, result, args));
        }
        Intent intent = new Intent(context, NavigateActivity.class).putExtra(EXTRA_ID, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static Navigate get(int id) {
        synchronized (NAVIGATES) {
            return NAVIGATES.get(id);
        }
    }

    static void remove(int id) {
        synchronized (NAVIGATES) {
            NAVIGATES.remove(id);
        }
    }

    /** The Navigate that opened the fragment; null when the fragment was not pushed. */
    public static Navigate getInstance(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null && arguments.containsKey(EXTRA_ID)) {
            return get(arguments.getInt(EXTRA_ID));
        }
        Activity activity = fragment.getActivity();
        return activity instanceof NavigateActivity ? ((NavigateActivity) activity).navigate : null;
    }

    public Object[] getArgs() {
        return args;
    }

    public NavigationBar getBar() {
        return bar;
    }

    /** Closes the fragment's screen and hands the results back to the pusher. */
    public static void pop(Fragment fragment, Object... results) {
        Navigate navigate = getInstance(fragment);
        if (navigate != null) {
            navigate.finish(results);
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    /** Closes the screen; a screen that was not pushed just finishes. */
    public static void pop(Activity activity, Object... results) {
        if (activity instanceof NavigateActivity && ((NavigateActivity) activity).navigate != null) {
            ((NavigateActivity) activity).navigate.finish(results);
        } else {
            activity.finish();
        }
    }

    /** Closes the screen of the fragment's context (its activity). */
    public static void pop(Context context, Object... results) {
        if (context instanceof Activity) {
            pop((Activity) context, results);
        }
    }

    private void finish(Object[] results) {
        if (result != null) {
            result.onResult(results);
        }
        if (host != null) {
            host.finish();
        }
    }
}
