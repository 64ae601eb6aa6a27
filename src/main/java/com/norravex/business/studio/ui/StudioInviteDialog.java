package com.norravex.business.studio.ui;

import android.content.Context;

import com.norravex.business.studio.StudioApplyDialog;

/**
 * The message that goes with an invitation to a studio, asked in StudioApplyDialog; handed to the
 * listener on confirm. With mustInput an empty message is refused.
 */
public class StudioInviteDialog {

    public interface OnInviteListener {
        void onInvite(String content);
    }

    public static void show(Context context, OnInviteListener listener, boolean mustInput) {
        StudioApplyDialog.show(context, listener::onInvite, mustInput, "请输入邀请内容");
    }
}
