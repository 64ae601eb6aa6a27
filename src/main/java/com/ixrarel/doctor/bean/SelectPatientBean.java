/*
 * Pairs a PatientBean with a member id; the constructor sets both public fields.
 */
package com.ixrarel.doctor.bean;

public class SelectPatientBean {
    public PatientBean bean;
    public long memberId;
    public SelectPatientBean(PatientBean bean,long memberid){
        this.bean=bean;
        this.memberId=memberid;
    }
}
