/*
 * Runs the live ECG measurement screen for one patient and one device serial, both read from the
 * launching intent together with the planned hours and recording type. The patient is fetched from
 * the server; on success the patient is registered with CynwingECGHelper and the device is
 * requested by serial. The button label acts as the screen state: updateUi sets it, and both
 * Onclick and the hold-to-stop touch listener branch on its text. While the device records,
 * mDurationUpdateJob reposts itself on handler every second to show elapsed time and to enable or
 * disable the button. Start and end are reported to the server, and upload first checks the
 * remaining interpretation quota, then opens either payment (request 500) or the upload screen.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.library.ScreenUtils;
import com.jiangdg.singalviewlib.SignalView;
import com.obrofen.ecg.sdk.DeviceStateClass;
import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.LiveWaveView;
import com.obrofen.ecg.sdk.event.DeviceStateChangeEvent;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.bean.ecg.EcgUnscrambleTimes;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.EcgPayTypeActivity;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.widget.CommonButton;
import com.yuki.library.timeselector.utils.DateUtil;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 测量动画界面
 */
public class EcgMeasureIngActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.livewaveView)
    LiveWaveView liveWaveView;
    @BindView(R.id.btn_function)
    CommonButton commonButton;
    @BindView(R.id.tv_ecg_measuringtime)
    TextView tvEcgMeasureIngTime;
    @BindView(R.id.tv_ecg_starttime)
    TextView tvEcgTime;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvUserName;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.signalview)
    SignalView signalView;
    @BindView(R.id.tv_battery)
    TextView tvTattery;
    @BindView(R.id.testError)
    LinearLayout testError;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Set to true by both countdown helpers once four seconds have passed; nothing in this class
     * reads it.
     */
    boolean isLongClickEnd;
    private Integer id;
    private Integer ecgRecordingtype;
    /**
     * Taken from the "hours" extra. When that is 0, initUserInfoView replaces it with the
     * patient's test duration. It feeds registParms, startReocrd and the stop threshold in
     * mDurationUpdateJob.
     */
    private int hours = 0;
    /**
     * Created in initView from onCreate, so it posts to the main thread; mDurationUpdateJob runs
     * on it.
     */
    private Handler handler;
    public boolean showWavePart;
    public FCommonTipDialog fCommonTipDialog;
    /**
     * Last state passed to updateUi. It stays null until the first call, and then
     * onBackPressedSupport takes its fallback branch.
     */
    private CynwingECGHelper.EcgUIState currentUIState;
    /**
     * Only assigned in showBatteryLevel, copied from the helper. startTest attaches it to the wave
     * view and onDestroy disconnects it.
     */
    public EcgDevice currentDevice;
    /**
     * Fixed value sent as the argument of checkUnscrambleTimeUsed.
     */
    int testduratioN = 1;
    /**
     * Set by startTest. Once true, a "开始测量" label no longer opens the ready dialog.
     */
    boolean isStartTest = false;
    String phonenum;
    String ecgdevicenum;

    /**
     * Posts to the UI thread because showcountDownTime calls this from its Timer thread. It skips
     * the update when tvTimer is null.
     */
    private void displayText(String counttimer) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvTimer != null) {
                    tvTimer.setText(counttimer);
                }
            }
        });
    }



    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        handler = new Handler();
        tvTitle.setText("测量");
        tvSn.setText(ecgdevicenum);
        tvTitleRight.setVisibility(View.GONE);
        // Button background built from three colors and a 50dp corner size converted to pixels.
        commonButton.setBackgroundDrawable(DrawableUtils.makeCornerEnablePressedSelector(Color.parseColor("#14AF9C"), Color.parseColor("#BB14AF9C"), Color.parseColor("#CFCFCF"),
                ScreenUtils.dp2px(this, 50)));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();

            }
        });
        // Single-element arrays let the anonymous touch listener keep the press and release times
        // between events.
        long[] startime = {0};
        long[] endtime = {0};

        commonButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hold timing applies only while the label reads "长按停止"; for other labels the
                // touch passes straight through to the click handler.
                if (commonButton.getText().toString().equals("长按停止")) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        startime[0] = System.currentTimeMillis();
                        LogUtils.e("starttime " + startime[0]);
                        showcountDownTime();
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {//结束测量

                        endtime[0] = System.currentTimeMillis();
                        LogUtils.e("endtime " + endtime[0]);
                        tvTimer.setVisibility(View.GONE);

                        // Example: press at 10000 ms and release at 13200 ms gives 3200 ≥ 3000, so
                        // stopTest runs. Release at 12500 ms gives 2500, and only the countdown
                        // text is hidden.
                        if ((endtime[0] - startime[0]) >= 3000) {
                            LogUtils.e((endtime[0] - startime[0]) + "");
                            LogUtils.e("可以结束");
                            CynwingECGHelper.INSTANCE.stopTest();
                        } else {
                            tvTimer.setVisibility(View.GONE);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the button still gets its
                // pressed state and Onclick.
                return false;
            }
        });
        initLiveWaveView();


    }

    /**
     * One dialog instance is reused by every prompt and created on first use. It is shown here,
     * before callers set its text and listeners. Exceptions from show are swallowed.
     */
    public void initDiaShow(Activity activity) {
        try {
            if (fCommonTipDialog == null) {
                fCommonTipDialog = new FCommonTipDialog(activity);
            }
            fCommonTipDialog.show();
        } catch (Exception e) {

        }
    }

    //显示最后一步结束上传数据提示框
    private void showUploadDataDialog(Double price) {
        // "暂不上传" opens EcgmeasureListActivity with type 1. "继续上传" opens payment with the price,
        // the patient id as memberId and ecgtype 1, under request code 500, which onActivityResult
        // turns into the upload screen on RESULT_OK.
        initDiaShow(EcgMeasureIngActivity.this);
        fCommonTipDialog.setShowCloseImg(false).
                setCancelBtnText("暂不上传").setOKBtnText("继续上传").
                setContentMsgText("您所在机构报告解读次数已用完，是 否继续上传数据获取心电解读报告？").setCancelBtnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(EcgMeasureIngActivity.this, EcgmeasureListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                fCommonTipDialog.dismiss();
            }
        }).setOKBtnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去支付
                Intent intent = new Intent(EcgMeasureIngActivity.this, EcgPayTypeActivity.class);
                intent.putExtra("price", price);
                intent.putExtra("memberId", id);
                intent.putExtra("ecgtype", 1);
                startActivityForResult(intent, 500);
                fCommonTipDialog.dismiss();
            }
        });
    }

    private void showcountDownTime2() {

        tvTimer.setVisibility(View.VISIBLE);
        // Four-second countdown with one-second ticks; the text is millisUntilFinished / 1000
        // truncated, so a tick at 2999 ms shows "2".
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                isLongClickEnd = true;
                if (tvTimer != null)
                    tvTimer.setVisibility(View.GONE);
            }
        };

        countDownTimer.start();
    }

    /**
     * Each press starts a new Timer whose task runs on a background thread at fixed one-second
     * steps from delay 0. Runs add 1000 to the count and show " 3", " 2", " 1"; the fourth run
     * reaches 4000, cancels the task and the timer, and sets isLongClickEnd.
     */
    private void showcountDownTime() {

        tvTimer.setVisibility(View.VISIBLE);
        long delay = 0;
        long interval = 1000;
        long totalTime = 4000;
        final long[] timecount = {0};
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timecount[0] += 1000;
                if ((int) timecount[0] >= (4000)) {
                    this.cancel();
                    timer.cancel();
                    isLongClickEnd = true;
                } else
                    displayText(" " + (totalTime - timecount[0]) / 1000);
            }
        };
        timer.scheduleAtFixedRate(task, delay, interval);
    }

    @SuppressLint("CheckResult")
    private void getPartientInfo(int id) {
        // On a non-null patient the info views are filled first, so hours is resolved before
        // registParms receives it; then the device is requested. A null patient hides and disables
        // the button, so no measurement can start. A failed request only shows a toast.
        ECGApiImpl.INSTANCE.searchePatientByUserid(id).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> entity) {
                EcgPatientBean ecgPatientBean = entity.getObject();
                if (ecgPatientBean != null) {
                    initUserInfoView(ecgPatientBean);
                    CynwingECGHelper.INSTANCE.registParms(EcgMeasureIngActivity.this, ecgdevicenum, ecgPatientBean, hours);
                    CynwingECGHelper.INSTANCE.getDevice(ecgdevicenum);
                } else {
                    commonButton.setEnabled(false);
                    commonButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(FApiException e) {
                LogUtils.e(e.getMessage());
                Toast.makeText(EcgMeasureIngActivity.this, "获取患者信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void initUserInfoView(EcgPatientBean ecgPatientBean) {
        tvUserName.setText(ecgPatientBean.getName());
        // Sex code 1 shows "男"; any other value shows "女".
        String sex = ecgPatientBean.getSex() == 1 ? "男" : "女";
        String phone = ecgPatientBean.getPhone();
        // Shown phone number with any "+86-" removed.
        phonenum = phone.replace("+86-", "");

        Calendar now = Calendar.getInstance();
        // Age is the current year minus the first four characters of getAge, read as a year; a
        // value starting with year Y gives current year − Y.
        Integer age = now.get(Calendar.YEAR) - Integer.valueOf(ecgPatientBean.getAge().substring(0, 4));
        tvUserinfo.setText(sex + "  " + age + "岁" + "  " + phonenum);
        // Missing weight shows 60 kg and missing height shows 170 cm.
        Integer weight = ecgPatientBean.getWeight() == null ? 60 : ecgPatientBean.getWeight().intValue();
        Integer height = ecgPatientBean.getHeight() == null ? 170 : ecgPatientBean.getHeight().intValue();
        // A nonzero hours from the intent is kept over the patient's test duration.
        if (hours == 0)
            hours = ecgPatientBean.getTestDuration();
        tvHeight.setText("身高: " + height + "cm");
        tvWeight.setText("体重: " + weight + "kg");
        tvTime.setText(hours + "小时");
    }

    /**
     * Repeats only while the helper's device is non-null and recording. The first check that fails
     * ends the loop until updateUi or showDeviceInfo posts it again.
     */
    private final Runnable mDurationUpdateJob = new Runnable() {

        @SuppressLint("ResourceAsColor")
        @Override
        public void run() {
            try {
                EcgDevice device = CynwingECGHelper.INSTANCE.currentDevice;
                if (device != null && device.isRecording()) {
                    long durationInSeconds = (System.currentTimeMillis() - device.getState().getRecordStart()) / 1000;
                    String startTime = DateUtil.timeStamp2Date(device.getState().getRecordStart(), "yyyy-MM-dd HH:mm");
                    String hms = DateUtils.formatElapsedTime(durationInSeconds);
                    // formatElapsedTime gives "MM:SS" under an hour and "H:MM:SS" above it. A last
                    // colon at index 2 means the short form, so 125 s turns "02:05" into
                    // "00:02:05", while 3725 s gives "1:02:05" and is kept.
                    if (hms.lastIndexOf(":") == 2) {
                        hms = "00:" + hms;
                    }
                    if (!TextUtils.isEmpty(hms) && !TextUtil.isEmpty(startTime)) {
                        tvEcgMeasureIngTime.setText("测量时长：" + hms);
                        tvEcgTime.setText("开始时间：" + startTime);
                    }
                    // The button becomes usable only after more than hours − 6 hours of recording.
                    // For 24 hours that is after 64800 s; for 6 hours the threshold is 0, so it
                    // enables once the first second has passed.
                    if (durationInSeconds > hours * 3600 - 6 * 3600) {
                        commonButton.setEnabled(true);
                    } else {
                        commonButton.setEnabled(false);
                    }
                    if (liveWaveView.getVisibility() != TextView.VISIBLE) {
                        liveWaveView.setVisibility(TextView.VISIBLE);
                    }
                    // The device is re-attached to the wave view on every tick.
                    liveWaveView.setMonitoredDevice(device);
                    handler.postDelayed(this, 1000);
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
                e.printStackTrace();
            }
        }
    };

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_measureing;
    }

    private void initLiveWaveView() {
        liveWaveView.setMajorGridColor(getResources().getColor(R.color.theme));

        liveWaveView.setMinorGridColor(getResources().getColor(R.color.theme));
        // Wave line width is 1.5dp converted to pixels for this display.
        float waveLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1.5f, getResources().getDisplayMetrics());
        liveWaveView.setWaveLineWidth(waveLineWidth);
        liveWaveView.setAxisLabelColor(Color.parseColor("#808080"));
        liveWaveView.setAutoCentering(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to 0 for id, hours and recording type.
        id = getIntent().getIntExtra("id", 0);
        ecgdevicenum = getIntent().getStringExtra("ecgsn");
        hours = getIntent().getIntExtra("hours", 0);
        ecgRecordingtype = getIntent().getIntExtra("ecgRecordingtype", 0);
        LogUtils.e(ecgdevicenum);
        // The helper listener is registered before the patient request that leads to getDevice.
        // onDestroy removes it.
        CynwingECGHelper.INSTANCE.registerListener();
        initView();
        initData();

    }

    private void initData() {
        getPartientInfo(id);

    }

    @OnClick({R.id.btn_function})
    public void Onclick(View view) {

        switch (view.getId()) {
            case R.id.btn_function:
                // Start is offered while the label says "开始测量" and startTest has not run on
                // this screen, and again once the label says "重新测量".
                if (commonButton.getText().equals("开始测量") &&
                        !isStartTest) {
                    showReadyDialog();

                }
                if (commonButton.getText().toString().equals("重新测量")) {
                    showReadyDialog();
                }
                // Upload first checks the quota instead of opening the upload screen directly.
                if (commonButton.getText().toString().equals("开始上传")) {
                    //判断获取玩最后一步
                    checkTimesUse();
                }

                // Stopping is handled by hold timing in the touch listener, so a plain click does
                // nothing here.
                if (commonButton.getText().toString().equals("长按停止")) {
                }


                break;
        }
    }

    /**
     * Leaves the measurement and also closes the connect screen through finishPage.
     */
    public void changedevice(){
        finishPage();
    }

    @SuppressLint("CheckResult")
    public void checkTimesUse() {

        // When the response says the quota is over, the price comes from the same object and the
        // pay-or-skip dialog opens. Otherwise the upload screen opens directly. A null object does
        // nothing, and failure only logs.
        ECGApiImpl.INSTANCE.checkUnscrambleTimeUsed(testduratioN
        ).
                subscribe(new FEntityObserver<FRespBaseEntity<EcgUnscrambleTimes>>() {
                    @Override
                    public void onFailed(FApiException e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onSuccess(FRespBaseEntity<EcgUnscrambleTimes> entity) {
                        if (entity.getObject() != null) {
                            if (entity.getObject().getOver()) {
                                double price = entity.getObject().getPrice();
                                showUploadDataDialog(price);
                            } else {
                                LogUtils.e("aaaaa");
                                goToUploadData();
                            }

                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    //去上传数据界面
    private void goToUploadData() {
        // Passes the device serial and the helper's activeRecordId to the upload screen.
        Intent intent = new Intent(this, EcgUploadIngActivity.class);
        intent.putExtra("ecgsn", ecgdevicenum);
        intent.putExtra("RecordId", CynwingECGHelper.INSTANCE.activeRecordId);
        startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void startReocrd() {
        // Reports the start with patient id, serial, hours and the constant 3. The result changes
        // no screen state; failure only shows a toast.
        ECGApiImpl.INSTANCE.startecgmeasure(id, ecgdevicenum, hours, 3
        ).
                subscribe(new FEntityObserver<FRespBaseEntity>() {
                    @Override
                    public void onFailed(FApiException e) {
                        LogUtils.e(e.getMessage());
                        Toast.makeText(EcgMeasureIngActivity.this, "开始测量上报失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(FRespBaseEntity entity) {

                        LogUtils.e("示例平台开始测量");

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @SuppressLint("CheckResult")
    public void stopRecord(String infoError) {
        LogUtils.e(infoError);
        // Reports the end with an empty fourth argument and the given error text. This class
        // itself never calls it.
        ECGApiImpl.INSTANCE.endecgmeasure(id, ecgdevicenum, 3, "", infoError
        ).
                subscribe(new FEntityObserver<FRespBaseEntity>() {
                    @Override
                    public void onFailed(FApiException e) {
                        LogUtils.e(e.getMessage());
                        Toast.makeText(EcgMeasureIngActivity.this, "结束测量上报失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(FRespBaseEntity entity) {

                        LogUtils.e("示例平台结束测量");

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    @Override
    public void onBackPressedSupport() {
        // The shared dialog is already showing before the branches below set its text and buttons.
        initDiaShow(EcgMeasureIngActivity.this);
        try {

            // While waiting to start, a plain confirmation is asked before leaving.
            if (currentUIState == CynwingECGHelper.EcgUIState.STATE_WAITE_CHECK) {
                fCommonTipDialog
                        .setContentMsgText("确认返回?", Gravity.CENTER)
                        .setShowCloseImg(false)
                        .setTitleWarning(true)
                        .setCancelBtnText("取消")
                        .setOKBtnText("返回")
                        .setOKBtnClikListener(v -> {
                            fCommonTipDialog.dismiss();
                            finishPage();

                        });
            } else if (currentUIState == CynwingECGHelper.EcgUIState.STATE_CHECKING) {
                fCommonTipDialog.show();
                fCommonTipDialog
                        .setContentMsgText("退出后将断开设备,是否立即退出?", Gravity.CENTER)
                        .setShowCloseImg(false)
                        .setTitleWarning(true)
                        .setCancelBtnText("取消")
                        .setOKBtnText("断开并退出")
                        .setOKBtnClikListener(v -> {
                            fCommonTipDialog.dismiss();
                            finishPage();
                        });
            } else {
                // In every other state, including null before the first updateUi, the page closes
                // without asking.
                if (fCommonTipDialog != null) {
                    fCommonTipDialog.dismiss();
                }
                finishPage();
            }
        } catch (Exception e) {
            LogUtils.e("异常" + e.getMessage());
        }
    }

    private void finishPage() {
        // Asks ActivityStashManager to finish EcgConnectActivity as well as this screen.
        ActivityStashManager.getInstance().finishActivity(EcgConnectActivity.class);
        finish();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 500 comes from the payment screen; only RESULT_OK continues to upload, and any
        // other result leaves the user here.
        switch (requestCode) {
            case 500:
                if (resultCode == RESULT_OK) {
                    goToUploadData();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper listener goes first, then the device disconnects if showBatteryLevel ever set
        // it, then the duration loop is cancelled and the wave view detached.
        CynwingECGHelper.INSTANCE.removeListener();
        if (currentDevice != null) {
            currentDevice.disconnect();
        }
        handler.removeCallbacks(mDurationUpdateJob);
        if (liveWaveView != null) {
            liveWaveView.setMonitoredDevice(null);
        }
    }

    //电量
    public void showBatteryLevel(int level) {
        // Battery levels map to bars: above 95 → 5, 81–95 → 4, 61–80 → 3, 41–60 → 2, 21–40 → 1,
        // 1–20 → 0. So 72 shows 3 bars, and 0 or below leaves the bars unchanged. showRssiLeavle
        // writes to the same signalView, so the latest call wins.
        currentDevice=CynwingECGHelper.INSTANCE.currentDevice;
        Log.e("ECG", "当前设备电量==" + level + "%");
        tvTattery.setText("电量" + level + "%");
        if (level > 95) {
            signalView.setSignalValue(5);
        } else if (level > 80 && level <= 95) {
            signalView.setSignalValue(4);
        } else if (level > 60 && level <= 80) {
            signalView.setSignalValue(3);
        } else if (level > 40 && level <= 60) {
            signalView.setSignalValue(2);
        } else if (level > 20 && level <= 40) {
            signalView.setSignalValue(1);
        } else if (level > 0) {
            if (level <= 20) {
                signalView.setSignalValue(0);
            }
        }
        // After the battery is shown, RSSI monitoring is turned on for the current device.
        currentDevice.setMonitoringRSSI(true);

    }

    //信号强度
    public void showRssiLeavle(int level) {
        // Signal strength in dBm maps to bars in 20-unit bands, so −67 shows 2 bars. Exactly −100
        // or anything above 0 matches no band and leaves the display unchanged.
        if (level < -100) {
            signalView.setSignalValue(0);
        }

        if (level > -100 && level <= -80) {
            signalView.setSignalValue(1);
        }

        if (level > -80 && level <= -60) {
            signalView.setSignalValue(2);
        }
        if (level > -60 && level <= -40) {
            signalView.setSignalValue(3);
        }

        if (level > -40 && level <= -20) {
            signalView.setSignalValue(4);
        }

        if (level > -20 && level <= 0) {
            signalView.setSignalValue(5);
        }


    }

    public void showDeviceLeadOff(Boolean isLeadOff) { //肢体脱落

        if (isLeadOff) {
            //提示错误
            testError.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the banner's layout space, so the screen does not shift when the
            // lead-off error toggles.
            testError.setVisibility(View.INVISIBLE);
        }


    }

    public void showMeasureError(DeviceStateChangeEvent event) {


        try {
            DeviceStateClass newState = event.getNewState().getStateClass();//新状态
            DeviceStateClass oldState = event.getOldState().getStateClass();//老状态

            // Every event that arrives while recording refreshes the lead-off banner and reapplies
            // the checking state through updateUi.
            if (newState == DeviceStateClass.Recording) {
                Boolean isLeadOff = event.getNewState().isLeadOff();
                if (isLeadOff) {
                    //提示错误
                    testError.setVisibility(View.VISIBLE);
                } else {
                    testError.setVisibility(View.INVISIBLE);
                }
                updateUi(CynwingECGHelper.EcgUIState.STATE_CHECKING);
            }

            // The remaining steps run only when the state class actually changes.
            if (newState != oldState) {
                //当是刚刚连接的时候 能传数据了
                if (newState == DeviceStateClass.Connected) {
                    // On Connected, the device is attached to the wave view, and the step below
                    // hides it.
                    liveWaveView.setMonitoredDevice(event.getDevice());
                }
                //测量没有在上传数据时突然断开
                if (oldState == DeviceStateClass.Recording &&
                        newState == DeviceStateClass.Ready) {
                    // A drop from Recording back to Ready clears the drawn waveform.
                    liveWaveView.clear();
                }

                if (newState == DeviceStateClass.Disconnected) {
                    liveWaveView.setVisibility(TextView.VISIBLE);
                }
                if (newState == DeviceStateClass.Connected) {
                    liveWaveView.setVisibility(TextView.INVISIBLE);
                }
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }

    }

    public void showDeviceInfo(EcgDevice device) {
        // Attaches the device and shows the time labels.
        LogUtils.e("------" + device.getState());
        liveWaveView.setMonitoredDevice(device);
        tvEcgTime.setVisibility(View.VISIBLE);
        tvEcgMeasureIngTime.setVisibility(View.VISIBLE);
        if (device.getState().getStateClass() == DeviceStateClass.Recording) {
            // Clearing every pending message before posting keeps a single duration loop running,
            // even if this is called again while recording.
            handler.removeCallbacksAndMessages(null);
            handler.post(mDurationUpdateJob);
        }
    }

    public void showReadyDialog() {
        initDiaShow(EcgMeasureIngActivity.this);
        fCommonTipDialog.setShowCloseImg(false).
                setCancelBtnText("稍后再试").setOKBtnText("确定").
                setContentMsgText("请确定设备是否已经佩戴好！").setOKBtnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去开始测量
                CynwingECGHelper.INSTANCE.startTestWithTime();
                fCommonTipDialog.dismiss();

            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                fCommonTipDialog.dismiss();
            }
        });

    }

    /**
     * Switching the label to "长按停止" turns on the hold-to-stop touch path. The start report goes to
     * the server after the screen is updated.
     */
    public void startTest() {

        liveWaveView.setMonitoredDevice(currentDevice);
        isStartTest = true;
        commonButton.setText("长按停止");
        tvTime.setVisibility(View.VISIBLE);
        tvEcgMeasureIngTime.setVisibility(View.VISIBLE);
        startReocrd();
    }


    public void updateUi(CynwingECGHelper.EcgUIState state) {

        // Stored first so onBackPressedSupport picks the prompt that matches the latest state.
        currentUIState = state;


        switch (state) {
            case STATE_WAITE_CHECK: {
                LogUtils.e("开始测量");
                commonButton.setText("开始测量");
                commonButton.setEnabled(true);
                commonButton.setVisibility(View.VISIBLE);
                tvEcgTime.setVisibility(View.VISIBLE);
                tvEcgMeasureIngTime.setVisibility(View.VISIBLE);
                // Posts the duration loop without clearing the handler first; the loop only
                // repeats while the device records.
                handler.post(mDurationUpdateJob);
            }
            break;
            case STATE_CHECKING: {
                LogUtils.e("正在测量");
                commonButton.setText("长按停止");
                commonButton.setVisibility(View.VISIBLE);
                tvEcgTime.setVisibility(View.VISIBLE);
                tvEcgMeasureIngTime.setVisibility(View.VISIBLE);
                // Clears pending posts before restarting the loop so two loops never tick at once.
                // The enabled state is left to the loop's threshold check.
                handler.removeCallbacksAndMessages(null);
                handler.post(mDurationUpdateJob);
            }
            break;
            case STATE_WAITE_UPLOAD_DATA: {
                LogUtils.e("开始上传");
                // Upload and re-measure states set the label and enable the button but leave the
                // duration loop untouched.
                commonButton.setText("开始上传");
                commonButton.setEnabled(true);
                commonButton.setVisibility(View.VISIBLE);

            }
            break;
            case STATE_WAITE_RECHECK: {
                LogUtils.e("重新测量");
                commonButton.setText("重新测量");
                commonButton.setEnabled(true);
                commonButton.setVisibility(View.VISIBLE);

            }
            break;


        }

    }


}
