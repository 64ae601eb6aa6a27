// Stand-in for the yuki timeselector library's TextUtil.
package com.yuki.library.timeselector.utils;

public class TextUtil {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
