/*
 * Runs a uric-acid test against a Bluetooth meter and shows each step of it. Raw packets arrive in
 * resultData, which caches any code-id text and appends the decoded text to mUnAnalysisCommand.
 * analysisCommand splits that buffer into newline-ended lines and pairs commands with their
 * argument lines before handing them to onReceiveLaYaCommand. That method plays voice prompts,
 * starts the countdown and calls changeView, whose integer step code decides which hints and guide
 * video are shown. On TEXT_OVER the cached code id is parsed, optionally checked over HTTP, and
 * the reading is saved before the report opens; a polling thread and handler keep the video
 * progress bar current.
 */
package com.ixrarel.doctor.business.home.check;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.norravex.base.eventbus.EventBusUtils;
import com.ixrarel.doctor.common.blooth.config.DeviceNameConstant;
import com.norravex.business.health.laya.LaYaCommand;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.glide.GlideUtils;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.widget.CustomVideoView;
import com.norravex.widget.dialog.VideoDialog;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.bean.TestStripCodeBean;
import com.ixrarel.doctor.bean.video.VideoConfig;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.ByteUtils;
import com.ixrarel.doctor.utils.FCmdUtils;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.SettingStatus;
import com.ixrarel.doctor.widget.CommonButton;
import com.ixrarel.doctor.widget.CommonTextView;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Also serves as its own click listener for the tab headers, the voice toggle and the connect
 * button, and receives DoctorInfoEvent through the EventBus subscriber below.
 */
public class UricAcidFragment extends BaseBluetoothFragment implements View.OnClickListener {

    CommonButton btnStartConnectDevice;

    TextView mTimer;
    RelativeLayout zhiNengLayout;
    View line1;
    View line2;
    CommonTextView intelligentKongFu;
    CommonTextView intelligentOneHour;
    CommonTextView intelligentTwoHour;
    ImageView checkImage;
    View pointLine1;
    View pointLine2;
    View pointLine3;
    TextView point1;
    TextView point2;
    TextView point3;
    TextView point4;
    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView txt4;
    TextView threeCheck;
    TextView threeManualRecord;

    FrameLayout manualLayout;
    ImageView imageView;
    TextView tvTip;

    /**
     * Reset to 0 whenever a new CODE_ID packet starts, set from the checkId response, and passed
     * to saveUricAcid with the reading.
     */
    private int testStripFactoryId;
    /**
     * Built once in initData and reused by every switch to the manual-record tab.
     */
    private Fragment fragment;
    /**
     * The last code passed to changeView; the video listeners only chain or autoplay videos when
     * it is 1 (strip inserted).
     */
    private int stepType;
    /**
     * 0 while the first guide video of step 1 is loaded; the completion listener sets it to 1
     * before loading the drip video, and the prepared listener autoplays only when it is non-zero.
     */
    private int dripStep;

    private CountDownTimer timer;
    /**
     * Countdown length in milliseconds taken from the URIC_ACID command; 0 makes countDownTime
     * fall back to its default.
     */
    private long time;

    /**
     * Received text that has not yet ended in a newline; analysisCommand consumes whole lines from
     * its front and keeps the rest for the next packet.
     */
    private String mUnAnalysisCommand = "";
    /**
     * A command that still waits for its argument line; non-null only between a command line and
     * the line after it.
     */
    private LaYaCommand mCurrentCommand;


    //视频相关
    private CustomVideoView videoView;
    private ImageView videoStatus, videoThumbnail, fullScreen;
    private TextView currentTime, totalTime, videoStep, tvStatus;
    private ImageView imgStatus;
    private ProgressBar progressBar;
    private FrameLayout controller;
    private LinearLayout fl_video;
    private String videoPath;
    private String thumbnailPath;
    /**
     * Ticks once a second to refresh the video progress; interrupted in onDestroyView.
     */
    private Thread pollThread;


    @Override
    public void onConnectFail() {

    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_blood_sugar;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        zhiNengLayout = view.findViewById(R.id.zhineng_layout);
        line1 = view.findViewById(R.id.three_line_1);
        line2 = view.findViewById(R.id.three_line_2);
        imageView = view.findViewById(R.id.three_zhineng_bofang);
        intelligentKongFu = view.findViewById(R.id.intelligent_kongfu);
        intelligentOneHour = view.findViewById(R.id.intelligent_hours1);
        intelligentTwoHour = view.findViewById(R.id.intelligent_hours2);
        checkImage = view.findViewById(R.id.check_image);
        btnStartConnectDevice = view.findViewById(R.id.check_method1_connect_device);
        pointLine1 = view.findViewById(R.id.point_connect_device_line);
        pointLine2 = view.findViewById(R.id.point_connect_device_line1);
        pointLine3 = view.findViewById(R.id.point_connect_device_line2);
        point1 = view.findViewById(R.id.point_connect_device);
        point2 = view.findViewById(R.id.point_connect_device1);
        point3 = view.findViewById(R.id.point_connect_device2);
        point4 = view.findViewById(R.id.point_connect_device3);
        txt1 = view.findViewById(R.id.check_txt1);
        txt2 = view.findViewById(R.id.check_txt2);
        txt3 = view.findViewById(R.id.check_txt3);
        txt4 = view.findViewById(R.id.check_txt4);
        mTimer = view.findViewById(R.id.timer);
        threeCheck = view.findViewById(R.id.tv_three_check);
        threeManualRecord = view.findViewById(R.id.tv_three_manual_record);
        manualLayout = view.findViewById(R.id.layout_manual);
        tvTip = view.findViewById(R.id.text_tip);
        threeCheck.setOnClickListener(this);
        threeManualRecord.setOnClickListener(this);
        imageView.setOnClickListener(this);
        btnStartConnectDevice.setOnClickListener(this);
        //声音播放
        if (isPlay) {
            imageView.setImageResource(R.mipmap.bofang);
        } else {
            imageView.setImageResource(R.mipmap.bofang_gray);
        }

        // Must run before any changeView call, because changeView uses the video views this method
        // looks up.
        initVideoView(view);
    }

    @Override
    protected void startUi() {
        btnStartConnectDevice.setText("断开连接");
    }

    @Override
    protected void stopUi() {
        btnStartConnectDevice.setText("开始连接设备");
        // Clearing the flag lets onClick accept the device-tab clicks again.
        isConnected = false;
    }

    @Override
    protected String[] getDeviceName() {

        return DeviceNameConstant.THREE_MIX_ONE;
    }

    @Override
    protected int getDeviceType() {
        return 37;
    }

    @Override
    protected String getMacAddress() {
        return "0C:B2:B7:78:BF:C8";
    }

    @Override
    protected void connectSuccess() {
        // 4 matches none of the explicit codes in changeView, so it falls to the final branch:
        // device connected, insert a strip.
        changeView(4);
        //设置接受数据的UUID
        UUIDConfig.setBloodSugar();
        //设置时间
        BluetoothController.getInstance().setCurrentTime(this);
    }

    @Override
    protected void hasConnected() {
        //设置接受数据的UUID
        UUIDConfig.setBloodSugar();
        //设置时间
        BluetoothController.getInstance().setCurrentTime(this);
    }

    @Override
    protected void initData() {
        super.initData();
        fragment = ManualRecordFragment.newInstance();
    }

    /**
     * Step codes: 3 disconnected (points reset, connect button back), 2 blood dropped and waiting,
     * 1 strip inserted, 0 strip expired, -2 wrong strip type, -1 strip pulled out, and any other
     * value means freshly connected. Each branch sets every view it depends on, so calls can
     * arrive in any order from device events.
     */
    private void changeView(int i) {
        try {
            stepType = i;
            if (i == 3) {
                point2.setBackgroundResource(R.drawable.shape_white_point);
                txt2.setTextColor(getContext().getResources().getColor(R.color.color_adadad));
                point3.setBackgroundResource(R.drawable.shape_white_point);
                txt3.setTextColor(getContext().getResources().getColor(R.color.color_adadad));
                point4.setBackgroundResource(R.drawable.shape_white_point);
                txt4.setTextColor(getContext().getResources().getColor(R.color.color_adadad));
                checkImage.setImageResource(R.mipmap.icon_instrument);
                tvTip.setVisibility(View.GONE);
                btnStartConnectDevice.setVisibility(View.VISIBLE);
                checkImage.setVisibility(View.VISIBLE);
                imgStatus.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                fl_video.setVisibility(View.GONE);
                // The video frame is hidden in this state, so playback is paused rather than left
                // running out of sight.
                pauseVideo();
            } else if (i == 2) {
                point3.setBackgroundResource(R.drawable.shape_green_point);
                txt3.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
                point4.setBackgroundResource(R.drawable.shape_green_point);
                txt4.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(R.mipmap.wait_time)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(MyUtil.dip2px(getContext(), 80), MyUtil.dip2px(getContext(), 70)))
                        .into(imgStatus);
                tvStatus.setText("血液滴入成功，请耐心等待结果...");
                tvTip.setVisibility(View.GONE);
                checkImage.setVisibility(View.VISIBLE);
                fl_video.setVisibility(View.GONE);
                // Waiting for the result needs no guide video, so it is hidden and paused.
                pauseVideo();
            } else if (i == 1) {
                point3.setBackgroundResource(R.drawable.shape_green_point);
                txt3.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
                tvTip.setVisibility(View.GONE);
                checkImage.setVisibility(View.GONE);
                fl_video.setVisibility(View.VISIBLE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                StyledText tvText = new StyledText();
                tvText.append("试纸插入成功，请").appendForeground("滴入血液", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(tvText);
                // Resetting to 0 makes the collect video play first; its completion listener then
                // loads the drip video.
                dripStep = 0;
                StyledText videoText = new StyledText();
                videoText.append("1.采血").appendForeground(" 2.滴入血液", BaseApp.getApp().getBaseContext().getResources().getColor(R.color.color_333333));
                videoStep.setText(videoText);
                initVideo(VideoConfig.getSingleCollectVideo(), VideoConfig.getSingleCollectImg());
            } else if (i == 0) {//试纸过期
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("试纸已过期，请更换试纸！");
                checkImage.setVisibility(View.GONE);
                imgStatus.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                videoStep.setText("插入试纸");
                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(), VideoConfig.getSingleInsertImg());
            } else if (i == -2) {
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("试纸类型错误，请确认试纸！");
                checkImage.setVisibility(View.GONE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                StyledText tvText = new StyledText();
                tvText.append("试纸类型错误，请插入").appendForeground("尿酸试纸", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(tvText);
                videoStep.setText("插入试纸");
                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(), VideoConfig.getSingleInsertImg());
            } else if (i == -1) {//试纸拔除
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("试纸已拔出，请插入试纸！");
                checkImage.setVisibility(View.GONE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                StyledText tvText = new StyledText();
                tvText.append("设备连接成功，请插入").appendForeground("尿酸试纸", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(tvText);
                videoStep.setText("插入试纸");
                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(), VideoConfig.getSingleInsertImg());
            } else {
                txt2.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
                point2.setBackgroundResource(R.drawable.shape_green_point);
                btnStartConnectDevice.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
                checkImage.setVisibility(View.GONE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                StyledText tvText = new StyledText();
                tvText.append("设备连接成功，请插入").appendForeground("尿酸试纸", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(tvText);
                videoStep.setText("插入试纸");
                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(), VideoConfig.getSingleInsertImg());
            }
        } catch (Exception e) {}
    }

    @Override
    public void onClick(View v) {
        // The voice toggle and startTest ids always pass; any other click is handled only while
        // not connected, so for example tapping the manual-record tab during a test shows the
        // "checking" toast instead.
        if (v.getId() == R.id.three_zhineng_bofang || v.getId() == R.id.startTest || !isConnected) {
            switch (v.getId()) {
                case R.id.check_method1_connect_device:
                    start();
                    break;
                case R.id.three_zhineng_bofang:
                    // The voice setting is stored under this class's simple name, so it is shared
                    // only with code that reads the same key.
                    String status = SettingStatus.getStatus(getContext(), UricAcidFragment.class.getSimpleName());
                    if (status.equals("open")) {
                        stopVoice();
                        isPlay = false;
                        SettingStatus.putStatus(getContext(), UricAcidFragment.class.getSimpleName(), "close", imageView, R.mipmap.bofang_gray);
                    } else {
                        isPlay = true;
                        SettingStatus.putStatus(getContext(), UricAcidFragment.class.getSimpleName(), "open", imageView, R.mipmap.bofang);
                        playVoice("开启播报");
                    }
                    break;
                case R.id.tv_three_check:
                    zhiNengLayout.setVisibility(View.VISIBLE);
                    manualLayout.setVisibility(View.GONE);
                    threeCheck.setTextColor(getResources().getColor(R.color.color_14af9c));
                    threeManualRecord.setTextColor(getResources().getColor(R.color.color_adadad));
                    line1.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                    line2.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                    // Returning to the device tab pops the fragment manager's back stack after
                    // restoring the tab colours.
                    getFragmentManager().popBackStack();
                    break;
                case R.id.tv_three_manual_record:
                    zhiNengLayout.setVisibility(View.GONE);
                    manualLayout.setVisibility(View.VISIBLE);
                    threeCheck.setTextColor(getResources().getColor(R.color.color_adadad));
                    threeManualRecord.setTextColor(getResources().getColor(R.color.color_14af9c));
                    line1.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                    line2.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    // Replaces whatever is in layout_manual with the single instance from
                    // initData, so the manual-record fragment keeps its object across tab
                    // switches.
                    transaction.replace(R.id.layout_manual, fragment);
                    transaction.commit();
                    break;
            }
        } else ToastUtil.showMessage(R.string.checking_str);
    }

    /**
     * With no time received from URIC_ACID, the countdown runs for 20 s. CountDownTimer fixes its
     * length at construction, so any earlier timer is cancelled and a new one is built for each
     * test.
     */
    private void countDownTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            // Example: URIC_ACID with value 15 gives time = 16000, so the first tick near 15999 ms
            // shows "15s" through integer division and the last shows "1s" before onFinish hides
            // the label.
            timer = new CountDownTimer(time == 0 ? 20000 : time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTimer.setText(String.valueOf(millisUntilFinished / 1000 + "s"));
                }

                @Override
                public void onFinish() {
                    mTimer.setVisibility(View.GONE);
                }
            };
        } else {
            timer.onTick(time);
        }
        timer.start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventChanged(DoctorInfoEvent event) {
        switch (event) {
            case NOTICE_BLUETOOTH_DISCONNECT:
                // Both flags are cleared before the view resets, so onClick accepts the connect
                // button again.
                isConnected = false;
                isClick = false;
                changeView(3);

                break;
            case DEVICE_HOME_HANDLE_UNREGIST:
                // The event data is turned into a string with + "" and passed to the
                // unregistered-device dialog.
                showDeviceUnRegistDialog(event.getData() + "");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the EventBus registration is removed, at the end of the
        // fragment's life.
        videoView.stopPlayback();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Interrupting the poll thread ends its loop, whether it is sleeping or between
        // iterations.
        if (pollThread != null) {
            pollThread.interrupt();
        }
        // Drops any queued tick so the handler does not read the video view after it is gone.
        handler.removeMessages(0);
    }

    /**
     * Works through the buffer one line at a time by calling itself until no newline remains. A
     * line becomes the argument of mCurrentCommand when one is pending, even if that line would
     * itself match a command name. Otherwise the line is looked up as a command and either held
     * for its argument or dispatched at once, with the line passed as its value. Lines matching no
     * command are logged and dropped.
     */
    private void analysisCommand() {
        Log.e("tag", "analysisCommand:" + mUnAnalysisCommand);
        int index = mUnAnalysisCommand.indexOf("\n");
        if (index >= 0) {
            String cmdOrArg = mUnAnalysisCommand.substring(0, index);
            new StringBuilder().append("analysisCommand, cmdOrArg = ").append(cmdOrArg);

            if (mCurrentCommand != null) {
                // 命令需要参数
                onReceiveLaYaCommand(mCurrentCommand, cmdOrArg);
                mCurrentCommand = null;
            } else {
                LaYaCommand command = LaYaCommand.getCommand(cmdOrArg);
                if (command == null) {
                    Log.e("tag", "丢弃命令:" + cmdOrArg);
                } else {
                    if (command.isNeedArg()) {
                        mCurrentCommand = command;
                    } else {
                        // 命令不需要参数
                        onReceiveLaYaCommand(command, cmdOrArg);
                    }
                }
            }
            // Keeping only the text after the newline leaves any partial line for the next packet,
            // so commands split across packets still join up.
            mUnAnalysisCommand = mUnAnalysisCommand.substring(index + 1);
            analysisCommand();
        }
    }

    private String codeId = "";
    /**
     * True from a packet containing a CODE_ID marker until a packet containing TEXTOVER; while
     * true, every other packet's text is appended to cacheCodeIdHexStr.
     */
    boolean begainCache;
    /**
     * Holds the ASCII text decoded from the cached packets, starting with the packet that carried
     * the marker.
     */
    private String cacheCodeIdHexStr = "";

    /**
     * The single dispatch point for parsed device commands; commands not listed in the switch are
     * ignored.
     */
    public void onReceiveLaYaCommand(LaYaCommand laYaCommand, final String value) {
        Log.e("tag", "onReceiveLaYaCommand() called with: laYaCommand = [" + laYaCommand + "], value = [" + value + "]");
        switch (laYaCommand) {
            case URIC_ACID:
                if (!TextUtils.isEmpty(value))
                    time = (Long.valueOf(value)*1000 + 1000);
                break;
            case TEXT_PAPER_IN://试纸插入
                playVoice("试纸已插入请滴入血液");
                if (mTimer.getVisibility() == View.VISIBLE)
                    mTimer.setVisibility(View.GONE);
                changeView(1);
                break;
            case TEXT_PAPER_OUT://试纸拔出
                // Stops once the hosting activity is gone, so no voice or view work is done on a
                // finishing screen.
                if (getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                playVoice("试纸已拔出");
                if (mTimer.getVisibility() == View.VISIBLE)
                    mTimer.setVisibility(View.GONE);
                changeView(-1);
                break;
            case ERR2://试纸错误
                // Only the expired-strip description changes the view (code 0); any other ERR2
                // description is spoken as it is and the screen stays unchanged.
                playVoice(laYaCommand.getDesc().equals("试纸过期") ? "试纸已过期，请更换试纸" : laYaCommand.getDesc());
                if (mTimer.getVisibility() == View.VISIBLE)
                    mTimer.setVisibility(View.GONE);
                if (laYaCommand.getDesc().equals("试纸过期"))
                    changeView(0);
                break;
            case DROP_LIQUID://血液滴入成功
                // A visible tip containing "错误" comes from the wrong-strip-type state
                // (changeView(-2)), so the drop is announced as an error and the countdown never
                // starts.
                if (tvTip.getVisibility() == View.VISIBLE) {
                    try {
                        if (!TextUtil.isEmpty(tvTip.getText().toString()) && tvTip.getText().toString().contains("错误")) {
                            playVoice("试纸类型错误，请确认试纸！");
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
                playVoice("血液滴入成功请等待结果");
                countDownTime();
                mTimer.setVisibility(View.VISIBLE);
                changeView(2);
                break;
            case TEXT_OVER:
                // Same wrong-strip guard as DROP_LIQUID, so no result is saved or sent for a strip
                // of the wrong type.
                if (tvTip.getVisibility() == View.VISIBLE) {
                    try {
                        if (!TextUtil.isEmpty(tvTip.getText().toString()) && tvTip.getText().toString().contains("错误")) {
                            playVoice("试纸类型错误，请确认试纸！");
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
                String subStr = "";
                if (cacheCodeIdHexStr.contains("CODE_ID:")) {
                    // 8 is the length of the "CODE_ID:" marker, so subStr is whatever text follows
                    // it; with neither marker present subStr stays empty.
                    subStr = cacheCodeIdHexStr.substring(cacheCodeIdHexStr.indexOf("CODE_ID:") + 8);
                } else if (cacheCodeIdHexStr.contains("Code_Id:")) {
                    subStr = cacheCodeIdHexStr.substring(cacheCodeIdHexStr.indexOf("Code_Id:") + 8);
                }
                Log.e("蓝牙设备数据", "subCache===" + subStr);
                // The text after the marker is read as hex, turned into bytes and parsed into the
                // code id that checkId sends and result saves.
                codeId = FCmdUtils.parseCodeId(ByteUtils.hexStringToBytes(subStr));
                // With isNew set, the code id is always verified through checkId; an empty id or
                // one beginning with six zeros also shows a prompt to calibrate with the strip
                // box's code card, but verification still goes ahead.
                if (DoctorApplication.isNew) {
                    if (!TextUtil.isEmpty(codeId) && !codeId.startsWith("000000")) {
                        checkId(value);
                    } else {
                        DialogUtil.showMsg(getActivity(), "请使用当前试纸桶的code卡校验后再进行检测！");
                        checkId(value);
                    }
                } else {
                    // Without isNew the reading is saved straight away; the device value is in
                    // tenths, e.g. "4235" becomes 423.5.
                    result(Double.parseDouble(value) / 10);
                }
                break;
            case BLOOD_SUGAR:
            case CHOLESTEROL:
            case BLOOD_KETONE:
                // These readings mean a strip for a different measurement was used; the spoken
                // warning depends on the stored voice setting, while the view always switches to
                // code -2.
                String status = SettingStatus.getStatus(BaseApp.getApp().getBaseContext(), UricAcidFragment.class.getSimpleName());
                if (status.equals("open")) {
                    playVoice("试纸类型错误");
                }
                changeView(-2);
                break;
        }
    }


    /**
     * 校验试纸编码
     */
    private void checkId( final String value) {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.checkId(codeId), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String Code, String msg) {
                Log.e("厂商id", Code);
                ToastUtil.showMessage(Code);
            }

            @Override
            public void OnResponse(BaseHttpBean baseBean, String uuid) {
                // The response bean is serialised and read back as TestStripCodeBean to reach its
                // typed object field; a missing object leaves testStripFactoryId at its previous
                // value.
                TestStripCodeBean testStripCodeBean = new Gson().fromJson(new Gson().toJson(baseBean), TestStripCodeBean.class);
                if (testStripCodeBean != null && testStripCodeBean.getObject() != null) {
                    testStripFactoryId = testStripCodeBean.getObject().getId();
                }
                Log.e("厂商id", testStripFactoryId + "");
                result(Double.parseDouble(value) / 10);
            }
        });
    }


    /**
     * Wraps the reading in a one-entry list under key "urine", formatted by MyUtil.formatUaData,
     * and saves it with the patient's member id, the visit-card flag, 2, the factory id and the
     * code id. On success the report screen opens, this activity finishes and stop() is called;
     * errors only show their message.
     */
    private void result(Double value) {
        List<ManualRecordBean> manualRecordBeans = new ArrayList<>();
        ManualRecordBean manualRecordBean = new ManualRecordBean();
        manualRecordBean.setKey("urine");
        manualRecordBean.setValue(String.valueOf(MyUtil.formatUaData(value)));
        manualRecordBeans.add(manualRecordBean);
        DoctorApiHelper.INSTANCE.saveUricAcid(manualRecordBeans, patientBean.getMemberId() + "", checkItemBean.isVisitCard(), 2, testStripFactoryId, codeId).subscribe(bloodSugarBean -> {
            // The save completes asynchronously, so the activity may already be gone; without it,
            // navigation would run with no context.
            if (getActivity() == null) {
                return;
            }
            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, bloodSugarBean);
            getActivity().finish();
            stop();
        }, e -> {
            ToastUtil.showMessage(e.getMessage());
        });
    }

    @Override
    protected void resultData(byte[] value) {
        // A packet of at least 9 bytes whose first and last bytes are both 2 is dropped before any
        // caching or command parsing.
        if (value.length >= 9 && value[0] == 2 && value[value.length - 1] == 2) {
            return;
        }
        String hex = ByteUtils.bytesToHexString(value, "");
        String substring = ByteUtils.hex2ASCIIStr(hex);
        // Both marker spellings start a fresh cache: the previous text and factory id are cleared
        // before this packet's text is stored.
        if (substring.contains("CODE_ID:") || substring.contains("Code_Id:")) {
            cacheCodeIdHexStr = "";
            testStripFactoryId = 0;
            cacheCodeIdHexStr += substring;
            begainCache = true;
        } else if (substring.contains("TEXTOVER") || substring.contains("TextOver")) {
            begainCache = false;
            Log.e("蓝牙设备数据", "cacheCodeIdHexStr===" + cacheCodeIdHexStr);
        } else if (begainCache) {
            String cache = ByteUtils.hex2ASCIIStr(hex);
            cacheCodeIdHexStr += cache;
        }
        // Independently of the caching above, every packet's bytes become text with NUL and
        // carriage-return characters removed and join the command buffer, so a command such as
        // TEXT_OVER can be parsed from the same packets that filled the cache.
        String content = new String(value).replace("\0", "").replace("\r", "");
        //统计命令
        JSONArray array=new JSONArray();
        array.put(content);
        new StringBuilder().append("接收到命令:").append(array);
        mUnAnalysisCommand += content;
        analysisCommand();
    }


    /**
     * 初始化视频
     */
    private void initVideo(String videoUrl, String imageUrl) {
        // The paths are kept for the full-screen dialog. Each call resets the progress display and
        // registers fresh listeners on the same video view, replacing those from the previous
        // call.
        videoPath = videoUrl;
        thumbnailPath = imageUrl;
        if (videoView.isPlaying()) {
            pauseVideo();
        }
        videoThumbnail.setVisibility(View.VISIBLE);
        progressBar.setSecondaryProgress(0);
        currentTime.setText("00:00");
        totalTime.setText("00:00");
        videoView.setVideoURI(Uri.parse(videoUrl));
        if (imageUrl != null)
            GlideUtils.setImgeView(videoThumbnail, imageUrl);
        // The play button becomes clickable only once the video is prepared and its duration
        // known.
        videoView.setOnPreparedListener(mp -> {
            videoStatus.setClickable(true);
            int duration = videoView.getDuration();//获取视频的时长
            progressBar.setMax(duration);
            // Formats milliseconds as minutes and seconds within the hour, e.g. 95000 ms gives 1
            // and 35, shown as "01:35".
            totalTime.setText(String.format("%02d:%02d", duration % (1000 * 60 * 60) / (1000 * 60), duration % (1000 * 60) / 1000));
            // Only the drip video, loaded after the collect video finishes, starts on its own; the
            // first video keeps its thumbnail until the user taps play.
            if (stepType == 1 && dripStep != 0) {
                videoThumbnail.setVisibility(View.GONE);
                startVideo();
            }
        });
        videoView.setOnCompletionListener(mp -> {
            videoStatus.setImageResource(R.drawable.icon_video_stop);
            videoStatus.setVisibility(View.VISIBLE);
            controller.setVisibility(View.VISIBLE);
            int duration = videoView.getDuration();//获取视频的时长
            // A full secondary progress marks the video as finished, and both time labels show the
            // total duration.
            progressBar.setSecondaryProgress(duration);
            currentTime.setText(String.format("%02d:%02d", duration % (1000 * 60 * 60) / (1000 * 60), duration % (1000 * 60) / 1000));
            totalTime.setText(String.format("%02d:%02d", duration % (1000 * 60 * 60) / (1000 * 60), duration % (1000 * 60) / 1000));
            // Chains the collect video into the drip video once: setting dripStep to 1 first makes
            // the new prepared listener autoplay and stops this branch repeating when the drip
            // video finishes.
            if (stepType == 1 && dripStep == 0) {
                dripStep = 1;
                videoStep.setText("1.采血 2.滴入血液");
                initVideo(VideoConfig.getSingleDripVideo(), VideoConfig.getSingleDripImg());
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            videoStatus.setImageResource(R.drawable.icon_video_stop);
            videoStatus.setVisibility(View.VISIBLE);
            controller.setVisibility(View.VISIBLE);
            // Returning false leaves the error unhandled by this listener, after the controls have
            // been brought back.
            return false;
        });

        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                //开始缓冲
                ToastUtil.showMessage("加载中...");

            }
            // Every info event is reported as handled; only the start of buffering shows a loading
            // toast.
            return true;
        });
    }

    /**
     * 初始化视频
     */
    private void initVideoView(View view) {
        // Looks up the video controls and wires their listeners once per view creation; initVideo
        // later sets the source and the playback listeners.
        videoView = (CustomVideoView) view.findViewById(R.id.videoView);
        videoStatus = view.findViewById(R.id.videoStatus);
        videoThumbnail = view.findViewById(R.id.videoThumbnail);
        currentTime = view.findViewById(R.id.currentTime);
        totalTime = view.findViewById(R.id.totalTime);
        fullScreen = view.findViewById(R.id.fullScreen);
        progressBar = view.findViewById(R.id.progressBar);
        controller = view.findViewById(R.id.controller);
        fl_video = view.findViewById(R.id.fl_video);
        tvStatus = view.findViewById(R.id.tv_status);
        videoStep = view.findViewById(R.id.videoStep);
        imgStatus = view.findViewById(R.id.img_status);

        // 播放暂停按钮点击事件
        videoStatus.setOnClickListener(v -> {
            // Any tap on the play button removes the thumbnail, even when it pauses playback.
            videoThumbnail.setVisibility(View.GONE);
            if (videoView.isPlaying()) {
                pauseVideo();
            } else {
                startVideo();
            }
        });


        videoView.setOnClickListener(v -> {
            // Tapping the video toggles the overlay; INVISIBLE keeps the controller's space in the
            // layout while hiding it.
            if (controller.getVisibility() == View.VISIBLE) {
                controller.setVisibility(View.INVISIBLE);
                videoStatus.setVisibility(View.GONE);
            } else {
                controller.setVisibility(View.VISIBLE);
                videoStatus.setVisibility(View.VISIBLE);
            }
        });

        fullScreen.setOnClickListener(v -> {
            // The inline video is paused so only the dialog plays, and the dialog gets the current
            // position and whether to keep playing.
            boolean autoPlay = videoView.isPlaying();
            if (autoPlay) {
                pauseVideo();
            }
            VideoDialog dialog = new VideoDialog(getActivity(), videoPath, thumbnailPath, videoView.getCurrentPosition(), autoPlay, (currentPosition, isPlay) -> {
                // When the dialog closes, the inline video moves to where the dialog stopped and
                // resumes or stays paused to match it.
                videoView.seekTo(currentPosition);
                videoThumbnail.setVisibility(View.GONE);
                if (isPlay) {
                    startVideo();
                } else {
                    pauseVideo();
                }
            });
            dialog.show();
        });

        // 开启线程，每隔一秒获取当前播放位置
        pollThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                handler.sendEmptyMessage(0);
            }
        });
        pollThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Updates only while playing, so a paused video keeps its last shown position, e.g.
            // 65000 ms is shown as "01:05".
            if (videoView.isPlaying()) {
                int duration = videoView.getDuration();//获取视频的时长
                int currentPosition = videoView.getCurrentPosition();
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(currentPosition);
                currentTime.setText(String.format("%02d:%02d", currentPosition % (1000 * 60 * 60) / (1000 * 60), currentPosition % (1000 * 60) / 1000));
            }
        }
    };

    /**
     * 暂停视频
     */
    private void pauseVideo() {
        // Pausing always brings back the controller and shows the play button in its stopped
        // image.
        videoView.pause();
        videoStatus.setImageResource(R.drawable.icon_video_stop);
        videoStatus.setVisibility(View.VISIBLE);
        controller.setVisibility(View.VISIBLE);
    }


    /**
     * 开始播放
     */
    private void startVideo() {
        // Starting playback hides the play button and makes the controller invisible until the
        // video is tapped.
        videoView.start();
        videoStatus.setImageResource(R.drawable.icon_video_player);
        videoStatus.setVisibility(View.GONE);
        controller.setVisibility(View.INVISIBLE);
    }
}
