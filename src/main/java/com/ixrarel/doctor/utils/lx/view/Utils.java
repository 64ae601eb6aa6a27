package com.ixrarel.doctor.utils.lx.view;

public class Utils {

    private static long lastClickTime;

    /** True when the tap may go through: more than a second since the last one let through. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
