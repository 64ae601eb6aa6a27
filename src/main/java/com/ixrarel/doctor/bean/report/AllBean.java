/*
 * Carries one device's report records between Android components as Parcelable data. AllBean pairs
 * a device id and name with a list of ValueListBean records; each record holds an id, a creation
 * time, a validity flag, many measurements kept as strings and a string-to-string result map. Each
 * class flattens its fields with writeToParcel in a fixed sequence, and its protected Parcel
 * constructor, reached through the class's CREATOR, reads them back in that same sequence. AllBean
 * hands its list to ValueListBean.CREATOR, so an AllBean parcel embeds each record's own parcel. A
 * nested intelligentResultMap class has a separate field set and its own parcel format.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * One device's report: deviceId and deviceName identify the device and valueList holds its
 * records; all three start as 0 or null until a setter or the Parcel constructor fills them.
 */
public class AllBean implements Parcelable {

    /**
     * Written first as a plain int; a bean that was never given an id carries 0.
     */
    private int deviceId;
    private String deviceName;
    /**
     * May be null; writeTypedList records a null list as a -1 count and createTypedArrayList turns
     * that back into null, so null and empty lists stay distinct across a parcel.
     */
    private List<ValueListBean> valueList;

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the field itself, so a caller that edits the list changes this bean and what the
     * next writeToParcel sends.
     */
    public List<ValueListBean> getValueList() {
        return valueList;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Stores the caller's list by reference, with no copy and no null check.
     */
    public void setValueList(List<ValueListBean> valueList) {
        this.valueList = valueList;
    }

    /**
     * 0 means the parcel carries no file descriptors, which holds because every field is an int, a
     * string or a list of ValueListBean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deviceId);
        dest.writeString(this.deviceName);
        // Writes a count and then each record through its own writeToParcel, with no class name
        // per item, which is why the reader has to be handed ValueListBean.CREATOR.
        dest.writeTypedList(this.valueList);
    }

    /**
     * Empty constructor for building a bean field by field with the setters.
     */
    public AllBean() {
    }

    /**
     * Rebuilds the bean from a parcel produced by writeToParcel; only CREATOR calls it here.
     */
    protected AllBean(Parcel in) {
        this.deviceId = in.readInt();
        this.deviceName = in.readString();
        // A -1 count written for a null list yields null here; otherwise each record is rebuilt by
        // ValueListBean's Parcel constructor.
        this.valueList = in.createTypedArrayList(ValueListBean.CREATOR);
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it unparcels an
     * AllBean, so renaming or removing it breaks reading the bean back.
     */
    public static final Parcelable.Creator<AllBean> CREATOR = new Parcelable.Creator<AllBean>() {
        @Override
        public AllBean createFromParcel(Parcel source) {
            return new AllBean(source);
        }

        @Override
        public AllBean[] newArray(int size) {
            return new AllBean[size];
        }
    };

    /**
     * One report record: id and createTime identify and date it, valid is an int flag, and the
     * string fields hold readings, text results and metadata such as unit and reference range; any
     * field never set stays null, or 0 for the numbers.
     */
    public static class ValueListBean implements Parcelable {

        /**
         * A standalone parcelable set of 17 string readings, sharing many names with ValueListBean
         * and adding blood pressure; its parcel format is its own, and its instances are not the
         * Map stored in the field of the same name further down.
         */
        public static class intelligentResultMap implements Parcelable {
            private String bloodOxygen; //血氧
            /**
             * Unlike its siblings this field is public and has no getter or setter, so callers
             * read and write it directly; it is still parceled, as the last value.
             */
            public String bpm; //脉率
            private String bloodSugar; //血糖
            private String bloodKetone; //血酮
            private String urine; //尿糖
            private String chol; //胆固醇
            private String pef;//峰值流速
            private String fev1;//1秒用力呼气量
            private String fvc; //肺活量

            private String bloodPressure; //血压
            private String heartRate; // 心率
            private String diastolicPressure; //低压
            private String systolicPressure; // 高压
            private String weight; //体重

            /**
             * These three lipid values are parceled after weight, with LDL written before HDL,
             * which differs from their declaration order.
             */
            private String highDensityLipoprotein;
            private String lowDensityLipoprotein;
            private String triglyceride;

            public String getTriglyceride() {
                return triglyceride;
            }

            public void setTriglyceride(String triglyceride) {
                this.triglyceride = triglyceride;
            }

            public String getHighDensityLipoprotein() {
                return highDensityLipoprotein;
            }

            public void setHighDensityLipoprotein(String highDensityLipoprotein) {
                this.highDensityLipoprotein = highDensityLipoprotein;
            }

            public String getLowDensityLipoprotein() {
                return lowDensityLipoprotein;
            }

            public void setLowDensityLipoprotein(String lowDensityLipoprotein) {
                this.lowDensityLipoprotein = lowDensityLipoprotein;
            }

            public String getBloodOxygen() {
                return bloodOxygen;
            }

            public void setBloodOxygen(String bloodOxygen) {
                this.bloodOxygen = bloodOxygen;
            }

            public String getBloodSugar() {
                return bloodSugar;
            }

            public void setBloodSugar(String bloodSugar) {
                this.bloodSugar = bloodSugar;
            }

            public String getBloodKetone() {
                return bloodKetone;
            }

            public void setBloodKetone(String bloodKetone) {
                this.bloodKetone = bloodKetone;
            }

            public String getUrine() {
                return urine;
            }

            public void setUrine(String urine) {
                this.urine = urine;
            }

            public String getChol() {
                return chol;
            }

            public void setChol(String chol) {
                this.chol = chol;
            }

            public String getPef() {
                return pef;
            }

            public void setPef(String pef) {
                this.pef = pef;
            }

            public String getFev1() {
                return fev1;
            }

            public void setFev1(String fev1) {
                this.fev1 = fev1;
            }

            public String getFvc() {
                return fvc;
            }

            public void setFvc(String fvc) {
                this.fvc = fvc;
            }

            public String getBloodPressure() {
                return bloodPressure;
            }

            public void setBloodPressure(String bloodPressure) {
                this.bloodPressure = bloodPressure;
            }

            public String getHeartRate() {
                return heartRate;
            }

            public void setHeartRate(String heartRate) {
                this.heartRate = heartRate;
            }

            public String getDiastolicPressure() {
                return diastolicPressure;
            }

            public void setDiastolicPressure(String diastolicPressure) {
                this.diastolicPressure = diastolicPressure;
            }

            public String getSystolicPressure() {
                return systolicPressure;
            }

            public void setSystolicPressure(String systolicPressure) {
                this.systolicPressure = systolicPressure;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * Empty constructor for filling the readings through the setters.
             */
            public intelligentResultMap() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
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
                dest.writeString(this.lowDensityLipoprotein);
                dest.writeString(this.highDensityLipoprotein);
                dest.writeString(this.triglyceride);
                dest.writeString(this.bpm);
            }

            /**
             * Reads the 17 strings in the write sequence; since all are strings, swapping two
             * reads would not fail but would swap values, e.g. reading fev1 before fvc would put
             * the FVC reading into fev1.
             */
            protected intelligentResultMap(Parcel in) {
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
                this.lowDensityLipoprotein = in.readString();
                this.highDensityLipoprotein = in.readString();
                this.triglyceride = in.readString();
                this.bpm = in.readString();
            }

            /**
             * Used when this type is unparceled; inside ValueListBean the simple name
             * intelligentResultMap in an expression resolves to the Map field, so this class's
             * members must be reached through a qualified name such as
             * ValueListBean.intelligentResultMap.CREATOR.
             */
            public static final Creator<intelligentResultMap> CREATOR = new Creator<intelligentResultMap>() {
                @Override
                public intelligentResultMap createFromParcel(Parcel source) {
                    return new intelligentResultMap(source);
                }

                @Override
                public intelligentResultMap[] newArray(int size) {
                    return new intelligentResultMap[size];
                }
            };
        }

        /**
         * A long, parceled second, right after id; it is separate from detectionTime, which is a
         * string, and no code here links the two.
         */
        private long createTime;
        private String heartRate;
        private String diastolicPressure;
        /**
         * Public and also reachable through a getter and setter; sharing its name with the nested
         * class is legal because fields and types live in separate namespaces. It is parceled last
         * with writeMap and read back as a HashMap, so a TreeMap or LinkedHashMap set here returns
         * as a HashMap without its ordering.
         */
        public Map<String, String> intelligentResultMap;
        private String systolicPressure;
        private String weight;
        private String bloodSugar;
        private String detectionTime;
        /**
         * Parceled first, as an int; 0 when never set.
         */
        private int id;

        private String bloodOxygen; //血氧
        private String urine; //尿糖
        private String chol; //胆固醇
        private String pef;//峰值流速
        private String fev1;//1秒用力呼气量
        private String fvc; //肺活量
        private String wbc;
        private String nitrite;
        private String bilirubin;
        private String ketone;
        private String ascorbicAcid;
        private String grapeAcid;
        private String specificGravity;
        private String occultBlood;
        private String ph;
        private String protein;
        private String urinaryCalculus;
        private String microalbumin;
        private String creatinine;
        private String urinarycalcium;
        private String hgb;
        private String plt;
        private String gpt;
        private String ast;
        private String serumBilirubin;
        private String serumPrealbumin;
        private String serumAlbumin;
        private String ureaNitrogen;
        private String uricAcid;
        private String serumSodium;
        private String serumPotassium;
        private String serumCalcium;
        private String serumChlorine;
        private String painLevel;
        private String fatContent;
        private String bmi;
        private String basalMetabolism;
        private String bloodKetone;
        private String fatIndex;
        private String bpm;
        private String spb;
        private String vpb;
        private String intelligentResult;
        private String type;
        /**
         * One of only three non-string fields besides the map; it defaults to 0 and is parceled as
         * an int between type and unitResult, a slot both parcel methods must keep in step.
         */
        private int valid;
        private String unitResult;
        private String referenceRange;
        private String detectData;
        private String highDensityLipoprotein;
        private String lowDensityLipoprotein;
        private String triglyceride;

        public String getTriglyceride() {
            return triglyceride;
        }

        public void setTriglyceride(String triglyceride) {
            this.triglyceride = triglyceride;
        }

        public String getHighDensityLipoprotein() {
            return highDensityLipoprotein;
        }

        public void setHighDensityLipoprotein(String highDensityLipoprotein) {
            this.highDensityLipoprotein = highDensityLipoprotein;
        }

        public String getLowDensityLipoprotein() {
            return lowDensityLipoprotein;
        }

        public void setLowDensityLipoprotein(String lowDensityLipoprotein) {
            this.lowDensityLipoprotein = lowDensityLipoprotein;
        }

        public String getDetectData() {
            return detectData;
        }

        public void setDetectData(String detectData) {
            this.detectData = detectData;
        }

        public String getReferenceRange() {
            return referenceRange;
        }

        public void setReferenceRange(String referenceRange) {
            this.referenceRange = referenceRange;
        }

        public String getUnitResult() {
            return unitResult;
        }

        public void setUnitResult(String unitResult) {
            this.unitResult = unitResult;
        }

        /**
         * A plain string kept apart from intelligentResultMap; nothing here keeps the two
         * consistent.
         */
        public String getIntelligentResult() {
            return intelligentResult;
        }

        public void setIntelligentResult(String intelligentResult) {
            this.intelligentResult = intelligentResult;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getBasalMetabolism() {
            return basalMetabolism;
        }

        public void setBasalMetabolism(String basalMetabolism) {
            this.basalMetabolism = basalMetabolism;
        }

        public String getBloodKetone() {
            return bloodKetone;
        }

        public void setBloodKetone(String bloodKetone) {
            this.bloodKetone = bloodKetone;
        }

        public String getFatIndex() {
            return fatIndex;
        }

        public void setFatIndex(String fatIndex) {
            this.fatIndex = fatIndex;
        }

        public String getBpm() {
            return bpm;
        }

        public void setBpm(String bpm) {
            this.bpm = bpm;
        }

        public String getSpb() {
            return spb;
        }

        public void setSpb(String spb) {
            this.spb = spb;
        }

        public String getVpb() {
            return vpb;
        }

        public void setVpb(String vpb) {
            this.vpb = vpb;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getValid() {
            return valid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }

        public String getWbc() {
            return wbc;
        }

        public void setWbc(String wbc) {
            this.wbc = wbc;
        }

        public String getNitrite() {
            return nitrite;
        }

        public void setNitrite(String nitrite) {
            this.nitrite = nitrite;
        }

        public String getBilirubin() {
            return bilirubin;
        }

        public void setBilirubin(String bilirubin) {
            this.bilirubin = bilirubin;
        }

        public String getKetone() {
            return ketone;
        }

        public void setKetone(String ketone) {
            this.ketone = ketone;
        }

        public String getAscorbicAcid() {
            return ascorbicAcid;
        }

        public void setAscorbicAcid(String ascorbicAcid) {
            this.ascorbicAcid = ascorbicAcid;
        }

        public String getGrapeAcid() {
            return grapeAcid;
        }

        public void setGrapeAcid(String grapeAcid) {
            this.grapeAcid = grapeAcid;
        }

        public String getSpecificGravity() {
            return specificGravity;
        }

        public void setSpecificGravity(String specificGravity) {
            this.specificGravity = specificGravity;
        }

        public String getOccultBlood() {
            return occultBlood;
        }

        public void setOccultBlood(String occultBlood) {
            this.occultBlood = occultBlood;
        }

        public String getPh() {
            return ph;
        }

        public void setPh(String ph) {
            this.ph = ph;
        }

        public String getProtein() {
            return protein;
        }

        public void setProtein(String protein) {
            this.protein = protein;
        }

        public String getUrinaryCalculus() {
            return urinaryCalculus;
        }

        public void setUrinaryCalculus(String urinaryCalculus) {
            this.urinaryCalculus = urinaryCalculus;
        }

        public String getMicroalbumin() {
            return microalbumin;
        }

        public void setMicroalbumin(String microalbumin) {
            this.microalbumin = microalbumin;
        }

        public String getCreatinine() {
            return creatinine;
        }

        public void setCreatinine(String creatinine) {
            this.creatinine = creatinine;
        }

        public String getUrinarycalcium() {
            return urinarycalcium;
        }

        public void setUrinarycalcium(String urinarycalcium) {
            this.urinarycalcium = urinarycalcium;
        }

        public String getHgb() {
            return hgb;
        }

        public void setHgb(String hgb) {
            this.hgb = hgb;
        }

        public String getPlt() {
            return plt;
        }

        public void setPlt(String plt) {
            this.plt = plt;
        }

        public String getGpt() {
            return gpt;
        }

        public void setGpt(String gpt) {
            this.gpt = gpt;
        }

        public String getAst() {
            return ast;
        }

        public void setAst(String ast) {
            this.ast = ast;
        }

        public String getSerumBilirubin() {
            return serumBilirubin;
        }

        public void setSerumBilirubin(String serumBilirubin) {
            this.serumBilirubin = serumBilirubin;
        }

        public String getSerumPrealbumin() {
            return serumPrealbumin;
        }

        public void setSerumPrealbumin(String serumPrealbumin) {
            this.serumPrealbumin = serumPrealbumin;
        }

        public String getSerumAlbumin() {
            return serumAlbumin;
        }

        public void setSerumAlbumin(String serumAlbumin) {
            this.serumAlbumin = serumAlbumin;
        }

        public String getUreaNitrogen() {
            return ureaNitrogen;
        }

        public void setUreaNitrogen(String ureaNitrogen) {
            this.ureaNitrogen = ureaNitrogen;
        }

        public String getUricAcid() {
            return uricAcid;
        }

        public void setUricAcid(String uricAcid) {
            this.uricAcid = uricAcid;
        }

        public String getSerumSodium() {
            return serumSodium;
        }

        public void setSerumSodium(String serumSodium) {
            this.serumSodium = serumSodium;
        }

        public String getSerumPotassium() {
            return serumPotassium;
        }

        public void setSerumPotassium(String serumPotassium) {
            this.serumPotassium = serumPotassium;
        }

        public String getSerumCalcium() {
            return serumCalcium;
        }

        public void setSerumCalcium(String serumCalcium) {
            this.serumCalcium = serumCalcium;
        }

        public String getSerumChlorine() {
            return serumChlorine;
        }

        public void setSerumChlorine(String serumChlorine) {
            this.serumChlorine = serumChlorine;
        }

        public String getPainLevel() {
            return painLevel;
        }

        public void setPainLevel(String painLevel) {
            this.painLevel = painLevel;
        }

        public String getFatContent() {
            return fatContent;
        }

        public void setFatContent(String fatContent) {
            this.fatContent = fatContent;
        }

        public String getChol() {
            return chol;
        }

        public void setChol(String chol) {
            this.chol = chol;
        }

        public String getBloodOxygen() {
            return bloodOxygen;
        }

        public void setBloodOxygen(String bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public String getUrine() {
            return urine;
        }

        public void setUrine(String urine) {
            this.urine = urine;
        }

        public String getPef() {
            return pef;
        }

        public void setPef(String pef) {
            this.pef = pef;
        }

        public String getFev1() {
            return fev1;
        }

        public void setFev1(String fev1) {
            this.fev1 = fev1;
        }

        public String getFvc() {
            return fvc;
        }

        public void setFvc(String fvc) {
            this.fvc = fvc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getHeartRate() {
            return heartRate;
        }

        /**
         * The parameter spelling differs from the field, but it stores into heartRate like the
         * other setters.
         */
        public void setHeartRate(String heartrate) {
            this.heartRate = heartrate;
        }

        public String getDiastolicPressure() {
            return diastolicPressure;
        }

        public void setDiastolicPressure(String diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }

        public String getSystolicPressure() {
            return systolicPressure;
        }

        public void setSystolicPressure(String systolicPressure) {
            this.systolicPressure = systolicPressure;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBloodSugar() {
            return bloodSugar;
        }

        public void setBloodSugar(String bloodSugar) {
            this.bloodSugar = bloodSugar;
        }

        public String getDetectionTime() {
            return detectionTime;
        }

        public void setDetectionTime(String detectionTime) {
            this.detectionTime = detectionTime;
        }

        /**
         * Returns the stored map itself, or null when none was set or the parcel carried a null
         * map.
         */
        public Map<String, String> getIntelligentResultMap() {
            return intelligentResultMap;
        }

        /**
         * Stores the caller's map by reference; later edits to that map show up in the next parcel
         * write.
         */
        public void setIntelligentResultMap(Map<String, String> resultMap) {
            intelligentResultMap = resultMap;
        }

        /**
         * Empty constructor for building a record through the setters.
         */
        public ValueListBean() {
        }

        /**
         * 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id and createTime lead the parcel even though they are declared elsewhere, and the
            // map, declared among the first fields, is moved to the end.
            dest.writeInt(this.id);
            dest.writeLong(this.createTime);
            dest.writeString(this.heartRate);
            dest.writeString(this.diastolicPressure);
            dest.writeString(this.systolicPressure);
            dest.writeString(this.weight);
            dest.writeString(this.bloodSugar);
            dest.writeString(this.detectionTime);
            // From bloodOxygen on, the writes follow the declaration order of the fields.
            dest.writeString(this.bloodOxygen);
            dest.writeString(this.urine);
            dest.writeString(this.chol);
            dest.writeString(this.pef);
            dest.writeString(this.fev1);
            dest.writeString(this.fvc);
            dest.writeString(this.wbc);
            dest.writeString(this.nitrite);
            dest.writeString(this.bilirubin);
            dest.writeString(this.ketone);
            dest.writeString(this.ascorbicAcid);
            dest.writeString(this.grapeAcid);
            dest.writeString(this.specificGravity);
            dest.writeString(this.occultBlood);
            dest.writeString(this.ph);
            dest.writeString(this.protein);
            dest.writeString(this.urinaryCalculus);
            dest.writeString(this.microalbumin);
            dest.writeString(this.creatinine);
            dest.writeString(this.urinarycalcium);
            dest.writeString(this.hgb);
            dest.writeString(this.plt);
            dest.writeString(this.gpt);
            dest.writeString(this.ast);
            dest.writeString(this.serumBilirubin);
            dest.writeString(this.serumPrealbumin);
            dest.writeString(this.serumAlbumin);
            dest.writeString(this.ureaNitrogen);
            dest.writeString(this.uricAcid);
            dest.writeString(this.serumSodium);
            dest.writeString(this.serumPotassium);
            dest.writeString(this.serumCalcium);
            dest.writeString(this.serumChlorine);
            dest.writeString(this.painLevel);
            dest.writeString(this.fatContent);
            dest.writeString(this.bmi);
            dest.writeString(this.basalMetabolism);
            dest.writeString(this.bloodKetone);
            dest.writeString(this.fatIndex);
            dest.writeString(this.bpm);
            dest.writeString(this.spb);
            dest.writeString(this.vpb);
            dest.writeString(this.intelligentResult);
            dest.writeString(this.type);
            // The only int inside the string block; its position fixes where unitResult and the
            // following strings start.
            dest.writeInt(this.valid);
            dest.writeString(this.unitResult);
            dest.writeString(this.referenceRange);
            dest.writeString(this.detectData);
            dest.writeString(this.highDensityLipoprotein);
            dest.writeString(this.lowDensityLipoprotein);
            dest.writeString(this.triglyceride);
            // writeMap records the entry count and then each key and value tagged with its type,
            // so strings come back without a custom class loader; a null map is written as a -1
            // count.
            dest.writeMap(this.intelligentResultMap);
        }

        /**
         * Mirror of writeToParcel: each line takes the next slot, so adding a field means
         * inserting its write and its read at the same position in both methods.
         */
        protected ValueListBean(Parcel in) {
            // The int and long must come first here because writeToParcel put them ahead of the
            // strings.
            this.id = in.readInt();
            this.createTime = in.readLong();
            this.heartRate = in.readString();
            this.diastolicPressure = in.readString();
            this.systolicPressure = in.readString();
            this.weight = in.readString();
            this.bloodSugar = in.readString();
            this.detectionTime = in.readString();
            this.bloodOxygen = in.readString();
            this.urine = in.readString();
            this.chol = in.readString();
            this.pef = in.readString();
            this.fev1 = in.readString();
            this.fvc = in.readString();
            this.wbc = in.readString();
            this.nitrite = in.readString();
            this.bilirubin = in.readString();
            this.ketone = in.readString();
            this.ascorbicAcid = in.readString();
            this.grapeAcid = in.readString();
            this.specificGravity = in.readString();
            this.occultBlood = in.readString();
            this.ph = in.readString();
            this.protein = in.readString();
            this.urinaryCalculus = in.readString();
            this.microalbumin = in.readString();
            this.creatinine = in.readString();
            this.urinarycalcium = in.readString();
            this.hgb = in.readString();
            this.plt = in.readString();
            this.gpt = in.readString();
            this.ast = in.readString();
            this.serumBilirubin = in.readString();
            this.serumPrealbumin = in.readString();
            this.serumAlbumin = in.readString();
            this.ureaNitrogen = in.readString();
            this.uricAcid = in.readString();
            this.serumSodium = in.readString();
            this.serumPotassium = in.readString();
            this.serumCalcium = in.readString();
            this.serumChlorine = in.readString();
            this.painLevel = in.readString();
            this.fatContent = in.readString();
            this.bmi = in.readString();
            this.basalMetabolism = in.readString();
            this.bloodKetone = in.readString();
            this.fatIndex = in.readString();
            this.bpm = in.readString();
            this.spb = in.readString();
            this.vpb = in.readString();
            this.intelligentResult = in.readString();
            this.type = in.readString();
            // Read as an int exactly where it was written, between type and unitResult.
            this.valid = in.readInt();
            this.unitResult = in.readString();
            this.referenceRange = in.readString();
            this.detectData = in.readString();
            this.highDensityLipoprotein = in.readString();
            this.lowDensityLipoprotein = in.readString();
            this.triglyceride = in.readString();
            // readHashMap returns a new HashMap, or null when -1 was written; String's class
            // loader suffices because every key and value is a string, which the parcel decodes
            // without loading classes.
            this.intelligentResultMap = in.readHashMap(String.class.getClassLoader());
        }

        /**
         * AllBean passes this to createTypedArrayList to rebuild each record, and Android looks it
         * up when a single ValueListBean is unparceled.
         */
        public static final Creator<ValueListBean> CREATOR = new Creator<ValueListBean>() {
            @Override
            public ValueListBean createFromParcel(Parcel source) {
                return new ValueListBean(source);
            }

            @Override
            public ValueListBean[] newArray(int size) {
                return new ValueListBean[size];
            }
        };
    }
}
