/*
 * Derives age and sex from the fixed digit positions of a Chinese resident ID number. The birth
 * date starts at offset 6: yyyyMMdd in 18-digit numbers, yyMMdd in 15-digit ones. The sex digit
 * sits near the end. Age is the difference in years, minus one when today's month and day come
 * before the birthday. Both methods read digits with Integer.parseInt, so a non-digit in those
 * positions throws NumberFormatException.
 */
package com.ixrarel.doctor.fui.futils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleIdCardUtil {

    public static int getAgeByIdCard(String idCard) {

        if (idCard.length() != 15 && idCard.length() != 18) {
            throw new IllegalArgumentException("身份证号长度错误");
        }

        String year = "";
        String month = "";
        String date = "";

        // 判断是18位还是15位身份证
        if (idCard.length() == 18) {
            year = idCard.substring(6).substring(0, 4);// 得到年份
            month = idCard.substring(10).substring(0, 2);// 得到月份
            date = idCard.substring(12).substring(0, 2);// 得到日
        } else {
            // 15-digit numbers carry a two-digit year, which is always read as 19xx.
            year = "19" + idCard.substring(6, 8);// 得到年份
            month = idCard.substring(8, 10);// 得到月份
            date = idCard.substring(10, 12);// 得到日
        }

        Date myDate = new Date();// 一个日期对象
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String syear = formatter.format(myDate).substring(0, 4);// 当前年
        String smonth = formatter.format(myDate).substring(5, 7);// 当前月
        String sdate = formatter.format(myDate).substring(8, 10);// 当前日期
        int age = 0;
        // Example: birth month 6, day 15, and today month 6, day 10. The months match and 15 > 10,
        // so a year difference of 34 becomes an age of 33.
        if (Integer.parseInt(month) == Integer.parseInt(smonth)) {
            if (Integer.parseInt(date) <= Integer.parseInt(sdate)) {
                age = Integer.parseInt(syear) - Integer.parseInt(year);// 满月,满日
            } else {
                age = Integer.parseInt(syear) - Integer.parseInt(year) - 1;// 满月，少日
            }
        } else {
            if (Integer.parseInt(month) >= Integer.parseInt(smonth)) {
                age = Integer.parseInt(syear) - Integer.parseInt(year) - 1;// 少月
            } else {
                age = Integer.parseInt(syear) - Integer.parseInt(year);// 满月
            }
        }
        System.out.println("age = " + age);
        return age;
    }

    public static String getSexByIdCard(String idCard) {

        // Null or fewer than 15 characters returns the male value instead of failing. Lengths 16
        // and 17 fall through to the last-character branch.
        if (idCard == null || idCard.length() < 15) {
            return "男";
        }

        int sexInt;

        // 判断是【18位】还是【15位】身份证
        if (idCard.length() == 18) {
            // In 18-digit numbers the sex digit is the 17th character; the 18th is a check
            // character that may be X, so it is skipped.
            sexInt = Integer.parseInt(String.valueOf(idCard.charAt(idCard.length() - 2)));
        } else {
            sexInt = Integer.parseInt(String.valueOf(idCard.charAt(idCard.length() - 1)));
        }

        if (sexInt % 2 == 1) { // 奇数为男
            return "男";
        } else {
            return "女";
        }

    }

}
