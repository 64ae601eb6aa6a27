/*
 * Holds a goods type with its device details and a list of ECG services, and carries it between
 * Android components as a Parcelable. writeToParcel, readFromParcel and the Parcel constructor
 * walk the fields in one fixed order. A field added, removed or moved in one of them must change
 * the same way in all three, or later fields are read from the wrong slots. The nested service
 * entries travel inside the list as Serializable objects, not as parcelables.
 */
package com.ixrarel.doctor.business.ecg.lepu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EcgGoodTypeBean implements Parcelable {

    /**
     * Every numeric field is boxed, so any of them may be null until it is set or read.
     */
    private Integer totalNum;
    private Integer id;
    private Integer isDelete;
    /**
     * createTime and create_time are separate fields, each with its own accessors and parcel slot,
     * and nothing here keeps them in step.
     */
    private Long createTime;
    private Long lastUpdateTime;
    private Long create_time;
    private String name;
    private Integer classifyId;
    private String imageUrl;
    private String factory;
    private String machineModel;
    private Integer property;
    private Integer factoryId;
    private Integer deviceBigType;
    /**
     * This may be null on a new instance; after reading from a parcel it is always a non-null
     * list.
     */
    private List<EcgServiceListDTO> ecgServiceList;

    public Integer getClassifyId() {
        return classifyId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public Integer getDeviceBigType() {
        return deviceBigType;
    }

    public List<EcgServiceListDTO> getEcgServiceList() {
        return ecgServiceList;
    }

    public String getFactory() {
        return factory;
    }

    public Integer getFactoryId() {
        return factoryId;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getMachineModel() {
        return machineModel;
    }

    public String getName() {
        return name;
    }

    public Integer getProperty() {
        return property;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setDeviceBigType(Integer deviceBigType) {
        this.deviceBigType = deviceBigType;
    }

    public void setEcgServiceList(List<EcgServiceListDTO> ecgServiceList) {
        this.ecgServiceList = ecgServiceList;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setFactoryId(Integer factoryId) {
        this.factoryId = factoryId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMachineModel(String machineModel) {
        this.machineModel = machineModel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }


    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each boxed number, so a null Integer or Long comes
        // back as null instead of a default such as 0. This costs a few extra bytes per field.
        dest.writeValue(this.totalNum);
        dest.writeValue(this.id);
        dest.writeValue(this.isDelete);
        dest.writeValue(this.createTime);
        dest.writeValue(this.lastUpdateTime);
        dest.writeValue(this.create_time);
        // Strings use writeString, which also keeps null.
        dest.writeString(this.name);
        dest.writeValue(this.classifyId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.factory);
        dest.writeString(this.machineModel);
        dest.writeValue(this.property);
        dest.writeValue(this.factoryId);
        dest.writeValue(this.deviceBigType);
        // writeList writes the size and then each entry. The service entries are not Parcelable,
        // so each one is written through Java serialization.
        dest.writeList(this.ecgServiceList);
    }

    /**
     * Fills an existing instance from a parcel written by writeToParcel and replaces every field.
     * It repeats the constructor's order exactly and must stay in step with it.
     */
    public void readFromParcel(Parcel source) {
        // Each cast assumes the slot holds the type written there; reading out of order throws
        // ClassCastException or loads the wrong value.
        this.totalNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isDelete = (Integer) source.readValue(Integer.class.getClassLoader());
        this.createTime = (Long) source.readValue(Long.class.getClassLoader());
        this.lastUpdateTime = (Long) source.readValue(Long.class.getClassLoader());
        this.create_time = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.classifyId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.imageUrl = source.readString();
        this.factory = source.readString();
        this.machineModel = source.readString();
        this.property = (Integer) source.readValue(Integer.class.getClassLoader());
        this.factoryId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.deviceBigType = (Integer) source.readValue(Integer.class.getClassLoader());
        // A new list replaces any previous one before reading, so entries are never added to old
        // data. A null list that was written reads back as empty.
        this.ecgServiceList = new ArrayList<EcgServiceListDTO>();
        source.readList(this.ecgServiceList, EcgServiceListDTO.class.getClassLoader());
    }

    /**
     * Leaves every field null, including the service list.
     */
    public EcgGoodTypeBean() {
    }

    /**
     * CREATOR uses this constructor; it reads the same slots in the same order as writeToParcel.
     */
    protected EcgGoodTypeBean(Parcel in) {
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.lastUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.create_time = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.classifyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageUrl = in.readString();
        this.factory = in.readString();
        this.machineModel = in.readString();
        this.property = (Integer) in.readValue(Integer.class.getClassLoader());
        this.factoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deviceBigType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ecgServiceList = new ArrayList<EcgServiceListDTO>();
        in.readList(this.ecgServiceList, EcgServiceListDTO.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<EcgGoodTypeBean> CREATOR = new Parcelable.Creator<EcgGoodTypeBean>() {
        @Override
        public EcgGoodTypeBean createFromParcel(Parcel source) {
            return new EcgGoodTypeBean(source);
        }

        @Override
        public EcgGoodTypeBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new EcgGoodTypeBean[size];
        }
    };

    /**
     * A plain service entry. It is Serializable so it can travel inside the parent's parcelled
     * list, and every field it holds must be serializable too.
     */
    public static class EcgServiceListDTO implements java.io.Serializable {

        private String code;
        private String content;
        private Long createTime;
        private Long create_time;
        /**
         * Like every numeric field here, detectTime is boxed and may be null.
         */
        private Integer detectTime;
        private Integer id;
        private Integer isDelete;
        private Long lastUpdateTime;
        private String name;
        /**
         * The price is a nullable Double, so callers that unbox it must handle null.
         */
        private Double price;
        private Integer totalNum;
        private Integer type;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Long getCreate_time() {
            return create_time;
        }

        public Integer getDetectTime() {
            return detectTime;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsDelete() {
            return isDelete;
        }

        public Long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getName() {
            return name;
        }

        public Double getPrice() {
            return price;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        public Integer getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(Long create_time) {
            this.create_time = create_time;
        }

        public void setDetectTime(Integer detectTime) {
            this.detectTime = detectTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsDelete(Integer isDelete) {
            this.isDelete = isDelete;
        }

        public void setLastUpdateTime(Long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
