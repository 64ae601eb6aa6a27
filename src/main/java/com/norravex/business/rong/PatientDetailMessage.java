/*
 * Carries a patient summary as a custom Rong IM message: a member id plus name, disease detail,
 * report type, report detail and an image list string. encode turns these fields into UTF-8 JSON
 * for sending, and the byte[] constructor rebuilds them from that JSON. writeToParcel and the
 * Parcel constructor copy the same six fields for Android parcelling, so the two must keep the
 * same field order.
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
 * Registered under the tag "PatientMsg", which must match on sender and receiver; the flags make
 * the message stored and counted toward unread totals.
 */
@MessageTag(value = "PatientMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PatientDetailMessage extends MessageContent {
    /**
     * Written and read as a long in both formats; it stays 0 when the incoming JSON lacks the key.
     */
    private long memberId;
    private String name;
    private String dieaseDetail;
    private String reportType;

    private String reportDetail;

    /**
     * Holds several image addresses joined by commas in one string; PatientMsgProvider splits it
     * on "," to fill up to three thumbnails.
     */
    private String imgLists;

    public PatientDetailMessage() {
    }

    /**
     * Getters are used for the strings, so a null field is sent as "" rather than left out. Any
     * exception while building is only logged, so a partly filled object can still be sent.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("memberId", memberId);
            jsonObj.put("name", getName());
            jsonObj.put("dieaseDetail", getDieaseDetail());
            jsonObj.put("reportType", getReportType());
            jsonObj.put("reportDetail", getReportDetail());
            jsonObj.put("imgLists", getImgLists());
            // The sender's user info is added only when present; it goes into JSON only and is not
            // parcelled.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }

        // A null return happens only if UTF-8 is unsupported, which the Java platform always
        // supports.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each string getter turns a null field into "", so callers such as the list item view can use
     * them without null checks.
     */
    public String getDieaseDetail() {
        return dieaseDetail == null ? "" : dieaseDetail;
    }

    public String getImgLists() {
        return imgLists == null ? "" : imgLists;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getReportDetail() {
        return reportDetail == null ? "" : reportDetail;
    }

    public String getReportType() {
        return reportType == null ? "" : reportType;
    }

    public void setDieaseDetail(String dieaseDetail) {
        this.dieaseDetail = dieaseDetail;
    }

    public void setImgLists(String imgLists) {
        this.imgLists = imgLists;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReportDetail(String reportDetail) {
        this.reportDetail = reportDetail;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here (memberId, name, dieaseDetail, reportType, reportDetail, imgLists) must match
     * the Parcel constructor read for read, or the fields shift into each other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, memberId);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, dieaseDetail);
        ParcelUtils.writeToParcel(dest, reportType);
        ParcelUtils.writeToParcel(dest, reportDetail);
        ParcelUtils.writeToParcel(dest, imgLists);
    }

    public static final Parcelable.Creator<PatientDetailMessage> CREATOR = new Parcelable.Creator<PatientDetailMessage>() {

        @Override
        public PatientDetailMessage createFromParcel(Parcel source) {
            return new PatientDetailMessage(source);
        }

        @Override
        public PatientDetailMessage[] newArray(int size) {
            return new PatientDetailMessage[size];
        }
    };

    /**
     * Reads back in exactly the order writeToParcel wrote; the first value is read as a long to
     * match memberId.
     */
    public PatientDetailMessage(Parcel in) {
        memberId = ParcelUtils.readLongFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        dieaseDetail = ParcelUtils.readFromParcel(in);
        reportType = ParcelUtils.readFromParcel(in);
        reportDetail = ParcelUtils.readFromParcel(in);
        imgLists = ParcelUtils.readFromParcel(in);
    }

    /**
     * Decodes the JSON produced by encode. Bad or non-JSON data is caught and logged, leaving
     * every field at its default (0 or null).
     */
    public PatientDetailMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(jsonStr);
            // A field is set only when its key is present, so an absent key leaves it null and its
            // getter returns "". optLong gives 0 when the value is not a number.
            if (jsonObj.has("memberId")) {
                setMemberId(jsonObj.optLong("memberId"));
            }
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }
            if (jsonObj.has("dieaseDetail")) {
                setDieaseDetail(jsonObj.optString("dieaseDetail"));
            }
            if (jsonObj.has("reportType")) {
                setReportType(jsonObj.optString("reportType"));
            }
            if (jsonObj.has("reportDetail")) {
                setReportDetail(jsonObj.optString("reportDetail"));
            }
            if (jsonObj.has("imgLists")) {
                setImgLists(jsonObj.optString("imgLists"));
            }
        } catch (Exception e) {
            Log.v("JSONException", e.getMessage());
        }
    }
}
