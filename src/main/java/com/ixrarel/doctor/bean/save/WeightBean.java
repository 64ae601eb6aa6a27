/*
 * Carries a weight entry, with user and member ids, a source number, a token and a BMI string,
 * between Android components as a Parcelable. writeToParcel writes the seven fields in the order
 * they are declared. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so both must be edited together.
 */
package com.ixrarel.doctor.bean.save;

import android.os.Parcel;
import android.os.Parcelable;

public class WeightBean implements Parcelable {
    private String wValue;
    private String weight;
    private int userId;
    private int memberId;
    private int source;
    private String token;
    private String bmi;

    public String getBmi() {
        return bmi;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getSource() {
        return source;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getWValue() {
        return wValue;
    }

    public String getWeight() {
        return weight;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWValue(String wValue) {
        this.wValue = wValue;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: writeString records null, and readString in the constructor
        // returns null for them.
        dest.writeString(wValue);
        dest.writeString(weight);
        dest.writeInt(userId);
        dest.writeInt(memberId);
        dest.writeInt(source);
        dest.writeString(token);
        dest.writeString(bmi);
    }
    /**
     * The Android framework finds this field by name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<WeightBean> CREATOR = new Creator<WeightBean>() {
        @Override
        public WeightBean createFromParcel(Parcel in) {
            return new WeightBean(in);
        }

        @Override
        public WeightBean[] newArray(int size) {
            return new WeightBean[size];
        }
    };

    /**
     * Leaves the ints at 0 and the strings at null until setters fill them.
     */
    public WeightBean() {
    }

    /**
     * The read order and types match writeToParcel: two strings, three ints, then two strings.
     */
    protected WeightBean(Parcel in) {
        wValue = in.readString();
        weight = in.readString();
        userId = in.readInt();
        memberId = in.readInt();
        source = in.readInt();
        token = in.readString();
        bmi = in.readString();
    }
}
