package com.ixrarel.doctor.bean.report;

import java.io.Serializable;

public class CholesterolData implements Serializable {
    private String chol;
    private long id;
    private String intelligentResultMap;
    private String referenceRange;
    private long createTime;
    private Integer valid;

    public String getChol() {
        return chol;
    }

    public void setChol(String chol) {
        this.chol = chol;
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

    public String getReferenceRange() {
        return referenceRange;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Integer getValid() {
        return valid;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }
}
