package com.norravex.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

/**
 * Told of each BLE device a scan finds.
 */
public interface LiteBluetoothScanCallback {
    void onLiteScan(BluetoothDevice device, int rssi, byte[] scanRecord);
}
