/*
 * Holds a request's disease description, doctor id, video material text and patient, where the
 * patient is the nested Patient class, not MemberBean.
 */
package com.ixrarel.doctor.bean;

import com.norravex.entity.MemberBean;
import java.io.Serializable;

public class CallOutpatientRequestBean implements Serializable {
    private String diseaseDesc;
    /**
     * The doctor id is a string here, unlike the long ids of the other beans.
     */
    private String doctorId;
    private String videoMaterial;
    /**
     * Typed as the nested Patient; null until setMemberDto is called.
     */
    private Patient memberDto;

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getVideoMaterial() {
        return videoMaterial;
    }

    public void setVideoMaterial(String videoMaterial) {
        this.videoMaterial = videoMaterial;
    }

    public Patient getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(Patient memberDto) {
        this.memberDto = memberDto;
    }

    /**
     * A patient's details, all held as strings, including age, weight and height, so no number
     * parsing or range check happens in this class.
     */
    public static class Patient implements Serializable {
        private String id;
        private String name;
        /**
         * Any text is accepted, such as an empty string; callers that need a number must parse it
         * themselves.
         */
        private String age;
        private String sex;
        /**
         * Stored exactly as given, with no format check.
         */
        private String idCard;
        private String weight;
        private String height;
        private String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
