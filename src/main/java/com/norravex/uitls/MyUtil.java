/*
 * Stateless helpers that share one emptiness test: the string formatters and getAge call isEmpty,
 * so null and blank text count as "not given".
 */
package com.norravex.uitls;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The library's helpers: emptiness, sizes, dates (milliseconds), text defaults and ages in years.
 */
public class MyUtil {

    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        // Text is trimmed first, so "   " counts as empty.
        if (o instanceof CharSequence) return TextUtils.isEmpty(o.toString().trim());
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        return false;
    }

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatString(String s) {
        return formatString(s, "");
    }

    public static String formatString(String s, String empty) {
        return isEmpty(s) ? empty : s;
    }

    public static String formatStringFollow(String value, String unit, String empty) {
        return isEmpty(value) ? empty : value + unit;
    }

    /** A measure of 0 is taken as not given. */
    public static String formatStringFollow(double value, String unit, String empty) {
        // The double is appended in Java's default text form, so 5 with "kg" gives "5.0kg".
        return value == 0 ? empty : value + unit;
    }

    public static String getDateTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** Full years since a yyyy-MM-dd birthday (a plain number is the age); 0 when unknown. */
    public static int getAge(String birthday) {
        if (isEmpty(birthday)) return 0;
        // Text of one to three digits alone is taken as an age already given, so "35" returns 35.
        if (birthday.matches("\\d{1,3}")) return Integer.parseInt(birthday);
        try {
            Calendar b = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            // One year comes off while this year's birthday is still ahead: born on the 15th, and
            // today the 10th of that month, a gap of 24 becomes 23.
            if (now.get(Calendar.MONTH) < b.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) age--;
            // A birthday in the future gives a negative gap, which is held at 0. Unparsable text
            // goes to the catch and also returns 0.
            return Math.max(age, 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
