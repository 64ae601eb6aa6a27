/*
 * Groups three lists (hospitals, departments and diseases) under one Serializable object. The
 * department and disease lists hold DictionaryEntity items, while the hospital list is a raw List
 * with no element type.
 */
package com.norravex.entity;

import java.io.Serializable;
import java.util.List;

public class ServicePacketTypeFragmentEntity implements Serializable {
    /**
     * Raw type, so callers must cast its elements themselves.
     */
    private List hospitalList;
    private List<DictionaryEntity> departmentList;
    private List<DictionaryEntity> diseaselList;

    public List getHospitalList() {
        return hospitalList;
    }

    public void setHospitalList(List hospitalList) {
        this.hospitalList = hospitalList;
    }

    public List<DictionaryEntity> getDepartmentList() {
        return departmentList;
    }

    public void setDepartmentList(List<DictionaryEntity> departmentList) {
        this.departmentList = departmentList;
    }

    public List<DictionaryEntity> getDiseaselList() {
        return diseaselList;
    }

    public void setDiseaselList(List<DictionaryEntity> diseaselList) {
        this.diseaselList = diseaselList;
    }
}
