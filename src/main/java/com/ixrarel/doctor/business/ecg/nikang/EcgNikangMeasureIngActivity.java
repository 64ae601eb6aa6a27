/*
 * Runs one ECG measurement with a Bluetooth LE recorder for a patient identified by the intent's
 * "id". The flow has three stages. First, a device SN, typed or filled in from a QR scan, is
 * checked with the server; success sets canstart. Next, start() and initBlue find the device by
 * name, connect, and feed its notification bytes into an ECG_PC80B parser. The parser draws each
 * wave and collects samples into the static mList. Finally, when the parser reports a result, the
 * run stops and the samples are written as JSON to a file and uploaded. The returned file path is
 * then saved with the heart rate through saveData, which reveals a button to the detail page.
 * isClick, canstart, mBleDevice and mECG_PC80B carry the state of a run between these callbacks.
 */
package com.ixrarel.doctor.business.ecg.nikang;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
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
import com.norravex.uitls.CommUtils;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ECGLoadFileBean;
import com.ixrarel.doctor.bean.EcgHealthBean;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.EcgMeasureDetailActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgQrScanActivity;
import com.ixrarel.doctor.business.ecg.view.EcgNikangPopup;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.voice.MySynthesizer;
import com.ixrarel.doctor.common.voice.NonBlockSynthesizer;
import com.ixrarel.doctor.okhttp.ApiRequest;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.ixrarel.doctor.utils.SettingStatus;
import com.ixrarel.doctor.widget.CommonButton;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 泥康心电检测页面
 */
public class EcgNikangMeasureIngActivity extends BaseActivity {
    @BindView(R.id.main_pc80B_view_bg)
    BackGround         drawBG;   //背景
    /**
     * Runnable that draws the waveform on drawThread, which onResume creates. Waves from the
     * parser are pushed in with addData, and cleanWaveData empties it whenever a run stops or the
     * connection drops.
     */
    @BindView(R.id.electrocardiogram)
    DrawThreadPC80B    drawRunable;   //心电绘画
    @BindView(R.id.testAnim)
    ImageView          testAnim;      //检测中动画
    @BindView(R.id.text_tip)
    TextView           tip;      //提示
    @BindView(R.id.heart_rate)
    TextView            heart_rate;    //心率
    @BindView(R.id.tv_title)
    TextView            tvTitle;        //标题
    @BindView(R.id.tv_title_right)
    TextView            tvTitleRight;   //顶部右边
    @BindView(R.id.iv_right)
    ImageView           ivRight;        //右边图标
    @BindView(R.id.iv_scan)
    ImageView ivScan;                   //扫码
    @BindView(R.id.img_back)
    ImageView           imgBack;        //返回
    @BindView(R.id.startTest)
    FrameLayout startTest;              //开始检测按钮
    @BindView(R.id.ed_sn)
    EditText             edSn;          //设备编号
    @BindView(R.id.time)
    TextView             time;          //时间
    @BindView(R.id.btn_send)
    CommonButton           btnSend;
    @BindView(R.id.tv_name)
    TextView               tvUserName;
    @BindView(R.id.tv_userinfo)
    TextView               tvUserinfo;

    private FCommonTipDialog fCommonTipDialog;
    /**
     * Null until the first onResume and nulled again in onDestroy. onPause checks it so that
     * pausing only happens once a drawing thread exists.
     */
    private Thread drawThread;
    /**
     * Read from the launching intent, defaulting to 0. It is used to look up the patient, as the
     * record id in saveData, and as the extra passed to the detail page.
     */
    private           int    id;
    /**
     * True from start() until stop() or onStop. The start button toggles on it, and a successful
     * SN check starts a run only while it is false.
     */
    private  boolean isClick;  //是否开始测量
    @BindView(R.id.testState)
    TextView testState;

    @BindView(R.id.image_play)
    ImageView isOpenVoicePlayer; //是否开始语音播报
    protected boolean isPlay = false;
    /**
     * Filled by initUserInfoView with the "+86-" prefix removed, then sent by saveData. It stays
     * null while the patient lookup is pending or after it fails.
     */
    private String phonenum;  //手机号
    /**
     * Set true only by a successful SN check and false on a 400 reply. While false, the start
     * button reruns the SN check instead of measuring.
     */
    private boolean canstart=false;//是否可以开始测量
    /**
     * The SN that last passed the server check; saveData sends it with the results.
     */
    private String ecgdevicenum="";//心电设备

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_nikang_measureing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this activity's window is shown, including the whole
        // measurement.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        id=getIntent().getIntExtra("id",0);
        initView();
        initData();
    }

    /**
     * An empty SN field shows a dialog and stops here without calling the server. Any other text
     * is sent as typed to checkDeviceFromTxys.
     */
    private void checDeviceSn() {
        String trim = edSn.getText().toString();
        if(TextUtil.isEmpty(trim)){
            showSingleBtnTipDialog("请输入设备SN码","确定");
            return;
        }
        checkDeviceFromTxys(trim);
    }

    /**
     * Only reports Bluetooth state and starts no scan. When Bluetooth is off it asks the system to
     * enable it under request code 1, and onActivityResult turns that answer into a toast.
     */
    private void checkBluetooth() {
        if(BluetoothController.getInstance().isSupportBluetooth()) {
            // 支持蓝牙
            if (BluetoothController.getInstance().isOpenBluetooth()) {
                // 打开蓝牙
                LogUtils.e("蓝牙检测中");
            }else{
                //系统弹出的提示对话框，提示用户开启
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // 设置打开蓝牙的请求码
                getActivity().startActivityForResult(enableBtIntent, 1);
            }

        }else{
            ToastUtil.showMessage("设备不支持蓝牙");
        }
    }

    @SuppressLint("CheckResult")
    private void getPartientInfo(int userID) {
        // Failures are ignored, so the header keeps its layout text and phonenum stays null for
        // later saves.
        ECGApiImpl.INSTANCE.searchePatientByUserid(userID).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> entity) {
                EcgPatientBean object = entity.getObject();
                initUserInfoView(object);
            }

            @Override
            public void onFailed(FApiException e) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void goMeasuringDetail() {
        Intent intent = new Intent(this, EcgMeasureDetailActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
        finish();
    }

    private void goScan() {
        // The scanner opens only inside the permission helper's callback, and its result returns
        // under request code 600. The callback must return a value, hence the null.
        PermissionsUtils.INSTANCE.checkCamera(getActivity(),()->{
            Intent checkPatient = new Intent(this, EcgQrScanActivity.class);
            checkPatient.putExtra("isAddMember",true);
            checkPatient.putExtra("isMobio",false);
            startActivityForResult(checkPatient,600);
            return null;
        });
    }

    @SuppressLint("CheckResult")
    public void checkDeviceFromTxys(String sn) {
        // A reply that does not fail counts as a valid SN: the button is shown and, if no run is
        // active, a run starts at once. The same press that validates the SN therefore also begins
        // the first measurement.
        ECGApiImpl.INSTANCE.querydeviceUserdState(sn).subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgPatientBean> ecgPatientBeanFRespBaseEntity) {
                canstart=true;
                ecgdevicenum=sn;
                startTest.setVisibility(View.VISIBLE);
                if(!isClick){
                    start();
                    initBlue();
                }

            }

            @Override
            public void onFailed(FApiException e) {
                // Only error code 400 reaches the user, as a dialog, and clears canstart. Any
                // other error is only logged and leaves canstart unchanged.
                if(e.getErrorCode()==400){
                    canstart=false;
                    showSingleBtnTipDialog(e.getMessage(),"确定");
                }else {
                    LogUtils.e(e.getMessage());
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @SuppressLint("CheckResult")
    protected void checkLocationService() {
        // Asks for fine location, which Android requires for BLE scans on many versions. A denial
        // or an error only shows a message; nothing blocks the later scan.
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        IntentUtils.showMessageOKCancel(getActivity(),"请打开定位服务并授予应用位置权限",true);
                    }
                }, throwable -> IntentUtils.showMessageOKCancel(getActivity(),"请打开定位服务并授予应用位置权限",true));
    }

    // 取消提示
    public void dissmissCommonTipDialog() {
        // Exceptions thrown while dismissing are swallowed, so a dialog whose window is already
        // gone does not crash the caller.
        try {
            if (fCommonTipDialog != null) {
                fCommonTipDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    // 初始化提示dialog
    public void initDiaShow(Activity activity) {
        // One dialog instance is reused for every message and configured by the caller after
        // show(). Settings from an earlier use, such as a hidden cancel button, stay until a
        // caller overwrites them.
        try {
            if (fCommonTipDialog == null) {
                fCommonTipDialog = new FCommonTipDialog(activity);
            }
            fCommonTipDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode是我们设置的请求码，确认是开启蓝牙的请求后，检测操作结果resultCode
        if (requestCode == 1){
            if(resultCode == Activity.RESULT_OK) {
                ToastUtil.showMessage("蓝牙开启成功");
            }else {
                ToastUtil.showMessage("蓝牙开启被拒绝，部分功能禁用");
            }
        }

        // Result of the QR scan started by goScan. Only an OK result with a non-empty "data" extra
        // fills the SN field, with a fixed prefix put in front. The filled SN is not checked until
        // the start button is pressed.
        if(requestCode==600){
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if(data==null){
                return;
            }
            String data1 = data.getStringExtra("data");
            if(TextUtil.isEmpty(data1)){
                return;
            }
            LogUtils.e(data1);
            edSn.setText("XBV02"+data1);

        }

        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            getTaskId();
        }

    }

    /**
     * Parser for the recorder's protocol. initBlue builds a new one for each run, stopping the old
     * one first. It is dropped to null when a run is cancelled from the button or the activity is
     * destroyed, and the notify callback checks it for null.
     */
    ECG_PC80B mECG_PC80B;
    @Override
    public void onBackPressedSupport() {
        initDiaShow(this);
        fCommonTipDialog.setContentMsgText("您是否要退出检测，退出后将无法获取设备数据！", Gravity.CENTER)
                .setShowCloseImg(false)
                .setTitleWarning(true)
                .setCancelBtnText("取消")
                .setOKBtnText("断开并退出").setOKBtnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fCommonTipDialog.dismiss();
                finish();
            }
        });


    }

    private void initData() {
        // Asynchronous; the patient header and phonenum are filled in later by the lookup
        // callback.
        getPartientInfo(id);
        // The voice setting is read here and updated by the toggle, and playVoice checks this value.
        isPlay= SettingStatus.getStatus(getActivity(), EcgNikangMeasureIngActivity.class.getSimpleName()).equals("open");
        StyledText text = new StyledText();
        text.append("点击")
                .appendForeground("\"开始检测\"", getResources().getColor(R.color.color_14af9c))
                .append("前请确认已打开手机蓝牙,并已打开设备")
                .appendForeground("HealForce-Prince180B", getResources().getColor(R.color.color_14af9c))
                .append("心电仪!");
        tip.setText(text);
        if(isPlay) isOpenVoicePlayer.setImageResource(R.mipmap.bofang);
        else isOpenVoicePlayer.setImageResource(R.mipmap.bofang_gray);
        // Spoken only when isPlay was read as "open" just above.
        playVoice("心电检测前，确认蓝牙连接手机");

        checkBluetooth();
    }

    /**
     * Treats the first four characters of the age field as a year and shows the current year minus
     * it; a value 30 lower than the current year shows 30岁. A sex code of 1 shows 男 and any other
     * code shows 女. The age field must hold at least four digits at its start.
     */
    private void initUserInfoView(EcgPatientBean object) {
        tvUserName.setText(object.getName());
        Integer integer = Calendar.getInstance().get(Calendar.YEAR);
        Integer integer1 = Integer.valueOf(object.getAge().substring(0, 4));
        String s;
        if(object.getSex()==1){
            s="男";
        }else{
            s="女";
        }

        phonenum = object.getPhone().replace("+86-", "");
        tvUserinfo.setText(s+"  "+(integer-integer1)+"岁  "+phonenum);
    }

    private void initView() {
        tvTitle.setText("心电检测");
        tvTitleRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The SN field starts empty, and with canstart false the first start press goes to
        // checDeviceSn.
        edSn.setText("");
        checkLocationService();

    }

    @SuppressLint("CheckResult")
    void saveData(int bpm, String ecg,int ecgData){
                 ECGApiImpl.INSTANCE.savalikangTestData(phonenum,
                         id,ecgdevicenum,ecg,bpm,ecgData).subscribe(new FEntityObserver<FRespBaseEntity>() {
                     @Override
                     public void onSuccess(FRespBaseEntity object) {
                         ToastUtil.showMessage("数据保存成功");
                         showDetail();
                     }

                     @Override
                     public void onFailed(FApiException e) {
                         showtestStart();
                         LogUtils.e(e.getMessage());
                     }

                     @Override
                     public void onFinish() {

                     }
                 });



    }

    /**
     * After a saved result: hides the start control and shows the button that opens the detail
     * page.
     */
    private void showDetail() {
        startTest.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }
    /**
     * Restores the start control and hides the detail button, as after a failed save.
     */
    private void showtestStart() {
        startTest.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.GONE);
    }

    /**
     * A rate of 0 clears the text instead of showing 0.
     */
    private void setHR(int hr) {
        if (hr != 0) {
            heart_rate.setText(""+hr);
        } else {
            heart_rate.setText("");
        }

    }

    /**
     * Static, so every instance of this activity shares it. onEcgWave adds samples, and start()
     * and the end of each write attempt clear it.
     */
    public static List<Integer> mList = new ArrayList<>();
    String uploadFilePath;

    /**
     * 波形数据写入文件
     */
    @SuppressLint("CheckResult")
    private void ECGWriteFile(int ecgdata, int hr) {
        if(hr==0){
            stop();
            ToastUtil.showMessage("心率值为空，请重新测量");
            return;
        }

        // The same path serves every run, and FileOutputStream opened without append truncates it,
        // so each write replaces the last file.
        String filePath = Environment.getExternalStorageDirectory()+"/"+"ecg"+".txt";
        // The map runs on an io thread and returns false when writing throws, so nothing is
        // uploaded then.
        Observable.just(mList).map((list) -> {
           OutputStreamWriter outputStreamWriter = null;
           BufferedWriter writer = null;
           try {
               String name=TimeUtil.milliToDateEleven2(System.currentTimeMillis());
               //把下位机传上来的ecg数据封装为实体类
               List<Integer> ecgdata1=new ArrayList<>();
               // Copies the samples into a new list, so the bean is not tied to the static list
               // that the UI thread clears later.
               ecgdata1.addAll(mList);
               EcgHealthBean ecgHealthBean = new EcgHealthBean(name,ecgdata1 );
               Gson gson = new Gson();
               String toJson = gson.toJson(ecgHealthBean);
               outputStreamWriter = new OutputStreamWriter(new FileOutputStream(filePath), Charset.forName("utf8"));
               writer = new BufferedWriter(outputStreamWriter,2048);
               writer.write(toJson);
               writer.write("\t\r\n");
               writer.flush();
           } catch (Exception e) {
               LogUtils.e("ttt"+e.getMessage());
               e.printStackTrace();
               return false;
           } finally {
               if (writer != null) {
                   writer.close();
               }
               if (outputStreamWriter != null) {
                   outputStreamWriter.close();
               }
           }

           return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aBoolean) -> {
                    // Cleared whether or not the write succeeded, so the samples of a failed write
                    // are not kept for another try.
                    mList.clear();
                    if (aBoolean){
                        File file = new File(filePath);
                        // Upload errors are only logged: nothing is saved, and the screen stays as
                        // stop() left it.
                        ApiRequest.PostFiles1(RetrofitManager.getUploadUrl(),file,"ECGDatas", new StringCallback(){
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.e(e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.e(response);
                                ECGLoadFileBean ecgLoadFileBean = new Gson().fromJson(response, ECGLoadFileBean.class);
                                // A reply that does not parse to an object, or that has a null or
                                // empty path list, ends here without saving. Only the first path
                                // is used.
                                if (ecgLoadFileBean == null || ecgLoadFileBean.getObject() == null || ecgLoadFileBean.getObject().isEmpty()) {
                                    return;
                                }
                                LogUtils.e(ecgLoadFileBean.getObject().get(0));
                                        uploadFilePath=ecgLoadFileBean.getObject().get(0);
                                        saveData(hr,uploadFilePath,ecgdata);

                            }
                        });
                    }

                });

    }

    /**
     * Remembered from the first matching scan result. Later runs reconnect to it without scanning,
     * and stop and onDestroy disconnect it.
     */
    BleDevice mBleDevice;

    BleGattCallback mBleGattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            Log.e(TAG, "onStartConnect: ");
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            Log.e(TAG, "onConnectFail: "+exception.getDescription());
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Log.e(TAG, "onConnectSuccess: ");
            playVoice("心电仪连接成功,请开始检测");
            // 成功后启动通知
            BleManager.getInstance().notify(
                    bleDevice,
                    mECG_PC80B.getUUID_SERVICE(),
                    mECG_PC80B.getUUID_NOTIFY_CHARACTERISTIC(),
                    new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {
                        }
                        @Override
                        public void onNotifyFailure(final BleException exception) {
                        }
                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            if(mECG_PC80B != null) {
                                mECG_PC80B.toAdd(data);
                            }
                        }
                    });

        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            Log.e(TAG, "onDisConnected: ");
            // Runs for any disconnect, including one caused by stop() itself. It resets the run
            // state and clears the waveform again.
            stop();
            drawRunable.cleanWaveData();//清空上次数据

        }
    };

    /**
     * Stops any existing parser before building a new one, so only the newest parser receives
     * data. It then starts the parser and either scans for the device or reconnects to the
     * remembered one.
     */
    private void initBlue() {
        if (mECG_PC80B != null) {
            mECG_PC80B.toStop();
        }
        mECG_PC80B = new ECG_PC80B(new ECG_PC80B.ECG_PC80BCallback() {
            @Override
            public void onGetDeviceVer(String softVer, String hardVer) {
                Log.e(TAG, "onGetDeviceVer: softVer: "+softVer+" hardVer: "+hardVer);
            }

            @Override
            public void onEcgWave(int wave, boolean nStatus_flag, int resInt1, int resInt2, String resString, int stageCode, String stageName, int errorCode, String errorMsg) {
                Log.e(TAG, "onEcgWave: wave: "+wave+" onEcgWave: nStatus_flag: "+nStatus_flag+"onEcgWave: stageCode: "+stageCode+" "+stageName);
                // Only waves reported with stage code 2 are kept for upload, but every wave is
                // drawn.
                if (stageCode == 2) {
                    mList.add(wave);
                }
               drawRunable.addData(wave);
            }

            @Override
            public void onEcgWave(int wavNo,int wave, int hr, int microV, boolean nStatus_flag) {
                Log.e(TAG, "onEcgWave: frameNumber: "+wavNo+" wave: "+wave+" hr: "+hr+" mv: "+microV+" nStatus_flag: "+nStatus_flag);
            }

            @Override
            public void onEcgResult(int hrpm, int resultInt, String resultStringCH, String resultStringEN, String reportUrl, String ecgData, String waveValue, String reportId, String customerAge, String reported_at, int freq, int freq_old, String customerId, int freq_sd, String ecgId, int code, String result, int pdf_code, String pdf_result) {
                Log.e(TAG, "onEcgResult: hr: "+hrpm+" resultInt: "+resultInt+" resultStringCH: "+resultStringCH+" resultStringEN: "+resultStringEN );
                Log.e(TAG, "mlist "+mList.size() );
                // The result is handled on the UI thread because it changes views and starts the
                // write chain.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setHR(hrpm);
                        // Stops the run and disconnects before writing. ECGWriteFile reads mList,
                        // which stop() leaves untouched.
                        stop();
                        // The parser's resultInt becomes the ecgdata argument, which ends up as
                        // the last value sent by saveData.
                        ECGWriteFile(resultInt,hrpm);
                    }
                });
            }

            @Override
            public void onBatteryLevel(int battery) {
                Log.e(TAG, "onBatteryLevel: "+battery);
            }
        }, new IOReaderSender() {

            /**
             * 蓝牙发送数据包
             * @param dataBuffer
             */
            @Override
            public void toSend(byte[] dataBuffer) {
              // Packets to the device are dropped while no device has been found, and write
              // results are ignored.
              if ( mBleDevice!=null){
                              BleManager.getInstance().write(
                        mBleDevice,
                        mECG_PC80B.getUUID_SERVICE(),
                        mECG_PC80B.getUUID_WRITE_CHARACTERISTIC(),
                        dataBuffer,
                        new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            }
                            @Override
                            public void onWriteFailure(BleException exception) {
                            }
                        });
              }
            }

            @Override
            public int toRead(byte[] dataBuffer) {
                // Reports zero bytes read; incoming data reaches the parser only through toAdd
                // from BLE notifications.
                return 0;
            }
        });
        mECG_PC80B.toStart();
        if (mBleDevice == null) {
            BleManager.getInstance().scan(new BleScanCallback() {
                @Override
                public void onScanning(BleDevice bleDevice) {
                    Log.e(TAG, "onScanning: "+bleDevice.getName());
                    String deviceName=bleDevice.getName();
                    boolean isEmpty= TextUtils.isEmpty(deviceName);
                    // The first device whose name contains "PC80B-BLE" is chosen, and unnamed
                    // devices are skipped. Scanning is cancelled before connecting. If no match
                    // appears, nothing here reacts to the scan finishing, and the screen stays in
                    // its measuring state.
                    if(!isEmpty&&deviceName.contains("PC80B-BLE")){
                        BleManager.getInstance().cancelScan();
                        mBleDevice=bleDevice;
                        BleManager.getInstance().connect(mBleDevice, mBleGattCallback);
                    }
                }
                @Override
                public void onScanStarted(boolean success) {

                }
                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {

                }
            });
        }else{
            BleManager.getInstance().connect(mBleDevice, mBleGattCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stop();
        if (drawRunable != null) {
            drawRunable.Stop();
        }
        drawThread = null;
        if ( mBleDevice!=null){
            BleManager.getInstance().cancelScan();
            BleManager.getInstance().disconnect(mBleDevice);
        }
        if (mECG_PC80B != null) {
            mECG_PC80B.toStop();
            mECG_PC80B=null;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (drawThread != null && !drawRunable.isPause()) {
            drawRunable.Pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The drawing thread is created once per instance, and onDestroy sets it to null; one paused
        // in onPause goes on drawing.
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
        isClick = false;
        stopUi();
        if (drawRunable != null) {
            drawRunable.cleanWaveData();
        }
    }

    @OnClick({R.id.startTest,R.id.iv_scan,R.id.btn_send, R.id.iv_right, R.id.image_play})
    public void Onclick(View view) {

        switch (view.getId()) {
            case R.id.startTest:
                // Before an SN has passed the check, the button only reruns the check. Afterwards
                // it toggles: it starts a run when idle and cancels when running.
                if(canstart){
                    if(!isClick){
                        start();
                        initBlue();
                    }else {
                        // Cancelling also drops the parser, so the next press builds a new one in
                        // initBlue.
                        stop();
                        if ( mECG_PC80B!=null){
                            mECG_PC80B.toStop();
                            mECG_PC80B=null;
                        }
                    }
                }else {
                    checDeviceSn();
                }
                break;
            case R.id.iv_scan:
                // The action runs only when CommUtils.isFastClick returns true; the detail button
                // below is gated the same way.
                if(CommUtils.isFastClick()){
                    goScan();
                }
                break;
            case R.id.iv_right:
                new EcgNikangPopup(this, true).showAsDropDown(ivRight, 20, 60, 5);
                break;
            case R.id.image_play:
                // The toggle reads the stored setting rather than isPlay. It stores the opposite
                // value, swaps the icon through SettingStatus, and updates isPlay to match.
                if(SettingStatus.getStatus(this, EcgNikangMeasureIngActivity.class.getSimpleName()).equals("open")){
                    stopVoice();
                    SettingStatus.putStatus(this,EcgNikangMeasureIngActivity.class.getSimpleName(),"close",isOpenVoicePlayer,R.mipmap.bofang_gray);
                    isPlay = false;
                }else {
                    SettingStatus.putStatus(this,EcgNikangMeasureIngActivity.class.getSimpleName(),"open",isOpenVoicePlayer,R.mipmap.bofang);
                    isPlay = true;
                    playVoice("开启播报");
                }
                break;
            case R.id.btn_send:
                if(CommUtils.isFastClick()){
                    goMeasuringDetail();
                }
                break;
        }
    }
    /**
     * Speaks only while isPlay is true and a synthesizer instance exists. Exceptions are logged so
     * speech never interrupts the measurement flow.
     */
    protected void playVoice(String voiceStr) {
        LogUtils.e("播放语音"+voiceStr);
        try {
            if(isPlay){
                if(NonBlockSynthesizer.getInstance() != null) {
                    MySynthesizer.speak(voiceStr);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }

    }

    protected void stopVoice() {
        if(NonBlockSynthesizer.getInstance() != null) {
            MySynthesizer.stop();
        }
    }

    /**
     * Marks a run active, starts the animation and empties mList. Connecting is left to initBlue,
     * which every caller runs right after.
     */
    private void start() {
        LogUtils.e("test---stat");
        isClick = true;
        startUi();
        startTest.setEnabled(true);
        mList.clear();
    }
    private void startUi() {
        testState.setText("检测中");
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.round_rotate_main_home_button);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        testAnim.startAnimation(animation);
    }

    /**
     * Reconfigures the shared dialog as a single-button message. An empty button text falls back
     * to "确定", and the button only dismisses the dialog.
     */
    public void showSingleBtnTipDialog(String msg,String btnMsgRight) {
        initDiaShow(this);
        fCommonTipDialog.setShowCloseImg(false)
                .setCancelBtnGone(true)
                .setContentMsgText(msg, Gravity.CENTER)
                .setOKBtnText(TextUtil.isEmpty(btnMsgRight) ? "确定" : btnMsgRight)
                .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dissmissCommonTipDialog();
                    }
                });
    }
    /**
     * Ends a run: resets the flag, the animation and the waveform, and disconnects the remembered
     * device. The parser is left running here; the button path and onDestroy stop it.
     */
    private void stop() {
        LogUtils.e("test---stop");
        isClick = false;
        stopUi();
        if (drawRunable != null) {
            drawRunable.cleanWaveData();
        }
        if ( mBleDevice!=null){
            BleManager.getInstance().cancelScan();
            BleManager.getInstance().disconnect(mBleDevice);
        }
    }

    /**
     * The null checks let it run even when the bound views are absent.
     */
    public void stopUi() {
        if (testState != null) {
            testState.setText("开始检测");
        }
        if (testAnim != null) {
            testAnim.clearAnimation();
        }

    }





}
