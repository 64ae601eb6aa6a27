/*
 * Holds one drug record, with its nested knowledge entries and annex entries, and moves it between
 * Android components by flattening it into a Parcel. writeToParcel writes every field in a fixed
 * order. The Parcel constructor and readFromParcel read the fields back in that same order, and
 * each nested list is rebuilt through its element type's own CREATOR. The two nested types encode
 * nullable numbers differently: the knowledge entry uses tagged writeValue/readValue, while the
 * annex entry writes a 0/1 presence byte before each number. Getters and setters return and store
 * the same objects without checks, so lists are shared with callers.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements Parcelable so an instance can travel in an Intent extra or a Bundle. The framework
 * calls writeToParcel to flatten it and CREATOR.createFromParcel to rebuild it, so those two paths
 * must stay mirror images of each other.
 */
public class DrugsBean implements Parcelable {

    /**
     * totalNum : 0
     * id : 0
     * isDelete : 0
     * createTime : 0
     * lastUpdateTime : 0
     * create_time : 0
     * activityId : 0
     * drugName : string
     * drugType : 0
     * logoUrl : string
     * salesScript : string
     * functionalIndications : string
     * taboo : string
     * studyFinishTime : 0
     * returnTime : string
     * adverseReaction : string
     * drugId : 0
     * isUp : 0
     * standard : string
     * drugPackage : string
     * manufacturer : string
     * healthCheckPackageId : 0
     * imageUrl : string
     * healthCheckPackageName : string
     * rangeContent : string
     * factoryId : 0
     * companyId : 0
     * name : string
     * productPointsUrl : string
     * activityDrugAnnexDtos : [{"totalNum":0,"id":0,"isDelete":0,"createTime":0,"create_time":0,"activityDrugId":0,"fileName":"string","name":"string","type":"string","url":"string"}]
     */

    private int totalNum;
    private int id;
    private int isDelete;
    /**
     * createTime and create_time are two independent long fields, each with its own accessors and
     * its own slot in the parcel. Setting one leaves the other unchanged.
     */
    private long createTime;
    private long lastUpdateTime;
    private long create_time;
    private int activityId;
    private String drugName;
    private int drugType;
    private String logoUrl;
    private String salesScript;
    private String functionalIndications;
    private String taboo;
    /**
     * studyFinishTime is a long, while returnTime below is a String. Each is written with the
     * matching writeLong or writeString call, so changing a field's type means changing the write
     * path and both read paths.
     */
    private long studyFinishTime;
    private String returnTime;
    private String adverseReaction;
    private int drugId;
    private int isUp;
    private String standard;
    private String drugPackage;
    private String manufacturer;
    private int healthCheckPackageId;
    private String imageUrl;
    private String healthCheckPackageName;
    private String rangeContent;
    /**
     * factoryId and companyId are longs, unlike the int ids above, and are parceled with
     * writeLong/readLong. Keep that width the same on all three paths.
     */
    private long factoryId;
    private long companyId;
    private String name;
    private String productPointsUrl;
    /**
     * totalNum : 0
     * id : 0
     * isDelete : 0
     * createTime : 0
     * create_time : 0
     * activityDrugId : 0
     * knowledge : string
     * knowledgeImageUrls : string
     * keyWord : string
     */

    private List<ActivityDrugKnowledgeDtosDTO> activityDrugKnowledgeDtos;
    /**
     * totalNum : 0
     * id : 0
     * isDelete : 0
     * createTime : 0
     * create_time : 0
     * activityDrugId : 0
     * fileName : string
     * name : string
     * type : string
     * url : string
     */

    private List<ActivityDrugAnnexDtosDTO> activityDrugAnnexDtos;

    /**
     * No-argument constructor for building an instance through setters. Every int and long starts
     * at 0, and every String and both nested lists start as null until set.
     */
    public DrugsBean() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each value is read with the
     * same primitive width and at the same position it was written; skipping a field or reading an
     * int where a long was written misaligns every later read.
     */
    protected DrugsBean(Parcel in) {
        totalNum = in.readInt();
        id = in.readInt();
        isDelete = in.readInt();
        // These three are read as longs because writeToParcel writes them with writeLong; an int
        // read here would consume only half of each value.
        createTime = in.readLong();
        lastUpdateTime = in.readLong();
        create_time = in.readLong();
        activityId = in.readInt();
        // readString returns null when a null String was written, so every String field comes back
        // null if it went out null.
        drugName = in.readString();
        drugType = in.readInt();
        logoUrl = in.readString();
        salesScript = in.readString();
        functionalIndications = in.readString();
        taboo = in.readString();
        studyFinishTime = in.readLong();
        returnTime = in.readString();
        adverseReaction = in.readString();
        drugId = in.readInt();
        isUp = in.readInt();
        standard = in.readString();
        drugPackage = in.readString();
        manufacturer = in.readString();
        healthCheckPackageId = in.readInt();
        imageUrl = in.readString();
        healthCheckPackageName = in.readString();
        rangeContent = in.readString();
        factoryId = in.readLong();
        companyId = in.readLong();
        name = in.readString();
        productPointsUrl = in.readString();
        // createTypedArrayList returns null when the writer recorded a null list, because
        // writeTypedList writes a length of -1 for null. These lists can therefore still be null
        // after unparceling.
        activityDrugKnowledgeDtos = in.createTypedArrayList(ActivityDrugKnowledgeDtosDTO.CREATOR);
        // The annex list comes last. A new field must be written at the same spot in writeToParcel
        // and read at the same spot here and in readFromParcel.
        activityDrugAnnexDtos = in.createTypedArrayList(ActivityDrugAnnexDtosDTO.CREATOR);
    }

    /**
     * The framework looks up this factory by the exact name CREATOR. createFromParcel delegates to
     * the Parcel constructor, so all decoding lives there.
     */
    public static final Creator<DrugsBean> CREATOR = new Creator<DrugsBean>() {
        @Override
        public DrugsBean createFromParcel(Parcel in) {
            return new DrugsBean(in);
        }

        @Override
        public DrugsBean[] newArray(int size) {
            // Only allocates an array of nulls of the requested length, used when a Parcel holds
            // an array of these objects; a size of 0 gives an empty array.
            return new DrugsBean[size];
        }
    };

    /**
     * Returns the list object itself, not a copy, so a caller's changes are visible in this bean
     * and in anything later written to a parcel. It may be null.
     */
    public List<ActivityDrugAnnexDtosDTO> getActivityDrugAnnexDtos() {
        return activityDrugAnnexDtos;
    }

    public List<ActivityDrugKnowledgeDtosDTO> getActivityDrugKnowledgeDtos() {
        return activityDrugKnowledgeDtos;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getAdverseReaction() {
        return adverseReaction;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDrugId() {
        return drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugPackage() {
        return drugPackage;
    }

    public int getDrugType() {
        return drugType;
    }

    public long getFactoryId() {
        return factoryId;
    }

    public String getFunctionalIndications() {
        return functionalIndications;
    }

    public int getHealthCheckPackageId() {
        return healthCheckPackageId;
    }

    public String getHealthCheckPackageName() {
        return healthCheckPackageName;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsUp() {
        return isUp;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getName() {
        return name;
    }

    public String getProductPointsUrl() {
        return productPointsUrl;
    }

    public String getRangeContent() {
        return rangeContent;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getSalesScript() {
        return salesScript;
    }

    public String getStandard() {
        return standard;
    }

    public long getStudyFinishTime() {
        return studyFinishTime;
    }

    public String getTaboo() {
        return taboo;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Refills this existing instance from a Parcel using the same field sequence as the Parcel
     * constructor and writeToParcel, overwriting every field. It is not declared by Parcelable,
     * and the three sequences must be edited together.
     */
    public void readFromParcel(Parcel in) {
        totalNum = in.readInt();
        id = in.readInt();
        isDelete = in.readInt();
        createTime = in.readLong();
        lastUpdateTime = in.readLong();
        create_time = in.readLong();
        activityId = in.readInt();
        drugName = in.readString();
        drugType = in.readInt();
        logoUrl = in.readString();
        salesScript = in.readString();
        functionalIndications = in.readString();
        taboo = in.readString();
        studyFinishTime = in.readLong();
        returnTime = in.readString();
        adverseReaction = in.readString();
        drugId = in.readInt();
        isUp = in.readInt();
        standard = in.readString();
        drugPackage = in.readString();
        manufacturer = in.readString();
        healthCheckPackageId = in.readInt();
        imageUrl = in.readString();
        healthCheckPackageName = in.readString();
        rangeContent = in.readString();
        factoryId = in.readLong();
        companyId = in.readLong();
        name = in.readString();
        productPointsUrl = in.readString();
        // Both lists are replaced rather than merged, so entries held before this call are dropped
        // from this bean.
        activityDrugKnowledgeDtos = in.createTypedArrayList(ActivityDrugKnowledgeDtosDTO.CREATOR);
        activityDrugAnnexDtos = in.createTypedArrayList(ActivityDrugAnnexDtosDTO.CREATOR);
    }

    /**
     * Stores the caller's list as is. A null is accepted and goes out from writeToParcel as a null
     * list.
     */
    public void setActivityDrugAnnexDtos(List<ActivityDrugAnnexDtosDTO> activityDrugAnnexDtos) {
        this.activityDrugAnnexDtos = activityDrugAnnexDtos;
    }

    public void setActivityDrugKnowledgeDtos(List<ActivityDrugKnowledgeDtosDTO> activityDrugKnowledgeDtos) {
        this.activityDrugKnowledgeDtos = activityDrugKnowledgeDtos;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAdverseReaction(String adverseReaction) {
        this.adverseReaction = adverseReaction;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDrugId(int drugId) {
        this.drugId = drugId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugPackage(String drugPackage) {
        this.drugPackage = drugPackage;
    }

    public void setDrugType(int drugType) {
        this.drugType = drugType;
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
    }

    public void setFunctionalIndications(String functionalIndications) {
        this.functionalIndications = functionalIndications;
    }

    public void setHealthCheckPackageId(int healthCheckPackageId) {
        this.healthCheckPackageId = healthCheckPackageId;
    }

    public void setHealthCheckPackageName(String healthCheckPackageName) {
        this.healthCheckPackageName = healthCheckPackageName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductPointsUrl(String productPointsUrl) {
        this.productPointsUrl = productPointsUrl;
    }

    public void setRangeContent(String rangeContent) {
        this.rangeContent = rangeContent;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setSalesScript(String salesScript) {
        this.salesScript = salesScript;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setStudyFinishTime(long studyFinishTime) {
        this.studyFinishTime = studyFinishTime;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returns 0 because no field is a file descriptor; the value only flags special contents to
     * the framework.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor and readFromParcel read them.
     * flags is not consulted, so the output is the same whatever flags the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalNum);
        dest.writeInt(id);
        dest.writeInt(isDelete);
        dest.writeLong(createTime);
        dest.writeLong(lastUpdateTime);
        dest.writeLong(create_time);
        dest.writeInt(activityId);
        // writeString accepts null, so unset String fields need no check here, unlike the boxed
        // numbers in ActivityDrugAnnexDtosDTO.
        dest.writeString(drugName);
        dest.writeInt(drugType);
        dest.writeString(logoUrl);
        dest.writeString(salesScript);
        dest.writeString(functionalIndications);
        dest.writeString(taboo);
        dest.writeLong(studyFinishTime);
        dest.writeString(returnTime);
        dest.writeString(adverseReaction);
        dest.writeInt(drugId);
        dest.writeInt(isUp);
        dest.writeString(standard);
        dest.writeString(drugPackage);
        dest.writeString(manufacturer);
        dest.writeInt(healthCheckPackageId);
        dest.writeString(imageUrl);
        dest.writeString(healthCheckPackageName);
        dest.writeString(rangeContent);
        dest.writeLong(factoryId);
        dest.writeLong(companyId);
        dest.writeString(name);
        dest.writeString(productPointsUrl);
        // writeTypedList writes a length, or -1 for a null list, and then each element through its
        // own writeToParcel. This is why both nested types implement Parcelable.
        dest.writeTypedList(activityDrugKnowledgeDtos);
        dest.writeTypedList(activityDrugAnnexDtos);
    }

    /**
     * Nested knowledge entry whose numeric fields, except id, are boxed so they can be null. It
     * parcels them with writeValue/readValue, which record a type tag so a null comes back as
     * null, and it holds its own list of Record items.
     */
    public static class ActivityDrugKnowledgeDtosDTO implements Parcelable {
        private Integer totalNum;
        /**
         * id is a primitive long, so it is never null and defaults to 0. It is parceled with plain
         * writeLong/readLong instead of a tagged value.
         */
        private long id;
        private Integer isDelete;
        private Long createTime;
        private Long create_time;
        private Integer activityDrugId;
        private String knowledge;
        private String knowledgeImageUrls;
        private String keyWord;
        private List<Record> activityKnowledgeRecordDtos;

        /**
         * No-argument constructor: the boxed fields and the record list start as null, and id
         * starts at 0.
         */
        public ActivityDrugKnowledgeDtosDTO() {
        }

        public Integer getActivityDrugId() {
            return activityDrugId;
        }

        /**
         * Returns the stored list itself, which may be null if it was never set or was parceled as
         * null.
         */
        public List<Record> getActivityKnowledgeRecordDtos() {
            return activityKnowledgeRecordDtos;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Long getCreate_time() {
            return create_time;
        }

        public long getId() {
            return id;
        }

        public Integer getIsDelete() {
            return isDelete;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public String getKnowledgeImageUrls() {
            return knowledgeImageUrls;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        /**
         * Overwrites this instance in place using the same sequence as the Parcel constructor
         * below and writeToParcel; all three must change together.
         */
        public void readFromParcel(Parcel in) {
            // readValue returns the object stored after its type tag, or null if a null was
            // written. The cast throws ClassCastException if the slot holds another type, as would
            // happen if the write and read orders drift apart.
            totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
            id = in.readLong();
            isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
            // createTime and create_time are read as Long to match writeValue of Long objects; a
            // null written in either comes back as null.
            createTime = (Long) in.readValue(Long.class.getClassLoader());
            create_time = (Long) in.readValue(Long.class.getClassLoader());
            activityDrugId = (Integer) in.readValue(Integer.class.getClassLoader());
            knowledge = in.readString();
            knowledgeImageUrls = in.readString();
            keyWord = in.readString();
            // Nested records are rebuilt with Record.CREATOR, and a list written as null comes
            // back as null.
            activityKnowledgeRecordDtos = in.createTypedArrayList(Record.CREATOR);
        }

        public void setActivityDrugId(Integer activityDrugId) {
            this.activityDrugId = activityDrugId;
        }

        public void setActivityKnowledgeRecordDtos(List<Record> activityKnowledgeRecordDtos) {
            this.activityKnowledgeRecordDtos = activityKnowledgeRecordDtos;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(Long create_time) {
            this.create_time = create_time;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsDelete(Integer isDelete) {
            this.isDelete = isDelete;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        public void setKnowledgeImageUrls(String knowledgeImageUrls) {
            this.knowledgeImageUrls = knowledgeImageUrls;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue writes a type tag before the value, or only a null tag for null, which is
            // what lets readValue restore null. For example, a totalNum of 3 goes out as the
            // Integer tag followed by 3.
            dest.writeValue(this.totalNum);
            // id has no tag because it is primitive; the reader's readLong must sit at this same
            // position.
            dest.writeLong(this.id);
            dest.writeValue(this.isDelete);
            dest.writeValue(this.createTime);
            dest.writeValue(this.create_time);
            dest.writeValue(this.activityDrugId);
            // The three strings use writeString, which carries null by itself without a type tag.
            dest.writeString(this.knowledge);
            dest.writeString(this.knowledgeImageUrls);
            dest.writeString(this.keyWord);
            dest.writeTypedList(this.activityKnowledgeRecordDtos);
        }

        /**
         * Same decoding as readFromParcel, but into a new object; CREATOR calls it.
         */
        protected ActivityDrugKnowledgeDtosDTO(Parcel in) {
            this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
            this.id = in.readLong();
            this.isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
            this.createTime = (Long) in.readValue(Long.class.getClassLoader());
            this.create_time = (Long) in.readValue(Long.class.getClassLoader());
            this.activityDrugId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.knowledge = in.readString();
            this.knowledgeImageUrls = in.readString();
            this.keyWord = in.readString();
            this.activityKnowledgeRecordDtos = in.createTypedArrayList(Record.CREATOR);
        }

        /**
         * Framework entry point for this type, also used by the outer bean's createTypedArrayList
         * to rebuild each element of the knowledge list.
         */
        public static final Creator<ActivityDrugKnowledgeDtosDTO> CREATOR = new Creator<ActivityDrugKnowledgeDtosDTO>() {
            @Override
            public ActivityDrugKnowledgeDtosDTO createFromParcel(Parcel source) {
                return new ActivityDrugKnowledgeDtosDTO(source);
            }

            @Override
            public ActivityDrugKnowledgeDtosDTO[] newArray(int size) {
                return new ActivityDrugKnowledgeDtosDTO[size];
            }
        };
    }

    /**
     * Nested annex entry with boxed numeric fields parceled by hand. For each number,
     * writeToParcel emits a presence byte (0 for null, 1 for present) followed by the value only
     * when present. The Parcel constructor reads that byte first to decide whether a value
     * follows.
     */
    public static class ActivityDrugAnnexDtosDTO implements Parcelable {
        private Integer totalNum;
        /**
         * Unlike the knowledge entry, id here is a boxed Integer and may be null.
         */
        private Integer id;
        private Integer isDelete;
        private Long createTime;
        private Long create_time;
        private Integer activityDrugId;
        private String fileName;
        private String name;
        private String type;
        private String url;

        /**
         * This is the only constructor declared, so there is no no-argument constructor. It reads
         * six presence-byte/value pairs and then four strings, in writeToParcel's order.
         */
        protected ActivityDrugAnnexDtosDTO(Parcel in) {
            // Example: a null totalNum was written as the single byte 0, so no int follows and the
            // next byte read is already the id flag. A totalNum of 7 was written as byte 1
            // followed by int 7.
            if (in.readByte() == 0) {
                this.totalNum = null;
            } else {
                // The int read here is autoboxed into the Integer field.
                totalNum = in.readInt();
            }
            if (in.readByte() == 0) {
                this.id = null;
            } else {
                id = in.readInt();
            }
            if (in.readByte() == 0) {
                this.isDelete = null;
            } else {
                isDelete = in.readInt();
            }
            // createTime and create_time use the same flag scheme but read a long, matching
            // writeLong on the write side.
            if (in.readByte() == 0) {
                this.createTime = null;
            } else {
                createTime = in.readLong();
            }
            if (in.readByte() == 0) {
                this.create_time = null;
            } else {
                create_time = in.readLong();
            }
            if (in.readByte() == 0) {
                this.activityDrugId = null;
            } else {
                activityDrugId = in.readInt();
            }
            // Strings need no presence byte because readString restores null directly.
            this.fileName = in.readString();
            this.name = in.readString();
            this.type = in.readString();
            this.url = in.readString();
        }

        public Integer getActivityDrugId() {
            return activityDrugId;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Long getCreate_time() {
            return create_time;
        }

        public String getFileName() {
            return fileName;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsDelete() {
            return isDelete;
        }

        public String getName() {
            return name;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setActivityDrugId(Integer activityDrugId) {
            this.activityDrugId = activityDrugId;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(Long create_time) {
            this.create_time = create_time;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsDelete(Integer isDelete) {
            this.isDelete = isDelete;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor: each boxed number gets a flag byte first, and the value
         * is written only when the flag is 1, so a null costs just the flag.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (totalNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                // Unboxing here cannot meet null because the null case took the other branch.
                dest.writeInt(totalNum);
            }
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(id);
            }
            if (isDelete == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(isDelete);
            }
            if (createTime == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                // createTime goes out as a long, so the reader's readLong consumes exactly this
                // value.
                dest.writeLong(createTime);
            }
            if (create_time == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(create_time);
            }
            if (activityDrugId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(activityDrugId);
            }
            // Strings follow the six flagged numbers in the order the constructor reads them.
            // writeString writes null as a marker that readString turns back into null.
            dest.writeString(this.fileName);
            dest.writeString(this.name);
            dest.writeString(this.type);
            dest.writeString(this.url);
        }

        /**
         * Used by the outer bean's createTypedArrayList to rebuild each annex element.
         */
        public static final Creator<ActivityDrugAnnexDtosDTO> CREATOR = new Creator<ActivityDrugAnnexDtosDTO>() {
            @Override
            public ActivityDrugAnnexDtosDTO createFromParcel(Parcel in) {
                return new ActivityDrugAnnexDtosDTO(in);
            }

            @Override
            public ActivityDrugAnnexDtosDTO[] newArray(int size) {
                return new ActivityDrugAnnexDtosDTO[size];
            }
        };
    }

}
