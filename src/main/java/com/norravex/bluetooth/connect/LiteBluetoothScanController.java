/*
 * Allows at most one LE scan at a time. Starting a scan first stops the previous one, and stopScan
 * hands stopLeScan the same callback object that startLeScan got.
 */
package com.norravex.bluetooth.connect;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.norravex.bluetooth.FastBluetooth;
import com.norravex.bluetooth.callback.LiteBluetoothScanCallback;

import java.util.Observable;
import java.util.Observer;

/**
 * Runs a BLE scan and hands each device found to the caller, when the caller is a LiteBluetoothScanCallback.
 */
public class LiteBluetoothScanController implements Observer {
    private BluetoothAdapter.LeScanCallback scan;

    public void startLeScan(Activity activity, Object callback) {
        // This runs even when the new callback is rejected below, so any call ends the earlier
        // scan.
        stopScan();
        if (!(callback instanceof LiteBluetoothScanCallback)) return;
        LiteBluetoothScanCallback target = (LiteBluetoothScanCallback) callback;
        // Each result goes through FastBluetooth's runOnMainThread before it reaches the target.
        scan = (device, rssi, scanRecord) -> FastBluetooth.getFastBluetooth()
                .runOnMainThread(() -> target.onLiteScan(device, rssi, scanRecord));
        FastBluetooth.getFastBluetooth().getBluetoothAdapter().startLeScan(scan);
    }

    public void stopScan() {
        if (scan != null) {
            FastBluetooth.getFastBluetooth().getBluetoothAdapter().stopLeScan(scan);
            // Cleared so a second stopScan does nothing.
            scan = null;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
