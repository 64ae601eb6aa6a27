/*
 * Wraps one AlertDialog that the constructor builds, and show() displays that same instance each
 * time it is called.
 */
package com.norravex.common;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Picks a sex: the listener gets 1 for 男 and 0 for 女.
 */
public class CustomSexDialog {

    public interface OnSexSelectListener {
        void onSelect(int sex);
    }

    private final AlertDialog dialog;

    public CustomSexDialog(Context context, OnSexSelectListener listener) {
        // The listener gets a value derived from the tapped position rather than the position
        // itself, so reordering the two labels would swap the values sent.
        dialog = new AlertDialog.Builder(context)
                .setItems(new String[]{"男", "女"}, (d, which) -> listener.onSelect(which == 0 ? 1 : 0))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
