/*
 * Holds a pushed notice's title, content, type and extra text. notifyMsg shows it as a system
 * notification, using the application context.
 */
package com.norravex.entity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.norravex.kits.BaseApp;

import java.io.Serializable;

public class NoticeEntity implements Serializable {
    private String title;
    private String content;
    private String type;
    private String extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Shows the notice (title and content) in the status bar.
     */
    public void notifyMsg() {
        Context context = BaseApp.getApp();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26). Creating the "notice"
        // channel again on later calls keeps the existing one, so calling this each time does not
        // add channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("notice", "notice", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The notification id comes from type's hash, so a new notice of the same type replaces
        // the earlier one on screen. A null type maps to id 0. The channel id given to the builder
        // must match the one created above.
        manager.notify(type == null ? 0 : type.hashCode(), new NotificationCompat.Builder(context, "notice")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .build());
    }
}
