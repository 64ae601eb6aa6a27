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

public class BloodKetoneFragment extends BaseBluetoothFragment implements View.OnClickListener {

    ImageView imageView, checkImage;
    RelativeLayout zhiNengLayout;
    View line1, line2;
    LinearLayout manualLayout1;
    CommonTextView intelligentKongFu, intelligentOneHour, intelligentTwoHour;
    TextView threeCheck, threeManualRecord;
    FrameLayout manualLayout;
    TextView point1, point2, point3, point4, tvTip, mTimer;
    TextView txt1, txt2, txt3, txt4;
    CommonButton btnStartConnectDevice;
    private Fragment fragment;
    private String mUnAnalysisCommand = "";
    private LaYaCommand mCurrentCommand;
    View pointLine1, pointLine2, pointLine3;
    private long time;
    private CountDownTimer timer;
    private int testStripFactoryId;
    private String codeId = "";
    private String cacheCodeIdHexStr = "";
    boolean begainCache;
    /************************************************
    / * 视频播放相关
    ************************************************/
    private CustomVideoView videoView;
    private ImageView videoStatus;
    private ImageView videoThumbnail;
    private LinearLayout fl_video;
    private TextView videoStep,tvStatus;
    private TextView currentTime;  // 当前播放时长
    private TextView totalTime;// 视频总时长
    private ImageView fullScreen;
    private ProgressBar progressBar;
    private FrameLayout controller;
    private ImageView imgStatus;
    private String videoPath;
    private String thumbnailPath;
    private Thread progressThread;
    /******************************************************/

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (videoView.isPlaying()) {
                int duration = videoView.getDuration();// 获取视频总时长
                int position = videoView.getCurrentPosition();// 视频当前进度
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(position);
                currentTime.setText(String.format("%02d:%02d",
                        position % (1000 * 60 * 60) / (1000 * 60),  // 几分钟
                        position % (1000 * 60) / 1000)); // 几秒
            }
        }
    };

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_cholesterol;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventChanged(DoctorInfoEvent msg) {
        switch (msg) {
            case DEVICE_HOME_HANDLE_UNREGIST:
                showDeviceUnRegistDialog(msg.getData() + "");
                break;
            case NOTICE_BLUETOOTH_DISCONNECT:
                isConnected = false;
                isClick = false;
                changeView(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        zhiNengLayout = view.findViewById(R.id.zhineng_layout);
        line1 = view.findViewById(R.id.three_line_1);
        line2 = view.findViewById(R.id.three_line_2);
        imageView = view.findViewById(R.id.three_zhineng_bofang);
        manualLayout1 = view.findViewById(R.id.manual_layout1);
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

        view.findViewById(R.id.tv_three_check).setOnClickListener(this);
        view.findViewById(R.id.tv_three_manual_record).setOnClickListener(this);
        view.findViewById(R.id.three_zhineng_bofang).setOnClickListener(this);
        view.findViewById(R.id.check_method1_connect_device).setOnClickListener(this);

        if (isPlay) {
            imageView.setImageResource(R.mipmap.bofang);
        } else {
            imageView.setImageResource(R.mipmap.bofang_gray);
        }

        initVideoView(view);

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

    private void initVideoView(View view){
        videoView = view.findViewById(R.id.videoView);
        videoStatus = view.findViewById(R.id.videoStatus);
        videoThumbnail=view.findViewById(R.id.videoThumbnail);
        currentTime=view.findViewById(R.id.currentTime);
        totalTime=view.findViewById(R.id.totalTime);
        fullScreen=view.findViewById(R.id.fullScreen);
        progressBar = view.findViewById(R.id.progressBar);
        controller = view.findViewById(R.id.controller);
        fl_video=view.findViewById(R.id.fl_video);
        tvStatus=view.findViewById(R.id.tv_status);
        videoStep = view.findViewById(R.id.videoStep);
        imgStatus=view.findViewById(R.id.img_status);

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
            boolean isPlaying=videoView.isPlaying();
            if(isPlaying){
                pauseVideo();
            }
            new VideoDialog(getActivity(), videoPath,thumbnailPath,videoView.getCurrentPosition(),isPlaying,(position, isPlay) -> {
                videoView.seekTo(position);
                videoThumbnail.setVisibility(View.GONE);
                if (isPlay) {
                    startVideo();
                } else {
                    pauseVideo();
                }

            }).show();
        });


        // 开启一个线程去更新进度
        if (progressThread != null) {
            progressThread.interrupt();
        }
        progressThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    break;
                }
                handler.sendEmptyMessage(0);
            }
        });
        progressThread.start();
    }

    @Override
    protected void initData() {
        super.initData();
        fragment = ManualRecordFragment.newInstance();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.three_zhineng_bofang && isConnected) {
            ToastUtil.showMessage(R.string.checking_str);
            return;
        }
        switch (v.getId()) {
            case R.id.three_zhineng_bofang:
                if (SettingStatus.getStatus(getContext(), BloodKetoneFragment.class.getSimpleName()).equals("open")) {
                    stopVoice();
                    isPlay = false;
                    SettingStatus.putStatus(getContext(), BloodKetoneFragment.class.getSimpleName(), "close", imageView, R.mipmap.bofang_gray);
                } else {
                    isPlay = true;
                    SettingStatus.putStatus(getContext(), BloodKetoneFragment.class.getSimpleName(), "open", imageView, R.mipmap.bofang);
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
                getFragmentManager().popBackStack();
                break;
            case R.id.tv_three_manual_record:
                zhiNengLayout.setVisibility(View.GONE);
                manualLayout.setVisibility(View.VISIBLE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_adadad));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_14af9c));
                line1.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                line2.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
                FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.layout_manual, fragment);
                beginTransaction.commit();
                break;
            case R.id.check_method1_connect_device:
                start();
                break;
        }
    }

    @Override
    public void onConnectFail() {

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
    protected String getMacAddress() {
        return "0C:B2:B7:78:BF:C8";
    }

    @Override
    protected int getDeviceType() {
        return 47;
    }

    @Override
    protected String[] getDeviceName() {
        return  DeviceNameConstant.THREE_MIX_ONE;
    }

    @Override
    protected void resultData(byte[] respondByte) {
        if (respondByte.length >= 9 && respondByte[0] == 2 && respondByte[respondByte.length - 1] == 2)
            return;
        String p = ByteUtils.bytesToHexString(respondByte, "");
        String hexStr = ByteUtils.hex2ASCIIStr(p);
        if (hexStr.contains("CODE_ID:") || hexStr.contains("Code_Id:")) {
            cacheCodeIdHexStr = "";
            testStripFactoryId = 0;
            cacheCodeIdHexStr += hexStr;
            begainCache = true;
        } else if (hexStr.contains("TEXTOVER") || hexStr.contains("TextOver")) {
            begainCache = false;
            Log.e("蓝牙设备数据", "cacheCodeIdHexStr===" + cacheCodeIdHexStr);
        } else {
            if (begainCache) {
                String hex = ByteUtils.bytesToHexString(respondByte, "");
                String str = ByteUtils.hex2ASCIIStr(hex);
                cacheCodeIdHexStr += str;
            }
        }

        String val = new String(respondByte);
        val = val.replace("\u0000", "");
        val = val.replace("\r", "");
        JSONArray jor = new JSONArray();
        jor.put(val);
        mUnAnalysisCommand += val;
        analysisCommand();
    }

    private void checkId(String result) {

        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.checkId(codeId), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String errCode, String err) {
                Log.e("厂商id", errCode);
                ToastUtil.showMessage(errCode);
            }

            @Override
            public void OnResponse(BaseHttpBean response, String errMsg) {
                TestStripCodeBean bean = new Gson().fromJson(new Gson().toJson(response), TestStripCodeBean.class);
                if (null != bean && null != bean.getObject()) {
                    testStripFactoryId = bean.getObject().getId();
                }
                Log.e("厂商id", testStripFactoryId + "");
                result(Double.parseDouble(result)/10);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        if (progressThread != null) {
            progressThread.interrupt();
        }
        EventBusUtils.unregister(this);
    }

    private void changeView(int type) {
        try {
        stepType = type;

        if (type == 3) {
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
        }else if (type == 2) {
            point3.setBackgroundResource(R.drawable.shape_green_point);
            txt3.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
            point4.setBackgroundResource(R.drawable.shape_green_point);
            txt4.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
            imgStatus.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.wait_time).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(MyUtil.dip2px(getContext(),80),MyUtil.dip2px(getContext(),70)))
                    .into(imgStatus);
            tvStatus.setText("血液滴入成功，请耐心等待结果...");
            tvTip.setVisibility(View.GONE);
            checkImage.setVisibility(View.VISIBLE);
            fl_video.setVisibility(View.GONE);
            pauseVideo();
        }else if (type == 1) {
            point3.setBackgroundResource(R.drawable.shape_green_point);
            txt3.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
            tvTip.setVisibility(View.GONE);
            checkImage.setVisibility(View.GONE);
            fl_video.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            StyledText text=new StyledText();
            text.append("试纸插入成功，请")
                    .appendForeground("滴入血液", getResources().getColor(R.color.color_14af9c));
            tvStatus.setText(text);
            dripStep=0;
            StyledText text2=new StyledText();
            text2.append("1.采血") .appendForeground(" 2.滴入血液", BaseApp.getApp().getBaseContext().getResources().getColor(R.color.color_333333));
            videoStep.setText(text2);
            initVideo(VideoConfig.getSingleCollectVideo(),VideoConfig.getSingleCollectImg());
        }else if (type == 0) {
            point3.setBackgroundResource(R.drawable.shape_white_point);
            point4.setBackgroundResource(R.drawable.shape_white_point);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("试纸已过期，请更换试纸！");
            checkImage.setVisibility(View.GONE);
            imgStatus.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            videoStep.setText("插入试纸");
            fl_video.setVisibility(View.VISIBLE);
            initVideo(VideoConfig.getSingleInsertVideo(),VideoConfig.getSingleInsertImg());
        }else if (type == -2) {
            point3.setBackgroundResource(R.drawable.shape_white_point);
            point4.setBackgroundResource(R.drawable.shape_white_point);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("试纸类型错误，请确认试纸！");
            checkImage.setVisibility(View.GONE);
            imgStatus.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            StyledText text=new StyledText();
            text.append("试纸类型错误，请插入")
                    .appendForeground("血酮试纸", getResources().getColor(R.color.color_14af9c));
            tvStatus.setText(text);
            videoStep.setText("插入试纸");
            fl_video.setVisibility(View.VISIBLE);
            initVideo(VideoConfig.getSingleInsertVideo(),VideoConfig.getSingleInsertImg());
        }else if (type == -1) {
            point3.setBackgroundResource(R.drawable.shape_white_point);
            point4.setBackgroundResource(R.drawable.shape_white_point);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("试纸已拔出，请插入试纸！");
            checkImage.setVisibility(View.GONE);
            imgStatus.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            StyledText text=new StyledText();
            text.append("设备连接成功，请插入")
                    .appendForeground("血酮试纸", getResources().getColor(R.color.color_14af9c));
            tvStatus.setText(text);
            videoStep.setText("插入试纸");
            fl_video.setVisibility(View.VISIBLE);
            initVideo(VideoConfig.getSingleInsertVideo(),VideoConfig.getSingleInsertImg());
        }else {
            txt2.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
            point2.setBackgroundResource(R.drawable.shape_green_point);
            btnStartConnectDevice.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            checkImage.setVisibility(View.GONE);
            imgStatus.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            StyledText text=new StyledText();
            text.append("设备连接成功，请插入")
                    .appendForeground("血酮试纸", getResources().getColor(R.color.color_14af9c));
            tvStatus.setText(text);
            videoStep.setText("插入试纸");
            fl_video.setVisibility(View.VISIBLE);
            initVideo(VideoConfig.getSingleInsertVideo(),VideoConfig.getSingleInsertImg());
        }
        }catch (Exception e){

        }
    }

    private int stepType;//当前流程步骤  3-断开连接 2-血液已滴入 1-试纸已插入 0-试纸过期 -1-试纸拔出 -2-试纸类型错误 其余-已连接
    private int dripStep;//注入血液流程

    private void initVideo(String videoPath,String thumbnailPath){
        this.videoPath=videoPath;
        this.thumbnailPath=thumbnailPath;
        if(videoView.isPlaying()){
            pauseVideo();
        }
        videoThumbnail.setVisibility(View.VISIBLE);
        progressBar.setSecondaryProgress(0);
        currentTime.setText("00:00");
        totalTime.setText("00:00");
        videoView.setVideoURI(Uri.parse(videoPath));
        if(thumbnailPath!=null){
            GlideUtils.setImgeView(videoThumbnail,thumbnailPath);
        }

        videoView.setOnPreparedListener(mediaPlayer -> {
            // 设置点击播放暂停按钮状态
            videoStatus.setClickable(true);
            int duration = videoView.getDuration();// 获取视频总时长
            progressBar.setMax(duration);
            totalTime.setText(String.format("%02d:%02d",
                    duration % (1000 * 60 * 60) / (1000 * 60),// 几分钟
                    duration % (1000 * 60) / 1000)); // 几秒
            if(stepType==1 && dripStep!=0){
                videoThumbnail.setVisibility(View.GONE);
                startVideo();
            }

        });
        videoView.setOnCompletionListener(mediaPlayer -> {
            videoStatus.setImageResource(R.drawable.icon_video_stop);
            videoStatus.setVisibility(View.VISIBLE);
            controller.setVisibility(View.VISIBLE);
            int duration = videoView.getDuration();// 获取视频总时长
            progressBar.setSecondaryProgress(duration);
            currentTime.setText(String.format("%02d:%02d",
                    duration % (1000 * 60 * 60) / (1000 * 60),// 几分钟
                    duration % (1000 * 60) / 1000)); // 几秒
            totalTime.setText(String.format("%02d:%02d",
                    duration % (1000 * 60 * 60) / (1000 * 60),// 几分钟
                    duration % (1000 * 60) / 1000)); // 几秒
            if(stepType==1 && dripStep==0){
                dripStep=1;
                videoStep.setText("1.采血 2.滴入血液");
                initVideo(VideoConfig.getSingleDripVideo(),VideoConfig.getSingleDripImg());
            }
        });
        videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
            videoStatus.setImageResource(R.drawable.icon_video_stop);
            videoStatus.setVisibility(View.VISIBLE);
            controller.setVisibility(View.VISIBLE);
            return false;
        });
        videoView.setOnInfoListener((mediaPlayer, what, extra) -> {
            if(what== MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                ToastUtil.showMessage("加载中...");
            }
            return true;
        });
    }
    // 开始播放视频
    private void startVideo() {
        videoView.start();
        videoStatus.setImageResource(R.drawable.icon_video_player);
        videoStatus.setVisibility(View.GONE);
        controller.setVisibility(View.INVISIBLE);

    }
    private void pauseVideo(){
        videoView.pause();
        videoStatus.setImageResource(R.drawable.icon_video_stop);
        videoStatus.setVisibility(View.VISIBLE);
        controller.setVisibility(View.VISIBLE);
    }

    public void onReceiveLaYaCommand(LaYaCommand laYaCommand, String value) {
        Log.e("tag", "onReceiveLaYaCommand() called with: laYaCommand = [" + laYaCommand + "], value = [" + value + "]");
        switch (laYaCommand) {
            case BLOOD_KETONE:
                if (!TextUtils.isEmpty(value)) {
                    time = (Long.valueOf(value) * 1000) + 1000;
                }
                break;
            case TEXT_PAPER_IN:
                playVoice("试纸已插入请滴入血液");
                if (mTimer.getVisibility() == View.VISIBLE) {
                    mTimer.setVisibility(View.GONE);
                }
                changeView(1);
                break;
            case TEXT_PAPER_OUT:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                playVoice("试纸已拔出");
                if (mTimer.getVisibility() == View.VISIBLE) {
                    mTimer.setVisibility(View.GONE);
                }
                changeView(-1);
                break;
            case DROP_LIQUID:
                if (tvTip.getVisibility() == View.VISIBLE) {
                    try {
                        if (!TextUtil.isEmpty(tvTip.getText().toString()) && tvTip.getText().toString().contains("错误")) {
                            playVoice("试纸类型错误，请确认试纸！");
                            break;
                        }
                    }catch (Exception e){

                    }
                }
                playVoice("血液滴入成功请等待结果");
                countDownTime();
                mTimer.setVisibility(View.VISIBLE);
                changeView(2);
                break;
            case CHOLESTEROL:
            case URIC_ACID:
            case BLOOD_SUGAR:
                if (SettingStatus.getStatus(BaseApp.getApp().getBaseContext(), BloodKetoneFragment.class.getSimpleName()).equals("open")) {
                    playVoice("试纸类型错误");
                }
                changeView(-2);
                break;
            case ERR2:
                if (laYaCommand.getDesc().equals("试纸过期")){
                    playVoice("试纸已过期，请更换试纸");
                }else {
                    playVoice(laYaCommand.getDesc());
                }
                if (mTimer.getVisibility() == View.VISIBLE) {
                    mTimer.setVisibility(View.GONE);
                }
                if (laYaCommand.getDesc().equals("试纸过期")){
                    changeView(0);
                }
                break;
            case TEXT_OVER:
                if (tvTip.getVisibility() == View.VISIBLE) {
                    try {
                        if (!TextUtil.isEmpty(tvTip.getText().toString()) && tvTip.getText().toString().contains("错误")) {
                            playVoice("试纸类型错误，请确认试纸！");
                            break;
                        }
                    }catch (Exception e){

                    }

                }
                String substring = "";
                if (cacheCodeIdHexStr.contains("CODE_ID:")) {
                    int indexFirst = cacheCodeIdHexStr.indexOf("CODE_ID:");
                    substring = cacheCodeIdHexStr.substring(indexFirst + 8);

                } else if (cacheCodeIdHexStr.contains("Code_Id:")) {
                    int indexFirst = cacheCodeIdHexStr.indexOf("Code_Id:");
                    substring = cacheCodeIdHexStr.substring(indexFirst + 8);
                }
                Log.e("蓝牙设备数据", "subCache===" + substring);

                codeId = FCmdUtils.parseCodeId(ByteUtils.hexStringToBytes(substring));

                if (DoctorApplication.isNew) {
                    if (TextUtil.isEmpty(codeId) || codeId.startsWith("000000")) {
                        DialogUtil.showMsg(getActivity(), "请使用当前试纸桶的code卡校验后再进行检测！");
                        checkId(value);
                    } else {
                        checkId(value);
                    }
                } else {
                    result((Double.parseDouble(value)) / 10);
                }
                break;

        }
    }

    private void countDownTime() {
        if (timer != null) {
            timer.cancel();
        }
            timer = new CountDownTimer(time == 0 ? 6000 : time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTimer.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    mTimer.setVisibility(View.GONE);
                }
            };
        timer.start();
    }

    private void analysisCommand() {
        Log.e("tag", "analysisCommand:" + mUnAnalysisCommand);
        int index = mUnAnalysisCommand.indexOf("\n");
        if (index < 0) return;
        final String cmdOrArg = mUnAnalysisCommand.substring(0, index);
        if (mCurrentCommand != null) {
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
                    onReceiveLaYaCommand(command, cmdOrArg);
                }
            }
        }
        mUnAnalysisCommand = mUnAnalysisCommand.substring(index + 1);
        analysisCommand();
    }

    private void result(Double result) {
        List<ManualRecordBean> list = new ArrayList<>();
        ManualRecordBean manualRecordBean = new ManualRecordBean();
        manualRecordBean.setKey("bloodKetone");
        manualRecordBean.setValue(String.valueOf(MyUtil.formatData(result.doubleValue())));
        list.add(manualRecordBean);
        DoctorApiHelper.INSTANCE.saveBloodKetone(list, patientBean.getMemberId() + "", checkItemBean.isVisitCard(),2, testStripFactoryId, codeId)
                .subscribe(report -> {
                    Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, report);
                    getActivity().finish();
                    stop();
                }, e -> ToastUtil.showMessage(e.getMessage()));
    }


}
