package com.ixrarel.doctor.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class NewOrder {

    @Id
    private Long orderId;
    private int serviceType;
    public NewOrder(Long orderId, int serviceType) {
        this.orderId = orderId;
        this.serviceType = serviceType;
    }
    @Generated(hash = 1598840705)
    public NewOrder() {
    }
    public Long getOrderId() {
        return this.orderId;
    }
    public int getServiceType() {
        return this.serviceType;
    }
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

}
