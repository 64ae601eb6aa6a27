package com.norravex.kits.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text checks and joins.
 */
public class CustomTextUtils {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** True when the view's text is blank. */
    public static boolean isBlank(TextView view) {
        return isBlank(view.getText());
    }

    /** True for text made only of digits. */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+");
    }

    /** The items joined by commas. */
    public static String join(Object[] items) {
        return TextUtils.join(",", items);
    }

    /** Two digits for numbers below 10: 7 is "07". */
    public static String addPrefixZero(int n) {
        return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
    }

    /** The text with a leading zero when it is a single character: "5" gives "05". */
    public static String addPrefixZero(String n) {
        return n.length() == 1 ? "0" + n : n;
    }

    /** The byte of two hex digit characters. */
    public static byte uniteBytes(byte high, byte low) {
        int h = Character.digit((char) high, 16);
        int l = Character.digit((char) low, 16);
        return (byte) ((h << 4) | l);
    }
}
