/*
 * Parcelable base for report records that carries a reference range and an optional TempModel of
 * per-measurement strings. writeToParcel puts referenceRange first and then the TempModel, and the
 * Parcel constructor reads them back in that order. A subclass that extends this layout calls
 * super.writeToParcel before writing its own fields and super(in) before reading them, which keeps
 * both sides aligned. TempModel is Parcelable in its own right, with a flat, fixed order of
 * fourteen strings.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseReportModel implements Parcelable {
    protected String referenceRange;
    /**
     * May be null; writeParcelable records a null marker in that case, and the reader gets null
     * back.
     */
    protected TempModel intelligentResultMap;

    public TempModel getIntelligentResultMap() {
        return intelligentResultMap;
    }

    public String getReferenceRange() {
        return referenceRange;
    }

    public void setIntelligentResultMap(TempModel intelligentResultMap) {
        this.intelligentResultMap = intelligentResultMap;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    /**
     * Flat set of measurement readings, all kept as unparsed strings; its Parcel layout is
     * self-contained and sits inside the outer class's parcel as one entry.
     */
    public static class TempModel implements Parcelable{
        private String bloodOxygen; //血氧
        private String bloodSugar; //血糖
        private String bloodKetone; //血酮
        private String urine; //尿酸
        private String chol; //总胆固醇
        private String pef; //呼气峰值
        private String fvc; //用力肺活量
        private String fev1; //一秒呼气量
        private String bloodPressure; //血压
        private String heartRate; //心率
        private String diastolicPressure; //舒张压
        private String systolicPressure; //收缩压
        private String weight; //体重
        /**
         * Public and without accessors, but it is still parcelled, as the last string.
         */
        public String bpm;

        public String getBloodKetone() {
            return bloodKetone;
        }

        public String getBloodOxygen() {
            return bloodOxygen;
        }

        public String getBloodPressure() {
            return bloodPressure;
        }

        public String getBloodSugar() {
            return bloodSugar;
        }

        public String getChol() {
            return chol;
        }

        public String getDiastolicPressure() {
            return diastolicPressure;
        }

        public String getFev1() {
            return fev1;
        }

        public String getFvc() {
            return fvc;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getPef() {
            return pef;
        }

        public String getSystolicPressure() {
            return systolicPressure;
        }

        public String getUrine() {
            return urine;
        }

        public String getWeight() {
            return weight;
        }

        public void setBloodKetone(String bloodKetone) {
            this.bloodKetone = bloodKetone;
        }

        public void setBloodOxygen(String bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public void setBloodPressure(String bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        public void setBloodSugar(String bloodSugar) {
            this.bloodSugar = bloodSugar;
        }

        public void setChol(String chol) {
            this.chol = chol;
        }

        public void setDiastolicPressure(String diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }

        public void setFev1(String fev1) {
            this.fev1 = fev1;
        }

        public void setFvc(String fvc) {
            this.fvc = fvc;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public void setPef(String pef) {
            this.pef = pef;
        }

        public void setSystolicPressure(String systolicPressure) {
            this.systolicPressure = systolicPressure;
        }

        public void setUrine(String urine) {
            this.urine = urine;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public TempModel() {
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fourteen strings in declaration order, with bpm last; the Parcel constructor below
            // must read them in exactly this sequence, because a Parcel stores no field names and
            // a swapped pair would silently exchange two values.
            dest.writeString(this.bloodOxygen);
            dest.writeString(this.bloodSugar);
            dest.writeString(this.bloodKetone);
            dest.writeString(this.urine);
            dest.writeString(this.chol);
            dest.writeString(this.pef);
            dest.writeString(this.fvc);
            dest.writeString(this.fev1);
            dest.writeString(this.bloodPressure);
            dest.writeString(this.heartRate);
            dest.writeString(this.diastolicPressure);
            dest.writeString(this.systolicPressure);
            dest.writeString(this.weight);
            dest.writeString(this.bpm);
        }

        protected TempModel(Parcel in) {
            this.bloodOxygen = in.readString();
            this.bloodSugar = in.readString();
            this.bloodKetone = in.readString();
            this.urine = in.readString();
            this.chol = in.readString();
            this.pef = in.readString();
            this.fvc = in.readString();
            this.fev1 = in.readString();
            this.bloodPressure = in.readString();
            this.heartRate = in.readString();
            this.diastolicPressure = in.readString();
            this.systolicPressure = in.readString();
            this.weight = in.readString();
            this.bpm = in.readString();
        }

        /**
         * readParcelable uses this to rebuild a TempModel through the protected constructor;
         * newArray only allocates an empty array of the requested size.
         */
        public static final Creator<TempModel> CREATOR = new Creator<TempModel>() {
            @Override
            public TempModel createFromParcel(Parcel source) {
                return new TempModel(source);
            }

            @Override
            public TempModel[] newArray(int size) {
                return new TempModel[size];
            }
        };
    }

    public BaseReportModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.referenceRange);
        // Writes the nested model's class name and then its fields, so the reader needs a class
        // loader that can find TempModel.
        dest.writeParcelable(this.intelligentResultMap, flags);
    }

    /**
     * Protected, so it is reached only through a subclass's super(in); BaseReportModel declares no
     * CREATOR of its own.
     */
    protected BaseReportModel(Parcel in) {
        this.referenceRange = in.readString();
        // TempModel's class loader lets readParcelable resolve the class name written for this
        // entry.
        this.intelligentResultMap = in.readParcelable(TempModel.class.getClassLoader());
    }

}
