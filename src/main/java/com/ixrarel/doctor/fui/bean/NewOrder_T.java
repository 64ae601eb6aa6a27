/*
 * Holds one order record: two Long ids and two int fields. It is filled either by the
 * four-argument constructor or by the no-argument constructor followed by setters.
 */
package com.ixrarel.doctor.fui.bean;

public class NewOrder_T {
    private Long id;
    private Long orderId;
    private int serviceType;
    private int userId;
    public NewOrder_T(Long id, Long orderId, int serviceType, int userId) {
        this.id = id;
        this.orderId = orderId;
        this.serviceType = serviceType;
        this.userId = userId;
    }
    public Long getId() {
        return this.id;
    }
    public Long getOrderId() {
        return this.orderId;
    }
    public int getServiceType() {
        return this.serviceType;
    }
    public int getUserId() {
        return this.userId;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    /**
     * Leaves id and orderId null and both ints at 0. Unboxing a null Long into a long would throw
     * NullPointerException.
     */
    public NewOrder_T() {
    }

}
