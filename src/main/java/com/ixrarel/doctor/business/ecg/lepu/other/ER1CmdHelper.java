package com.ixrarel.doctor.business.ecg.lepu.other;

import android.app.Activity;
import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.clj.fastble.data.BleDevice;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepumeasureIngActivity;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.callback.BluetoothGatt;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The ER1 session: the commands the pages send, whether a measurement is running (and for whom), the
 * ER1 goods type, and where the recorder's files are when it is plugged in as a USB disk.
 */
public class ER1CmdHelper {
    /** The BluetoothController device type of the ER1. */
    public static final int DEVICE_TYPE = 36;

    public static boolean isMeasureing;
    public static Integer patientId;
    public static String deviceSn;
    public static long startTime;
    private static Integer er1GoodType;

    public static byte[] getInfo() {
        return UniversalBleCmd.build(UniversalBleCmd.GET_INFO, new byte[0]);
    }

    public static byte[] getFileList() {
        return UniversalBleCmd.build(UniversalBleCmd.READ_FILE_LIST, new byte[0]);
    }

    /** Starts reading a file: its name (16 bytes, zero padded) and offset 0. */
    public static byte[] downloadFile(byte[] name) {
        byte[] content = new byte[20];
        System.arraycopy(name, 0, content, 0, Math.min(16, name.length));
        return UniversalBleCmd.build(UniversalBleCmd.READ_FILE_START, content);
    }

    /** A measurement of this patient on this recorder starts now. */
    public static void startRecord(Integer id, String sn) {
        patientId = id;
        deviceSn = sn;
        startTime = System.currentTimeMillis();
        isMeasureing = true;
    }

    public static void setEr1GoodType(Integer id) {
        er1GoodType = id;
    }

    public static Integer getEr1GoodType() {
        return er1GoodType;
    }

    /** Connects the ER1 again; once connected, the measuring page asks for its info again. */
    public static void connect(Activity activity, BleDevice device) {
        BluetoothController.getInstance().setDevice(DEVICE_TYPE, device);
        BluetoothController.getInstance().connect(new BluetoothGatt(new BluetoothGatt.OnConnectCallback() {
            @Override
            public void onConnectedSuccess(BleDevice bleDevice, android.bluetooth.BluetoothGatt gatt, int status) {
                UUIDConfig.setEcgEr1();
                if (activity instanceof EcgLepumeasureIngActivity) {
                    ((EcgLepumeasureIngActivity) activity).initData();
                }
            }

            @Override
            public void onConnectFail() {
            }
        }));
    }

    /** The path of the first removable (true) or built-in (false) storage volume, or null. */
    public static String getStoragePath(Context context, boolean removable) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume v : sm.getStorageVolumes()) {
            if (v.isRemovable() == removable) {
                try {
                    Method getPath = StorageVolume.class.getMethod("getPath");
                    return (String) getPath.invoke(v);
                } catch (ReflectiveOperationException e) {
                    File dir = v.getDirectory();
                    return dir == null ? null : dir.getAbsolutePath();
                }
            }
        }
        return null;
    }

    /** The removable volume the recorder shows as, or null when none is mounted. */
    public static String getexternalSDCardPath(Context context) {
        return getStoragePath(context, true);
    }

    /** Where the recorder keeps its files: the root of its volume. */
    public static String getEr1FilePaht(Context context) {
        return getexternalSDCardPath(context);
    }
}
