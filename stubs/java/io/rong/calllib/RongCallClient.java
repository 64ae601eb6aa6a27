// Stand-in for RongCloud's RongCallClient: startCall makes the current call session and tells the call
// screen it is ringing out; remoteAccept is how the other side answers it, acceptCall answers a call that
// rang in (receiveCall). Media is a stand-in (no video or sound); hanging up ends the call.
package io.rong.calllib;

import android.view.SurfaceView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.UUID;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private RongCallSession session;
    private IRongCallListener listener;
    private boolean connected;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        this.listener = listener;
    }

    public RongCallSession getCallSession() {
        return session;
    }

    /** One call at a time: while a call is on, a new one ends at once. Without an IM connection it cannot ring. */
    public void startCall(Conversation.ConversationType type, String targetId, List<String> userIds, List<String> observerUserIds,
                          RongCallCommon.CallMediaType mediaType, String extra) {
        RongCallSession call = new RongCallSession(UUID.randomUUID().toString(), type, targetId, mediaType,
                RongIMClient.getInstance().getCurrentUserId(), extra, userIds);
        if (session != null || RongIMClient.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (listener != null) listener.onCallDisconnected(call, RongCallCommon.CallDisconnectedReason.NETWORK_ERROR);
            return;
        }
        session = call;
        if (listener != null) listener.onCallOutgoing(call, (SurfaceView) null);
    }

    /**
     * Another IM user's call rings in (as RongCloud delivers it): it becomes the current session and the
     * app's VoIPBroadcastReceiver hears it. Refused while a call is on or without an IM connection.
     */
    public boolean receiveCall(android.content.Context context, Conversation.ConversationType type, String inviterId,
                               RongCallCommon.CallMediaType mediaType, String extra) {
        if (session != null || RongIMClient.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return false;
        }
        session = new RongCallSession(UUID.randomUUID().toString(), type, inviterId, mediaType, inviterId, extra,
                java.util.Collections.singletonList(RongIMClient.getInstance().getCurrentUserId()));
        context.sendBroadcast(new android.content.Intent().setClassName(context, "io.rong.callkit.VoIPBroadcastReceiver")
                .putExtra("callSession", session));
        return true;
    }

    /** This side answers the call that rang in: it connects. */
    public void acceptCall(String callId) {
        connect(callId, false);
    }

    /** The other side answers the call this side placed (as RongCloud reports it): it connects; false if it can't. */
    public boolean remoteAccept(String callId) {
        return connect(callId, true);
    }

    /** Connects the current call once, if it is callId and was placed here (placedHere) or rang in. */
    private boolean connect(String callId, boolean placedHere) {
        RongCallSession call = session;
        if (call == null || connected || !call.getCallId().equals(callId)
                || placedHere != call.getInviterUserId().equals(RongIMClient.getInstance().getCurrentUserId())) return false;
        connected = true;
        if (listener != null) listener.onCallConnected(call, (SurfaceView) null);
        return true;
    }

    /** Hanging up ends the call: an answered one hangs up, one never answered is cancelled. */
    public void hangUpCall(String callId) {
        RongCallSession call = session;
        if (call == null || !call.getCallId().equals(callId)) return;
        session = null;
        RongCallCommon.CallDisconnectedReason reason = connected ? RongCallCommon.CallDisconnectedReason.HANGUP : RongCallCommon.CallDisconnectedReason.CANCEL;
        connected = false;
        if (listener != null) listener.onCallDisconnected(call, reason);
    }
}
