package com.norravex.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

/**
 * Told of each classic (SPP) device a discovery finds.
 */
public interface SppBluetoothScanCallback {
    void onSppScan(BluetoothDevice device);
}
