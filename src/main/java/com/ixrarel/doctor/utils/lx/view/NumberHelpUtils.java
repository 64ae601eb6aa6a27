/*
 * Offers decimal arithmetic on strings through BigDecimal, conversion between ints and Chinese
 * numerals in both directions, and an 11-digit mobile-number check. The arithmetic methods and
 * int2chineseNum are static and hold no state. The Chinese-to-int parse is an instance chain:
 * getIntegerByNumberStr splits on 亿 and 万, testA splits each group on 千, 百 and 十, and testB maps a
 * single numeral to its digit. getDowntrend only logs a fixed list.
 */
package com.ixrarel.doctor.utils.lx.view;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberHelpUtils {

    /**
     * Both strings must parse as BigDecimal or the constructor throws NumberFormatException; the
     * sum keeps the larger scale, so "1.50" plus "1" gives "2.50".
     */
    public static String getAddNumber(String first ,String second){
        BigDecimal bigDecimal1 = new BigDecimal(first);
        BigDecimal bigDecimal2 = new BigDecimal(second);
        return bigDecimal1.add(bigDecimal2)+"";
    }

    /**
     * The difference is exact and, like the sum, takes the larger scale, so "5" minus "0.25" gives
     * "4.75".
     */
    public static String getSubtractNumber(String first ,String second){
        BigDecimal bigDecimal1 = new BigDecimal(first);
        BigDecimal bigDecimal2 = new BigDecimal(second);
        return bigDecimal1.subtract(bigDecimal2)+"";
    }
    /**
     * Rounds the quotient to two decimals with HALF_UP, so "2" / "3" gives "0.67" and "10" / "4"
     * gives "2.50"; a zero divisor throws ArithmeticException.
     */
    public static String getDivideNumber(String first ,String second){
        BigDecimal bigDecimal1 = new BigDecimal(first);
        BigDecimal bigDecimal2 = new BigDecimal(second);
        return bigDecimal1.divide(bigDecimal2,2, RoundingMode.HALF_UP)+"";
    }
    /**
     * The product's scale is the sum of the inputs' scales with no rounding, so "1.5" times "2.0"
     * gives "3.00".
     */
    public static String getMultiplyNumber(String first ,String second){
        BigDecimal bigDecimal1 = new BigDecimal(first);
        BigDecimal bigDecimal2 = new BigDecimal(second);
        return bigDecimal1.multiply(bigDecimal2)+"";
    }


    /**
     * 把阿拉伯数字转换成中文数字,从低位到高位依次拼接数字和单位,
     * 再用正则去掉多余的"零"。
     *
     * @param digit 要转换的数字
     * @return 中文数字
     */
    public static String int2chineseNum(int digit) {
        final String[] CN_UPPER_NUMBER = {"零", "一", "二", "三", "四", "五",
                "六", "七", "八", "九"};
        final String[] CN_UPPER_MONETRAY_UNIT = {"", "十", "百", "千", "万", "十",
                "百", "千", "亿", "十", "百", "千"};

        // Builds from the lowest digit up: each step prepends the place unit and then the digit,
        // so 1010 first becomes 一千零百一十零 before cleanup; zero or a negative input skips the loop
        // and returns an empty string.
        StringBuilder sb = new StringBuilder();
        int records = 0;
      while(digit > 0){
            int tmp = digit % 10;
            // records counts the digits taken so far and picks the unit; an int has at most ten
            // digits, so the index stays inside the twelve-entry unit table.
            sb.insert(0, CN_UPPER_MONETRAY_UNIT[records] );
            sb.insert(0, CN_UPPER_NUMBER[tmp]);
            digit /= 10;
            records++;
        }

        String s1 = sb.toString();
        // Order matters: zeros lose their units first, then zeros before 万 or 亿 collapse, runs of
        // zeros shrink to one and a trailing zero is cut, turning 一千零百一十零 into 一千零一十; a leading 一十
        // is kept, so 10 gives 一十.
        s1 = s1.replaceAll("零[千百十]", "零");
        s1 = s1.replaceAll("零+万", "万");
        s1 = s1.replaceAll("零+亿", "亿");
        // Covers an all-zero 万 group: for 100000000 the rules above leave 一亿万零零零零, this one gives
        // 一亿零零零零零, and the last two reduce it to 一亿.
        s1 = s1.replaceAll("亿万", "亿零");
        s1 = s1.replaceAll("零+", "零");
        s1 = s1.replaceAll("零$", "");

        return s1;
    }


    /**
     * 判断是否为手机号
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        if (phoneNumber.length() != 11) {
            return false;
        } else {
            // Rejects any non-digit before the regex runs, so the pattern only has to judge the
            // prefix.
            for (int i = 0; i < 11; i++) {
                if (!PhoneNumberUtils.isISODigit(phoneNumber.charAt(i))) {
                    return false;
                }
            }
            // Limits the first three digits, and for 134 the fourth, to the listed prefixes and
            // requires exactly eight more digits after the first three.
            String expression = "^((13[^4,\\D])|(134(?=[^9,\\D]))|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$";
            // The 134 branch is a lookahead, so its fourth digit is still consumed by \d{8}: 3 + 8
            // = 11 characters in every branch, matching the length check; 13812345678 passes and
            // 13491234567 fails.
            Pattern p = Pattern.compile(expression);
            Matcher m = p.matcher(phoneNumber);
            return m.matches();
        }
    }

    /**
     * Sorts ascending and then reverses, so the fixed values are logged largest first: 92, 89, 78,
     * 76, 56.
     */
    public void getDowntrend() {
        List<Integer> list = new ArrayList<>();
        list.add(89);
        list.add(78);
        list.add(56);
        list.add(92);
        list.add(76);
        Collections.sort(list);
        Collections.reverse(list);

        for (int i = 0; i < list.size(); i++) {
            LogUtil.e(" " + list.get(i));
        }
    }

    /**
     * Splits off the 亿 part, then the 万 part, scales each by its power of ten and adds the rest;
     * 三亿零五万 gives 3 × 10^8 plus testA("零五") × 10^4 = 50000, so 300050000. Null or empty text
     * returns 0.
     */
    public int getIntegerByNumberStr(String text) {

        if (text != null && !"".equals(text)) {
            int num = 0;

            // indexOf > 0 means a unit is split off only when at least one character comes before
            // it.
            if (text.indexOf("亿") > 0) {
                // The double-to-int cast clamps at Integer.MAX_VALUE, so a 亿 part beyond the int
                // range does not wrap at this step.
                int yiNum = (int) (testA(text.substring(0, text.indexOf("亿"))) * Math.pow(10, 8));
                num += yiNum;
                text = text.substring(text.indexOf("亿") + 1);
            }

            if (text.indexOf("万") > 0) {
                double wanNum = testA(text.substring(0, text.indexOf("万"))) * Math.pow(10, 4);
                // The compound += narrows the double back to int.
                num += wanNum;
                text = text.substring(text.indexOf("万") + 1);
            }

            if (!"".equals(text)) {
                num += testA(text);
            }

            return num;
        } else {
            return 0;
        }
    }


    /**
     * Parses one group below 10000: 千, 百 and 十 each multiply the numeral before them, and what is
     * left, with 零 removed, is the units digit; 三千零五 gives 3000 + 5 = 3005. Null or empty text
     * returns 0.
     */
    public int testA(String text) {
        if (text != null && !"".equals(text)) {
            int num = 0;
            String tempText = text;
            if (tempText.indexOf("千") > 0) {
                double qianNum = testB(tempText.substring(0, tempText.indexOf("千"))) * Math.pow(10, 3);
                num += qianNum;
                tempText = tempText.substring(tempText.indexOf("千") + 1);
            }

            if (tempText.indexOf("百") > 0) {
                double baiNum = testB(tempText.substring(0, tempText.indexOf("百"))) * Math.pow(10, 2);
                num += baiNum;
                tempText = tempText.substring(tempText.indexOf("百") + 1);
            }

            // A leading 十 has no multiplier, so 一 is prepended: 十二 becomes 一十二, giving 10 + 2 =
            // 12.
            if (tempText.indexOf("十") == 0) {
                tempText = "一" + tempText;
            }

            if (tempText.indexOf("十") > 0) {
                double shiNum = testB(tempText.substring(0, tempText.indexOf("十"))) * Math.pow(10, 1);
                num += shiNum;
                tempText = tempText.substring(tempText.indexOf("十") + 1);
            }

            if (!"".equals(tempText)) {
                // Stripping 零 leaves an empty string for a group like 零, which testB maps to 0.
                tempText = tempText.replaceAll("零", "");
                num += testB(tempText);
            }

            return num;
        } else {
            return 0;
        }
    }

    /**
     * Maps one numeral to its digit in two steps: the string's hash picks a case and equals
     * confirms it, setting an index one below the digit for 一 to 九; the second switch then adds
     * one back. 零, empty or any other text gives 0, and null text throws at hashCode.
     */
    public int testB(String text) {
        byte num = -1;
        switch (text.hashCode()) {
            case 19968:
                if (text.equals("一")) {
                    num = 0;
                    break;
                }
            default:
                num = -1;
                break;
            case 20108:
                if (text.equals("二")) {
                    num = 1;
                    break;
                }
            case 20116:
                if (text.equals("五")) {
                    num = 4;
                    break;
                }
            case 20843:
                if (text.equals("八")) {
                    num = 7;
                    break;
                }
            case 20061:
                if (text.equals("九")) {
                    num = 8;
                    break;
                }
            case 22235:
                if (text.equals("四")) {
                    num = 3;
                    break;
                }
            case 19971:
                if (text.equals("七")) {
                    num = 6;
                    break;
                }
            case 19977:
                if (text.equals("三")) {
                    num = 2;
                    break;
                }
            case 20845:
                if (text.equals("六")) {
                    num = 5;
                    break;
                }
            case 38646:
                if (text.equals("零")) {
                    num = 9;
                    break;
                }
        }
        switch (num) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                return 0;
        }

    }
}
