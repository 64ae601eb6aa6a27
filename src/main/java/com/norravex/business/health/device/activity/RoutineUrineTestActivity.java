/*
 * Camera screen that photographs a urine test strip, crops the frame and uploads it. On creation
 * it asks the server for a user token and, one second later, starts a 60-second on-screen
 * countdown. btn1 triggers a capture, and onCameraStopped crops the result into image before
 * calling upload. upload, getToken and bind call one another around the shared fields token and
 * image until an upload succeeds. A successful upload stores record_id and enables btn2, which
 * hands token and record_id to the result screen.
 */
package com.norravex.business.health.device.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.business.health.HealthHealthNetAdapter;
import com.norravex.business.health.device.dialog.RoutineUrineTestDialog;
import com.norravex.business.health.entity.NiaoResponse;
import com.norravex.business.setting.AppUpgradeHelper;
import com.norravex.http.Handler_Http;
import com.norravex.http.callback.JsonCallback;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.BitmapUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.camera.CameraPreview;
import com.norravex.widget.camera.FocusView;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * 尿常规检测界面_拍照界面
 *
 */

public class RoutineUrineTestActivity extends BaseTitlebarActivity implements CameraPreview.OnCameraStatusListener {

    private static final String TAG = "RoutineUrineTest";

    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.mipmap.ic_device_uric_selected)
    FrameLayout captureContainter;
    @BindView(R.mipmap.ic_dialog_share_wx)
    CameraPreview capturePreview;
    @BindView(com.ixrarel.doctor.R.mipmap.user_page_guide_3)
    TextView number;
    @BindView(R.id.screenshot)
    ImageView screenshot;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.view_focus)
    FocusView viewFocus;
    /**
     * Cropped capture waiting to be uploaded. getToken and bind upload only while it is non-null,
     * and a non-token upload error resets it to null so nothing is re-sent.
     */
    private Bitmap image;
    /**
     * Third-party user token; while it is blank, upload fetches one first instead of sending the
     * image.
     */
    private String token;
    /**
     * Set from a successful upload response and passed as the "id" extra when btn2 opens the
     * result screen.
     */
    private String record_id;
    /**
     * Stays null until the delayed start in onCreate runs, which is why onDestroy checks it.
     */
    private TimerCount timerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine_urine_test);
        ButterKnife.bind(this);
        setTitle(R.string.routine_urine_test_title);
        mNavigationBar.setRightText(R.string.routine_urine_test_action);
        mNavigationBar.setRightButtonOnClickListener(view -> ActivityUtils.showActivity((Activity)mContext,RoutineUrineTestWebActivity.class));
        capturePreview.setFocusView(viewFocus);
        capturePreview.setOnCameraStatusListener(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DB_LCD_Temp-Black.ttf");
        number.setTypeface(typeface);
        // Starting text matches the 60000 ms countdown created below.
        number.setText("60");
        // Runs before any capture, so image is still null and a successful reply only closes the
        // progress dialog.
        getToken();
        // A 60000 ms timer with a 1000 ms interval updates the counter about once a second until
        // it reaches zero.
        new Handler().postDelayed(() -> {
            timerCount = new TimerCount(this, 60000, 1000);
            timerCount.start();
        },1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timerCount != null) {
            timerCount.cancel();
        }
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn1) {
            // The dialog stays open through the capture and is closed by the upload or token
            // callbacks, or by the error handler below.
            ProgressDialogUtil.showProgressDialog(this);
            // The picture itself arrives later through onCameraStopped; only an error raised while
            // requesting it closes the dialog here.
            Observable.just(view).observeOn(Schedulers.io())
                    .subscribe(view1 -> capturePreview.takePicture(),e -> {
                ProgressDialogUtil.closeProgressDialog();
            });
        } else if (id == R.id.btn2) {
            // The result screen reads these extras under the keys "token" and "id"; finish removes
            // this screen so Back does not return to it.
            Intent intent = new Intent(this,RoutineUrineTestResultActivity.class);
            intent.putExtra("token",token);
            intent.putExtra("id",record_id);
            startActivity(intent);
            finish();
        }
    }
    /*
     拍照完成后裁剪并上传图片
     */
    @Override
    public void onCameraStopped(byte[] data) {
        // A null bitmap means the data could not be decoded, which leads to the error branch.
        Bitmap bitmap = BitmapUtils.BytesToBitmap(data);
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        if (null != bitmap) {
            Bitmap bitmap2;
            // A landscape buffer is rotated 90 degrees to portrait before cropping; a portrait
            // buffer is cropped as it is.
            if(bitmap.getWidth() > bitmap.getHeight()) {
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(),matrix, true);
                // Keeps the container's aspect ratio at the rotated width, e.g. a 1920x1080 frame
                // rotates to 1080x1920, and a 1080x1500 container gives height 1080*1500/1080 =
                // 1500, so the top 1080x1500 region is kept.
                int height = rotateBitmap.getWidth() * captureContainter.getHeight() / captureContainter.getWidth();
                bitmap2 = Bitmap.createBitmap(rotateBitmap, 0, 0,  rotateBitmap.getWidth(),height, null, true);
            }else {
                int height = bitmap.getWidth() * captureContainter.getHeight() / captureContainter.getWidth();
                bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height, null, false);
            }
            // Stored so that a later token fetch or bind dialog can upload the same picture again.
            image = bitmap2;
            Log.i(TAG, "预览窗口宽度:"+captureContainter.getWidth()+",高度:"+captureContainter.getHeight());
            screenshot.setImageBitmap(image);
            upload();
        } else {
            ProgressDialogUtil.closeProgressDialog();
            showToast(R.string.routine_urine_test_error1);
        }
        // Restarts the preview in both branches so the user can take another photo.
        capturePreview.start();
    }

    private void bind() {
        // The dialog hands back a token entered there; the pending image is uploaded with it right
        // away.
        RoutineUrineTestDialog.show(this, token -> {
            this.token = token;
            if(image != null) {
                upload();
            }
        });
    }

    /*
     获取第三方token
     */
    private void getToken() {
        // On success the dialog closes here only when no image is waiting; otherwise upload takes
        // over the dialog and closes it.
        ProgressDialogUtil.showProgressDialog(this);
        Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.isBind(),new JsonCallback<NiaoResponse>() {
            @Override
            public void onResponse(NiaoResponse response) {
                if(response.isSuccess()){
                    // The response data is a JSON string whose "usertoken" field holds the token.
                    JSONObject object = JSON.parseObject(response.getData());
                    token = object.getString("usertoken");
                    if(image!=null) {
                        upload();
                    }
                    else {
                        ProgressDialogUtil.closeProgressDialog();
                    }
                }else {
                    // Without a token the user is asked to bind through RoutineUrineTestDialog,
                    // whose callback resumes the upload.
                    bind();
                    ProgressDialogUtil.closeProgressDialog();
                }

            }
        });
    }

    private void upload() {
        if(CustomTextUtils.isBlank(token)) {
            // getToken calls upload again once a token arrives, because image is already set.
            getToken();
        }else {
            ProgressDialogUtil.showProgressDialog(this);
            try {
                // The image is written to "screenShot.png" in AppUpgradeHelper.PATH_IMAGE_CACHE
                // before sending, and that file is replaced on each upload; a failed write lands
                // in the IOException handler.
                Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.uploadImage(BitmapUtils.saveBitmapFile(AppUpgradeHelper.PATH_IMAGE_CACHE,"screenShot.png",image),token),new JsonCallback<NiaoResponse>() {
                    @Override
                    public void onResponse(NiaoResponse response) {
                        if(response.isSuccess()){
                            JSONObject object = JSON.parseObject(response.getData());
                            // Success locks capture (btn1 off) and unlocks the result button (btn2
                            // on).
                            record_id = object.getString("record_id");
                            btn1.setEnabled(false);
                            btn2.setEnabled(true);
                            state.setText(R.string.routine_urine_test_result1);
                            state.setEnabled(true);
                            state.setVisibility(View.VISIBLE);
                        }else {
                            if(response.getError() == 40002 ||  response.getError() == 40006 || response.getError() == 40008 ){  //token失效重试
                                getToken();
                                // Returns without closing the dialog because getToken's success
                                // path calls upload again with the retained image.
                                return;
                            }else {
                                // Any other error discards the image and re-enables btn1 with
                                // retake text so the user can shoot again.
                                showToast(response.getError_msg());
                                state.setText(R.string.routine_urine_test_result2);
                                state.setEnabled(false);
                                state.setVisibility(View.VISIBLE);
                                screenshot.setImageBitmap(null);
                                image = null;
                                btn1.setText(R.string.routine_urine_test_btn3);
                                btn1.setEnabled(true);
                                btn2.setEnabled(false);
                            }
                        }
                        // Reached after a success and after a non-token error, but not on the
                        // token retry path.
                        ProgressDialogUtil.closeProgressDialog();
                    }
                });
            } catch (IOException e) {
                ProgressDialogUtil.closeProgressDialog();
                e.printStackTrace();
            }
        }

    }

    /**
     * Countdown for the capture screen, holding an explicit reference to the activity; its
     * constructor resets the counter and buttons to the capture state.
     */
    private static class TimerCount extends CountDownTimer {

        private RoutineUrineTestActivity activity;

        TimerCount(RoutineUrineTestActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
            // Runs inside the delayed Handler callback on the main thread, so touching views here
            // is allowed.
            this.activity.number.setEnabled(true);
            this.activity.btn1.setText(R.string.routine_urine_test_btn1);
            this.activity.btn2.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // At zero the counter shows 0 and is disabled; the buttons are left as they are, so
            // capture remains possible.
            activity.number.setText(CustomTextUtils.addPrefixZero(0));
            activity.number.setEnabled(false);
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, e.g. 59400 ms remaining gives 59.
            activity.number.setText(CustomTextUtils.addPrefixZero(CustomTextUtils.addPrefixZero((int) (millisUntilFinished / 1000))));

        }
    }
}
