package com.norravex.uitls;

/**
 * Guards against double taps.
 */
public class CommUtils {

    private static long lastClickTime;

    /** True when the tap may be handled: more than a second since the last accepted one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
