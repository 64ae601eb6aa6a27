/*
 * Runs a timed urine test-strip scan: a countdown first, then camera frames are analysed until the
 * strip is read, and the readings are sent as a signed JSON record before the result screen opens.
 * The intent action, a numeric string, picks the paper type, the best-scan window (checktime) and
 * the countdown (tipsTime). Each camera frame is turned and handed to ControlStrategy. The
 * strategy calls back through the ImageAnalyzer methods with hints or final readings, and those
 * readings go to post. USERTOKEN is fetched in the background at start and is read by every record
 * request. onCreate must set up the SDK keys, then the views, and only then the timers and camera.
 */
package com.ixrarel.doctor.business.urine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.niaodaifu.ControlStrategy;
import com.niaodaifu.ImageLocation;
import com.niaodaifu.UrineCheck;
import com.niaodaifu.core.CvType;
import com.niaodaifu.core.Mat;
import com.niaodaifu.core.Point;
import com.niaodaifu.core.Rect;
import com.niaodaifu.core.Scalar;
import com.niaodaifu.core.Utils;
import com.norravex.business.health.HealthHealthNetAdapter;
import com.norravex.business.health.device.NiaoConfig;
import com.norravex.business.health.entity.NiaoResponse;
import com.norravex.http.Handler_Http;
import com.norravex.http.callback.JsonCallback;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import youyoulive.sdk.NiaodaifuCameraView;
import youyoulive.sdk.NiaoAuth;
import youyoulive.sdk.ScanCountDownTimer;
import youyoulive.sdk.NiaoSdk;
import youyoulive.sdk.CameraBridgeViewBase;

public class UrineDrActivity extends Activity implements CameraBridgeViewBase.CvCameraViewListener2, ControlStrategy.ImageAnalyzer, SensorEventListener, View.OnClickListener {
    public static String TAG = "result";
    private TextView exposureTextView;
    private TextView messageTextView;
    private TextView timeTextView;
    private TextView scan_desctext;
    public static int mDeWidth;
    public static int mDeHeight;
    public static Activity mActivity;
    public static WindowManager mWindow;
    /**
     * Frame buffers, sized in onCameraViewStarted; rgbMat is replaced by each new camera frame,
     * and mRgbaOutMat receives a copy of the turned frame while isLocked is false.
     */
    private Mat rgbMat;
    private Mat roiMat;
    private Mat resultMat;
    private Mat mRgbaOutMat;
    private NiaodaifuCameraView mOpencvCameraView;
    private ControlStrategy strategy;
    /**
     * Analysis region in camera-frame pixels, built in onCameraViewStarted and passed to every
     * strategy.start and analysis call.
     */
    private Rect roi;
    /**
     * Scan box and bottom layout box in screen pixels; scan_rect stays null until setScanFan runs,
     * which marks that the first layout has been done.
     */
    Rect scan_rect;
    Rect layoutMat;
    private Scalar value;
    private Button _restart;
    private Button _start;
    private ImageView _back;
    private ImageView scanImg;
    private LinearLayout scan_layout, time_layout;
    private UrineCheck urineCheck14;
    private ImageLocation.PaperType paperType;
    private ArrayList<Point> positionPoint;
    private ArrayList<Rect> roiRect;
    private CountDownTimer timer;//进入检测界面之后进行的倒计时
    private ScanCountDownTimer checkTimer;//进入检测界面直到检测完成的判定时间
    private boolean isLocked = false;
    private int cameraIndex = 99;//优先使用mobile后置摄像头
    private Animation animation;
    private String action;
    private boolean isExit = false;//退出计时器
    private Timer exitTimer = null;
    private TimerTask timeTask = null;
    private long checktime = 60 * 1000L;//整个检测时间间隔
    private long lastUpdate = 0, tipsTime = 60 * 1000L; //开始扫描前的倒计时时间
    private SensorManager mSensorManager;
    private boolean mRegisteredSensor;

    /**
     * Reused on every frame as the output of transpose and flip, so no new Mat is made per frame.
     */
    private Mat rotMat = new Mat();
    private String memberId;

    /**
     * Static, so it keeps any earlier value (null at first) until getToken's reply sets it;
     * records built before that carry the old value.
     */
    public static String USERTOKEN;
    public static String SP_TIME = "triggerAtTime";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("界面",UrineDrActivity.class.getSimpleName());
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题，全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_urinedr_test);
        NiaoAuth.setAppKey(NiaoConfig.appKey);
        NiaoAuth.setAppSecret(NiaoConfig.appSercet);
        // NiaoSdk.init receives NiaoAuth.getAppKey(), so the two NiaoAuth setters above must run first.
        NiaoSdk.init(this.getApplicationContext(), NiaoAuth.getAppKey());
        memberId = getIntent().getStringExtra("memberId");
        initView();
        initListener();
        // initView must run before initData, which reads mDeHeight and the views it sets up.
        initData();
        getToken();
    }

    /**
     * Asks the bind-status endpoint for a token; on success the reply's data field is itself a
     * JSON string, which is parsed again to read usertoken. On failure nothing is stored.
     */
    private void getToken() {
        Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.isBind(), new JsonCallback<NiaoResponse>() {
            @Override
            public void onResponse(NiaoResponse data) {
                if (data.isSuccess()) {
                    UrineDrActivity.USERTOKEN = JSON.parseObject(data.getData()).getString("usertoken");
                }
            }
        });
    }

    /**
     * Passes the token, record id and member id on, then finishes this screen so Back does not
     * return to the scanner.
     */
    private void goUrineSuccessTest(String id) {
        Intent intent = new Intent(this, RoutineUrineTestResultActivity.class);
        intent.putExtra("token",USERTOKEN);
        intent.putExtra("id",id);
        intent.putExtra("memberId", memberId);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the 14-item upload: the time is in whole seconds and is signed together with the
     * token, so check and atime must come from the same value. The color value is added under
     * extend only when positive; with color 0 the record has no extend key. parseInt(action)
     * throws NumberFormatException on a non-numeric action, and that is not caught here.
     */
    private void handlerResult(JSONArray jsonArray, int color) {
        JSONObject jsonObject = new JSONObject();
        long time = System.currentTimeMillis() / 1000;
        try {
            jsonObject.put("usertoken", USERTOKEN);
            jsonObject.put("check", NiaoAuth.sign(time, USERTOKEN));//生成检验数据
            jsonObject.put("atime", time);//检测时间的时间戳
            jsonObject.put("type", Integer.parseInt(action));//检测/录入类型
            jsonObject.put("isnegative", 0);
            jsonObject.put("appkey", NiaoAuth.getAppKey());
            jsonObject.put("papertype", 14);//检测试纸类型
            if (color > 0) {
                JSONObject extend = new JSONObject();
                extend.put("color_14i", color);
                jsonObject.put("extend", extend);
            }
            jsonObject.put("data", jsonArray);//尿检指标
            post("https://open.niaodaifu.cn/sdk/v2/opensdk/yunaddrecord",jsonObject.toString());
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Example: screen height 1920 and frame height 1080 give (1920 − 1080) / 2 = 420 of padding,
     * plus (int)(1080 × 0.15) = 162, so 582. When the frame is at least as tall as the screen,
     * only the 15 % part is returned.
     */
    private int getScanTopOffset() {
        if (UrineDrActivity.mDeHeight > rgbMat.height()) {
            int scanTopOffset = (UrineDrActivity.mDeHeight - rgbMat.height()) / 2;
            double height = rgbMat.height();
            return ((int) (height * 0.15d)) + scanTopOffset;
        }
        double height2 = rgbMat.height();
        return (int) (height2 * 0.15d);
    }

    private void initData() {
        // Pivot at 20 % of screen height, for example 384 on a 1920-pixel screen.
        time_layout.setPivotY((float) (UrineDrActivity.mDeHeight * 0.2d));
        scanImg.setVisibility(View.INVISIBLE);
        action = getIntent().getAction();
        // Actions other than 1, 2, 3, 4 and 6 match no case, so paperType stays null and checktime
        // stays 60 s; a null action makes parseInt throw.
        switch (Integer.parseInt(action)) {
            case 1:
                checktime = 60 * 1000L;
                paperType = ImageLocation.PaperType.Type_11i;
                break;
            case 2:
                checktime = 60 * 1000L;
                paperType = ImageLocation.PaperType.Type_14i;
                break;
            case 3:
                checktime = 120 * 1000L;
                paperType = ImageLocation.PaperType.Type_Ovulation_Green;
                scan_desctext.setText("试纸从尿液中取出10分钟后开始扫描，根据实际操作占用的时间，可随时扫描");
                // Treats tipsTime as a booked moment. With the field's starting value of 60 000,
                // the current clock reading is larger, so the else branch runs; now − 60 000
                // exceeds two minutes, so the countdown becomes ten minutes.
                if (tipsTime > System.currentTimeMillis())
                    tipsTime -= System.currentTimeMillis();
                else {
                    if (System.currentTimeMillis() - tipsTime < 120 * 1000L)//到预约时间是在2分钟之内的话倒计时从0开始，超过2分钟则重置为十分钟
                        tipsTime = 0;
                    else tipsTime = 10 * 60 * 1000L;
                }

                break;
            case 4:
                checktime = 120 * 1000L;
                // Early-pregnancy strips get a fixed five-minute countdown regardless of the
                // earlier value.
                tipsTime = 5 * 60 * 1000L;
                scan_desctext.setText("试纸从尿液中取出5分钟后开始扫描，根据实际操作占用的时间，可随时扫描");
                paperType = ImageLocation.PaperType.Type_Early_Pregnancy;
                break;
            case 6:
                checktime = 60 * 1000L;
                paperType = ImageLocation.PaperType.Type_Mau;
                break;

        }
        // The camera starts hidden and stays hidden until the countdown ends or Start is tapped,
        // but enableView already opens it here.
        mOpencvCameraView = findViewById(R.id.opencvCameraView);
        mOpencvCameraView.setVisibility(View.INVISIBLE);
        mOpencvCameraView.setNiaodaifuCameraViewListener(this);//设置摄像头监听
        mOpencvCameraView.setCameraIndex(cameraIndex);
        mOpencvCameraView.setKeepScreenOn(true);
        mOpencvCameraView.enableView();
        // Built after the switch above, so its length is the action's checktime. onFinish only
        // warns; scanning goes on.
        checkTimer = new ScanCountDownTimer(checktime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                ToastUtil.showMessage("本次最佳检测时间已结束，请更换试纸重新扫描；继续扫描可能会影响检测结果的准确性");
            }
        };

        // Counts tipsTime down in one-second steps; when it ends it swaps the countdown panel for
        // the camera and starts the best-scan window, doing the same work as the Start button.
        timer = new CountDownTimer(tipsTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, for example 59 400 ms shows "59".
                timeTextView.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                _start.setVisibility(View.INVISIBLE);
                _restart.setVisibility(View.INVISIBLE);
                time_layout.setVisibility(View.GONE);
                mOpencvCameraView.setVisibility(View.VISIBLE);
                scanImg.setVisibility(View.VISIBLE);
                checkTimer.start();
            }
        };
        timer.start();
    }

    private void initListener() {
        _start.setOnClickListener(this);
        _restart.setOnClickListener(this);
        _back.setOnClickListener(this);
    }

    private void initView() {
        // Static fields let other code reach this activity and its window; the screen size is read
        // once here, and initData and setScanFan depend on it.
        mActivity = this;
        mWindow = (WindowManager) getSystemService(WINDOW_SERVICE);
        mDeHeight = mWindow.getDefaultDisplay().getHeight();
        mDeWidth = mWindow.getDefaultDisplay().getWidth();

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        exposureTextView = findViewById(R.id.exposureTextView);
        messageTextView = findViewById(R.id.MessageTextView);
        timeTextView = findViewById(R.id.timeTextView);
        scan_desctext = findViewById(R.id.scan_desctext);
        scanImg = findViewById(R.id.scan_img_left);
        scan_layout = findViewById(R.id.scan_layout);
        time_layout = findViewById(R.id.scan_tiemlayout);
        urineCheck14 = new UrineCheck();//14项尿检指标算法
        strategy = new ControlStrategy();
        // Makes this activity the receiver of the strategy's hint and result callbacks.
        strategy.setImageAnalyzer(this);//绑定尿检识别算法
        positionPoint = new ArrayList<>();
        roiRect = new ArrayList<>();
        value = new Scalar(0.0D, 0.0D, 0.0D, 0.0D);
        _start = findViewById(R.id.scan_start);
        _restart = findViewById(R.id.scan_restart);
        _back = findViewById(R.id.scan_left);
    }

    /**
     * Final result of the JSON kind: the scan window, the animation and the preview are stopped
     * before upload, so no further frames are analysed. A JSONException while building the request
     * is only printed.
     */
    @Override
    public void resultOfBitmapAndJson(Bitmap bitmap, Mat src, JSONObject result, int surplv) {
        LogUtils.e(result.toString());
        checkTimer.cancel();
        animation.cancel();//停止动画
        mOpencvCameraView.stopPreview();//停止播放视频
        try {
            resultFor11(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each entry's id and index from the analysis result into a new array as category_id
     * and index; a missing key throws JSONException to the caller.
     */
    private void resultFor11(JSONObject jsonObject) throws JSONException {
        long time = System.currentTimeMillis() / 1000;
        JSONObject param = new JSONObject();
        param.put("usertoken", USERTOKEN);
        param.put("check", NiaoAuth.sign(time, USERTOKEN));//生成检验数据
        param.put("atime", time);//检测时间的时间戳
        param.put("type", Integer.parseInt(action));//检测/录入类型
        param.put("appkey", NiaoAuth.getAppKey());
        JSONArray data = jsonObject.getJSONArray("data");
        JSONArray array = new JSONArray();
        for (int i = 0; i < data.length(); i++) {
            JSONObject otherObject = data.getJSONObject(i);
            JSONObject object = new JSONObject();
            object.put("category_id", otherObject.getString("id"));
            object.put("index", otherObject.getInt("index"));
            array.put(object);
        }
        param.put("data", array);
        post("https://open.niaodaifu.cn/sdk/v2/opensdk/addrecord", param.toString());
    }

    @SuppressLint("CheckResult")
    private void savaData(String token, String record_id) {
        // Errors from the save call are shown as a toast with the exception's message; success
        // opens the result screen with the same record id.
        DoctorApiHelper.INSTANCE.saveUrineRoutine2(token, memberId, record_id, false, 1)
                .subscribe(bean -> goUrineSuccessTest(record_id), e -> {
                    ToastUtil.showMessage( e.getMessage());
                });
    }

    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        // The camera's frame replaces the Mat made in onCameraViewStarted.
        rgbMat = inputFrame.rgba();
        // Transpose then flip with code 1 writes into rotMat, so the analysed image has the
        // frame's width and height swapped.
        Utils.transpose(rgbMat, rotMat);//将摄像头拍到的图像进行旋转
        Utils.flip(rotMat, rotMat, 1);
        try {//进行尿检指标分析
            // If analysis throws, resultMat keeps the previous frame's output and that is what the
            // view shows.
            resultMat = strategy.analysis(rotMat, roi, paperType, urineCheck14);
        } catch (Exception e) {
            Log.d("opencv", "onCameraView error:" + e.getMessage());
        }
        if (!isLocked) {//判定是否完成对尿检试纸的识别
            rotMat.copyTo(mRgbaOutMat);
        }
        return resultMat;
    }

    @Override
    public void onCameraViewStarted(int width, int height) {
        // Example for 1080 × 1920: roiWidth 972, left margin (int)108.0 / 2 = 54, top (int)(1920 ×
        // 0.2) = 384, height 288, so roi = (54, 384, 972, 288). The cast applies before the
        // division.
        double viewWidth = width;
        double roiWidth = viewWidth * 0.9d;
        int vt = (int) (viewWidth - roiWidth) / 2;
        double viewHeight = height;
        roi = new Rect(vt, (int) (viewHeight * 0.2d), (int) roiWidth, (int) (viewHeight * 0.15d));
        rgbMat = new Mat(height, width, CvType.CV_8UC4);
        resultMat = new Mat(height, width, CvType.CV_8UC4);
        roiMat = new Mat(roi.height, roi.width, CvType.CV_8UC4);
        mRgbaOutMat = new Mat(height, width, CvType.CV_8UC4);
        // The strategy needs the camera's exposure limit before start; it later asks for a value
        // through setExposureCompensationCompensation.
        strategy.setMaxExposureCompensation(mOpencvCameraView.getMaxExposureCompensation());
        // scan_rect is set inside setScanFan, so the layout and the animation run only on the first
        // camera start of this activity; a later start (after onCameraViewStopped) restarts the strategy.
        if (scan_rect == null) {
            setScanFan(mWindow.getDefaultDisplay().getWidth(), mWindow.getDefaultDisplay().getHeight());
        } else {
            strategy.start(roi);
        }
    }

    private void setScanFan(int width, int height) {
        // Its return value is not used.
        getScanTopOffset();
        double screenWidth = width;
        double scanWidth = screenWidth * 0.9d;
        int scanLeftOrTop = (int) (screenWidth - scanWidth) / 2;
        // Example on a 1080 × 1920 screen: scan_rect = (54, 422, 972, 288), and layoutMat = (54,
        // 1010, 972, 288), since 1920 × 0.5 + 50 = 1010.
        int scanLeftOrTop2 = (int) (UrineDrActivity.mDeHeight * 0.22d);
        int i = (int) scanWidth;//扫描框的宽度是屏幕宽度的10分之9
        scan_rect = new Rect(scanLeftOrTop, scanLeftOrTop2, i, (int) (UrineDrActivity.mDeHeight * 0.15d));

        double screenHeight = height;
        layoutMat = new Rect(scanLeftOrTop, ((int) (screenHeight * 0.5d)) + 50, i, (int) (screenHeight * 0.15d));
        ViewGroup.LayoutParams scanParams = scanImg.getLayoutParams();
        // For a 1920-pixel screen, both the scan strip image and the countdown panel become 672
        // pixels tall and sit at y = 192.
        scanParams.height = (int) (UrineDrActivity.mDeHeight * 0.35d);//扫描条图片的高度
        scanImg.setLayoutParams(scanParams);
        scanImg.setY((float) (UrineDrActivity.mDeHeight * 0.1d));
        scan_layout.setY((float) layoutMat.y);
        time_layout.setLayoutParams(scanParams);
        time_layout.setY((float) (UrineDrActivity.mDeHeight * 0.1d));

        float sweepDistance = (float) layoutMat.width;
        // Sweeps the strip image sideways by the box width (972 in the example) every 2.5 s; a
        // repeat count of −1 makes it repeat without end until it is cancelled on a result.
        animation = new TranslateAnimation(0.0F, sweepDistance, 0.0F, 0.0F);
        animation.setDuration(2500);
        animation.setRepeatCount(-1);
        scanImg.startAnimation(animation);
        animation.startNow();
        // The strategy starts only after roi exists, which onCameraViewStarted has already built.
        strategy.start(roi);
    }


    @Override
    public void onCameraViewStopped() {
        // Paired with strategy.start in onCameraViewStarted, so each camera stop and restart also
        // stops and restarts analysis.
        strategy.stop();
    }

    @Override
    public void setExposureCompensationCompensation(int value) {
        mOpencvCameraView.setExposureCompensation(value);
        messageTextView.setText("请确保图像清晰，在光线适宜、浅色背景上扫描");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.scan_start) {//点击开始检测，然后开始扫描checkTimer
            timer.cancel();
            time_layout.setVisibility(View.GONE);
            mOpencvCameraView.setVisibility(View.VISIBLE);
            scanImg.setVisibility(View.VISIBLE);
            _start.setVisibility(View.INVISIBLE);
            _restart.setVisibility(View.INVISIBLE);
            checkTimer.start();
        } else if (id == R.id.scan_restart) {//点击重新预约检测，重新加载预约时间
            // Resets to 60 s; action 3 then overrides with ten minutes and a new timer, because
            // the old timer's length cannot change.
            tipsTime = 60 * 1000L;
            if (action.equals("3")) {
                tipsTime = 10 * 60 * 1000L;
                timer.cancel();
                timer = new CountDownTimer(tipsTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        timeTextView.setText(millisUntilFinished / 1000 + "");
                    }
                    @Override
                    public void onFinish() {
                        _start.setVisibility(View.INVISIBLE);
                        _restart.setVisibility(View.INVISIBLE);
                        time_layout.setVisibility(View.GONE);
                        mOpencvCameraView.setVisibility(View.VISIBLE);
                        scanImg.setVisibility(View.VISIBLE);
                        checkTimer.start();
                    }
                };
                timer.start();
                mOpencvCameraView.setVisibility(View.INVISIBLE);
            } else {
                timer.cancel();
                // onTick(tipsTime) puts "60" on screen at once; start then runs the existing timer
                // for the length it was built with in initData.
                timer.onTick(tipsTime);
                timer.start();
                mOpencvCameraView.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.scan_left) {
            // The countdown restarts before finish; onDestroy then cancels it.
            timer.cancel();
            timer.onTick(tipsTime);
            timer.start();
            mOpencvCameraView.setVisibility(View.INVISIBLE);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so their callbacks do not touch views after the screen is
        // gone.
        timer.cancel();
        checkTimer.cancel();
        if (mOpencvCameraView != null) {
            mOpencvCameraView.disableView();
            mOpencvCameraView.setKeepScreenOn(false);
        }
        CheckFragmentUtil.detectQuit();
    }

    /**
     * Double-press guard: the first Home press within two seconds is consumed and sets isExit, a
     * task clears it after 2000 ms, and a second press inside that window goes to the default
     * handling. The Timer is made once and reused.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果点击了home键
        if (KeyEvent.KEYCODE_HOME == keyCode) {
            if (!isExit) {
                isExit = true;
                timeTask = new TimerTask() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                };
                if (exitTimer == null) {
                    exitTimer = new Timer();
                }
                exitTimer.schedule(timeTask, 2000);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The flag guards against unregistering when onResume found no orientation sensor.
        if (mRegisteredSensor) {
            mSensorManager.unregisterListener(this);
            mRegisteredSensor = false;
        }
        super.onPause();
        // The camera is released while the screen is paused; onResume turns it back on.
        if (mOpencvCameraView != null) {
            mOpencvCameraView.disableView();
            mOpencvCameraView.setKeepScreenOn(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mOpencvCameraView.enableView();
        mOpencvCameraView.setKeepScreenOn(true);
        // Uses the first orientation sensor if the device lists one; otherwise mRegisteredSensor
        // stays false and no level hint appears.
        List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        if (sensors.size() > 0) {
            Sensor sensor = sensors.get(0);
            mRegisteredSensor = mSensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //获取到的就是三个位置信息的值，分别对应于x,y,z轴信息，也就是values[0]、values[1]、values[2]
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            if (event.values.length < 3) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            // Handles at most one reading per 1.5 s; lastUpdate starts at 0, so the first reading
            // always passes.
            if ((currentTime - lastUpdate) > 1500) {
                lastUpdate = currentTime;
                float x = event.values[SensorManager.DATA_X];
                float y = event.values[SensorManager.DATA_Y];
                float z = event.values[SensorManager.DATA_Z];
                //如果是水平方向的话就不做提醒，否则提醒将手机保持水平方向
                boolean level = (z < 1) & (z > 0);
                boolean below = (z < 0) & (z > -0.9);
                if (!level && !below) {
                    messageTextView.setText("请将手机保持水平方向 ");
                } else {
                    messageTextView.setText(" ");
                }
            }
        }
    }

    public void post(String url, String json) {
        // A new client per request; failures and missing fields both end in the network-error
        // toast.
        OkHttpClient client = new OkHttpClient();
        String jsonStr = json;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonStr));
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(R.string.network_error);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx replies produce no message and no screen change; a reply without
                // data.record_id tells the user of the network error.
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    LogUtils.e(str);
                    try {
                        JSONObject jObject = new JSONObject(str);
                        String data = jObject.getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        // The id is kept in the record_id field and also used to open the result
                        // screen.
                        record_id = jsonObject.getString("record_id");
                        goUrineSuccessTest(record_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showMessage(R.string.network_error);
                    }
                }
            }
        });
    }

    @Override
    public void handlerMessage(int status, int validity_level) {
        Log.e("ScanActivity", status + " error:" + validity_level);
        String message = " 请在光线适宜、浅色背景上扫描";
        // Level 2 falls through to 3 and keeps the default lighting text; level 0 clears the text;
        // any unlisted level returns without changing the message.
        switch (validity_level) {
            case 0:
                message = "";
                break;
            case 1:
                message = "请确保图像清晰";
                break;
            case 2:

            case 3:
                break;
            case 4:
                message = "请确保图像清晰";
                break;
            case 5:
                message = "请在光线适宜、浅色背景上扫描";
                break;
            case 6://尿条两端要完整扫描
                message = "试纸条两端要完整扫描";
                break;
            case 96:
                message = "请放在白色背景上扫描";
                break;
            case 99:
                message = "请确保图像清晰";
                break;
            default:
                return;
        }

        messageTextView.setText(message);
    }

    /**
     * Last record id from a successful upload, empty until then.
     */
    String record_id = "";

    @Override
    public void handlerOVAndhHCG(Bitmap bitmap, Mat image, float[][] colorArray, int HCG_val, int OV_val, int surplv) {
    }

    @Override
    public void handler14items(Bitmap bitmap, Mat image, List<List<float[]>> colorArray, int extraMat) {
        Log.e("handler14items", "14项结果:" + extraMat);
        checkTimer.cancel();
        animation.cancel();//停止动画
        mOpencvCameraView.stopPreview();//停止播放视频
        handlerResult(NiaoSdk.colorsToJson(colorArray), extraMat);
    }

}
