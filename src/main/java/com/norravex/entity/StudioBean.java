/*
 * Describes a studio and what is shown with it (names, images, disease, department, hospital and
 * doctor details, tag labels, expert advice, and lists of doctors and sub-studios) and can cross
 * Android component boundaries as a Parcelable. writeToParcel writes all twenty-eight fields in
 * one fixed order, and the Parcel constructor reads them back in that same order, each with the
 * matching Parcel call; CREATOR ties the constructor to the platform. Nested objects take
 * different routes: the doctor as a Parcelable, the tags as a typed list, the expert advice
 * through Java serialization, and the other lists as generic values.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudioBean implements Parcelable {
    /**
     * Public and without accessors, unlike the private fields below, yet still written first and
     * read first in the parcel.
     */
    public String typeName;
    public int typeId;
    private String imgUrl;
    private String name;
    private int diseaseId;
    private DoctorEntity doctorDto;
    /**
     * An ArrayList, which matches what createTypedArrayList returns when the Parcel constructor
     * rebuilds it.
     */
    private ArrayList<StudioTagBean> lableDtos;
    private int id;
    private String introduce;
    private ExpertAdviceBean expertAdvice;
    private List<DoctorEntity> doctorDtos;
    private int isComplete;
    private String content;
    private int isExpert;
    private String diseaseName;
    private String doctorName;
    private String doctorTitle;
    private String hospitalName;
    private String imageUrl;
    private String departmentName;
    private List<DoctorEntity> doctorList;
    private int studioNum;
    private List<DoctorStudioBean> studioBeans;
    private boolean loarMore;
    /**
     * studioId, hospitalId and departmentId are longs while id and diseaseId are ints. A writeLong
     * must meet a readLong, so changing a type here means changing both parcel methods.
     */
    private long studioId;
    private long hospitalId;
    private long departmentId;
    private String doctorId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }

    public ArrayList<StudioTagBean> getLableDtos() {
        return lableDtos;
    }

    public void setLableDtos(ArrayList<StudioTagBean> lableDtos) {
        this.lableDtos = lableDtos;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public ExpertAdviceBean getExpertAdvice() {
        return expertAdvice;
    }

    public void setExpertAdvice(ExpertAdviceBean expertAdvice) {
        this.expertAdvice = expertAdvice;
    }

    public List<DoctorEntity> getDoctorDtos() {
        return doctorDtos;
    }

    public void setDoctorDtos(List<DoctorEntity> doctorDtos) {
        this.doctorDtos = doctorDtos;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public void setIsExpert(int isExpert) {
        this.isExpert = isExpert;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public List<DoctorEntity> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<DoctorEntity> doctorList) {
        this.doctorList = doctorList;
    }

    public int getStudioNum() {
        return studioNum;
    }

    public void setStudioNum(int studioNum) {
        this.studioNum = studioNum;
    }

    public List<DoctorStudioBean> getStudioBeans() {
        return studioBeans;
    }

    public void setStudioBeans(List<DoctorStudioBean> studioBeans) {
        this.studioBeans = studioBeans;
    }

    public boolean isLoarMore() {
        return loarMore;
    }

    public void setLoarMore(boolean loarMore) {
        this.loarMore = loarMore;
    }

    public long getStudioId() {
        return studioId;
    }

    public void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each line here has a twin at the same position in the Parcel constructor. Adding,
        // removing or reordering a field in one method but not the other shifts every later read.
        // For example, dropping the typeName write would make the constructor read typeId's int as
        // a string.
        dest.writeString(this.typeName);
        dest.writeInt(this.typeId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.name);
        dest.writeInt(this.diseaseId);
        // Writes the class name and then the doctor's own fields, passing flags through. A null
        // doctor is written as a null marker and reads back as null.
        dest.writeParcelable(this.doctorDto, flags);
        // A null tag list is written as a length of -1, and createTypedArrayList turns that back
        // into null; an empty list stays empty.
        dest.writeTypedList(this.lableDtos);
        dest.writeInt(this.id);
        dest.writeString(this.introduce);
        // ExpertAdviceBean goes through Java serialization, not Parcelable, so its fields must
        // stay serializable. A null is written and read back as null.
        dest.writeSerializable(this.expertAdvice);
        // writeValue tags the list and then writes each element with writeValue again, so every
        // element must be a type Parcel can write, or the call throws a RuntimeException.
        dest.writeValue(this.doctorDtos);
        dest.writeInt(this.isComplete);
        dest.writeString(this.content);
        dest.writeInt(this.isExpert);
        dest.writeString(this.diseaseName);
        dest.writeString(this.doctorName);
        dest.writeString(this.doctorTitle);
        dest.writeString(this.hospitalName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.departmentName);
        dest.writeValue(this.doctorList);
        dest.writeInt(this.studioNum);
        dest.writeValue(this.studioBeans);
        // The boolean is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.loarMore ? (byte) 1 : (byte) 0);
        dest.writeLong(this.studioId);
        dest.writeLong(this.hospitalId);
        dest.writeLong(this.departmentId);
        dest.writeString(this.doctorId);
    }

    public StudioBean() {
    }

    protected StudioBean(Parcel in) {
        this.typeName = in.readString();
        this.typeId = in.readInt();
        this.imgUrl = in.readString();
        this.name = in.readString();
        this.diseaseId = in.readInt();
        // DoctorEntity's class loader is needed to resolve the class name that writeParcelable
        // stored.
        this.doctorDto = in.readParcelable(DoctorEntity.class.getClassLoader());
        // Must use StudioTagBean.CREATOR, the reader that pairs with writeTypedList above.
        this.lableDtos = in.createTypedArrayList(StudioTagBean.CREATOR);
        this.id = in.readInt();
        this.introduce = in.readString();
        this.expertAdvice = (ExpertAdviceBean) in.readSerializable();
        // readValue builds a new ArrayList from the tagged data. The generic cast is unchecked, so
        // a list whose elements are not DoctorEntity would only fail later, when an element is
        // used.
        this.doctorDtos = (List<DoctorEntity>) in.readValue(StudioBean.class.getClassLoader());
        this.isComplete = in.readInt();
        this.content = in.readString();
        this.isExpert = in.readInt();
        this.diseaseName = in.readString();
        this.doctorName = in.readString();
        this.doctorTitle = in.readString();
        this.hospitalName = in.readString();
        this.imageUrl = in.readString();
        this.departmentName = in.readString();
        this.doctorList = (List<DoctorEntity>) in.readValue(StudioBean.class.getClassLoader());
        this.studioNum = in.readInt();
        this.studioBeans = (List<DoctorStudioBean>) in.readValue(StudioBean.class.getClassLoader());
        // Any non-zero byte counts as true.
        this.loarMore = in.readByte() != 0;
        this.studioId = in.readLong();
        this.hospitalId = in.readLong();
        this.departmentId = in.readLong();
        this.doctorId = in.readString();
    }

    public static final Creator<StudioBean> CREATOR = new Creator<StudioBean>() {
        @Override
        public StudioBean createFromParcel(Parcel source) {
            return new StudioBean(source);
        }

        @Override
        public StudioBean[] newArray(int size) {
            return new StudioBean[size];
        }
    };

    /**
     * Sets only the id; every other field keeps its Java default (null, 0 or false).
     */
    public StudioBean(int id) {
        this.id = id;
    }
    
    /**
     * Like the id-only constructor, but also sets name.
     */
    public StudioBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The studio's expert advice: check, medication and habit advice texts.
     */
    public static class ExpertAdviceBean implements Serializable {
        /**
         * Only getters exist, so nothing in this class writes these three texts.
         */
        private String monitoringIndicators;
        private String healthScience;
        private String doctorAdvice;

        public String getMonitoringIndicators() {
            return monitoringIndicators;
        }

        public String getHealthScience() {
            return healthScience;
        }

        public String getDoctorAdvice() {
            return doctorAdvice;
        }
    }
}
