/*
 * Runs a multi-item check screen that takes readings from a USB serial device and offers a tab for
 * manual entry. initData starts DeviceService and registers for its events, and onMessageEvent
 * stores the port the service posts. The connect button then asks for USB permission, opens that
 * port, starts a SerialInputOutputManager on a single-thread executor and writes a command frame.
 * Incoming bytes are hex-dumped, moved to the main thread and collected until a whole frame is
 * present; toStep then either moves the progress view through changeView or parses the readings in
 * result. connectStatus is shared by the failure paths and the connect button, and onDestroy
 * releases the receiver, reader, port and executor.
 */
package com.ixrarel.doctor.business.home.check;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.util.HexDump;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.business.home.check.other.CheckItemId;
import com.ixrarel.doctor.business.home.check.other.DeviceService;
import com.ixrarel.doctor.event.NoticeChildFragment;
import com.ixrarel.doctor.utils.DeviceDataConvertUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.SettingStatus;
import com.ixrarel.doctor.widget.CommonButton;
import com.ixrarel.doctor.widget.CommonTextView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MultiCheckFragment extends BaseCheckFragment implements View.OnClickListener {
    private Context context;
    private Fragment fragment;
    /**
     * Index of the chosen button in the three-button row, 0, 1 or 2, set in onClick; it starts at
     * 0 to match the first button.
     */
    private int xueTangType = 0;
    /**
     * Port posted by DeviceService through onMessageEvent; it is null until the first event and
     * set back to null when opening it throws.
     */
    private UsbSerialPort sPort;
    private UsbManager mUsbManager;
    /**
     * Runs the SerialInputOutputManager read loop on one background thread. A new manager is
     * submitted only after the old one is stopped, and after the shutdown in onDestroy no further
     * reader can be submitted.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private SerialInputOutputManager mSerialIoManager;
    /**
     * Used both for the PendingIntent in tryGetUsbPermission and for the receiver's filter; the
     * two must match or the permission result never reaches this fragment.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    RelativeLayout zhiNengLayout;
    TextView threeCheck, threeManualRecord;
    View line1, line2;
    ImageView imageView;
    LinearLayout manualLayout1;
    CommonTextView intelligentKongFu;
    CommonTextView intelligentOneHour;
    CommonTextView intelligentTwoHour;
    FrameLayout manualLayout;
    ImageView checkImage;
    View pointLine1, pointLine2, pointLine3;
    TextView point1, point2, point3, point4;
    TextView txt1, txt2, txt3, txt4;
    CommonButton btnStartConnectDevice;
    /**
     * Starts true and is set to false when connecting fails. Once false, the connect button
     * restarts DeviceService instead of connecting, until the service's next port event sets it
     * back to true.
     */
    private boolean connectStatus = true;
    /**
     * Mirrors the saved "open"/"close" setting keyed by this class's simple name; the play icon is
     * switched together with it.
     */
    private boolean isPlay = false;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_three_check_item;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        zhiNengLayout = v.findViewById(R.id.zhineng_layout);
        line1 = v.findViewById(R.id.three_line_1);
        line2 = v.findViewById(R.id.three_line_2);
        imageView = v.findViewById(R.id.three_zhineng_bofang);
        manualLayout1 = v.findViewById(R.id.manual_layout1);

        intelligentKongFu = v.findViewById(R.id.intelligent_kongfu);
        intelligentOneHour = v.findViewById(R.id.intelligent_hours1);
        intelligentTwoHour = v.findViewById(R.id.intelligent_hours2);

        checkImage = v.findViewById(R.id.check_image);

        btnStartConnectDevice = v.findViewById(R.id.check_method1_connect_device);

        pointLine1 = v.findViewById(R.id.point_connect_device_line);
        pointLine2 = v.findViewById(R.id.point_connect_device_line1);
        pointLine3 = v.findViewById(R.id.point_connect_device_line2);

        point1 = v.findViewById(R.id.point_connect_device);
        point2 = v.findViewById(R.id.point_connect_device1);
        point3 = v.findViewById(R.id.point_connect_device2);
        point4 = v.findViewById(R.id.point_connect_device3);

        txt1 = v.findViewById(R.id.check_txt1);
        txt2 = v.findViewById(R.id.check_txt2);
        txt3 = v.findViewById(R.id.check_txt3);
        txt4 = v.findViewById(R.id.check_txt4);

        threeCheck = v.findViewById(R.id.tv_three_check);
        threeManualRecord = v.findViewById(R.id.tv_three_manual_record);

        manualLayout = v.findViewById(R.id.layout_manual);

        v.findViewById(R.id.tv_three_check).setOnClickListener(this);
        v.findViewById(R.id.tv_three_manual_record).setOnClickListener(this);
        v.findViewById(R.id.three_zhineng_bofang).setOnClickListener(this);
        v.findViewById(R.id.check_method1_connect_device).setOnClickListener(this);

        v.findViewById(R.id.intelligent_kongfu).setOnClickListener(this);
        v.findViewById(R.id.intelligent_hours1).setOnClickListener(this);
        v.findViewById(R.id.intelligent_hours2).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        EventBusUtils.register(this);
        fragment = ManualRecordFragment.newInstance();
        context = getContext();
        Intent intent = new Intent(context, DeviceService.class);
        context.startService(intent);
        mUsbManager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
        // Any stored value other than "open" counts as off and shows the gray icon.
        isPlay = SettingStatus.getStatus(context, MultiCheckFragment.class.getSimpleName()).equals("open");
        if (isPlay) {
            imageView.setImageResource(R.mipmap.bofang);
        } else {
            imageView.setImageResource(R.mipmap.bofang_gray);
        }

        // Registered here before any permission request can be made, and unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        getContext().registerReceiver(mUsbPermissionActionReceiver, filter);
        // The row of three selectable buttons is shown only for the two combined items, the same
        // types that have a device command.
        if (checkItemBean.getType() == CheckItemId.THREE_AND_ONE || checkItemBean.getType() == CheckItemId.FOUR_AND_ONE) {
            manualLayout1.setVisibility(View.VISIBLE);
        }
        // Asks for fine location at runtime; a refusal and an error both show the same dialog, and
        // neither outcome blocks the connect button.
        checkLocationService();
    }
    protected void checkLocationService(){
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true);
                    }
                }, throwable -> {
                    IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true);
                });
    }

    /**
     * Receives the result of the USB permission request
     */
    private final BroadcastReceiver mUsbPermissionActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // On denial the device is only used in the toast text; a null device prints as
                    // "null" there.
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//授权成功
                        if (device != null) {
                            // openUsbDevice opens the device behind sPort; the device from the
                            // intent is only checked for null.
                            openUsbDevice();
                        }
                    } else {//授权失败
                        Toast.makeText(context, String.valueOf("Permission denied for device" + device), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    };

    private Handler handler = new Handler();
    private String strData = "";
    /**
     * onRunError only logs, so once the read loop stops nothing restarts it until the next
     * connect.
     */
    private final SerialInputOutputManager.Listener mListener =
            new SerialInputOutputManager.Listener() {
                @Override
                public void onRunError(Exception e) {
                    Log.d("tag", "Runner stopped.");
                }

                @Override
                public void onNewData(final byte[] data) {
                    // onNewData runs on the executor thread; posting to this Handler, built with
                    // the looper of the thread that created the fragment, keeps strData and all
                    // view changes on that thread.
                    handler.post(() -> {
                        strData += HexDump.dumpHexString(data);
                        // A frame can arrive split across several reads, so the text keeps growing
                        // until both marker sequences appear. The whole buffer, including anything
                        // after the end marker, is passed on and then cleared. For example, a
                        // first read holding only the start marker waits, and the read that brings
                        // the end marker triggers toStep.
                        if (strData.contains("02 FD") && strData.contains("FD 02")) {
                            Log.e("onNewData", "-->" + strData);
                            toStep(strData.trim());
                            strData = "";
                        }
                    });
                }
            };

    /**
     * With no port from the service, the toast is shown and connectStatus turns false, so the next
     * press of the button restarts DeviceService instead of trying again.
     */
    private void connectDevice() {
        if (sPort == null) {
            ToastUtil.showMessage("没有发现可用设备，请检查设备");
            connectStatus = false;
        } else {
            tryGetUsbPermission();
        }
    }

    /**
     * Stopping the previous manager first keeps two read loops off the same port. The new reader
     * is submitted before the command is written, so it is already queued when the device answers.
     */
    private void onDeviceStateChange() {
        if (mSerialIoManager != null) {
            mSerialIoManager.stop();
            mSerialIoManager = null;
        }
        mSerialIoManager = new SerialInputOutputManager(sPort, mListener);
        mExecutor.submit(mSerialIoManager);
        sendOrder();
    }

    /**
     * Only the two combined items have a command frame; any other type writes an empty array. The write
     * times out after 2000 ms, and an IOException is only logged, leaving connectStatus unchanged.
     */
    private void sendOrder() {
        byte[] data = new byte[0];
        if (checkItemBean.getType() == CheckItemId.THREE_AND_ONE) {
            data = new byte[]{0x02, (byte) 0xfd, 0x01, 0x03, 0x01, 0x02, 0x07, (byte) 0xfd, 0x02};
        } else if (checkItemBean.getType() == CheckItemId.FOUR_AND_ONE) {
            data = new byte[]{0x02, (byte) 0xfd, 0x01, 0x03, 0x01, 0x01, 0x06, (byte) 0xfd, 0x02};
        }
        try {
            sPort.write(data, 2000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openUsbDevice() {
        // UsbManager.openDevice returns null when no connection can be opened; the port is then
        // kept, and connectStatus turns false.
        UsbDeviceConnection usbDeviceConnection = mUsbManager.openDevice(sPort.getDriver().getDevice());
        if (usbDeviceConnection == null) {
            connectStatus = false;
            return;
        }
        try {
            sPort.open(usbDeviceConnection);
            // 115200 baud, 8 data bits, 1 stop bit, and parity 0, which the usb-serial library
            // treats as no parity.
            sPort.setParameters(115200, 8, 1, 0);
            onDeviceStateChange();
        } catch (IOException e) {
            try {
                sPort.close();
                connectStatus = false;
            } catch (IOException e1) {
            }
            sPort = null;
        }
    }

    /**
     * 展示步骤
     *
     * @param result
     */
    private void toStep(String result) {
        // DeviceDataConvertUtil.infoData turns the frame text into a status code. Codes 0, 2, 3, 4
        // and 5 map to view states -2, -1, 1, 0 and 2, and code 7 carries readings. Code 6 and any
        // unlisted code change nothing. For example, code 3 gives changeView(1), which turns the
        // third dot green and shows the blood image.
        switch (DeviceDataConvertUtil.infoData(result)) {
            case 0:
                changeView(-2);
                break;
            case 2:
                changeView(-1);
                break;
            case 3:
                SettingStatus.getStatus(context, MultiCheckFragment.class.getSimpleName()).equals("open");
                changeView(1);
                break;
            case 4:
                changeView(0);
                break;
            case 5:
                changeView(2);
                break;
            case 6:
                break;
            case 7:
                result(result);
                break;
        }
    }

    /**
     * For THREE_AND_ONE the values come from the threeCheck map under GLU, UA and TC. FOUR_AND_ONE
     * parses the same frame again with fourCheck and reads TG, HDL, TC and LDL. A key missing from
     * the map gives a null value in its bean, and any other type leaves the list empty.
     */
    private void result(String data) {
        Map<String, String> map = DeviceDataConvertUtil.threeCheck(data);
        List<ManualRecordBean> list = new ArrayList<>();
        switch (checkItemBean.getType()) {
            case CheckItemId.THREE_AND_ONE:
                list.add(new ManualRecordBean("bloodSugar", map.get("GLU")));
                list.add(new ManualRecordBean("urine", map.get("UA")));
                list.add(new ManualRecordBean("chol", map.get("TC")));
                break;
            case CheckItemId.FOUR_AND_ONE:
                map = DeviceDataConvertUtil.fourCheck(data);
                list.add(new ManualRecordBean("triglyceride", map.get("TG")));
                list.add(new ManualRecordBean("highDensityLipoprotein", map.get("HDL")));
                list.add(new ManualRecordBean("chol", map.get("TC")));
                list.add(new ManualRecordBean("lowDensityLipoprotein", map.get("LDL")));
                break;
        }
    }

    /**
     * State 2 marks step four green and shows the wait image at 80 by 70 dp, and state 1 marks
     * step three green with the blood image. States 0 and -1 both turn dots three and four white
     * and show the insert-paper animation, but they leave the connecting lines as they were. -2,
     * and any other value, marks step two green and hides the connect button. dip2px turns the dp
     * sizes into pixels for Glide's override.
     */
    private void changeView(int state) {
        try {
            if (state == 2) {
                point4.setBackgroundResource(R.drawable.shape_green_point);
                txt4.setTextColor(context.getResources().getColor(R.color.color_14af9c));
                pointLine3.setBackgroundColor(context.getResources().getColor(R.color.color_14af9c));
                Glide.with(context).load(R.mipmap.wait_time).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(MyUtil.dip2px(context, 80), MyUtil.dip2px(context, 70))).into(checkImage);
            } else if (state == 1) {
                point3.setBackgroundResource(R.drawable.shape_green_point);
                txt3.setTextColor(context.getResources().getColor(R.color.color_14af9c));
                pointLine2.setBackgroundColor(context.getResources().getColor(R.color.color_14af9c));
                Glide.with(context).load(R.mipmap.img_blood).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(MyUtil.dip2px(context, 250), MyUtil.dip2px(context, 250))).into(checkImage);
            } else if (state == 0) {
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);
                Glide.with(context).load(R.mipmap.insert_paper_gif).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(MyUtil.dip2px(context, 250), MyUtil.dip2px(context, 250))).into(checkImage);
            } else if (state == -1) {
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);
                Glide.with(context).load(R.mipmap.insert_paper_gif).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(MyUtil.dip2px(context, 250), MyUtil.dip2px(context, 250))).into(checkImage);
            } else {
                txt2.setTextColor(context.getResources().getColor(R.color.color_14af9c));
                point2.setBackgroundResource(R.drawable.shape_green_point);
                pointLine1.setBackgroundColor(context.getResources().getColor(R.color.color_14af9c));
                Glide.with(context).load(R.mipmap.insert_paper_gif).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(MyUtil.dip2px(context, 250), MyUtil.dip2px(context, 250))).into(checkImage);
                btnStartConnectDevice.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected boolean hasSynthesizer() {
        return true;
    }

    /**
     * 尝试获取设备权限
     */
    private void tryGetUsbPermission() {
        // Request code 0 and flags 0. Permission is requested only when the device lacks it; when
        // the user grants it, the answer comes to mUsbPermissionActionReceiver, which then calls
        // openUsbDevice.
        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(getContext(), 0, new Intent(ACTION_USB_PERMISSION), 0);
        if (mUsbManager.hasPermission(sPort.getDriver().getDevice()))
            //if there is already permission ，just connect it
            openUsbDevice();
        else //没有权限进行申请
            mUsbManager.requestPermission(sPort.getDriver().getDevice(), mPermissionIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; the EventBus registration from initData is
        // undone just below.
        if (mUsbPermissionActionReceiver != null)
            getContext().unregisterReceiver(mUsbPermissionActionReceiver);
        EventBusUtils.unregister(this);
        // The reader, the port and the reader's thread end with the screen.
        if (mSerialIoManager != null) {
            mSerialIoManager.stop();
            mSerialIoManager = null;
        }
        if (sPort != null) {
            try {
                sPort.close();
            } catch (IOException e) {
            }
        }
        mExecutor.shutdown();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The chosen button gets the light background and accent text, and the other two are
            // set to gray, so exactly one of the three looks selected.
            case R.id.intelligent_kongfu:
                xueTangType = 0;
                changeBackground(intelligentKongFu, R.color.color_e8f7f5, R.color.color_14af9c);
                changeBackground(intelligentOneHour, R.color.color_f1f1f1, R.color.color_adadad);
                changeBackground(intelligentTwoHour, R.color.color_f1f1f1, R.color.color_adadad);
                break;
            case R.id.intelligent_hours1:
                xueTangType = 1;
                changeBackground(intelligentOneHour, R.color.color_e8f7f5, R.color.color_14af9c);
                changeBackground(intelligentKongFu, R.color.color_f1f1f1, R.color.color_adadad);
                changeBackground(intelligentTwoHour, R.color.color_f1f1f1, R.color.color_adadad);
                break;
            case R.id.intelligent_hours2:
                xueTangType = 2;
                changeBackground(intelligentTwoHour, R.color.color_e8f7f5, R.color.color_14af9c);
                changeBackground(intelligentKongFu, R.color.color_f1f1f1, R.color.color_adadad);
                changeBackground(intelligentOneHour, R.color.color_f1f1f1, R.color.color_adadad);
                break;
            // Shows the device layout, hides the manual container, moves the accent color to this
            // tab and its underline, and pops this fragment manager's back stack.
            case R.id.tv_three_check:
                zhiNengLayout.setVisibility(View.VISIBLE);
                manualLayout.setVisibility(View.GONE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_14af9c));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_adadad));
                line1.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                line2.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                getFragmentManager().popBackStack();

                break;
            case R.id.tv_three_manual_record:
                zhiNengLayout.setVisibility(View.GONE);
                manualLayout.setVisibility(View.VISIBLE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_adadad));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_14af9c));
                line1.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                line2.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                // Puts the single ManualRecordFragment made in initData into layout_manual, so
                // every switch to this tab shows that same instance.
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.layout_manual, fragment);
                ft.commit();
                break;
            // The saved setting, not isPlay, decides the new value, so the setting stays the
            // source of truth. putStatus also gets the icon view and the image to show with the
            // new value.
            case R.id.three_zhineng_bofang:
                boolean isOpen = SettingStatus.getStatus(context, MultiCheckFragment.class.getSimpleName()).equals("open");
                if (isOpen) {
                    isPlay = false;
                    SettingStatus.putStatus(context, MultiCheckFragment.class.getSimpleName(), "close", imageView, R.mipmap.bofang_gray);
                } else {
                    isPlay = true;
                    SettingStatus.putStatus(context, MultiCheckFragment.class.getSimpleName(), "open", imageView, R.mipmap.bofang);
                }
                break;
            // A false connectStatus means the last attempt failed or found no port. Restarting
            // DeviceService gets a fresh port event, which sets connectStatus back to true so that
            // the next press connects.
            case R.id.check_method1_connect_device:
                if (!connectStatus) {
                    Intent intent = new Intent(getContext(), DeviceService.class);
                    getContext().startService(intent);
                } else {
                    connectDevice();
                }
                break;
        }
    }

    /**
     * 修改背景
     *
     * @param pBackground
     * @param pTextColor
     */
    private void changeBackground(CommonTextView pTextView, int pBackground, int pTextColor) {
        pTextView.setBackgroundColor(getResources().getColor(pBackground));
        pTextView.setTextColor(getResources().getColor(pTextColor));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(NoticeChildFragment fragment) {
        // Replaces any earlier port without opening it; opening happens only from the connect
        // button, which connects again from now on.
        sPort = fragment.getPort();
        connectStatus = true;
    }
}
