/*
 * Carries one content string as a custom chat message under its own tag value. encode turns it
 * into UTF-8 JSON for sending, and the byte[] constructor rebuilds it from received JSON.
 * writeToParcel with the Parcel constructor, reached through CREATOR, copies it across Android
 * components.
 */
package com.ixrarel.doctor.fui.rongext.custmsg;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

@MessageTag(value = "FMsg_WarningTips", flag = MessageTag.ISCOUNTED)
public class FMsg_WarningTips extends MessageContent {


    /**
     * 构造函数
     */
    public FMsg_WarningTips() {

    }

    /**
     * Parcelable factory built on the Parcel constructor; getCREATOR returns this same object.
     */
    public static final Parcelable.Creator<FMsg_WarningTips> CREATOR
            = new Parcelable.Creator<FMsg_WarningTips>() {
        @Override
        public FMsg_WarningTips createFromParcel(Parcel source) {
            return new FMsg_WarningTips(source);
        }

        @Override
        public FMsg_WarningTips[] newArray(int size) {
            return new FMsg_WarningTips[size];
        }
    };

    private String content;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put leaves out a null content, so the decoder keeps it null; user is
            // added only when user info is attached.
            jsonObj.put("content", getContent());
            if(this.getJSONUserInfo()!=null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
        try {
            // Returns null only if getBytes throws UnsupportedEncodingException.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One value is parcelled and read back by the Parcel constructor.
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FMsg_WarningTips(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A failed UTF-8 decode leaves jsonStr null, so the JSONObject constructor throws into the
        // catch and content stays null; {"content":"x"} sets it, {} does not.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
    }

    public FMsg_WarningTips(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public static Creator<FMsg_WarningTips> getCREATOR() {
        return CREATOR;
    }

}
