/*
 * Wraps a single ObjectBean that holds a status, a member, a return reason, a pharmacist sign, a
 * prescription image, two times and an id.
 */
package com.ixrarel.doctor.bean;

import com.norravex.entity.MemberBean;
import java.io.Serializable;
import java.util.List;

public class CameraDetailsBean implements Serializable {
    /**
     * Null until set, so callers must check it before reading the nested fields.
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
         * Plain int with no range check; it reads 0 until set.
         */
        private int status;
        /**
         * Serializing the bean also needs MemberBean to be Serializable.
         */
        private MemberBean memberDto;
        private String returnReason;
        private String pharmacistSign;
        /**
         * Stored as given text; nothing here loads or checks it.
         */
        private String prescriptionImg;
        /**
         * Both times are longs that read 0 until set, so an unset time looks like a real 0.
         */
        private long openTime;
        private long reviewTime;
        private long id;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public MemberBean getMemberDto() {
            return memberDto;
        }

        public void setMemberDto(MemberBean memberDto) {
            this.memberDto = memberDto;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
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

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
