/*
 * Screen for a Bluetooth finger oximeter reading. initData checks Bluetooth and creates a
 * BLEManager, and the start button scans for the device. GATT broadcasts, received only between
 * onStart and onStop, report the connection. When notification succeeds, they build a
 * FingerOximeter whose callbacks pack readings into Bundles and post them to myHandler. The
 * handler displays each non-zero SpO2 value. At a late measuring step in mode 1, it saves the
 * latest value once, opens ReportFragment and finishes the activity. Two tabs switch between this
 * automatic view and an embedded manual-entry fragment, and onDestroy tears down the oximeter, the
 * manager and pending messages.
 */
package com.ixrarel.doctor.business.home.check;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.creative.FingerOximeter.FingerOximeter;
import com.creative.FingerOximeter.IFingerOximeterCallBack;
import com.creative.FingerOximeter.IPC60FCallBack;
import com.creative.base.BaseDate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.oxy.BLEHelper;
import com.norravex.oxy.BLEManager;
import com.norravex.oxy.ReaderBLE;
import com.norravex.oxy.SenderBLE;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.utils.SettingStatus;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenFragment extends BaseCheckFragment implements View.OnClickListener {

    LinearLayout zhiNengLayout;
    View line1;
    View line2;
    TextView lungTip;
    ImageView testAnim;
    ImageView playImage;
    TextView testState;
    TextView threeCheck;
    TextView threeManualRecord;
    FrameLayout manualLayout;
    TextView bloodOxygen;

    /**
     * Created once in initData and placed into layout_manual each time the manual tab is chosen,
     * so the same instance is reused.
     */
    private Fragment fragment;
    /**
     * Exists only from a successful notification broadcast until a disconnect or onDestroy sets it
     * back to null.
     */
    private FingerOximeter mFingerOximeter;
    /**
     * Stays null when Bluetooth is unsupported or still off. Every use checks for null, so start()
     * then only changes the UI.
     */
    private BLEManager mManager;
    /**
     * Holds the last non-zero SpO2 shown. This is the value that gets saved.
     */
    private int bloodOxygenValue;
    /**
     * Stays 0 until the one automatic save. Nothing shown resets it, so each fragment instance
     * saves at most once.
     */
    private int index;
    private BluetoothAdapter mBluetoothAdapter;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_blood_oxygen;
    }


    @Override
    protected void initData() {
        super.initData();
        fragment = ManualRecordFragment.newInstance();
        checkBluetooth();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        zhiNengLayout = view.findViewById(R.id.lung_zhineng_layout);
        line1 = view.findViewById(R.id.lung_line_4);
        line2 = view.findViewById(R.id.lung_line_5);
        lungTip = view.findViewById(R.id.lung_tip);
        playImage = view.findViewById(R.id.body_fat_play);
        testState = view.findViewById(R.id.testState);
        testAnim = view.findViewById(R.id.testAnim);
        bloodOxygen = view.findViewById(R.id.bloodOxygen);
        threeCheck = view.findViewById(R.id.lung_check);
        threeManualRecord = view.findViewById(R.id.lung_manual_record);
        manualLayout = view.findViewById(R.id.layout_manual);

        view.findViewById(R.id.startTest).setOnClickListener(this);
        view.findViewById(R.id.body_fat_play).setOnClickListener(this);
        view.findViewById(R.id.lung_check).setOnClickListener(this);
        view.findViewById(R.id.lung_manual_record).setOnClickListener(this);

        StyledText text = new StyledText();
        text.append("点击");
        text.appendForeground("\"开始检测\"", getContext().getResources().getColor(R.color.color_14af9c))
                .append("前请确认已打开手机蓝牙,并已打开设备").appendForeground(getString(R.string.bloodOxygenEquipment), getContext().getResources().getColor(R.color.color_14af9c));
        lungTip.setText(text);

        if (isPlay) playImage.setImageResource(R.mipmap.bofang);
        else playImage.setImageResource(R.mipmap.bofang_gray);

        checkLocationService();

    }

    private BluetoothAdapter getBluetoothAdapter() {
        // 获取本地蓝牙适配器
        BluetoothManager bluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        return bluetoothManager.getAdapter();
    }

    /**
     * Message what codes shared by FingerOximeterCallBack, which sends them, and myHandler, which
     * dispatches on them.
     */
    public static final byte MSG_DATA_SPO2_PARA = 0x01;
    public static final byte MSG_WORK_STATUS = 0x08;

    /**
     * Set true on GATT connect and false in stop and stopUi. While true, onClick blocks the tab
     * buttons.
     */
    boolean isConnected = false;


    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle arg = msg.getData();
            switch (msg.what) {
                case MSG_DATA_SPO2_PARA:
                    int nSpO2 = arg.getInt("nSpO2");
                    int nPR = arg.getInt("nPR");
                    float fPI = arg.getFloat("fPI");
                    float mBatteryLevel = arg.getFloat("nPower");
                    int powerLevel = arg.getInt("powerLevel");

                    // A zero reading is skipped, so it neither overwrites the last valid value nor
                    // shows 0 on screen.
                    if (nSpO2 != 0) {
                        bloodOxygenValue = nSpO2;
                        bloodOxygen.setText(String.valueOf(nSpO2));
                    }

                    break;

                case MSG_WORK_STATUS:

                    if (arg != null) {
                        int mode = arg.getInt("mode");
                        // Only mode 1 counts, and only steps outside 0 to 4 trigger the save. For
                        // example, with step 5, a stored value of 97 and index 0, index becomes 1
                        // and "97" is saved; later messages find index 1 and do nothing.
                        if (mode == 1) {
                            int pointMesureStep = arg.getInt("pointMesureStep");
                            if (pointMesureStep != 0 && pointMesureStep != 1 && pointMesureStep != 2 && pointMesureStep != 3 && pointMesureStep != 4) {
                                // Save once, the first time a valid reading is available at a later measuring step
                                if (bloodOxygenValue > 0 && index == 0) {
                                    index++;
                                    saveData(bloodOxygenValue + "");
                                }

                            }
                        }
                    }
                    break;
            }

        }
    };


    public final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Actions are compared as literal strings. Only actions in the filter registered in
            // onStart can arrive.
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                playVoice("设备连接成功，请开始检测");
                isConnected = true;
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                // On disconnect the service is closed and the loss is announced. The oximeter is
                // stopped and dropped so a reconnect builds a fresh one, and stop() resets the UI
                // and isConnected.
                if (mManager != null)
                    mManager.closeService();
                playVoice("设备已断开");
                if (mFingerOximeter != null) {
                    mFingerOximeter.Stop();
                }
                mFingerOximeter = null;
                stop();
            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

            } else if ("com.example.bluetooth.le.ACTION_SPO2_DATA_AVAILABLE".equals(action)) {


            } else if ("com.example.bluetooth.le.notification.success".equals(action)) {
                // The reader and the sender both wrap the same static helper held by BLEManager.
                // If no helper exists yet, no oximeter is created.
                BLEHelper mBleHelper = BLEManager.mBleHelper;
                if (mBleHelper != null) {
                    mFingerOximeter = new FingerOximeter(new ReaderBLE(mBleHelper), new SenderBLE(BLEManager.mBleHelper), new FingerOximeterCallBack());
                    mFingerOximeter.Start();
                    mFingerOximeter.QueryDeviceVer();
                }
            } else if ("find_device".equals(action)) {

            } else if ("search_timeout".equals(action)) {

            } else if ("start_scan".equals(action)) {

            }
        }
    };

    /**
     * If Bluetooth is unsupported, only a toast is shown and mManager stays null. If it is off, an
     * enable request is started with request code 1, the code onActivityResult checks. If it is
     * on, the manager is created right away.
     */
    private void checkBluetooth() {
        BluetoothController controller = BluetoothController.getInstance();
        if (controller.isSupportBluetooth()) {
            if (!controller.isOpenBluetooth()) {
                //提示打开蓝牙
                Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                getActivity().startActivityForResult(mIntent, 1);
            } else {
                mBluetoothAdapter = getBluetoothAdapter();
                mBluetoothAdapter.enable();
                mManager = new BLEManager(BaseApp.getApp(), mBluetoothAdapter);
            }
        } else {
            ToastUtil.showMessage("设备不支持蓝牙");
        }
    }

    /**
     * Implements both library callback interfaces. Only the SpO2 and work-status callbacks forward
     * data; the others are empty.
     */
    class FingerOximeterCallBack implements IFingerOximeterCallBack, IPC60FCallBack {

        public void OnGetSpO2Param(int nSpO2, int nPR, float fPI, boolean nStatus, int nMode, float nPower, int nPowerLevel) {

            // obtainMessage takes the message from the handler's pool, and the Bundle carries the
            // values across threads to handleMessage.
            Message msg = myHandler.obtainMessage(MSG_DATA_SPO2_PARA);
            Bundle arg = new Bundle();
            arg.putInt("nSpO2", nSpO2);
            arg.putInt("nPR", nPR);
            arg.putFloat("fPI", fPI);
            arg.putFloat("nPower", nPower);
            arg.putBoolean("nStatus", nStatus);
            arg.putInt("nMode", nMode);
            arg.putInt("powerLevel", nPowerLevel);
            msg.setData(arg);
            myHandler.sendMessage(msg);
        }

        public void OnGetSpO2Wave(List<BaseDate.Wave> arrayList) {
        }

        public void OnGetDeviceVer(String arg0, String arg1, String arg2) {

        }

        public void OnConnectLose() {
        }


        /**
         * Forwards the device's measuring step and mode, which handleMessage uses to decide when
         * to save.
         */
        public void onGetWorkStatus_60F(int mode, int pointMesureStep, int param, int pr) {
            Log.e("tag", "60F mode:" + mode + ",pointMesureStep:" + pointMesureStep + ",param:" + param + ",pr:" + pr);
            Message msg = myHandler.obtainMessage(MSG_WORK_STATUS);
            Bundle arg = new Bundle();
            arg.putInt("mode", mode);
            arg.putInt("pointMesureStep", pointMesureStep);
            arg.putInt("param", param);
            arg.putInt("pr", pr);
            msg.setData(arg);
            myHandler.sendMessage(msg);

        }
    }


    /**
     * Sends one record keyed "bloodOxygen". On success it pushes ReportFragment with the item, the
     * patient and the server result, then finishes the activity. On failure it only shows the
     * error message, and because index is already 1, no automatic retry happens.
     */
    private void saveData(String value) {
        List<ManualRecordBean> list = new ArrayList<>();
        ManualRecordBean manualRecordBean = new ManualRecordBean();
        manualRecordBean.setKey("bloodOxygen");
        manualRecordBean.setValue(value);
        list.add(manualRecordBean);
        DoctorApiHelper.INSTANCE.saveBloodOxygen(list, patientBean.getMemberId() + "", checkItemBean.isVisitCard(), 2).subscribe(result -> {
            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, result);
            getActivity().finish();
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop. Readings are missed while the fragment is
        // stopped.
        getContext().registerReceiver(mGattUpdateReceiver, BLEManager.makeGattUpdateIntentFilter());
    }

    @Override
    public void onStop() {
        super.onStop();
        // This pairs with the registration in onStart. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two must stay matched.
        getContext().unregisterReceiver(mGattUpdateReceiver);
    }

    @Override
    public void onDestroy() {
        // The oximeter is stopped before the manager disconnects, and the manager's service is
        // closed too.
        if (mFingerOximeter != null) {
            mFingerOximeter.Stop();
            mFingerOximeter = null;
        }
        if (mManager != null) {
            mManager.disconnect();
            mManager.closeService();
        }
        // Clears pending reading messages so that no save or navigation runs after the fragment is
        // destroyed. The superclass then disconnects every fastble device.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the Bluetooth enable request from checkBluetooth. On RESULT_OK the manager is
        // built the same way as when Bluetooth was already on.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtil.showMessage("蓝牙开启成功");
                mBluetoothAdapter = getBluetoothAdapter();
                mBluetoothAdapter.enable();
                mManager = new BLEManager(BaseApp.getApp(), mBluetoothAdapter);
            } else {
                ToastUtil.showMessage("蓝牙开启被拒绝，部分功能禁用");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // While connected, any click other than the speech toggle and the start button shows the
        // "checking" toast and returns, so the tabs cannot switch during a measurement.
        if (v.getId() != R.id.body_fat_play) {
            if (v.getId() != R.id.startTest) {
                if (isConnected) {
                    ToastUtil.showMessage(R.string.checking_str);
                    return;
                }
            }
        }

        switch (v.getId()) {
            case R.id.startTest:
                start();
                break;

            case R.id.lung_check:
                zhiNengLayout.setVisibility(View.VISIBLE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_14af9c));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_adadad));
                line1.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                line2.setBackgroundColor(getResources().getColor(R.color.color_adadad));

                manualLayout.setVisibility(View.GONE);
                // Pops the fragment back stack when returning to the automatic tab.
                getFragmentManager().popBackStack();

                break;


            case R.id.lung_manual_record:
                zhiNengLayout.setVisibility(View.GONE);
                manualLayout.setVisibility(View.VISIBLE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_adadad));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_14af9c));
                line1.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                line2.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // replace without addToBackStack swaps whatever is in layout_manual for the single
                // manual-record fragment.
                fragmentTransaction.replace(R.id.layout_manual, fragment);
                fragmentTransaction.commit();


                break;

            case R.id.body_fat_play:
                // Uses the same setting key that BaseCheckFragment.initView reads. Turning speech
                // off also stops any speech in progress, and putStatus updates the icon as well.
                if (SettingStatus.getStatus(getContext(), BloodOxygenFragment.class.getSimpleName()).equals("open")) {
                    stopVoice();
                    SettingStatus.putStatus(getContext(), BloodOxygenFragment.class.getSimpleName(), "close", playImage, R.mipmap.bofang_gray);
                } else {
                    SettingStatus.putStatus(getContext(), BloodOxygenFragment.class.getSimpleName(), "open", playImage, R.mipmap.bofang);
                    playVoice("开启播报");
                }
                break;
        }
    }

    protected void start() {
        // Only the spinner starts here. The connection result arrives later as a GATT broadcast,
        // and without a manager nothing scans.
        startUi();
        if (mManager != null) {
            mManager.scanLeDevice(true);
            playVoice("正在连接设备，请稍后");
        }
    }

    protected void stop() {
        stopUi();
        // The disconnect request goes to the manager. The resulting GATT disconnect broadcast, if
        // received, tears down the oximeter.
        isConnected = false;
        if (mManager != null)
            mManager.disconnect();
    }

    private void startUi() {
        testState.setText("检测中");
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.round_rotate_main_home_button);
        // The linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out.
        animation.setInterpolator(new LinearInterpolator());
        testAnim.startAnimation(animation);
    }

    public void stopUi() {
        testState.setText("开始检测");
        testAnim.clearAnimation();
        isConnected = false;

    }

    //定位权限
    protected void checkLocationService() {
        // Asks for fine location, which Android requires on many versions for BLE scanning. A
        // denial or an error shows the same prompt to turn on location and grant the permission.
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (!aBoolean) {
                IntentUtils.showMessageOKCancel(getActivity(),
                        "请打开定位服务并授予应用位置权限"
                        , true);
            }
        }, throwable -> {
            IntentUtils.showMessageOKCancel(getActivity(),
                    "请打开定位服务并授予应用位置权限"
                    , true);
        });
    }
}
