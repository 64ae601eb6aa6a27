/*
 * Thin wrappers that read and store string statuses keyed by code through SynUtils.
 */
package com.ixrarel.doctor.utils;

import android.content.Context;
import android.widget.ImageView;

public class SettingStatus {
    public static String getStatus(Context context, String code){
        return SynUtils.getString(context, code);
    }

    public static void put(Context context, String code, String status) {
        SynUtils.putString(context, code, status);
    }

    public static void putStatus(Context context, String code, String status, ImageView imageView, int image){
        SynUtils.putString(context, code, status);
        // Stores the status first, then shows the given drawable resource in the ImageView.
        imageView.setImageDrawable(context.getResources().getDrawable(image));
    }
}
