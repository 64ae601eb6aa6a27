/*
 * RongCloud message content with one text field, carried in two forms. As JSON bytes, encode
 * writes "message" and, when present, "user" in UTF-8, and the byte[] constructor reads back only
 * "message". As a Parcel, writeToParcel and the Parcel constructor carry the message string alone,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.norravex.business.rong;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * 红包消息: travels under the tag "RedPacketMsg" with its text in "message"; kept and counted as unread.
 */
@MessageTag(value = "RedPacketMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongRedPacketMessage extends MessageContent {
    private String message;

    public RongRedPacketMessage() {
    }

    /**
     * A missing "message" key leaves message null. Undecodable bytes or bad JSON are logged, and
     * the instance keeps a null message.
     */
    public RongRedPacketMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("message")) {
                setMessage(jsonObj.optString("message"));
            }
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
    }

    public RongRedPacketMessage(Parcel in) {
        // Reads the single string written by writeToParcel; the two must keep the same fields in
        // the same order.
        message = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips a null value, so with no message the key is absent and decoding leaves
            // message null.
            jsonObj.putOpt("message", message);
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
        // Reached only when building or encoding the JSON threw.
        return null;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, message);
    }

    public static final Parcelable.Creator<RongRedPacketMessage> CREATOR = new Parcelable.Creator<RongRedPacketMessage>() {
        @Override
        public RongRedPacketMessage createFromParcel(Parcel source) {
            return new RongRedPacketMessage(source);
        }

        @Override
        public RongRedPacketMessage[] newArray(int size) {
            return new RongRedPacketMessage[size];
        }
    };
}
