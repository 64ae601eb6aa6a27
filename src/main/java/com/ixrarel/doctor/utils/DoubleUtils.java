/*
 * Parses decimal text to double, using 0 for anything rejected, and formats doubles with two
 * decimals.
 */
package com.ixrarel.doctor.utils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DoubleUtils {
    public static boolean isNumeric(String str) {
        // Accepts digits with at most one dot and a digit after it, so ".5" passes but "5.", "-1"
        // and "1e3" do not.
        Pattern pattern = Pattern.compile("[0-9]*\\.?[0-9]+");
        Matcher match = pattern.matcher(str);
        if (!match.matches()) {
            return false;
        }
        return true;
    }

    public static double parseDouble(String str) {
        double result = 0;
        if (str == null || str.equals("")) {
            return result;
        }
        if (isNumeric(str)) {
            result = Double.parseDouble(str);
        } else {
            result = 0;
        }
        return result;
    }

    public static String toTwoDouble(double value) {
        String valueS = "0.00";
        if (value == 0) {
            return valueS;
        }
        // DecimalFormat uses the default locale and half-even rounding; 3.14159 gives "3.14".
        valueS = new DecimalFormat("######0.00").format(value);
        return valueS;
    }
}
