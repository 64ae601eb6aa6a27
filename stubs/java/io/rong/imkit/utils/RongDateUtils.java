// Stand-in for RongCloud's RongDateUtils: the time a conversation list shows (time today, else the date).
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {
    public static String getConversationListFormatDate(long time, Context context) {
        if (time <= 0) return "";
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        boolean today = day.format(new Date(time)).equals(day.format(new Date()));
        return today ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time)) : day.format(new Date(time));
    }
}
