/*
 * Finds an ER1 ECG device over Bluetooth, reads its serial number and decides whether the next
 * screen is a running measurement or patient creation. The search icon starts a scan, the results
 * fill a popup list, and picking one connects to it and writes GET_INFO; the reply, received as an
 * Er1ResponseEvent, gives the serial number that is checked with the server. That answer sets the
 * shared ER1CmdHelper.isMeasureing flag and ecgPatientBean, which btn_next reads; a free device is
 * also asked for real-time data so its battery level can gate btn_next. Device replies count only
 * while the activity is resumed.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.lepu.adapter.ER1DeviceListAdapter;
import com.ixrarel.doctor.business.ecg.lepu.bean.EcgGoodTypeBean;
import com.ixrarel.doctor.business.ecg.lepu.event.Er1ResponseEvent;
import com.ixrarel.doctor.business.ecg.lepu.kt.Er1BleInterface;
import com.ixrarel.doctor.business.ecg.lepu.kt.Er1BleResponse;
import com.ixrarel.doctor.business.ecg.lepu.kt.LepuDevice;
import com.ixrarel.doctor.business.ecg.lepu.other.ER1CmdHelper;
import com.ixrarel.doctor.business.ecg.lepu.other.UniversalBleCmd;
import com.ixrarel.doctor.business.ecg.lepu.view.EcgLepuPopup;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.callback.BluetoothGatt;
import com.ixrarel.doctor.common.blooth.callback.BluetoothNotify;
import com.ixrarel.doctor.common.blooth.callback.BluetoothScan;
import com.ixrarel.doctor.common.blooth.callback.BluetoothWrite;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.ByteUtils;
import com.ixrarel.doctor.widget.CommonButton;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EcgLepuSetSnActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_er1_deviceNum)
    TextView tvDeviceName;

    @BindView(R.id.btn_next)
    CommonButton btnNext;

    @BindView(R.id.lv_nodevice)
    LinearLayout lvnodevice;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    /**
     * Last device that connected successfully, assigned in connect.
     */
    BleDevice mbleDevice = null;
    /**
     * Receives every notification the device sends in reply to a command written by sendCmd.
     */
    private Er1BleInterface er1BleInterface = new Er1BleInterface();
    /**
     * Name of the connected device, passed as the ecgsn extra to both next screens.
     */
    String devicenum;

    ER1DeviceListAdapter choiceReAdapter;
    PopupWindow popupWindow;

    /**
     * Serial number from the latest GET_INFO reply, reused by btn_next when no patient record is
     * held yet.
     */
    String deviceSn;
    /**
     * Server record for the device; it is stored only when its id is above 0, and it supplies the
     * id and createTime extras for the measuring screen.
     */
    EcgPatientBean ecgPatientBean;
    /**
     * True only between onResume and onPause; onSendMessage ignores device replies while this is
     * false.
     */
    boolean isshow = false;


    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_lepu_sn;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }


    /**
     * For btn_next: if the shared flag says the device is measuring and a record is held, go
     * straight to the measuring screen; if no record is held, query the server again with deviceSn
     * and continue only when it returns an id above 0. Otherwise open patient creation with the
     * device name.
     */
    @OnClick({R.id.btn_next, R.id.iv_right, R.id.iv_search})
    public void OnClick(View view) {
        // Drops taps that fastClick reports as too quick.
        if (fastClick()) return;
        switch (view.getId()) {
            case R.id.btn_next:

                if (ER1CmdHelper.isMeasureing) {
                    if (ecgPatientBean == null) {
                        checkDeviceFromTxys1(deviceSn);
                    } else {
                        gotoMeasureIng();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, EcgLepuCreatePerSonActivity.class);
                    intent.putExtra("ecgsn", devicenum);
                    startActivity(intent);
                }

                break;
            case R.id.iv_right:
                new EcgLepuPopup(this, true).showAsDropDown(ivRight, 20, 60, 5);
                break;
            case R.id.iv_search:
                initBlue();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first, so the button starts disabled and the location permission request
        // is issued before the device type list is fetched.
        initView();
        initData();
    }

    /**
     * Fetches the device type list and passes the id of each entry whose machine model is ER1 to
     * ER1CmdHelper. If several entries match, the last one wins; an empty list changes nothing.
     */
    @SuppressLint("CheckResult")
    private void initData() {
        ECGApiImpl.INSTANCE.getecglist().subscribe(new Consumer<List<EcgGoodTypeBean>>() {
            @Override
            public void accept(@NotNull List<EcgGoodTypeBean> bean) throws Exception {
                if (bean.size() > 0) {
                    for (EcgGoodTypeBean result : bean) {
                        if (result.getMachineModel().equals("ER1"))
                            ER1CmdHelper.setEr1GoodType(result.getId());
                    }
                }
            }
        });
    }


    private void initView() {
        tvTitle.setText("输入编号");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setVisibility(View.VISIBLE);
        // btn_next stays gray and disabled until a server check or a battery reading enables it.
        btnNext.setBackgroundColor(getResources().getColor(R.color.gray));
        btnNext.setEnabled(false);

        // Fine location is requested up front, because Android needs location permission for
        // Bluetooth LE scanning.
        checkLocationService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothController.getInstance().disconnect();
    }


    @Override
    protected void onPause() {
        super.onPause();
        isshow = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example back from a screen it started, resets it: the
        // button is disabled, the device name cleared and the connection dropped, so a device must
        // be picked and connected again.
        btnNext.setEnabled(false);
        btnNext.setBackgroundColor(getResources().getColor(R.color.gray));
        tvDeviceName.setText("");
        BluetoothController.getInstance().disconnect();
        isshow = true;
    }

    /**
     * Starts a fresh search. Existing connections and stored device configs are cleared, any open
     * device list is closed and its name label emptied, and if Bluetooth is supported and on, a
     * scan runs under the ER1 rule while the progress bar shows.
     */
    private void initBlue() {

        // 先断开所有设备并清除设备配置
        BleManager.getInstance().disconnectAllDevice();

        BluetoothController.getInstance().clearDeviceConigs();

        if (popupWindow != null) {
            tvDeviceName.setText("");
            popupWindow.dismiss();
        }
        //首先判断设备是否支持
        if (!BluetoothController.getInstance().isSupportBluetooth()) {
            ToastUtil.showMessage("设备不支持蓝牙");
            return;
        }

        if (!BluetoothController.getInstance().isOpenBluetooth()) {
            FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
            fCommonTipDialog.setShowCloseImg(false)
                    .setCancelBtnText("取消")
                    .setOKBtnText("确定")
                    .setContentMsgText("蓝牙未打开，是否前往打开蓝牙?")
                    .setCancelBtnClikListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fCommonTipDialog.dismiss();
                        }
                    })
                    .setOKBtnClikListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivity(intent);
                            fCommonTipDialog.dismiss();
                        }
                    });
        } else {

            progressBar.setVisibility(View.VISIBLE);
            // The rule is set before startScan so that the scan uses the ER1 rule.
            BluetoothController.getInstance().initScanRule("ER1");
            //若已打开则进行扫描查找设备
            BluetoothController.getInstance().startScan(new BluetoothScan.ScanDeviceBle() {
                @Override
                public void onScanning(BleDevice result) {
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    // Returns early if the bound views are already null.
                    if (lvnodevice == null || progressBar == null) return;
                    if (scanResultList == null || scanResultList.size() == 0) {
                        lvnodevice.setVisibility(View.VISIBLE);
                        ToastUtil.showMessage("没有发现可用设备");
                        progressBar.setVisibility(View.GONE);
                    } else {
                        lvnodevice.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        // Bluetooth is checked again because it may have been switched off during
                        // the scan.
                        if (BluetoothController.getInstance().isOpenBluetooth()) {
                            showPopER1List((ArrayList<BleDevice>) scanResultList);
                        } else {
                            ToastUtil.showMessage("蓝牙未打开，请去打开蓝牙");
                        }
                    }
                }
            });
        }
    }

    /**
     * Connects to the chosen device while a progress dialog shows. On success the device name
     * becomes devicenum, the ER1 UUID config is selected and GET_INFO is written, and the reply to
     * that drives onSendMessage. On failure the dialog closes and a toast names the device.
     */
    private void connect(BleDevice bleDevice) {
        ProgressDialogUtil.showProgressDialog(getActivity(), "心电设备连接中...", 2);
        BleManager.getInstance().disconnectAllDevice();
        //设备连接
        BluetoothController.getInstance().setDevice(36, bleDevice);

        BluetoothController.getInstance().connect(new BluetoothGatt(new BluetoothGatt.OnConnectCallback() {
            @Override
            public void onConnectFail() {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(bleDevice.getName() + "连接失败");
            }

            @Override
            public void onConnectedSuccess(BleDevice bleDevice, android.bluetooth.BluetoothGatt gatt, int status) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(bleDevice.getName() + "连接成功");
                mbleDevice = bleDevice;

                // Selected before the first command is written.
                UUIDConfig.setEcgEr1();
                devicenum = bleDevice.getName();

                sendCmd(ER1CmdHelper.getInfo());

            }
        }));
    }

    /**
     * Asks the server whether the device with this serial number is in use. A returned record with
     * an id above 0 marks the device as measuring and is stored. An id of 0 or less marks it free
     * and requests real-time data for the battery check. In both cases btn_next is enabled, though
     * a low battery reply later disables it again. A null object changes nothing.
     */
    @SuppressLint("CheckResult")
    public void checkDeviceFromTxys(String sn) {
        ECGApiImpl.INSTANCE.querydeviceUserdState(sn).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> result) {
                if (result.getObject() != null) {
                    if (result.getObject().getId() > 0) {
                        ecgPatientBean = result.getObject();
                        ER1CmdHelper.isMeasureing = true;

                        btnNext.setBackgroundColor(getResources().getColor(R.color.theme));
                        btnNext.setEnabled(true);

                    } else {
                        ER1CmdHelper.isMeasureing = false;

                        btnNext.setBackgroundColor(getResources().getColor(R.color.theme));
                        btnNext.setEnabled(true);
                        sendCmd(UniversalBleCmd.getRtData());
                    }
                }
            }

            @Override
            public void onFailed(FApiException e) {
                // Only error code 400 is acted on: the device is disconnected and the server
                // message is shown. Other failures leave the screen as it is.
                if (e.getErrorCode() == 400) {
                    BluetoothController.getInstance().disconnect();
                    FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
                    fCommonTipDialog.showOneOkDialog(e.getMessage(), "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fCommonTipDialog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Same query as checkDeviceFromTxys, run from btn_next when no record is held yet. An id above
     * 0 stores the record and goes straight to the measuring screen; otherwise only the flag is
     * cleared. Unlike checkDeviceFromTxys, a 400 error shows the message without disconnecting,
     * and no real-time data is requested.
     */
    @SuppressLint("CheckResult")
    public void checkDeviceFromTxys1(String sn) {
        ECGApiImpl.INSTANCE.querydeviceUserdState(sn).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> result) {
                if (result.getObject() != null) {
                    if (result.getObject().getId() > 0) {
                        ecgPatientBean = result.getObject();
                        ER1CmdHelper.isMeasureing = true;
                        gotoMeasureIng();

                    } else {
                        ER1CmdHelper.isMeasureing = false;

                    }
                }
            }

            @Override
            public void onFailed(FApiException e) {
                if (e.getErrorCode() == 400) {
                    FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
                    fCommonTipDialog.showOneOkDialog(e.getMessage(), "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fCommonTipDialog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Writes one command to the connected device. Write results are only logged, and every
     * notification from the device is passed to er1BleInterface.onNotify.
     */
    private void sendCmd(byte[] cmd) {
        Log.e(TAG, "发送指令");
        BluetoothController.getInstance().writeCharacteristic(cmd, new BluetoothWrite.WriteDataBluetooth() {
            @Override
            public void writeSuccess(int state, int action, byte[] bytes) {
                Log.e(TAG, "writeSuccess");
            }

            @Override
            public void writeFail(BleException exception) {
                Log.e(TAG, "writeFail" + exception.getCode() + "  " + exception.getDescription());
            }
        }, new BluetoothNotify.NotifyDataBluetooth() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e(TAG, "onCharacteristicChanged");
                if (er1BleInterface != null) {
                    er1BleInterface.onNotify(data);
                }
            }
        }, false);
    }

    /**
     * Handles a device reply on the main thread. The command id is byte 1 of the raw data, read as
     * unsigned. A GET_INFO reply gives the serial number that starts the server check, and an
     * RT_DATA reply gates btn_next on the battery level.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(Er1ResponseEvent event) {
        Log.e(TAG, "onSendMessage");
        int cmd = ByteUtils.byte2UInt(event.getData()[1]);
        Er1BleResponse.Er1Response er1Response = event.getEr1Response();


        if (cmd == UniversalBleCmd.GET_INFO) {
            Log.e(TAG, "-------UniversalBleCmd.GET_INFO--------");

            if (isshow) {
                LepuDevice lepuDevice = new LepuDevice(er1Response.getContent());
                deviceSn = lepuDevice.getSn();
                // An empty serial number skips the server check, which leaves btn_next disabled.
                if (!TextUtil.isEmpty(deviceSn)) {
                    checkDeviceFromTxys(deviceSn);
                }
                Log.e(TAG, lepuDevice.getSn());
            }

        }


        if (cmd == UniversalBleCmd.RT_DATA) {
            if (isshow) {
                Log.e(TAG, "-------UniversalBleCmd.RT_DATA--------");
                Er1BleResponse.RtData rtData = new Er1BleResponse.RtData(er1Response.getContent());
                // The battery must be above 50: a reading of 51 enables btn_next, while a reading
                // of 50 or below disables it and shows the charge warning.
                if (rtData.getParam().getBattery() > 50) {
                    if (btnNext != null) {
                        btnNext.setBackgroundColor(getResources().getColor(R.color.theme));
                        btnNext.setEnabled(true);
                    }

                } else {
                    if (btnNext != null) {
                        btnNext.setBackgroundColor(getResources().getColor(R.color.gray));
                        btnNext.setEnabled(false);

                    }

                    FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
                    fCommonTipDialog.showOneOkDialog("设备电量不足50%,请充电", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fCommonTipDialog.dismiss();
                        }
                    });

                }

            }

        }
    }


    /**
     * Opens the measuring screen only if the device under key 36 is still connected and a record
     * is held, passing the device name, the record id and its createTime. If the device is not
     * connected, only a log line is written.
     */
    private void gotoMeasureIng() {
        if (BluetoothController.getInstance().isConnected(36)) {
            if (ecgPatientBean != null) {
                Intent intent = new Intent();

                intent.putExtra("ecgsn", devicenum);
                intent.putExtra("id", ecgPatientBean.getId());
                intent.putExtra("time", ecgPatientBean.getCreateTime());
                intent.setClass(getActivity(), EcgLepumeasureIngActivity.class);
                startActivity(intent);
            }

        } else {
            Log.e(TAG, "tttt蓝牙设备未连接");
        }
    }


    /**
     * Replaces any open device list with a new popup anchored below the device name label.
     * Choosing an item shows its name, connects to it if Bluetooth is on, then dismisses the
     * popup. The popup and adapter are rebuilt on each call, so they always hold the latest scan
     * results.
     */
    public void showPopER1List(ArrayList<BleDevice> data) {
        if (popupWindow != null) {
            tvDeviceName.setText("");
            popupWindow.dismiss();
        }

        popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_er1_list, null);
        popupWindow.setContentView(view);
        // Rounded white background with a light gray stroke.
        popupWindow.setBackgroundDrawable(DrawableUtils.paintStrokeCornerDrawable(2, getResources().getColor(R.color.color_d3d3d3), 10f, getResources().getColor(R.color.white)));

        choiceReAdapter = new ER1DeviceListAdapter(this, data);
        RecyclerView er1View = popupWindow.getContentView().findViewById(R.id.recycler_view_er1);
        er1View.setLayoutManager(new LinearLayoutManager(this));
        er1View.setAdapter(choiceReAdapter);
        choiceReAdapter.setOnItemClickListener(new ER1DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BleDevice data) {
                tvDeviceName.setText(data.getName());
                if (!BluetoothController.getInstance().isOpenBluetooth()) {
                    FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
                    fCommonTipDialog.setShowCloseImg(false)
                            .setCancelBtnText("取消")
                            .setOKBtnText("确定")
                            .setContentMsgText("蓝牙未打开，是否前往打开蓝牙?")
                            .setCancelBtnClikListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fCommonTipDialog.dismiss();
                                }
                            })
                            .setOKBtnClikListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivity(intent);
                                    fCommonTipDialog.dismiss();
                                }
                            });
                } else {
                    connect(data);
                }
                if (popupWindow == null) {
                    return;
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.showAsDropDown(tvDeviceName, 0, 20, 3);
    }

    /**
     * Requests fine location. A refusal and an error during the request both show the same message
     * asking for location service and permission; a grant does nothing further.
     */
    @SuppressLint("CheckResult")
    protected void checkLocationService() {
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(isGranted -> {
                    if (!isGranted) {//没有授权
                        IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true);
                    }
                }, e -> {//请求权限出错
                    IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true);
                });
    }

}
