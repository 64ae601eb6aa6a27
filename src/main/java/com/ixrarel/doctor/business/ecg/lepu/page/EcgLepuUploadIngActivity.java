/*
 * Runs the upload step for a recorded ECG measurement and then the request for its report. Intent
 * extras set the member, device serial, file path, a type flag and the measurement start time.
 * With type 1 the data counts as already uploaded, and the screen opens on sending the report. The
 * current label on the single function button decides what a tap does: upload the file, check the
 * interpretation quota and then send or ask for payment, close the flow, or retry. A shared tip
 * dialog guards leaving before a successful upload, and a pay screen that returns RESULT_OK for
 * request 500 completes the send.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgUnscrambleTimes;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.EcgPayTypeActivity;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.widget.CommonButton;
import com.yuki.library.timeselector.utils.TextUtil;

public class EcgLepuUploadIngActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_upload_status)
    TextView tvUploadStatus;
    @BindView(R.id.btn_function)
    CommonButton commonButton;

    @BindView(R.id.lv_progress)
    LinearLayout lvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvprogress;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    int memberId;
    String sn;
    String path;
    int type;
    long time;

    int storedPercent;

    /**
     * Set only after the upload request succeeds. Together with type 1, it lets the back arrow and
     * the back key leave without the data-loss prompt.
     */
    Boolean isUploadSuccess=false;


    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_uploading;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing int and long extras fall back to 0. Type 0 takes the upload path, and a time of
        // 0 makes now minus time far larger than 18 hours, so the short-recording prompt is
        // skipped.
        memberId = getIntent().getIntExtra("memberId", 0);
        sn = getIntent().getStringExtra("sn");
        path = getIntent().getStringExtra("path");
        type = getIntent().getIntExtra("type",0);
        time = getIntent().getLongExtra("time",0);


        initView();
        initData();

    }




    private void initData() {
        // Type 1 skips uploading: the button label becomes send report, which the click handler
        // maps to the report request.
        if(type==1){
            tvUploadStatus.setText("文件已上传成功");
            commonButton.setText("发送报告");
            commonButton.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
        }else {
            // Without a file path there is nothing to upload, so the button is hidden.
            if (!TextUtils.isEmpty(path)) {
                commonButton.setVisibility(View.VISIBLE);
                tvUploadStatus.setText("");
            } else {
                commonButton.setVisibility(View.GONE);
            }
        }

    }


    private void finishPage(){
        finish();
    }


    private void initView() {
        tvTitle.setText("上传");
        tvTitleRight.setVisibility(View.GONE);
        lvProgress.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Boolean field is unboxed here. Before a successful upload, and with any type
                // other than 1, leaving first asks in the shared dialog.
                if(isUploadSuccess||type==1){
                    finishPage();
                }else {
                    initDiaShow(getActivity());
                    // The OK slot carries the cancel text and only closes the dialog. The cancel
                    // slot carries the leave-anyway text and finishes the page.
                    fCommonTipDialog.setShowCloseImg(false).setContentMsgText("有数据待上传，退出后将丢失数据！是否退出？",17)
                            .setOKBtnText("取消").setOKBtnClikListener(new View.OnClickListener() {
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
                }

            }
        });
        commonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that fastClick() rejects return here and do nothing at all.
                if (fastClick()) {
                    return;
                }
                // Each check below compares the current label text, so whichever show method last
                // set the label decides what the next tap does.
                if(commonButton.getText().equals("开始上传")){
                    // 检测时长不足18小时时先询问是否上传
                    if (System.currentTimeMillis() - time < 18 * 60 * 60 * 1000) {
                        // Reached when now minus time is below 18*60*60*1000 = 64,800,000 ms, a
                        // product that fits in int. For example, a start 10 hours ago gives
                        // 36,000,000 ms, so the user is asked. A start 20 hours ago gives
                        // 72,000,000 ms, and the else branch uploads at once.
                        FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
                        fCommonTipDialog.showTwoDialog("当前设备的检测时长不足18小时，是否上传数据", "继续上传", "暂不上传");
                        fCommonTipDialog.setOKBtnClikListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fCommonTipDialog.dismiss();
                                // Continue dismisses the dialog first, then starts the same upload
                                // as the long-recording path.
                                uploadData();
                            }
                        });
                        fCommonTipDialog.setCancelBtnClikListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), EcgLepuMeasureListActivity.class);
                                intent.putExtra("type", 0);
                                fCommonTipDialog.dismiss();
                            }
                        });
                    } else {
                        uploadData();
                    }
                }
                if(commonButton.getText().equals("发送报告")){
                    // With type 1 a confirmation dialog is built first; with any other type the
                    // quota check runs straight away.
                    if(type==1){
                        FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
                        fCommonTipDialog.setShowCloseImg(false)
                                .setCancelBtnText("暂不")
                                .setOKBtnText("获取")
                                .setContentMsgText("是否获取报告？")
                                .setCancelBtnClikListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                        fCommonTipDialog.dismiss();
                                    }
                                })
                                .setOKBtnClikListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        checkTimesUse(getActivity(),memberId,sn);
                                        fCommonTipDialog.dismiss();
                                    }
                                });
                    }else {
                        checkTimesUse(getActivity(),memberId,sn);
                    }

                }
                if(commonButton.getText().equals("好的")){
                    // Done state: drops the Bluetooth link, then closes this screen along with the
                    // measuring, set-SN and list screens through the activity stash.
                    BluetoothController.getInstance().disconnect();
                    ActivityStashManager.getInstance().finishActivity(EcgLepuUploadIngActivity.class);
                    ActivityStashManager.getInstance().finishActivity(EcgLepumeasureIngActivity.class);
                    ActivityStashManager.getInstance().finishActivity(EcgLepuSetSnActivity.class);
                    ActivityStashManager.getInstance().finishActivity(EcgLepuMeasureListActivity.class);
                }
                if(commonButton.getText().equals("重新上传")){
                    // Only showUploadFailed sets the retry label, and tapping it reruns the same
                    // upload.
                    uploadData();
                }
            }
        });
    }


    /**
     * Hides and disables the button while the request is in flight, so it cannot be tapped again
     * until a failure enables it.
     */
    public void showUploadStart(){
        tvUploadStatus.setText("数据上传中...");
        commonButton.setEnabled(false);
        commonButton.setVisibility(View.GONE);
    }

    /**
     * Builds the get-report question after a successful upload. Choosing not now finishes this
     * page and opens the measure list with type 1. Choosing get runs the quota check.
     */
    public void showUploadSuccess() {
        FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
        fCommonTipDialog.setShowCloseImg(false)
                .setCancelBtnText("暂不")
                .setOKBtnText("获取")
                .setContentMsgText("是否获取报告？")
                .setCancelBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), EcgLepuMeasureListActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        fCommonTipDialog.dismiss();
                    }
                })
                .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkTimesUse(getActivity(),memberId,sn);
                        fCommonTipDialog.dismiss();
                    }
                });
    }

    /**
     * Switches the button to the retry label, which the click handler maps back to uploadData, and
     * colours the status red.
     */
    public void showUploadFailed() {
        tvUploadStatus.setText("数据上传失败");
        commonButton.setText("重新上传");
        commonButton.setVisibility(View.VISIBLE);
        tvUploadStatus.setTextColor(getResources().getColor(R.color.color_FF3D3D));
        commonButton.setEnabled(true);
    }

    /**
     * Final state after the report request succeeds. The new label makes the next tap close the
     * whole measurement flow.
     */
    public void showSendSuccess() {
        tvUploadStatus.setText("数据上传成功，请耐心等待相关报告");
        tvUploadStatus.setTextColor(getResources().getColor(R.color.color_14af9c));
        commonButton.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.GONE);
        commonButton.setText("好的");
        commonButton.setEnabled(true);
    }

    @SuppressLint("CheckResult")
    public void uploadData() {
        // The progress dialog opened here is closed only in the observer's onFinish.
        ProgressDialogUtil.showProgressDialog(getActivity());
        showUploadStart();
        ECGApiImpl.INSTANCE.endlepuecgmeasure(memberId,sn, 3,path)
                .subscribe(new FEntityObserver<FRespBaseEntity>(){

                    @Override
                    public void onFinish() {
                        ProgressDialogUtil.closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(FRespBaseEntity object) {
                        // The set-SN screen is finished once the data is on the server. The flag
                        // set next lets back and the back arrow leave without the data-loss
                        // prompt.
                        ActivityStashManager.getInstance().finishActivity(EcgLepuSetSnActivity.class);
                        showUploadSuccess();
                        isUploadSuccess=true;
                    }

                    @Override
                    public void onFailed(FApiException e) {
                        ToastUtil.showMessage(e.getMessage());
                        showUploadFailed();
                    }
                });
    }

    public FCommonTipDialog fCommonTipDialog;

    /**
     * Creates one dialog per activity on first use and reuses it afterwards, so each caller
     * configures the same instance after showing it. Any exception while creating or showing it is
     * swallowed.
     */
    public void initDiaShow(Activity context) {
        try {
            if (fCommonTipDialog == null) {
                fCommonTipDialog = new FCommonTipDialog(context);
            }
            fCommonTipDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Dismisses the shared dialog only if it was created, ignoring any exception.
     */
    public void dissmissCommonTipDialog() {
        try {
            if (fCommonTipDialog != null) {
                fCommonTipDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressedSupport() {
        // Like the back arrow, type 1 leaves directly.
        if(isUploadSuccess||type==1){
            finishPage();
        }else {
            initDiaShow(this);
            fCommonTipDialog.setShowCloseImg(false).setContentMsgText("有数据待上传，退出后将丢失数据！是否退出？", 17)
                    .setOKBtnText("取消").setOKBtnClikListener(new View.OnClickListener() {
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
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发送报告：解读次数已用完时提示付费，否则通知服务器结束测量
     *
     * @param context
     * @param memberId
     * @param deviceSn
     */
    @SuppressLint("CheckResult")
    public void checkTimesUse(Activity context, Integer memberId, String deviceSn) {
        // A null result object does nothing. When getOver() is true, the price goes to the payment
        // prompt; otherwise the end-measure request is sent directly. A failure only shows a
        // toast.
        ECGApiImpl.INSTANCE.checkUnscrambleTimeUsed(1).subscribe(new FEntityObserver<FRespBaseEntity<EcgUnscrambleTimes>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgUnscrambleTimes> object) {
                if (object.getObject() != null) {
                    if (object.getObject().getOver()) {
                        double price = object.getObject().getPrice();
                        showUploadDataDialog(context, memberId, price);
                    } else {
                        stopRecord(memberId,deviceSn);
                    }
                }
            }

            @Override
            public void onFailed(FApiException e) {
                ToastUtil.showMessage(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Declining opens the measure list with type 1 and closes this screen and the measuring
     * screen. Continuing opens the pay screen for a result with request code 500, which
     * onActivityResult turns into stopRecord.
     */
    private void showUploadDataDialog(Activity context, Integer id, Double price) {
        FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(context);
        fCommonTipDialog.show();
        fCommonTipDialog.setShowCloseImg(false)
                .setCancelBtnText("暂不上传")
                .setOKBtnText("继续上传")
                .setContentMsgText("您所在机构报告解读次数已用完，是否继续上传数据获取心电解读报告？")
                .setCancelBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, EcgLepuMeasureListActivity.class);
                        intent.putExtra("type", 1);
                        context.startActivity(intent);
                        fCommonTipDialog.dismiss();
                        ActivityStashManager.getInstance().finishActivity(EcgLepuUploadIngActivity.class);
                        ActivityStashManager.getInstance().finishActivity(EcgLepumeasureIngActivity.class);

                    }
                })
                .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EcgPayTypeActivity.class);
                        intent.putExtra("price", price);
                        intent.putExtra("memberId", id);
                        intent.putExtra("ecgtype", 1);
                        context.startActivityForResult(intent, 500);
                        fCommonTipDialog.dismiss();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the pay screen sends the report. Any other result leaves
        // the page as it was.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            stopRecord(memberId,sn);
        }
    }

    /**
     * 通知服务器 结束测量
     *
     * @param memberId
     * @param deviceSn
     */
    @SuppressLint("CheckResult")
    public void stopRecord(Integer memberId, String deviceSn) {
        // Disabled until showSendSuccess or a failed request enables it again.
        commonButton.setEnabled(false);
        ProgressDialogUtil.showProgressDialog(getActivity(), "报告发送中", 2);
        // On success, showSendSuccess moves the button to its final label. On failure only a toast
        // and re-enabling happen, so the user can tap send again.
        ECGApiImpl.INSTANCE.endlepumeasureing(memberId,deviceSn).subscribe(new FEntityObserver<FRespBaseEntity>() {
            @Override
            public void onSuccess(FRespBaseEntity object) {
                ToastUtil.showMessage("发送成功");
                showSendSuccess();
            }

            @Override
            public void onFailed(FApiException e) {
                ToastUtil.showMessage(e.getMessage());
                commonButton.setEnabled(true);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * Reuses the shared dialog with the cancel button hidden. An empty okText falls back to 确定,
     * and the button only dismisses the dialog.
     */
    public void showSingleBtnTipDialog(String content, String okText) {
        initDiaShow(this);
        fCommonTipDialog.setShowCloseImg(false).setCancelBtnGone(true).setContentMsgText(content,17)
                .setOKBtnText(TextUtil.isEmpty(okText) ? "确定" : okText).setOKBtnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissCommonTipDialog();
            }
        });
    }

}
