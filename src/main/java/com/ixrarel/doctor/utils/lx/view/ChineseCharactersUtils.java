/*
 * Turns text into one upper-case letter per character. ASCII is upper-cased, and a Chinese
 * character is encoded in GB2312 and its two-byte code is looked up in ranges that map to letters.
 */
package com.ixrarel.doctor.utils.lx.view;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * The pinyin initials of Chinese text (by the GB2312 order of the first-level characters), other
 * letters upper-cased, for matching typed initials.
 */
public class ChineseCharactersUtils {

    /**
     * The codes from BOUNDS[i] up to but not including BOUNDS[i + 1] belong to LETTERS[i]; BOUNDS
     * has one more entry than LETTERS, so that upper bound always exists.
     */
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    public static String getSpells(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(initial(c));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        if (c < 128) return Character.toUpperCase(c);
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // A character that does not encode to at least two bytes is returned unchanged.
        if (b.length < 2) return c;
        // Each byte minus 160 gives a two-digit part, and the parts are joined as first * 100 +
        // second; a code of 1700 falls in 1637..1832 and gives 'B'.
        int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) return LETTERS[i];
        }
        // A code outside every range keeps the character itself, upper-cased.
        return String.valueOf(c).toUpperCase(Locale.ROOT).charAt(0);
    }
}
