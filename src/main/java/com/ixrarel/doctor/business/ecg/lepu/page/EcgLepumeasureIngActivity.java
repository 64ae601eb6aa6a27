/*
 * Runs a live ECG monitoring page for a Bluetooth recorder: it connects to the device named in the
 * intent, loads the patient record, then asks the device for its info. The GET_INFO reply records
 * the serial and starts a polling loop in which each ER1RtEvent sends a real-time request and each
 * RT_DATA reply feeds the waveform buffer, heart-rate chart, battery and duration views. A
 * Handler-driven WaveTask repaints the waveform on its own timer from that shared buffer. Stored
 * files are pulled either over Bluetooth in chunked read commands or over USB through UsbHelper,
 * saved into the cache directory and handed to the upload page with the patient id, serial and
 * start time. The isDownloadingFile flag is shared by both paths: it pauses real-time polling and
 * is cleared by every close, failure or completion path.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.norravex.kits.utils.FileUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.lepu.event.ER1RtEvent;
import com.ixrarel.doctor.business.ecg.lepu.event.Er1DownloadEvent;
import com.ixrarel.doctor.business.ecg.lepu.event.Er1ResponseEvent;
import com.ixrarel.doctor.business.ecg.lepu.kt.ByteArrayKt;
import com.ixrarel.doctor.business.ecg.lepu.kt.Er1BleInterface;
import com.ixrarel.doctor.business.ecg.lepu.kt.Er1BleResponse;
import com.ixrarel.doctor.business.ecg.lepu.kt.LepuDevice;
import com.ixrarel.doctor.business.ecg.lepu.other.ER1CmdHelper;
import com.ixrarel.doctor.business.ecg.lepu.other.Er1BleCmd;
import com.ixrarel.doctor.business.ecg.lepu.other.Er1DataController;
import com.ixrarel.doctor.business.ecg.lepu.other.Er1SelectFileBean;
import com.ixrarel.doctor.business.ecg.lepu.other.USBBroadCastReceiver;
import com.ixrarel.doctor.business.ecg.lepu.other.UniversalBleCmd;
import com.ixrarel.doctor.business.ecg.lepu.other.UsbHelper;
import com.ixrarel.doctor.business.ecg.lepu.view.EcgBkg;
import com.ixrarel.doctor.business.ecg.lepu.view.EcgDownloadFieListDialog;
import com.ixrarel.doctor.business.ecg.lepu.view.EcgDownloadFieWaYDialog;
import com.ixrarel.doctor.business.ecg.lepu.view.EcgView;
import com.ixrarel.doctor.business.ecg.lepu.view.Er1DownLoadFileDialog;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.callback.BluetoothGatt;
import com.ixrarel.doctor.common.blooth.callback.BluetoothNotify;
import com.ixrarel.doctor.common.blooth.callback.BluetoothScan;
import com.ixrarel.doctor.common.blooth.callback.BluetoothWrite;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.ByteUtils;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.jetbrains.annotations.Nullable;

public class EcgLepumeasureIngActivity extends BaseActivity implements BluetoothScan.ScanDeviceBle {
    @BindView(R.id.btn_ecg_download)
    TextView btn_ecg_download;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_mv)
    TextView tv_mv;
    @BindView(R.id.ecg_bkg)
    RelativeLayout rl_ecg_bkg;
    @BindView(R.id.ecg_view)
    RelativeLayout rl_ecg_view;
    EcgBkg ecg_bkg;
    /**
     * Test duration in hours shown on screen; 0 from the intent means it is taken from the patient
     * record in initUserInfoView.
     */
    private int hours = 0;
    EcgView ecg_view;
    @BindView(R.id.lv_ecg_tipstar)
    LinearLayout lvTipstar;
    @BindView(R.id.lv_ecg_tipstop)
    LinearLayout lvTipend;
    @BindView(R.id.tv_name)
    TextView tvUserName;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_hr)
    TextView tvHr;
    @BindView(R.id.tv_battery)
    TextView tvbattery;
    @BindView(R.id.tv_ecg_duration)
    TextView tvDuration;
    @BindView(R.id.tv_batdur)
    TextView tvBatDur;
    @BindView(R.id.tv_testtime)
    TextView tvtesttime;
    @BindView(R.id.iv_tip)
    ImageView ivTip;


    /**
     * Waveform buffer of Er1DataController.maxIndex samples, allocated in the layout callback and
     * replaced on every WaveTask tick by Er1DataController.feed.
     */
    float[] fs;
    @BindView(R.id.charview)
    LineChartView chartView;
    /**
     * Gate for the WaveTask loop: startWave sets it once, and stopWave clears it so the next tick
     * neither reschedules nor draws.
     */
    private boolean runWave = false;
    Er1BleInterface er1BleInterface = new Er1BleInterface();
    private Integer id;//患者id
    private Handler waveHandler = new Handler();
    /**
     * Last progress value pushed to the dialog, so repeated USB callbacks with the same percentage
     * don't redraw it.
     */
    private int oldProgress;
    String phonenum;
    String ecgdevicenum;
    Er1DownLoadFileDialog downLoadFileDialog;
    EcgDownloadFieListDialog downloadFieListDialog;
    EcgDownloadFieWaYDialog ecgDownloadFieWaYDialog;
    /**
     * True from the download button tap until a dialog is closed, a write fails, the list is empty
     * or the transfer ends; while set, real-time polling is skipped and Bluetooth chunk requests
     * continue.
     */
    boolean isDownloadingFile = false;
    /**
     * Set only when every byte of a Bluetooth file has arrived, so a READ_FILE_END reply after a
     * cancelled transfer saves nothing.
     */
    boolean isDownloadFinish = false;
    /**
     * Selected file name as received; it is trimmed each time a cache path is built from it.
     */
    String filename = "";
    List<Er1SelectFileBean> filelists = new ArrayList<>();
    /**
     * Bluetooth file being assembled; created on READ_FILE_START and appended to on each
     * READ_FILE_DATA reply.
     */
    Er1BleResponse.Er1File curFile = null;
    /**
     * Recording start time in milliseconds; 0 or less means none was passed in, and the GET_INFO
     * handler then starts a record and stamps the current time.
     */
    private long time = 0;
    /**
     * Device serial from the GET_INFO reply; the upload page is opened only once it is non-empty.
     */
    String deviceSn;
    /**
     * Set first in onDestroy so a failing reconnect attempt stops re-posting itself.
     */
    boolean isDistory = false;
    /**
     * Heart rates above 0 from each lead-on packet, in arrival order; the whole chart is rebuilt
     * from it every time.
     */
    List<Integer> hrdata = new ArrayList<>();

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_lepu_measureing;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }


    @SuppressLint("CheckResult")
    private void getPartientInfo(int userid) {
        // On success the patient views are filled first, and only if device slot 36 is already
        // connected is GET_INFO sent; its reply is what starts the test, so a failed lookup leaves
        // the page without live data.
        ECGApiImpl.INSTANCE.searchePatientByUserid(userid)
                .subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
                    @Override
                    public void onSuccess(FRespBaseEntity<EcgPatientBean> result) {
                        EcgPatientBean patientBean = result.getObject();

                        if (patientBean != null) {
                            initUserInfoView(patientBean);

                            //手机已经连接上了  去获取设备的 SN号  绑定数据后 要用到
                            if (BluetoothController.getInstance().isConnected(36)) {
                                //发送指令
                                getDeviceInfo();
                            }

                        }
                    }

                    @Override
                    public void onFailed(FApiException ex) {
                        ToastUtil.showMessage(ex.getMessage());
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Opens the upload page with the same cache path the Bluetooth save and OTG copy use (cache
     * dir plus trimmed file name), so the uploader finds the file just written.
     */
    private void goUploadPage() {
        if (downLoadFileDialog != null)
            downLoadFileDialog.dismiss();
        Intent intent = new Intent(getActivity(), EcgLepuUploadIngActivity.class);
        intent.putExtra("memberId", id);
        intent.putExtra("sn", deviceSn);
        intent.putExtra("path", FileUtils.getacheDir(this).getAbsolutePath() + "/" + filename.trim());
        intent.putExtra("time", time);
        startActivity(intent);
    }

    /**
     * Copies a file from the USB device into the cache path and shows progress; the listener may
     * run off the main thread, so all UI work is posted with runOnUiThread.
     */
    public void downloadFileByOtg(String filename, String path) throws InterruptedException {
        initDialog();
        usbHelper.saveUSbFileToLocal(usbHelper.findFileByName(filename), path, new UsbHelper.DownloadProgressListener() {
            @Override
            public void downloadProgress(int progress) {
                Log.e("dsq", "--------" + progress);
                runOnUiThread(() -> {
                    if (oldProgress != progress) {
                        oldProgress = progress;
                        downLoadFileDialog.seteProgress(progress);
                    }
                    // Reaching 100 is the only completion signal: it closes the dialog, ends the
                    // download state and goes to upload if the serial is known.
                    if (progress == 100) {
                        downLoadFileDialog.dismiss();
                        isDownloadingFile = false;
                        if (!MyUtil.isEmpty(deviceSn))
                            goUploadPage();
                    }
                });
            }
        });

    }

    /**
     * Rebuilds the whole chart from the heart-rate list: one patient line and two flat limit lines
     * at 120 and 170 that run 100 points past the data.
     */
    private void initCharView(List<Integer> list) {
        List<PointValue> yAxisValues = new ArrayList<>();
        List<PointValue> yLowLimAxisValues = new ArrayList<>();
        List<PointValue> yHighLimAxisValues = new ArrayList<>();


        // Point 0 is pinned at (0,0) and the loop starts at index 1, so list element 0 is not
        // drawn; for [70, 72, 75] the points are (0,0), (1,72), (2,75).
        yAxisValues.add(new PointValue(0, 0));
        if (!MyUtil.isEmpty(list)) {
            //Y轴的数据(心率数据)
            for (int i = 1; i < list.size(); ++i) {
                yAxisValues.add(new PointValue(i, list.get(i)));
            }
        }


        // With an empty list each limit line still gets 100 points (x 0 to 99), which is what the
        // chart shows before any data arrives.
        for (int i = 0; i < list.size() + 100; ++i) {
            //低范围限制线
            yLowLimAxisValues.add(new PointValue(i, (float) 120.0));
        }

        for (int i = 0; i < list.size() + 100; ++i) {
            //高范围限制线
            yHighLimAxisValues.add(new PointValue(i, (float) 170.0));
        }

        List<Line> lines = new ArrayList<Line>();

        //----------------------折线------------------------
        Line linePatient = new Line(yAxisValues);
        linePatient.setColor(getResources().getColor(R.color.theme));  //折线的颜色
        linePatient.setHasPoints(true);
        linePatient.setHasLines(true);
        linePatient.setShape(ValueShape.CIRCLE);  //折线图上每个数据点的形状  这里是圆形
        linePatient.setCubic(true);
        linePatient.setFilled(false);

        Line lineTarget = new Line(yLowLimAxisValues);
        lineTarget.setColor(getResources().getColor(R.color.red));  //折线的颜色
        lineTarget.setStrokeWidth(1);
        lineTarget.setHasPoints(true);
        lineTarget.setShape(ValueShape.CIRCLE);
        lineTarget.setCubic(true);
        lineTarget.setFilled(false);


        Line lineHigh = new Line(yHighLimAxisValues);
        lineHigh.setColor(getResources().getColor(R.color.yellow2));  //折线的颜色
        lineHigh.setStrokeWidth(1);//功能同上
        lineHigh.setHasPoints(true);
        lineHigh.setShape(ValueShape.CIRCLE);
        lineHigh.setCubic(true);
        lineHigh.setFilled(false);

        lines.add(linePatient);
        lines.add(lineTarget);
        lines.add(lineHigh);
        chartView.setInteractive(false);//设置图表不可交互
        chartView.setZoomType(ZoomType.HORIZONTAL);  //缩放类型，水平


        //----------------------坐标轴------------------------
        LineChartData data = new LineChartData();
        final lecho.lib.hellocharts.model.Axis axisBottom = new lecho.lib.hellocharts.model.Axis();
        final lecho.lib.hellocharts.model.Axis axisLeft = new lecho.lib.hellocharts.model.Axis();
        axisLeft.setTextSize(10);
        axisLeft.setTextColor(getResources().getColor(R.color.theme));  //坐标轴字体的颜色

        // Fixed left-axis ticks from 40 to 200 in steps of 40; the bottom axis below gets ticks at
        // 20 to 100 with blank labels.
        List<AxisValue> yAxisValuess = new ArrayList<AxisValue>();
        AxisValue value1 = new AxisValue(0);
        value1.setLabel("40");
        value1.setValue(40);
        yAxisValuess.add(value1);
        AxisValue value2 = new AxisValue(1);
        value2.setLabel("80");
        value2.setValue(80);
        yAxisValuess.add(value2);
        AxisValue value3 = new AxisValue(2);
        value3.setLabel("120");
        value3.setValue(120);
        yAxisValuess.add(value3);
        AxisValue value4 = new AxisValue(3);
        value4.setLabel("160");
        value4.setValue(160);
        yAxisValuess.add(value4);
        AxisValue value5 = new AxisValue(4);
        value5.setLabel("200");
        value5.setValue(200);
        yAxisValuess.add(value5);

        List<AxisValue> xAxisValuess = new ArrayList<AxisValue>();
        AxisValue value6 = new AxisValue(0);
        value6.setLabel("");
        value6.setValue(20);
        xAxisValuess.add(value6);
        AxisValue value7 = new AxisValue(1);
        value7.setLabel("");
        value7.setValue(40);
        xAxisValuess.add(value7);
        AxisValue value8 = new AxisValue(2);
        value8.setLabel("");
        value8.setValue(60);
        xAxisValuess.add(value8);
        AxisValue value9 = new AxisValue(3);
        value9.setLabel("");
        value9.setValue(80);
        xAxisValuess.add(value9);
        AxisValue value10 = new AxisValue(4);
        value10.setLabel("");
        value10.setValue(100);
        xAxisValuess.add(value10);

        axisBottom.setMaxLabelChars(5);
        axisBottom.setValues(xAxisValuess);


        axisLeft.setMaxLabelChars(9);
        axisLeft.setValues(yAxisValuess);


        axisLeft.setHasLines(true);
        data.setAxisXBottom(axisBottom);// 把X轴设置进入
        data.setAxisYLeft(axisLeft);// 把Y轴设置进入
        data.setLines(lines); //把折线设置进入


        chartView.setLineChartData(data);
    }

    /**
     * Reuses one progress dialog, resets it to 0 and clears the USB stop flag, so a transfer
     * cancelled earlier can be started again.
     */
    private void initDialog() {

        if (downLoadFileDialog == null)
            downLoadFileDialog = new Er1DownLoadFileDialog(EcgLepumeasureIngActivity.this);

        if (usbHelper != null)
            usbHelper.setStopread(false);
        downLoadFileDialog.show();
        downLoadFileDialog.seteProgress(0);
        downLoadFileDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing during a transfer asks for confirmation; confirming sets the USB stop
                // flag and clears isDownloadingFile, which also stops the Bluetooth chunk loop
                // because the next chunk is requested only while that flag is true.
                if (isDownloadingFile) {
                    FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(EcgLepumeasureIngActivity.this);
                    fCommonTipDialog.setShowCloseImg(false).setCancelBtnText("取消").setOKBtnText("确定").setContentMsgText("下载未完成，确认关闭？")
                            .setCancelBtnClikListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    fCommonTipDialog.dismiss();
                                }
                            }).setOKBtnClikListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (usbHelper != null)
                                usbHelper.setStopread(true);
                            isDownloadingFile = false;
                            fCommonTipDialog.dismiss();
                            downLoadFileDialog.dismiss();
                        }
                    }).show();


                } else {
                    downLoadFileDialog.dismiss();
                }


            }
        });

    }

    private void initView() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Posted so it runs after layout; the ECG interface, background grid and wave view are
        // attached only then, and ecg_view and fs stay null until this runs.
        rl_ecg_bkg.post(new Runnable() {
            @Override
            public void run() {
                er1BleInterface.init(EcgLepumeasureIngActivity.this, rl_ecg_bkg);
                //波形控件需要设置的点数，手机屏幕太小了。
                fs = new float[Er1DataController.maxIndex];
                rl_ecg_bkg.measure(0, 0);
                //        背景网格的绘制
                ecg_bkg = new EcgBkg(EcgLepumeasureIngActivity.this);
                rl_ecg_bkg.addView(ecg_bkg);
                //波形控件的绘制
                rl_ecg_view.measure(0, 0);
                ecg_view = new EcgView(EcgLepumeasureIngActivity.this);
                rl_ecg_view.addView(ecg_view);
                ecg_view.setVisibility(View.VISIBLE);
            }
        });
        tv_mv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sets the value to 5 on every tap, so repeated taps change nothing after the
                // first.
                ecg_view.setMvNum(5);
                ecg_view.invalidate();
            }
        });

        ivTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EcgLepumeasureIngActivity.this, EcglepuTipActivity.class);
                startActivity(intent);
            }
        });
        // Draws the empty chart at once; live RT_DATA replies rebuild it later.
        initCharView(Collections.<Integer>emptyList());
    }

    /**
     * Builds a new way dialog on each call; USB permission callbacks check whether this dialog is
     * showing to decide whether to open the USB file list.
     */
    private void showDownloadWayDialog() {
        ecgDownloadFieWaYDialog = new EcgDownloadFieWaYDialog(this, usbHelper);
        ecgDownloadFieWaYDialog.show();
        ecgDownloadFieWaYDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the way dialog ends the download state set by the button tap, so
                // real-time polling resumes.
                isDownloadingFile = false;
                ecgDownloadFieWaYDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras: patient id, recording start time (0 if none), device name to match during
        // scanning, and test hours.
        id = getIntent().getIntExtra("id", 0);
        time = getIntent().getLongExtra("time", 0);
        ecgdevicenum = getIntent().getStringExtra("ecgsn");
        Log.e(TAG, ecgdevicenum + " " + id);
        hours = getIntent().getIntExtra("hours", 0);
        initView();
        initReceiver();
        //如果蓝牙没打开，打开蓝牙
        if (!BluetoothController.getInstance().isOpenBluetooth()) {
            FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
            fCommonTipDialog.setShowCloseImg(false).setCancelBtnText("取消").setOKBtnText("确定").setContentMsgText("蓝牙未打开，是否前往打开蓝牙?")
                    .setCancelBtnClikListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fCommonTipDialog.dismiss();
                        }
                    }).setOKBtnClikListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(intent1);
                    fCommonTipDialog.dismiss();
                }
            }).show();
        } else if (!BluetoothController.getInstance().isConnected(36)) {
            Log.e(TAG, "蓝牙心电设备未连接");
            ProgressDialogUtil.showProgressDialog(getActivity(), "设备连接中...", 2);


            // Connects inside onScanning as soon as a device whose name equals ecgdevicenum shows
            // up; onScanFinished only closes the progress dialog and reports when no match was
            // seen.
            BluetoothController.getInstance().initScanRule("ER1");
            BluetoothController.getInstance().startScan(new BluetoothScan.ScanDeviceBle() {
                @Override
                public void onScanFinished(List<BleDevice> list) {
                    ProgressDialogUtil.closeProgressDialog();

                    if (!MyUtil.isEmpty(list)) {
                        boolean isfind = false;
                        for (BleDevice bleDevice : list) {
                            Log.e(TAG, bleDevice.getName());
                            // Once a match is seen isfind stays true for the rest of the loop, so
                            // any matching name in the list suppresses the toast.
                            if (bleDevice.getName().equals(ecgdevicenum) || isfind) {
                                isfind = true;
                            }
                        }
                        if (!isfind)
                            ToastUtil.showMessage("没有找到" + ecgdevicenum + "设备");


                    }
                }

                @Override
                public void onScanning(BleDevice bleDevice) {
                    if (bleDevice.getName().equals(ecgdevicenum)) {
                        BluetoothController.getInstance().setDevice(36, bleDevice);
                        BluetoothController.getInstance().connect(new BluetoothGatt(new BluetoothGatt.OnConnectCallback() {
                            @Override
                            public void onConnectFail() {
                                ToastUtil.showMessage("蓝牙连接失败");
                                ProgressDialogUtil.closeProgressDialog();
                            }

                            @Override
                            public void onConnectedSuccess(BleDevice bleDevice, android.bluetooth.BluetoothGatt bluetoothGatt, int i) {
                                //搜索停止。
                                BleManager.getInstance().cancelScan();
                                UUIDConfig.setEcgEr1();
                                //发送指令
                                initData();
                                ProgressDialogUtil.closeProgressDialog();

                            }
                        }));
                    }
                }
            });
        } else {
            Log.e(TAG, "蓝牙心电设备已连接");
            initData();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    BluetoothMonitorReceiver bluetoothMonitorReceiver;
    UsbHelper usbHelper;

    /**
     * Listens for adapter on/off and ACL connect/disconnect broadcasts; it is registered here in
     * onCreate and unregistered in onDestroy.
     */
    public void initReceiver() {
        bluetoothMonitorReceiver = new BluetoothMonitorReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//状态改变广播
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//设备断开广播
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//设备连接广播

        registerReceiver(bluetoothMonitorReceiver, filter);

        //初始化USB 相关的内容  便携式使用
        usbHelper = new UsbHelper(this, new USBBroadCastReceiver.UsbListener() {
            @Override
            public void insertUsb(UsbDevice usbDevice) {
                showToast("设备已插入");
            }

            @Override
            public void removeUsb(UsbDevice usbDevice) {
                showToast("设备已拔出");
                usbHelper.setHasusbPermission(false);
            }

            @Override
            public void failedReadUsb(UsbDevice usbDevice) {
                showToast("读取设备失败");
            }

            // After USB permission is granted, the USB file list (request type 1) opens only if
            // the way dialog is showing; otherwise only the toast appears.
            @Override
            public void getReadUsbPermission(UsbDevice usbDevice) {
                showToast("设备已授权");
                if (ecgDownloadFieWaYDialog.isShowing()) {
                    showFileListDiaog(usbHelper.getEr1Datalist(), 1);
                    ecgDownloadFieWaYDialog.dismiss();
                }

            }
        });

    }

    public void initData() {
        //页面刚进来之后 需要再次获取用户的信息
        getPartientInfo(id);
    }

    /**
     * Called from each GET_INFO reply: enables the ECG interface, starts its real-time task and
     * the wave loop, and shows the download button if recording began more than ONEDAYTIME ago.
     */
    private void startTest() {
        er1BleInterface.setState(true);
        er1BleInterface.runRtTask();
        startWave();
        if (System.currentTimeMillis() - time > (ONEDAYTIME))
            btn_ecg_download.setVisibility(View.VISIBLE);

    }

    /**
     * Setting isDownloadingFile before opening the way dialog pauses real-time requests right
     * away; every close button and failure path clears it.
     */
    @OnClick({R.id.btn_ecg_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ecg_download:
                //防止快速点击
                if (fastClick())
                    return;
                //下载文件
                isDownloadingFile = true;
                showDownloadWayDialog();
                break;
        }
    }

    /**
     * The runWave guard ensures that a repeated startTest, from a second GET_INFO reply, posts no
     * second WaveTask loop.
     */
    private final void startWave() {
        if (!runWave) {
            runWave = true;

            waveHandler.post(new WaveTask());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000); compared with now minus time to decide
     * whether to show the download button.
     */
    protected static long ONEDAYTIME = 86400000;


    /**
     * Carries reconnect attempts, so onDestroy can drop any that are still queued.
     */
    Handler reconnectHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        // The flag is set before anything else so that reconnect callbacks arriving during
        // teardown don't queue another attempt.
        isDistory = true;
        stopWave();
        waveHandler.removeCallbacksAndMessages(null);
        reconnectHandler.removeCallbacksAndMessages(null);
        er1BleInterface.stopruntask();
        er1BleInterface.setState(false);
        BluetoothController.getInstance().isStartWorking = false;
        // Pairs with registerReceiver in initReceiver; onDestroy is the only place it is
        // unregistered.
        unregisterReceiver(bluetoothMonitorReceiver);
        BluetoothController.getInstance().disconnect();
        BleManager.getInstance().disconnectAllDevice();
        if (usbHelper != null) {
            usbHelper.finishUsbHelper();
        }

    }

    /**
     * Scan callback for controller-driven reconnects: when the controller's isStartWorking is set,
     * it clears it and calls startReConnectBlueDevice with this page as the callback.
     */
    @Override
    public void onScanFinished(List<BleDevice> list) {
        if (BluetoothController.getInstance().isStartWorking) {
            BluetoothController.getInstance().isStartWorking = false;
            BluetoothController.getInstance().startReConnectBlueDevice(this);
        }

    }


    @Override
    public void onScanning(BleDevice bleDevice) {
        // A device whose name equals the controller's stored device clears isStartWorking and is
        // connected through ER1CmdHelper.
        if (bleDevice.getName().equals(BluetoothController.getInstance().getDevice().getName())) {
            BluetoothController.getInstance().isStartWorking = false;
            ER1CmdHelper.connect(getActivity(), BluetoothController.getInstance().getDevice());
        }

    }

    /**
     * Clears the wave data as well as the flag, so a restarted loop begins with an empty buffer.
     */
    private final void stopWave() {
        runWave = false;
        Er1DataController.clear();
    }


    /**
     * Each real-time event sends the next RT_DATA request, except during a download, so the page
     * then sends only file commands over the link.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(ER1RtEvent response) {
        if (!isDownloadingFile) {
            sendCmd(UniversalBleCmd.getRtData());
        }
    }

    /**
     * Reacts to adapter and ACL broadcasts: turning Bluetooth on rescans or reloads data, and an
     * ACL disconnect queues a reconnect.
     */
    public class BluetoothMonitorReceiver extends BroadcastReceiver {
        BluetoothScan.ScanDeviceBle scanDeviceBleCallBack;

        public BluetoothMonitorReceiver(BluetoothScan.ScanDeviceBle scanDeviceBleCallBack) {
            this.scanDeviceBleCallBack = scanDeviceBleCallBack;
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED: //蓝牙打开或者关闭监听
                        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (state) {
                            case BluetoothAdapter.STATE_OFF:    //蓝牙已经关闭
                                Log.e(TAG, "蓝牙已经关闭");
                                ToastUtil.showMessage("蓝牙已经关闭");

                                break;

                            case BluetoothAdapter.STATE_ON:     //蓝牙已经打开
                                Log.e(TAG, "蓝牙已经打开");
                                //判断 蓝牙是否连接
                                if (!BluetoothController.getInstance().isConnected(36)) {
                                    //开始查询可用的设备
                                    BluetoothController.getInstance().initScanRule("ER1");
                                    BluetoothController.getInstance().startScan(new BluetoothScan.ScanDeviceBle() {
                                        @Override
                                        public void onScanFinished(List<BleDevice> list) {
                                            if (!MyUtil.isEmpty(list)) {
                                                for (BleDevice bleDevice : list) {

                                                    if (bleDevice.getName().equals(ecgdevicenum)) {

                                                        BluetoothController.getInstance().setDevice(36, bleDevice);
                                                        BluetoothController.getInstance().connect(new BluetoothGatt(new BluetoothGatt.OnConnectCallback() {
                                                            @Override
                                                            public void onConnectFail() {

                                                            }

                                                            @Override
                                                            public void onConnectedSuccess(BleDevice bleDevice, android.bluetooth.BluetoothGatt bluetoothGatt, int i) {
                                                                ToastUtil.showMessage("蓝牙连接成功");
                                                                UUIDConfig.setEcgEr1();
                                                                //发送指令
                                                                initData();
                                                            }
                                                        }));
                                                    }

                                                }
                                            }
                                        }

                                        @Override
                                        public void onScanning(BleDevice bleDevice) {
                                            ProgressDialogUtil.closeProgressDialog();
                                        }
                                    });
                                } else {
                                    initData();
                                }
                                break;

                            case BluetoothAdapter.STATE_TURNING_ON://蓝牙正在打开
                                Log.e(TAG, "蓝牙正在打开");
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF://蓝牙正在关闭
                                Log.e(TAG, "蓝牙正在关闭");
                                break;
                        }
                        break;
                    // The intent's device is not read, so any ACL disconnect starts the reconnect
                    // chain on reconnectHandler.
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED://蓝牙设备断开连接监听
                        reconnectHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //断开重连
                                reconnect();
                            }
                        });
                        Log.e(TAG, "蓝牙设备已断开");
                        break;
                    case BluetoothDevice.ACTION_ACL_CONNECTED:  //蓝牙设备连接监听
                        Log.e(TAG, "蓝牙设备已连接");
                        break;
                }
            }


        }
    }

    /**
     * Retries a second after every failure, posted through reconnectHandler, until a connection
     * succeeds or the page is destroyed.
     */
    public void reconnect() {
        // The success callback sets the ER1 UUIDs but does not call initData, so an earlier
        // GET_INFO or real-time state carries on as before.
        BluetoothController.getInstance().connect(new BluetoothGatt(new BluetoothGatt.OnConnectCallback() {
            @Override
            public void onConnectFail() {
                Log.e(TAG, "蓝牙连接失败");
                if (!isDistory)
                    reconnectHandler.postDelayed(() -> reconnect(), 1000);
            }

            @Override
            public void onConnectedSuccess(BleDevice bleDevice, android.bluetooth.BluetoothGatt bluetoothGatt, int i) {
                Log.e(TAG, "蓝牙连接成功");
                UUIDConfig.setEcgEr1();
            }
        }));

    }

    /**
     * Self-rescheduling draw loop on waveHandler: each tick posts the next one first, then takes 5
     * samples from Er1DataController into fs and repaints on the UI thread.
     */
    public final class WaveTask implements Runnable {
        @Override
        public void run() {
            if (runWave) {
                float[] d = Er1DataController.dataRec;
                int delay;
                // The longer the pending buffer, the shorter the delay, so drawing speeds up to
                // catch up; 300 samples give 30 ms, 200 give 35, 100 give 40 and 50 give 45.
                if (d.length > 250) {
                    delay = 30;
                } else if (d.length > 150) {
                    delay = 35;
                } else if (d.length > 75) {
                    delay = 40;
                } else {
                    delay = 45;
                }
                waveHandler.postDelayed(this, delay);
                float[] fs0 = Er1DataController.draw(5);
                fs = Er1DataController.feed(fs, fs0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fs != null) {
                            ecg_view.setDataSrc(fs);
                            ecg_view.invalidate();
                        }
                    }
                });


            }
        }
    }


    /**
     * Fills the patient views; weight 60 and height 170 are used when the record lacks them, and
     * "+86-" is removed from the phone number.
     */
    private void initUserInfoView(EcgPatientBean ecgPatientBean) {
        tvUserName.setText(ecgPatientBean.getName());

        String sex = ecgPatientBean.getSex() == 1 ? "男" : "女";
        phonenum = ecgPatientBean.getPhone().replace("+86-", "");
        // An age value containing "-" is read as a date whose first four characters are the birth
        // year, so age is the current year minus it; otherwise the value is parsed as a number.
        Integer age = (ecgPatientBean.getAge().contains("-")) ? Calendar.getInstance().get(Calendar.YEAR) -
                Integer.valueOf(ecgPatientBean.getAge().substring(0, 4)) : Integer.valueOf(ecgPatientBean.getAge());
        tvUserinfo.setText(sex + "  " + age + "岁  " + phonenum);
        Integer weight = ecgPatientBean.getWeight() == null ? 60 : ecgPatientBean.getWeight().intValue();
        Integer heigth = ecgPatientBean.getHeight() == null ? 170 : ecgPatientBean.getHeight().intValue();
        // Intent hours take priority; the record's test duration is used only when none were
        // passed in.
        if (hours == 0) {
            hours = ecgPatientBean.getTestDuration();
        }

        tvHeight.setText("身高: " + heigth + "cm");
        tvWeight.setText("体重: " + weight + "kg");
        tvTime.setText(hours + "小时");


    }

    /**
     * The reply arrives as an Er1ResponseEvent with GET_INFO, whose handler stores the serial and
     * starts the test.
     */
    public void getDeviceInfo() {
        //获取到设备的信息  绑定数据后  用来上传的参数
        EcgLepumeasureIngActivity.this.sendCmd(ER1CmdHelper.getInfo());
    }

    /**
     * Every command goes through this write; notifications from the device go to
     * er1BleInterface.onNotify, and a write failure during a download closes the progress dialog
     * and ends the download state.
     */
    public void sendCmd(byte[] cmd) {
        Log.e(TAG, "发送指令");
        BluetoothController.getInstance().writeCharacteristic(cmd, new BluetoothWrite.WriteDataBluetooth() {

            @Override
            public void writeFail(BleException exception) {
                Log.e(TAG, "writeFail " + exception.getCode() + " " + exception.getDescription());
                if (isDownloadingFile && downLoadFileDialog != null && downLoadFileDialog.isShowing()) {
                    isDownloadingFile = false;
                    downLoadFileDialog.dismiss();
                }
                if (exception.getCode() == 102 && BluetoothController.getInstance().getDevice() != null) {
                    if (!isDistory) {

                    }


                }
            }

            @Override
            public void writeSuccess(int i, int i1, byte[] bytes) {
                Log.e(TAG, "writeSuccess");
            }
        }, new BluetoothNotify.NotifyDataBluetooth() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e(TAG, "onCharacteristicChanged");
                if (er1BleInterface != null)
                    er1BleInterface.onNotify(data);
            }
        }, false);
    }


    /**
     * Builds a new list dialog each time; request type 1 is used for USB lists and 2 for Bluetooth
     * lists, and closing it ends the download state.
     */
    public void showFileListDiaog(List<Er1SelectFileBean> filelists, int requsttype) {
        downloadFieListDialog = new EcgDownloadFieListDialog(getActivity(), filelists, requsttype);
        downloadFieListDialog.show();

        downloadFieListDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDownloadingFile = false;
                downloadFieListDialog.dismiss();
            }
        });

    }

    /**
     * Resolves both paths canonically and accepts the name only if its parent is the cache
     * directory itself; "a/b.dat" resolves under cache/a and is rejected, and an IOException also
     * returns false.
     */
    private boolean isInCacheDir(String name) {
        try {
            File base = FileUtils.getacheDir(this).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Handles a file picked from a list: way 2 asks the device over Bluetooth to start sending it,
     * and way 1 copies it from USB into the cache; names that fail isInCacheDir are dropped before
     * either.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(Er1DownloadEvent messageEvent) throws InterruptedException {
        String selectedName = messageEvent.getEr1SelectFileBean().getFilename();
        if (selectedName == null || !isInCacheDir(selectedName.trim())) {
            Log.e("filename", "invalid file name: " + selectedName);
            return;
        }
        // Stored untrimmed; every path built from it trims it again, so save, copy and upload use
        // the same name.
        filename = selectedName;
        Log.e("filename", filename);
        if (messageEvent.getWay() == 2) {
            sendCmd(ER1CmdHelper.downloadFile(messageEvent.getEr1SelectFileBean().getFilename().getBytes()));
        }
        if (messageEvent.getWay() == 1) {
            String currentPath = FileUtils.getacheDir(this).getAbsolutePath() + "/" + filename.trim();
            Log.e("dsq", "开始线缆下载");

            //下载文件
            if (downloadFieListDialog != null)
                downloadFieListDialog.dismiss();
            downloadFileByOtg(filename, currentPath);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(Er1ResponseEvent messageEvent) throws UnsupportedEncodingException {
        // The command code is the unsigned byte at index 1 of the raw packet; each branch below
        // matches one code.
        int cmd = ByteUtils.byte2UInt(messageEvent.getData()[1]);
        Er1BleResponse.Er1Response response = messageEvent.getEr1Response();
        if (cmd == UniversalBleCmd.GET_INFO) {
            Log.e(TAG, "-------UniversalBleCmd.GET_INFO--------");
            LepuDevice lepuDevice = new LepuDevice(response.getContent());
            deviceSn = lepuDevice.getSn();
            // A fresh session, with no start time, starts a record for this patient and serial and
            // stamps now; a start time from the intent is kept.
            if (time <= 0) {
                ER1CmdHelper.startRecord(id, deviceSn);
                time = System.currentTimeMillis();
            }
            startTest();
        }

        if (cmd == UniversalBleCmd.RT_DATA) {
            Log.e(TAG, "-------UniversalBleCmd.RT_DATA--------");
            Er1BleResponse.RtData data = new Er1BleResponse.RtData(response.getContent());

            Er1DataController.receive(data.getWave().getWFs());

            Log.e(TAG, data.getParam().getRunStatus() + "");
            // With the lead on, run status 0 shows the start tip and any other status hides both
            // tips; only positive heart rates are added to the chart.
            if (data.getParam().getLeadOn()) {
                Log.e(TAG, "导联体连接中-->");
                if (data.getParam().getRunStatus() == 0) {
                    lvTipstar.setVisibility(View.VISIBLE);
                    lvTipend.setVisibility(View.GONE);
                } else {
                    lvTipstar.setVisibility(View.GONE);
                    lvTipend.setVisibility(View.GONE);
                }
                tvHr.setVisibility(View.VISIBLE);
                tvHr.setText(data.getParam().getHr() + "");
                //绘制点
                if (data.getParam().getHr() > 0)
                    hrdata.add(data.getParam().getHr());
                initCharView(hrdata);
            } else {
                tvHr.setText("--");
                Log.e(TAG, "导联体断开-->");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (btn_ecg_download != null)
                            btn_ecg_download.setVisibility(View.VISIBLE);
                    }
                }, 60000);
                lvTipstar.setVisibility(View.GONE);
                lvTipend.setVisibility(View.VISIBLE);
            }
            tvbattery.setText(data.getParam().getBattery() + "%");
            //电池容量时长转化
            int bathours = Er1DataController.batarr[data.getParam().getBattery()] / 24;
            int batday = Er1DataController.batarr[data.getParam().getBattery()] % 24;
            if (bathours != 0)
                tvBatDur.setText(bathours + "天" + batday + "小时 ");
            else
                tvBatDur.setText(batday + "小时");
            //时间转化
            int recordtime = data.getParam().getRecordTime();//秒

            // Splits seconds into day, hour, minute and second parts; 90061 seconds gives 1 day, 1
            // hour, 1 minute, 1 second and is shown as "1:1:1:1".
            int min = recordtime / 60;//分钟
            int hour = min / 60;//小时
            int day = hour / 24;//天
            int realhour = (hour) % 24;//小时除以24的余数
            int realmin = min % 60;//分钟除以60的余数
            int realsec = recordtime % 60;//秒=余数

            long realtime = System.currentTimeMillis();
            // A recording of at least one day also shows the download button, along with the
            // four-part format.
            if (day != 0) {
                tvDuration.setText(day + ":" + realhour + ":" + realmin + ":" + realsec);
                btn_ecg_download.setVisibility(View.VISIBLE);
            } else
                tvDuration.setText(realhour + ":" + realmin + ":" + realsec);
            // Shows only the largest non-zero unit with "前"; under one minute the text is cleared.
            if (day > 0) {
                tvtesttime.setText(day + "天前");
            } else {
                if (realhour > 0) {
                    tvtesttime.setText(realhour + "小时前");
                } else {
                    if (realmin > 0) {
                        tvtesttime.setText(realmin + "分钟前");
                    } else {
                        tvtesttime.setText("");
                    }
                }
            }
        }
        if (cmd == Er1BleCmd.RT_RRI) {
            Er1BleResponse.RtRriData data = new Er1BleResponse.RtRriData(response.getContent());
            Log.e(TAG, "---------------");
        }
        // Each name is decoded from its raw bytes with the platform charset; an empty list ends
        // the download state and opens no dialog.
        if (cmd == UniversalBleCmd.READ_FILE_LIST) {
            Log.e(TAG, "-------UniversalBleCmd.READ_FILE_LIST--------");
            Er1BleResponse.Er1FileList tList = new Er1BleResponse.Er1FileList(response.getContent());

            if (filelists != null) {
                filelists.clear();
            } else {
                filelists = new ArrayList<>();
            }
            for (int i = 0; i < tList.getFileList().size(); i++) {
                byte[] bb = tList.getFileList().get(i);
                String fname = new String(bb);
                filelists.add(new Er1SelectFileBean(false, fname));
                Log.e("filename", fname);
            }
            if (MyUtil.isEmpty(filelists)) {
                ToastUtil.showMessage("当前设备没有可以下载的数据");
                isDownloadingFile = false;
                return;
            }
            //弹出列表  线缆下载不需要弹出列表
            showFileListDiaog(filelists, 2);

        }
        if (cmd == UniversalBleCmd.READ_FILE_START) {
            Log.e(TAG, "-------UniversalBleCmd.READ_FILE_START--------");


            // Only package type 1 is treated as acceptance: the file size is read from the content
            // as an unsigned int, chunk 0 is requested, and the progress dialog opens.
            if (response.getPkgType() == 1) {
                curFile = new Er1BleResponse.Er1File(filename, ByteArrayKt.toUInt(response.getContent()));
                Log.e(TAG, curFile.getFileName() + "  " + curFile.getFileSize());
                sendCmd(UniversalBleCmd.readFileData(0));
                //弹出数据量下载数据
                initDialog();
            } else {
                Log.e(TAG, "读取文件失败");
            }
        }
        if (cmd == UniversalBleCmd.READ_FILE_DATA) {
            Log.e(TAG, "-------UniversalBleCmd.READ_FILE_DATA--------");
            curFile.addContent(response.getContent());
            // Progress is bytes received over file size as a percentage; 51200 of 102400 gives 50.
            int index = curFile.getIndex() * 100 / curFile.getFileSize();
            //弹出下载进度条
            downLoadFileDialog.seteProgress(index);
            // Requests the next chunk from the current offset only while isDownloadingFile is set,
            // so a confirmed close stops the chain; once all bytes are in, it sends the end
            // command.
            if (curFile.getIndex() < curFile.getFileSize()) {
                if (isDownloadingFile)
                    sendCmd(UniversalBleCmd.readFileData(curFile.getIndex()));
            } else {
                isDownloadFinish = true;
                sendCmd(UniversalBleCmd.readFileEnd());
            }
        }

        if (cmd == UniversalBleCmd.READ_FILE_END) {
            Log.e(TAG, "-------UniversalBleCmd.READ_FILE_END--------");

            // Saves into the cache under the trimmed name and opens the upload page if the serial
            // is known; both flags are reset either way, so polling resumes.
            if (isDownloadFinish) {
                //保存文件
                FileUtils.createFile(this, curFile.getContent(), filename.trim());
                if (!MyUtil.isEmpty(deviceSn))
                    goUploadPage();
            }
            isDownloadingFile = false;
            isDownloadFinish = false;
        }

    }


}
