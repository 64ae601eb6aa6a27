/*
 * Supplies a green placeholder icon and a title to the chat extension. On click it builds an
 * intent carrying the conversation type, target and outgoing-call action, and the matching call
 * screen places the call.
 */
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * Chat "+" panel entry that calls the conversation's target (a group gets the multi-call screen).
 */
public class AudioPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(Color.GREEN);
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音通话";
    }

    /**
     * Group conversations get the multi-audio action and all others the single one; VideoPlugin
     * overrides this to pick the video actions.
     */
    protected String action(boolean group) {
        return group ? RongVoIPIntent.RONG_INTENT_ACTION_VOIP_MULTIAUDIO : RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(action(extension.getConversationType() == Conversation.ConversationType.GROUP));
        intent.putExtra("conversationType", extension.getConversationType().getName());
        intent.putExtra("targetId", extension.getTargetId());
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        // Limiting the implicit action to the app's own package keeps it from resolving to another
        // app's screen.
        intent.setPackage(currentFragment.getContext().getPackageName());
        currentFragment.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
