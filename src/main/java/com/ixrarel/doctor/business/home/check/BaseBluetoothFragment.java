/*
 * Base class for check screens that talk to a BLE device through the BluetoothController
 * singleton. start() toggles the isClick flag; when it turns on, Bluetooth is checked, then the
 * device already connected under type 33 is reused, or a scan connects the first device it
 * reports. Subclasses supply the device type, the scan names and the UI and data hooks. Every
 * notification goes to resultData and is also matched against two frame prefixes. One prefix
 * triggers a home-id read. The other carries an id that is sent to the server, and the serial the
 * server returns is written back to the device as a framed command with a CRC8.
 */
package com.ixrarel.doctor.business.home.check;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.bean.DeviceSnBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.utils.Crc8Util;
import com.ixrarel.doctor.common.blooth.callback.BluetoothGatt;
import com.ixrarel.doctor.common.blooth.callback.BluetoothNotify;
import com.ixrarel.doctor.common.blooth.callback.BluetoothScan;
import com.ixrarel.doctor.common.blooth.callback.BluetoothWrite;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.ByteUtils;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.List;

public abstract class BaseBluetoothFragment extends BaseCheckFragment implements BluetoothGatt.OnConnectCallback, BluetoothNotify.NotifyDataBluetooth,
        BluetoothWrite.WriteDataBluetooth {
    /**
     * Both flags are cleared on any failure, so the next start() begins a fresh attempt.
     */
    protected boolean isConnected = false;
    protected boolean isClick = false;
    /**
     * The callback from the latest checkBluetooth call, kept so onActivityResult can answer it
     * after the enable prompt.
     */
    private CheckBluetoothListener listener;
    /**
     * Static, so it is shared by all instances; it holds the last device serial returned by the
     * server.
     */
    public static  String Device_Id ;

    private void startTest() {
        checkBluetooth(bResult -> {
            // A false result only comes from onActivityResult, after the enable prompt is refused.
            // Resetting isClick lets the next tap try again.
            if (!bResult) {
                isClick = false;
                return;
            }

            isConnected = true;
            startUi();

            // Device slot 33 is checked here, not getDeviceType(). When it is already connected,
            // scanning is skipped and the current time is sent.
            if (BluetoothController.getInstance().isConnected(33)) {
                playVoice("设备连接成功，请开始检测");
                hasConnected();
                UUIDConfig.setBloodSugar();
                BluetoothController.getInstance().setCurrentTime(this);
            } else {
                playVoice("正在连接设备，请稍后");

                BluetoothController.getInstance().startScan(new BluetoothScan.ScanDeviceBle() {
                    // Makes sure only the first device reported during the scan is connected.
                    // Later scan results are ignored.
                    private boolean connectStarted = false;

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        // Acts only when nothing was found; a finished scan with results leaves
                        // the connect already under way.
                        if (scanResultList == null || scanResultList.size() == 0) {
                            isConnected = false;
                            isClick = false;
                            playVoice("没有发现可用设备");

                            stopUi();
                            ToastUtil.showMessage("没有发现可用设备！");
                        }
                    }

                    @Override
                    public void onScanning(BleDevice result) {
                        if (connectStarted) return;
                        connectStarted = true;
                        // Stored under slot 33 first. onConnectedSuccess then stores it again
                        // under the subclass's type.
                        BluetoothController.getInstance().setDevice(33, result);
                        startConnected();
                    }
                });


            }
        });
    }

    protected abstract int getDeviceType();

    protected abstract String[] getDeviceName();

    protected abstract String getMacAddress();

    protected abstract void resultData(byte[] data);

    protected abstract void hasConnected();

    protected abstract void connectSuccess();

    protected abstract void startUi();

    protected abstract void stopUi();

    /**
     * There are three outcomes. With no Bluetooth support, only a toast is shown and the listener
     * is never called. With Bluetooth off, the system is asked to enable it under request code 1.
     * With Bluetooth on, the listener gets true at once. Because the activity starts the enable
     * request, this fragment's onActivityResult sees code 1 only if the hosting activity passes
     * its results on.
     */
    protected void checkBluetooth(CheckBluetoothListener listener) {
        this.listener = listener;
        if (BluetoothController.getInstance().isSupportBluetooth()) {
            if (!BluetoothController.getInstance().isOpenBluetooth()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                getActivity().startActivityForResult(enableBtIntent, 1);
            } else {
                if (listener != null) {
                    listener.result(true);
                }
            }
        } else {
            ToastUtil.showMessage("设备不支持蓝牙");
        }
    }

    protected void checkLocationService() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    // Both a denial and an error show the same prompt. Granting the permission
                    // shows nothing.
                    if (!aBoolean) {
                        IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true);
                    }
                }, throwable -> IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true));
    }

    protected void start() {
        // Odd taps start a test and even taps stop the UI. Unlike stop(), the stop branch does not
        // disconnect.
        isClick = !isClick;
        if (isClick) {
            startTest();
        } else {
            isConnected = false;
            stopUi();
        }
    }

    protected void startConnected() {
        BluetoothController.getInstance().connect(new BluetoothGatt(this));
    }

    protected void stop() {
        isConnected = false;
        stopUi();
        BluetoothController.getInstance().disconnect();

    }

    @Override
    protected void initData() {
        super.initData();
        EventBusUtils.register(this);
        // The scan rule is built from the subclass names before any scan can run.
        // checkBluetooth(null) asks for Bluetooth early, with no callback waiting.
        BluetoothController.getInstance().initScanRule(getDeviceName());
        checkBluetooth(null);
        checkLocationService();

        if (isPlay)
            playVoice("开始检测前确认打开手机蓝牙，并已打开设备");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 matches the enable request from checkBluetooth. With a null listener (the
        // initData call), only the toast appears.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (listener != null)
                    listener.result(true);
                ToastUtil.showMessage("蓝牙开启成功");
            } else {
                if (listener != null)
                    listener.result(false);
                ToastUtil.showMessage("蓝牙开启被拒绝，部分功能禁用");
            }
        }
    }


    @Override
    public void onCharacteristicChanged(byte[] data) {
        // The subclass sees every frame first, including the two control frames handled below.
        resultData(data);

        String str = ByteUtils.bytesToHexString(data, "");
        Log.e("蓝牙设备数据", str);

        // The prefixes are uppercase hex, so matching depends on bytesToHexString producing that
        // case.
        if (str.startsWith("02FD05A1010018FD02")) {
            readHandleHomeId();
        } else if (str.startsWith("02FD051606")) {
            // length byte at offset 8..10, payload follows
            String s = str.substring(10, Integer.valueOf(str.substring(8, 10)) * 2 + 10);

            Log.e("SetDeviceSnUtils", "homeHandleId==>" + s);

            // The length field is read by Integer.valueOf, so as decimal digits. For "06", the end
            // index is 6*2+10 = 22, so s holds the 12 hex characters of six payload bytes. An
            // empty s sends no request.
            if (!TextUtil.isEmpty(s)){
                getDEVICESN(s.toUpperCase());
            }

        }
    }

    @SuppressLint("CheckResult")
    public void getDEVICESN(String str){
        DoctorApiHelper.INSTANCE.getDeviceSN(str)
                .subscribe(baseEntity -> {
                    // isNew follows newGoods == 1 on success and is reset to false on a network
                    // error. A 400 status instead posts the unregistered event with the server
                    // message.
                    if (baseEntity.isSuccess()) {

                        DeviceSnBean deviceSnBean = baseEntity.object;
                        if (deviceSnBean != null) {
                            if (deviceSnBean.getNewGoods() == 1) {
                                DoctorApplication.isNew = true;
                            } else {
                                DoctorApplication.isNew = false;
                            }
                        }
                        if (deviceSnBean != null && !TextUtil.isEmpty(deviceSnBean.getDeviceSn())) {
                            Device_Id = deviceSnBean.getDeviceSn();
                            //设置家庭id
                            String homeId = Device_Id;

                            // The serial's first 12 characters are read as six hex bytes;
                            // "0A1B2C3D4E5F" gives 10, 27, 44, 61, 78, 95. A serial shorter than
                            // 12 characters or with non-hex characters throws inside the callback.
                            int CurrentHour1 = Integer.parseInt(homeId.substring(0, 2), 16);
                            int CurrentMinute1 = Integer.parseInt(homeId.substring(2, 4), 16);
                            int CurrentSecond1 = Integer.parseInt(homeId.substring(4, 6), 16);
                            int CurrentMinute2 = Integer.parseInt(homeId.substring(6, 8), 16);
                            int CurrentSecond2 = Integer.parseInt(homeId.substring(8, 10), 16);
                            int CurrentSecond3 = Integer.parseInt(homeId.substring(10, 12), 16);


                            android.util.Log.e("字符串数据", CurrentHour1 + "   " + CurrentMinute1 + "  " + CurrentSecond1 + "  " + CurrentMinute2 + "   " + CurrentSecond2 + "   " + CurrentSecond3);
                            Integer[] obj = {0x17,0x06,CurrentHour1,CurrentMinute1,CurrentSecond1,CurrentMinute2,CurrentSecond2,CurrentSecond3};
                            // The CRC covers the command byte 0x17, the length 0x06 and the six
                            // serial bytes, not the 02 FD header.
                            int i = Crc8Util.getInstance().compute(obj);

                            // A 13-byte frame: header 02 FD, command 17, length 06, six serial
                            // bytes, CRC, and trailer FD 02.
                            byte[] bytes = new byte[]{0x02, (byte) 0xFD, 0x17, 0x06,
                                    (byte) CurrentHour1, (byte) CurrentMinute1, (byte) CurrentSecond1,(byte)CurrentMinute2,(byte)CurrentSecond2,(byte)CurrentSecond3,
                                    (byte)i,(byte) 0xFD, 0x02};

                            // setBloodSugar is called before each write in this class, as in
                            // readHandleHomeId.
                            UUIDConfig.setBloodSugar();
                            BluetoothController.getInstance().writeCharacteristic(bytes, BaseBluetoothFragment.this, BaseBluetoothFragment.this, false);
                            android.util.Log.e("蓝牙写入数据这了",  ByteUtils.bytesToHexString(bytes," ")+"  "+i);
                        } else {
                            Log.e("id", "空");
                        }
                    } else if (baseEntity.statusCode.equals("400")) {
                        EventBusUtils.post(DoctorInfoEvent.DEVICE_HOME_HANDLE_UNREGIST.setData("" + baseEntity.getMessage()));
                    }
                }, throwable -> {
                    DoctorApplication.isNew = false;
                    Log.e("SetDeviceSnUtils", "getDEVICESN==>" + throwable.toString());
                });
    }

    @Override
    public void writeFail(BleException exception) {
        Log.e("SetDeviceSnUtils", "writeFail==>"+exception.toString());
    }

    @Override
    public void writeSuccess(int current, int total, byte[] justWrite) {
        Log.e("SetDeviceSnUtils", "writeSuccess==>"+HexUtil.formatHexString(justWrite,true));

    }

    public void readHandleHomeId() {
        // This fixed request is written with the same UUID setup and callbacks as the serial frame
        // in getDEVICESN.
        byte[] bytes = new byte[]{2, -3, 22, 1, 0, 95, -3, 2};
        UUIDConfig.setBloodSugar();
        BluetoothController.getInstance().writeCharacteristic(bytes, this, this, false);
        Log.e("全家版", "读取id发送完毕");


    }

    public void showDeviceUnRegistDialog(String msg) {
        LogUtils.e("fsfadssadad");
        FCommonTipDialog  finalFCommonTipDialog = new FCommonTipDialog(getActivity());
        FCommonTipDialog finalFCommonTipDialog1 = finalFCommonTipDialog;
        // Any exception while showing or setting up the dialog is swallowed. The only button is
        // OK, which dismisses it.
        try{
                   finalFCommonTipDialog.show();
                   finalFCommonTipDialog.setContentMsgText(msg).setShowCloseImg(false).setTitleWarning(true).setCancelBtnGone(true).setOKBtnText("确定").setOKBtnClikListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       finalFCommonTipDialog1.dismiss();
                                                   }
                                               });
                   }catch (Exception e){
                   }
    }
    @Override
    public void onConnectedSuccess(BleDevice device, android.bluetooth.BluetoothGatt gatt, int status) {
        playVoice("设备连接成功，请开始检测");
        // Registers the device under the subclass type before the connectSuccess hook runs.
        BluetoothController.getInstance().setDevice(getDeviceType(), device);

        connectSuccess();
    }

    @Override
    protected boolean hasSynthesizer() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopVoice();
        // Stops speech and then disconnects, so leaving the screen always ends the BLE link.
        stop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives true when Bluetooth is on, or once the user enables it, and false when the enable
     * prompt is refused.
     */
    interface CheckBluetoothListener {
        void result(boolean bResult);
    }
}
