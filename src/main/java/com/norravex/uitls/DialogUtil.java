/*
 * Builds AlertDialogs through one builder helper, which sets the message and adds a title only
 * when it is non-empty. Every button listener passes through click, which adapts the platform's
 * DialogInterface callback to a View.OnClickListener. The overloads only fill defaults (an empty
 * title, fixed button texts, null listeners). They end in showChooseDialog, showChooseReversDialog
 * or showMsgWithClick, each of which creates, shows and returns the dialog.
 */
package com.norravex.uitls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Message and choice dialogs. Each button's View.OnClickListener gets the button; the dialog is
 * dismissed after a click.
 */
public class DialogUtil {

    /**
     * which is the button id AlertDialog passes, so getButton(which) hands the listener the Button
     * that was tapped; a null listener only dismisses.
     */
    private static DialogInterface.OnClickListener click(View.OnClickListener l) {
        return (d, which) -> {
            if (l != null) {
                l.onClick(((AlertDialog) d).getButton(which));
            }
            // Dismiss runs after the listener, so the dialog is still showing while the listener
            // runs.
            d.dismiss();
        };
    }

    private static AlertDialog.Builder builder(Context context, String title, String msg) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(msg);
        // A null or empty title leaves the dialog untitled; that is how the overloads passing ""
        // get no title.
        if (!TextUtils.isEmpty(title)) {
            b.setTitle(title);
        }
        return b;
    }

    public static AlertDialog showChooseDialog(Context context, String msg, View.OnClickListener ok) {
        // Fixed confirm and cancel texts, with cancel only dismissing.
        return showChooseDialog(context, "", msg, "确定", "取消", ok, null);
    }

    public static AlertDialog showChooseDialog(Context context, String title, String msg, View.OnClickListener ok) {
        return showChooseDialog(context, title, msg, "确定", "取消", ok, null);
    }

    public static AlertDialog showChooseDialog(Context context, String msg, String okText, String cancelText,
                                               View.OnClickListener ok, View.OnClickListener cancel) {
        return showChooseDialog(context, "", msg, okText, cancelText, ok, cancel);
    }

    /** The first button text goes with the first listener (confirm), the second with cancel. */
    public static AlertDialog showChooseDialog(Context context, String title, String msg, String okText, String cancelText,
                                               View.OnClickListener ok, View.OnClickListener cancel) {
        // Confirm takes the positive role and cancel the negative role; the platform places each
        // button by its role.
        AlertDialog dialog = builder(context, title, msg)
                .setPositiveButton(okText, click(ok))
                .setNegativeButton(cancelText, click(cancel))
                .create();
        dialog.show();
        return dialog;
    }

    /** Like showChooseDialog with the first button on the left and the second on the right. */
    public static AlertDialog showChooseReversDialog(Context context, String title, String msg, String leftText, String rightText,
                                                     View.OnClickListener left, View.OnClickListener right) {
        // The roles are swapped against showChooseDialog: the first text takes the negative role
        // and the second the positive one.
        AlertDialog dialog = builder(context, title, msg)
                .setNegativeButton(leftText, click(left))
                .setPositiveButton(rightText, click(right))
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showFChooseDialog(Context context, String msg, String leftText, String rightText,
                                                View.OnClickListener left, View.OnClickListener right) {
        return showChooseReversDialog(context, "", msg, leftText, rightText, left, right);
    }

    public static AlertDialog showMsg(Context context, String msg) {
        return showMsgWithClick(context, "", msg, "确定", null);
    }

    public static AlertDialog showMsgWithClick(Context context, String msg, View.OnClickListener l) {
        return showMsgWithClick(context, "", msg, "确定", l);
    }

    public static AlertDialog showMsgWithClick(Context context, String msg, String btnText, View.OnClickListener l) {
        return showMsgWithClick(context, "", msg, btnText, l);
    }

    public static AlertDialog showMsgWithClick(Context context, String title, String msg, String btnText, View.OnClickListener l) {
        AlertDialog dialog = builder(context, title, msg).setPositiveButton(btnText, click(l)).create();
        dialog.show();
        return dialog;
    }

    /** A message dialog whose text is left-aligned. */
    public static AlertDialog showLeftMsgWithClick(Context context, String title, String msg, String btnText, View.OnClickListener l) {
        AlertDialog dialog = showMsgWithClick(context, title, msg, btnText, l);
        // The message view is looked up after showMsgWithClick has already shown the dialog; the
        // null check covers a dialog without that view.
        TextView text = dialog.findViewById(android.R.id.message);
        if (text != null) {
            text.setGravity(Gravity.START);
        }
        return dialog;
    }

    public static void toast(Context context, String msg) {
        // Using the application context keeps the toast from holding the calling Activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
