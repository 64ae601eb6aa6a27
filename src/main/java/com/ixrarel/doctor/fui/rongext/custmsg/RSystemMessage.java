/*
 * Carries content, type and extra strings as a custom chat message registered under the tag value
 * shown. encode writes all three as UTF-8 JSON, and the byte[] constructor restores whichever keys
 * the received JSON contains. writeToParcel and the Parcel constructor copy the fields between
 * Android components in a fixed order, with CREATOR as the entry point. Absent fields stay null
 * throughout.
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

@MessageTag(value = "RC:SysMsg", flag = MessageTag.ISCOUNTED)
public class RSystemMessage extends MessageContent {


    /**
     * 构造函数
     */
    public RSystemMessage() {

    }

    /**
     * Parcelable factory that delegates to the Parcel constructor; getCREATOR returns this same
     * instance.
     */
    public static final Parcelable.Creator<RSystemMessage> CREATOR
            = new Parcelable.Creator<RSystemMessage>() {
        @Override
        public RSystemMessage createFromParcel(Parcel source) {
            return new RSystemMessage(source);
        }

        @Override
        public RSystemMessage[] newArray(int size) {
            return new RSystemMessage[size];
        }
    };

    private String content;
    private String type;
    private String extra;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put drops any null value, so unset fields are missing from the JSON and
            // stay null when decoded; user is added only when user info is attached.
            jsonObj.put("content", getContent());
            jsonObj.put("type", getType());
            jsonObj.put("extra", getExtra());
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

    public String getExtra() {
        return extra;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order content, type, extra must match the Parcel constructor, or values land in the
        // wrong fields.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RSystemMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Each key is optional; {"content":"hi","type":"1"} sets content and type and leaves extra
        // null. If decoding failed, jsonStr is null, the JSONObject constructor throws, and all
        // three stay null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));
            if (jsonObject.has("type"))
                setType(jsonObject.optString("type"));
            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
    }

    public RSystemMessage(Parcel in) {
        // Reads the strings back in the order writeToParcel wrote them.
        content = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public static Creator<RSystemMessage> getCREATOR() {
        return CREATOR;
    }

}
