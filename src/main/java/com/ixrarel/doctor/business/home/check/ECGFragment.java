/*
 * Runs an ECG measurement from a Bluetooth LE device. It scans for the device by name, connects,
 * and feeds each notified byte packet into an ECG_PC80B parser, whose callbacks draw the waveform,
 * collect samples, and finally report heart rate and a result code. On that result it writes the
 * collected samples as JSON to a file on external storage, uploads the file, then saves the heart
 * rate, uploaded path and result code, and opens ReportFragment. isClick switches the start button
 * between start and stop, mBleDevice is kept across runs, and the static mList carries samples
 * from the wave callback to the result. The drawing thread follows the lifecycle: it is created in
 * onResume, paused in onPause and stopped in onStop.
 */
package com.ixrarel.doctor.business.home.check;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.leadron.library.ECG_PC80B;
import com.leadron.library.IOReaderSender;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.creative.draw.BackGround;
import com.norravex.creative.draw.DrawThreadPC80B;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.RetrofitManager;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.ECGLoadFileBean;
import com.ixrarel.doctor.bean.EcgHealthBean;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.callback.BluetoothGatt;
import com.ixrarel.doctor.common.blooth.callback.BluetoothScan;
import com.ixrarel.doctor.common.voice.MySynthesizer;
import com.ixrarel.doctor.okhttp.ApiRequest;
import com.ixrarel.doctor.ui.dialog.TipDialog;
import com.ixrarel.doctor.utils.SettingStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

import com.zhy.http.okhttp.callback.StringCallback;

public class ECGFragment extends BaseCheckFragment implements View.OnClickListener {
    TextView heart_rate;
    FrameLayout startTest;
    BackGround drawBG;
    /**
     * Waveform view that also serves as the Runnable of the drawing thread; samples are pushed
     * into it through addData.
     */
    DrawThreadPC80B drawRunable;
    private Thread drawThread;
    ECG_PC80B mECG_PC80B;
    ImageView isOpenVoicePlayer;
    /**
     * Server path taken from the upload response and passed on to saveData.
     */
    String uploadFilePath;
    /**
     * First device reported by the scan; stop() does not clear it, so later starts reconnect to it
     * without scanning.
     */
    BleDevice mBleDevice;
    ImageView testAnim;
    TextView time;
    /**
     * Static, so it is shared by every instance of this fragment; filled by onEcgWave, cleared by
     * start() and after each write attempt.
     */
    public static List<Integer> mList = new ArrayList<>();
    /**
     * True from start() until stop(); decides whether the start button begins or ends a run.
     */
    private boolean isClick;
    TextView testState;
    TextView tip;


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_ecg;
    }

    @Override
    protected void initData() {
        super.initData();
        StyledText text = new StyledText();
        text.append("点击")
                .appendForeground("\"开始检测\"", getResources().getColor(R.color.color_14af9c))
                .append("前请确认已手机平板蓝牙,并已打开设备").appendForeground(getResources().getString(R.string.ecgEquipment), getResources().getColor(R.color.color_14af9c));
        tip.setText(text);
        if (isPlay) {
            isOpenVoicePlayer.setImageResource(R.mipmap.bofang);
        } else {
            isOpenVoicePlayer.setImageResource(R.mipmap.bofang_gray);
        }
        playVoice("心电检测前，确认蓝牙连接手机");
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Keeps the host window's screen on while measuring; the flag is set on the activity's
        // window.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tip = view.findViewById(R.id.text_tip);
        startTest = (FrameLayout) view.findViewById(R.id.startTest);
        testAnim = view.findViewById(R.id.testAnim);
        testState = view.findViewById(R.id.testState);
        drawRunable = (DrawThreadPC80B) view.findViewById(R.id.electrocardiogram);
        drawBG = (BackGround) view.findViewById(R.id.main_pc80B_view_bg);
        heart_rate = view.findViewById(R.id.heart_rate);
        time = view.findViewById(R.id.time);
        isOpenVoicePlayer = view.findViewById(R.id.image_play);
        view.findViewById(R.id.startTest).setOnClickListener(this);
        view.findViewById(R.id.image_play).setOnClickListener(this);
        // Android BLE scanning needs fine location permission, so it is requested before any scan
        // can start.
        checkLocationService();
        // With Bluetooth off, only a dialog offering the system Bluetooth settings is shown;
        // nothing is started.
        if (!BluetoothController.getInstance().isOpenBluetooth()) {
            openBlue();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startTest:
                // When idle, a run starts only if Bluetooth is on. When running, the run is
                // stopped and the parser is released, so the next start builds a new one.
                if (!isClick) {
                    if (BluetoothController.getInstance().isOpenBluetooth()) {
                        initBlue();
                        start();
                    } else {
                        openBlue();
                    }
                } else {
                    stop();
                    if (mECG_PC80B != null) {
                        mECG_PC80B.toStop();
                        mECG_PC80B = null;
                    }
                }
                break;
            case R.id.image_play:
                // The voice setting is stored under this class's simple name; putStatus also swaps
                // the play icon to the resource given.
                if (SettingStatus.getStatus(getContext(), ECGFragment.class.getSimpleName()).equals("open")) {
                    stopVoice();
                    SettingStatus.putStatus(getContext(), ECGFragment.class.getSimpleName(), "close", isOpenVoicePlayer, R.mipmap.bofang_gray);
                } else {
                    SettingStatus.putStatus(getContext(), ECGFragment.class.getSimpleName(), "open", isOpenVoicePlayer, R.mipmap.bofang);
                    playVoice("开启播报");
                }
                break;
        }
    }

    private void initBlue() {
        // Any earlier parser is stopped before it is replaced, so only one parser is fed from the
        // device.
        if (mECG_PC80B != null) {
            mECG_PC80B.toStop();
        }
        mECG_PC80B = new ECG_PC80B(new ECG_PC80B.ECG_PC80BCallback() {
            @Override
            public void onEcgResult(int nHR, int nArr, String strCH, String strEN, String strResult, String strLeft, String strRight, String strSDNN,
                                    String strQTc, String strDiagnosis, int nState, int nPer, String strAutoDiag, int nBlockCount,
                                    String strGainStr, int nArrTag, String strhartVariability, int ecg_min_hr, String strRpt) {
                Log.e(TAG, "onEcgResult: hr: " + nHR + " resultInt: " + nArr + " resultStringCH: " + strCH + " resultStringEN: " + strEN);
                Log.e(TAG, "mlist " + mList.size());
                // The result updates views and starts the upload, so it is handed to the main
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setHR(nHR);
                        // stop() clears only the drawing and the connection, not mList, so
                        // ECGWriteFile still sees the collected samples.
                        stop();
                        ECGWriteFile(nArr, nHR);
                    }
                });
            }

            @Override
            public void onEcgWave(int frameNumber, int waveData, int gain, int hr, boolean nstatusFlag) {
                Log.e(TAG, "onEcgWave: frameNumber: " + frameNumber + " wave: " + waveData + " hr: " + hr +
                        " mv: " + gain + " nStatus_flag: " + nstatusFlag);
            }

            @Override
            public void onEcgWave(int nWaveData, boolean nstatusFlag,
                                  int nHeartBeat, int nManual_marker_flag, String listOfGainlabels,
                                  int nBatteryLevel, String ChangeInfo,
                                  int nTest_begin_tick, String lead, int nSupplement_info, String statusCH) {
                Log.e(TAG, "onEcgWave: wave: " + nWaveData + " onEcgWave: nStatus_flag: " + nstatusFlag + "onEcgWave: stageCode: " + nSupplement_info + " " + statusCH);
                // Only samples whose supplement code equals 2 are kept for upload; every sample is
                // drawn.
                if (nSupplement_info == 2) {
                    mList.add(nWaveData);
                }
                drawRunable.addData(nWaveData);
            }

            @Override
            public void onGetDeviceVer(String strSoftNum, String hardNum) {
                Log.e(TAG, "onGetDeviceVer: softVer: " + strSoftNum + " hardVer: " + hardNum);
            }

            @Override
            public void onBatteryLevel(int level) {
                Log.e(TAG, "onBatteryLevel: " + level);
            }
        }, new IOReaderSender() {
            @Override
            public int toRead(byte[] data) {
                // Returns no bytes; input reaches the parser through toAdd from BLE notifications
                // instead.
                return 0;
            }

            @Override
            public void toSend(byte[] data) {
                // Parser commands go to the write characteristic only once a device has been
                // found; before that they are dropped. Write results are ignored.
                if (mBleDevice != null) {
                    BleManager.getInstance().write(mBleDevice, mECG_PC80B.getUUID_SERVICE(), mECG_PC80B.getUUID_WRITE_CHARACTERISTIC(), data, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {

                        }
                    });
                }
            }
        });
        // The parser starts before the scan or connect; device data reaches it only after
        // onConnectedSuccess subscribes to notifications.
        mECG_PC80B.toStart();
        // The first run scans with a name rule, takes the first device reported during scanning,
        // connects, and cancels the scan; later runs reconnect to the cached device.
        if (mBleDevice == null) {
            BluetoothController.getInstance().initScanRule("PC80B-BLE");
            BluetoothController.getInstance().startScan(new BluetoothScan.ScanDeviceBle() {
                @Override
                public void onScanFinished(List<BleDevice> scanDeviceList) {
                }

                @Override
                public void onScanning(BleDevice ble) {
                    mBleDevice = ble;
                    connect(mBleDevice);
                    BleManager.getInstance().cancelScan();
                }
            });
        } else {
            connect(mBleDevice);
        }
    }

    private void connect(BleDevice bleDevice) {
        // All existing connections are dropped first, so only this device stays linked.
        BleManager.getInstance().disconnectAllDevice();
        BluetoothController.getInstance().setDevice(30, bleDevice);
        BluetoothController.getInstance().connect(new BluetoothGatt(connectCallback));
    }

    BluetoothGatt.OnConnectCallback connectCallback = new BluetoothGatt.OnConnectCallback() {
        @Override
        public void onConnectFail() {
            Log.e(TAG, "onDisConnected: ");
            stop();
            drawRunable.cleanWaveData();
        }

        @Override
        public void onConnectedSuccess(BleDevice device, android.bluetooth.BluetoothGatt gatt, int status) {
            // The field is read once. If the parser was released by a stop, no notification
            // subscription is made; the notify callback re-reads the field, so packets that arrive
            // after release are dropped.
            ECG_PC80B ecg = mECG_PC80B;
            if (ecg == null) {
                return;
            }
            MySynthesizer.speak("心电仪连接成功,请开始检测");
            BleManager.getInstance().notify(device, ecg.getUUID_SERVICE(), ecg.getUUID_NOTIFY_CHARACTERISTIC(), new BleNotifyCallback() {
                @Override
                public void onNotifySuccess() {
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {
                    if (mECG_PC80B != null) {
                        mECG_PC80B.toAdd(data);
                    }
                }
            });
        }
    };

    private void openBlue() {
        TipDialog.show(getActivity(), "蓝牙未打开，是否前往打开蓝牙?", "确定", new TipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intentOpenBluetoothSettings = new Intent();
                intentOpenBluetoothSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intentOpenBluetoothSettings);
            }
        });
    }

    /**
     * Clears samples left from an earlier run. Wave data comes only after the asynchronous scan
     * and connect, so the list is empty when sampling begins.
     */
    private void start() {
        isClick = true;
        startUi();
        mList.clear();
    }

    /**
     * Shared by the stop button, connection failure, the result, the heart-rate check and
     * lifecycle teardown. It resets the button and UI, clears the drawing, and disconnects if a
     * device was ever found; it leaves the parser running.
     */
    private void stop() {
        isClick = false;
        stopUi();
        if (drawRunable != null) {
            drawRunable.cleanWaveData();
        }
        if (mBleDevice != null) {
            BluetoothController.getInstance().disconnect();
        }
    }

    private void setHR(int HR) {
        // 0 is shown as no reading: e.g. 72 shows "HR=72", 0 shows "HR=--".
        if (HR != 0) {
            heart_rate.setText("HR=" + HR);
        } else {
            heart_rate.setText("HR=--");
        }
    }


    public void stopUi() {
        testState.setText("开始检测");
        testAnim.clearAnimation();
    }

    private void startUi() {
        testState.setText("检测中");
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.round_rotate_main_home_button);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        testAnim.startAnimation(operatingAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the teardown and also stops and releases the parser in case the run was never
        // ended from the button.
        stop();
        if (drawRunable != null) {
            drawRunable.Stop();
        }
        drawThread = null;

        if (mBleDevice != null) {
            BluetoothController.getInstance().disconnect();
        }

        if (mECG_PC80B != null) {
            mECG_PC80B.toStop();
            mECG_PC80B = null;
        }

    }


    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses drawing only if a drawing thread exists and is not already paused.
        if (drawThread != null) {
            if (!drawRunable.isPause()) {
                drawRunable.Pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop clears drawThread, so returning to the screen builds a new Thread on the same
        // runnable; otherwise a paused one is resumed.
        if (drawThread == null) {
            drawThread = new Thread(drawRunable, "DrawPC80BThread");
            drawThread.start();
        } else if (drawRunable.isPause()) {
            drawRunable.Continue();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen ends the run, stops drawing and speech, and clears drawThread so
        // onResume starts a fresh thread.
        stop();
        if (!drawRunable.isStop()) {
            drawRunable.Stop();
        }
        drawThread = null;
        stopVoice();

    }

    @SuppressLint("CheckResult")
    private void ECGWriteFile(int ECG_Result, int HR) {
        // A heart rate of 0 is treated as no result: nothing is written or uploaded, and the user
        // is asked to measure again.
        if (HR == 0) {//错误暂时不上传
            stop();
            ToastUtil.showMessage("心率值为空，请重新测量");
            return;
        }
        // Fixed path, overwritten on every run before upload.
        String sdCardPath = Environment.getExternalStorageDirectory() + "/ecg.txt";
        // The file is written on an io thread, and the true or false outcome is handled on the
        // main thread.
        Observable.just(mList)
                .map(integers -> {
                    OutputStreamWriter osw = null;
                    BufferedWriter bw = null;
                    try {
                        String time = TimeUtil.milliToDateEleven2(System.currentTimeMillis());
                        // Serialises a copy of mList rather than the shared static list itself.
                        List<Integer> list = new ArrayList<>();
                        list.addAll(mList);
                        EcgHealthBean data = new EcgHealthBean(time, list);
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        osw = new OutputStreamWriter(new FileOutputStream(sdCardPath), Charset.forName("utf8"));
                        bw = new BufferedWriter(osw, 2048);
                        bw.write(json);
                        bw.write("\t\r\n");
                        bw.flush();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                        e.printStackTrace();
                        // Any write failure yields false, which skips the upload; mList is still
                        // cleared below.
                        return false;
                    } finally {
                        try {
                            if (bw != null) {
                                bw.close();
                            }
                            if (osw != null) {
                                osw.close();
                            }
                        } catch (Exception closeException) {
                            Log.e(TAG, "close failed", closeException);
                        }
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Samples are dropped whether or not the write succeeded, so a failed run
                    // cannot be retried from them.
                    mList.clear();
                    if (aBoolean) {
                        ApiRequest.PostFiles1(RetrofitManager.getUploadUrl(), new File(sdCardPath), "ECGDatas", new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e(TAG, e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e(TAG, response);
                                Gson gson = new Gson();
                                ECGLoadFileBean result = gson.fromJson(response, ECGLoadFileBean.class);
                                // The response must carry at least one path in its object list;
                                // the first is used as the uploaded file path.
                                Log.e(TAG, result.getObject().get(0));
                                uploadFilePath = result.getObject().get(0);
                                saveData(HR, uploadFilePath, ECG_Result);
                            }
                        });
                    }
                });

    }

    @SuppressLint("CheckResult")
    final void saveData(int heart_rate, String uploadFilePath, int ECG_Result) {
        List<ManualRecordBean> manualRecordBeanList = new ArrayList<>();
        // The heart rate is sent as a single record with unit "bpm"; the literal 2 and ECG_Result
        // go to saveECG as they are.
        ManualRecordBean manualRecordBean = new ManualRecordBean("bpm", heart_rate + "");
        manualRecordBeanList.add(manualRecordBean);
        DoctorApiHelper.INSTANCE.saveECG(manualRecordBeanList, patientBean.getMemberId() + "", checkItemBean.isVisitCard(), 2, ECG_Result, uploadFilePath).subscribe(new Consumer<ValueListBean>() {
            @Override
            public void accept(@NotNull ValueListBean valueListBean) throws Exception {
                if (valueListBean == null) {
                    Log.e("dsq", "ValueListBean ==null");
                } else {
                    // A non-null result opens the report with the check item, patient and saved
                    // values, then closes this activity; a null one is only logged.
                    Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, valueListBean);
                    getActivity().finish();
                }
            }
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    protected void checkLocationService() {
        RxPermissions rxPermission = new RxPermissions(getActivity());
        // A refusal or an error only shows a dialog; nothing else in this class checks the
        // permission before scanning.
        rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true);
                    }
                }, throwable -> IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true));
    }

}
