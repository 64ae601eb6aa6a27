package com.ixrarel.doctor.utils.lx.view;

public class StringUtils {

    /** The number in the text, without its unit ("65kg" gives "65"). */
    public static String getkg(String text) {
        return text == null ? "" : text.replaceAll("[^0-9.]", "");
    }

    /** True when every character is a letter (Latin or Chinese), as typed for a name search. */
    public static boolean isLetter(String text) {
        if (text == null || text.isEmpty()) return false;
        for (char c : text.toCharArray()) {
            if (!Character.isLetter(c)) return false;
        }
        return true;
    }
}
