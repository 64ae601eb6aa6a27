// Stand-in for FastBle's BleDevice: a peripheral found by a scan.
package com.clj.fastble.data;

public class BleDevice {
    private final String name, mac;
    private final int rssi;

    public BleDevice(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores plain strings; FastBle's BleDevice wraps a BluetoothDevice.
     */
    public String getMac() {
        return mac;
    }

    public String getKey() {
        return name + mac;
    }

    public int getRssi() {
        return rssi;
    }
}
