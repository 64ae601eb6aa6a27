/*
 * Holds the caller's SppBluetoothScanCallback while a discovery runs. onScan forwards each device
 * to it, and stopScan drops it before it cancels discovery.
 */
package com.norravex.bluetooth.connect;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.norravex.bluetooth.FastBluetooth;
import com.norravex.bluetooth.callback.SppBluetoothScanCallback;

import java.util.Observable;
import java.util.Observer;

/**
 * Runs a classic discovery; FastBluetooth hands the devices found to onScan, which passes them on.
 */
public class SppBluetoothScanController implements Observer {
    private SppBluetoothScanCallback callback;

    public void startSppScan(Activity activity, Object callback) {
        // A caller that is not an SppBluetoothScanCallback still starts discovery but gets no
        // devices, because callback stays null.
        this.callback = callback instanceof SppBluetoothScanCallback ? (SppBluetoothScanCallback) callback : null;
        FastBluetooth.getFastBluetooth().getBluetoothAdapter().startDiscovery();
    }

    public void onScan(BluetoothDevice device) {
        if (callback != null) callback.onSppScan(device);
    }

    public void stopScan() {
        // Cleared first, so a device reported after this reaches nobody.
        callback = null;
        FastBluetooth.getFastBluetooth().getBluetoothAdapter().cancelDiscovery();
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
