/*
 * Serializable holder of an order id and a task id, both strings.
 */
package com.ixrarel.doctor.bean.push;

import java.io.Serializable;

public class PushEndMessage implements Serializable {
    private String orderId;
    private String taskId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
