/*
 * Pairs an id with a member medical record of ReferralDetail's nested type.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class CallOutpatientBean implements Serializable {
    private long id;
    /**
     * Serializing this bean also needs that nested type to be Serializable.
     */
    private ReferralDetail.MemberMedicalRecordDtoBean memberMedicalRecordDto;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ReferralDetail.MemberMedicalRecordDtoBean getMemberMedicalRecordDto() {
        return memberMedicalRecordDto;
    }

    public void setMemberMedicalRecordDto(ReferralDetail.MemberMedicalRecordDtoBean memberMedicalRecordDto) {
        this.memberMedicalRecordDto = memberMedicalRecordDto;
    }
}
