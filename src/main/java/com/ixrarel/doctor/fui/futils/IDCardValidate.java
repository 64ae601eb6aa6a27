/*
 * Checks an ID string in three stages. It rejects null or wrong-shaped input first, then parses
 * characters 7 to 14 as a strict yyyyMMdd date, then compares the last character with a weighted
 * checksum.
 */
package com.ixrarel.doctor.fui.futils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks an 18-digit resident ID number: digits, a real birth date not in the future and the
 * ISO 7064 check character.
 */
public class IDCardValidate {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validate_effective(String idCard) {
        // Exactly seventeen digits followed by a digit or X/x. Anything else, including a 15-digit
        // number, is false.
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) return false;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // Strict parsing throws ParseException for a day that does not exist, such as a 30th
            // of February, instead of rolling it into March.
            f.setLenient(false);
            if (f.parse(idCard.substring(6, 14)).after(new Date())) return false;
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be X.
        // Upper-casing first means a lower-case x also passes.
        return Character.toUpperCase(idCard.charAt(17)) == CHECKS[sum % 11];
    }
}
