/*
 * Holds a request body for creating a consultation: a request id, a preset time, a disease
 * description, a person's details, a medical record and a list of studio references. Each nested
 * type is a plain bean with getters and setters, and nothing is validated or converted. The
 * setters store the references they receive, so lists passed in are shared with the caller rather
 * than copied.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class CreateMDTRequestBean implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private long requestId;
    /**
     * Kept as a string, so its format is not checked here; whatever text is set is returned
     * unchanged.
     */
    private String consultationPresetTime;
    private String diseaseDesc;
    /**
     * Null until setMemberDto is called.
     */
    private MemberDtoBean memberDto;
    private MedicalRecordDtoBean medicalRecordDto;
    /**
     * Each entry carries only a studio id. Because the setter keeps the caller's list itself,
     * later changes to that list show through the getter.
     */
    private List<OcStudioDtosBean> ocStudioDtos;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public String getConsultationPresetTime() {
        return consultationPresetTime;
    }

    public void setConsultationPresetTime(String consultationPresetTime) {
        this.consultationPresetTime = consultationPresetTime;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public MemberDtoBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(MemberDtoBean memberDto) {
        this.memberDto = memberDto;
    }

    public MedicalRecordDtoBean getMedicalRecordDto() {
        return medicalRecordDto;
    }

    public void setMedicalRecordDto(MedicalRecordDtoBean medicalRecordDto) {
        this.medicalRecordDto = medicalRecordDto;
    }

    public List<OcStudioDtosBean> getOcStudioDtos() {
        return ocStudioDtos;
    }

    public void setOcStudioDtos(List<OcStudioDtosBean> ocStudioDtos) {
        this.ocStudioDtos = ocStudioDtos;
    }

    /**
     * Every field, including age, weight, height and phone, is a string, so no numeric parsing,
     * range check or format check happens in this type.
     */
    public static class MemberDtoBean implements Serializable {
        private String id;
        private String name;
        private String age;
        private String sex;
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

    /**
     * Links the request to a doctor, hospital and department by numeric id, and each id defaults
     * to 0 when unset.
     */
    public static class MedicalRecordDtoBean implements Serializable {
        private long doctorId;
        private long hospitalId;
        private long departmentId;
        /**
         * Null until set. Each element pairs a display name with a URL string.
         */
        private List<VideoMaterialMapsBean> videoMaterialMaps;

        public long getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(long doctorId) {
            this.doctorId = doctorId;
        }

        public long getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(long hospitalId) {
            this.hospitalId = hospitalId;
        }

        public long getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(long departmentId) {
            this.departmentId = departmentId;
        }

        public List<VideoMaterialMapsBean> getVideoMaterialMaps() {
            return videoMaterialMaps;
        }

        public void setVideoMaterialMaps(List<VideoMaterialMapsBean> videoMaterialMaps) {
            this.videoMaterialMaps = videoMaterialMaps;
        }

        /**
         * Neither the name nor the url is validated; both are stored exactly as given.
         */
        public static class VideoMaterialMapsBean implements Serializable {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Carries nothing but the id of a studio.
     */
    public static class OcStudioDtosBean implements Serializable {
        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
