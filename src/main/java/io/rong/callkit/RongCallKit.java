/*
 * Starts a group call from app code by firing the multi-call action for the chosen media type;
 * MultiVideoCallActivity reads these extras and places the call.
 */
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class RongCallKit {
    public enum CallMediaType {CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO}

    /**
     * Opens the multi-call screen calling userIds in the conversation; recordId travels as the call's
     * extra (the follow-up record the call belongs to).
     */
    public static void startMultiCall(Context context, Conversation.ConversationType conversationType, String targetId,
                                      CallMediaType mediaType, ArrayList<String> userIds, int recordId) {
        Intent intent = new Intent(mediaType == CallMediaType.CALL_MEDIA_TYPE_AUDIO
                ? RongVoIPIntent.RONG_INTENT_ACTION_VOIP_MULTIAUDIO : RongVoIPIntent.RONG_INTENT_ACTION_VOIP_MULTIVIDEO);
        intent.putExtra("conversationType", conversationType.getName());
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putStringArrayListExtra("invitedUsers", userIds);
        // Because extra is set, the call screen uses this number as is instead of building its
        // JSON extra; recordId 12 travels as "12".
        intent.putExtra("extra", String.valueOf(recordId));
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }
}
