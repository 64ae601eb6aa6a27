package com.norravex.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog to pick one item from a list (years of practice).
 */
public class DialogSelector extends Dialog {

    public DialogSelector(Context context) {
        super(context);
    }
}
