/*
 * Supplies a chat extension button with its own icon and a fixed title. A click is passed on as an
 * event-bus notification rather than handled here.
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

public class MPrescriptionPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.icon_chufang);
    }
    @Override
    public String obtainTitle(Context context) {
        return "开处方";
    }
    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // Code 1222 is one apart from the codes of the neighbouring list and report buttons.
        // Subscribers tell these buttons apart by this number alone.
        EventBusUtils.post(new NotifyEvent(1222,null));
    }
    /**
     * Nothing is launched for a result, so this stays empty.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
