// Stand-in for the yuki timeselector library's DateUtil: date parsing, formatting and comparison.
package com.yuki.library.timeselector.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Formats a time in milliseconds since the epoch. */
    public static String timeStamp2Date(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** Compares two "yyyy-MM-dd HH:mm" times: 1 when the second is later, -1 when earlier, 0 when equal or unreadable. */
    public static int compareDateTime(String first, String second) {
        Date a = parse(first, "yyyy-MM-dd HH:mm"), b = parse(second, "yyyy-MM-dd HH:mm");
        if (a == null || b == null) return 0;
        return Long.compare(b.getTime(), a.getTime());
    }
}
