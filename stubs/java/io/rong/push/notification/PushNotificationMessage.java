// Stand-in for RongCloud's PushNotificationMessage: what a push notification carries about its message.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.push.RongPushClient;

public class PushNotificationMessage implements Parcelable {
    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String targetUserName;
    private String pushContent;
    private String pushData;

    public PushNotificationMessage(RongPushClient.ConversationType conversationType, String targetId, String targetUserName,
                                   String pushContent, String pushData) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.targetUserName = targetUserName;
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these five fields go into the parcel, in this order, and createFromParcel reads them
     * back the same way; RongCloud's class carries more, such as the push id and the sender.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeString(targetUserName);
        dest.writeString(pushContent);
        dest.writeString(pushData);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            String type = in.readString();
            return new PushNotificationMessage(type == null ? null : RongPushClient.ConversationType.valueOf(type),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
