/*
 * Each formatter reads its input through millis, which accepts a Number, a numeric string or null.
 * It then formats with a fresh SimpleDateFormat in the device's default time zone.
 */
package com.norravex.kits.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of millisecond timestamps in the app's formats, ages and countdowns.
 */
public class TimeUtil {

    /**
     * Null, or text that is not a whole number, yields 0, which formats as the epoch in the local
     * zone rather than failing.
     */
    private static long millis(Object time) {
        if (time == null) return 0;
        if (time instanceof Number) return ((Number) time).longValue();
        try {
            return Long.parseLong(time.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(Object time, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat instances hold mutable
        // parsing state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis(time)));
    }

    public static String milliToDateOne(Object time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String milliToDateFour(Object time) {
        return format(time, "yyyy.MM.dd");
    }

    public static String milliToDateFive(Object time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String milliToDateEleven(Object time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** Digits only, for file names. */
    public static String milliToDateEleven2(Object time) {
        return format(time, "yyyyMMddHHmmss");
    }

    /** How long ago: just now, minutes, hours, days, else the date. */
    public static String getConvertTime(Object time) {
        // Seconds since the given time; a future time gives a negative value and lands in the
        // first branch.
        long diff = (System.currentTimeMillis() - millis(time)) / 1000;
        if (diff < 60) return "刚刚";
        if (diff < 3600) return diff / 60 + "分钟前";
        if (diff < 86400) return diff / 3600 + "小时前";
        // The thresholds step through under a minute, under an hour, under a day and under 30
        // days; 7200 seconds gives 2 with the hours suffix.
        if (diff < 86400 * 30) return diff / 86400 + "天前";
        return format(time, "yyyy-MM-dd");
    }

    /** Seconds as HH:mm:ss; negative counts as 0. */
    public static String getMatchHourTime(long seconds) {
        seconds = Math.max(seconds, 0);
        // 3725 seconds gives 01:02:05. Hours are not wrapped, so 90000 gives 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Full years since a yyyy-MM-dd birthday; 0 when it does not parse. */
    public static int getAge(String birthday) {
        try {
            Calendar b = Calendar.getInstance();
            // Parsing is lenient, so out-of-range parts roll over. Null or text that fails lands
            // in the catch and returns 0.
            b.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < b.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == b.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) age--;
            return Math.max(age, 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
