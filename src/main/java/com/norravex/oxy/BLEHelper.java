package com.norravex.oxy;

import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.io.ByteArrayOutputStream;

/**
 * The open link to one oximeter: bytes it notifies wait here until read, writes go to its write
 * characteristic.
 */
public class BLEHelper {

    private final BleDevice device;
    private final String serviceUuid;
    private final String writeUuid;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private boolean closed;

    public BLEHelper(BleDevice device, String serviceUuid, String writeUuid) {
        this.device = device;
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
    }

    synchronized void receive(byte[] data) {
        received.write(data, 0, data.length);
    }

    /**
     * Moves the waiting bytes (as many as fit) into buffer: their count, 0 if none, -1 once closed.
     */
    public synchronized int read(byte[] buffer) {
        if (closed) return -1;
        byte[] all = received.toByteArray();
        int n = Math.min(all.length, buffer.length);
        System.arraycopy(all, 0, buffer, 0, n);
        received.reset();
        received.write(all, n, all.length - n);
        return n;
    }

    public void write(byte[] data) {
        BleManager.getInstance().write(device, serviceUuid, writeUuid, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("BLEHelper", "write failed: " + exception);
            }
        });
    }

    public synchronized void close() {
        closed = true;
    }
}
