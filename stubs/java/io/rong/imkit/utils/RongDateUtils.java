// Stand-in for RongCloud's RongDateUtils: the time a conversation list shows (time today, else the date).
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {
    public static String getConversationListFormatDate(long time, Context context) {
        if (time <= 0) return "";
        String pattern = DateUtils.isToday(time) ? "HH:mm" : "yyyy/MM/dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
