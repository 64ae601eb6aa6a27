/*
 * Runs a lung-function test over Bluetooth and uploads the result. The flow is: start scan or
 * connect, subscribe to notifications, buffer the notified bytes into CRLF-terminated text lines,
 * then answer the device's handshake and report lines with writes. A report that arrives at least
 * eight seconds after the handshake has its PEF, FEV1 and FVC saved through DoctorApiHelper, and
 * then the report screen opens. Two flags from the base class steer the UI across these steps:
 * isClick toggles the start button, and isConnected marks a test in progress. A manual-record tab
 * swaps in a child fragment instead of the device view.
 */
package com.ixrarel.doctor.business.home.check;

import android.bluetooth.BluetoothGatt;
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

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.orhanobut.logger.Logger;
import com.norravex.business.health.device.BreathHomeUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.BreathHomeDataFromBean;
import com.norravex.entity.BreathHomeDetectedBean;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.callback.BluetoothScan;
import com.ixrarel.doctor.common.blooth.callback.BluetoothWrite;
import com.ixrarel.doctor.common.blooth.config.DeviceNameConstant;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.ixrarel.doctor.utils.SettingStatus;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LungFuncFragment extends BaseBluetoothFragment implements BluetoothWrite.WriteDataBluetooth,
        View.OnClickListener {

    LinearLayout zhiNengLayout;
    View line1;
    View line2;
    TextView lungTip;
    ImageView playImage;
    TextView testState;
    ImageView testAnim;
    TextView pef;
    TextView fvc;
    TextView fev1;
    TextView threeCheck;
    TextView threeManualRecord;
    FrameLayout manualLayout;

    /**
     * Child fragment for manual entry, created once in initData and reused each time the manual
     * tab is chosen.
     */
    private Fragment fragment;
    /**
     * Shared state for the device exchange: firstMatch fills it during the handshake and
     * receiveDataCallback reads it when a report arrives, so it must outlive one line.
     */
    private BreathHomeDetectedBean breathHomeDetectedBean = new BreathHomeDetectedBean();
    /**
     * Holds notified text until a CRLF is seen, because one device line can arrive split across
     * several notifications.
     */
    private StringBuffer sb = new StringBuffer();
    /**
     * Time of the last handshake in milliseconds, set after the handshake replies are written, and
     * used to drop reports that arrive too soon after it.
     */
    private long lastTime;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_lung;
    }

    @Override
    protected void initData() {
        super.initData();
        fragment = ManualRecordFragment.newInstance();
    }

    @Override
    protected String[] getDeviceName() {
        return DeviceNameConstant.PULMONARY_FUNC;
    }

    /**
     * Sets the pulmonary UUIDs before subscribing, so the notify call uses this device's service
     * and characteristic.
     */
    @Override
    protected void connectSuccess() {
        UUIDConfig.setPulmonary();
        BluetoothController.getInstance().setNotify(this);
    }

    /**
     * Same steps as connectSuccess, for when the device was already connected before start ran.
     */
    @Override
    protected void hasConnected() {
        UUIDConfig.setPulmonary();
        BluetoothController.getInstance().setNotify(this);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        zhiNengLayout = (LinearLayout) view.findViewById(R.id.lung_zhineng_layout);
        line1 = view.findViewById(R.id.lung_line_4);
        line2 = view.findViewById(R.id.lung_line_5);
        lungTip = (TextView) view.findViewById(R.id.lung_tip);
        playImage = (ImageView) view.findViewById(R.id.body_fat_play);
        testState = (TextView) view.findViewById(R.id.testState);
        testAnim = (ImageView) view.findViewById(R.id.testAnim);
        pef = (TextView) view.findViewById(R.id.lung_pef);
        fvc = (TextView) view.findViewById(R.id.lung_fvc);
        fev1 = (TextView) view.findViewById(R.id.lung_fev1);
        threeCheck = (TextView) view.findViewById(R.id.lung_check);
        threeManualRecord = (TextView) view.findViewById(R.id.lung_manual_record);
        manualLayout = (FrameLayout) view.findViewById(R.id.layout_manual);
        view.findViewById(R.id.startTest).setOnClickListener(this);
        view.findViewById(R.id.body_fat_play).setOnClickListener(this);
        view.findViewById(R.id.lung_check).setOnClickListener(this);
        view.findViewById(R.id.lung_manual_record).setOnClickListener(this);
        StyledText text = new StyledText();
        text.append("点击");
        text.appendForeground("\"开始检测\"",getResources().getColor(R.color.color_14af9c))
                .append("前请确认已打开手机蓝牙,并已打开设备")
        .appendForeground(getResources().getString(R.string.pulmonaryFuncEquipment),getResources().getColor(R.color.color_14af9c));
        lungTip.setText(text);
        // isPlay comes from the base class and only picks the initial speaker icon; later toggles
        // go through SettingStatus in onClick.
        if (isPlay) {
            playImage.setImageResource(R.mipmap.bofang);
        } else {
            playImage.setImageResource(R.mipmap.bofang_gray);
        }
    }

    @Override
    public void onClick(View v) {
        // While a test is running (isConnected true), only the voice toggle and the start/stop
        // button respond; the two tab buttons just show a toast and return.
        if (v.getId() != R.id.body_fat_play && v.getId() != R.id.startTest && isConnected){
            ToastUtil.showMessage(R.string.checking_str);
            return;
        }
        switch (v.getId()) {
            case R.id.body_fat_play:
                // The voice setting is stored under this class's simple name as "open" or "close";
                // putStatus is also given the icon to show.
                if (SettingStatus.getStatus(getContext(), LungFuncFragment.class.getSimpleName()).equals("open")) {
                    stopVoice();
                    SettingStatus.putStatus(getContext(), LungFuncFragment.class.getSimpleName(), "close", playImage, R.mipmap.bofang_gray);
                } else {
                    SettingStatus.putStatus(getContext(), LungFuncFragment.class.getSimpleName(), "open", playImage, R.mipmap.bofang);
                    playVoice("开启播报");
                }
                break;
            case R.id.startTest:
                // The same button starts and stops. On the second press isConnected is cleared and
                // the UI reset, but no disconnect call is made here.
                isClick = !isClick;
                if (isClick) {
                    start();
                } else {
                    isConnected = false;
                    stopUi();
                }

                break;
            case R.id.lung_check:
                zhiNengLayout.setVisibility(View.VISIBLE);
                manualLayout.setVisibility(View.GONE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_14af9c));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_adadad));
                line1.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                line2.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                // Leaving the manual tab pops the back stack.
                getFragmentManager().popBackStack();
                break;
            case R.id.lung_manual_record:
                zhiNengLayout.setVisibility(View.GONE);
                manualLayout.setVisibility(View.VISIBLE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_adadad));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_14af9c));
                line1.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                line2.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                // replace, not add, so choosing the manual tab again reuses the one child fragment
                // in layout_manual.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.layout_manual, fragment);
                transaction.commit();
                break;

        }
    }

    @Override
    public void onConnectedSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // Registers the connected device under this fragment's device type, so later isConnected
        // checks in start find it.
        BluetoothController.getInstance().setDevice(getDeviceType(), bleDevice);
        connectSuccess();
    }

    @Override
    public void onConnectFail() {

    }

    @Override
    protected int getDeviceType() {
        return 39;
    }

    @Override
    protected String getMacAddress() {
        return "00:15:87:21:11:E1";
    }

    @Override
    public void writeSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void writeFail(BleException exception) {

    }

    @Override
    protected void resultData(byte[] dataByte) {
        // Turns the raw bytes into hex and then back into text with BreathHomeUtils.
        String str = BreathHomeUtils.toStringHex(BreathHomeUtils.byteToHexString(dataByte));
        sb.append(str);
        // The buffer is parsed only once a CRLF appears anywhere in it; the whole buffer, which
        // may hold more than one line, is then handled as one string and cleared.
        if (-1 != sb.lastIndexOf("\r\n")){
            matchCommandCode(sb.toString());
            sb.setLength(0);
        }
    }

    //匹配命令码
    private void matchCommandCode(String s){
        Logger.e(s);
        // Device lines are comma-separated, and the first field is the command code that picks the
        // branch; unknown codes fall through with nothing done.
        String[] split = s.split(",");
        Logger.e(split[0]);
        switch (split[0]){
            case "#db_sk_b1_ip":
                sb.setLength(0);
                // firstMatch builds the handshake reply fields from the device's fields and
                // records state in breathHomeDetectedBean.
                String[] strings = BreathHomeUtils.firstMatch(split, breathHomeDetectedBean);
                Logger.e(Arrays.toString(strings));

                // Each reply field is written separately with a trailing comma, except the last,
                // with a 100 ms pause between writes. For fields A,B,C the writes are "A,", "B,"
                // and "C".
                for (int i = 0; i < strings.length; i++) {
                    StringBuilder stringBuilder = new StringBuilder(strings[i]);
                    if (i != strings.length -1){
                        stringBuilder.append(",");
                    }
                    try {
                        BluetoothController.getInstance().writeCharacteristic(stringBuilder.toString().getBytes(),this,this,true);
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                playVoice("呼吸家连接成功,请按下设备按钮，开始吹气");
                // Marks when the handshake finished, the reference point for the eight-second
                // filter below.
                lastTime = System.currentTimeMillis();
                break;
            case "#db_sk_update":
                break;
            case "#db_sk_report_info_b1":
                // The report is parsed into values, and receiveDataCallback gives the
                // acknowledgement text to send back; the acknowledgement is written before the
                // timing check, so stored records are acknowledged too.
                BreathHomeDataFromBean breathHomeDataFromBean = BreathHomeUtils.translate(new StringBuffer(s));
                String s1 = BreathHomeUtils.receiveDataCallback(split, breathHomeDataFromBean, breathHomeDetectedBean);
                String[] split1 = s1.split(",");
                for (int i = 0; i < split1.length; i++) {
                    String str = "";
                    if (i != split1.length -1){
                        str = split1[i] + ",";
                    }else{
                        str = split1[i];
                    }
                    // A field over 20 bytes is sent in two writes, split at the index equal to
                    // half its byte length. A 30-byte ASCII field goes out as characters 0–14 and
                    // then 15–29, 100 ms apart.
                    if (str.getBytes().length > 20){
                        //分包发送
                        BluetoothController.getInstance().writeCharacteristic(str.substring(0,str.getBytes().length/2).getBytes(),this,this,false);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        BluetoothController.getInstance().writeCharacteristic(str.substring(str.getBytes().length/2).getBytes(),this,this,false);
                    }else {
                        BluetoothController.getInstance().writeCharacteristic(str.getBytes(),this,this,false);
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                //过滤设备响应的数据，响应的时间如果小于8秒，则丢弃数据
                if (System.currentTimeMillis() - lastTime < 8*1000){
                    Log.e("TAG","设备存储的数据，舍弃");
                    return;
                }
                onReceiveBreathResult(breathHomeDataFromBean);
                break;
        }
    }

    /**
     * Packs the three measured values under the keys pef, fev1 and fvc and saves them for the
     * patient's member id (as a string), with the visit-card flag and the constant 2.
     */
    private void onReceiveBreathResult(BreathHomeDataFromBean breathHomeDataFromBean){
        List<ManualRecordBean> list = new ArrayList<>();
        list.add(new ManualRecordBean("pef",breathHomeDataFromBean.getPefValue()));
        list.add(new ManualRecordBean("fev1",breathHomeDataFromBean.getFev1Value()));
        list.add(new ManualRecordBean("fvc",breathHomeDataFromBean.getFvcValue()));
        DoctorApiHelper.INSTANCE.savePulmonaryFunc(list,patientBean.getMemberId()+"",checkItemBean.isVisitCard(),2).subscribe(
                valueListBean -> {
                    // On success the report screen opens with the saved values, then this activity
                    // finishes and stop() runs.
                    Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, valueListBean);
                    getActivity().finish();

                    stop();
                }, e -> {
                    // On failure only the error message is shown; the test UI state is left
                    // unchanged.
                    ToastUtil.showMessage(e.getMessage());

                }
        );

    }
    @Override
    protected void start() {
        // checkBluetooth reports whether Bluetooth is on; if it is off the toggle is undone so the
        // next press starts again.
        checkBluetooth(open -> {
            if (!open) {
                isClick = false;
                return;
            }
            // isConnected is set before the link exists, so the tab buttons are blocked as soon as
            // a test starts.
            isConnected = true;
            startUi();
            if (BluetoothController.getInstance().isConnected(getDeviceType())) {//已经连接了
                hasConnected();
            } else {//没有连接，去连接
                playVoice("正在连接设备，请稍后");
                BluetoothController.getInstance().startScan(new BluetoothScan.ScanDeviceBle() {
                    @Override
                    public void onScanning(BleDevice result) {
                        // Each scanned device is registered and connected as soon as it is
                        // reported, without waiting for the scan to end.
                        BluetoothController.getInstance().setDevice(getDeviceType(), result);
                        startConnected();
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        // The UI is reset only when the scan finds nothing; a non-empty result
                        // relies on onScanning having started a connection.
                        if (scanResultList == null || scanResultList.size() == 0) {
                            isConnected = false;
                            isClick = false;
                            playVoice("没有发现可用设备");
                            stopUi();
                            ToastUtil.showMessage("没有发现可用设备！");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void startUi() {
        testState.setText("检测中");
        // The rotate animation is given a linear interpolator so the spinner turns at a steady
        // speed while testing.
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.round_rotate_main_home_button);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        testAnim.startAnimation(operatingAnim);
    }

    @Override
    protected void stopUi() {
        testState.setText("开始检测");
        testAnim.clearAnimation();
        // Clears isConnected so the tab buttons work again after the test stops.
        isConnected = false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventChanged(DoctorInfoEvent event) {
    }
}
