/*
 * Carries four lists for the home-page "all services" view (departments, diseases, hospitals and
 * studios) and lets Android pass them between components as a Parcelable. The department, disease
 * and hospital getters create an empty list on first read, so they never return null. The studio
 * getter returns the field as it is. writeToParcel and the Parcel constructor must handle the four
 * lists in the same order, studios first and departments last, because a Parcel is read back by
 * position.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norravex.entity.DiseaseTagBean;
import com.norravex.entity.HospitalBean;
import com.norravex.entity.StudioBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页全部服务实体类
 */
public class HomeAllServiceEntity implements Parcelable {

    /**
     * 科室
     */
    private List<DepartmentBean> departmentList;

    /**
     * 疾病
     */
    private List<DiseaseTagBean> diseaselList;

    /**
     * 医院
     */
    private List<HospitalBean> hospitalList;

    /**
     * 工作室
     */
    private List<StudioBean> wdStudioList;


    /**
     * Lazily stores a new empty ArrayList the first time this is read. Later reads return that
     * same instance, so items a caller adds to it stay in this object.
     */
    public List<DepartmentBean> getDepartmentList() {
        if(departmentList==null){
            departmentList=new ArrayList<>();
        }
        return departmentList;
    }

    public List<DiseaseTagBean> getDiseaselList() {
        if(diseaselList==null){
            diseaselList=new ArrayList<>();
        }
        return diseaselList;
    }

    public List<HospitalBean> getHospitalList() {
        if(hospitalList==null){
            hospitalList=new ArrayList<>();
        }
        return hospitalList;
    }

    /**
     * Unlike the other three getters, this one creates no list. It returns null when nothing was
     * set, or when a null list went through a Parcel.
     */
    public List<StudioBean> getWdStudioList() {
        return wdStudioList;
    }

    public void setDepartmentList(List<DepartmentBean> departmentList) {
        this.departmentList = departmentList;
    }

    public void setDiseaselList(List<DiseaseTagBean> diseaselList) {
        this.diseaselList = diseaselList;
    }

    public void setHospitalList(List<HospitalBean> hospitalList) {
        this.hospitalList = hospitalList;
    }

    public void setWdStudioList(List<StudioBean> wdStudioList) {
        this.wdStudioList = wdStudioList;
    }

    @Override
    public String toString() {
        return "HomeAllServiceEntity{" +
                "wdStudioList=" + wdStudioList +
                ", diseaselList=" + diseaselList +
                ", hospitalList=" + hospitalList +
                ", departmentList=" + departmentList +
                '}';
    }

    public HomeAllServiceEntity() {
    }


    /**
     * Android finds this factory by its exact name, CREATOR, and it must be public static. It
     * hands each Parcel to the protected constructor.
     */
    public static final Creator<HomeAllServiceEntity> CREATOR = new Creator<HomeAllServiceEntity>() {
        @Override
        public HomeAllServiceEntity createFromParcel(Parcel in) {
            return new HomeAllServiceEntity(in);
        }

        @Override
        public HomeAllServiceEntity[] newArray(int size) {
            return new HomeAllServiceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes a null list as a marker, and createTypedArrayList reads that marker
     * back as null. A list that was never touched therefore comes back null, not empty, until one
     * of the lazy getters runs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.wdStudioList);
        dest.writeTypedList(this.diseaselList);
        dest.writeTypedList(this.hospitalList);
        dest.writeTypedList(this.departmentList);
    }

    /**
     * Reads the lists in the order writeToParcel wrote them. Swapping two of these lines would
     * decode one type's bytes with another type's CREATOR.
     */
    protected HomeAllServiceEntity(Parcel in) {
        this.wdStudioList = in.createTypedArrayList(StudioBean.CREATOR);
        this.diseaselList = in.createTypedArrayList(DiseaseTagBean.CREATOR);
        this.hospitalList = in.createTypedArrayList(HospitalBean.CREATOR);
        this.departmentList = in.createTypedArrayList(DepartmentBean.CREATOR);
    }

}
