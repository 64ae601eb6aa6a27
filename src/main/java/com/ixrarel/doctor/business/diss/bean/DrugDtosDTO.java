/*
 * Describes one drug of a disease package as a mutable object that Android components can pass to
 * each other as a Parcelable, and that DiseasePackageOrderDrugDtos writes inline inside its own
 * parcel. Beside the text and prices shown for the drug, it keeps package and order ids, the
 * monthly amount, the amount remaining and a prescription type, plus an isExpand flag that only
 * its getter and setter touch. writeToParcel and the protected Parcel constructor must keep the
 * same field order, because the enclosing parcel goes on reading right after this object ends.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A drug of a disease package: text for the drug card, monthly amount and, in an order, what is
 * still to collect.
 */
public class DrugDtosDTO implements Parcelable {
    private int id;
    /**
     * These ids, like monthlyAmount, remain and prescriptionType, are boxed Integers and can be
     * null, unlike id, which is a plain int and is 0 when unset.
     */
    private Integer chronicDiseasePackageId;
    private Integer chronicDiseasePackageOrderId;
    private Integer chronicDiseasePackageCompanyDrugId;
    private String name;
    private String standard;
    private String unit;
    /**
     * Price and discount price are strings; the class neither compares nor parses them.
     */
    private String price;
    private String discountPrice;
    private Integer monthlyAmount;
    private Integer remain;
    private Integer prescriptionType;
    private String productCode;
    private String preCode;
    private String indication;
    private String dosage;
    private String sideEffect;
    private String contraindication;
    private String factoryName;
    /**
     * isExpand is a plain boolean with a setter named setExpand; it is parcelled too, as a single
     * byte at the end.
     */
    private boolean isExpand;

    /**
     * Leaves id at 0 and every object field null, including the boxed Integers.
     */
    public DrugDtosDTO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getChronicDiseasePackageId() {
        return chronicDiseasePackageId;
    }

    public void setChronicDiseasePackageId(Integer chronicDiseasePackageId) {
        this.chronicDiseasePackageId = chronicDiseasePackageId;
    }

    public Integer getChronicDiseasePackageOrderId() {
        return chronicDiseasePackageOrderId;
    }

    public void setChronicDiseasePackageOrderId(Integer chronicDiseasePackageOrderId) {
        this.chronicDiseasePackageOrderId = chronicDiseasePackageOrderId;
    }

    public Integer getChronicDiseasePackageCompanyDrugId() {
        return chronicDiseasePackageCompanyDrugId;
    }

    public void setChronicDiseasePackageCompanyDrugId(Integer chronicDiseasePackageCompanyDrugId) {
        this.chronicDiseasePackageCompanyDrugId = chronicDiseasePackageCompanyDrugId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public Integer getMonthlyAmount() {
        return monthlyAmount;
    }

    public void setMonthlyAmount(Integer monthlyAmount) {
        this.monthlyAmount = monthlyAmount;
    }

    public Integer getRemain() {
        return remain;
    }

    public void setRemain(Integer remain) {
        this.remain = remain;
    }

    public Integer getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPreCode() {
        return preCode;
    }

    public void setPreCode(String preCode) {
        this.preCode = preCode;
    }

    public String getIndication() {
        return indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getSideEffect() {
        return sideEffect;
    }

    public void setSideEffect(String sideEffect) {
        this.sideEffect = sideEffect;
    }

    public String getContraindication() {
        return contraindication;
    }

    public void setContraindication(String contraindication) {
        this.contraindication = contraindication;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeValue tags each Integer with its type, or with a null tag, so a null id comes back
        // as null; writeInt would throw on unboxing a null.
        dest.writeValue(this.chronicDiseasePackageId);
        dest.writeValue(this.chronicDiseasePackageOrderId);
        dest.writeValue(this.chronicDiseasePackageCompanyDrugId);
        // Strings go through writeString, which also accepts null.
        dest.writeString(this.name);
        dest.writeString(this.standard);
        dest.writeString(this.unit);
        dest.writeString(this.price);
        dest.writeString(this.discountPrice);
        dest.writeValue(this.monthlyAmount);
        dest.writeValue(this.remain);
        dest.writeValue(this.prescriptionType);
        dest.writeString(this.productCode);
        dest.writeString(this.preCode);
        dest.writeString(this.indication);
        dest.writeString(this.dosage);
        dest.writeString(this.sideEffect);
        dest.writeString(this.contraindication);
        dest.writeString(this.factoryName);
        // true is stored as byte 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in writeToParcel's order; a change to either order misaligns every later field,
     * and also whatever DiseasePackageOrderDrugDtos reads after this object.
     */
    protected DrugDtosDTO(Parcel in) {
        this.id = in.readInt();
        // readValue returns null for a value written as null and an Integer otherwise; the cast
        // would fail if the parcel held a different type at this position.
        this.chronicDiseasePackageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.chronicDiseasePackageOrderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.chronicDiseasePackageCompanyDrugId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.standard = in.readString();
        this.unit = in.readString();
        this.price = in.readString();
        this.discountPrice = in.readString();
        this.monthlyAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remain = (Integer) in.readValue(Integer.class.getClassLoader());
        this.prescriptionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productCode = in.readString();
        this.preCode = in.readString();
        this.indication = in.readString();
        this.dosage = in.readString();
        this.sideEffect = in.readString();
        this.contraindication = in.readString();
        this.factoryName = in.readString();
        this.isExpand = in.readByte() != 0;
    }

    public static final Creator<DrugDtosDTO> CREATOR = new Creator<DrugDtosDTO>() {
        @Override
        public DrugDtosDTO createFromParcel(Parcel source) {
            // Used by Android when it unparcels a DrugDtosDTO on its own, and called directly by
            // DiseasePackageOrderDrugDtos for its nested drug.
            return new DrugDtosDTO(source);
        }

        @Override
        public DrugDtosDTO[] newArray(int size) {
            return new DrugDtosDTO[size];
        }
    };
}
