package com.ixrarel.doctor.bean.report;

import java.io.Serializable;

public class HeartRateData implements Serializable {
    private String heartRate;
    private long id;
    private String intelligentResultMap;
    private long createTime;
    private String referenceRange;
    private Integer valid;

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIntelligentResultMap() {
        return intelligentResultMap;
    }

    public void setIntelligentResultMap(String intelligentResultMap) {
        this.intelligentResultMap = intelligentResultMap;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getReferenceRange() {
        return referenceRange;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public Integer getValid() {
        return valid;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }
}
