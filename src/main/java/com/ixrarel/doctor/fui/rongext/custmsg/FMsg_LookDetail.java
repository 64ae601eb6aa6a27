/*
 * Carries a title, a click label, a member id and a showClickText switch as one custom chat
 * message. encode writes the four strings as UTF-8 JSON, and the byte[] constructor restores any
 * of them found in received JSON. writeToParcel and the protected Parcel constructor pass them
 * between Android components in a fixed order, and CREATOR reaches that constructor from its
 * nested class. Each string stays null when absent, and the provider reads these nulls to decide
 * what to show.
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

@MessageTag(value = "FMsg_LookDetail", flag = MessageTag.ISCOUNTED)
public class FMsg_LookDetail extends MessageContent {


    /**
     * 构造函数
     */
    public FMsg_LookDetail() {

    }

    /**
     * Factory that restores instances through the Parcel constructor; getCREATOR returns this same
     * object.
     */
    public static final Parcelable.Creator<FMsg_LookDetail> CREATOR
            = new Parcelable.Creator<FMsg_LookDetail>() {
        @Override
        public FMsg_LookDetail createFromParcel(Parcel source) {
            return new FMsg_LookDetail(source);
        }

        @Override
        public FMsg_LookDetail[] newArray(int size) {
            return new FMsg_LookDetail[size];
        }
    };

    private String msgTitle;
    private String clickText;
    /**
     * Id passed on when the row's click area is tapped; when empty, the provider shows a toast
     * instead.
     */
    private String memberId;
    /**
     * The provider shows the click area only when this equals "1", ignoring case.
     */
    private String showClickText;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put removes the key for a null value, so any unset field is simply
            // missing from the JSON and stays null on decode.
            jsonObj.put("msgTitle", getMsgTitle());
            jsonObj.put("clickText", getClickText());
            jsonObj.put("memberId", getMemberId());
            jsonObj.put("showClickText",getShowClickText());
            if (this.getJSONUserInfo() != null)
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


    public String getClickText() {
        return clickText;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getShowClickText() {
        return showClickText;
    }

    public void setClickText(String clickText) {
        this.clickText = clickText;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setShowClickText(String showClickText) {
        this.showClickText = showClickText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, clickText, memberId, showClickText must match the Parcel constructor,
        // or fields come back swapped.
        ParcelUtils.writeToParcel(dest, msgTitle);
        ParcelUtils.writeToParcel(dest, clickText);
        ParcelUtils.writeToParcel(dest, memberId);
        ParcelUtils.writeToParcel(dest, showClickText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FMsg_LookDetail(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Each key is optional; with {"msgTitle":"A","showClickText":"1"} only those two fields
        // are set and clickText and memberId stay null. If decoding failed, jsonStr is null, the
        // JSONObject constructor throws and every field stays null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("msgTitle"))
                setMsgTitle(jsonObject.optString("msgTitle"));
            if (jsonObject.has("clickText"))
                setClickText(jsonObject.optString("clickText"));
            if (jsonObject.has("memberId"))
                setMemberId(jsonObject.optString("memberId"));
            if (jsonObject.has("showClickText"))
                setShowClickText(jsonObject.optString("showClickText"));
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
    }

    /**
     * Reads the four strings in the same order writeToParcel wrote them.
     */
    protected FMsg_LookDetail(Parcel in) {
        msgTitle = ParcelUtils.readFromParcel(in);
        clickText = ParcelUtils.readFromParcel(in);
        memberId = ParcelUtils.readFromParcel(in);
        showClickText = ParcelUtils.readFromParcel(in);
    }

    public static Creator<FMsg_LookDetail> getCREATOR() {
        return CREATOR;
    }

}
