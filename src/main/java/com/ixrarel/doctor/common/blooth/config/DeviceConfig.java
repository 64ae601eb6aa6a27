/*
 * Mutable holder pairing an int device-type code with a fastble BleDevice; the constructor sets
 * both, and each has a plain getter and setter with no checks or null handling.
 */
package com.ixrarel.doctor.common.blooth.config;

import com.clj.fastble.data.BleDevice;

public class DeviceConfig {

    private int type;
    private BleDevice device;

    public DeviceConfig(int type, BleDevice device) {
        this.type = type;
        this.device = device;
    }

    public BleDevice getDevice() {
        return device;
    }

    public int getType() {
        return type;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    public void setType(int type) {
        this.type = type;
    }
}
