/*
 * Wraps the FastBle notify callback so that only incoming characteristic data reaches the app's
 * listener; subscription success and failure are only logged.
 */
package com.ixrarel.doctor.common.blooth.callback;

import android.util.Log;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;

public class BluetoothNotify extends BleNotifyCallback {

    private NotifyDataBluetooth notifyDataBluetooth;

    public BluetoothNotify(NotifyDataBluetooth dataBluetooth) {
        this.notifyDataBluetooth = dataBluetooth;
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        Log.e("tag", "------onCharacteristicChanged----");
        // Bytes are passed through unchanged; the listener given to the constructor must not be
        // null.
        notifyDataBluetooth.onCharacteristicChanged(data);
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        Log.e("tag", "------onNotifyFailure----" + exception);
    }

    @Override
    public void onNotifySuccess() {
        Log.e("tag", "------onNotifySuccess----");
    }

    public interface NotifyDataBluetooth {

        void onCharacteristicChanged(byte[] data);
    }
}
