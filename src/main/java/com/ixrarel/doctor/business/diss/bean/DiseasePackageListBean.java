/*
 * Describes one package as offered and carries it between screens as a Parcelable. Plain values
 * come first: prices as strings, a savings estimate as a double, validity bounds as longs and two
 * counts. Lists of detections, drugs and doctors, a single pharmacist, VIP health-check entries
 * and two SlowData objects follow. writeToParcel flattens all twenty-six fields in declaration
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * with nested types rebuilt through their own CREATORs or class loaders.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A disease (SDM) package a company offers: its drugs, doctors, detections, VIP health checks and
 * the AI service cards attached to it.
 */
public class DiseasePackageListBean implements Parcelable {
    private int id;
    private String companyId;
    private int themeId;
    private String name;
    private String price;
    /**
     * Unlike the other amounts this one is a double; the string prices are passed through
     * unparsed.
     */
    private double estimateSavings;
    /**
     * Starts as an empty string rather than null, but a setter call or a parcelled null can still
     * leave it null.
     */
    private String additionalRights = "";
    private String featuredHighlightsUrl;
    private String minDoctorPrice;
    private String minDevicePrice;
    /**
     * Both validity bounds default to 0 when unset, and no ordering between them is checked here.
     */
    private long validityBeginTime;
    private long validityEndTime;
    private String detectPrice;
    /**
     * These counts are stored apart from mustDetectDtos and anyDetectDtos, and nothing here keeps
     * a count equal to its list's size.
     */
    private int mustDetectNum;
    private int anyDetectNum;
    /**
     * txServices is a plain string list and is parcelled as strings, not as typed objects.
     */
    private List<String> txServices;
    private List<DetectBean> mustDetectDtos;
    private List<DetectBean> anyDetectDtos;
    /**
     * drugDtos and tertiaryDoctorDtos start empty while the other lists start null, so those
     * others need a null check before use.
     */
    private List<DrugDtosDTO> drugDtos = new ArrayList<>();
    private List<TertiaryDoctorDtos> tertiaryDoctorDtos = new ArrayList<>();
    /**
     * The pharmacist has the same type as the doctor list entries but is held and parcelled as a
     * single object.
     */
    private TertiaryDoctorDtos pharmacist;
    private List<TertiaryDoctorDtos> hospitalDoctorDtos;
    private VipHealthCheckDtoDTO vipHealthCheckDto;
    private List<VipHealthCheckDtoDTO> vipHealthCheckDtos;
    /**
     * slowData and whcData share the SlowData type and are parcelled one after the other, so their
     * order decides which is which.
     */
    private SlowData slowData;
    private SlowData whcData;

    public DiseasePackageListBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getEstimateSavings() {
        return estimateSavings;
    }

    public void setEstimateSavings(double estimateSavings) {
        this.estimateSavings = estimateSavings;
    }

    public String getAdditionalRights() {
        return additionalRights;
    }

    public void setAdditionalRights(String additionalRights) {
        this.additionalRights = additionalRights;
    }

    public String getFeaturedHighlightsUrl() {
        return featuredHighlightsUrl;
    }

    public void setFeaturedHighlightsUrl(String featuredHighlightsUrl) {
        this.featuredHighlightsUrl = featuredHighlightsUrl;
    }

    public String getMinDoctorPrice() {
        return minDoctorPrice;
    }

    public void setMinDoctorPrice(String minDoctorPrice) {
        this.minDoctorPrice = minDoctorPrice;
    }

    public String getMinDevicePrice() {
        return minDevicePrice;
    }

    public void setMinDevicePrice(String minDevicePrice) {
        this.minDevicePrice = minDevicePrice;
    }

    public long getValidityBeginTime() {
        return validityBeginTime;
    }

    public void setValidityBeginTime(long validityBeginTime) {
        this.validityBeginTime = validityBeginTime;
    }

    public long getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(long validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getDetectPrice() {
        return detectPrice;
    }

    public void setDetectPrice(String detectPrice) {
        this.detectPrice = detectPrice;
    }

    public int getMustDetectNum() {
        return mustDetectNum;
    }

    public void setMustDetectNum(int mustDetectNum) {
        this.mustDetectNum = mustDetectNum;
    }

    public int getAnyDetectNum() {
        return anyDetectNum;
    }

    public void setAnyDetectNum(int anyDetectNum) {
        this.anyDetectNum = anyDetectNum;
    }

    public List<String> getTxServices() {
        return txServices;
    }

    public void setTxServices(List<String> txServices) {
        this.txServices = txServices;
    }

    public List<DetectBean> getMustDetectDtos() {
        return mustDetectDtos;
    }

    public void setMustDetectDtos(List<DetectBean> mustDetectDtos) {
        this.mustDetectDtos = mustDetectDtos;
    }

    public List<DetectBean> getAnyDetectDtos() {
        return anyDetectDtos;
    }

    public void setAnyDetectDtos(List<DetectBean> anyDetectDtos) {
        this.anyDetectDtos = anyDetectDtos;
    }

    public List<DrugDtosDTO> getDrugDtos() {
        return drugDtos;
    }

    public void setDrugDtos(List<DrugDtosDTO> drugDtos) {
        this.drugDtos = drugDtos;
    }

    public List<TertiaryDoctorDtos> getTertiaryDoctorDtos() {
        return tertiaryDoctorDtos;
    }

    public void setTertiaryDoctorDtos(List<TertiaryDoctorDtos> tertiaryDoctorDtos) {
        this.tertiaryDoctorDtos = tertiaryDoctorDtos;
    }

    public TertiaryDoctorDtos getPharmacist() {
        return pharmacist;
    }

    public void setPharmacist(TertiaryDoctorDtos pharmacist) {
        this.pharmacist = pharmacist;
    }

    public List<TertiaryDoctorDtos> getHospitalDoctorDtos() {
        return hospitalDoctorDtos;
    }

    public void setHospitalDoctorDtos(List<TertiaryDoctorDtos> hospitalDoctorDtos) {
        this.hospitalDoctorDtos = hospitalDoctorDtos;
    }

    public VipHealthCheckDtoDTO getVipHealthCheckDto() {
        return vipHealthCheckDto;
    }

    public void setVipHealthCheckDto(VipHealthCheckDtoDTO vipHealthCheckDto) {
        this.vipHealthCheckDto = vipHealthCheckDto;
    }

    public List<VipHealthCheckDtoDTO> getVipHealthCheckDtos() {
        return vipHealthCheckDtos;
    }

    public void setVipHealthCheckDtos(List<VipHealthCheckDtoDTO> vipHealthCheckDtos) {
        this.vipHealthCheckDtos = vipHealthCheckDtos;
    }

    public SlowData getSlowData() {
        return slowData;
    }

    public void setSlowData(SlowData slowData) {
        this.slowData = slowData;
    }

    public SlowData getWhcData() {
        return whcData;
    }

    public void setWhcData(SlowData whcData) {
        this.whcData = whcData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mixed ints, strings, a double and longs come first, then lists and single objects. Each
        // write here has a read at the same position in the constructor, so inserting a field in
        // one place only shifts every later value.
        dest.writeInt(this.id);
        dest.writeString(this.companyId);
        dest.writeInt(this.themeId);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeDouble(this.estimateSavings);
        dest.writeString(this.additionalRights);
        dest.writeString(this.featuredHighlightsUrl);
        dest.writeString(this.minDoctorPrice);
        dest.writeString(this.minDevicePrice);
        dest.writeLong(this.validityBeginTime);
        dest.writeLong(this.validityEndTime);
        dest.writeString(this.detectPrice);
        dest.writeInt(this.mustDetectNum);
        dest.writeInt(this.anyDetectNum);
        // writeStringList writes -1 for a null list, which createStringArrayList reads back as
        // null.
        dest.writeStringList(this.txServices);
        dest.writeTypedList(this.mustDetectDtos);
        dest.writeTypedList(this.anyDetectDtos);
        dest.writeTypedList(this.drugDtos);
        dest.writeTypedList(this.tertiaryDoctorDtos);
        // writeParcelable records the object's class name before its contents, or a null name for
        // a null object, so the reader can find the right CREATOR or return null.
        dest.writeParcelable(this.pharmacist, flags);
        dest.writeTypedList(this.hospitalDoctorDtos);
        dest.writeParcelable(this.vipHealthCheckDto, flags);
        dest.writeTypedList(this.vipHealthCheckDtos);
        dest.writeParcelable(this.slowData, flags);
        dest.writeParcelable(this.whcData, flags);
    }

    /**
     * Field initializers run before this constructor body, so the empty-string and empty-list
     * defaults are set first and then overwritten by whatever was parcelled, null included.
     */
    protected DiseasePackageListBean(Parcel in) {
        this.id = in.readInt();
        this.companyId = in.readString();
        this.themeId = in.readInt();
        this.name = in.readString();
        this.price = in.readString();
        this.estimateSavings = in.readDouble();
        this.additionalRights = in.readString();
        this.featuredHighlightsUrl = in.readString();
        this.minDoctorPrice = in.readString();
        this.minDevicePrice = in.readString();
        this.validityBeginTime = in.readLong();
        this.validityEndTime = in.readLong();
        this.detectPrice = in.readString();
        this.mustDetectNum = in.readInt();
        this.anyDetectNum = in.readInt();
        this.txServices = in.createStringArrayList();
        this.mustDetectDtos = in.createTypedArrayList(DetectBean.CREATOR);
        this.anyDetectDtos = in.createTypedArrayList(DetectBean.CREATOR);
        // A null drugDtos, written as -1, comes back as null here, not as the empty list the field
        // starts with.
        this.drugDtos = in.createTypedArrayList(DrugDtosDTO.CREATOR);
        this.tertiaryDoctorDtos = in.createTypedArrayList(TertiaryDoctorDtos.CREATOR);
        // readParcelable needs a class loader that can see the app's classes, so the loader of the
        // expected type is passed; the class name read from the Parcel picks the CREATOR.
        this.pharmacist = in.readParcelable(TertiaryDoctorDtos.class.getClassLoader());
        this.hospitalDoctorDtos = in.createTypedArrayList(TertiaryDoctorDtos.CREATOR);
        this.vipHealthCheckDto = in.readParcelable(VipHealthCheckDtoDTO.class.getClassLoader());
        this.vipHealthCheckDtos = in.createTypedArrayList(VipHealthCheckDtoDTO.CREATOR);
        this.slowData = in.readParcelable(SlowData.class.getClassLoader());
        this.whcData = in.readParcelable(SlowData.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild a package and to
     * make arrays of it.
     */
    public static final Creator<DiseasePackageListBean> CREATOR = new Creator<DiseasePackageListBean>() {
        @Override
        public DiseasePackageListBean createFromParcel(Parcel source) {
            return new DiseasePackageListBean(source);
        }

        @Override
        public DiseasePackageListBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new DiseasePackageListBean[size];
        }
    };
}
