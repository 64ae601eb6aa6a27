package com.ixrarel.doctor.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TB_TestItemCodeAndName {
    @Id(autoincrement = false)
    public Long id;
    public String detectCode;
    public String cnName;
    @Generated(hash = 169815031)
    public TB_TestItemCodeAndName(Long id, String detectCode, String cnName) {
        this.id = id;
        this.detectCode = detectCode;
        this.cnName = cnName;
    }
    @Generated(hash = 1969223532)
    public TB_TestItemCodeAndName() {
    }
    public String getCnName() {
        return this.cnName;
    }
    public String getDetectCode() {
        return this.detectCode;
    }
    public Long getId() {
        return this.id;
    }
    public void setCnName(String cnName) {
        this.cnName = cnName;
    }
    public void setDetectCode(String detectCode) {
        this.detectCode = detectCode;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
