// Stand-in for RongCloud's RongCallClient: startCall makes the current call session and tells the call
// screen it is ringing out. Media is a stand-in: no remote party exists, so no call is ever answered;
// hanging up ends it.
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

    /** The call was never answered, so hanging up cancels it. */
    public void hangUpCall(String callId) {
        RongCallSession call = session;
        if (call == null || !call.getCallId().equals(callId)) return;
        session = null;
        if (listener != null) listener.onCallDisconnected(call, RongCallCommon.CallDisconnectedReason.CANCEL);
    }
}
