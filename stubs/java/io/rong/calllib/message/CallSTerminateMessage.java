// Stand-in for RongCloud's CallSTerminateMessage: the summary left in a chat when a call ends.
package io.rong.calllib.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISPERSISTED)
public class CallSTerminateMessage extends MessageContent {
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Only the reason's raw bytes; RongCloud's message encodes its fields as JSON.
     */
    @Override
    public byte[] encode() {
        return reason == null ? new byte[0] : reason.getBytes();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reason);
    }
}
