/*
 * Carries one times string as a custom chat message. encode writes it as UTF-8 JSON for sending,
 * and the byte[] constructor rebuilds it from received JSON. writeToParcel and the Parcel
 * constructor, reached through CREATOR, move it between Android components. The tag value is the
 * type name the messaging SDK matches to this class.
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

@MessageTag(value = "FMsg_Begin_Tips", flag = MessageTag.ISCOUNTED)
public class FMsg_Begin_Clinic_Tips extends MessageContent {


    /**
     * 构造函数
     */
    public FMsg_Begin_Clinic_Tips() {

    }

    /**
     * Parcelable factory that rebuilds instances through the Parcel constructor; getCREATOR hands
     * out this same object.
     */
    public static final Parcelable.Creator<FMsg_Begin_Clinic_Tips> CREATOR
            = new Parcelable.Creator<FMsg_Begin_Clinic_Tips>() {
        @Override
        public FMsg_Begin_Clinic_Tips createFromParcel(Parcel source) {
            return new FMsg_Begin_Clinic_Tips(source);
        }

        @Override
        public FMsg_Begin_Clinic_Tips[] newArray(int size) {
            return new FMsg_Begin_Clinic_Tips[size];
        }
    };

    private String times;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put drops a null value, so a null times leaves the key out and the
            // decoder then keeps times null; the user entry is added only when user info is
            // attached.
            jsonObj.put("times", getTimes());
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


    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only times goes into the parcel, so the Parcel constructor reads exactly one value back.
        ParcelUtils.writeToParcel(dest, times);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FMsg_Begin_Clinic_Tips(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If decoding failed, jsonStr is still null, new JSONObject throws, and the catch leaves
        // times null; {"times":"10:30"} sets times to 10:30 while {} leaves it null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("times"))
                setTimes(jsonObject.optString("times"));
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
    }

    public FMsg_Begin_Clinic_Tips(Parcel in) {
        times = ParcelUtils.readFromParcel(in);
    }

    public static Creator<FMsg_Begin_Clinic_Tips> getCREATOR() {
        return CREATOR;
    }

}
