/*
 * Carries a two-line tip message through Rong IM: two texts, a text colour and a show flag for
 * each line, plus a content type. encode writes these seven values as UTF-8 JSON and the byte[]
 * constructor reads them back. writeToParcel and the Parcel constructor copy the same seven
 * values, so their order must stay in step. TipsMessageItemProvider reads the show flags, colours
 * and content type to draw and handle the item.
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
 * Registered under the tag "TipsMsg", which both ends must share; the flags make it persisted and
 * counted.
 */
@MessageTag(value = "TipsMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TipsMessageContent extends MessageContent {
    private String str1;

    private String str2;

    /**
     * 0 means no custom colour; the item view then restores the layout's default text colour.
     */
    private int color1;

    private int color2;

    //1显示，其他不显示
    private int show1;

    /**
     * Same rule as show1: the second line shows only when this equals 1.
     */
    private int show2;

    /**
     * Checked on tap; the value 1212 makes the item view post a NotifyEvent.
     */
    private int contentype;

    public TipsMessageContent() {
    }

    /**
     * Unlike PatientDetailMessage, the raw getters can return null for str1 and str2. Android's
     * JSONObject.put with a null value removes the key instead of writing it. Exceptions are only
     * logged.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("str1", getStr1());
            jsonObj.put("str2", getStr2());
            jsonObj.put("color1", getColor1());
            jsonObj.put("color2", getColor2());
            jsonObj.put("show1", getShow1());
            jsonObj.put("show2", getShow2());
            jsonObj.put("contentype", getContentype());
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }

        try {
            // UTF-8 is always supported, so the null return below is not reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public int getColor1() {
        return color1;
    }

    public int getColor2() {
        return color2;
    }

    public int getContentype() {
        return contentype;
    }


    public int getShow1() {
        return show1;
    }

    public int getShow2() {
        return show2;
    }

    /**
     * Returns the raw field, which is null when the key was absent from the incoming JSON.
     */
    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }

    public void setColor1(int color1) {
        this.color1 = color1;
    }

    public void setColor2(int color2) {
        this.color2 = color2;
    }

    public void setContentype(int contentype) {
        this.contentype = contentype;
    }


    public void setShow1(int show1) {
        this.show1 = show1;
    }

    public void setShow2(int show2) {
        this.show2 = show2;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is str1, str2, color1, color2, show1, show2, contentype, and the Parcel constructor
     * must read in the same order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, str1);
        ParcelUtils.writeToParcel(dest, str2);
        ParcelUtils.writeToParcel(dest, color1);
        ParcelUtils.writeToParcel(dest, color2);
        ParcelUtils.writeToParcel(dest, show1);
        ParcelUtils.writeToParcel(dest, show2);
        ParcelUtils.writeToParcel(dest, contentype);

    }

    public static final Parcelable.Creator<TipsMessageContent> CREATOR = new Parcelable.Creator<TipsMessageContent>() {

        @Override
        public TipsMessageContent createFromParcel(Parcel source) {
            return new TipsMessageContent(source);
        }

        @Override
        public TipsMessageContent[] newArray(int size) {
            return new TipsMessageContent[size];
        }
    };

    /**
     * Two strings are read first, then five ints, matching writeToParcel.
     */
    public TipsMessageContent(Parcel in) {
        str1 = ParcelUtils.readFromParcel(in);
        str2 = ParcelUtils.readFromParcel(in);
        color1 = ParcelUtils.readIntFromParcel(in);
        color2 = ParcelUtils.readIntFromParcel(in);
        show1 = ParcelUtils.readIntFromParcel(in);
        show2 = ParcelUtils.readIntFromParcel(in);
        contentype = ParcelUtils.readIntFromParcel(in);
    }

    /**
     * Malformed data is caught and logged, leaving every field at null or 0. With default flags of
     * 0, both lines then stay hidden.
     */
    public TipsMessageContent(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(jsonStr);
            // Each key is applied only when present. optInt yields 0 for a non-numeric value,
            // which means no colour, hidden, or no type.
            if (jsonObj.has("str1")) {
                setStr1(jsonObj.optString("str1"));
            }
            if (jsonObj.has("str2")) {
                setStr2(jsonObj.optString("str2"));
            }
            if (jsonObj.has("color1")) {
                setColor1(jsonObj.optInt("color1"));
            }
            if (jsonObj.has("color2")) {
                setColor2(jsonObj.optInt("color2"));
            }
            if (jsonObj.has("show1")) {
                setShow1(jsonObj.optInt("show1"));
            }
            if (jsonObj.has("show2")) {
                setShow2(jsonObj.optInt("show2"));
            }
            if (jsonObj.has("contentype")) {
                setContentype(jsonObj.optInt("contentype"));
            }
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
    }
}
