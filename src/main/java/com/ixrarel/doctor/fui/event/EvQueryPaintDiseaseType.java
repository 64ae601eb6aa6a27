/*
 * Wraps a single doctorMemberLabelId string, supplied by the only constructor and replaceable
 * through its setter; it is stored without any check, so null or empty values pass through
 * unchanged.
 */
package com.ixrarel.doctor.fui.event;

/**
 * <br> Description:   查询病种，user selected，
 */
public class EvQueryPaintDiseaseType {
    private String doctorMemberLabelId;

    public EvQueryPaintDiseaseType(String doctorMemberLabelId) {
        this.doctorMemberLabelId = doctorMemberLabelId;
    }

    public String getDoctorMemberLabelId() {
        return doctorMemberLabelId;
    }

    public void setDoctorMemberLabelId(String doctorMemberLabelId) {
        this.doctorMemberLabelId = doctorMemberLabelId;
    }
}
