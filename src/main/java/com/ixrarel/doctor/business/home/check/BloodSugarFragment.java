package com.ixrarel.doctor.business.home.check;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.qzc.customdialog.CustomDialog;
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
import com.ixrarel.doctor.bean.TestStripCodeBean;
import com.ixrarel.doctor.bean.save.BloodSugarBean;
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

public class BloodSugarFragment extends BaseBluetoothFragment implements View.OnClickListener {
    CommonTextView intelligentOneHour;
    CommonTextView intelligentTwoHour;
    CommonTextView intelligentKongFu;

    RelativeLayout zhiNengLayout;
    TextView threeCheck;
    TextView threeManualRecord;
    FrameLayout manualLayout;


    TextView tvTip;

    View line1;
    View line2;

    ImageView imageView;

    LinearLayout manualLayout1;

    ImageView checkImage;

    CommonButton btnStartConnectDevice;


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


    TextView mTimer;


    private Fragment fragment;

    private CustomDialog dialog;

    private int xueTangType = 0;

    private LinearLayout fl_video;
    private TextView tvStatus;
    private TextView videoStep;
    private ImageView imgStatus;

    private int stepType;
    private int dripStep;

    private int testStripFactoryId; //试纸厂商id

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.intelligent_hours1:
                xueTangType = 12;
                changeBackground(intelligentOneHour, R.color.color_e8f7f5, R.color.color_14af9c);
                changeBackground(intelligentKongFu, R.color.color_f1f1f1, R.color.color_adadad);
                changeBackground(intelligentTwoHour, R.color.color_f1f1f1, R.color.color_adadad);
                break;
            case R.id.intelligent_hours2:
                xueTangType = 13;
                changeBackground(intelligentTwoHour, R.color.color_e8f7f5, R.color.color_14af9c);
                changeBackground(intelligentKongFu, R.color.color_f1f1f1, R.color.color_adadad);
                changeBackground(intelligentOneHour, R.color.color_f1f1f1, R.color.color_adadad);
                break;
            case R.id.intelligent_kongfu:
                xueTangType = 11;
                changeBackground(intelligentKongFu, R.color.color_e8f7f5, R.color.color_14af9c);
                changeBackground(intelligentOneHour, R.color.color_f1f1f1, R.color.color_adadad);
                changeBackground(intelligentTwoHour, R.color.color_f1f1f1, R.color.color_adadad);
                break;
            default:
                click(v);
        }
    }

    private void changeBackground(CommonTextView view, int color, int textcolor) {
        view.setBackgroundColor(getResources().getColor(color));
        view.setTextColor(getResources().getColor(textcolor));
    }


    private void click(View v) {
        if (v.getId() != R.id.three_zhineng_bofang && v.getId() != R.id.startTest) {
            if (xueTangType == 0) {
                if (dialog != null) dialog.show();
            } else if (isConnected) {
                ToastUtil.showMessage(R.string.checking_str);
                return;
            }
        }
        switch (v.getId()) {
            case R.id.three_zhineng_bofang:
                if (SettingStatus.getStatus(getContext(), BloodSugarFragment.class.getSimpleName()).equals("open")) {
                    stopVoice();
                    isPlay = false;
                    SettingStatus.putStatus(getContext(), BloodSugarFragment.class.getSimpleName(), "close", imageView, R.mipmap.bofang_gray);
                } else {
                    isPlay = true;
                    SettingStatus.putStatus(getContext(), BloodSugarFragment.class.getSimpleName(), "open", imageView, R.mipmap.bofang);
                    playVoice("开启播报");
                }
                break;

            case R.id.tv_three_check:
                //测量tab
                zhiNengLayout.setVisibility(View.VISIBLE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_14af9c));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_adadad));
                line1.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                line2.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                manualLayout.setVisibility(View.GONE);

                getFragmentManager().popBackStack();

                break;

            case R.id.tv_three_manual_record:
                manualLayout.setVisibility(View.VISIBLE);
                zhiNengLayout.setVisibility(View.GONE);

                threeCheck.setTextColor(getResources().getColor(R.color.color_adadad));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_14af9c));
                line1.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                line2.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.layout_manual, fragment);
                fragmentTransaction.commit();

                break;

            case R.id.check_method1_connect_device:

                if (xueTangType == 0) {
                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getDeviceType() {
        return 33;
    }

    @Override
    protected String[] getDeviceName() {
        return DeviceNameConstant.THREE_MIX_ONE;
    }

    @Override
    protected String getMacAddress() {
        return "0C:B2:B7:78:BF:C8";
    }


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_blood_sugar;
    }

    @Override
    protected void initData() {
        super.initData();
        fragment = ManualRecordFragment.newInstance();
    }

    private CountDownTimer timer;

    private void countDownTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time == 0 ? 6000 : time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimer.setText(String.valueOf((millisUntilFinished / 1000) + "s"));
            }

            @Override
            public void onFinish() {
                mTimer.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    private long time;

    private ImageView videoStatus;
    private ImageView videoThumbnail;
    private TextView currentTime;
    private TextView totalTime;
    private ImageView fullScreen;
    private CustomVideoView videoView;
    private ProgressBar progressBar;
    private FrameLayout controller;

    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.tv_three_check).setOnClickListener(this);
        view.findViewById(R.id.tv_three_manual_record).setOnClickListener(this);
        view.findViewById(R.id.three_zhineng_bofang).setOnClickListener(this);

        zhiNengLayout = view.findViewById(R.id.zhineng_layout);
        line1 = view.findViewById(R.id.three_line_1);
        line2 = view.findViewById(R.id.three_line_2);

        imageView = view.findViewById(R.id.three_zhineng_bofang);


        manualLayout1 = view.findViewById(R.id.manual_layout1);

        intelligentKongFu = view.findViewById(R.id.intelligent_kongfu);
        intelligentOneHour = view.findViewById(R.id.intelligent_hours1);
        intelligentTwoHour = view.findViewById(R.id.intelligent_hours2);

        view.findViewById(R.id.intelligent_kongfu).setOnClickListener(this);
        view.findViewById(R.id.intelligent_hours1).setOnClickListener(this);
        view.findViewById(R.id.intelligent_hours2).setOnClickListener(this);

        checkImage = view.findViewById(R.id.check_image);
        btnStartConnectDevice = view.findViewById(R.id.check_method1_connect_device);
        view.findViewById(R.id.check_method1_connect_device).setOnClickListener(this);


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

        manualLayout1.setVisibility(View.GONE);

        if (isPlay) {
            imageView.setImageResource(R.mipmap.bofang);
        } else {
            imageView.setImageResource(R.mipmap.bofang_gray);
        }

        if (dialog == null) {
            dialog = CustomDialog.with(getActivity()).setLayoutId(R.layout.test_popwindow_layout).setWidthHeight(-1, -1).setCancelStrategy(false, false).create();
        } else {
            dialog.show();
        }
        dialog.setCustomClicks((clickedView, parentView, dialogInterface) -> {
            switch (clickedView.getId()) {
                case R.id.popOne:
                    dialog.dismiss();
                    xueTangType = 12;
                    break;
                case R.id.popTwo:
                    dialog.dismiss();
                    xueTangType = 13;
                    break;
                case R.id.popkong:
                    dialog.dismiss();
                    xueTangType = 11;
                    break;
                case R.id.popCancel:
                    dialog.dismiss();
                    break;
            }
        });
        initVideoView(view);
    }

    private String videoPath;
    private String thumbnailPath;
    private Thread progressThread;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (videoView.isPlaying()) {
                int duration = videoView.getDuration();
                int currentPosition = videoView.getCurrentPosition();
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(currentPosition);
                currentTime.setText(String.format("%02d:%02d", (currentPosition % (1000 * 60 * 60)) / (1000 * 60), (currentPosition % (1000 * 60)) / 1000));
            }
        }
    };

    /**
     * 初始化视频操作
     *
     * @param view
     */
    private void initVideoView(View view) {
        //获取对应的控件
        videoView = view.findViewById(R.id.videoView);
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

        videoStatus.setOnClickListener(v -> {
            videoThumbnail.setVisibility(View.GONE);
            if (videoView.isPlaying()) {
                pauseVideo();
            } else {
                startVideo();
            }
        });

        videoView.setOnClickListener(v -> {
            if (controller.getVisibility() == View.VISIBLE) {
                controller.setVisibility(View.INVISIBLE);
                videoStatus.setVisibility(View.GONE);
            } else {
                controller.setVisibility(View.VISIBLE);
                videoStatus.setVisibility(View.VISIBLE);
            }
        });

        fullScreen.setOnClickListener(v -> {
            boolean isPlaying = videoView.isPlaying();
            if (isPlaying) {
                pauseVideo();
            }
            new VideoDialog(getActivity(), videoPath, thumbnailPath, videoView.getCurrentPosition(), isPlaying, (position, startPlay) -> {
                videoView.seekTo(position);
                videoThumbnail.setVisibility(View.GONE);
                if (startPlay) {
                    startVideo();
                } else {
                    pauseVideo();
                }
            }).show();
        });

        if (progressThread != null) {
            progressThread.interrupt();
        }
        progressThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                handler.sendEmptyMessage(0);
            }
        });
        progressThread.start();
    }

    /**
     * 初始化视频播放
     */
    private void initVideo(String path, String img) {
        videoPath = path;
        thumbnailPath = img;
        if (videoView.isPlaying()) {
            pauseVideo();
        }
        videoThumbnail.setVisibility(View.VISIBLE);
        progressBar.setSecondaryProgress(0);
        currentTime.setText("00:00");
        totalTime.setText("00:00");
        videoView.setVideoURI(Uri.parse(path));
        if (img != null) {
            GlideUtils.setImgeView(videoThumbnail, img);
        }
        videoView.setOnPreparedListener(mp -> {
            videoStatus.setClickable(true);
            int duration = videoView.getDuration();
            progressBar.setMax(duration);
            totalTime.setText(String.format("%02d:%02d", (duration % (1000 * 60 * 60)) / (1000 * 60), (duration % (1000 * 60)) / 1000));
            if (stepType == 1 && dripStep != 0) {
                videoThumbnail.setVisibility(View.GONE);
                startVideo();
            }
        });

        videoView.setOnCompletionListener(mp -> {
            videoStatus.setImageResource(R.drawable.icon_video_stop);
            videoStatus.setVisibility(View.VISIBLE);
            controller.setVisibility(View.VISIBLE);

            int duration = videoView.getDuration();
            progressBar.setSecondaryProgress(duration);
            String time = String.format("%02d:%02d", (duration % (1000 * 60 * 60)) / (1000 * 60), (duration % (1000 * 60)) / 1000);
            currentTime.setText(time);
            totalTime.setText(time);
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
            return false;
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                ToastUtil.showMessage("加载中...");
            }
            return true;
        });
    }

    /**
     * 暂停视频
     */
    private void pauseVideo() {
        videoView.pause();
        videoStatus.setImageResource(R.drawable.icon_video_stop);
        videoStatus.setVisibility(View.VISIBLE);
        controller.setVisibility(View.VISIBLE);
    }

    /**
     * 播放视频
     */
    private void startVideo() {
        videoView.start();
        videoStatus.setImageResource(R.drawable.icon_video_player);
        videoStatus.setVisibility(View.GONE);
        controller.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressThread != null) {
            progressThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventChanged(DoctorInfoEvent event) {
        switch (event) {
            case NOTICE_BLUETOOTH_DISCONNECT:
                isConnected = false;
                isClick = false;
                changeView(3);
                break;
            case DEVICE_HOME_HANDLE_UNREGIST:
                showDeviceUnRegistDialog(event.getData() + "");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();

    }

    @Override
    public void onConnectFail() {

    }

    private String mUnAnalysisCommand = "";
    private LaYaCommand mCurrentCommand;
    private String codeId = "";
    private String cacheCodeIdHexStr = "";
    boolean begainCache = false;

    @Override
    protected void resultData(byte[] data) {
        if (data.length >= 9 && data[0] == 2 && data[data.length - 1] == 2) {
            return;
        }
        String dataResult = ByteUtils.bytesToHexString(data, "");
        String result = "";
        result = ByteUtils.hex2ASCIIStr(dataResult);
        if (result.contains("CODE_ID:") || result.contains("Code_Id:")) {
            cacheCodeIdHexStr = "";
            testStripFactoryId = 0;
            cacheCodeIdHexStr += result;
            begainCache = true;
        } else if (result.contains("TEXTOVER") || result.contains("TextOver")) {
            begainCache = false;
            Log.e("蓝牙设备数据", "cacheCodeIdHexStr===" + cacheCodeIdHexStr);
        } else {
            if (begainCache) {
                result = ByteUtils.hex2ASCIIStr(dataResult);
                cacheCodeIdHexStr += result;
            }
        }
        result = new String(data).replace("\u0000", "").replace("\r", "");
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(result);
        new StringBuilder().append("接收到命令:").append(jsonArray);
        mUnAnalysisCommand += result;
        analysisCommand();

    }

    private void analysisCommand() {
        Log.e("tag", "analysisCommand:" + mUnAnalysisCommand);

        int nextCommand = mUnAnalysisCommand.indexOf("\n");
        if (nextCommand >= 0) {
            String cmdOrArg = mUnAnalysisCommand.substring(0, nextCommand);
            new StringBuilder().append("analysisCommand, cmdOrArg = ").append(cmdOrArg);
            if (mCurrentCommand != null) {
                onReceiveLaYaCommand(mCurrentCommand, cmdOrArg);
                mCurrentCommand = null;
            } else {
                LaYaCommand laYaCommand = LaYaCommand.getCommand(cmdOrArg);
                if (laYaCommand == null) {
                    Log.e("tag", "丢弃命令:" + cmdOrArg);
                } else if (laYaCommand.isNeedArg()) {
                    mCurrentCommand = laYaCommand;
                } else {
                    onReceiveLaYaCommand(laYaCommand, cmdOrArg);
                }
            }
            mUnAnalysisCommand = mUnAnalysisCommand.substring(nextCommand + 1);
            analysisCommand();
        }
    }

    public void onReceiveLaYaCommand(LaYaCommand laYaCommand, String value) {
        Log.e("tag", "onReceiveLaYaCommand() called with: laYaCommand = [" + laYaCommand + "], value = [" + value + "]");
        switch (laYaCommand) {

            case BLOOD_SUGAR:
                if (!TextUtils.isEmpty(value)) {
                    time = Long.valueOf(value) * 1000 + 1000;
                }
                break;
            case DROP_LIQUID:

                if (tvTip.getVisibility() == View.VISIBLE) {
                    try {
                        if (!TextUtil.isEmpty(tvTip.getText().toString()) && tvTip.getText().toString().contains("错误")) {
                            playVoice("试纸类型错误");
                            return;
                        }
                    } catch (Exception ex) {

                    }
                }
                playVoice("血液滴入成功请等待结果");
                countDownTime();
                mTimer.setVisibility(View.VISIBLE);
                changeView(2);
                break;
            case TEXT_PAPER_IN:
                playVoice("试纸已插入请滴入血液");
                if (mTimer.getVisibility() == View.VISIBLE)
                    mTimer.setVisibility(View.GONE);
                changeView(1);
                break;
            case TEXT_PAPER_OUT:
                playVoice("试纸已拔出");
                if (mTimer.getVisibility() == View.VISIBLE)
                    mTimer.setVisibility(View.GONE);
                changeView(-1);
                break;
            case TEXT_OVER:

                if (tvTip.getVisibility() == View.VISIBLE) {
                    try {
                        if (!TextUtil.isEmpty(tvTip.getText().toString()) && tvTip.getText().toString().contains("错误")) {
                            playVoice("试纸类型错误");
                            return;
                        }
                    } catch (Exception ex) {

                    }
                }

                String subCache = "";
                if (cacheCodeIdHexStr.contains("CODE_ID:"))
                    subCache = cacheCodeIdHexStr.substring(cacheCodeIdHexStr.indexOf("CODE_ID:") + 8);
                else if (cacheCodeIdHexStr.contains("Code_Id:"))
                    subCache = cacheCodeIdHexStr.substring(cacheCodeIdHexStr.indexOf("Code_Id:") + 8);

                Log.e("蓝牙设备数据", "subCache===" + subCache);
                codeId = FCmdUtils.parseCodeId(ByteUtils.hexStringToBytes(subCache));
                if (DoctorApplication.isNew) {
                    if (TextUtil.isEmpty(codeId) || codeId.startsWith("000000")) {
                        DialogUtil.showMsg(getActivity(), "请使用当前试纸桶的code卡校验后再进行检测！");
                    }
                    checkId(value);
                } else {
                    result(Double.parseDouble(value) / 100);
                }
                break;
            case ERR2:
                playVoice(laYaCommand.getDesc().equals("试纸过期") ? "试纸已过期，请更换试纸" : laYaCommand.getDesc());
                if (mTimer.getVisibility() == View.VISIBLE)
                    mTimer.setVisibility(View.GONE);
                if (laYaCommand.getDesc().equals("试纸过期"))
                    changeView(0);
                break;
            case BLOOD_KETONE:
            case URIC_ACID:
            case CHOLESTEROL:
                if (SettingStatus.getStatus(BaseApp.getApp().getBaseContext(), BloodSugarFragment.class.getSimpleName()).equals("open")) {
                    playVoice("试纸类型错误");
                }
                changeView(-2);
                break;
        }
    }

    private void changeView(int stepType) {
        try {
            this.stepType = stepType;
            if (stepType == 3) {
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
                pauseVideo();
            } else if (stepType == 2) {
                point3.setBackgroundResource(R.drawable.shape_green_point);
                txt3.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
                point4.setBackgroundResource(R.drawable.shape_green_point);
                txt4.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.mipmap.wait_time).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(MyUtil.dip2px(getContext(), 80), MyUtil.dip2px(getContext(), 70))).into(imgStatus);
                tvStatus.setText("血液滴入成功，请耐心等待结果...");
                tvTip.setVisibility(View.GONE);
                checkImage.setVisibility(View.VISIBLE);
                fl_video.setVisibility(View.GONE);
                pauseVideo();
            } else if (stepType == 1) {
                point3.setBackgroundResource(R.drawable.shape_green_point);
                txt3.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
                tvTip.setVisibility(View.GONE);
                checkImage.setVisibility(View.GONE);

                fl_video.setVisibility(View.VISIBLE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                StyledText styledText = new StyledText();
                styledText.append("试纸插入成功，请").appendForeground("滴入血液", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(styledText);
                dripStep = 0;
                StyledText videoText = new StyledText();
                videoText.append("1.采血").appendForeground(" 2.滴入血液", BaseApp.getApp().getBaseContext().getResources().getColor(R.color.color_333333));
                videoStep.setText(videoText);
                initVideo(VideoConfig.getSingleCollectVideo(), VideoConfig.getSingleCollectImg());
            } else if (stepType == 0) {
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
            } else if (stepType == -2) {
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("试纸类型错误，请确认试纸！");
                checkImage.setVisibility(View.GONE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                StyledText styledText = new StyledText();
                styledText.append("试纸类型错误，请插入").appendForeground("血糖试纸", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(styledText);
                videoStep.setText("插入试纸");
                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(), VideoConfig.getSingleInsertImg());
            } else if (stepType == -1) {
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("试纸已拔出，请插入试纸！");
                checkImage.setVisibility(View.GONE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                StyledText styledText = new StyledText();
                styledText.append("设备连接成功，请插入").appendForeground("血糖试纸", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(styledText);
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
                StyledText styledText = new StyledText();
                styledText.append("设备连接成功，请插入").appendForeground("血糖试纸", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(styledText);
                videoStep.setText("插入试纸");
                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(), VideoConfig.getSingleInsertImg());
            }
        } catch (Exception e) {

        }
    }

    @SuppressLint("CheckResult")
    private void result(Double result) {
        List<BloodSugarBean> beans = new ArrayList<>();
        BloodSugarBean bloodSugarBean = new BloodSugarBean();
        bloodSugarBean.setBloodSugar(String.valueOf(MyUtil.formatGluData(result)));
        bloodSugarBean.setRemark(xueTangType);
        bloodSugarBean.setSource(2);
        bloodSugarBean.setTime(System.currentTimeMillis() / 1000);
        beans.add(bloodSugarBean);
        DoctorApiHelper.INSTANCE.saveBloodSugar(beans, patientBean.getMemberId() + "", checkItemBean.getRecordType() == 2, Device_Id, testStripFactoryId, codeId).subscribe(bean -> {
            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, bean);
            getActivity().finish();
            stop();
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }

    private void checkId(String value) {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.checkId(codeId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(BaseHttpBean baseHttpBean, String path) {
                TestStripCodeBean testStripCodeBean = new Gson().fromJson(new Gson().toJson(baseHttpBean), TestStripCodeBean.class);
                if (testStripCodeBean != null && testStripCodeBean.getObject() != null)
                    testStripFactoryId = testStripCodeBean.getObject().getId();
                Log.e("厂商id", testStripFactoryId + "");
                result(Double.parseDouble(value) / 100);
            }

            @Override
            public void Faill(String error, String message) {
                Log.e("厂商id", error);
                ToastUtil.showMessage(error);
            }
        });
    }

    @Override
    protected void connectSuccess() {
        changeView(4);
        UUIDConfig.setBloodSugar();
        BluetoothController.getInstance().setCurrentTime(this);
    }

    @Override
    protected void hasConnected() {
        UUIDConfig.setBloodSugar();
        BluetoothController.getInstance().setCurrentTime(this);
    }

    @Override
    protected void startUi() {
        btnStartConnectDevice.setText("断开连接");
    }

    @Override
    protected void stopUi() {
        btnStartConnectDevice.setText("开始连接设备");
        isConnected = false;
    }

}
