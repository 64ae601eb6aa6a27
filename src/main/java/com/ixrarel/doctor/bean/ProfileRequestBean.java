/*
 * Serializable request body that gathers three kinds of advice text, a studio id, a referral flag
 * and a list of team members. Each team member pairs a doctor id with that doctor's price, both as
 * strings. The class only stores what its setters receive and hands it back unchanged; it does no
 * validation, defaulting or copying.
 */
package com.ixrarel.doctor.bean;

import java.util.List;
import java.io.Serializable;

public class ProfileRequestBean implements Serializable {
    private String prescriptionAdvice;
    private String checkAdvice;
    private String interveneAdvice;
    private String studioId;
    /**
     * Referral is an int rather than a boolean, so any value can be stored; it is 0 until set.
     */
    private int isReferral;
    /**
     * The list is stored and returned as the same reference the caller passed, so changes made to
     * it after setting show up in this request; it is null until set.
     */
    private List<TeamMemberDtosBean> teamMemberDtos;

    public String getPrescriptionAdvice() {
        return prescriptionAdvice;
    }

    public void setPrescriptionAdvice(String prescriptionAdvice) {
        this.prescriptionAdvice = prescriptionAdvice;
    }

    public String getCheckAdvice() {
        return checkAdvice;
    }

    public void setCheckAdvice(String checkAdvice) {
        this.checkAdvice = checkAdvice;
    }

    public String getInterveneAdvice() {
        return interveneAdvice;
    }

    public void setInterveneAdvice(String interveneAdvice) {
        this.interveneAdvice = interveneAdvice;
    }

    public String getStudioId() {
        return studioId;
    }

    public void setStudioId(String studioId) {
        this.studioId = studioId;
    }

    public int getIsReferral() {
        return isReferral;
    }

    public void setIsReferral(int isReferral) {
        this.isReferral = isReferral;
    }

    public List<TeamMemberDtosBean> getTeamMemberDtos() {
        return teamMemberDtos;
    }

    public void setTeamMemberDtos(List<TeamMemberDtosBean> teamMemberDtos) {
        this.teamMemberDtos = teamMemberDtos;
    }

    /**
     * One team member entry: a doctor id and that doctor's price, both strings with no format
     * checked.
     */
    public static class TeamMemberDtosBean implements Serializable {
        private String doctorId;
        private String doctorPrice;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorPrice() {
            return doctorPrice;
        }

        public void setDoctorPrice(String doctorPrice) {
            this.doctorPrice = doctorPrice;
        }
    }
}
