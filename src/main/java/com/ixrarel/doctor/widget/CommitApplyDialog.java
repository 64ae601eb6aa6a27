package com.ixrarel.doctor.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shown while an application is being submitted.
 */
public class CommitApplyDialog extends ProgressDialog {

    public CommitApplyDialog(Context context) {
        super(context);
        setMessage("申请提交中...");
        setCancelable(false);
    }
}
