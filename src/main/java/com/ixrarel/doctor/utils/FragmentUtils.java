/*
 * Adds a fragment to a container in one transaction with custom animations, optionally hidden, and
 * tags it with its class name.
 */
package com.ixrarel.doctor.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

    /** Adds the fragment to the container with the given animations, hidden or shown. */
    public static void add(FragmentManager manager, Fragment fragment, int containerId, boolean show,
                           int enter, int exit, int popEnter, int popExit) {
        FragmentTransaction ft = manager.beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .add(containerId, fragment, fragment.getClass().getName());
        if (!show) {
            ft.hide(fragment);
        }
        // commitAllowingStateLoss also works after the state is saved, but the change may then be
        // lost when the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
