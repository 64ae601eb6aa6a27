// Stand-in for RongCloud's RongCallSession: one call (who, to whom, media, the caller's extra data).
package io.rong.calllib;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongCallSession implements Parcelable {
    private String callId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongCallCommon.CallMediaType mediaType;
    private String inviterUserId;
    private String extra;
    private List<String> participants = new ArrayList<>();

    RongCallSession(String callId, Conversation.ConversationType conversationType, String targetId,
                    RongCallCommon.CallMediaType mediaType, String inviterUserId, String extra, List<String> participants) {
        this.callId = callId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.mediaType = mediaType;
        this.inviterUserId = inviterUserId;
        this.extra = extra;
        if (participants != null) this.participants.addAll(participants);
    }

    public String getCallId() {
        return callId;
    }

    /** The stand-in has no media server session: the call id names it. */
    public String getSessionId() {
        return callId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Gives plain user ids, unlike RongCloud, whose RongCallSession gives CallUserProfile objects
     * here.
     */
    public List<String> getParticipants() {
        return participants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeString(conversationType.name());
        dest.writeString(targetId);
        dest.writeString(mediaType.name());
        dest.writeString(inviterUserId);
        dest.writeString(extra);
        dest.writeStringList(participants);
    }

    public static final Creator<RongCallSession> CREATOR = new Creator<RongCallSession>() {
        @Override
        public RongCallSession createFromParcel(Parcel in) {
            RongCallSession session = new RongCallSession(in.readString(), Conversation.ConversationType.valueOf(in.readString()),
                    in.readString(), RongCallCommon.CallMediaType.valueOf(in.readString()), in.readString(), in.readString(), null);
            in.readStringList(session.participants);
            return session;
        }

        @Override
        public RongCallSession[] newArray(int size) {
            return new RongCallSession[size];
        }
    };
}
