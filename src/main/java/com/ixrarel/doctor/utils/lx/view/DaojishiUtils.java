package com.ixrarel.doctor.utils.lx.view;

import java.util.Locale;

/**
 * Countdown text of a number of seconds.
 */
public class DaojishiUtils {

    private static final DaojishiUtils instance = new DaojishiUtils();

    public static DaojishiUtils getInstance() {
        return instance;
    }

    /** mm:ss, or HH:mm:ss from an hour up. */
    public String getTime(long seconds) {
        seconds = Math.max(seconds, 0);
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
