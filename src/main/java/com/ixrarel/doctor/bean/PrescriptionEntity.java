package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class PrescriptionEntity implements Serializable {
    public String orderId;
    private MemberBean memberDto;
    private String timeStr;
    private String doctorDto;
    private long id;
    private int status;
    private String requestId;

    public MemberBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(MemberBean memberDto) {
        this.memberDto = memberDto;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(String doctorDto) {
        this.doctorDto = doctorDto;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public static class MemberBean implements Serializable {


    }
}
