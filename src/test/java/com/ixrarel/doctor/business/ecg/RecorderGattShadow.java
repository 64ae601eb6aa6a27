package com.ixrarel.doctor.business.ecg;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.obrofen.ecg.recorder.BleEcgRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executors;

import static org.robolectric.Shadows.shadowOf;

/**
 * The GATT link to a BLE recorder: the phone's connection to its address reaches it, what the phone
 * writes goes to it and what it notifies comes back, over the air (one thread, as the radio's; the
 * recorder answers a command a few milliseconds after the write is done).
 */
@Implements(BluetoothGatt.class)
public class RecorderGattShadow extends ShadowBluetoothGatt {
    static volatile BleEcgRecorder recorder;
    private static final ScheduledExecutorService air = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "recorder-air");
        t.setDaemon(true);
        return t;
    });

    /** The recorder answers at the device's address: its services show, and connections to it complete. */
    static void attach(BluetoothDevice device, BleEcgRecorder r) {
        recorder = r;
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt link = shadowOf(gatt);
            for (BluetoothGattService service : r.services) {
                link.addDiscoverableService(service);
            }
            for (BluetoothGattCharacteristic c : r.notifying) {
                link.allowCharacteristicNotification(c);
            }
            r.connected((c, value) -> air.execute(() -> {
                c.setValue(value);
                link.getGattCallback().onCharacteristicChanged(gatt, c, value);
            }));
            air.execute(() -> link.notifyConnection(device.getAddress()));
        });
    }

    @Implementation
    protected int writeCharacteristic(BluetoothGattCharacteristic c, byte[] value, int writeType) {
        int result = super.writeCharacteristic(c, value, writeType);
        toRecorder(c, value);
        return result;
    }

    @Implementation
    protected boolean writeCharacteristic(BluetoothGattCharacteristic c) {
        boolean result = super.writeCharacteristic(c);
        toRecorder(c, c.getValue());
        return result;
    }

    @Implementation
    protected boolean writeDescriptor(BluetoothGattDescriptor d) {
        boolean result = super.writeDescriptor(d);
        BleEcgRecorder r = recorder;
        byte[] value = d.getValue();
        if (r != null && value != null && value.length > 0 && value[0] != 0) {
            air.execute(() -> r.subscribed(d.getCharacteristic().getUuid()));
        }
        return result;
    }

    private static void toRecorder(BluetoothGattCharacteristic c, byte[] value) {
        BleEcgRecorder r = recorder;
        if (r != null) {
            byte[] written = value.clone();
            air.schedule(() -> r.written(c.getUuid(), written), 5, TimeUnit.MILLISECONDS); // the recorder takes a moment
        }
    }
}
