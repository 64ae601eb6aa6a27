/*
 * Serializable holder for a device id and a list of integer values reported by that device.
 */
package com.ixrarel.doctor.bean.report;

import java.io.Serializable;
import java.util.List;

public class ReportDataListBean implements Serializable {
    /**
     * The boxed Integer elements may be null, and the list is stored by reference.
     */
    private List<Integer> values;
    private int deviceId;

    public List<Integer> getValues() {
        return values;
    }

    public void setValues(List<Integer> values) {
        this.values = values;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
