/*
 * Sets the window's status bar colour, the darkness of its icons, and layouts that draw under or
 * hide the bar. Each method changes window flags or the decor view's system UI flags directly and
 * keeps no state of its own.
 */
package com.ixrarel.doctor.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, icon darkness and full-screen layouts.
 */
public class StatusBarUtils {

    public static void setStatusColor(Window window, int color) {
        // The translucent flag is cleared and the bar-background flag added first, because the
        // colour set next only shows when the window draws the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** dark true gives dark icons (for light bars), false light ones. */
    public static void setStatusIconColor(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes, so any other system UI flags already set stay
            // as they are; below Android M nothing happens.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Content drawn under a transparent status bar. */
    public static void setStatusBarTransAndFull(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This replaces all system UI flags and so drops a dark-icon bit set earlier; call
        // setStatusIconColor after this method to keep dark icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Hides the status bar. */
    public static void fullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
