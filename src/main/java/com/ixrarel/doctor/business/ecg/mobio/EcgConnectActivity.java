/*
 * Runs the hand-off in three stages: a location-permission request, then a server lookup of the
 * serial's active measurement, then an SDK device lookup whose state picks the next screen.
 * Navigation happens either straight from the getDevice callback or later from SDK events on the
 * SDK's EventBus, which the activity joins in onCreate and leaves in onDestroy. memberId and
 * starttime come from the server reply and decide whether goCreatePatient first ends the open
 * measurement through stopRecord. Every screen switch is posted with a one-second delay.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrofen.ecg.sdk.DeviceState;
import com.obrofen.ecg.sdk.DeviceStateClass;
import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.GetDeviceCallback;
import com.obrofen.ecg.sdk.RecordInfo;
import com.obrofen.ecg.sdk.RecordInfoCallback;
import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.event.DeviceConnectFailureEvent;
import com.obrofen.ecg.sdk.event.DeviceInfoEvent;
import com.obrofen.ecg.sdk.event.DeviceStateChangeEvent;
import com.obrofen.ecg.sdk.event.GetDeviceResponseEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.widget.CommonButton;
import com.yuki.library.timeselector.utils.DateUtil;
import com.yuki.library.timeselector.utils.TextUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Connects to a Obrofen ECG device by serial number. It checks the server for a measurement in
 * progress, then opens the create-patient, measuring or upload screen depending on device state
 * and formUpload.
 */
public class EcgConnectActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_mobio_sn)
    TextView tvMobio_sn;
    @BindView(R.id.tv_blue)
    TextView tvBlue;
    @BindView(R.id.tv_blue_tips)
    TextView tvBlueTips;
    @BindView(R.id.btn_blue)
    CommonButton commonButton;
    /**
     * Set by the getDevice callback and again by the Connected-to-Ready event. It stays null until
     * one of those runs, and both back handlers check it before disconnecting.
     */
    public EcgDevice currentDevice;
    public ObrofenEcg obrofenEcg = ObrofenEcg.getInstance();
    /**
     * Set true once the device is found connecting, connected or recording, and reset to false on
     * a connect failure.
     */
    boolean connectstatus = false;
    private String devicenum;
    private int memberId;
    /**
     * Creation time of the server's active measurement for this serial, or 0 when none was
     * reported. goCreatePatient treats a non-zero value as a measurement to end first, and
     * stopRecord resets it to 0 so the second pass opens the create-patient screen.
     */
    private long starttime = 0;
    private int testDuration;
    /**
     * Comes from the fromupload extra and defaults to 0. A value of 0 routes to measuring or
     * patient creation, and 1 routes to upload. Any other value matches neither branch, so no
     * screen opens.
     */
    private int formUpload;
    private int mhours = 0;
    private String recordId;
    private FCommonTipDialog fCommonTipDialog;


    /**
     * Looks up the device by serial and routes on its state. A non-zero error code only shows a
     * toast. Recording goes to measuring or upload, and Connected or Ready goes to patient
     * creation or upload. For Disconnected or Connecting, it starts a connection when Bluetooth is
     * on, leaving onDeviceStateChange to navigate, or shows the retry button when Bluetooth is
     * off. Any other state class does nothing, and exceptions thrown while issuing the request are
     * only logged.
     */
    private void getDevice(final String devicenum) {
        try {
            obrofenEcg.getDevice(devicenum, new GetDeviceCallback() {
                @Override
                public void onGetDeviceResponse(GetDeviceResponseEvent getDeviceResponseEvent) {
                    LogUtils.e(getDeviceResponseEvent.getMessage() + "  " + getDeviceResponseEvent.getErrorCode() + "  ");

                    if (getDeviceResponseEvent.getErrorCode() != 0) {
                        ToastUtil.showMessage("设备（" + devicenum + "）获取失败！\n错误信息:" + getDeviceResponseEvent.getMessage());
                        return;
                    } else {
                        currentDevice = getDeviceResponseEvent.getDevice();
                        DeviceState state = currentDevice.getState();
                        LogUtils.e("获取的设备状态" + state);
                        if (state.isRecording()) {
                            connectstatus = true;
                            if (formUpload == 0) {
                                goMeasureting();
                            }
                            if (formUpload == 1) {//补测
                                gouploading();
                            }

                        } else if (state.getStateClass() == DeviceStateClass.Connected || state.getStateClass() == DeviceStateClass.Ready) {
                            connectstatus = true;
                            if (formUpload == 0) {
                                goCreatePatient();
                            }
                            if (formUpload == 1) {//补测
                                gouploading();
                            }
                        } else if (state.getStateClass() == DeviceStateClass.Disconnected || state.getStateClass() == DeviceStateClass.Connecting) {
                            if (BluetoothController.getInstance().isOpenBluetooth()) {
                                tvBlueTips.setVisibility(View.GONE);
                                commonButton.setVisibility(View.GONE);
                                // Auto-reconnect is set on the device before connect is issued.
                                // Progress then reaches onDeviceStateChange and
                                // onDeviceConnectFailure as events.
                                currentDevice.setAutoReconnect(true);
                                currentDevice.connect();
                            } else {
                                tvBlue.setText("设备连接失败");
                                tvBlueTips.setVisibility(View.VISIBLE);
                                commonButton.setVisibility(View.VISIBLE);
                                commonButton.setText("重试");
                            }

                        }


                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }


    }

    //获取最后的一个Record
    private String getLastRecorId() {
        // Lists the device's records through the callback and logs each one. When a server member
        // id is known, it calls stopRecord with an empty record id, and the last record it picks
        // is only logged. The method returns an empty string whatever the callback does.
        currentDevice.listRecords(new RecordInfoCallback() {
            @Override
            public void onRecordInfo(List<RecordInfo> recordInfoList, int count) {
                if (recordInfoList != null) {
                    for (RecordInfo recordInfo : recordInfoList) {
                        String time = DateUtil.timeStamp2Date(recordInfo.getStartTime(), "yyyy-MM-dd HH:mm");
                        LogUtils.e(recordInfo.getUserInfo().getUserId());
                        LogUtils.e(time + " ");
                        LogUtils.e(recordInfo.getRecordId());
                        LogUtils.e(recordInfo.getUserInfo().getUserId() + "---" + recordInfo.getUserInfo().getOrgCode());
                        recordInfo.getUserInfo().getUserId();
                    }
                    // Takes the last entry of the list, or null when the list is empty.
                    RecordInfo recordInfo = recordInfoList.isEmpty() ? null : recordInfoList.get(recordInfoList.size() - 1);
                    // A memberId of 0 means the server reply carried no patient, so nothing is
                    // ended and no screen opens from this callback.
                    if (memberId != 0) {
                        LogUtils.e("lastRecordid" + (recordInfo != null ? recordInfo.getRecordId() : ""));
                        stopRecord("");
                    }

                }

            }
        });
        return "";
    }

    /**
     * Only logs each record's user, start time, id and org code; no state is changed.
     */
    private void getRecorDInfo() {
        currentDevice.listRecords(new RecordInfoCallback() {
            @Override
            public void onRecordInfo(List<RecordInfo> recordInfoList, int count) {
                if (recordInfoList != null) {
                    for (RecordInfo recordInfo : recordInfoList) {
                        String time = DateUtil.timeStamp2Date(recordInfo.getStartTime(), "yyyy-MM-dd HH:mm");
                        LogUtils.e("usreid:" + recordInfo.getUserInfo().getUserId());
                        LogUtils.e("time" + time + " ");
                        LogUtils.e("recordinfoid:" + recordInfo.getRecordId());
                        LogUtils.e(recordInfo.getUserInfo().getUserId() + "---" + recordInfo.getUserInfo().getOrgCode());

                    }


                }

            }
        });

    }

    private void goCreatePatient() {
        // Logs the whole hours elapsed since starttime by integer division by 3,600,000 ms. For
        // example, 9,000,000 ms elapsed logs 2. With starttime at 0, this counts hours since the
        // epoch.
        LogUtils.e((int) ((System.currentTimeMillis() - starttime) / (1000 * 60 * 60L)) + " ");
        // A non-zero starttime means a measurement is still open on the server, so it is ended
        // first through getLastRecorId and stopRecord. On success, stopRecord resets starttime to
        // 0 and calls back here, and the second pass takes the delayed path to
        // EcgCreatePerSonActivity with the serial.
        if (starttime != 0) {
            getLastRecorId();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(EcgConnectActivity.this, EcgCreatePerSonActivity.class);
                    intent.putExtra("ecgsn", devicenum);
                    startActivity(intent);
                }
            }, 1000);
        }
    }

    public enum EcgConnetState {
        STATE_WAITE_CHECK,//等待检测
        STATE_CHECKING,//正在检测
        STATE_WAITE_UPLOAD_DATA//等待数据上传

    }

    /**
     * Opens the measuring screen after one second, passing the serial, recording type 1 and the
     * server member id.
     */
    private void goMeasureting() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(EcgConnectActivity.this, EcgMeasureIngActivity.class);
                intent.putExtra("ecgsn", devicenum);
                intent.putExtra("ecgRecordingtype", 1);
                intent.putExtra("id", memberId);
                startActivity(intent);

            }
        }, 1000);
    }

    /**
     * Opens the upload screen after one second, passing the serial and the RecordId received from
     * the starting intent.
     */
    private void gouploading() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(EcgConnectActivity.this, EcgUploadIngActivity.class);
                intent.putExtra("ecgsn", devicenum);
                intent.putExtra("RecordId", recordId);
                startActivity(intent);

            }
        }, 1000);
    }

    /**
     * Disconnects any device object obtained so far, whatever its connection state, before
     * finishing. The title back icon differs: it disconnects only when isConnected reports true.
     */
    @Override
    public void onBackPressedSupport() {
        if (currentDevice != null) {
            currentDevice.disconnect();
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_connect;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before initData puts the subscribers in place before a permission grant can
        // lead to getDevice and connect, whose state changes arrive through this bus.
        obrofenEcg.getEventBus().register(this);
        // initView reads the intent extras that initData and the later callbacks depend on, so it
        // runs first.
        initView();
        initData();

    }

    @SuppressLint("CheckResult")
    private void initData() {
        LogUtils.e(devicenum);
        // The server check starts only when all three location permissions are granted; a denial
        // just shows a toast. The retry button calls checkDeviceFromTxys directly and does not ask
        // for permissions again.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            checkDeviceFromTxys();
                        } else {
                            ToastUtil.showMessage("请打开定位权限");
                        }
                    }
                });


    }

    private void initView() {
        devicenum = getIntent().getStringExtra("name");
        formUpload = getIntent().getIntExtra("fromupload", 0);
        recordId = getIntent().getStringExtra("RecordId");
        // Defaults to the field's current value, which is 0 on first creation. A missing extra
        // therefore leaves memberId at 0 until the server reply sets it.
        memberId = getIntent().getIntExtra("memberId", memberId);
        tvTitle.setText("测量");
        if (!TextUtils.isEmpty(devicenum)) {
            tvMobio_sn.setText(devicenum);
        }
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDevice != null && currentDevice.isConnected()) {
                    currentDevice.disconnect();
                    finish();
                } else {
                    finish();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the same SDK bus joined in onCreate, so the @Subscribe handlers stop receiving
        // events once the views are gone.
        obrofenEcg.getEventBus().unregister(this);
        if (currentDevice == null) {
            return;
        }
    }

    /**
     * Delivered on the main thread in posting order, so the views can be updated directly. A
     * connect failure clears connectstatus and shows the retry button, whose click starts the
     * server check again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceConnectFailure(DeviceConnectFailureEvent deviceConnectFailureEvent) {
        tvBlue.setText("蓝牙连接失败!");
        connectstatus = false;
        tvBlueTips.setVisibility(View.VISIBLE);
        commonButton.setVisibility(View.VISIBLE);
        LogUtils.e("设备连接失败，请确认设备已开机！" + deviceConnectFailureEvent.getReason() + " " + deviceConnectFailureEvent.getDevice().getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceInfo(DeviceInfoEvent deviceInfoEvent) {
        LogUtils.e("Device info = " + deviceInfoEvent.getDeviceInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceStateChange(DeviceStateChangeEvent event) {
        DeviceStateClass oldStateClass = event.getOldState().getStateClass();
        DeviceStateClass newStateClass = event.getNewState().getStateClass();
        LogUtils.e("设备状态变化： from " + oldStateClass + " to " + newStateClass);
        if (oldStateClass == DeviceStateClass.Connected && newStateClass == DeviceStateClass.Recording) {
            connectstatus = true;
            tvBlue.setText(devicenum + "设备连接成功");

            if (formUpload == 0) {
                goMeasureting();
            }
            if (formUpload == 1) {//补测
                gouploading();
            }
        }

        // Marks the status true while connecting.
        if (oldStateClass == DeviceStateClass.Disconnected && newStateClass == DeviceStateClass.Connecting) {
            connectstatus = true;
            tvBlue.setText(devicenum + "正在连接中...");
            LogUtils.e("设备正在连接...");
        } else if (oldStateClass == DeviceStateClass.Connecting && newStateClass == DeviceStateClass.Connected) {//连接成功 但为获取参数
            if (event.getDevice().isFirmwareUpdateAvailable()) {
                LogUtils.e("固件需要升级  " + event.getDevice().getFirmwareUpdateInfo());
            } else {
                LogUtils.e("固件不需要升级");
            }
            LogUtils.e("设备已连接...");
        } else if (oldStateClass == DeviceStateClass.Connected && newStateClass == DeviceStateClass.Ready) {

            currentDevice = event.getDevice();
            tvBlue.setVisibility(View.VISIBLE);
            tvBlue.setText(devicenum + "设备连接成功");

            if (formUpload == 0) {
                goCreatePatient();
            }
            if (formUpload == 1) {//补测
                gouploading();
            }
        } else if (oldStateClass == DeviceStateClass.Connected && newStateClass == DeviceStateClass.Recording) {
            LogUtils.e("ECG设备连接后，在检测中...，进入检测页面");

        } else if (newStateClass == DeviceStateClass.Disconnected) {
            LogUtils.e("ECG设备已断开...");
        }
    }

    @OnClick({R.id.btn_blue})
    public void OnClick(View view) {
        switch (view.getId()) {
            // With Bluetooth on, retry reruns the full server check and device lookup. With
            // Bluetooth off, the system enable prompt is shown instead.
            case R.id.btn_blue://重新连接 && 测量
                if (BluetoothController.getInstance().isOpenBluetooth()) {
                    checkDeviceFromTxys();
                } else {
                    openBluetooth();
                }


                break;
        }
    }


    @SuppressLint("CheckResult")
    public void checkDeviceFromTxys() {
        // Asks the server for the active measurement on this serial. A failure with error code 400
        // clears the status text and shows the server's message in the tip dialog. Other failures
        // show nothing.
        ECGApiImpl.INSTANCE.querydeviceUserdState(devicenum)
                .subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
                    @Override
                    public void onFailed(FApiException e) {
                        if (e.getErrorCode() == 400) {
                            String msg = e.getMessage();
                            tvBlue.setText("");
                            showSingleBtnTipDialog(msg, "确定");
                        }
                    }

                    @Override
                    public void onSuccess(FRespBaseEntity<EcgPatientBean> entity) {
                        // getDevice is started before memberId and starttime are filled in below.
                        // The device flow reads those fields when its callback or a later state
                        // event reaches goCreatePatient or goMeasureting. When the reply has no
                        // object, the device lookup still goes ahead with memberId and starttime
                        // unchanged, alongside the tip dialog.
                        getDevice(devicenum);
                        if (entity.getObject() != null) {
                            memberId = entity.getObject().getId();
                            starttime = entity.getObject().getCreateTime();
                            testDuration = entity.getObject().getTestDuration();
                            // Whole hours since creation. For example, a measurement created 2.5
                            // hours ago gives 9,000,000 / 3,600,000, which truncates to 2.
                            mhours = (int) ((System.currentTimeMillis() - starttime) / (1000 * 60 * 60L));
                            LogUtils.e("-------------------1" + memberId + "--" + starttime + "--" + testDuration + "--");
                        } else {
                            LogUtils.e("-------------------2");
                            showSingleBtnTipDialog("没有查询到测量中患者信息", "确定");
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });


    }

    /**
     * Any exception from dismiss is swallowed, so closing the tip dialog does not throw from here.
     */
    public void dissmissCommonTipDialog() {
        try {
            if (fCommonTipDialog != null)
                fCommonTipDialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Creates the tip dialog on first use and reuses it afterwards, showing it on each call.
     * Exceptions from construction or show are swallowed.
     */
    public void initDiaShow(Activity ac) {
        try {
            if (fCommonTipDialog == null) {
                fCommonTipDialog = new FCommonTipDialog(ac);
            }
            fCommonTipDialog.show();
        } catch (Exception e) {

        }
    }

    //单按钮提示框
    public void showSingleBtnTipDialog(String msg, String btnText) {
        initDiaShow(EcgConnectActivity.this);
        // Configures the shared dialog after it is shown, using chained setters. The close icon
        // and cancel button are hidden and the message is centred. An empty button text falls back
        // to the default label, and the OK button only dismisses the dialog.
        fCommonTipDialog.setShowCloseImg(false)
                .setCancelBtnGone(true)
                .setContentMsgText(msg, Gravity.CENTER)
                .setOKBtnText(TextUtil.isEmpty(btnText) ? "确定" : btnText)
                .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissmissCommonTipDialog();
                    }
                });
    }

    private static final int REQUEST_ENABLE_BT = 1000;

    /**
     * Launches the system enable-Bluetooth request with REQUEST_ENABLE_BT when the adapter is
     * missing or disabled. If Bluetooth is already on, nothing happens.
     */
    private void openBluetooth() {

        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }


    @SuppressLint("CheckResult")
    public void stopRecord(String recorid) {
        ECGApiImpl.INSTANCE.endecgmeasure(memberId, devicenum, 3, "", recorid)
                .subscribe(new FEntityObserver<FRespBaseEntity>() {
                    @Override
                    public void onFailed(FApiException e) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.setClass(EcgConnectActivity.this, EcgCreatePerSonActivity.class);
                                intent.putExtra("ecgsn", devicenum);
                                startActivity(intent);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onSuccess(FRespBaseEntity entity) {
                        LogUtils.e("天下医生结束测量");
                        starttime = 0;
                        goCreatePatient();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
