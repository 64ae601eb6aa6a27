/*
 * Mutable data holder for an order identifier, a task identifier, a prescription request
 * identifier and a push flag. Its private fields are read and written only through plain getters
 * and setters.
 */
package com.ixrarel.doctor.bean.push;

public class PushApplyPreMessage {

    private String orderId;
    private String taskId;
    private String prescriptionRequestId;
    private boolean isPush;

    public String getOrderId() {
        return orderId;
    }

    public String getPrescriptionRequestId() {
        return prescriptionRequestId;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrescriptionRequestId(String prescriptionRequestId) {
        this.prescriptionRequestId = prescriptionRequestId;
    }

    /**
     * Assigns the field directly because the parameter name push differs from the field name
     * isPush.
     */
    public void setPush(boolean push) {
        isPush = push;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
