package com.ixrarel.doctor.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DoctorOrder {
    @Id(autoincrement = false)
    public Long id;
    private long pushId;//请求id
    public long userId;
    public String type;
    public long status;
    public long state;
    public long businessId;
    public long notstatus;

    @Generated(hash = 2085608699)
    public DoctorOrder(Long id, long pushId, long userId, String type, long status, long state,
            long businessId, long notstatus) {
        this.id = id;
        this.pushId = pushId;
        this.userId = userId;
        this.type = type;
        this.status = status;
        this.state = state;
        this.businessId = businessId;
        this.notstatus = notstatus;
    }

    @Generated(hash = 513716960)
    public DoctorOrder() {
    }

    public long getBusinessId() {
        return this.businessId;
    }

    public Long getId() {
        return this.id;
    }

    public long getNotstatus() {
        return this.notstatus;
    }

    public long getPushId() {
        return this.pushId;
    }

    public long getState() {
        return this.state;
    }

    public long getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotstatus(long notstatus) {
        this.notstatus = notstatus;
    }

    public void setPushId(long pushId) {
        this.pushId = pushId;
    }

    public void setState(long state) {
        this.state = state;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
