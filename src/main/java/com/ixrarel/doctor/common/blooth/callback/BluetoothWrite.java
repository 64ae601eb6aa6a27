/*
 * Forwards FastBle write results to a WriteDataBluetooth listener, unless the flag given at
 * construction asks for them to be dropped.
 */
package com.ixrarel.doctor.common.blooth.callback;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

public class BluetoothWrite extends BleWriteCallback {

    private WriteDataBluetooth writeDataBluetooth;
    /**
     * When true, both success and failure are swallowed, so the listener is never called and may
     * be null.
     */
    private boolean isRemoveCallback;


    public BluetoothWrite(WriteDataBluetooth writeDataBluetooth, boolean isRemoveCallback) {
        this.writeDataBluetooth = writeDataBluetooth;
        this.isRemoveCallback = isRemoveCallback;
    }

    @Override
    public void onWriteFailure(BleException exception) {
        if (isRemoveCallback) {
            return;
        }
        writeDataBluetooth.writeFail(exception);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        if (isRemoveCallback) {
            return;
        }
        writeDataBluetooth.writeSuccess(current, total, justWrite);
    }

    public interface WriteDataBluetooth {
        void writeSuccess(int current, int total, byte[] justWrite);

        void writeFail(BleException exception);
    }
}
