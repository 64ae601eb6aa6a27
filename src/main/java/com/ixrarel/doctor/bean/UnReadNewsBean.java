/*
 * Carries four unread counters as ints, each with a getter and setter, and can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor, reached through
 * CREATOR, must use the same order: review, overrule, pay, mailing. This differs from the
 * declaration order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UnReadNewsBean implements Parcelable {

    private int mailing;//投递未读数
    private int overrule;//拒绝未读数
    private int pay;//已付款未读数
    private int review;//待审核未读数

    public int getMailing() {
        return mailing;
    }

    public int getOverrule() {
        return overrule;
    }

    public int getPay() {
        return pay;
    }

    public int getReview() {
        return review;
    }

    public void setMailing(int mailing) {
        this.mailing = mailing;
    }

    public void setOverrule(int overrule) {
        this.overrule = overrule;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public void setReview(int review) {
        this.review = review;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.review);
        dest.writeInt(this.overrule);
        dest.writeInt(this.pay);
        dest.writeInt(this.mailing);
    }

    /**
     * Leaves all four counters at 0.
     */
    public UnReadNewsBean() {
    }

    protected UnReadNewsBean(Parcel in) {
        this.review = in.readInt();
        this.overrule = in.readInt();
        this.pay = in.readInt();
        this.mailing = in.readInt();
    }

    public static final Parcelable.Creator<UnReadNewsBean> CREATOR = new Parcelable.Creator<UnReadNewsBean>() {
        @Override
        public UnReadNewsBean createFromParcel(Parcel source) {
            return new UnReadNewsBean(source);
        }

        @Override
        public UnReadNewsBean[] newArray(int size) {
            return new UnReadNewsBean[size];
        }
    };
}
