package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class ProfileRequestBean implements Serializable {
    private String prescriptionAdvice;
    private String checkAdvice;
    private String interveneAdvice;
    private long studioId;
    private int isReferral;
    private String teamMemberDtos;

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

    public long getStudioId() {
        return studioId;
    }

    public void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public int getIsReferral() {
        return isReferral;
    }

    public void setIsReferral(int isReferral) {
        this.isReferral = isReferral;
    }

    public String getTeamMemberDtos() {
        return teamMemberDtos;
    }

    public void setTeamMemberDtos(String teamMemberDtos) {
        this.teamMemberDtos = teamMemberDtos;
    }

    public static class TeamMemberDtosBean implements Serializable {


    }
}
