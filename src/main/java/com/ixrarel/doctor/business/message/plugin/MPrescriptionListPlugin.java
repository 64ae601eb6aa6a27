/*
 * Adds a chat-panel button with a fixed icon and Chinese title. Its click does nothing itself; it
 * only posts a notification on the app's event bus.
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

public class MPrescriptionListPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.icon_chufanglist);
    }
    @Override
    public String obtainTitle(Context context) {
        return "开方记录";
    }
    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // Posts code 1223 with a null payload. Subscribers that match this code do the actual
        // work.
        EventBusUtils.post(new NotifyEvent(1223,null));
    }
    /**
     * No activity is started from this plugin, so there is never a result to handle.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
