package com.norravex.business.health.device.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks where to share: WeChat friends (0) or WeChat moments (1); the choice goes to the listener.
 */
public class TestReportShareDialog {

    public interface OnShareListener {
        void onShare(int type);
    }

    public static void showDialog(Context context, OnShareListener listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"微信好友", "微信朋友圈"}, (dialog, which) -> listener.onShare(which))
                .show();
    }
}
