/*
 * Formats the same millisecond times as DateUtils, through its format method, in the patterns the
 * record screens use; null or non-numeric input shows the epoch.
 */
package com.ixrarel.doctor.utils.lx.view;

/**
 * Dates of millisecond times in the record screens' formats.
 */
public class DateUtilsLx {

    public static String getDateToString(Object time) {
        return DateUtils.format(time, "yyyy-MM-dd");
    }

    public static String getDateToString2(Object time) {
        // This is the full form, with Chinese year, month and day markers followed by hours and
        // minutes.
        return DateUtils.format(time, "yyyy年MM月dd日 HH:mm");
    }

    public static String getDateToStringHour(Object time) {
        return DateUtils.format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getHourM(Object time) {
        return DateUtils.format(time, "HH:mm");
    }
}
