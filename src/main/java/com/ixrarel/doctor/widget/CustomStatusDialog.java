package com.ixrarel.doctor.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells a doctor who is not certified yet that the feature needs certification. The listener
 * gets 1 for "去认证", 3 for "退出登录" and 2 for "取消".
 */
public class CustomStatusDialog {

    public interface OnStatusListener {
        void onStatus(int status);
    }

    private final AlertDialog dialog;

    public CustomStatusDialog(Context context, OnStatusListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("您还未通过医生认证，认证通过后才能使用该功能")
                .setPositiveButton("去认证", (d, w) -> listener.onStatus(1))
                .setNeutralButton("退出登录", (d, w) -> listener.onStatus(3))
                .setNegativeButton("取消", (d, w) -> listener.onStatus(2))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
