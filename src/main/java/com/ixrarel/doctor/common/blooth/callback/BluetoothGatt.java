/*
 * Adapts the FastBle connection callback to a two-method listener. Success and failure are
 * forwarded to the OnConnectCallback given at construction, while a disconnect is broadcast as an
 * EventBus event instead. The start of a connection is only logged.
 */
package com.ixrarel.doctor.common.blooth.callback;

import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;

public class BluetoothGatt extends BleGattCallback {
    private OnConnectCallback callback;

    public BluetoothGatt(OnConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        Log.e("tag", "-------->链接蓝牙失败" + bleDevice.getMac());
        callback.onConnectFail();
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, android.bluetooth.BluetoothGatt gatt, int status) {
        Log.e("tag", "-------->链接蓝牙成功" + bleDevice.getMac());
        callback.onConnectedSuccess(bleDevice, gatt, status);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, android.bluetooth.BluetoothGatt gatt, int status) {
        Log.e("tag", "-------->断开连接蓝牙");
        // Posted for both app-initiated and remote disconnects, since isActiveDisConnected is not
        // checked; the listener is not called here.
        EventBusUtils.post(DoctorInfoEvent.NOTICE_BLUETOOTH_DISCONNECT);
    }

    @Override
    public void onStartConnect() {
        Log.e("tag", "-------->开始链接蓝牙");
    }

    public interface OnConnectCallback {

        void onConnectedSuccess(BleDevice bleDevice, android.bluetooth.BluetoothGatt gatt, int status);

        void onConnectFail();
    }

}
