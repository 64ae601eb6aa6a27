/*
 * Models one detail record and the lists nested inside it as Android Parcelable objects, so the
 * whole tree can be written to a Parcel and rebuilt from it. Each type pairs a writeToParcel that
 * writes its fields in a fixed sequence with a protected Parcel constructor, reached through its
 * static CREATOR, that reads them back in exactly that sequence. Nothing in the stream names a
 * field, so those two matching sequences are the only contract. For each list, the outer writer
 * calls writeTypedList, which runs each element's writeToParcel, and the outer reader calls
 * createTypedArrayList with the element's CREATOR, so a round trip walks the same tree in the same
 * order. Two nested types share the name ActivityDeviceResponseDto with different layouts, and
 * which one a bare name means depends on the class it appears in.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A mutable holder with no validation: setters, the long constructor and the Parcel constructor
 * store whatever they are given. When the no-argument constructor is used, numeric fields start at
 * 0 and object fields at null until something sets them. Getters and setters pass list references
 * through as they are, so a caller holding a list shares it with this bean.
 */
public class ZxDetailBean implements Parcelable {

    /**
     * The first value in this type's stream, written and read as a 4-byte int. Every later read
     * depends on it being consumed before id.
     */
    private int totalNum;
    /**
     * A long here, so it is written with writeLong and read with readLong.
     * ActivityKnowledgeDtosBean and ActivityDeviceDtosBean hold id as an int instead. Changing the
     * width means changing the write and the read together. If the reader used readInt while the
     * writer used writeLong, isDelete would pick up the other half of id's 8 bytes and every later
     * field would shift.
     */
    private long id;
    private int isDelete;
    private long createTime;
    private long lastUpdateTime;
    /**
     * A separate long from createTime. The stream carries createTime, then lastUpdateTime, then
     * create_time as three distinct longs, so swapping any two of them in one method only would
     * silently exchange their values.
     */
    private long create_time;
    private int type;
    private long beginTime;

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Declared after its accessors, but declaration position has no effect on the stream. It is
     * parcelled right after beginTime and before hospitalId.
     */
    private long finishTime;
    private int hospitalId;


    /**
     * Written after the four typed lists, not with the other longs near the start. The Parcel
     * constructor must therefore read it after activityComplicationDtos, and returnTime and
     * themeName follow it.
     */
    private long studyFinishTime;
    private String returnTime;
    private String recommendSalesScript;
    private String recommendableProjects;
    private String diseaseName;
    private String name;
    private String factoryNames;
    private String healthCheckPackageNames;
    private String activityComplicationNames;
    /**
     * Both knowledge lists hold ImportantActivityKnowledgeDtosBean and are parcelled one after the
     * other with that type's CREATOR. Each element therefore carries the full layout, including
     * knowledgeImageUrls and its own record list.
     */
    private List<ImportantActivityKnowledgeDtosBean> importantActivityKnowledgeDtos;
    private List<ImportantActivityKnowledgeDtosBean> activityKnowledgeDtos;
    private List<ActivityComplicationDtosBean> activityComplicationDtos;

    /**
     * Inside ZxDetailBean this simple name resolves to the member class declared directly in
     * ZxDetailBean, whose elements carry deviceName, bindicator and a device list. It does not
     * mean the type of the same name nested in BindicatorResponseDtos.
     */
    private List<ActivityDeviceResponseDto> activityDeviceResponseDtos;

    /**
     * No getter or setter for it appears here. writeToParcel and the Parcel constructor carry it
     * across a round trip as the string after returnTime. The long constructor leaves it null.
     */
    private String themeName;

    /**
     * Each element parcels its numName and its own list of
     * BindicatorResponseDtos.ActivityDeviceResponseDto. That inner type writes deviceName and then
     * its ChildClass list.
     */
    private List<BindicatorResponseDtos> bindicatorResponseDtos;

    public List<BindicatorResponseDtos> getBindicatorResponseDtos() {
        return bindicatorResponseDtos;
    }

    public void setBindicatorResponseDtos(List<BindicatorResponseDtos> bindicatorResponseDtos) {
        this.bindicatorResponseDtos = bindicatorResponseDtos;
    }

    /**
     * Each element is parcelled as deviceName followed by a list of
     * BindicatorResponseDtos.ActivityDeviceResponseDto.ChildClass. The element order the list had
     * when written is the order it has when read back.
     */
    private List<CorrelationResponseDtos> correlationResponseDtos;

    public List<CorrelationResponseDtos> getCorrelationResponseDtos() {
        return correlationResponseDtos;
    }

    public void setCorrelationResponseDtos(List<CorrelationResponseDtos> correlationResponseDtos) {
        this.correlationResponseDtos = correlationResponseDtos;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes what the
     * next writeToParcel sends.
     */
    public List<ActivityDeviceResponseDto> getActivityDeviceResponseDtos() {
        return activityDeviceResponseDtos;
    }

    public void setActivityDeviceResponseDtos(List<ActivityDeviceResponseDto> activityDeviceResponseDtos) {
        this.activityDeviceResponseDtos = activityDeviceResponseDtos;
    }

    public long getStudyFinishTime() {
        return studyFinishTime;
    }

    public void setStudyFinishTime(long studyFinishTime) {
        this.studyFinishTime = studyFinishTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }


    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }


    public String getRecommendSalesScript() {
        return recommendSalesScript;
    }

    public void setRecommendSalesScript(String recommendSalesScript) {
        this.recommendSalesScript = recommendSalesScript;
    }

    public String getRecommendableProjects() {
        return recommendableProjects;
    }

    public void setRecommendableProjects(String recommendableProjects) {
        this.recommendableProjects = recommendableProjects;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFactoryNames() {
        return factoryNames;
    }

    public void setFactoryNames(String factoryNames) {
        this.factoryNames = factoryNames;
    }

    public String getHealthCheckPackageNames() {
        return healthCheckPackageNames;
    }

    public void setHealthCheckPackageNames(String healthCheckPackageNames) {
        this.healthCheckPackageNames = healthCheckPackageNames;
    }

    public String getActivityComplicationNames() {
        return activityComplicationNames;
    }

    public void setActivityComplicationNames(String activityComplicationNames) {
        this.activityComplicationNames = activityComplicationNames;
    }

    /**
     * Returns the live list, so a caller's edits to it are reflected in this bean and in any later
     * parcel.
     */
    public List<ImportantActivityKnowledgeDtosBean> getImportantActivityKnowledgeDtos() {
        return importantActivityKnowledgeDtos;
    }

    public void setImportantActivityKnowledgeDtos(List<ImportantActivityKnowledgeDtosBean> importantActivityKnowledgeDtos) {
        this.importantActivityKnowledgeDtos = importantActivityKnowledgeDtos;
    }

    public List<ImportantActivityKnowledgeDtosBean> getActivityKnowledgeDtos() {
        return activityKnowledgeDtos;
    }

    public void setActivityKnowledgeDtos(List<ImportantActivityKnowledgeDtosBean> activityKnowledgeDtos) {
        this.activityKnowledgeDtos = activityKnowledgeDtos;
    }

    public List<ActivityComplicationDtosBean> getActivityComplicationDtos() {
        return activityComplicationDtos;
    }

    public void setActivityComplicationDtos(List<ActivityComplicationDtosBean> activityComplicationDtos) {
        this.activityComplicationDtos = activityComplicationDtos;
    }

    /**
     * Leaves every list null. A null list is written by writeTypedList as a -1 length marker, and
     * createTypedArrayList turns that marker back into null, so null survives the round trip as
     * null rather than as an empty list.
     */
    public ZxDetailBean() {
    }

    public List<HealthCheckPackageDto> getHealthCheckPackageDtos() {
        return healthCheckPackageDtos;
    }

    public void setHealthCheckPackageDtos(List<HealthCheckPackageDto> healthCheckPackageDtos) {
        this.healthCheckPackageDtos = healthCheckPackageDtos;
    }

    /**
     * Declared after the accessor pair that uses it. It is the last value this type writes and the
     * last its Parcel constructor reads.
     */
    private List<HealthCheckPackageDto> healthCheckPackageDtos;

    /**
     * One knowledge entry, with its scalar fields, three strings and a list of Record. Its writer
     * and Parcel constructor use the same sequence: int, long, int, three longs, three ints, three
     * strings, then the typed list.
     */
    public static class ImportantActivityKnowledgeDtosBean implements Parcelable {

        private int totalNum;
        private long id;
        private int isDelete;
        private long createTime;
        private long lastUpdateTime;
        private long create_time;
        private int activityId;
        private int type;
        private int isImportant;
        private String knowledge;
        private String knowledgeImageUrls;
        private String keyWord;
        /**
         * Parcelled last through writeTypedList and rebuilt with Record.CREATOR, so Record's own
         * writer and reader must agree with each other for this type's stream to stay aligned.
         */
        private List<Record> activityKnowledgeRecordDtos;

        public List<Record> getActivityKnowledgeRecordDtos() {
            return activityKnowledgeRecordDtos;
        }

        public void setActivityKnowledgeRecordDtos(List<Record> activityKnowledgeRecordDtos) {
            this.activityKnowledgeRecordDtos = activityKnowledgeRecordDtos;
        }

        public String getKnowledgeImageUrls() {
            return knowledgeImageUrls;
        }

        public void setKnowledgeImageUrls(String knowledgeImageUrls) {
            this.knowledgeImageUrls = knowledgeImageUrls;
        }



        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsImportant() {
            return isImportant;
        }

        public void setIsImportant(int isImportant) {
            this.isImportant = isImportant;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        // 实现 Parcelable

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Refills this existing instance using the same read sequence as the Parcel constructor,
         * replacing every field. The parcel's read position must sit at the start of this
         * element's data. Starting anywhere else assigns values to the wrong fields. It is not
         * part of the Parcelable interface, and nothing in this type calls it.
         */
        public void readFromParcel(Parcel source) {
            this.totalNum = source.readInt();
            this.id = source.readLong();
            this.isDelete = source.readInt();
            this.createTime = source.readLong();
            this.lastUpdateTime = source.readLong();
            this.create_time = source.readLong();
            this.activityId = source.readInt();
            this.type = source.readInt();
            this.isImportant = source.readInt();
            this.knowledge = source.readString();
            this.knowledgeImageUrls = source.readString();
            this.keyWord = source.readString();
            // createTypedArrayList builds a new list, so any list this instance held before is
            // dropped rather than added to.
            this.activityKnowledgeRecordDtos = source.createTypedArrayList(Record.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence here must match both readFromParcel and the Parcel constructor. Adding
            // a field means inserting its write and its two reads at the same position.
            dest.writeInt(this.totalNum);
            dest.writeLong(this.id);
            dest.writeInt(this.isDelete);
            dest.writeLong(this.createTime);
            dest.writeLong(this.lastUpdateTime);
            dest.writeLong(this.create_time);
            dest.writeInt(this.activityId);
            dest.writeInt(this.type);
            dest.writeInt(this.isImportant);
            dest.writeString(this.knowledge);
            dest.writeString(this.knowledgeImageUrls);
            dest.writeString(this.keyWord);
            // Written last, so its size marker and element data follow keyWord in the stream. For
            // two records the list writes its size, 2, followed by each record's data.
            dest.writeTypedList(this.activityKnowledgeRecordDtos);
        }

        public ImportantActivityKnowledgeDtosBean() {
        }

        /**
         * Reads in the writer's order. readString returns null when a null string was written, so
         * knowledge, knowledgeImageUrls and keyWord may be null afterwards.
         */
        protected ImportantActivityKnowledgeDtosBean(Parcel in) {
            this.totalNum = in.readInt();
            this.id = in.readLong();
            this.isDelete = in.readInt();
            this.createTime = in.readLong();
            this.lastUpdateTime = in.readLong();
            this.create_time = in.readLong();
            this.activityId = in.readInt();
            this.type = in.readInt();
            this.isImportant = in.readInt();
            this.knowledge = in.readString();
            this.knowledgeImageUrls = in.readString();
            this.keyWord = in.readString();
            this.activityKnowledgeRecordDtos = in.createTypedArrayList(Record.CREATOR);
        }

        /**
         * Android finds this static field by the name CREATOR. The outer Parcel constructor passes
         * it to createTypedArrayList for both knowledge lists.
         */
        public static final Parcelable.Creator<ImportantActivityKnowledgeDtosBean> CREATOR = new Parcelable.Creator<ImportantActivityKnowledgeDtosBean>() {
            @Override
            public ImportantActivityKnowledgeDtosBean createFromParcel(Parcel source) {
                return new ImportantActivityKnowledgeDtosBean(source);
            }

            @Override
            public ImportantActivityKnowledgeDtosBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null. Only
                // createFromParcel builds instances.
                return new ImportantActivityKnowledgeDtosBean[size];
            }
        };
    }


    /**
     * One complication entry. Unlike the knowledge types, it has no lastUpdateTime, so its stream
     * goes straight from createTime to create_time. It also nests no list, so each element's data
     * is a flat run of scalars and strings.
     */
    public static class ActivityComplicationDtosBean implements Parcelable {

        private int totalNum;
        private long id;
        private int isDelete;
        private long createTime;
        private long create_time;
        private int activityId;
        private String name;
        private String knowledgePoints;
        private int confirmAgain;
        private String recommendableProjects;
        private String healthCheckPackageName;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKnowledgePoints() {
            return knowledgePoints;
        }

        public void setKnowledgePoints(String knowledgePoints) {
            this.knowledgePoints = knowledgePoints;
        }

        public int getConfirmAgain() {
            return confirmAgain;
        }

        public void setConfirmAgain(int confirmAgain) {
            this.confirmAgain = confirmAgain;
        }

        public String getRecommendableProjects() {
            return recommendableProjects;
        }

        public void setRecommendableProjects(String recommendableProjects) {
            this.recommendableProjects = recommendableProjects;
        }

        public String getHealthCheckPackageName() {
            return healthCheckPackageName;
        }

        public void setHealthCheckPackageName(String healthCheckPackageName) {
            this.healthCheckPackageName = healthCheckPackageName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // confirmAgain is written as an int between two strings. The Parcel constructor must
            // read it at the same point, or knowledgePoints and recommendableProjects would each
            // consume the wrong bytes.
            dest.writeInt(this.totalNum);
            dest.writeLong(this.id);
            dest.writeInt(this.isDelete);
            dest.writeLong(this.createTime);
            dest.writeLong(this.create_time);
            dest.writeInt(this.activityId);
            dest.writeString(this.name);
            dest.writeString(this.knowledgePoints);
            dest.writeInt(this.confirmAgain);
            dest.writeString(this.recommendableProjects);
            dest.writeString(this.healthCheckPackageName);
        }

        public ActivityComplicationDtosBean() {
        }

        /**
         * Mirrors writeToParcel field for field. Any string written as null comes back null.
         */
        protected ActivityComplicationDtosBean(Parcel in) {
            this.totalNum = in.readInt();
            this.id = in.readLong();
            this.isDelete = in.readInt();
            this.createTime = in.readLong();
            this.create_time = in.readLong();
            this.activityId = in.readInt();
            this.name = in.readString();
            this.knowledgePoints = in.readString();
            this.confirmAgain = in.readInt();
            this.recommendableProjects = in.readString();
            this.healthCheckPackageName = in.readString();
        }

        public static final Parcelable.Creator<ActivityComplicationDtosBean> CREATOR = new Parcelable.Creator<ActivityComplicationDtosBean>() {
            @Override
            public ActivityComplicationDtosBean createFromParcel(Parcel source) {
                return new ActivityComplicationDtosBean(source);
            }

            @Override
            public ActivityComplicationDtosBean[] newArray(int size) {
                return new ActivityComplicationDtosBean[size];
            }
        };
    }

    /**
     * Holds the same fields as ImportantActivityKnowledgeDtosBean without knowledgeImageUrls or
     * the record list, and with id as an int. The outer class parcels its activityKnowledgeDtos
     * list with ImportantActivityKnowledgeDtosBean.CREATOR rather than this type's CREATOR, so the
     * two layouts must not be mixed for one list.
     */
    public static class ActivityKnowledgeDtosBean implements Parcelable {

        private int totalNum;
        /**
         * An int, written with writeInt. It holds only values up to Integer.MAX_VALUE, and its
         * stream slot is 4 bytes where the long id in sibling types takes 8.
         */
        private int id;
        private int isDelete;
        private long createTime;
        private long lastUpdateTime;
        private long create_time;
        private int activityId;
        private int type;
        private int isImportant;
        private String knowledge;
        private String keyWord;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsImportant() {
            return isImportant;
        }

        public void setIsImportant(int isImportant) {
            this.isImportant = isImportant;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence is int, int, int, three longs, three ints, two strings. The Parcel
            // constructor below reads the same sequence.
            dest.writeInt(this.totalNum);
            dest.writeInt(this.id);
            dest.writeInt(this.isDelete);
            dest.writeLong(this.createTime);
            dest.writeLong(this.lastUpdateTime);
            dest.writeLong(this.create_time);
            dest.writeInt(this.activityId);
            dest.writeInt(this.type);
            dest.writeInt(this.isImportant);
            dest.writeString(this.knowledge);
            dest.writeString(this.keyWord);
        }

        public ActivityKnowledgeDtosBean() {
        }

        /**
         * Reads id with readInt to match the writeInt above. The element ends after keyWord, so no
         * list data follows it in the stream.
         */
        protected ActivityKnowledgeDtosBean(Parcel in) {
            this.totalNum = in.readInt();
            this.id = in.readInt();
            this.isDelete = in.readInt();
            this.createTime = in.readLong();
            this.lastUpdateTime = in.readLong();
            this.create_time = in.readLong();
            this.activityId = in.readInt();
            this.type = in.readInt();
            this.isImportant = in.readInt();
            this.knowledge = in.readString();
            this.keyWord = in.readString();
        }

        public static final Parcelable.Creator<ActivityKnowledgeDtosBean> CREATOR = new Parcelable.Creator<ActivityKnowledgeDtosBean>() {
            @Override
            public ActivityKnowledgeDtosBean createFromParcel(Parcel source) {
                return new ActivityKnowledgeDtosBean(source);
            }

            @Override
            public ActivityKnowledgeDtosBean[] newArray(int size) {
                return new ActivityKnowledgeDtosBean[size];
            }
        };
    }

    /**
     * Returns 0 because the written contents are primitives, strings and typed lists, none of
     * which are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stream has this order: six header scalars, then type, beginTime, finishTime and
        // hospitalId, then seven strings, then four typed lists, then studyFinishTime, returnTime
        // and themeName, then three more typed lists. The Parcel constructor reads in exactly this
        // order. For totalNum 3 and id 42 the stream starts with int 3, then long 42.
        dest.writeInt(this.totalNum);
        dest.writeLong(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeInt(this.type);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.finishTime);
        dest.writeInt(this.hospitalId);
        dest.writeString(this.recommendSalesScript);
        dest.writeString(this.recommendableProjects);
        dest.writeString(this.diseaseName);
        dest.writeString(this.name);
        dest.writeString(this.factoryNames);
        dest.writeString(this.healthCheckPackageNames);
        dest.writeString(this.activityComplicationNames);
        // activityComplicationNames is written before this list, although the long constructor
        // takes the list parameter first. Parameter order has no effect on the stream. Only this
        // write sequence and the matching read sequence matter.
        dest.writeTypedList(this.activityDeviceResponseDtos);
        dest.writeTypedList(this.importantActivityKnowledgeDtos);
        dest.writeTypedList(this.activityKnowledgeDtos);
        dest.writeTypedList(this.activityComplicationDtos);
        // Written after the first four lists, so a reader that stops early after the lists would
        // find this long next.
        dest.writeLong(this.studyFinishTime);
        dest.writeString(this.returnTime);
        dest.writeString(this.themeName);
        dest.writeTypedList(this.bindicatorResponseDtos);
        dest.writeTypedList(this.correlationResponseDtos);
        // The final write. Nothing follows it, so extra fields can only be appended here if the
        // Parcel constructor also reads them after healthCheckPackageDtos.
        dest.writeTypedList(this.healthCheckPackageDtos);
    }

    /**
     * Copies each argument into its field, storing list arguments by reference. It does not set
     * themeName, bindicatorResponseDtos, correlationResponseDtos or healthCheckPackageDtos, so
     * they stay null and are parcelled as null. Its parameter order is its own:
     * activityDeviceResponseDtos comes before activityComplicationNames, the reverse of the stream
     * order.
     */
    public ZxDetailBean(int totalNum, long id, int isDelete, long createTime, long lastUpdateTime, long create_time, int type, long beginTime, long finishTime, int hospitalId, long studyFinishTime, String returnTime, String recommendSalesScript, String recommendableProjects, String diseaseName, String name, String factoryNames, String healthCheckPackageNames, List<ActivityDeviceResponseDto> activityDeviceResponseDtos, String activityComplicationNames, List<ImportantActivityKnowledgeDtosBean> importantActivityKnowledgeDtos, List<ImportantActivityKnowledgeDtosBean> activityKnowledgeDtos, List<ActivityComplicationDtosBean> activityComplicationDtos) {
        this.totalNum = totalNum;
        this.id = id;
        this.isDelete = isDelete;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
        this.create_time = create_time;
        this.type = type;
        this.beginTime = beginTime;
        this.finishTime = finishTime;
        this.hospitalId = hospitalId;
        this.studyFinishTime = studyFinishTime;
        this.returnTime = returnTime;
        this.recommendSalesScript = recommendSalesScript;
        this.recommendableProjects = recommendableProjects;
        this.diseaseName = diseaseName;
        this.name = name;
        this.factoryNames = factoryNames;
        this.healthCheckPackageNames = healthCheckPackageNames;
        this.activityDeviceResponseDtos = activityDeviceResponseDtos;
        this.activityComplicationNames = activityComplicationNames;
        this.importantActivityKnowledgeDtos = importantActivityKnowledgeDtos;
        this.activityKnowledgeDtos = activityKnowledgeDtos;
        this.activityComplicationDtos = activityComplicationDtos;
    }

    /**
     * Called through CREATOR with the parcel positioned at the start of this bean's data. It
     * consumes exactly what writeToParcel produced, in the same order. Every list may come back
     * null if it was written as null.
     */
    protected ZxDetailBean(Parcel in) {
        this.totalNum = in.readInt();
        this.id = in.readLong();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.type = in.readInt();
        this.beginTime = in.readLong();
        this.finishTime = in.readLong();
        this.hospitalId = in.readInt();
        this.recommendSalesScript = in.readString();
        this.recommendableProjects = in.readString();
        this.diseaseName = in.readString();
        this.name = in.readString();
        this.factoryNames = in.readString();
        this.healthCheckPackageNames = in.readString();
        this.activityComplicationNames = in.readString();
        // Uses ZxDetailBean.ActivityDeviceResponseDto.CREATOR, whose elements read deviceName,
        // then bindicator, then their own device list.
        this.activityDeviceResponseDtos=in.createTypedArrayList(ActivityDeviceResponseDto.CREATOR);
        this.importantActivityKnowledgeDtos = in.createTypedArrayList(ImportantActivityKnowledgeDtosBean.CREATOR);
        // Uses the same CREATOR as the previous line, because writeToParcel sent
        // activityKnowledgeDtos as ImportantActivityKnowledgeDtosBean elements too.
        this.activityKnowledgeDtos = in.createTypedArrayList(ImportantActivityKnowledgeDtosBean.CREATOR);
        this.activityComplicationDtos = in.createTypedArrayList(ActivityComplicationDtosBean.CREATOR);
        // Read after the four lists, matching where writeToParcel put it. Reading it earlier would
        // take a list's length marker as part of this long.
        this.studyFinishTime = in.readLong();
        this.returnTime = in.readString();
        this.themeName = in.readString();
        // Each BindicatorResponseDtos reads its numName and then its nested list. The read stays
        // aligned only because the nested type's writer and reader handle the same fields in the
        // same order.
        this.bindicatorResponseDtos=in.createTypedArrayList(BindicatorResponseDtos.CREATOR);
        this.correlationResponseDtos=in.createTypedArrayList(CorrelationResponseDtos.CREATOR);
        // The last read. Any bytes after it in the parcel belong to whatever the caller wrote
        // next.
        this.healthCheckPackageDtos=in.createTypedArrayList(HealthCheckPackageDto.CREATOR);
    }

    /**
     * The entry point Android uses to rebuild a ZxDetailBean. createFromParcel delegates to the
     * protected Parcel constructor. newArray returns null-filled arrays.
     */
    public static final Creator<ZxDetailBean> CREATOR = new Creator<ZxDetailBean>() {
        @Override
        public ZxDetailBean createFromParcel(Parcel source) {
            return new ZxDetailBean(source);
        }

        @Override
        public ZxDetailBean[] newArray(int size) {
            return new ZxDetailBean[size];
        }
    };

    /**
     * One health-check package. Its stream is int, long, string, int, and the outer bean parcels a
     * list of these last.
     */
    public static class HealthCheckPackageDto implements Parcelable{
        private int totalNum;
        private long id;
        private String name;
        private int status;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
            // status follows name. The reader takes the same four values in the same order.
            dest.writeInt(this.totalNum);
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.status);
        }

        public HealthCheckPackageDto() {
        }

        protected HealthCheckPackageDto(Parcel in) {
            this.totalNum = in.readInt();
            this.id = in.readLong();
            this.name = in.readString();
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<HealthCheckPackageDto> CREATOR = new Parcelable.Creator<HealthCheckPackageDto>() {
            @Override
            public HealthCheckPackageDto createFromParcel(Parcel source) {
                return new HealthCheckPackageDto(source);
            }

            @Override
            public HealthCheckPackageDto[] newArray(int size) {
                return new HealthCheckPackageDto[size];
            }
        };
    }

    /**
     * The device group type used by ZxDetailBean's own list. Each element writes deviceName, then
     * bindicator, then its list of ActivityDeviceDtosBean. That order differs from the declaration
     * order, where the list comes before bindicator.
     */
    public static class ActivityDeviceResponseDto implements Parcelable {

        private String deviceName;
        private List<ActivityDeviceDtosBean> activityDeviceDtos;
        /**
         * Written before the device list despite being declared after it, and read back at the
         * same point by the Parcel constructor.
         */
        private int bindicator;

        public List<ActivityDeviceDtosBean> getActivityDeviceDtos() {
            return activityDeviceDtos;
        }

        public void setActivityDeviceDtos(List<ActivityDeviceDtosBean> activityDeviceDtos) {
            this.activityDeviceDtos = activityDeviceDtos;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getBindicator() {
            return bindicator;
        }

        public void setBindicator(int bindicator) {
            this.bindicator = bindicator;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The string goes first, then the int, then the typed list. The Parcel constructor
            // follows the same three steps.
            dest.writeString(this.deviceName);
            dest.writeInt(this.bindicator);
            dest.writeTypedList(this.activityDeviceDtos);
        }

        public ActivityDeviceResponseDto() {
        }

        /**
         * Reads deviceName, bindicator and the list in the writer's order. activityDeviceDtos
         * comes back null if a null list was written.
         */
        protected ActivityDeviceResponseDto(Parcel in) {
            this.deviceName = in.readString();
            this.bindicator = in.readInt();
            this.activityDeviceDtos = in.createTypedArrayList(ActivityDeviceDtosBean.CREATOR);
        }

        public static final Parcelable.Creator<ActivityDeviceResponseDto> CREATOR = new Parcelable.Creator<ActivityDeviceResponseDto>() {
            @Override
            public ActivityDeviceResponseDto createFromParcel(Parcel source) {
                return new ActivityDeviceResponseDto(source);
            }

            @Override
            public ActivityDeviceResponseDto[] newArray(int size) {
                return new ActivityDeviceResponseDto[size];
            }
        };

        /**
         * One device reference row inside a device group. Its stream is int, int, int, two longs,
         * two ints, two strings, an int, then a string.
         */
        public static class ActivityDeviceDtosBean implements Parcelable {

            private int totalNum;
            private int id;
            private int isDelete;
            private long createTime;
            private long create_time;
            private int activityId;
            private int deviceId;
            private int referenceId;
            private String referenceValue;
            private String deviceName;
            private String referenceName;


            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public int getReferenceId() {
                return referenceId;
            }

            public void setReferenceId(int referenceId) {
                this.referenceId = referenceId;
            }

            public String getReferenceValue() {
                return referenceValue;
            }

            public void setReferenceValue(String referenceValue) {
                this.referenceValue = referenceValue;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getReferenceName() {
                return referenceName;
            }

            public void setReferenceName(String referenceName) {
                this.referenceName = referenceName;
            }
            // Parcelable

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.totalNum);
                dest.writeInt(this.id);
                dest.writeInt(this.isDelete);
                dest.writeLong(this.createTime);
                dest.writeLong(this.create_time);
                dest.writeInt(this.activityId);
                dest.writeInt(this.deviceId);
                // referenceValue and deviceName are written before referenceId, which is out of
                // declaration order. The Parcel constructor reads them in this same
                // out-of-declaration order.
                dest.writeString(this.referenceValue);
                dest.writeString(this.deviceName);
                dest.writeInt(this.referenceId);
                dest.writeString(this.referenceName);
            }

            public ActivityDeviceDtosBean() {
            }

            /**
             * Mirrors the writer, including reading referenceId only after the two strings.
             */
            protected ActivityDeviceDtosBean(Parcel in) {
                this.totalNum = in.readInt();
                this.id = in.readInt();
                this.isDelete = in.readInt();
                this.createTime = in.readLong();
                this.create_time = in.readLong();
                this.activityId = in.readInt();
                this.deviceId = in.readInt();
                this.referenceValue = in.readString();
                this.deviceName = in.readString();
                this.referenceId = in.readInt();
                this.referenceName = in.readString();
            }

            public static final Parcelable.Creator<ActivityDeviceDtosBean> CREATOR = new Parcelable.Creator<ActivityDeviceDtosBean>() {
                @Override
                public ActivityDeviceDtosBean createFromParcel(Parcel source) {
                    return new ActivityDeviceDtosBean(source);
                }

                @Override
                public ActivityDeviceDtosBean[] newArray(int size) {
                    return new ActivityDeviceDtosBean[size];
                }
            };
        }
    }



    /**
     * One named group of device lists. Its stream is numName followed by a list of its own nested
     * ActivityDeviceResponseDto.
     */
    public static class BindicatorResponseDtos implements Parcelable{

        private String numName;

        /**
         * Inside BindicatorResponseDtos the simple name ActivityDeviceResponseDto means the class
         * nested here, because a member class hides the outer member class of the same name. Its
         * elements therefore carry deviceName and a ChildClass list, with no bindicator int.
         */
        private List<ActivityDeviceResponseDto> activityDeviceResponseDto;

        public String getNumName() {
            return numName;
        }

        public void setNumName(String numName) {
            this.numName = numName;
        }

        public List<ActivityDeviceResponseDto> getActivityDeviceResponseDto() {
            return activityDeviceResponseDto;
        }

        public void setActivityDeviceResponseDto(List<ActivityDeviceResponseDto> activityDeviceResponseDto) {
            this.activityDeviceResponseDto = activityDeviceResponseDto;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nested list is written after numName. The Parcel constructor reads numName first
            // for the same reason.
            dest.writeString(this.numName);
            dest.writeTypedList(this.activityDeviceResponseDto);
        }

        public BindicatorResponseDtos() {
        }

        protected BindicatorResponseDtos(Parcel in) {
            this.numName = in.readString();
            // The CREATOR named here is the nested class's CREATOR because of the hiding above. It
            // reads deviceName and then the ChildClass list for each element.
            this.activityDeviceResponseDto = in.createTypedArrayList(ActivityDeviceResponseDto.CREATOR);
        }

        public static final Creator<BindicatorResponseDtos> CREATOR = new Creator<BindicatorResponseDtos>() {
            @Override
            public BindicatorResponseDtos createFromParcel(Parcel source) {
                return new BindicatorResponseDtos(source);
            }

            @Override
            public BindicatorResponseDtos[] newArray(int size) {
                return new BindicatorResponseDtos[size];
            }
        };

        /**
         * A leaner device group than ZxDetailBean.ActivityDeviceResponseDto: it has no bindicator
         * of its own, and its elements are ChildClass rows, each carrying its own bindicator.
         */
        public static class ActivityDeviceResponseDto implements Parcelable{

            private List<ChildClass> activityDeviceDtos;

            private String deviceName;

            public List<ChildClass> getActivityDeviceDtos() {
                return activityDeviceDtos;
            }

            public void setActivityDeviceDtos(List<ChildClass> activityDeviceDtos) {
                this.activityDeviceDtos = activityDeviceDtos;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            // deviceName first, then the ChildClass list. The Parcel constructor reads in that order.
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.deviceName);
                dest.writeTypedList(this.activityDeviceDtos);
            }

            public ActivityDeviceResponseDto() {
            }

            /**
             * After unparcelling, activityDeviceDtos is null when a null list was written, and
             * empty when an empty one was.
             */
            protected ActivityDeviceResponseDto(Parcel in) {
                this.deviceName = in.readString();
                this.activityDeviceDtos = in.createTypedArrayList(ChildClass.CREATOR);
            }

            /**
             * This CREATOR is distinct from ZxDetailBean.ActivityDeviceResponseDto.CREATOR.
             * Reading this type's stream with that one would look for a bindicator int this writer
             * never wrote and misread the list that follows.
             */
            public static final Creator<ActivityDeviceResponseDto> CREATOR = new Creator<ActivityDeviceResponseDto>() {
                @Override
                public ActivityDeviceResponseDto createFromParcel(Parcel source) {
                    return new ActivityDeviceResponseDto(source);
                }

                @Override
                public ActivityDeviceResponseDto[] newArray(int size) {
                    return new ActivityDeviceResponseDto[size];
                }
            };

            /**
             * A device row with eleven fields. Compared with ActivityDeviceDtosBean it drops
             * isDelete, createTime and create_time and adds bindicator, modelIndex and num.
             * CorrelationResponseDtos also lists elements of this type.
             */
            public static class ChildClass implements Parcelable{

                private int totalNum;

                private int id;

                private int activityId;

                private int deviceId;

                private String referenceValue;

                private String deviceName;

                private int referenceId;

                private String referenceName;

                private int bindicator;

                private int modelIndex;

                private int num;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getActivityId() {
                    return activityId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public int getDeviceId() {
                    return deviceId;
                }

                public void setDeviceId(int deviceId) {
                    this.deviceId = deviceId;
                }

                public String getReferenceValue() {
                    return referenceValue;
                }

                public void setReferenceValue(String referenceValue) {
                    this.referenceValue = referenceValue;
                }

                public String getDeviceName() {
                    return deviceName;
                }

                public void setDeviceName(String deviceName) {
                    this.deviceName = deviceName;
                }

                public int getReferenceId() {
                    return referenceId;
                }

                public void setReferenceId(int referenceId) {
                    this.referenceId = referenceId;
                }

                public String getReferenceName() {
                    return referenceName;
                }

                public void setReferenceName(String referenceName) {
                    this.referenceName = referenceName;
                }

                public int getBindicator() {
                    return bindicator;
                }

                public void setBindicator(int bindicator) {
                    this.bindicator = bindicator;
                }

                public int getModelIndex() {
                    return modelIndex;
                }

                public void setModelIndex(int modelIndex) {
                    this.modelIndex = modelIndex;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The sequence is four ints, two strings, an int, a string, then three ints.
                    // The Parcel constructor and CorrelationResponseDtos's use of this CREATOR
                    // both depend on it.
                    dest.writeInt(this.totalNum);
                    dest.writeInt(this.id);
                    dest.writeInt(this.activityId);
                    dest.writeInt(this.deviceId);
                    dest.writeString(this.referenceValue);
                    dest.writeString(this.deviceName);
                    dest.writeInt(this.referenceId);
                    dest.writeString(this.referenceName);
                    dest.writeInt(this.bindicator);
                    dest.writeInt(this.modelIndex);
                    dest.writeInt(this.num);
                }

                public ChildClass() {
                }

                /**
                 * Mirrors the writer. With all eleven values consumed, the parcel is left at the
                 * start of the next list element.
                 */
                protected ChildClass(Parcel in) {
                    this.totalNum = in.readInt();
                    this.id = in.readInt();
                    this.activityId = in.readInt();
                    this.deviceId = in.readInt();
                    this.referenceValue = in.readString();
                    this.deviceName = in.readString();
                    this.referenceId = in.readInt();
                    this.referenceName = in.readString();
                    this.bindicator = in.readInt();
                    this.modelIndex = in.readInt();
                    this.num = in.readInt();
                }

                /**
                 * Referenced both by the enclosing device group and, through its full nested name,
                 * by CorrelationResponseDtos.
                 */
                public static final Creator<ChildClass> CREATOR = new Creator<ChildClass>() {
                    @Override
                    public ChildClass createFromParcel(Parcel source) {
                        return new ChildClass(source);
                    }

                    @Override
                    public ChildClass[] newArray(int size) {
                        return new ChildClass[size];
                    }
                };
            }

        }
    }


    /**
     * A device name plus its ChildClass rows. It is parcelled the same way as
     * BindicatorResponseDtos.ActivityDeviceResponseDto: the string first, then the typed list.
     */
    public static class CorrelationResponseDtos implements Parcelable{

        private String deviceName;

        /**
         * The full nested path is needed because ChildClass is declared inside another member
         * class and is not in scope here by its simple name.
         */
        private List<BindicatorResponseDtos.ActivityDeviceResponseDto.ChildClass> activityDeviceDtos;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public List<BindicatorResponseDtos.ActivityDeviceResponseDto.ChildClass> getActivityDeviceDtos() {
            return activityDeviceDtos;
        }

        public void setActivityDeviceDtos(List<BindicatorResponseDtos.ActivityDeviceResponseDto.ChildClass> activityDeviceDtos) {
            this.activityDeviceDtos = activityDeviceDtos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deviceName);
            dest.writeTypedList(this.activityDeviceDtos);
        }

        public CorrelationResponseDtos() {
        }

        protected CorrelationResponseDtos(Parcel in) {
            this.deviceName = in.readString();
            // Uses ChildClass.CREATOR to match the element type that writeTypedList sent. The
            // nested ActivityDeviceDtos type below is not what this list holds.
            this.activityDeviceDtos = in.createTypedArrayList(BindicatorResponseDtos.ActivityDeviceResponseDto.ChildClass.CREATOR);
        }

        public static final Creator<CorrelationResponseDtos> CREATOR = new Creator<CorrelationResponseDtos>() {
            @Override
            public CorrelationResponseDtos createFromParcel(Parcel source) {
                return new CorrelationResponseDtos(source);
            }

            @Override
            public CorrelationResponseDtos[] newArray(int size) {
                return new CorrelationResponseDtos[size];
            }
        };

        /**
         * Has the same eleven fields as ChildClass, written and read in the same sequence, so the
         * two produce identical write sequences. The list field above is typed as ChildClass, so
         * lists in this class are rebuilt as ChildClass objects.
         */
        public static class ActivityDeviceDtos implements Parcelable{

            private int totalNum;

            private int id;

            private int activityId;

            private int deviceId;

            private String referenceValue;

            private String deviceName;

            private int referenceId;

            private String referenceName;

            private int bindicator;

            private int modelIndex;

            private int num;

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public String getReferenceValue() {
                return referenceValue;
            }

            public void setReferenceValue(String referenceValue) {
                this.referenceValue = referenceValue;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public int getReferenceId() {
                return referenceId;
            }

            public void setReferenceId(int referenceId) {
                this.referenceId = referenceId;
            }

            public String getReferenceName() {
                return referenceName;
            }

            public void setReferenceName(String referenceName) {
                this.referenceName = referenceName;
            }

            public int getBindicator() {
                return bindicator;
            }

            public void setBindicator(int bindicator) {
                this.bindicator = bindicator;
            }

            public int getModelIndex() {
                return modelIndex;
            }

            public void setModelIndex(int modelIndex) {
                this.modelIndex = modelIndex;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Matches ChildClass's writer step for step. Changing one of the two without the
                // other makes their layouts differ.
                dest.writeInt(this.totalNum);
                dest.writeInt(this.id);
                dest.writeInt(this.activityId);
                dest.writeInt(this.deviceId);
                dest.writeString(this.referenceValue);
                dest.writeString(this.deviceName);
                dest.writeInt(this.referenceId);
                dest.writeString(this.referenceName);
                dest.writeInt(this.bindicator);
                dest.writeInt(this.modelIndex);
                dest.writeInt(this.num);
            }

            public ActivityDeviceDtos() {
            }

            /**
             * Reads the eleven values in writer order. referenceValue, deviceName and
             * referenceName come back null if they were written as null.
             */
            protected ActivityDeviceDtos(Parcel in) {
                this.totalNum = in.readInt();
                this.id = in.readInt();
                this.activityId = in.readInt();
                this.deviceId = in.readInt();
                this.referenceValue = in.readString();
                this.deviceName = in.readString();
                this.referenceId = in.readInt();
                this.referenceName = in.readString();
                this.bindicator = in.readInt();
                this.modelIndex = in.readInt();
                this.num = in.readInt();
            }

            /**
             * Rebuilds an ActivityDeviceDtos from a parcel positioned at its data. newArray gives
             * a null-filled array of the requested size.
             */
            public static final Creator<ActivityDeviceDtos> CREATOR = new Creator<ActivityDeviceDtos>() {
                @Override
                public ActivityDeviceDtos createFromParcel(Parcel source) {
                    return new ActivityDeviceDtos(source);
                }

                @Override
                public ActivityDeviceDtos[] newArray(int size) {
                    return new ActivityDeviceDtos[size];
                }
            };
        }

    }
}
