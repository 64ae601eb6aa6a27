/*
 * Gathers the choices for one order and carries them between screens as a Parcelable: user,
 * member, company, hospital, package, month, time, type, pharmacist and three lists. Screens fill
 * it through the setters or by adding to the lists the getters return. writeToParcel and the
 * Parcel constructor then flatten and rebuild it in one fixed order.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A disease-package order being put together on the order screens and sent to the server.
 */
public class CreateOrderBean implements Parcelable {
    private long userId;
    private String memberId;
    private String companyId;
    private String hospitalId;
    private int chronicDiseasePackageId;
    private int month;
    private long time;
    private int cdpType;
    private int pharmacistId;
    /**
     * The three lists start empty, so code can add to them straight away. The getters hand out
     * these live lists, so additions change this order directly, while a setter can still replace
     * a list with null.
     */
    private List<Integer> serviceDoctorIds = new ArrayList<>();
    private List<VipHealthCheckOrder> vipHealthCheckOrders = new ArrayList<>();
    private List<DoctorServiceOrder> doctorServiceOrders = new ArrayList<>();

    public CreateOrderBean() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public int getChronicDiseasePackageId() {
        return chronicDiseasePackageId;
    }

    public void setChronicDiseasePackageId(int chronicDiseasePackageId) {
        this.chronicDiseasePackageId = chronicDiseasePackageId;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCdpType() {
        return cdpType;
    }

    public void setCdpType(int cdpType) {
        this.cdpType = cdpType;
    }

    public int getPharmacistId() {
        return pharmacistId;
    }

    public void setPharmacistId(int pharmacistId) {
        this.pharmacistId = pharmacistId;
    }

    public List<Integer> getServiceDoctorIds() {
        return serviceDoctorIds;
    }

    public void setServiceDoctorIds(List<Integer> serviceDoctorIds) {
        this.serviceDoctorIds = serviceDoctorIds;
    }

    public List<VipHealthCheckOrder> getVipHealthCheckOrders() {
        return vipHealthCheckOrders;
    }

    public void setVipHealthCheckOrders(List<VipHealthCheckOrder> vipHealthCheckOrders) {
        this.vipHealthCheckOrders = vipHealthCheckOrders;
    }

    public List<DoctorServiceOrder> getDoctorServiceOrders() {
        return doctorServiceOrders;
    }

    public void setDoctorServiceOrders(List<DoctorServiceOrder> doctorServiceOrders) {
        this.doctorServiceOrders = doctorServiceOrders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values go out in a fixed order: two longs, four ints, three strings and three
        // lists. The constructor reads them back in this same order, so a change here must be made
        // there at the same position.
        dest.writeLong(this.userId);
        dest.writeString(this.memberId);
        dest.writeString(this.companyId);
        dest.writeString(this.hospitalId);
        dest.writeInt(this.chronicDiseasePackageId);
        dest.writeInt(this.month);
        dest.writeLong(this.time);
        dest.writeInt(this.cdpType);
        dest.writeInt(this.pharmacistId);
        // writeList tags each element with its type, and a null list is written as a count of -1.
        dest.writeList(this.serviceDoctorIds);
        dest.writeTypedList(this.vipHealthCheckOrders);
        dest.writeTypedList(this.doctorServiceOrders);
    }

    protected CreateOrderBean(Parcel in) {
        this.userId = in.readLong();
        this.memberId = in.readString();
        this.companyId = in.readString();
        this.hospitalId = in.readString();
        this.chronicDiseasePackageId = in.readInt();
        this.month = in.readInt();
        this.time = in.readLong();
        this.cdpType = in.readInt();
        this.pharmacistId = in.readInt();
        // readList fills a list it is given rather than returning one, so an empty list is made
        // first. A count of -1 adds nothing, so a null serviceDoctorIds comes back as an empty
        // list, while a null typed list below comes back as null.
        this.serviceDoctorIds = new ArrayList<>(); in.readList(this.serviceDoctorIds, Integer.class.getClassLoader());
        // These typed reads overwrite the empty lists set by the field initializers, which run
        // before this body.
        this.vipHealthCheckOrders = in.createTypedArrayList(VipHealthCheckOrder.CREATOR);
        this.doctorServiceOrders = in.createTypedArrayList(DoctorServiceOrder.CREATOR);
    }

    public static final Creator<CreateOrderBean> CREATOR = new Creator<CreateOrderBean>() {
        @Override
        public CreateOrderBean createFromParcel(Parcel source) {
            return new CreateOrderBean(source);
        }

        @Override
        public CreateOrderBean[] newArray(int size) {
            return new CreateOrderBean[size];
        }
    };
}
