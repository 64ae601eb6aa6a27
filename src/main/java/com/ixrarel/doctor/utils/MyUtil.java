package com.ixrarel.doctor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's everyday helpers: emptiness, sizes, dates and times (timestamps in milliseconds),
 * ID-card numbers, number formats and measurement labels.
 */
public class MyUtil {

    private static long lastClickTime;

    /** True for null, an empty or blank string, an empty collection, map or array. */
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return TextUtils.isEmpty(o.toString().trim()) || "null".equals(o.toString());
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o instanceof Object[]) return ((Object[]) o).length == 0;
        return false;
    }

    /** True when called again within a second of the previous call. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    private static long toMillis(Object time) {
        if (time == null) return 0;
        if (time instanceof Number) return ((Number) time).longValue();
        String s = time.toString().trim();
        if (s.isEmpty()) return 0;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return getTimeLong(s);
        }
    }

    private static String format(Object time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    /** The time in the pattern. */
    public static String getDateTime(Object time, String pattern) {
        return format(time, pattern);
    }

    /** The day a month before today, yyyy-MM-dd. */
    public static String getDateTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return format(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    /** The day of a time in seconds, year, month and day each followed by its separator. */
    public static String getDate(long seconds, String afterYear, String afterMonth, String afterDay) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return String.format(Locale.CHINA, "%d%s%02d%s%02d%s", c.get(Calendar.YEAR), afterYear,
                c.get(Calendar.MONTH) + 1, afterMonth, c.get(Calendar.DAY_OF_MONTH), afterDay);
    }

    /** yyyy-MM-dd, or the given pattern. */
    public static String timeStamp2Date(Object time, String pattern) {
        return format(time, TextUtils.isEmpty(pattern) ? "yyyy-MM-dd" : pattern);
    }

    /** yyyy-MM-dd HH:mm:ss, or the given pattern. */
    public static String fullTimeStamp2Date(Object time, String pattern) {
        return format(time, TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm:ss" : pattern);
    }

    public static String timeStamp2DateHms(Object time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** A duration in milliseconds as HH:mm:ss. */
    public static String getDateToStringHour2(long millis) {
        long s = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static String getDateToStringHour3(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** Milliseconds of a date text in the pattern; 0 when it does not parse. */
    public static long getTimeLong(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Milliseconds of yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm or yyyy-MM-dd text. */
    public static long getTimeLong(String time) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            long t = getTimeLong(time, p);
            if (t != 0) return t;
        }
        return 0;
    }

    public static long getTimeLong2(String time) {
        return toMillis(time);
    }

    /** Years since a yyyy-MM-dd birthday; a plain number is already the age. */
    public static String getAge(String birthday) {
        if (isEmpty(birthday)) return "";
        if (birthday.matches("\\d{1,3}")) return birthday;
        long born = getTimeLong(birthday);
        if (born == 0) return birthday;
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(born);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < b.get(Calendar.MONTH)
                || now.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH)) age--;
        return String.valueOf(Math.max(age, 0));
    }

    /** birthday (yyyy-MM-dd), age and sex (男/女) read from an 18-digit ID-card number. */
    public static Map<String, String> getBirAgeSex(String idCard) {
        Map<String, String> map = new HashMap<>();
        if (idCard == null || idCard.length() != 18) return map;
        String birthday = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
        map.put("birthday", birthday);
        map.put("age", getAge(birthday));
        map.put("sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        return map;
    }

    public static boolean isCardNo(String card) {
        return card != null && card.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** The phone number with its middle four digits hidden. */
    public static String getPhone(String phone) {
        if (phone == null || phone.length() != 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatString(String s) {
        return formatString(s, "");
    }

    public static String formatString(String s, String empty) {
        return isEmpty(s) ? empty : s;
    }

    /** The value followed by its unit, or the text for no value. */
    public static String formatStringFollow(String value, String unit, String empty) {
        return isEmpty(value) ? empty : value + unit;
    }

    private static double round(double d, int scale) {
        return BigDecimal.valueOf(d).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double formatData(double d) {
        return round(d, 1);
    }

    public static double formatData1(double d) {
        return round(d, 2);
    }

    /** Blood glucose, one decimal. */
    public static double formatGluData(double d) {
        return round(d, 1);
    }

    /** Uric acid, whole numbers. */
    public static int formatUaData(double d) {
        return (int) Math.round(d);
    }

    public static double formatMoney(double d) {
        return round(d, 2);
    }

    /** Without trailing zeros: 5.0 is "5", 5.50 is "5.5". */
    public static String formatNo(double d) {
        return new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
    }

    /** Text colour of a result: high or abnormal red, low orange, others dark grey. */
    public static String getColor(String result) {
        if (result == null) return "#333333";
        if (result.contains("高") || result.contains("异常") || result.contains("阳")) return "#FF4D4F";
        if (result.contains("低")) return "#FF9900";
        return "#333333";
    }

    /** The blood-sugar detection time's label: 11 fasting, 12 one hour and 13 two hours after a meal. */
    public static String getSugar(int detectionTime) {
        switch (detectionTime) {
            case 11:
                return "空腹";
            case 12:
                return "餐后1小时";
            case 13:
                return "餐后2小时";
            default:
                return "随机";
        }
    }

    public static String getSugar(String detectionTime) {
        try {
            return getSugar(Integer.parseInt(detectionTime));
        } catch (NumberFormatException e) {
            return "随机";
        }
    }

    /** Items joined by commas. */
    public static String listToString(List<?> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /** A deep copy of a list of serializable items. */
    public static List<?> depCopy(List<?> src) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(src);
            out.close();
            return (List<?>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
