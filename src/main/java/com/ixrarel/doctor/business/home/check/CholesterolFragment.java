/*
 * Runs a total-cholesterol measurement over Bluetooth, with connection handling in the base
 * fragment. Each packet passes through resultData, which caches the strip-code text between a code
 * marker and a text-over marker. The printable text is also added to a line buffer that
 * analysisCommand splits on newlines into LaYaCommand values. onReceiveLaYaCommand turns those
 * commands into voice prompts and changeView steps; the steps drive a step indicator and an
 * instruction video, whose progress a background thread polls once a second through handler. On
 * TEXT_OVER the device value is divided by ten and saved, in some cases after a server lookup of
 * the strip's factory id, and then the report screen opens.
 */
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

/**
 * 蓝牙设备的胆固醇测量
 */
public class CholesterolFragment extends BaseBluetoothFragment implements View.OnClickListener {
    RelativeLayout zhiNengLayout;
    /**
     * Holds a command that needs an argument until the next complete line arrives; that line
     * becomes its argument and the field is cleared.
     */
    private LaYaCommand mCurrentCommand;
    /**
     * Received text not yet ended by a newline; analysisCommand takes complete lines from the
     * front and leaves any partial tail here for the next packet.
     */
    private String mUnAnalysisCommand = "";
    View line1;//直线
    View line2;
    ImageView imageView;
    LinearLayout manualLayout1;
    /**
     * Created once in initData and put back into layout_manual each time the manual tab is chosen.
     */
    Fragment fragment; //手动录入的fragment
    CommonTextView intelligentKongFu, intelligentOneHour, intelligentTwoHour;
    ImageView checkImage;
    CommonButton btnStartConnectDevice;

    //视频部分
    TextView tvTip;
    private CustomVideoView videoView; //播放视频控件
    private ImageView videoStatus; //播放按钮
    private ImageView videoThumbnail; //视频封面视图
    private TextView currentTime; //当前时间
    private TextView totalTime; //总时间
    private ImageView fullScreen; //全屏按钮
    private ProgressBar progressBar; //视频进度条
    private FrameLayout controller; //控制器
    private LinearLayout fl_video;
    /**
     * Last type passed to changeView; the video listeners check it so that auto-play and video
     * chaining happen only in step 1.
     */
    private int stepType;
    private TextView tvStatus,videoStep;
    /**
     * Set to 0 by changeView(1) and to 1 when the sampling video finishes; the prepared listener
     * auto-plays only when it is not 0.
     */
    private int dripStep; //0 采血 1 滴入血液
    /**
     * Paths of the video now loaded, kept so the full-screen dialog can open the same video and
     * cover.
     */
    private String videoPath,thumbnailPath;
    private ImageView imgStatus;

    View pointLine1, pointLine2, pointLine3;
    TextView point1, point2, point3, point4;
    TextView txt1, txt2, txt3, txt4;
    //滴血等待时间
    TextView mTimer;
    /**
     * Countdown shown in mTimer after blood is dropped; a new drip cancels and replaces it.
     */
    private CountDownTimer timer = null;
    /**
     * Posts one message per second to handler so the progress bar follows playback; it is
     * interrupted in onDestroy.
     */
    private Thread progressThread;
    /**
     * Countdown length in milliseconds, taken from the CHOLESTEROL argument; 0 makes countDownTime
     * use 60 seconds.
     */
    private long time;
    FrameLayout manualLayout;
    TextView threeCheck;
    TextView threeManualRecord;
    /**
     * Parsed from the cached code text on TEXT_OVER, then sent both to checkId and with the saved
     * result.
     */
    private String codeId ="";
    /**
     * Reset to 0 when a new code block starts and filled in from the checkId response; result
     * sends whatever value it holds at that moment.
     */
    private int testStripFactoryId;
    /**
     * ASCII text collected from the packet holding a code marker through the packets that follow,
     * until a text-over marker arrives.
     */
    private String cacheCodeIdHexStr = "";
    /**
     * True between a code marker and a text-over marker; while true, other packets are appended to
     * cacheCodeIdHexStr.
     */
    boolean begainCache = false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(videoView.isPlaying()){
                int duration = videoView.getDuration();
                int currentPosition = videoView.getCurrentPosition();
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(currentPosition);
                // Example: position 83500 ms gives 83500 % 3600000 / 60000 = 1 and 83500 % 60000 /
                // 1000 = 23, shown as "01:23"; whole hours are dropped.
                currentTime.setText(String.format("%02d:%02d", currentPosition % (60 * 60 * 1000) / (60 * 1000), currentPosition % (60 * 1000) / 1000));
            }
        }
    };

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_cholesterol;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        zhiNengLayout = rootView.findViewById(R.id.zhineng_layout);
        line1 = rootView.findViewById(R.id.three_line_1);
        line2 = rootView.findViewById(R.id.three_line_2);
        imageView = rootView.findViewById(R.id.three_zhineng_bofang);
        manualLayout1 = rootView.findViewById(R.id.manual_layout1);
        intelligentKongFu = rootView.findViewById(R.id.intelligent_kongfu);
        intelligentOneHour = rootView.findViewById(R.id.intelligent_hours1);
        intelligentTwoHour = rootView.findViewById(R.id.intelligent_hours2);
        checkImage = rootView.findViewById(R.id.check_image);
        btnStartConnectDevice = rootView.findViewById(R.id.check_method1_connect_device);
        //步骤之间的连线
        pointLine1 = rootView.findViewById(R.id.point_connect_device_line);
        pointLine2 = rootView.findViewById(R.id.point_connect_device_line1);
        pointLine3 = rootView.findViewById(R.id.point_connect_device_line2);
        //步骤的实心圆
        point1 = rootView.findViewById(R.id.point_connect_device);
        point2 = rootView.findViewById(R.id.point_connect_device1);
        point3 = rootView.findViewById(R.id.point_connect_device2);
        point4 = rootView.findViewById(R.id.point_connect_device3);

        txt1 = rootView.findViewById(R.id.check_txt1);
        txt2 = rootView.findViewById(R.id.check_txt2);
        txt3 = rootView.findViewById(R.id.check_txt3);
        txt4 = rootView.findViewById(R.id.check_txt4);

        mTimer = rootView.findViewById(R.id.timer);

        threeCheck = rootView.findViewById(R.id.tv_three_check);
        threeManualRecord = rootView.findViewById(R.id.tv_three_manual_record);
        manualLayout = rootView.findViewById(R.id.layout_manual);
        tvTip = rootView.findViewById(R.id.text_tip);

        //语音播报状态加载
        if (isPlay) {
            imageView.setImageResource(R.mipmap.bofang);
        }else{
            imageView.setImageResource(R.mipmap.bofang_gray);
        }
        rootView.findViewById(R.id.tv_three_check).setOnClickListener(this);
        rootView.findViewById(R.id.tv_three_manual_record).setOnClickListener(this);
        rootView.findViewById(R.id.three_zhineng_bofang).setOnClickListener(this);
        rootView.findViewById(R.id.check_method1_connect_device).setOnClickListener(this);
        // Must run here, because changeView, handler and the lifecycle methods all use the video
        // views it looks up.
        initVideoView(rootView);
    }

    @Override
    protected void initData() {
        super.initData();
        fragment = ManualRecordFragment.newInstance();
    }

    @Override
    public void onClick(View v) {
        // While isConnected is true, every tap except the voice toggle only shows a toast, so the
        // connect button and the tabs do nothing then.
        if (v.getId()!=R.id.three_zhineng_bofang&&isConnected) {
            ToastUtil.showMessage(R.string.checking_str);
            return;
        }

        switch (v.getId()) {
            case R.id.check_method1_connect_device:
                start();
                break;
            //语音播报
            case R.id.three_zhineng_bofang:
                // The voice setting is stored under this class's simple name; "open" switches it
                // off, and any other stored value switches it on and speaks a confirmation.
                String aDefault = SettingStatus.getStatus(getContext(), CholesterolFragment.class.getSimpleName());
                if (aDefault.equals("open")) {
                    stopVoice();
                    isPlay = false;
                    SettingStatus.putStatus(getContext(), CholesterolFragment.class.getSimpleName(),"close",imageView,R.mipmap.bofang_gray);
                }else{
                    isPlay = true;
                    SettingStatus.putStatus(getContext(),CholesterolFragment.class.getSimpleName(),"open",imageView,R.mipmap.bofang);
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
                // Returning to the measuring tab pops the fragment back stack after showing
                // zhiNengLayout again.
                getFragmentManager().popBackStack();
                break;
            //手动录入
            case R.id.tv_three_manual_record:
                zhiNengLayout.setVisibility(View.GONE);
                manualLayout.setVisibility(View.VISIBLE);
                threeCheck.setTextColor(getResources().getColor(R.color.color_adadad));
                threeManualRecord.setTextColor(getResources().getColor(R.color.color_14af9c));
                line1.setBackgroundColor(getResources().getColor(R.color.color_adadad));
                line2.setBackgroundColor(getResources().getColor(R.color.color_14af9c));

                // Replaces whatever is in layout_manual with the single ManualRecordFragment
                // instance from initData.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.layout_manual, fragment);
                fragmentTransaction.commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling thread and video playback and unregisters from the event bus so no
        // more events reach this fragment.
        if (progressThread != null) {
            progressThread.interrupt();
        }
        videoView.stopPlayback();
        EventBusUtils.unregister(this);
    }

    @Override
    protected int getDeviceType() {
        return 38;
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
    protected void connectSuccess() {
        changeView(4);
        UUIDConfig.setBloodSugar();
        BluetoothController.getInstance().setCurrentTime(this);
    }

    @Override
    public void onConnectFail() {

    }

    @Override
    protected void hasConnected() {
        // Does the same device setup as connectSuccess but leaves the view as it is.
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

        // Clearing isConnected lets onClick accept taps on the connect button and the tabs again.
        isConnected = false;
    }

    //蓝牙数据接收
    @Override
    protected void resultData(byte[] value) {
        // A command frame (02 ... 02, 9 bytes or more: acknowledgements, the serial) is dropped before any parsing, so
        // it never reaches the code cache or the command buffer.
        if ((value.length >= 9)&&(value[0] == 2)&&(value[value.length - 1] == 2)) {
            return;
        }

        // The packet is turned into hex and back into ASCII text so that the code markers can be
        // searched for as text.
        String s = ByteUtils.bytesToHexString(value,"");
        String hexAscii = ByteUtils.hex2ASCIIStr(s);
        // A marker packet starts a fresh cache and resets the factory id; a text-over packet stops
        // caching and is not itself appended; any other packet is appended only while caching is
        // on. Example: "CODE_ID:12", "34", "TEXTOVER" leaves "CODE_ID:1234".
        if(hexAscii.contains("CODE_ID:")||hexAscii.contains("Code_Id:")){
            cacheCodeIdHexStr  = "";
            testStripFactoryId = 0;
            cacheCodeIdHexStr += hexAscii;
            begainCache = true;

        }else if(hexAscii.contains("TEXTOVER") || hexAscii.contains("TextOver")){
            begainCache = false;
            Log.e("蓝牙设备数据","cacheCodeIdHexStr==="+cacheCodeIdHexStr);
        }else{
            if(begainCache) {
                hexAscii = ByteUtils.hex2ASCIIStr(s);
                cacheCodeIdHexStr += hexAscii;
            }
        }


        // Whatever happens with the cache, the raw bytes are also decoded with the default charset
        // and NUL and carriage-return characters are removed, so line feed is the only separator
        // analysisCommand sees.
        String s1 = new String(value).replace("\0","").replace("\r", "");

        JSONArray jsonArray = new JSONArray();
        jsonArray.put(s1);

        // Appending before parsing lets a line split across packets be handled once its newline
        // arrives.
        mUnAnalysisCommand += s1;
        analysisCommand();

    }

    /**
     * Handles one complete line, then calls itself until no newline is left. Example: buffer
     * "A\n12\nB" with A needing an argument stores A, passes "12" to it as its value, and leaves
     * "B" waiting.
     */
    private void analysisCommand() {
        Log.e("tag", "analysisCommand:" + mUnAnalysisCommand);
        int i = mUnAnalysisCommand.indexOf("\n");
        if (i < 0) {
            return;
        }
        String cmdOrArg = mUnAnalysisCommand.substring(0, i);


        // A pending command takes the line as its argument whatever the line contains.
        LaYaCommand laYaCommand = mCurrentCommand;
        if (laYaCommand != null) {
            onReceiveLaYaCommand(laYaCommand, cmdOrArg);
            mCurrentCommand = null;
        } else {
            // Lines that match no command are logged and dropped; a command that needs an argument
            // waits for the next line, and any other command is handled at once with its own line
            // as the value.
            LaYaCommand command=LaYaCommand.getCommand(cmdOrArg);
            if (command==null){
                Log.e("tag", "丢弃命令:" + (cmdOrArg));
            }else if (command.isNeedArg()) {
                mCurrentCommand = command;
            } else {
                onReceiveLaYaCommand(command, cmdOrArg);
            }
        }
        // Drops the handled line together with its newline before the next recursive pass.
        mUnAnalysisCommand = mUnAnalysisCommand.substring(i + 1);
        analysisCommand();
    }

    /**
     * value is the argument line for commands that need one, or else the command's own line.
     */
    public void onReceiveLaYaCommand(LaYaCommand laYaCommand, String value) {
        Log.e("tag", "onReceiveLaYaCommand() called with: laYaCommand = [" + laYaCommand + "], value = [" + value + "]");
        switch (laYaCommand) {
            //胆固醇
            case CHOLESTEROL:
                if (!TextUtils.isEmpty(value)) {
                    // The argument is read as seconds, plus one extra second: "120" gives 121000
                    // ms. An empty value keeps the previous time.
                    time = Long.valueOf(value) * 1000 + 1000;
                }
                break;
            //检测完成
            case TEXT_OVER:
                // When the tip shows a message containing 错误, which changeView(-2) sets for a
                // wrong strip type, TEXT_OVER only repeats the warning and saves nothing.
                if (tvTip.getVisibility()==View.VISIBLE){
                    try {
                        if(!TextUtil.isEmpty(tvTip.getText().toString()) && tvTip.getText().toString().contains("错误")) {
                            playVoice("试纸类型错误，请确认试纸！");
                            break;
                        }
                    }catch (Exception e){

                    }
                }
                // Takes the text after whichever marker the cache holds; with neither marker,
                // subCache stays empty.
                String subCache = "";
                if(cacheCodeIdHexStr.contains("CODE_ID:")){
                    subCache= cacheCodeIdHexStr.substring(cacheCodeIdHexStr.indexOf("CODE_ID:")+"CODE_ID:".length());
                }else if(cacheCodeIdHexStr.contains("Code_Id:")){
                    subCache= cacheCodeIdHexStr.substring(cacheCodeIdHexStr.indexOf("Code_Id:")+"Code_Id:".length());
                }
                Log.e("蓝牙设备数据","subCache==="+subCache);
                // The text after the marker is read as hex digits, turned into bytes and handed to
                // FCmdUtils.parseCodeId.
                codeId = FCmdUtils.parseCodeId(ByteUtils.hexStringToBytes(subCache));
                // When DoctorApplication.isNew is set, saving goes through checkId; an empty code,
                // or one starting with six zeros, also shows a dialog asking for code-card
                // calibration, but checkId runs in both branches.
                if (DoctorApplication.isNew) {
                    if(TextUtil.isEmpty(codeId) || codeId.startsWith("000000")){
                        DialogUtil.showMsg(getActivity(), "请使用当前试纸桶的code卡校验后再进行检测！");
                        checkId(value);
                    }else{
                        checkId(value);
                    }
                    return;
                }
                // The device value is in tenths: "56" is saved as 5.6, with the factory id still
                // at its current value.
                result(Double.parseDouble(value)/10);
                return;

            //试纸已插入
            case TEXT_PAPER_IN:
                // Strip inserted: any running countdown display is hidden, and step 1 starts the
                // sampling video.
                playVoice("试纸已插入请滴入血液");
                if (mTimer.getVisibility()==View.VISIBLE) {
                    mTimer.setVisibility(View.GONE);
                }
                changeView(1);
                break;
            //滴血
            case DROP_LIQUID:
                // The same wrong-strip check as TEXT_OVER: while the error tip is shown, a drop
                // starts no countdown and does not advance the steps.
                if (tvTip.getVisibility()==View.VISIBLE){
                    try {
                        if(!TextUtil.isEmpty(tvTip.getText().toString()) && tvTip.getText().toString().contains("错误")) {
                            playVoice("试纸类型错误，请确认试纸！");
                            break;
                        }
                    }catch (Exception e){

                    }
                }
                playVoice("血液滴入成功请等待结果");
                // Starts a new countdown, shows it, and moves to the waiting step 2.
                countDownTime();
                mTimer.setVisibility(View.VISIBLE);
                changeView(2);
                break;
            case TEXT_PAPER_OUT:
                playVoice("试纸已拔出");
                if (mTimer.getVisibility()==View.VISIBLE) {
                    mTimer.setVisibility(View.GONE);
                }
                changeView(-1);
                break;
            case ERR2:
                // For an expired strip, a longer prompt is spoken and step 0 is shown; any other
                // ERR2 description is spoken but leaves the view as it is.
                playVoice(laYaCommand.getDesc().equals("试纸过期")?"试纸已过期，请更换试纸":laYaCommand.getDesc());
                if (mTimer.getVisibility()==View.VISIBLE) {
                    mTimer.setVisibility(View.GONE);
                }
                if(laYaCommand.getDesc().equals("试纸过期")){
                    changeView(0);
                }
                break;
            case URIC_ACID:
            case BLOOD_SUGAR:
            case BLOOD_KETONE:
                // Commands for other analytes mean the wrong strip type. The prompt depends on the
                // stored voice setting read through the app context, not on isPlay. Step -2 then
                // sets the error tip that blocks later drop and result handling.
                String aDefault =SettingStatus.getStatus(BaseApp.getApp().getBaseContext(), CholesterolFragment.class.getSimpleName());
                if(aDefault.equals("open")){
                    playVoice("试纸类型错误");
                }
                changeView(-2);
                break;
            default:
                break;
        }
    }

    //倒计时
    private void countDownTime() {
        // Cancelling the old timer first keeps a single countdown writing to mTimer.
        if (timer != null) {
            timer.cancel();
        }
        {
            // Counts down from time, or from 60000 when time is 0, ticking once a second. Example:
            // 120999 ms left shows "120s".
            timer = new CountDownTimer(time == 0 ? 60000 : time, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mTimer.setText(millisUntilFinished / 1000 + "s" + "");
                }

                @Override
                public void onFinish() {
                    mTimer.setVisibility(View.GONE);
                }
            };
        }
        timer.start();
    }

    /**
     * Step codes: 3 resets the view after a disconnect, 2 waits for the result, 1 means a strip is
     * inserted, 0 means an expired strip, -2 a wrong strip type, -1 a removed strip, and any other
     * value (4 from connectSuccess) means connected. Any exception, for example from getContext()
     * after detach, is caught and ignored, so a step can be left half-applied.
     */
    private void changeView(int type){
        try {
            stepType = type;
            if(type == 3){
                point2.setBackgroundResource(R.drawable.shape_white_point);
                txt2.setTextColor(getContext().getResources().getColor(R.color.color_adadad));
                point3.setBackgroundResource(R.drawable.shape_white_point);
                txt3.setTextColor(getContext().getResources().getColor(R.color.color_adadad));
                point4.setBackgroundResource(R.drawable.shape_white_point);
                txt4.setTextColor(getContext().getResources().getColor(R.color.color_adadad));

                checkImage.setImageResource(R.mipmap.icon_instrument);
                tvTip.setVisibility(View.GONE);//插入试纸文案
                btnStartConnectDevice.setVisibility(View.VISIBLE);
                checkImage.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                imgStatus.setVisibility(View.GONE);
                fl_video.setVisibility(View.GONE);
                pauseVideo();
            } else if(type ==2){
                point3.setBackgroundResource(R.drawable.shape_green_point);
                txt3.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
                point4.setBackgroundResource(R.drawable.shape_green_point);
                txt4.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));

                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                // Loads the waiting animation sized to 80 by 70 dp, caching the decoded resource
                // on disk.
                Glide.with(getContext()).load(R.mipmap.wait_time).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(MyUtil.dip2px(getContext(), 80), MyUtil.dip2px(getContext(), 70))).into(imgStatus);
                tvStatus.setText( "血液滴入成功，请耐心等待结果...");

                tvTip.setVisibility(View.GONE);//插入试纸文案
                checkImage.setVisibility(View.VISIBLE);
                fl_video.setVisibility(View.GONE);
                pauseVideo();
            }
            else if(type == 1){
                point3.setBackgroundResource(R.drawable.shape_green_point);
                txt3.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));

                tvTip.setVisibility(View.GONE);//插入试纸文案
                checkImage.setVisibility(View.GONE);
                fl_video.setVisibility(View.VISIBLE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                StyledText styledText = new StyledText();
                styledText.append("试纸插入成功，请").appendForeground("滴入血液", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(styledText);
                // dripStep is reset before initVideo, so the sampling video does not auto-play and
                // its completion chains to the drip video.
                dripStep = 0;
                videoStep.setText(new StyledText().append("1.采血").appendForeground(" 2.滴入血液", BaseApp.getApp().getBaseContext().getResources().getColor(R.color.color_333333)));
                initVideo(VideoConfig.getSingleCollectVideo(),VideoConfig.getSingleCollectImg());
            }else if(type == 0){
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);

                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("试纸已过期，请更换试纸！");
                checkImage.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                imgStatus.setVisibility(View.GONE);
                videoStep.setText("插入试纸");

                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(),VideoConfig.getSingleInsertImg());
            }else if(type == -2){
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);

                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("试纸类型错误，请确认试纸！");
                checkImage.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                imgStatus.setVisibility(View.VISIBLE);
                StyledText styledText = new StyledText();
                styledText.append("试纸类型错误，请插入").appendForeground("总胆固醇试纸", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(styledText);
                videoStep.setText("插入试纸");

                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(),VideoConfig.getSingleInsertImg());
            } else if(type == -1){
                point3.setBackgroundResource(R.drawable.shape_white_point);
                point4.setBackgroundResource(R.drawable.shape_white_point);

                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("试纸已拔出，请插入试纸！");
                checkImage.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                imgStatus.setVisibility(View.VISIBLE);
                StyledText styledText = new StyledText();
                styledText.append("设备连接成功，请插入").appendForeground("总胆固醇试纸", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(styledText);
                videoStep.setText("插入试纸");

                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(),VideoConfig.getSingleInsertImg());
            }else{
                //设备已连接
                txt2.setTextColor(getContext().getResources().getColor(R.color.color_14af9c));
                point2.setBackgroundResource(R.drawable.shape_green_point);

                btnStartConnectDevice.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);//插入试纸文案
                checkImage.setVisibility(View.GONE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                StyledText styledText = new StyledText();
                styledText.append("设备连接成功，请插入").appendForeground("总胆固醇试纸", getResources().getColor(R.color.color_14af9c));
                tvStatus.setText(styledText);
                videoStep.setText("插入试纸");
                fl_video.setVisibility(View.VISIBLE);
                initVideo(VideoConfig.getSingleInsertVideo(),VideoConfig.getSingleInsertImg());
            }
        }catch (Exception e){

        }

    }

    /**
     * Stores the paths, resets the thumbnail, progress and time labels, and then loads the URI.
     * Each call registers new prepared, completion, error and info listeners in place of the
     * earlier ones.
     */
    private void initVideo(String path,String thumbnailImgPath){
        this.videoPath = path;
        this.thumbnailPath = thumbnailImgPath;
        //路径改变先关闭播放
        if(videoView.isPlaying()){
            pauseVideo();
        }

        //重置播放状态，显示videoThumbnail
        videoThumbnail.setVisibility(View.VISIBLE);
        progressBar.setSecondaryProgress(0);
        currentTime.setText("00:00");
        totalTime.setText("00:00");

        //设置视频播放路径
        videoView.setVideoURI(Uri.parse(path));
        if(thumbnailImgPath!=null)
            GlideUtils.setImgeView(videoThumbnail,thumbnailImgPath);
        //准备就绪
        videoView.setOnPreparedListener(mp -> {
            //准备好才能点击播放
            videoStatus.setClickable(true);
            // The play button becomes clickable only once the video is prepared, when the duration
            // is known.
            int duration = videoView.getDuration();
            progressBar.setMax(duration);
            totalTime.setText(String.format("%02d:%02d", duration % (60 * 60 * 1000) / (60 * 1000), duration % (60 * 1000) / 1000));
            // Only in step 1 with dripStep not 0, which means the drip video chained from the
            // sampling video, does playback start without a tap.
            if(stepType ==1){
                if(dripStep!=0){
                    videoThumbnail.setVisibility(View.GONE);
                    startVideo();
                }
            }
        });

        //播放完成
        videoView.setOnCompletionListener(mp -> {
            //重置playStatus 显示开始图标
            videoStatus.setImageResource(R.drawable.icon_video_stop);
            videoStatus.setVisibility(View.VISIBLE);
            //显示控制器
            controller.setVisibility(View.VISIBLE);
            //更新进度为100%
            int duration = videoView.getDuration();
            progressBar.setSecondaryProgress(duration);
            currentTime.setText(String.format("%02d:%02d", duration % (60 * 60 * 1000) / (60 * 1000), duration % (60 * 1000) / 1000));
            totalTime.setText(String.format("%02d:%02d", duration % (60 * 60 * 1000) / (60 * 1000), duration % (60 * 1000) / 1000));
            // When the sampling video finishes in step 1, dripStep becomes 1 and the drip video is
            // loaded; its prepared listener then auto-plays it. When the drip video itself
            // finishes, nothing more is chained because dripStep is already 1.
            if(stepType ==1){
                if(dripStep == 0){
                    dripStep = 1;
                    videoStep.setText("1.采血 2.滴入血液");
                    initVideo(VideoConfig.getSingleDripVideo(),VideoConfig.getSingleDripImg());
                }
            }

        });

        //播放出错
        videoView.setOnErrorListener((mp, what, extra) -> {
            //重置playStatus 显示开始图标
            videoStatus.setImageResource(R.drawable.icon_video_stop);
            videoStatus.setVisibility(View.VISIBLE);
            //显示控制器
            controller.setVisibility(View.VISIBLE);
            return false;
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                ToastUtil.showMessage("加载中...");
            }
            // Returning true marks the info event as handled after the buffering toast.
            return true;
        });
    }

    private void initVideoView(View view){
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
        /*
         * =====================
         * 准备播放
         * =====================
         * */

        //播放/暂停
        videoStatus.setOnClickListener(v -> {
            // Hides the cover before toggling, so the video frame shows once playback starts.
            videoThumbnail.setVisibility(View.GONE);
            if (videoView.isPlaying()) {
                pauseVideo();
            } else {
                startVideo();
            }
        });

        //显示/隐藏控制器
        videoView.setOnClickListener(v -> {
            // Tapping the video shows or hides the controller and play button together.
            if (controller.getVisibility() == View.VISIBLE) {
                controller.setVisibility(View.INVISIBLE);
                videoStatus.setVisibility(View.GONE);
            } else {
                controller.setVisibility(View.VISIBLE);
                videoStatus.setVisibility(View.VISIBLE);
            }
        });


        /*
         * =====================
         * 全屏
         * =====================
         * */

        fullScreen.setOnClickListener(v -> {
            // Inline playback is paused, and the position and playing state go to the dialog; its
            // callback seeks the inline player to the dialog's position and plays or pauses to
            // match the dialog.
            boolean isPlaying = videoView.isPlaying();
            if(isPlaying){
                pauseVideo();
            }
            int currentPosition = videoView.getCurrentPosition();
            VideoDialog videoDialog = new VideoDialog(getActivity(),videoPath,thumbnailPath,currentPosition,isPlaying,(progress, isPlaying1) -> {
                videoView.seekTo(progress);
                videoThumbnail.setVisibility(View.GONE);
                if(isPlaying1){
                    startVideo();
                }else{
                    pauseVideo();
                }
            });
            videoDialog.show();
        });


        /*
         *
         * =====================
         * 进度条控制
         * =====================
         * */
        if (progressThread != null) {
            progressThread.interrupt();
        }
        progressThread = new Thread(()->{
            while(!Thread.currentThread().isInterrupted()){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                // Messages are sent even while paused, because handler checks isPlaying itself.
                handler.sendEmptyMessage(0);
            }
        });
        progressThread.start();

    }

    private void startVideo(){
        // Starting playback hides the play button and controller; pauseVideo shows them again.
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

    //保存数据
    private void result(double resultData){
        // Sends one record with key "chol" and the formatted value, along with the member id, the
        // visit-card flag, the constant 2, the factory id and the code id. On success it opens the
        // report, finishes the activity and calls stop(); on error it only shows the message.
        List<ManualRecordBean> list = new ArrayList<>();
        ManualRecordBean bean = new ManualRecordBean();
        bean.setKey("chol");
        bean.setValue(String.valueOf(MyUtil.formatData1(resultData)));
        list.add(bean);

        DoctorApiHelper.INSTANCE.saveCholesterol(list,patientBean.getMemberId()+"",checkItemBean.isVisitCard(),2,
                testStripFactoryId,codeId).subscribe(s -> {
            Navigate.push(getActivity(),ReportFragment.class, checkItemBean, patientBean,s);
           getActivity().finish();
           stop();
        },e-> {
            ToastUtil.showMessage(e.getMessage());
        });
    }

    private void checkId(String data){
        // Posts codeId to the server. On failure it only shows a toast and nothing is saved; on
        // success it keeps the factory id when the response has an object, then saves data divided
        // by ten.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.checkId(codeId), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String error, String message) {
                Log.e("厂商id", error);
                ToastUtil.showMessage(error);
            }

            @Override
            public void OnResponse(BaseHttpBean result, String response) {
                // The generic response is converted to a TestStripCodeBean by serialising it to
                // JSON and parsing it again.
                TestStripCodeBean bean = new Gson().fromJson(new Gson().toJson(result), TestStripCodeBean.class);
                if(bean!=null&& bean.getObject()!=null)
                    testStripFactoryId = bean.getObject().getId();
                Log.e("厂商id", testStripFactoryId + "");
                result(Double.parseDouble(data)/10);
            }
        });
    }

    /**
     * 处理蓝牙断开与设备未注册事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventChanged(DoctorInfoEvent event) {
        // An unregistered device opens a dialog with the event data; a Bluetooth disconnect clears
        // both flags and resets the view with changeView(3).
        switch (event) {
            case DEVICE_HOME_HANDLE_UNREGIST://未注册
                showDeviceUnRegistDialog(event.getData() + "");
                break;
            case NOTICE_BLUETOOTH_DISCONNECT: // 蓝牙断开
                isConnected = false;
                isClick = false;
                changeView(3);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops the video and shows its controls when the fragment leaves the
        // foreground.
        pauseVideo();
    }

}
