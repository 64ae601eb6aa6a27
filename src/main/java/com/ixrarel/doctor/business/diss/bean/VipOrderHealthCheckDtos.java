/*
 * Holds one health check line of a disease-package order and carries it through a Parcel. Ids,
 * count and status are ints, while the name, image URL and both prices are strings; writeToParcel
 * and the protected Parcel constructor move them in one fixed order, three ints, four strings, two
 * ints.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A VIP health check booked with a disease-package order.
 */
public class VipOrderHealthCheckDtos implements Parcelable {
    private int id;
    /**
     * orderId and chronicDiseasePackageOrderId are kept side by side and set independently;
     * nothing here links them.
     */
    private int orderId;
    private int chronicDiseasePackageOrderId;
    private String healthCheckName;
    private String healthImageUrl;
    /**
     * Both prices are strings copied as received and may be null; any comparison or sum needs
     * parsing first.
     */
    private String price;
    private String discountPrice;
    private int count;
    /**
     * An int whose values this class does not interpret.
     */
    private int status;

    public VipOrderHealthCheckDtos() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getChronicDiseasePackageOrderId() {
        return chronicDiseasePackageOrderId;
    }

    public void setChronicDiseasePackageOrderId(int chronicDiseasePackageOrderId) {
        this.chronicDiseasePackageOrderId = chronicDiseasePackageOrderId;
    }

    public String getHealthCheckName() {
        return healthCheckName;
    }

    public void setHealthCheckName(String healthCheckName) {
        this.healthCheckName = healthCheckName;
    }

    public String getHealthImageUrl() {
        return healthImageUrl;
    }

    public void setHealthImageUrl(String healthImageUrl) {
        this.healthImageUrl = healthImageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is id, orderId, chronicDiseasePackageOrderId, then name, image URL, price,
        // discountPrice, then count and status. Ints and strings are interleaved, so a misplaced
        // read would misinterpret every following value instead of failing.
        dest.writeInt(this.id);
        dest.writeInt(this.orderId);
        dest.writeInt(this.chronicDiseasePackageOrderId);
        dest.writeString(this.healthCheckName);
        dest.writeString(this.healthImageUrl);
        dest.writeString(this.price);
        dest.writeString(this.discountPrice);
        dest.writeInt(this.count);
        dest.writeInt(this.status);
    }

    /**
     * Mirrors writeToParcel read for read; null strings come back as null.
     */
    protected VipOrderHealthCheckDtos(Parcel in) {
        this.id = in.readInt();
        this.orderId = in.readInt();
        this.chronicDiseasePackageOrderId = in.readInt();
        this.healthCheckName = in.readString();
        this.healthImageUrl = in.readString();
        this.price = in.readString();
        this.discountPrice = in.readString();
        this.count = in.readInt();
        this.status = in.readInt();
    }

    /**
     * Parcel looks up this public static CREATOR by name when rebuilding the object.
     */
    public static final Creator<VipOrderHealthCheckDtos> CREATOR = new Creator<VipOrderHealthCheckDtos>() {
        @Override
        public VipOrderHealthCheckDtos createFromParcel(Parcel source) {
            return new VipOrderHealthCheckDtos(source);
        }

        @Override
        public VipOrderHealthCheckDtos[] newArray(int size) {
            return new VipOrderHealthCheckDtos[size];
        }
    };
}
