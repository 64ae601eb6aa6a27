/*
 * Wraps one prescription record inside a nested object: company and order ids, type and status
 * codes, hospital, doctor and member, the clinical texts, both signatures, an image reference, a
 * return reason, open and review times, the pharmacist id and a list of drug lines. ObjectBean has
 * a getter and setter per field, while DetailListBean offers getters only and nothing in it
 * assigns a field, so its lines are filled only through deserialization or reflection.
 */
package com.ixrarel.doctor.bean;

import com.norravex.entity.MemberBean;
import com.norravex.entity.HospitalBean;
import com.norravex.entity.DoctorEntity;
import java.io.Serializable;
import java.util.List;

public class PrescriptionDetailsBean implements Serializable {
    /**
     * Null when the wrapper was never filled; callers reach every field through getObject first.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {
        /**
         * companyId and orderId are strings while pharmacistId is an int; the three ids are not
         * converted into one another here.
         */
        private String companyId;
        private String orderId;
        /**
         * prescriptionType and status are int codes whose values are not defined in this class.
         */
        private int prescriptionType;
        private int status;
        /**
         * hospitalDto, doctorDto and memberDto come from the shared entity package and are held as
         * given, without copies.
         */
        private HospitalBean hospitalDto;
        private DoctorEntity doctorDto;
        private MemberBean memberDto;
        /**
         * allergies, diagnosticResult and medicalAdvice are free text with no length or null
         * checks.
         */
        private String allergies;
        private String diagnosticResult;
        private String medicalAdvice;
        /**
         * doctorSign, pharmacistSign and prescriptionImg are plain strings; this class does not
         * check their format.
         */
        private String doctorSign;
        private String pharmacistSign;
        private String prescriptionImg;
        /**
         * returnReason is stored independently of status; nothing here links a reason to a given
         * status value.
         */
        private String returnReason;
        /**
         * Both times are longs, so a time that was never set reads as 0.
         */
        private long openTime;
        private long reviewTime;
        /**
         * Stored and returned as is, with no copy on get or set; null when never set.
         */
        private List<DetailListBean> detailList;
        private int pharmacistId;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getPrescriptionType() {
            return prescriptionType;
        }

        public void setPrescriptionType(int prescriptionType) {
            this.prescriptionType = prescriptionType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public HospitalBean getHospitalDto() {
            return hospitalDto;
        }

        public void setHospitalDto(HospitalBean hospitalDto) {
            this.hospitalDto = hospitalDto;
        }

        public DoctorEntity getDoctorDto() {
            return doctorDto;
        }

        public void setDoctorDto(DoctorEntity doctorDto) {
            this.doctorDto = doctorDto;
        }

        public MemberBean getMemberDto() {
            return memberDto;
        }

        public void setMemberDto(MemberBean memberDto) {
            this.memberDto = memberDto;
        }

        public String getAllergies() {
            return allergies;
        }

        public void setAllergies(String allergies) {
            this.allergies = allergies;
        }

        public String getDiagnosticResult() {
            return diagnosticResult;
        }

        public void setDiagnosticResult(String diagnosticResult) {
            this.diagnosticResult = diagnosticResult;
        }

        public String getMedicalAdvice() {
            return medicalAdvice;
        }

        public void setMedicalAdvice(String medicalAdvice) {
            this.medicalAdvice = medicalAdvice;
        }

        public String getDoctorSign() {
            return doctorSign;
        }

        public void setDoctorSign(String doctorSign) {
            this.doctorSign = doctorSign;
        }

        public String getPharmacistSign() {
            return pharmacistSign;
        }

        public void setPharmacistSign(String pharmacistSign) {
            this.pharmacistSign = pharmacistSign;
        }

        public String getPrescriptionImg() {
            return prescriptionImg;
        }

        public void setPrescriptionImg(String prescriptionImg) {
            this.prescriptionImg = prescriptionImg;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public long getReviewTime() {
            return reviewTime;
        }

        public void setReviewTime(long reviewTime) {
            this.reviewTime = reviewTime;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * One drug line; quantity, day count, dosage and usage fields are kept as strings, so a
         * dayNum of "7", for example, has to be parsed to the int 7 before any arithmetic.
         */
        public static class DetailListBean implements Serializable {
            /**
             * id is a long, unlike the int pharmacistId of the enclosing record.
             */
            private long id;
            private String drugName;
            /**
             * number, numberUnit and unit are separate strings; joining them for display is left
             * to callers.
             */
            private String standard;
            private String factoryName;
            private String number;
            private String numberUnit;
            private String unit;
            private String dayNum;
            private String dosageNum;
            private String usages;
            private String usagesData;
            private String remark;

            public long getId() {
                return id;
            }

            public String getDrugName() {
                return drugName;
            }

            public String getStandard() {
                return standard;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public String getNumber() {
                return number;
            }

            public String getNumberUnit() {
                return numberUnit;
            }

            public String getUnit() {
                return unit;
            }

            public String getDayNum() {
                return dayNum;
            }

            public String getDosageNum() {
                return dosageNum;
            }

            public String getUsages() {
                return usages;
            }

            public String getUsagesData() {
                return usagesData;
            }

            public String getRemark() {
                return remark;
            }
        }

        /**
         * Declared after the nested DetailListBean, but it belongs to ObjectBean like the other
         * accessors.
         */
        public int getPharmacistId() {
            return pharmacistId;
        }

        public void setPharmacistId(int pharmacistId) {
            this.pharmacistId = pharmacistId;
        }
    }
}
