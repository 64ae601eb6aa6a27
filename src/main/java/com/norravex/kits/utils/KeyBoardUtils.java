/*
 * Shows or hides the soft keyboard through InputMethodManager. Showing focuses the view first,
 * because the input method attaches to the focused view. Hiding needs only a window token, so any
 * attached view of the window works, and both closeKeyboard variants route to closeKeybord.
 */
package com.norravex.kits.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    public static void openKeybord(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void closeKeyboard(View view, Context context) {
        closeKeybord(view, context);
    }

    /** Hides the keyboard of the screen's focused view. */
    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            closeKeybord(view, activity);
        }
    }
}
