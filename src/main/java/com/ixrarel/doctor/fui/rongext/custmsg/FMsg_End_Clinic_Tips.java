/*
 * Carries one content string as a custom chat message under its own tag value. encode writes it as
 * UTF-8 JSON for sending, and the byte[] constructor reads it back from received JSON.
 * writeToParcel with the Parcel constructor, used by CREATOR, copies it between Android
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

@MessageTag(value = "FMsg_End_Tips", flag = MessageTag.ISCOUNTED)
public class FMsg_End_Clinic_Tips extends MessageContent {


    public FMsg_End_Clinic_Tips() {

    }

    /**
     * Parcelable factory that builds instances with the Parcel constructor; getCREATOR returns
     * this same object.
     */
    public static final Parcelable.Creator<FMsg_End_Clinic_Tips> CREATOR
            = new Parcelable.Creator<FMsg_End_Clinic_Tips>() {
        @Override
        public FMsg_End_Clinic_Tips createFromParcel(Parcel source) {
            return new FMsg_End_Clinic_Tips(source);
        }

        @Override
        public FMsg_End_Clinic_Tips[] newArray(int size) {
            return new FMsg_End_Clinic_Tips[size];
        }
    };

    private String content;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null content is not written, because JSONObject.put removes the key for null; the
            // user entry appears only when user info is attached.
            jsonObj.put("content", getContent());
            if(this.getJSONUserInfo()!=null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
        try {
            // Returns null only when getBytes throws UnsupportedEncodingException.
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
        // Exactly one value is parcelled, and the Parcel constructor reads that single value back.
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FMsg_End_Clinic_Tips(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When UTF-8 decoding fails, jsonStr is null and the JSONObject constructor throws into
        // the catch, leaving content null; {"content":"x"} sets it, {} leaves it null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
    }

    public FMsg_End_Clinic_Tips(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public static Creator<FMsg_End_Clinic_Tips> getCREATOR() {
        return CREATOR;
    }

}
