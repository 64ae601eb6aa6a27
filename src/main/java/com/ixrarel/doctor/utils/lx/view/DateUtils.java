/*
 * Turns a time, given as a number or as numeric text of milliseconds, into date text, and a
 * millisecond duration into an hours-minutes-seconds countdown.
 */
package com.ixrarel.doctor.utils.lx.view;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of millisecond times, and countdowns.
 */
public class DateUtils {

    /**
     * Null and text that is not a whole number both become 0, which formats as the epoch date.
     */
    static long millis(Object time) {
        if (time == null) return 0;
        if (time instanceof Number) return ((Number) time).longValue();
        try {
            return Long.parseLong(time.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String format(Object time, String pattern) {
        // A new formatter is made on each call, so no formatter is shared between calls; the date
        // is shown in the default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis(time)));
    }

    public static String getDateToString(Object time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getDateToStringHour(Object time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** A remaining time in milliseconds as HH:mm:ss. */
    public static String getDateToStringHour2(long millis) {
        // Negative values count as 0 and hours do not wrap at 24, so 3,725,000 ms gives 01:02:05
        // and 90,000,000 ms gives 25:00:00.
        long s = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
