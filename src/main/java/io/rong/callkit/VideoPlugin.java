/*
 * Reuses AudioPlugin's click handling with a blue placeholder icon, so the extras and target come
 * from the parent and only the chosen action differs.
 */
package io.rong.callkit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Chat "+" panel entry that video-calls the conversation's target.
 */
public class VideoPlugin extends AudioPlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(Color.BLUE);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频通话";
    }

    @Override
    protected String action(boolean group) {
        return group ? RongVoIPIntent.RONG_INTENT_ACTION_VOIP_MULTIVIDEO : RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEVIDEO;
    }
}
