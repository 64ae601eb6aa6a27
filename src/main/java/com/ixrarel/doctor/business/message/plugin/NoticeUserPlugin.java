/*
 * Adds a chat-panel button that asks the hosting ChatActivity to run showRemindOnline. The plugin
 * keeps no state and depends on that screen for all behaviour.
 */
package com.ixrarel.doctor.business.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.message.rongyun.ChatActivity;
import com.ixrarel.doctor.business.message.rongyun.ChatFragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class NoticeUserPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.icon_tool_notice_user);
    }

    @Override
    public String obtainTitle(Context context) {
        return "提醒患者上线";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // The cast assumes a ChatFragment always sits inside a ChatActivity. If it does not, or
        // the fragment has no activity, the exception is caught and the click has no effect.
        try {
            if (fragment instanceof ChatFragment) {
                ((ChatActivity) fragment.getActivity()).showRemindOnline();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
