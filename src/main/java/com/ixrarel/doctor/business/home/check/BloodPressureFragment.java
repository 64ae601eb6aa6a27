/*
 * Runs a Bluetooth blood-pressure measurement screen. Once the base Bluetooth fragment reports a
 * connection, this class writes a first command, and after that write succeeds it writes a second
 * one. Device notifications arrive in resultData, which rejoins split packets, reports device
 * status and errors, and parses measurement packets into systolic, diastolic and heart-rate
 * values. A parsed reading is shown and uploaded through DoctorApiHelper; success opens the report
 * screen and finishes the host activity. A second tab swaps the device view for a manual-entry
 * child fragment placed in the manual layout.
 */
package com.ixrarel.doctor.business.home.check;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.orhanobut.logger.Logger;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.DeviceBloodPressureDataBean;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.save.BloodPressureBean;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.callback.BluetoothWrite;
import com.ixrarel.doctor.common.blooth.config.DeviceNameConstant;
import com.ixrarel.doctor.common.blooth.config.DigitalUtils;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.ixrarel.doctor.utils.SettingStatus;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the write callback so writeSuccess and writeFail receive the results of the commands
 * sent from hasConnected and connectSuccess.
 */
public class BloodPressureFragment extends BaseBluetoothFragment implements BluetoothWrite.WriteDataBluetooth, View.OnClickListener {


    TextView testState;
    ImageView testAnim;
    TextView systolicPressure;
    TextView diastolicPressure;
    TextView heartRate;
    /**
     * Time in milliseconds of the last accepted error toast or saved measurement. Both paths
     * compare against 5000 ms, so for example a reading saved at t=10000 makes an error arriving
     * at t=13000 count as a repeat (3000 is not above 5000) and only be logged.
     */
    long time;
    /**
     * Holds a packet that starts with 0xaa but is shorter than 7 bytes, so the next non-0xaa
     * packet can be appended to it; reset to null once joined.
     */
    private byte[] errorData = null;
    TextView lungTip;
    ImageView playImage;
    TextView threeCheck;
    TextView threeManualRecord;
    FrameLayout manualLayout;
    LinearLayout zhiNengLayout;
    View line1, line2;
    /**
     * Loaded from the stored voice setting in initView to choose the icon; the play-button click
     * reads the stored setting again rather than this field.
     */
    private boolean isPlay = true;

    /**
     * Created once in initData and reused for every replace into the manual layout.
     */
    private Fragment fragment;

    /**
     * Last parsed reading; saveData reads from it, so it must be set just before saveData runs.
     * Status packets reset it to null.
     */
    private DeviceBloodPressureDataBean pressure;

    @Override
    public void onConnectFail() {

    }



    @Override
    protected void initData() {
        super.initData();
        fragment= ManualRecordFragment.newInstance();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Keeps the display from sleeping while this screen is shown, including during a
        // measurement.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        zhiNengLayout= view.findViewById(R.id.lung_zhineng_layout);
        line1=view.findViewById(R.id.lung_line_4);
        line2=view.findViewById(R.id.lung_line_5);
        lungTip = (TextView) view.findViewById(R.id.lung_tip);
        playImage = view.findViewById(R.id.body_fat_play);
        testState = (TextView) view.findViewById(R.id.testState);
        testAnim = (ImageView) view.findViewById(R.id.testAnim);
        systolicPressure = (TextView) view.findViewById(R.id.systolicPressure);
        diastolicPressure = (TextView) view.findViewById(R.id.diastolicPressure);
        heartRate = (TextView) view.findViewById(R.id.heartRate);
        threeCheck = view.findViewById(R.id.lung_check);
        threeManualRecord = view.findViewById(R.id.lung_manual_record);
        manualLayout = view.findViewById(R.id.layout_manual);

        view.findViewById(R.id.startTest).setOnClickListener(this);
        view.findViewById(R.id.body_fat_play).setOnClickListener(this);
        view.findViewById(R.id.lung_check).setOnClickListener(this);
        view.findViewById(R.id.lung_manual_record).setOnClickListener(this);

        // Builds the hint with the start-button label and the equipment name drawn in the accent
        // colour.
        StyledText styledText = new StyledText();
        styledText.append("点击").
                appendForeground("\"开始检测\"", getContext().getResources().getColor(R.color.color_14af9c)).
                append("前请确认已打开手机蓝牙,并已打开设备").
                appendForeground(getResources().getString(R.string.bloodPressureEquipment), getContext().getResources().getColor(R.color.color_14af9c));

        lungTip.setText(styledText);

        // Only the exact stored value "open" turns voice on; any other stored value selects the
        // grey icon.
        isPlay = SettingStatus.getStatus(getContext(), BloodPressureFragment.class.getSimpleName()).equals("open");
        if (isPlay) {
            playImage.setImageResource(R.mipmap.bofang);
        } else {
            playImage.setImageResource(R.mipmap.bofang_gray);
        }
    }

    @Override
    public void onClick(View v) {
        // While a measurement connection is active, clicks on the two tabs are refused with a
        // toast; the voice toggle and the start button always go through.
        if (v.getId() != R.id.body_fat_play && v.getId() != R.id.startTest) {
            if (isConnected) {
                ToastUtil.showMessage(R.string.checking_str);
                return;
            }
        }

        switch (v.getId()) {
            case R.id.body_fat_play:
                // Flips the stored voice setting from its current value; putStatus is also given
                // the icon and image to show for the new state.
                if (SettingStatus.getStatus(getContext(), BloodPressureFragment.class.getSimpleName()).equals("open")) {
                    stopVoice();
                    SettingStatus.putStatus(getContext(), BloodPressureFragment.class.getSimpleName(), "close", playImage, R.mipmap.bofang_gray);
                } else {
                    SettingStatus.putStatus(getContext(), BloodPressureFragment.class.getSimpleName(), "open", playImage, R.mipmap.bofang);
                    playVoice("开启播报");
                }
                break;
            case R.id.lung_check:
                zhiNengLayout.setVisibility(View.VISIBLE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_14af9c));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_adadad));
                line1.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                line2.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                manualLayout.setVisibility(View.GONE);
                getFragmentManager().popBackStack();
                break;
            case R.id.lung_manual_record:
                //手输记录
                zhiNengLayout.setVisibility(View.GONE);
                manualLayout.setVisibility(View.VISIBLE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_adadad));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_14af9c));
                line1.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                line2.setBackgroundColor(getResources().getColor(R.color.color_14af9c));

                // Puts the single manual-entry fragment into layout_manual, replacing whatever
                // that container already holds.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.layout_manual, fragment);
                transaction.commit();

                break;

            case R.id.startTest:
                start();
                break;
        }
    }


    @Override
    protected String getMacAddress() {
        return "C8:FD:19:82:36:9A";
    }

    @Override
    protected String[] getDeviceName() {
        return DeviceNameConstant.BLOOD_PRESSURE;
    }

    @Override
    protected int getDeviceType() {
        return 32;
    }

    @Override
    protected void hasConnected() {
        // Selects the blood-pressure UUIDs before writing. connectSuccess does the same, so a
        // device that is already connected and one that has just connected receive the same first
        // command.
        UUIDConfig.setBloodPressure();
        BluetoothController.getInstance().writeCharacteristic(DigitalUtils.hexStringToBytes("cc80020301010001"), this,this,false);
    }

    @Override
    protected void connectSuccess() {
        UUIDConfig.setBloodPressure();
        BluetoothController.getInstance().writeCharacteristic(DigitalUtils.hexStringToBytes("cc80020301010001"), this,this,false);
    }

    @Override
    public void writeSuccess(int eventType, int sn, byte[] command) {
        // Runs after the first write succeeds. It sends the second command straight through
        // BleManager, using the controller's current device and its service and write UUIDs.
        BleDevice bleDevice = BluetoothController.getInstance().getDevice();
        String UUID_SERVICE = BluetoothController.getInstance().getUUID_SERVICE();
        String UUID_CHARACTERISTIC_WRITE = BluetoothController.getInstance().getUUID_CHARACTERISTIC_WRITE();
        byte[] bytes = DigitalUtils.hexStringToBytes("cc80020301020002");
        BleManager.getInstance().write(bleDevice, UUID_SERVICE, UUID_CHARACTERISTIC_WRITE, bytes, new BluetoothWrite(this, true));
    }



    @Override
    public void writeFail(BleException exception) {

    }

    @Override
    protected void resultData(byte[] data) {

        // Packets not starting with 0xaa are treated as continuations. Each is appended to the
        // stored short packet and the joined array is passed to onCharacteristicChanged; for
        // example, a stored 5-byte packet followed by 16 bytes gives 21 bytes. With nothing
        // stored, the continuation is dropped.
        if (data[0] != (byte) 0xaa) {
            // 分包数据，拼接到上一包后重新解析
            if (errorData != null) {
                int lastlength = errorData.length;
                int currentlength = data.length;
                byte[] joined = Arrays.copyOf(errorData, lastlength + currentlength);
                System.arraycopy(data, 0, joined, lastlength, currentlength);
                errorData = null;
                onCharacteristicChanged(joined);
            }
        } else {
            // Short 0xaa packets are kept, not parsed, because the status branch reads byte 6 and
            // needs at least 7 bytes.
            if (data.length < 7) {
                errorData = data;
            } else {
                // Byte 3 selects the message kind, and for status messages byte 5 selects the
                // sub-kind.
                switch (data[3]) {
                    case 0x03://血压计返回状态消息
                        switch (data[5]) {
                            case 0x02://开始测量
                                Log.e("tag","血压计开始测量");
                                break;
                            case 0x03://停止测量
                                Log.e("tag","血压计停止测量");
                                break;
                            case 0x04://关机
                                Log.e("tag","血压计关机");
                                break;
                            case 0x07://异常情况返回
                                // Error toasts are throttled to one per five seconds. An accepted
                                // error also ends the session through stop(), whether or not its
                                // code in byte 6 matches a known case.
                                if (System.currentTimeMillis() - time > 5000) {
                                    time = System.currentTimeMillis();
                                    switch (data[6]) {
                                        case 0x01:
                                            ToastUtil.showMessage("7S内打气,不上30mmHg(气袋没绑好)");
                                            break;
                                        case 0x02:
                                            ToastUtil.showMessage("气袋压力超过295mmHg(超压保护)");
                                            break;
                                        case 0x03:
                                            ToastUtil.showMessage("测量不到有效的脉搏");
                                            break;
                                        case 0x04:
                                            ToastUtil.showMessage("干预过多(测量中移动、说话等)");
                                            break;
                                        case 0x05:
                                            ToastUtil.showMessage("测量结果数值有误");
                                            break;
                                        case 0x06:
                                            ToastUtil.showMessage("电池低电压");
                                            break;
                                        case 0x07:
                                            ToastUtil.showMessage("请确认是否正确佩戴脉搏波BP-88A仪器");
                                            break;
                                        default:
                                            break;
                                    }
                                    stop();
                                } else {
                                    Log.e("tag","重复错误!!!!");
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case 0x08://血压计状态信息
                        // A 26-byte packet is cut in half and bytes 13–25 are passed on as a
                        // 13-byte packet; a 14-byte packet likewise passes on bytes 7–13. Other
                        // lengths are not split.
                        if (data.length == 26) {
                            byte[] newBytes = new byte[13];
                            System.arraycopy(data, 13, newBytes, 0, 13);
                            onCharacteristicChanged(newBytes);
                        }
                        if (data.length == 14) {
                            byte[] newBytes = new byte[7];
                            System.arraycopy(data, 7, newBytes, 0, 7);
                            onCharacteristicChanged(newBytes);
                        }
                        pressure = null;
                        byte  hardware = data[7];//硬件版本号
                        byte battery = data[10];//电池电量
                        byte software = data[7];//软件版本号

                        break;

                    case 0x0f://血压计测量数据返回
                        // Measurement packets use the same five-second throttle through the shared
                        // time field, so a repeat within that window is logged and not saved
                        // again.
                        if (System.currentTimeMillis() - time > 5000) {
                            time = System.currentTimeMillis();
                            try {
                                StringBuilder builder = new StringBuilder();
                                // Bytes 7–12 hold the device timestamp (year offset from 2000,
                                // then month, day, hour, minute, second); it is only logged, while
                                // saveData stamps the record with the phone's clock.
                                builder.append("血压计测量结果：")
                                        .append(DigitalUtils.byteArrayToInt(data[7]) + 2000).append(" 年")
                                        .append(DigitalUtils.byteArrayToInt(data[8])).append(" 月 ")
                                        .append(DigitalUtils.byteArrayToInt(data[9])).append(" 日")
                                        .append(DigitalUtils.byteArrayToInt(data[10])).append(" 时")
                                        .append(DigitalUtils.byteArrayToInt(data[11])).append(" 分")
                                        .append(DigitalUtils.byteArrayToInt(data[12])).append(" 秒");
                                Logger.e(builder.toString());
                                // Each value is built from two bytes passed to byteArrayToInt in
                                // reversed order: byte 14 before 13 for systolic, 16 before 15 for
                                // diastolic, 18 before 17 for heart rate.
                                pressure = new DeviceBloodPressureDataBean(Integer.valueOf(DigitalUtils.byteArrayToInt(new byte[]{data[14], data[13]})),
                                        Integer.valueOf(DigitalUtils.byteArrayToInt(new byte[]{data[16], data[15]})),
                                        Integer.valueOf(DigitalUtils.byteArrayToInt(new byte[]{data[18], data[17]})));
                                systolicPressure.setText(String.valueOf(pressure.getSystolicPressure()));
                                diastolicPressure.setText(String.valueOf(pressure.getDiastolicPressure()));
                                heartRate.setText(String.valueOf(pressure.getHeartRate()));
                                saveData();
                            } catch (Exception e) {
                                ToastUtil.showMessage("返回结果异常");
                                stop();
                            }
                        } else {
                            Logger.e("重复保存!!!");
                        }

                        break;


                }
            }
        }
    }

    /**
     * Wraps the current reading in a one-item list with source 2. On success it pushes the report
     * screen, finishes the host activity and then stops Bluetooth; on failure it only shows the
     * error message, and the session stays open.
     */
    private void saveData() {
        List<BloodPressureBean> list = new ArrayList<>();
        BloodPressureBean bloodPressureBean = new BloodPressureBean();
        bloodPressureBean.setSystolicPressure(String.valueOf(pressure.getSystolicPressure()));
        bloodPressureBean.setDiastolicPressure(String.valueOf(pressure.getDiastolicPressure()));
        bloodPressureBean.setHeartRate(String.valueOf(pressure.getHeartRate()));
        bloodPressureBean.setSource(2);
        // The record time is in whole seconds; for example, 12345678 ms becomes 12345.
        bloodPressureBean.setTime(System.currentTimeMillis() / 1000);
        list.add(bloodPressureBean);
        DoctorApiHelper.INSTANCE.saveBloodPressure(list, patientBean.getMemberId()+"", checkItemBean.isVisitCard())
                .subscribe(bean -> {
                    Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, bean);
                    getActivity().finish();
                    stop();
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                });
    }




    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventChanged(DoctorInfoEvent event) {

    }


    @Override
    protected void stopUi() {
        // Resets the button label, stops the spinner and clears isConnected, which lets the tab
        // clicks through again.
        testState.setText("开始检测");
        testAnim.clearAnimation();
        isConnected=false;
    }



    @Override
    protected void startUi() {
        testState.setText("检测中");
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.round_rotate_main_home_button);
        // A linear interpolator keeps the rotation at a constant speed.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        testAnim.startAnimation(operatingAnim);

    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_blood_pressure;
    }


}
