/*
 * Describes one site in a list: name, company, address, image, a display distance, coordinates and
 * a new flag, plus a client-side isMore flag. It travels between Android components as a
 * Parcelable, with writeToParcel and the Parcel constructor pairing up field for field in the same
 * order.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SiteListBean implements Parcelable {
    private String address;
    private String company;
    /**
     * Held as text ready to show; no number is derived from it here.
     */
    private String distance;
    private String id;
    private String imageUrl;
    private Integer isNew;
    /**
     * Uses the Double wrapper so a missing coordinate stays null; writeValue and readValue carry
     * that null across the parcel.
     */
    private Double latitude;
    private Double longitude;

    /**
     * isMore is never written to the parcel, so an unparcelled copy always starts at the false
     * initializer.
     */
    public Boolean getMore() {
        return isMore;
    }

    public void setMore(Boolean more) {
        isMore = more;
    }

    private Boolean isMore=false;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine values in an order unlike the declaration order, and leaves isMore out. The
     * constructor below reads them in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.imageUrl);
        dest.writeString(this.distance);
        // isNew goes through writeValue rather than writeInt, so a null Integer survives the round
        // trip.
        dest.writeValue(this.isNew);
        dest.writeString(this.company);
    }

    public SiteListBean() {
    }

    /**
     * Field initializers such as isMore=false run before this body, which is why an unparcelled
     * copy has isMore false.
     */
    protected SiteListBean(Parcel in) {
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.imageUrl = in.readString();
        this.distance = in.readString();
        this.isNew = (Integer) in.readValue(Integer.class.getClassLoader());
        this.company = in.readString();
    }

    /**
     * Android finds this field by name to unparcel the class.
     */
    public static final Parcelable.Creator<SiteListBean> CREATOR = new Parcelable.Creator<SiteListBean>() {
        @Override
        public SiteListBean createFromParcel(Parcel source) {
            return new SiteListBean(source);
        }

        @Override
        public SiteListBean[] newArray(int size) {
            return new SiteListBean[size];
        }
    };
}
