/*
 * Holds one record as a doctor, a member, a result text, video and picture URLs, an update time
 * and an id, each with a getter and setter.
 */
package com.ixrarel.doctor.bean;

import com.norravex.entity.DoctorEntity;
import com.norravex.entity.MemberBean;
import java.io.Serializable;

/**
 * Java serialization of this bean also needs DoctorEntity and MemberBean to be Serializable, or
 * writing it throws NotSerializableException.
 */
public class CaiChaoBean implements Serializable {
    private DoctorEntity doctorDto;
    private MemberBean memberDto;
    private String intelligentResult;
    private String videoUrl;
    private String pictureUrl;
    /**
     * Primitive fields read 0 until set, so an unset time or id cannot be told from a real 0.
     */
    private long lastUpdateTime;
    private long id;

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

    public String getIntelligentResult() {
        return intelligentResult;
    }

    public void setIntelligentResult(String intelligentResult) {
        this.intelligentResult = intelligentResult;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
