/*
 * Maps the session's conversation and media type to one of four call-screen actions. It starts
 * that screen in a new task with the session attached, then starts vibration.
 */
package io.rong.callkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

/**
 * An incoming call ("callSession" extra) opens its call screen and vibrates until the screen stops
 * it through {@link #vibrator}.
 */
public class VoIPBroadcastReceiver extends BroadcastReceiver {
    public static Vibrator vibrator;

    @Override
    public void onReceive(Context context, Intent intent) {
        RongCallSession session = intent.getParcelableExtra("callSession");
        if (session == null) return;
        boolean audio = session.getMediaType() == RongCallCommon.CallMediaType.AUDIO;
        // Group conversations open the multi screens and all other types the single ones; a video
        // call in a private chat gets the single-video action.
        String action = session.getConversationType() == Conversation.ConversationType.GROUP
                ? (audio ? RongVoIPIntent.RONG_INTENT_ACTION_VOIP_MULTIAUDIO : RongVoIPIntent.RONG_INTENT_ACTION_VOIP_MULTIVIDEO)
                : (audio ? RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO : RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEVIDEO);
        // A receiver's context is not an activity, so the screen needs a new task.
        context.startActivity(new Intent(action).setPackage(context.getPackageName())
                .putExtra("callSession", session)
                .putExtra("callAction", RongCallAction.ACTION_INCOMING_CALL.getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 500 ms, then vibrates 1000 ms; repeat index 0 loops it until cancel is
        // called.
        if (vibrator != null) vibrator.vibrate(new long[]{500, 1000}, 0);
    }
}
