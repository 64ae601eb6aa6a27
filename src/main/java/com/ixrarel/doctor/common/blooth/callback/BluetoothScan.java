/*
 * Forwards FastBle scan events to a ScanDeviceBle listener. Each found device is passed on as it
 * arrives, and the full result list once the scan ends. The start event is only logged.
 */
package com.ixrarel.doctor.common.blooth.callback;

import android.util.Log;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.List;

public class BluetoothScan extends BleScanCallback {

    private ScanDeviceBle scanDeviceBle;

    public BluetoothScan(ScanDeviceBle scanDeviceBle) {
        this.scanDeviceBle = scanDeviceBle;
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        Log.e("tag", "-------->扫描蓝牙完成");
        scanDeviceBle.onScanFinished(scanResultList);
    }

    @Override
    public void onScanStarted(boolean success) {
        Log.e("tag", "-------->开始扫描蓝牙");
    }

    @Override
    public void onScanning(BleDevice result) {
        Log.e("tag", "-------->开始扫描蓝牙中。。。");
        // Receives each device the scan reports, filtered by the name rule if initScanRule has
        // run.
        scanDeviceBle.onScanning(result);
    }


    public interface ScanDeviceBle {
        void onScanning(BleDevice result);

        void onScanFinished(List<BleDevice> scanResultList);
    }
}
