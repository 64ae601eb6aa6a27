/*
 * Places a complaint button in the chat extension panel with a fixed icon and label. Its click is
 * handed off as an event-bus notification.
 */
package com.ixrarel.doctor.business.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.NotifyEvent;
import com.ixrarel.doctor.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class MyReportPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.icon_report);
    }

    @Override
    public String obtainTitle(Context context) {
        return "投诉";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // Code 1221 is the only thing that identifies this button to subscribers. No payload
        // travels with it.
        EventBusUtils.post(new NotifyEvent(1221,null));
    }

    /**
     * No activity is started here, so there is nothing to handle.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
