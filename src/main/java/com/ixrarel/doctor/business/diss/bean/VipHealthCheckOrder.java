/*
 * Holds the ids and count for one ordered VIP health check as five ints and carries them through a
 * Parcel. It can be built empty and filled through setters, or built in one call with the full
 * constructor; writeToParcel and the protected Parcel constructor then move the same five ints in
 * the same order.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The VIP health check chosen for a new order.
 */
public class VipHealthCheckOrder implements Parcelable {
    private int companyVipHealthCheckId;
    private int companyId;
    private int healthCheckPackageId;
    private int healthCheckPackageItemId;
    /**
     * Stored as given with no bound, so zero or negative counts pass through unchanged.
     */
    private int count;

    public VipHealthCheckOrder() {
    }

    /**
     * Argument order is companyVipHealthCheckId, companyId, healthCheckPackageId,
     * healthCheckPackageItemId, count; all are ints, so swapping two compiles without error.
     */
    public VipHealthCheckOrder(int companyVipHealthCheckId, int companyId, int healthCheckPackageId, int healthCheckPackageItemId, int count) {
        this.companyVipHealthCheckId = companyVipHealthCheckId;
        this.companyId = companyId;
        this.healthCheckPackageId = healthCheckPackageId;
        this.healthCheckPackageItemId = healthCheckPackageItemId;
        this.count = count;
    }

    public int getCompanyVipHealthCheckId() {
        return companyVipHealthCheckId;
    }

    public void setCompanyVipHealthCheckId(int companyVipHealthCheckId) {
        this.companyVipHealthCheckId = companyVipHealthCheckId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getHealthCheckPackageId() {
        return healthCheckPackageId;
    }

    public void setHealthCheckPackageId(int healthCheckPackageId) {
        this.healthCheckPackageId = healthCheckPackageId;
    }

    public int getHealthCheckPackageItemId() {
        return healthCheckPackageItemId;
    }

    public void setHealthCheckPackageItemId(int healthCheckPackageItemId) {
        this.healthCheckPackageItemId = healthCheckPackageItemId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these five ints back in this same order; reordering one
        // side alone swaps values silently.
        dest.writeInt(this.companyVipHealthCheckId);
        dest.writeInt(this.companyId);
        dest.writeInt(this.healthCheckPackageId);
        dest.writeInt(this.healthCheckPackageItemId);
        dest.writeInt(this.count);
    }

    protected VipHealthCheckOrder(Parcel in) {
        this.companyVipHealthCheckId = in.readInt();
        this.companyId = in.readInt();
        this.healthCheckPackageId = in.readInt();
        this.healthCheckPackageItemId = in.readInt();
        this.count = in.readInt();
    }

    /**
     * Parcel finds this public static CREATOR by name to rebuild the order.
     */
    public static final Creator<VipHealthCheckOrder> CREATOR = new Creator<VipHealthCheckOrder>() {
        @Override
        public VipHealthCheckOrder createFromParcel(Parcel source) {
            return new VipHealthCheckOrder(source);
        }

        @Override
        public VipHealthCheckOrder[] newArray(int size) {
            return new VipHealthCheckOrder[size];
        }
    };
}
