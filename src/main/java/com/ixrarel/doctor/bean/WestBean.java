/*
 * Collects a list of WestObjectBean entries together with three text fields, allergies,
 * diagnosticResult and medicalAdvice. It is Serializable, so it and its list can go through Java
 * serialization as long as the list and each element are serializable; WestObjectBean is.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WestBean implements Serializable {
    /**
     * Starts as an empty ArrayList, and the no-argument constructor keeps it that way. The list
     * constructor or the setter can replace it with any list, including null.
     */
    private List<WestObjectBean> westObjectBeanList = new ArrayList<>();

    public WestBean(List<WestObjectBean> westObjectBeanList) {
        this.westObjectBeanList = westObjectBeanList;
    }
    String allergies;//过敏史

    public String getAllergies() {
        return allergies;
    }

    public String getDiagnosticResult() {
        return diagnosticResult;
    }

    String diagnosticResult;//诊断结果

    public String getMedicalAdvice() {
        return medicalAdvice;
    }

    String medicalAdvice;//医嘱建议

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public void setDiagnosticResult(String diagnosticResult) {
        this.diagnosticResult = diagnosticResult;
    }

    public void setMedicalAdvice(String medicalAdvice) {
        this.medicalAdvice = medicalAdvice;
    }

    public void setWestObjectBeanList(List<WestObjectBean> westObjectBeanList) {
        this.westObjectBeanList = westObjectBeanList;
    }

    public List<WestObjectBean> getWestObjectBeanList() {
        return westObjectBeanList;
    }

    public WestBean() {
    }

}
