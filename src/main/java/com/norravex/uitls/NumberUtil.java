/*
 * Stateless helpers for formatting numbers and checking ranges.
 */
package com.norravex.uitls;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    /** Two decimals. */
    public static String formatDouble2(double d) {
        // valueOf goes through the double's shortest text form, so 2.345 rounds half up to "2.35".
        // toPlainString never uses exponent form.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** True when min <= value <= max. */
    public static boolean inRange(double value, double min, double max) {
        return value >= min && value <= max;
    }
}
