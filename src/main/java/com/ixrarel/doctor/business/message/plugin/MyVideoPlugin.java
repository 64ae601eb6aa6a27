/*
 * Reuses the call kit's video call button and only changes the icon to an app drawable.
 */
package com.ixrarel.doctor.business.message.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.ixrarel.doctor.R;

import io.rong.callkit.VideoPlugin;
import io.rong.imkit.RongExtension;

public class MyVideoPlugin extends VideoPlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.sp);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Click handling is left entirely to the parent class.
        super.onClick(currentFragment, extension);
    }
}
