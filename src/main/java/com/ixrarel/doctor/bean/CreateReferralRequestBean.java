/*
 * Groups the inputs of a referral request: disease text and id, target hospital and time, a nested
 * MemberDtoBean for the person, a member id, a signature string, a video reference and a list of
 * DiseaseMould entries. It is a mutable holder only. Each setter stores its argument as given and
 * each getter returns it, with no checks or copies.
 */
package com.ixrarel.doctor.bean;

import java.util.List;

public class CreateReferralRequestBean {

    private String diseaseDesc;
    private int diseaseId;
    private int id;
    private int inHospitalId;
    /**
     * inTime is a long, so a time value is kept whole; unset, it reads 0.
     */
    private long inTime;
    private MemberDtoBean memberDto;
    /**
     * memberId is a String while the other ids are ints, so it may be null and is compared as
     * text, not by numeric value.
     */
    private String memberId;
    private String outDoctorSign;
    private String videoMaterial;
    /**
     * setJsonData stores the very list passed in and getJsonData returns it, so later edits by the
     * caller show up here. The field is null until set.
     */
    private List<DiseaseMould> jsonData;

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public int getId() {
        return id;
    }

    public int getInHospitalId() {
        return inHospitalId;
    }

    public long getInTime() {
        return inTime;
    }

    public List<DiseaseMould> getJsonData() {
        return jsonData;
    }

    public MemberDtoBean getMemberDto() {
        return memberDto;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOutDoctorSign() {
        return outDoctorSign;
    }

    public String getVideoMaterial() {
        return videoMaterial;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInHospitalId(int inHospitalId) {
        this.inHospitalId = inHospitalId;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public void setJsonData(List<DiseaseMould> jsonData) {
        this.jsonData = jsonData;
    }

    public void setMemberDto(MemberDtoBean memberDto) {
        this.memberDto = memberDto;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOutDoctorSign(String outDoctorSign) {
        this.outDoctorSign = outDoctorSign;
    }

    public void setVideoMaterial(String videoMaterial) {
        this.videoMaterial = videoMaterial;
    }

    /**
     * Personal details are stored as given. Age, height and weight are strings, so no numeric
     * parsing or unit check happens here, and sex is an int code with no range enforced.
     */
    public static class MemberDtoBean {
        private String age;
        private String height;
        private String idCard;
        private String name;
        private String phone;
        private int sex;
        private String weight;

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public String getWeight() {
            return weight;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
