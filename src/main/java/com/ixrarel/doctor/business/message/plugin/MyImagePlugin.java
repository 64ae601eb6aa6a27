/*
 * Keeps the chat kit's image-picking button and only swaps in the app's own icon.
 */
package com.ixrarel.doctor.business.message.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixrarel.doctor.R;

import io.rong.imkit.plugin.ImagePlugin;

public class MyImagePlugin extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.icon_tool_img);
    }
}
