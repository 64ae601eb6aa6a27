/*
 * Each getInstance builds a fresh object whose calendar starts at the current time and is then
 * moved to the given time. The getters read fields off that calendar, with the month shifted to
 * 1–12 and the hour and minute zero-padded. The static getAge works on any Calendar and uses no
 * instance.
 */
package com.norravex.kits.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A calendar built from now, a millisecond time or a date text, with the parts the beans read and
 * the age counted from it.
 */
public class CustomTimeUtils {

    /**
     * Starts at the current time when created; the factories overwrite it only when their input
     * parses.
     */
    private final Calendar calendar = Calendar.getInstance();

    public static CustomTimeUtils getInstance() {
        return new CustomTimeUtils();
    }

    public static CustomTimeUtils getInstance(long time) {
        CustomTimeUtils utils = new CustomTimeUtils();
        utils.calendar.setTimeInMillis(time);
        return utils;
    }

    /** yyyy-MM-dd, yyyyMMdd or milliseconds; text that does not parse gives now. */
    public static CustomTimeUtils getInstance(String date) {
        CustomTimeUtils utils = new CustomTimeUtils();
        if (date == null) return utils;
        String s = date.trim();
        // Patterns are tried in order. setLenient(false) makes an out-of-range month such as 13
        // fail instead of rolling into the next year, so the next pattern or the millisecond parse
        // gets a chance.
        for (String p : new String[]{"yyyy-MM-dd", "yyyyMMdd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                f.setLenient(false);
                Date d = f.parse(s);
                utils.calendar.setTime(d);
                return utils;
            } catch (Exception ignored) {
                // next pattern
            }
        }
        // Reached only when no date pattern matched. A digit string is read as epoch milliseconds;
        // any other text leaves the calendar at now.
        try {
            utils.calendar.setTimeInMillis(Long.parseLong(s));
        } catch (NumberFormatException ignored) {
            // stays now
        }
        return utils;
    }

    /** Full years from the birth date in the calendar to today. */
    public static int getAge(Calendar birth) {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH), birthMonth = birth.get(Calendar.MONTH);
        // Subtracts one when this year's birthday is still ahead: born on month 8 day 15 and
        // checked on month 8 day 10 of a year 24 later gives 24 − 1 = 23.
        if (nowMonth < birthMonth || (nowMonth == birthMonth
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) age--;
        // Clamped so that a birth date in the future gives 0 rather than a negative age.
        return Math.max(age, 0);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void set(int field, int value) {
        calendar.set(field, value);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar.MONTH is zero-based, so January reads 0 and is returned as 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public String getHourStr() {
        return CustomTextUtils.addPrefixZero(calendar.get(Calendar.HOUR_OF_DAY));
    }

    public String getMinuteStr() {
        return CustomTextUtils.addPrefixZero(calendar.get(Calendar.MINUTE));
    }

    public String getYYYYMMDD() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
