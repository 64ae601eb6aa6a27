/*
 * Runs a urine test-strip check from the camera: a button takes a picture, onCameraStopped rotates
 * and crops the frame to the preview container's aspect ratio and shows it, and upload sends it
 * with the user token to get a record id. A second button then uses that record id in getData to
 * fetch the detailed result, map each item into a ManualRecordBean, save the list through
 * DoctorApiHelper and open ReportFragment. The token, image and record_id fields carry state
 * between these asynchronous steps: upload needs a token and fetches one first, and getData needs
 * the record id set by a successful upload. initData starts the token lookup and, one second
 * later, a 60-second countdown; onDestroy cancels both and disconnects the Bluetooth controller.
 */
package com.ixrarel.doctor.business.home.check;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.business.health.HealthHealthNetAdapter;
import com.norravex.business.health.entity.NiaoResponse;
import com.norravex.business.setting.AppUpgradeHelper;
import com.norravex.entity.RoutineUrineTestBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.callback.JsonCallback;
import com.norravex.kits.utils.BitmapUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.camera.CameraPreview;
import com.norravex.widget.camera.FocusView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.ui.dialog.RoutineUrineTestDialog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the preview's status listener and as the click listener for both buttons in
 * initView.
 */
public class UrineRoutineFragment extends BaseCheckFragment implements CameraPreview.OnCameraStatusListener, View.OnClickListener {
    CameraPreview capturePreview;//预览
    ImageView screenshot;//截图展示
    FocusView viewFocus;
    FrameLayout captureContainter;
    TextView state;
    TextView number;
    TextView btn1;
    TextView btn2;

    /**
     * Last cropped capture waiting for upload; null means nothing to upload, which getToken and
     * bind check before calling upload.
     */
    private Bitmap image;

    /**
     * User token for the upload and detail calls; a blank value makes upload fetch a new one
     * first.
     */
    private String token;
    /**
     * Set only by a successful upload and read by getData.
     */
    private String record_id;

    private TimerCount timerCount;

    /**
     * Posts the delayed timer start; onDestroy clears its pending callbacks so the timer is not
     * created after the fragment is gone.
     */
    private final Handler handler = new Handler();


    /**
     * Drives the 60-second countdown on the number view; it is static and gets the fragment passed
     * in.
     */
    private static class TimerCount extends CountDownTimer {
        private UrineRoutineFragment fragment;

        /**
         * Touches the fragment's views, so it must run after initView. It enables the countdown
         * text, resets btn1's label and disables btn2 until an upload succeeds.
         */
        TimerCount(UrineRoutineFragment fragment, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.fragment = fragment;
            fragment.number.setEnabled(true);
            fragment.btn1.setText(R.string.routine_urine_test_btn1);
            fragment.btn2.setEnabled(false);
        }

        /**
         * Shows zero and greys out the counter once the countdown ends.
         */
        @Override
        public void onFinish() {
            fragment.number.setText(CustomTextUtils.addPrefixZero(0));
            fragment.number.setEnabled(false);
            cancel();
        }

        /**
         * Whole seconds are truncated, so with 59,500 ms left the counter shows the value built
         * from 59.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            fragment.number.setText(CustomTextUtils.addPrefixZero(CustomTextUtils.addPrefixZero((int) (millisUntilFinished / 1000))));
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_urine_routine;
    }

    /**
     * Shows the binding dialog; its callback stores the token it returns and uploads right away if
     * a capture is already waiting.
     */
    private void bind() {
        RoutineUrineTestDialog.show(getActivity(), token -> {
            this.token = token;
            if (image != null) {
                upload();
            }
        });
    }

    /**
     * Requires record_id from a successful upload; btn2 only becomes enabled at that point.
     */
    private void getData() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.getDetails(token, record_id),
                new JsonCallback<NiaoResponse>() {

                    @Override
                    public void onResponse(NiaoResponse response) {
                        if (response.isSuccess()) {
                            RoutineUrineTestBean model = response.getModel(RoutineUrineTestBean.class);
                            List<ManualRecordBean> result = new ArrayList<>();
                            // Builds one ManualRecordBean per detail entry, in server order.
                            for (int i = 0; i < model.getDetail_data().size(); i++) {
                                RoutineUrineTestBean.DetailDataBean bean = model.getDetail_data().get(i);
                                ManualRecordBean recordBean = new ManualRecordBean();

                                // Maps each Chinese item name to a key, display name and unit. A
                                // name not listed here leaves the default bean with no key, name
                                // or unit, and only status and value get set below.
                                if (bean.getCname().equals("微量白蛋白")) {
                                    recordBean = new ManualRecordBean("microalbumin", "mg/L", "微量白蛋白");
                                } else if (bean.getCname().equals("抗坏血酸")) {
                                    recordBean.setKey("ascorbicAcid");
                                    recordBean.setName("抗坏血酸");
                                    recordBean.setUnit("mmol/L");
                                } else if (bean.getCname().equals("葡萄糖")) {
                                    recordBean.setKey("grapeAcid");
                                    recordBean.setName("葡萄糖");
                                    recordBean.setUnit("mmol/L");
                                } else if (bean.getCname().equals("肌酐")) {
                                    recordBean.setKey("creatinine");
                                    recordBean.setName("肌酐");
                                    recordBean.setUnit("mmol/L");
                                } else if (bean.getCname().equals("尿钙")) {
                                    recordBean.setKey("urinarycalcium");
                                    recordBean.setName("尿钙");
                                    recordBean.setUnit("mmol/L");
                                } else if (bean.getCname().equals("蛋白质")) {
                                    recordBean.setKey("protein");
                                    recordBean.setName("蛋白质");
                                    recordBean.setUnit("g/L");
                                } else if (bean.getCname().equals("潜血")) {
                                    recordBean.setKey("occultBlood");
                                    recordBean.setName("潜血");
                                    recordBean.setUnit("cells/\u03bcl");
                                } else if (bean.getCname().equals("酸碱度")) {
                                    recordBean.setKey("ph");
                                    recordBean.setName("酸碱度");
                                    recordBean.setUnit("");
                                } else if (bean.getCname().equals("比重")) {
                                    recordBean.setKey("specificGravity");
                                    recordBean.setName("比重值");
                                    recordBean.setUnit("");
                                } else if (bean.getCname().equals("胆红素")) {
                                    recordBean.setKey("bilirubin");
                                    recordBean.setName("胆红素");
                                    recordBean.setUnit("\u03bcmol/L");
                                } else if (bean.getCname().equals("尿胆原")) {
                                    recordBean.setKey("urinaryCalculus");
                                    recordBean.setName("尿胆原");
                                    recordBean.setUnit("\u03bcmol/L");
                                } else if (bean.getCname().equals("酮体")) {
                                    recordBean.setKey("ketone");
                                    recordBean.setName("酮体");
                                    recordBean.setUnit("mmol/L");
                                } else if (bean.getCname().equals("白细胞")) {
                                    recordBean.setKey("wbc");
                                    recordBean.setName("白细胞");
                                    recordBean.setUnit("cells/\u03bcl");
                                } else if (bean.getCname().equals("亚硝酸盐")) {
                                    recordBean.setKey("nitrite");
                                    recordBean.setName("亚硝酸盐");
                                    recordBean.setUnit("\u03bcmol/L");
                                }
                                // Status and value come from the server for every entry, mapped or
                                // not.
                                recordBean.setStatus(bean.getRecord_detail_status());
                                recordBean.setValue(bean.getRecord_detail_value());
                                result.add(recordBean);
                            }
                            // Saves the mapped list together with the raw response data and the
                            // member id as a string. On success it opens the report with the saved
                            // bean and finishes the host activity; on failure it shows the error
                            // text.
                            DoctorApiHelper.INSTANCE.saveUrineRoutine(result, response.getData(), "" + patientBean.getMemberId(), checkItemBean.isVisitCard(), 2)
                                    .subscribe(bean -> {
                                        Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, bean);
                                        getActivity().finish();
                                    }, throwable -> {
                                        ToastUtil.showMessage(throwable.getMessage());
                                    });

                        } else {
                            ToastUtil.showMessage(response.getError_msg());
                        }
                        // Closes the dialog as soon as the save is subscribed, for both the
                        // success and failure branches.
                        ProgressDialogUtil.closeProgressDialog();
                    }
                });
    }

    /**
     * Asks the server whether the user is bound. Success yields a token and continues to upload if
     * an image is waiting; failure falls back to the binding dialog.
     */
    private void getToken() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.isBind(),
                new JsonCallback<NiaoResponse>() {

                    @Override
                    public void onResponse(NiaoResponse response) {
                        if (response.isSuccess()) {
                            // The response data is a JSON string, parsed with fastjson to read the
                            // token field.
                            JSONObject object = JSON.parseObject(response.getData());
                            token = object.getString("usertoken");
                            if (image != null) {
                                upload();
                            } else {
                                ProgressDialogUtil.closeProgressDialog();
                            }
                        } else {
                            // Not bound: the dialog callback will set the token and continue the
                            // upload.
                            bind();
                            ProgressDialogUtil.closeProgressDialog();
                        }
                    }
                });
    }

    /**
     * Entry point for sending the captured image; without a token it defers to getToken, which
     * calls back into upload once a token exists.
     */
    private void upload() {
        if (CustomTextUtils.isBlank(token)) {
            getToken();
        } else {
            ProgressDialogUtil.showProgressDialog(getActivity());
            try {
                // The bitmap is written to the same cache file name on every call, overwriting the
                // previous capture before it is sent.
                Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.uploadImage(
                        BitmapUtils.saveBitmapFile(AppUpgradeHelper.PATH_IMAGE_CACHE, "screenShot.png", image),
                        token
                ), new JsonCallback<NiaoResponse>() {

                    @Override
                    public void onResponse(NiaoResponse response) {
                        // Success stores the record id and swaps the buttons so only the result
                        // fetch is possible until the next capture.
                        if (response.isSuccess()) {
                            JSONObject object = JSON.parseObject(response.getData());
                            record_id = object.getString("record_id");
                            btn1.setEnabled(false);
                            btn2.setEnabled(true);
                            state.setText(R.string.routine_urine_test_result1);
                            state.setEnabled(true);
                            state.setVisibility(View.VISIBLE);
                            ProgressDialogUtil.closeProgressDialog();
                        } else if (response.getError() == 40002 ||
                                response.getError() == 40006 ||
                                response.getError() == 40008) {
                            // token 失效，重新获取
                            getToken();
                        } else {
                            // Any other error discards the capture, clears the preview image and
                            // re-enables btn1 with the retake label so the user can shoot again.
                            ToastUtil.showMessage(response.getError_msg());
                            state.setText(R.string.routine_urine_test_result2);
                            state.setEnabled(false);
                            state.setVisibility(View.VISIBLE);
                            screenshot.setImageBitmap(null);
                            image = null;
                            btn1.setText(R.string.routine_urine_test_btn3);
                            btn1.setEnabled(true);
                            btn2.setEnabled(false);
                            ProgressDialogUtil.closeProgressDialog();
                        }
                    }

                });
            } catch (IOException e) {
                // Writing the image file failed; the dialog is closed and no request is sent.
                ProgressDialogUtil.closeProgressDialog();
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests fine location permission and shows the same prompt whether the user refuses or the
     * request errors.
     */
    protected void checkLocationService() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (!granted) {
                        IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true);
                    }
                }, throwable -> {
                    IntentUtils.showMessageOKCancel(getActivity(), "请打开定位服务并授予应用位置权限", true);

                });
    }

    /**
     * Token lookup starts immediately, while the countdown starts one second later through the
     * handler.
     */
    @Override
    protected void initData() {
        super.initData();
        getToken();
        handler.postDelayed(() -> {
            timerCount = new TimerCount(this, 60 * 1000, 1000);
            timerCount.start();
        }, 1000);

    }

    /**
     * Binds the views, wires both buttons and the camera listener, applies the LCD-style font to
     * the counter and runs the location permission check.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        capturePreview = view.findViewById(R.id.capture_preview);
        screenshot = view.findViewById(R.id.screenshot);
        viewFocus = view.findViewById(R.id.view_focus);
        captureContainter = view.findViewById(R.id.capture_containter);
        state = view.findViewById(R.id.state);
        number = view.findViewById(R.id.number);
        btn1 = view.findViewById(R.id.btn1);
        btn2 = view.findViewById(R.id.btn2);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);

        capturePreview.setFocusView(viewFocus);
        capturePreview.setOnCameraStatusListener(this);

        //字体
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "DB_LCD_Temp-Black.ttf");
        number.setTypeface(typeface);
        // Starts at 60 to match the 60-second countdown created in initData.
        number.setText("60");

        //定位权限检查
        checkLocationService();
    }

    /**
     * Handles the picture bytes from the preview, crops them and starts the upload; the preview is
     * restarted at the end in every case, even when decoding fails.
     */
    @Override
    public void onCameraStopped(byte[] data) {
        Bitmap bitmap = BitmapUtils.BytesToBitmap(data);
        Matrix matrix = new Matrix();
        // Only applied to landscape frames, turning them upright before cropping.
        matrix.postRotate(90);
        if (bitmap != null) {
            // Example: a 1920x1080 frame becomes 1080x1920 after rotation; with a 1080x1440
            // container the crop height is 1080*1440/1080 = 1440, keeping the top 1080x1440. The
            // container must already be laid out with a non-zero width, and the computed height
            // must not exceed the bitmap height, or createBitmap throws.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                int height = bitmap1.getWidth() * captureContainter.getHeight() / captureContainter.getWidth();
                image = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), height, null, true);

            } else {
                // Portrait frames are cropped the same way without rotation, scaling the
                // container's height-to-width ratio onto the bitmap width.
                int height = bitmap.getWidth() * captureContainter.getHeight() / captureContainter.getWidth();
                image = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height, null, false);

            }
            Log.i("tag", "预览窗口宽度:" + captureContainter.getWidth() + "," +
                    "高度:" + captureContainter.getHeight());
            screenshot.setImageBitmap(image);
            upload();

        } else {
            ToastUtil.showMessage(R.string.routine_urine_test_error1);
        }
        capturePreview.start();
    }

    /**
     * btn1 captures a picture and btn2 fetches the result for the uploaded record.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                ProgressDialogUtil.showProgressDialog(getActivity());
                // takePicture runs on an io thread; the dialog is closed here only if that call
                // throws, otherwise the upload path manages it.
                Observable.just(v).observeOn(Schedulers.io()).subscribe(o -> {
                    capturePreview.takePicture();
                }, throwable -> {
                    ProgressDialogUtil.closeProgressDialog();
                });
                break;
            case R.id.btn2:
                // Uses the record_id stored by the last successful upload.
                getData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a timer start that is still pending if the fragment is destroyed within the first
        // second.
        handler.removeCallbacksAndMessages(null);
        if (timerCount != null) {
            timerCount.cancel();
        }
        // Disconnects the shared Bluetooth controller whenever this screen is destroyed.
        BluetoothController.getInstance().disconnect();
    }
}
