package com.txys120.commonlib.baseui.dialog;

import android.content.Context;

import com.norravex.widget.dialog.BaseDialog;

/**
 * The commonlib's dialog base: the library dialog of layout, views and data.
 */
public abstract class FBaseDialog extends BaseDialog {

    public FBaseDialog(Context context) {
        super(context);
    }
}
