/*
 * Writes a device serial number fetched from the server to a handheld unit over Bluetooth.
 * readHandleHomeId sends a query frame, and when this object receives the unit's reply in
 * onCharacteristicChanged it extracts the six-byte id and calls getDEVICESN. That method requests
 * the serial through DoctorApiHelper, updates DoctorApplication.isNew and writes a frame carrying
 * the serial bytes and a CRC8 value. Write results are only logged, and connection callbacks do
 * nothing.
 */
package com.ixrarel.doctor.utils;

import android.util.Log;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.bean.DeviceSnBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.utils.Crc8Util;
import com.ixrarel.doctor.common.blooth.callback.BluetoothGatt;
import com.ixrarel.doctor.common.blooth.callback.BluetoothNotify;
import com.ixrarel.doctor.common.blooth.callback.BluetoothWrite;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.yuki.library.timeselector.utils.TextUtil;

public class SetDeviceSnUtils implements BluetoothGatt.OnConnectCallback, BluetoothNotify.NotifyDataBluetooth, BluetoothWrite.WriteDataBluetooth {
    private static SetDeviceSnUtils setDeviceSnUtils;
    /**
     * Lazily created shared instance; the same object is passed as the write and notify callback
     * for its own writes.
     */
    public static SetDeviceSnUtils getInstance() {
        if (setDeviceSnUtils == null) {
            setDeviceSnUtils = new SetDeviceSnUtils();
        }
        return setDeviceSnUtils;
    }

    /**
     * 全家版 根据手持机编号获取DeviceSN并写入手持机
     * @param id
     */
    public void getDEVICESN(String id) {
        DoctorApiHelper.INSTANCE
                .getDeviceSN(id)
                .subscribe(entity -> {
                    // On failure, only status "400" is reported through the event bus; other
                    // failures are dropped, and errors are logged by the handler below.
                    if (entity.isSuccess()){
                        DeviceSnBean deviceSnBean = entity.object;
                        if (deviceSnBean != null){
                            // Sets the app-wide flag from getNewGoods: 1 means true and any other
                            // value false; a null bean leaves it unchanged.
                            if (deviceSnBean.getNewGoods()==1){
                                DoctorApplication.isNew = true;
                            }else {
                                DoctorApplication.isNew = false;
                            }
                        }
                        if (deviceSnBean != null && !TextUtil.isEmpty(deviceSnBean.getDeviceSn())) {
                            String deviceSn=deviceSnBean.getDeviceSn();
                            // deviceSn must hold at least 12 hex digits; each pair becomes one
                            // byte, e.g. "A1" parses to 161. Shorter or non-hex text makes
                            // substring or parseInt throw.
                            int h1= Integer.parseInt(deviceSn.substring(0,2),16);
                            int h2= Integer.parseInt(deviceSn.substring(2,4),16);
                            int h3= Integer.parseInt(deviceSn.substring(4,6),16);
                            int h4= Integer.parseInt(deviceSn.substring(6,8),16);
                            int h5= Integer.parseInt(deviceSn.substring(8,10),16);
                            int h6= Integer.parseInt(deviceSn.substring(10,12),16);
                            Log.e("字符串数据",h1+"   "+h2+"  "+h3+"  "+h4+"   "+h5+"   "+h6);

                            // The CRC input is 0x17, 0x06 and the six serial bytes, leaving out
                            // the leading 2, 0xFD and the trailing 0xFD, 2.
                            Integer Crc8VerifyData[]={
                                    Integer.parseInt("17",16),
                                    Integer.parseInt("06",16),
                                    h1,h2,h3,h4,h5,h6
                            };
                            // Frame layout: 2, 0xFD, 0x17, 0x06, six serial bytes, CRC, 0xFD, 2,
                            // which is 13 bytes in total.
                            byte[] bytes2 = {2, (byte) 0xFD, 0x17, 0x06, (byte) h1, (byte) h2,(byte) h3,(byte) h4,
                                    (byte) h5,(byte) h6,(byte) Crc8Util.getInstance().compute(Crc8VerifyData),(byte) 0xFD,2};
                            UUIDConfig.setBloodSugar();
                            // Passing this as the notify callback routes the unit's replies to
                            // onCharacteristicChanged.
                            BluetoothController.getInstance().writeCharacteristic(bytes2, this, this, false);
                            Log.e("蓝牙写入数据这了",ByteUtils.bytesToHexString(bytes2,
                                    " ")+"  "+ Crc8Util.getInstance().compute(Crc8VerifyData));

                        }else{
                            Log.e("id","空");
                        }
                    }else {
                        if (entity.statusCode.equals("400")){
                            EventBusUtils.post(DoctorInfoEvent.DEVICE_HOME_HANDLE_UNREGIST.setData(entity.getMessage() + ""));
                        }
                    }
                }, z -> {
                    Log.e("SetDeviceSnUtils", "getDEVICESN==>" + z.toString());
                });
    }

    @Override
    public void onCharacteristicChanged(byte[] bytes) {
        String result = ByteUtils.bytesToHexString(bytes,
                "");
        String hex = ByteUtils.bytesToHexString(bytes, "");
        // Only frames beginning 02 FD 05 16 06 are handled; everything else is just logged below.
        if (result.startsWith("02FD051606")){

            // Given that prefix, chars 8-9 are always "06", read as decimal 6, so the id spans the
            // 12 hex chars from index 10 to 22.
            String lengthStr = result.substring(8,10);
            int length = Integer.valueOf(lengthStr);
            String homeHandleId = hex.substring(10, 10 + length * 2);
            Log.e("SetDeviceSnUtils", "homeHandleId==>"+homeHandleId);
            if (!TextUtil.isEmpty(homeHandleId)){
                // The id is upper-cased before the server request, which starts the
                // fetch-and-write sequence in getDEVICESN.
                getDEVICESN(homeHandleId.toUpperCase());
            }

        }
        Log.e("SetDeviceSnUtils", "onCharacteristicChanged==>"+HexUtil.formatHexString(bytes, true));
    }

    /**
     * Connection events are ignored; both connection callbacks are empty.
     */
    @Override
    public void onConnectFail() {

    }

    @Override
    public void onConnectedSuccess(BleDevice device, android.bluetooth.BluetoothGatt gatt, int status) {

    }


    /**
     * 读取手持机的编号
     */
    public void readHandleHomeId(BluetoothNotify.NotifyDataBluetooth notifyDataBluetooth){
        byte[] Query_channel = {2, (byte) 0xFD, 0x16, 0x01, 0x00,0x5F,(byte) 0xFD, 2};
        UUIDConfig.setBloodSugar();
        // Replies go to the supplied listener, so onCharacteristicChanged here runs only if the
        // caller passes this instance.
        BluetoothController.getInstance().writeCharacteristic(Query_channel, this, notifyDataBluetooth, false);
        Log.e("全家版","读取id发送完毕");
    }

    @Override
    public void writeFail(BleException bleException) {
        Log.e("SetDeviceSnUtils", "writeFail==>"+bleException.toString());
    }

    @Override
    public void writeSuccess(int current, int total, byte[] bytes) {
        Log.e("SetDeviceSnUtils", "writeSuccess==>"+HexUtil.formatHexString(bytes, true));
    }
}
