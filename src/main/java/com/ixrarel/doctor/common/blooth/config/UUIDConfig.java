/*
 * Each setter loads one device type's UUIDs into the controller returned by
 * BluetoothController.getInstance(). It passes a pair through setUuid and one value through
 * setNotificationUuid. The setters keep no state of their own; the values are handed to the
 * controller. selectBluePrint works instead on the FastBluetooth SPP controller for a given
 * address.
 */
package com.ixrarel.doctor.common.blooth.config;

import com.norravex.bluetooth.FastBluetooth;
import com.norravex.bluetooth.connect.SppBluetoothDeviceController;
import com.ixrarel.doctor.common.blooth.BluetoothController;

public class UUIDConfig {

    /**
     * Every setter except setEcgEr1 uses the Bluetooth base form
     * 0000xxxx-0000-1000-8000-00805f9b34fb, differing only in the xxxx part; setWeight and
     * setBloodPressure pass identical values.
     */
    public static void setWeight() {
        BluetoothController controller = BluetoothController.getInstance();
        controller.setUuid(
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb");
        controller.setNotificationUuid(
                "0000fff1-0000-1000-8000-00805f9b34fb"
        );

    }

    public static void setBodyFat() {
        BluetoothController controller = BluetoothController.getInstance();
        controller.setUuid(
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff6-0000-1000-8000-00805f9b34fb");
        // Here the second setUuid value and the notification UUID are the same; setPulmonary and
        // setBloodOxygen do the same.
        controller.setNotificationUuid(
                "0000fff6-0000-1000-8000-00805f9b34fb"
        );
    }

    public static void setPulmonary() {
        BluetoothController controller = BluetoothController.getInstance();
        controller.setUuid(
                "0000ffe0-0000-1000-8000-00805f9b34fb",
                "0000ffe1-0000-1000-8000-00805f9b34fb");
        controller.setNotificationUuid(
                "0000ffe1-0000-1000-8000-00805f9b34fb"
        );
    }

    public static void setBloodPressure() {
        BluetoothController controller = BluetoothController.getInstance();
        controller.setUuid(
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb");
        controller.setNotificationUuid(
                "0000fff1-0000-1000-8000-00805f9b34fb"
        );
    }

    public static void setBloodSugar() {
        BluetoothController controller = BluetoothController.getInstance();
        controller.setUuid(
                "0000ffe0-0000-1000-8000-00805f9b34fb",
                "0000ffe8-0000-1000-8000-00805f9b34fb");
        controller.setNotificationUuid(
                "0000ffe4-0000-1000-8000-00805f9b34fb"
        );
    }

    public static void setBloodOxygen() {
        BluetoothController controller = BluetoothController.getInstance();
        controller.setUuid(
                "0000FFB0-0000-1000-8000-00805f9b34fb",
                "0000ffb2-0000-1000-8000-00805f9b34fb");
        controller.setNotificationUuid(
                "0000ffb2-0000-1000-8000-00805f9b34fb"
        );
    }

    public static void setEcgEr1() {
        BluetoothController controller = BluetoothController.getInstance();
        // Full 128-bit UUIDs, not in the base form the other setters use.
        controller.setUuid(
                "14839ac4-7d7e-415c-9a42-167340cf2339",
                "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");
        controller.setNotificationUuid(
                "0734594A-A8E7-4B1A-A6B1-CD5243059A57"
        );
    }

    //蓝牙打印机uuid
    public static void setBluePrint() {
        // Same call pattern as the other setters, with three consecutive base-form UUIDs.
        BluetoothController controller = BluetoothController.getInstance();
        controller.setUuid(
                "00001101-0000-1000-8000-00805F9B34FB",
                "00001102-0000-1000-8000-00805F9B34FB");
        controller.setNotificationUuid(
                "00001103-0000-1000-8000-00805F9B34FB");
    }

    //获取spp设备控制器，不存在时创建并设置uuid
    public static SppBluetoothDeviceController selectBluePrint(String address) {
        // Looks up the SPP controller for this address. A controller is added and given a UUID
        // only when none exists, so an existing one is returned unchanged.
        SppBluetoothDeviceController deviceController = FastBluetooth.getFastBluetooth().getSppDeviceController(address);
        if (deviceController == null) {
            deviceController = FastBluetooth.getFastBluetooth().addSppDeviceController(address);
            deviceController.setUuid(
                    "00001101-0000-1000-8000-00805F9B34FB");
        }
        return deviceController;
    }


}
