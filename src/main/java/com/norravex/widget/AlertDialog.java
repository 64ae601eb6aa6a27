/*
 * Wraps the platform dialog builder. The setters configure the builder, show() creates and stores
 * the real dialog, and the button handlers reach that stored dialog when clicks arrive.
 */
package com.norravex.widget;

import android.content.Context;
import android.view.View;

/**
 * A message dialog built in a chain: builder(), then message, buttons and show().
 */
public class AlertDialog {

    private final android.app.AlertDialog.Builder builder;
    private android.app.AlertDialog dialog;

    public AlertDialog(Context context) {
        builder = new android.app.AlertDialog.Builder(context);
    }

    public AlertDialog builder() {
        return this;
    }

    public AlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        // The platform dismisses the dialog after this handler runs. The listener receives the
        // positive Button view.
        builder.setPositiveButton(text, (d, w) -> {
            if (listener != null) listener.onClick(dialog.getButton(w));
        });
        return this;
    }

    /** dismiss false keeps the dialog open after the click. */
    public AlertDialog setNegativeButton(String text, boolean dismiss, View.OnClickListener listener) {
        // The null listener only makes the button exist; its real click handler is attached in
        // show().
        builder.setNegativeButton(text, null);
        negative = v -> {
            if (listener != null) listener.onClick(v);
            if (dismiss) dialog.dismiss();
        };
        return this;
    }

    private View.OnClickListener negative;

    public void show() {
        dialog = builder.create();
        dialog.show();
        // getButton returns the button only once the dialog is shown. Replacing its click listener
        // skips the platform's automatic dismiss, which is what lets dismiss false keep the dialog
        // open.
        if (negative != null) {
            dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setOnClickListener(negative);
        }
    }
}
