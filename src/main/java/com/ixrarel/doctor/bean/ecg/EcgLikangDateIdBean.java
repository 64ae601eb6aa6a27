/*
 * Pairs a device id with a list of ECG data ids and a count. Every field is boxed or a list, so
 * each stays null until its setter is called.
 */
package com.ixrarel.doctor.bean.ecg;

import java.util.List;

public class EcgLikangDateIdBean {
    private Integer deviceId;
    private List<Long> ecgDataIds;
    private Integer totalNum;

    public Integer getDeviceId() {
        return deviceId;
    }

    public List<Long> getEcgDataIds() {
        return ecgDataIds;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setEcgDataIds(List<Long> ecgDataIds) {
        this.ecgDataIds = ecgDataIds;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }
}
