/*
 * Drives one ECG recording device through the SDK on behalf of a measuring screen, keeping the
 * chosen device, patient, planned hours and active record id in a single enum instance that
 * registParms must fill before any other call. getDevice looks the device up and reacts to its
 * state, connecting it when needed. When a Connected device turns Ready in a new session, a
 * firmware check runs, then startTestWithTime checks charge and battery and creates the patient,
 * whose callback starts recording. Event-bus subscribers, live between registerListener and
 * removeListener, track recording, device state, signal and firmware events and forward them to
 * the screen. uploadData finds the active record on the device and starts an extractor, while a
 * countdown thread closes the progress dialog when extraction stalls.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.obrofen.ecg.sdk.DeviceState;
import com.obrofen.ecg.sdk.DeviceStateClass;
import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.FirmwareUpdater;
import com.obrofen.ecg.sdk.PatientCallback;
import com.obrofen.ecg.sdk.PatientInfo;
import com.obrofen.ecg.sdk.RecordExtractionListener;
import com.obrofen.ecg.sdk.RecordExtractionState;
import com.obrofen.ecg.sdk.RecordExtractor;
import com.obrofen.ecg.sdk.RecordInfo;
import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.UserInfo;
import com.obrofen.ecg.sdk.event.DeviceInfoEvent;
import com.obrofen.ecg.sdk.event.DeviceStateChangeEvent;
import com.obrofen.ecg.sdk.event.FirmwareUpdateAvailableEvent;
import com.obrofen.ecg.sdk.event.FirmwareUpdateProgressEvent;
import com.obrofen.ecg.sdk.event.FirmwareUpdateStateChangeEvent;
import com.obrofen.ecg.sdk.event.PatientResponseEvent;
import com.obrofen.ecg.sdk.event.RecordEvent;
import com.obrofen.ecg.sdk.event.RssiEvent;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.ui.dialog.FCommonProgressDialog;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.ui.dialog.FTipDialog;
import com.yuki.library.timeselector.utils.TextUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single-constant enum, so INSTANCE is the one shared holder of session state for every caller,
 * and its fields outlive any one screen.
 */
public enum CynwingECGHelper {
    INSTANCE;
    public static Integer mobioGoodType=0;
    public static Integer getMobioGoodType() {
        return mobioGoodType;
    }

    public static void setMobioGoodType(Integer mobioGoodType) {
        CynwingECGHelper.mobioGoodType = mobioGoodType;
    }
    /**
     * Firmware update dialog. startUpdate or the first progress event creates it, and it is set
     * back to null once it is dismissed after completion or failure.
     */
    FTipDialog updateDialog;
    /**
     * Set from the availability event and again from the device when it turns Ready; reset to
     * false each time a connection attempt starts.
     */
    boolean   needUpdate;
    /**
     * Loop flag for the countdown thread; stopExTimer clears it so the thread leaves its loop at
     * the next check.
     */
    boolean   doCalcu;
    /**
     * Share of the record already stored on the device, read in uploadData; each extraction
     * progress callback adds it to the extracted percent.
     */
    int storedPercent;

    /**
     * 异常计时的总时长（秒）
     */
    private static int TOTAL_TIME =15;
    /**
     * 异常计时的剩余时间（秒）
     */
    int totalTime;
    /**
     * Set once in the constructor from the SDK singleton; patient and device lookups go through
     * it.
     */
    public final ObrofenEcg mSDK;

    /**
     * Filled from record events, or from a device found already recording. An empty value makes
     * the Ready handler treat the connection as a new session, and the re-measure button resets it
     * to "".
     */
    public String activeRecordId;
    public Date activeRecordStartTime;
    /**
     * Set by getDevice and again on the Connected to Ready transition; startTestWithTime, stopTest
     * and uploadData expect it to be set already.
     */
    public EcgDevice  currentDevice;
    /**
     * Cast to EcgMeasureIngActivity throughout, so only that activity may be passed in.
     * initDiaShow also replaces it with its argument.
     */
    public   Activity  mActivity;
    /**
     * One tip dialog reused for every message. Each show method reconfigures its text, buttons and
     * listeners before use.
     */
    public   FCommonTipDialog fCommonTipDialog;
    /**
     * Created by initProgressDiaShow and nulled by hideProgressDialog, so each upload builds a
     * fresh one.
     */
    public   FCommonProgressDialog fCommonProgressDialog;

    /**
     * Must run before the device or test methods. hours sets both the recording length, as hours
     * times 3600 seconds, and the battery threshold in showBatteryDialog.
     */
    public void registParms(Activity activity,String deviceNum,EcgPatientBean patientBean,int hours) {
         this.mActivity=activity;
         this.hours=hours;
         this.tv_ecg_deviceNum=deviceNum;
         this.patientBean=patientBean;
    }

    public  void registerListener(){
        // Skips registration when this object is already registered on the bus. EventBus
        // throws if the same object is registered twice.
        if(ObrofenEcg.getInstance().getEventBus().isRegistered(this)){
            return;
        }
        ObrofenEcg.getInstance().getEventBus().register(this);
    }

    /**
     * Drops the tip dialog along with the subscription, so the next message builds a new dialog
     * for whatever activity is current then.
     */
    public void  removeListener(){
        ObrofenEcg.getInstance().getEventBus().unregister(this);
        fCommonTipDialog=null;
    }


    /**
     * Runs once, when the enum class is first loaded.
     */
    CynwingECGHelper() {
        this.mSDK=ObrofenEcg.getInstance();
    }
    /**
     * Kept together with extractorRecordId so uploadData can tell whether the cached extractor
     * belongs to the record it is uploading.
     */
    RecordExtractor recordExtractor;
    String extractorRecordId;
    /**
     * One listener instance, attached to whichever extractor is current.
     */
    MyRecorderListener myRecorderListener=new MyRecorderListener();
    /**
     * Progress callbacks only feed the stall countdown; state changes are logged, and the
     * Completed, Failed and Aborted branches take no action.
     */
    public class  MyRecorderListener implements RecordExtractionListener{

        @Override
        public void onRecordExtractionProgress(final RecordInfo recordInfo, final int extractedPercent, final double speed, final int state) {
            LogUtils.e("上传进度"+extractedPercent+"%");
            // Example: storedPercent 40 and extractedPercent 60 add up to 100, so the countdown
            // stops; 40 and 30 give 70, so totalTime is refilled to 15. The refill does not start
            // a countdown that is not running.
            if(storedPercent+extractedPercent>=100){
                stopExTimer();
            }else {
                resetExTotalTime();
            }
        }

        @Override
        public void onRecordExtractionStateChanged(final RecordInfo info, final RecordExtractionState state) {
            LogUtils.e("上传状态变化=="+state.name());
            if(state==RecordExtractionState.Completed){

            } else if(state==RecordExtractionState.Failed){

            }else if(state==RecordExtractionState.Aborted){

            }
        }

    }


    /**
     * Builds the SDK patient from patientBean and asks the SDK to find or create it, and the
     * callback then starts recording on currentDevice. It returns without any message when no
     * patient bean is set.
     */
    public  void  getOrCreatePatient(){
        try {
            if (patientBean==null)
                return;
            int sex;
            // A bean sex of 1 maps to 0; every other value maps to 1.
            if(patientBean.getSex()==1){
                sex=0;
            }else {
                sex=1;
            }
           // Age is the current year minus the year taken from the first four characters of
           // getAge. That string must start with a four-digit year, because a shorter or
           // non-numeric value throws and falls to the outer catch.
           int age = Calendar.getInstance().get(Calendar.YEAR)-Integer. valueOf(patientBean.getAge().substring(0,4));
           String patientId=patientBean.getId()+"";
           String name=patientBean.getName() ;
           // Strips the leading dial prefix from the stored phone number before passing it to the
           // SDK.
           String phone=patientBean.getPhone().replace("+86-","");
           // Missing weight defaults to 60 and missing height to 170.
           Integer weight=patientBean.getWeight()==null?60:patientBean.getWeight().intValue();
           Integer heigh=patientBean.getHeight()==null?170:patientBean.getHeight().intValue();
           LogUtils.e("匿名参数:"+name+"=="+"TXYS"+patientId+"age "+age+"sex "+sex+"weight "+weight+"heigh： "+heigh );
           // The patient id is the bean id behind a fixed prefix, so the same bean maps to the
           // same SDK patient on later calls.
           PatientInfo patientInfo=new PatientInfo("TXYS"+patientId,2,name,phone,age,sex,5,weight,heigh,new ArrayList<>());
           // The callback runs later, outside the surrounding try, so it catches its own
           // exceptions and shows the same failure dialog.
           mSDK.getOrCreatePatient(patientInfo, new PatientCallback() {
               @Override
               public void onPatientResponse(PatientResponseEvent response) {
                   try {
                       PatientInfo info=response.getPatientInfo();
                       LogUtils.e("创建的匿名患者姓名："+info.getName());
                       LogUtils.e("创建的匿名患者id："+info.getId());
                       UserInfo userInfo=new  UserInfo(response.getPatientUserId(),
                               info.getGender(),info.getAge(),info.getHeight(),info.getWeight());
                       LogUtils.e("设备usreId:"+response.getPatientUserId());
                       // The duration is in seconds: for example, hours 24 gives 86400. A return
                       // of 0 hands off to the screen's startTest, and any other code shows the
                       // start-failure dialog.
                       int stopcode=  currentDevice.startRecord(userInfo,hours*60*60);
                       LogUtils.e("CreatePatientResponse  "+stopcode);
                       if(stopcode!=0){
                           //提示开启检测失败
                           initDiaShow(mActivity);
                           fCommonTipDialog.setOKBtnText("确定").setShowCloseImg(false).setTitleWarning(true).
                                   setCancelBtnGone(true).setContentMsgText("开启检测失败,请检查设备并重试!").setOKBtnClikListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   dissmissCommonTipDialog();
                               }
                           });
                       }else {
                           ((EcgMeasureIngActivity)mActivity).startTest();
                       }
                   }catch (Exception e){
                       showSingleBtnTipDialog("创建患者失败，请重试!\nCode:"+e.getMessage(),"确定");

                   }
               }
           });
        }catch (Exception e){
            showSingleBtnTipDialog("创建患者失败，请重试!\nCode:"+e.getMessage(),"确定");
        }

    }

    public EcgPatientBean patientBean;
    private String tv_ecg_deviceNum;
    /**
     * 是否显示固件更新dialog
     */
    boolean showUpdateDialog;


    /**
     * The lookup result arrives in a callback. On success it stores the device, turns on RSSI
     * monitoring, adapts the screen to the device's current state and shows its battery level.
     */
    public void  getDevice(String deviceNum){
        mSDK.getDevice(deviceNum, event -> {
            // A non-zero error code only shows a toast, and currentDevice keeps its previous
            // value.
            if (event.getErrorCode() != 0) {
                ToastUtil.showMessage("设备（"+deviceNum+"）获取失败！\n错误信息:"+event.getMessage());
            } else {
                try {
                    currentDevice=event.getDevice();
                    // This closes the dialog kept by ProgressDialogUtil, not
                    // fCommonProgressDialog.
                    ProgressDialogUtil.closeProgressDialog();
                    currentDevice.setMonitoringRSSI(true);//开启监听信号
                    DeviceState deviceState=     currentDevice.getState();

                    LogUtils.e("ECG获取的设备状态"+deviceState);
                    // A device already recording resumes the screen in the checking state and
                    // adopts its record id, so a later stop or upload targets that record.
                    if(deviceState.isRecording()){
                        ((EcgMeasureIngActivity)mActivity).showWavePart = true;
                        ((EcgMeasureIngActivity)mActivity).updateUi(EcgUIState.STATE_CHECKING);
                        ((EcgMeasureIngActivity)mActivity).showDeviceLeadOff(deviceState.isLeadOff());
                        activeRecordId= deviceState.getRecordId();
                        LogUtils.e(activeRecordId);
                    }
                    else if(deviceState.getStateClass()== DeviceStateClass.Connected||deviceState.getStateClass()==DeviceStateClass.Ready){//已经连接脉搏貘未开始检查
                        ((EcgMeasureIngActivity)mActivity).updateUi(EcgUIState.STATE_WAITE_CHECK);
                    }else if(deviceState.getStateClass()==DeviceStateClass.Disconnected||deviceState.getStateClass()==DeviceStateClass.Connecting){
                        // Connecting is only tried with Bluetooth on. Auto-reconnect is enabled
                        // before connect, and the Ready transition then arrives through
                        // onDeviceStateChange.
                        if(BluetoothController.getInstance().isOpenBluetooth()){
                            currentDevice.setAutoReconnect(true);//自动重连
                            currentDevice.connect();
                        }else {
                            hideProgressDialog();
                            showSingleBtnTipDialog("手机蓝牙未打开!","确定");
                        }
                    }
                    ((EcgMeasureIngActivity)mActivity).showBatteryLevel(currentDevice.getBatteryLevel());
                } catch (Exception e) {
                    // Any failure while reading the device state or updating the screen lands
                    // here, including a failed cast of mActivity.
                    showConnectFailedDialog("设备（"+deviceNum+"）获取异常！\n异常信息:" + e.getMessage());
                }

            }
        });
    }
    private int hours ;

    /**
     * A charging device is refused with a toast, and a failed battery check stops here too.
     * Otherwise patient creation starts the recording. An exception, such as no device being set
     * yet, shows a not-ready dialog whose button only closes it.
     */
    public void startTestWithTime() {
        try {
            if (currentDevice.isCharging()){
                ToastUtil.showMessage("设备（"+tv_ecg_deviceNum+"）充电中，无法测量！");
                return;
            }else {
                int level=     currentDevice.getBatteryLevel();
                LogUtils.e( "当前设备电量=="+level+"%");
                if(!showBatteryDialog(level)){
                  return;
                }
            }
            getOrCreatePatient();

        }catch (Exception e){
            showSingleBtnTipDialog("设备尚未准备好,请稍后再试", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fCommonTipDialog.dismiss();
                }
            });
        }
    }

    /**
     * Refills the countdown only; it does not start a countdown thread.
     */
    public void resetExTotalTime() {
        totalTime =TOTAL_TIME;
    }
    /**
     * true after a record stop event and false after a start or progress event; stopTest reads it
     * to skip a second stop call.
     */
    boolean stoped;
    /**
     * When the device has already reported a stop, the screen only moves to waiting for upload.
     * Otherwise stopRecord is called, and only a return of 0 moves the screen on and passes
     * activeRecordId to the activity.
     */
    public void stopTest() {
        if(stoped){
            LogUtils.e("没有结束");

            ((EcgMeasureIngActivity)mActivity).showWavePart = true;
            ((EcgMeasureIngActivity)mActivity).updateUi(EcgUIState.STATE_WAITE_UPLOAD_DATA);

        }else {
            LogUtils.e("已经结束");
            int stopcode = currentDevice.stopRecord();
            LogUtils.e("stopcode:   " + stopcode);
            if (stopcode == 0) {
                ((EcgMeasureIngActivity)mActivity).showWavePart = true;
                ((EcgMeasureIngActivity)mActivity).updateUi(EcgUIState.STATE_WAITE_UPLOAD_DATA);
                ((EcgMeasureIngActivity)mActivity).stopRecord(activeRecordId);
            } else {
                showSingleBtnTipDialog("结束监测失败，请确认客户未关闭检测设备且和手机保持在5m以内！","确定");
            }
        }
    }


    /**
     * Exceptions are swallowed so that changing devices can go ahead even when the disconnect
     * fails.
     */
    public void  disconnectTest(){
        try {
            if(null!=currentDevice){
                currentDevice.disconnect();
            }
        }catch (Exception e){

        }
    }
    //上传开调用
    public void uploadData() {
        // The dialog must exist before showProgressDialog, which sets text on it without creating
        // it.
        initProgressDiaShow(mActivity);
        showProgressDialog("准备查询数据,请稍后...");
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread. The query runs 1500 ms later.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    //获取当前检测单
                    EcgDevice ecgDevice=CynwingECGHelper.INSTANCE.currentDevice;
                    String recordId=CynwingECGHelper.INSTANCE.activeRecordId;
                    LogUtils.e("待上传数据id"+recordId);
                    // The record list arrives in a callback; a null list shows a failure dialog
                    // and stops there.
                    ecgDevice.listRecords((list, integer) -> {
                        if(null==list){
                            showSingleBtnTipDialog("数据获取失败","确定");
                            return;
                        }
                        RecordInfo recordInfo = null;
                        LogUtils.e("数据总数"+list.size());
                        // Takes the first record whose id equals the active record id; with no
                        // match recordInfo stays null.
                        for (RecordInfo info : list) {//过滤需要的recordinfo
                            LogUtils.e("遍历的id"+info.getRecordId()+"==?"+recordId);
                            if (info.getRecordId().equals(recordId)) {
                                recordInfo = info;
                                LogUtils.e("数据info"+info.getUserInfo().getUserId()+":=="+info.getStartTime());
                                break;
                            }
                        }
                        if (recordInfo != null) {
                            // Kept in the field so each progress callback can add it to the
                            // extracted percent.
                            storedPercent=recordInfo.getStoredPercent();
                            // Extraction is started only while the stored share is below 100; at
                            // 100 or more the record is already whole: the watchdog stops, as when
                            // an extraction reaches 100, and the preparing dialog closes.
                            if(storedPercent<100){
                                LogUtils.e("已经上传的进度" + storedPercent + "%");
                                try {
                                    // The extractor is kept across calls for the same record, so a
                                    // retry of that record reuses it.
                                    if(recordExtractor==null||!recordId.equals(extractorRecordId)){
                                        recordExtractor = ecgDevice.getRecordExtractor(recordInfo, false);
                                        extractorRecordId = recordId;
                                    }
                                    // If the device returns no extractor, extractorRecordId is
                                    // already set but recordExtractor is null, so the next call
                                    // asks the device again.
                                    if(recordExtractor==null){
                                        showNoRecordExtractorDialog("数据提取失败,请重新尝试!");
                                        return;
                                    }
                                    // The listener is attached before start so callbacks raised
                                    // once extraction begins reach the countdown.
                                    recordExtractor.setListener(myRecorderListener);
                                    recordExtractor.start();
                                } catch (IOException e) {
                                    LogUtils.e(e.getMessage());
                                    showSingleBtnTipDialog("数据出错，请重新测量!\nCode:"+e.getMessage(),"确定");
                                }
                            }else {
                                stopExTimer();
                                hideProgressDialog();
                            }

                        } else {
                            // No record matched. Re-upload only closes the dialog so the user can
                            // call uploadData again, while re-measure also clears activeRecordId
                            // so the next Ready transition takes the new-session path.
                            stopExTimer();
                            hideProgressDialog();
                            initDiaShow(mActivity);
                            fCommonTipDialog.setTitleWarning(true).setContentMsgText("未查询到记录！您可以重试上传,\n也可以重新测量！",17).setCancelBtnText("重新上传").setCancelBtnClikListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dissmissCommonTipDialog();
                                }
                            }).setOKBtnText("重新测量").setOKBtnClikListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CynwingECGHelper.INSTANCE.activeRecordId = "";//重检时需要置为空
                                    dissmissCommonTipDialog();
                                }
                            });
                        }
                    });

                }catch (Exception e){
                    stopExTimer();
                    hideProgressDialog();
                    showSingleBtnTipDialog("数据获取失败\nCode:"+e.getMessage(),"确定");
                }

            }
        }, 1500);
    }

    /**
     * 结束异常计时器
     */
    public void stopExTimer() {
        this.doCalcu=false;
        this.isStart=false;
    }

    //开启计时器，记录总时间
    boolean isStart;
    /**
     * synchronized together with isStart keeps at most one countdown thread running; a second call
     * while one runs returns at once.
     */
    public synchronized   void startExTimerCount() {
        if(isStart){
            return;
        }
        isStart=true;
        doCalcu=true;
        totalTime=TOTAL_TIME;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps one second and then decrements, so with no refill the loop ends
                // after 15 passes. Progress every 5 seconds keeps totalTime between 10 and 15, so
                // it never ends that way.
                while (doCalcu&&totalTime>0){
                    try {
                        LogUtils.e("异常计时:"+totalTime);
                        Thread.sleep(1000);
                        totalTime--;

                    }catch (Exception e){

                    }
                }
                // Only a countdown that ran out closes the progress dialog, and that is posted to
                // the UI thread because dialogs must be touched on the main thread.
                if(totalTime<=0){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });

                }
                // Resets the countdown and the running flag for the next start.
                totalTime=TOTAL_TIME;
                isStart=false;
            }
        }).start();
    }

    /**
     * An existing dialog is reused, so the context only matters the first time one is created.
     * Errors while showing, for example on a finishing activity, are swallowed.
     */
    public void initDiaShow(Activity context){
        try {
            mActivity=context;
            if(null==fCommonTipDialog){
                fCommonTipDialog = new FCommonTipDialog(context);
            }
            fCommonTipDialog.show();
        }catch (Exception e){

        }
    }

    public void initProgressDiaShow(Activity context){
        if(null==fCommonProgressDialog){
            fCommonProgressDialog = new FCommonProgressDialog(context);
        }
        fCommonProgressDialog.show();
    }


    /**
     * Its single button only dismisses the dialog.
     */
    private void showNoRecordExtractorDialog(String msg){
        initDiaShow(mActivity);
        fCommonTipDialog.setTitleWarning(true).setContentMsgText(msg).setCancelBtnGone(true).setOKBtnText("确定").setOKBtnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fCommonTipDialog.dismiss();
            }
        });
    }
    /**
     * Not now continues with startTestWithTime as if no update were needed, and upgrade starts the
     * firmware update.
     */
    private void showUpdateSoftDialog() {
        hideProgressDialog();
        initDiaShow(mActivity);
        fCommonTipDialog.setShowCloseImg(false).setTitleText("温馨提示").setCancelBtnText("暂不升级").setOKBtnText("立即升级").setTitleWarning(true)
                .setContentMsgText("检测到该设备软件需升级！是否马上升级？",17) .setCancelBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissmissCommonTipDialog();
                        startTestWithTime();
                    }
                }).setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissmissCommonTipDialog();
                        startUpdate();
                    }
                });
    }

    /**
     * Works only while no update dialog exists, so a second call during an update does nothing.
     * The dialog is created before the updater starts so state events find it.
     */
    private void startUpdate() {

        if(null==updateDialog){
            updateDialog = new FTipDialog(mActivity);
            updateDialog.setHideCancel(true).setHideConfirm(true).show();
            updateDialog.setMaxProgress(100);
            updateDialog.setContentStr("升级初始化");
            FirmwareUpdater firmwareUpdate = currentDevice.getFirmwareUpdater();
            // With no updater, the dialog stays open and no update runs.
            if(firmwareUpdate!=null)
                firmwareUpdate.start();
        }
    }


    /**
     * A single acknowledge button, the cancel button, with the OK button hidden.
     */
    public void  showConnectFailedDialog(String msg){
        initDiaShow(mActivity);
        fCommonTipDialog.setShowCloseImg(false).setTitleText("系统提示").setCancelBtnText("我知道了").setOKBtnGone(true).setTitleWarning(true)
                .setContentMsgText(msg,Gravity.CENTER) .setCancelBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissmissCommonTipDialog();
                    }
                });
        return;
    }

    /**
     * Nulling after dismiss makes initProgressDiaShow build a new dialog next time.
     */
    public void hideProgressDialog(){
        if(null!=fCommonProgressDialog){
            fCommonProgressDialog.dismiss();
            fCommonProgressDialog=null;
        }
    }
    public void dissmissCommonTipDialog(){
        try {
            if(null!=fCommonTipDialog){
                fCommonTipDialog.dismiss();
            }
        }catch (Exception e){
        }
    }

    /**
     * An empty button text falls back to the default label.
     */
    public void showSingleBtnTipDialog(String content,String ok){
        initDiaShow(mActivity);
        fCommonTipDialog.setShowCloseImg(false).
                setCancelBtnGone(true).
                setContentMsgText(content,Gravity.CENTER).
                setOKBtnText(TextUtil.isEmpty(ok)?"确定":ok).
                setOKBtnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissCommonTipDialog();
            }
        });
    }

    public void showSingleBtnTipDialog(String content,String ok, View.OnClickListener okListenter){
        initDiaShow(mActivity);
        fCommonTipDialog.setShowCloseImg(false).
                setCancelBtnGone(true).
                setContentMsgText(content,Gravity.CENTER).
                setOKBtnText(TextUtil.isEmpty(ok)?"确定":ok);
        // Without a listener, the button simply dismisses the dialog.
        if(okListenter==null){
            fCommonTipDialog.setOKBtnClikListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissCommonTipDialog();
                }
            });
        }else {
            fCommonTipDialog.setOKBtnClikListener(okListenter);
        }

    }

    /**
     * Needs a dialog from initProgressDiaShow, since it only sets text on the existing instance.
     */
    public void  showProgressDialog(String content){
        fCommonProgressDialog .setProgressShow(content);
    }


    /**
     * 升级状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFirmwareUpdateStateChanged(FirmwareUpdateStateChangeEvent event) {
        // Completed closes the dialog after one second, while Failed shows a confirm button that
        // closes it. Both also null the field.
        switch (event.getState()) {
            case Initializing:
                updateDialog.setContentStr("升级初始化");
                break;
            case Starting:
                updateDialog.setContentStr("开始升级");
                break;
            case Uploading:
                updateDialog.setContentStr("正在升级");
                break;
            case Completed:
                updateDialog.setContentStr("升级成功!\n请稍后...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != updateDialog) {
                            updateDialog.dismiss();
                            // Clearing the field lets a later startUpdate create a new dialog.
                            updateDialog = null;
                        }
                    }
                }, 1000);
                break;
            case Failed:
                updateDialog.setContentStr("升级失败");
                updateDialog.setHideConfirm(false).setConfirmListener(new FTipDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        updateDialog.dismiss();
                        updateDialog = null;

                    }
                });
                break;
        }
    }
    /**
     * 升级进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFirmwareUpdateProgress(FirmwareUpdateProgressEvent event) {
        LogUtils.e(event.getProgress() + "");
        // The first progress event creates the dialog with a maximum of 100;
        // later events only set the progress.
        if (null == updateDialog) {
            updateDialog = new FTipDialog(mActivity);
            updateDialog.setHideCancel(true).setHideConfirm(true).show();
            updateDialog.setMaxProgress(100);
            updateDialog.setContentStr("升级初始化");
        } else {
            // Values arrive on the 0 to 100 scale set by setMaxProgress.
            updateDialog.setProgress(event.getProgress());
        }
    }

    /**
     * 设备连接后，固件是否可升级的监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFirmwareUpdateStateChanged(FirmwareUpdateAvailableEvent event) {
        // Overloads the state-change handler by parameter type; the bus dispatches on the event
        // class, so the two methods never clash.
        LogUtils.e("设备连接后，回调检测固件是否升级");
        needUpdate = event.getDevice().isFirmwareUpdateAvailable();
        LogUtils.e(needUpdate ? "事件需要升级" : "事件不需要升级");
    }

    /**
     * 设备状态变化监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceStateChange(DeviceStateChangeEvent event) {
        LogUtils.e("onDeviceStateChange");

        // Only the listed transitions change state here, but every event is passed to the screen's
        // showMeasureError at the end.
        DeviceStateClass oldDeviceState = event.getOldState().getStateClass();
        DeviceStateClass newDeviceState = event.getNewState().getStateClass();

        LogUtils.e("设备状态变化： from " + oldDeviceState + " to " + newDeviceState);

        if (oldDeviceState == DeviceStateClass.Disconnected && newDeviceState == DeviceStateClass.Connecting) {
            LogUtils.e("设备正在连接...");
            // Reset on each new connection attempt, so a stale result from a previous device is
            // not used.
            needUpdate = false;
        } else if (oldDeviceState == DeviceStateClass.Connecting && newDeviceState == DeviceStateClass.Connected) {
            LogUtils.e("设备已连接...");
        } else if (oldDeviceState == DeviceStateClass.Connected && newDeviceState == DeviceStateClass.Ready) {
            // Adopts the device from the event, which may differ from the one found in getDevice.
            currentDevice = event.getDevice();

            // With no active record this is a new session: one second later the device is asked
            // about firmware, then either the upgrade dialog appears or the test starts. With an
            // active record, only the progress dialog is closed.
            if (TextUtil.isEmpty(activeRecordId)) {
                LogUtils.e("新进入，已准备好");
                showUpdateDialog = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        needUpdate = currentDevice.isFirmwareUpdateAvailable();
                        LogUtils.e(needUpdate ? "主动需要升级" : "主动不需要升级");
                        if (needUpdate) {
                            showUpdateSoftDialog();
                        } else {
                            startTestWithTime();
                        }
                    }
                }, 1000);
            } else {
                showUpdateDialog = false;
                hideProgressDialog();
                LogUtils.e("再次进入，已准备好...");
            }
        } else if (oldDeviceState == DeviceStateClass.Connected && newDeviceState == DeviceStateClass.Recording) {
            LogUtils.e("设备连接后，在检测中...，进入检测页面");
            showUpdateDialog = false;
        } else if (newDeviceState == DeviceStateClass.Disconnected) {
            LogUtils.e("设备已断开...");
        }

        ((EcgMeasureIngActivity)mActivity).showMeasureError(event);
    }

    /**
     * 设备信号变化监听
     */

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceRssiChangeEvent(RssiEvent event) {
        // Events can arrive before registParms has set an activity, so those are dropped.
        if (event == null || mActivity==null ) {
            return;
        }
        ((EcgMeasureIngActivity)mActivity).showRssiLeavle(event.getRssi());
    }
    /**
     * 记录开始、进行及结束的变化监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRecordEvent(RecordEvent event) {
        // Types 0, 1 and 2 are start, in progress and stop; any other type is ignored. Each
        // handled type updates stoped and the active record id.
        switch (event.getType()) {
            case 0: //开始测量
                LogUtils.e("设备测量开始");
                stoped = false;
                activeRecordId =event.getRecordId();
                activeRecordStartTime=event.getRecordStartTime();

                LogUtils.e("DeviceManager   onRecordEvent: "+ "type = " + "start" + "   recordId = " +event.getRecordId()+ " startTime "+event.getRecordStartTime());

                break;
            case 1://测量中
                LogUtils.e("设备测量中");
                stoped = false;
                activeRecordId =event.getRecordId();
                activeRecordStartTime=event.getRecordStartTime();
                // A progress event shows recording is under way, so any pending progress dialog is
                // closed.
                hideProgressDialog();
                LogUtils.e("DeviceManager   onRecordEvent: "+ "type = " + "progress" + "   recordId = " +event.getRecordId()+ " startTime "+event.getRecordStartTime());

                break;
            case 2://测量结束
                LogUtils.e("设备测量结束");
                stoped = true;
                activeRecordId =event.getRecordId();
                activeRecordStartTime=event.getRecordStartTime();
                LogUtils.e("DeviceManager   onRecordEvent: "+ "type = " + "stop" + "   recordId = " +event.getRecordId()+ " startTime "+event.getRecordStartTime());
                break;
        }
    }

    /**
     * 设备信息监听
     */

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceInfo(DeviceInfoEvent event) {
        LogUtils.e("onDeviceInfo");
        // Passes the device from the event, not currentDevice, to the screen.
        EcgDevice device = event.getDevice();
        ((EcgMeasureIngActivity)mActivity).showDeviceInfo(device);
    }


    /**
     * 测量电量计算逻辑
     * @return true 符合条件 电量够 按钮可点击
     */
    public boolean showBatteryDialog(int level){
        // A level of 20 or less is always refused. tooLow is true when the charge is enough: 48 or
        // more hours need at least 95, 24 to 47 need at least 50, and shorter runs accept any
        // level above 20. Example: hours 24 and level 45 return false and name 50% in the dialog.
        if(level<=20){
            ToastUtil.showMessage("该设备电量不足，请更换设备");
            return false;
        }
        boolean  tooLow=false;
        String percent="";
        if(hours>=48){
            tooLow=level>=95?true:false;
            percent="95";
        }else if(hours>=24){
            tooLow=level>=50?true:false;
            percent="50";
        }else {
            tooLow=true;
        }
        if(tooLow==false){
            // The change-device button disconnects the current device and asks the screen to pick
            // another.
            showSingleBtnTipDialog(String.format("当前设备电量低于%s，请\n更换监测设备或充电后在用于监测！",percent+"%"), "更换设备", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissCommonTipDialog();

                    CynwingECGHelper.INSTANCE.disconnectTest();
                    ((EcgMeasureIngActivity)mActivity).changedevice();
                }
            });
        }
        return tooLow;
    }

    /**
     * Screen states passed to the activity's updateUi; this class itself sends waiting to check,
     * checking and waiting for upload.
     */
    public enum EcgUIState {
        STATE_WAITE_CHECK,
        STATE_WAITE_RECHECK,
        STATE_CHECKING,
        STATE_WAITE_UPLOAD_DATA,
        STATE_UPLOADING,
        STATE_UPLOAD_FAILED,
        STATE_UPLOAD_SUCC
    }
}
