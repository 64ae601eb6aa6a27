/*
 * Reuses the call kit's audio call button unchanged except for its icon, which comes from an app
 * drawable.
 */
package com.ixrarel.doctor.business.message.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.ixrarel.doctor.R;

import io.rong.callkit.AudioPlugin;
import io.rong.imkit.RongExtension;

public class MyAudioPlugin extends AudioPlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.yy);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Keeps the parent's click behaviour as it is.
        super.onClick(currentFragment, extension);
    }
}
