/*
 * Wraps a list of prescription records. Each record holds a long id, an int record id, integer
 * prescription-type and status codes, the member it belongs to, a diagnosis text and two long
 * timestamps, all exchanged through plain accessors.
 */
package com.ixrarel.doctor.bean;

import com.norravex.entity.MemberBean;
import java.io.Serializable;
import java.util.List;

public class DoctorDrugBean implements Serializable {
    /**
     * Stays null when never set, so getObject can return null rather than an empty list.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {
        /**
         * id is a long while recordId is an int, so a record id beyond the int range cannot be
         * held here.
         */
        private long id;
        private int recordId;
        /**
         * prescriptionType and status are raw integer codes, and this bean defines no constants or
         * checks for their values.
         */
        private int prescriptionType;
        private int status;
        /**
         * Stored as the reference passed in, not copied.
         */
        private MemberBean memberDto;
        private String diagnosticResult;
        /**
         * openTime and reviewTime default to 0 when unset, and this class neither converts nor
         * formats them.
         */
        private long openTime;
        private long reviewTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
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

        public MemberBean getMemberDto() {
            return memberDto;
        }

        public void setMemberDto(MemberBean memberDto) {
            this.memberDto = memberDto;
        }

        public String getDiagnosticResult() {
            return diagnosticResult;
        }

        public void setDiagnosticResult(String diagnosticResult) {
            this.diagnosticResult = diagnosticResult;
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
    }
}
