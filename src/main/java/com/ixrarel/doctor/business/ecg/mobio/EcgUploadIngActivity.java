/*
 * Uploads one ECG record stored on a connected device and reports its completion to the server.
 * onCreate reads the device serial and record id from the intent. initData takes the device from
 * the shared helper or looks it up through the SDK, and uploadData then finds the matching record
 * on the device and starts a RecordExtractor. The extractor's listener drives the progress bar
 * and, on completion, calls updateSuccess. The one function button changes role with its label
 * (start, retry or close), all prompts reuse a single lazily created dialog, and the exit paths go
 * through finishPage, which also closes the connect and measuring pages.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.GetDeviceCallback;
import com.obrofen.ecg.sdk.RecordExtractionListener;
import com.obrofen.ecg.sdk.RecordExtractionState;
import com.obrofen.ecg.sdk.RecordExtractor;
import com.obrofen.ecg.sdk.RecordInfo;
import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.event.GetDeviceResponseEvent;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.uitls.CommUtils;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.widget.CommonButton;
import com.yuki.library.timeselector.utils.DateUtil;
import com.yuki.library.timeselector.utils.TextUtil;

import java.io.IOException;

public class EcgUploadIngActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_upload_status)
    TextView tvUploadStatus;
    @BindView(R.id.btn_function)
    CommonButton commonButton;

    /**
     * Runs only when CommUtils.isFastClick() returns true, then acts on the button's current
     * label. The start label and the retry label set by showUploadFailed rerun uploadData only if
     * Bluetooth is on and the device is known and connected; otherwise the click does nothing. The
     * label set by showUploadSuccess closes the page.
     */
    @OnClick({R.id.btn_function})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_function:
                if (CommUtils.isFastClick()) {
                    if (commonButton.getText().equals("开始上传")) {
                        if (BluetoothController.getInstance().isOpenBluetooth()){
                            if (currentDevice != null && currentDevice.isConnected()) {
                                uploadData();
                            }
                        }
                    }
                    if (commonButton.getText().equals("好的")) {
                        finishPage();
                    }
                    if (commonButton.getText().equals("重新上传")){
                        if (BluetoothController.getInstance().isOpenBluetooth()){
                            if (currentDevice != null && currentDevice.isConnected()){
                                uploadData();
                            }
                        }
                    }
                }
                break;
        }
    }


    @BindView(R.id.lv_progress)
    LinearLayout lvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvprogress;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_uploading;
    }


    /**
     * The single dialog behind every prompt on this page: initDiaShow creates it on first use and
     * shows it, and each caller then sets its text, buttons and listeners.
     */
    public FCommonTipDialog fCommonTipDialog;

    /**
     * Exceptions from dismiss are swallowed so closing the dialog never interrupts the caller.
     */
    public void dissmissCommonTipDialog() {
        try {
            if (fCommonTipDialog != null) {
                fCommonTipDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the dialog only on the first call, using the given activity as its context, and
     * shows it; callers configure its contents afterwards through fCommonTipDialog.
     */
    public void initDiaShow(Activity activity) {
        try {
            if (fCommonTipDialog == null) {
                fCommonTipDialog = new FCommonTipDialog(activity);
            }

            fCommonTipDialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * Becomes true only when extraction reaches Completed, before the server has confirmed the
     * state, and false again when reporting it fails other than with a 400 error. While false,
     * leaving the page asks for confirmation first.
     */
    Boolean isUploadSuccess = false;

    /**
     * While the upload is not marked successful, back asks for confirmation. The OK button,
     * labelled cancel, only dismisses; the cancel button, labelled to leave anyway, dismisses and
     * calls finishPage. Once the upload is marked successful, back leaves at once.
     */
    @Override
    public void onBackPressedSupport() {
        if (!isUploadSuccess) {
            initDiaShow(this);
            fCommonTipDialog.setShowCloseImg(false).
                    setContentMsgText("有数据待上传，退出后将丢失数据！是否退出？", Gravity.CENTER).
                    setOKBtnText("取消").setOKBtnClikListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fCommonTipDialog.dismiss();
                }
            }).setCancelBtnText("仍要退出").setCancelBtnClikListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fCommonTipDialog.dismiss();
                    finishPage();
                }
            });
        } else {
            finishPage();
        }
    }

    /**
     * Taken from the shared helper in initData, or set later by the SDK's device lookup callback;
     * null until one of them supplies it.
     */
    EcgDevice currentDevice;
    /**
     * Created on the first successful record match and kept, so later retries reuse the same
     * extractor and only reattach the listener and call start again.
     */
    RecordExtractor recordExtractor;
    /**
     * Both come from the launching intent's RecordId and ecgsn extras; recordId selects the record
     * on the device, and updateSuccess sends both to the server.
     */
    String recordId,ecgdevicenum;

    /**
     * Closes the connect and measuring pages through ActivityStashManager first, then finishes
     * this page 100 ms later through a Handler on the calling thread's looper.
     */
    private void finishPage() {
        ActivityStashManager.getInstance().finishActivity(EcgConnectActivity.class);
        ActivityStashManager.getInstance().finishActivity(EcgMeasureIngActivity.class);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 100);

    }

    /**
     * The extras must be read before initData and uploadData, which both depend on recordId; the
     * first upload starts here automatically, without a button press.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ecgdevicenum = getIntent().getStringExtra("ecgsn");
        recordId = getIntent().getStringExtra("RecordId");
        LogUtils.e("RecordId  "+recordId);
        initView();
        initData();
        uploadData();
    }

    /**
     * The back image repeats the confirmation logic of onBackPressedSupport, using getActivity()
     * as the dialog context.
     */
    private void initView() {
        tvTitle.setText("上传");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUploadSuccess) {
                    initDiaShow(getActivity());
                    fCommonTipDialog.setShowCloseImg(false).
                            setContentMsgText("有数据待上传，退出后将丢失数据！是否退出？", Gravity.CENTER).
                            setOKBtnText("取消").setOKBtnClikListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fCommonTipDialog.dismiss();
                        }
                    }).setCancelBtnText("仍要退出").setCancelBtnClikListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fCommonTipDialog.dismiss();
                            finishPage();
                        }
                    });
                } else {
                    finishPage();
                }
            }
        });

    }

    /**
     * The helper's current device is used when present. Otherwise the SDK is asked for the device
     * by serial, and currentDevice is set only when the response has error code 0, so a failed
     * lookup leaves it null. The lookup is asynchronous, and uploadData, called right after, waits
     * only its fixed 1500 ms before using currentDevice.
     */
    private void initData() {
        currentDevice = CynwingECGHelper.INSTANCE.currentDevice;
        if (currentDevice==null) {
            ObrofenEcg.getInstance().getDevice(ecgdevicenum, new GetDeviceCallback() {

                @Override
                public void onGetDeviceResponse(GetDeviceResponseEvent getDeviceResponseEvent) {

                    if (getDeviceResponseEvent.getErrorCode() == 0) {
                        EcgDevice device = getDeviceResponseEvent.getDevice();
                        currentDevice = device;

                    }
                }
            });
        }

        LogUtils.e("ECG待上传数据id "+recordId);
        // A null or empty recordId hides the function button and a non-empty one shows it, though
        // showUploadStart in the following uploadData call hides it again until a final state is
        // shown.
        if (!TextUtils.isEmpty(recordId)){
            commonButton.setVisibility(View.VISIBLE);
            tvUploadStatus.setText("");
        }else {
            commonButton.setVisibility(View.GONE);
        }
    }


    /**
     * Hides and disables the button so no second upload can be started from it while one is
     * pending; showUploadSuccess and showUploadFailed make it visible and enabled again.
     */
    public void showUploadStart() {
        tvUploadStatus.setText("数据上传中...");
        commonButton.setEnabled(false);
        commonButton.setVisibility(View.GONE);
    }


    /**
     * Sets the close label that Onclick maps to finishPage, and hides the tip view.
     */
    public void showUploadSuccess() {
        tvUploadStatus.setText("数据上传成功，请耐心等待相关报告");
        tvUploadStatus.setTextColor(getResources().getColor(R.color.color_14af9c));
        commonButton.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.GONE);
        commonButton.setText("好的");
        commonButton.setEnabled(true);
    }


    /**
     * Sets the retry label that Onclick maps back to uploadData; the progress area is left as it
     * was.
     */
    public void showUploadFailed() {
        tvUploadStatus.setText("数据上传失败");
        commonButton.setText("重新上传");
        commonButton.setVisibility(View.VISIBLE);
        tvUploadStatus.setTextColor(getResources().getColor(R.color.color_FF3D3D));
        commonButton.setEnabled(true);
    }

    /**
     * Shows the shared dialog with only its OK button; a null or empty btnStr falls back to the
     * default confirm label.
     */
    public void showSingleBtnTipDialog(String str, String btnStr) {
        initDiaShow(this);
        fCommonTipDialog.setShowCloseImg(false).setCancelBtnGone(true).
                setContentMsgText(str, Gravity.CENTER)
                .setOKBtnText(TextUtil.isEmpty(btnStr) ? "确定" : btnStr)
                .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissmissCommonTipDialog();
                    }
                });
    }

    /**
     * Stored percentage reported by the matched record; it is only logged.
     */
    int storedPercent;

    /**
     * Called from onCreate, from the retry button and from the not-found dialog; each call shows
     * the uploading state at once and defers the device work.
     */
    public void uploadData() {
        showUploadStart();
        // Runs after 1500 ms on the main thread. Exceptions thrown directly in run, including a
        // null currentDevice, reach the outer catch, which logs them and shows the failed state.
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          try {
                                              currentDevice.listRecords((list, i) -> {
                                                  // A null list is treated as a read failure: a dialog
                                                  // is shown, plus the failed state with its retry
                                                  // button.
                                                  if (list == null) {
                                                      showSingleBtnTipDialog("数据获取失败", "确定");
                                                      showUploadFailed();
                                                      
                                                      return;
                                                  }
                                                  LogUtils.e("ECG数据总数" + list.size());
                                                  // info ends as the first record whose id equals
                                                  // recordId, or null. With records A, B and C and
                                                  // recordId B, the loop stops at index 1 with info =
                                                  // B; with no match, every iteration resets info to
                                                  // null, so it is null after the loop.
                                                  RecordInfo info = null;
                                                  for (int j = 0; j < list.size(); j++) {
                                                      info = list.get(j);
                                                      LogUtils.e("ECG RecordId:" + info.getRecordId() + "  " + DateUtil.timeStamp2Date(info.getStartTime(), "yyyy-MM-dd HH:mm"));
                                                      if (info.getRecordId().equals(recordId)) {
                                                          LogUtils.e("ECG数据info " + info.getUserInfo().getUserId() + ":==" + info.getStartTime());
                                                          break;
                                                      }else {
                                                          info = null;
                                                          continue;
                                                      }
                                                  }

                                                  try {
                                                      LogUtils.e("ttttttttt" + (info != null ? (info.getDeviceSN() + info.getRecordId()) : "null"));
                                                      if (info != null) {
                                                          storedPercent = info.getStoredPercent();
                                                          LogUtils.e("storedPercent:  " + storedPercent);
                                                          LogUtils.e("ECG数据提取进度" + storedPercent + "%");
                                                          // Only the first match creates an extractor; a retry
                                                          // after Failed or Aborted reuses it.
                                                          if (recordExtractor == null) {
                                                              recordExtractor = currentDevice.getRecordExtractor(info, false);
                                                          }
                                                          // A null extractor from the device shows an error
                                                          // dialog, while the status view keeps the uploading
                                                          // text and the button stays hidden.
                                                          if (recordExtractor != null) {
                                                              recordExtractor.setListener(myRecorderListener);
                                                              recordExtractor.start();
                                                              showProgress();
                                                              LogUtils.e("开始上传");
                                                          } else {
                                                              showNoRecordExtractorDialog("数据提取失败,请重新尝试!");
                                                          }
                                                      }else {
                                                          // One button dismisses and starts the upload again,
                                                          // the other dismisses and clears the helper's
                                                          // activeRecordId.
                                                          initDiaShow(EcgUploadIngActivity.this);
                                                          fCommonTipDialog.setTitleWarning(true).setContentMsgText("未查询到记录！您可以重试上传,\n也可以重新测量！", Gravity.CENTER)
                                                                  .setCancelBtnText("重新上传")
                                                                  .setCancelBtnClikListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View v) {
                                                                          dissmissCommonTipDialog();
                                                                          uploadData();
                                                                      }
                                                                  })
                                                                  .setOKBtnText("重新测量")
                                                                  .setOKBtnClikListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View v) {
                                                                          CynwingECGHelper.INSTANCE.activeRecordId = "";
                                                                          dissmissCommonTipDialog();
                                                                      }
                                                                  });
                                                      }
                                                  } catch (IOException e) {
                                                      // An IOException shows its message in a dialog
                                                      // without calling showUploadFailed, so the function
                                                      // button stays hidden.
                                                      e.printStackTrace();
                                                      showSingleBtnTipDialog("数据出错，请重新测量!\nCode:" + e.getMessage(), "确定");
                                                  }
                                              });
                                          } catch (Exception e) {
                                              LogUtils.e(e.getMessage());
                                              showUploadFailed();
                                          }
                                      }
                                  }
                , 1500);
    }

    private void hideProgress() {
        lvProgress.setVisibility(View.GONE);
    }

    private void showProgress() {
        lvProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Single-button warning dialog with the given message; its button only dismisses it.
     */
    private void showNoRecordExtractorDialog(String cancelStr) {
        initDiaShow(this);
        fCommonTipDialog.setTitleWarning(true).setContentMsgText(cancelStr).setCancelBtnGone(true)
                .setOKBtnText("确定")
                .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fCommonTipDialog.dismiss();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateSuccess() {
        // Reports the finished upload for this device and record to the server. A 400 error is
        // shown in a dialog; other failures show the failed state with its retry button, and the
        // success view appears only on onSuccess.
        ECGApiImpl.INSTANCE.getEcgdataUploadState(ecgdevicenum, recordId, 1,3).subscribe(new FEntityObserver<FRespBaseEntity>() {
            @Override
            public void onFailed(FApiException e) {
                // A 400 only shows the server message: isUploadSuccess stays true and the status
                // view is left unchanged, so leaving no longer asks for confirmation.
                if (e.getErrorCode()==400) {
                    showSingleBtnTipDialog(e.getMessage(), "确定");
                } else {
                    isUploadSuccess = false;
                    showUploadFailed();
                }
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onSuccess(FRespBaseEntity entity) {
                showUploadSuccess();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Receives extraction callbacks for the record started in uploadData. The first int is shown
     * as a percentage on a bar with maximum 100; for example, 42 fills 42 of 100 and shows 42%.
     */
    public class MyRecorderListener implements RecordExtractionListener {
        @Override
        public void onRecordExtractionProgress(RecordInfo recordInfo, int i, double v, int i1) {
            LogUtils.e("上传进度" + i + "%");
            progressBar.setMax(100);
            progressBar.setProgress(i);
            tvprogress.setText(i + "%");
        }

        /**
         * Started resets the success flag. Completed sets it, reports to the server and hides the
         * progress area. Failed and Aborted show the retry state but leave the flag and the
         * progress area unchanged, and any other state is only logged.
         */
        @Override
        public void onRecordExtractionStateChanged(RecordInfo recordInfo, RecordExtractionState recordExtractionState) {
            LogUtils.e("ECG上传状态变化==" + recordExtractionState.name());

            if (recordExtractionState == RecordExtractionState.Started) {
                isUploadSuccess = false;
                tvUploadStatus.setText("数据上传中");
            }
            if (recordExtractionState == RecordExtractionState.Completed) {
                isUploadSuccess = true;
                updateSuccess();
                hideProgress();
            }
            if (recordExtractionState == RecordExtractionState.Failed || recordExtractionState == RecordExtractionState.Aborted) {
                showUploadFailed();
            }

        }
    }

    /**
     * One listener instance, attached to the extractor each time uploadData starts it.
     */
    MyRecorderListener myRecorderListener = new MyRecorderListener();


    /**
     * When a device is known, it is disconnected on destroy, and finishPage closes the other ECG
     * pages as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentDevice != null) {
            currentDevice.disconnect();
            finishPage();
        }
    }


}
