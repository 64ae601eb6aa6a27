/*
 * Shows an application form that collects a position, an email and two uploaded images (a license
 * and a proof), then submits them through commitApply. With the isRequest extra set, the form
 * first loads the existing application. It prefills the fields, then either shows the rejection
 * remark or locks the form while the application is pending. Tapping an image opens a photo picker
 * with a distinct request code. onActivityResult uploads the chosen file and stores the returned
 * value in licenseImg or proofImg, and submission checks both fields. After a successful submit, a
 * dialog stays up for two seconds before the activity finishes, and onDestroy cancels that timer.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.common.UploadImageUtil;
import com.norravex.glide.GlideUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.widget.CommitApplyDialog;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class DrugstorePrescriptionApplyActivity extends BaseActivity implements View.OnClickListener {

    TextView userTel;
    TextView userName;
    TextView orgName;
    TextView title;
    TextView applyStatus;
    EditText userPost;
    EditText userEmail;
    ImageView uploadLicense;
    ImageView uploadProof;
    TextView commitApply;

    /**
     * Both image fields stay null until an upload succeeds or an existing application is loaded.
     * Submission refuses to proceed while either one is null.
     */
    private String licenseImg;
    private String proofImg;
    /**
     * Read from the launching intent. True means an application already exists and should be
     * fetched instead of starting from the user's profile.
     */
    private boolean isRequest;
    private CountDownTimer timer;

    /**
     * Request codes passed to the photo picker, so onActivityResult knows which image field the
     * result belongs to.
     */
    private static final int MSG_IMG_PROOF = 10001;
    private static final int MSG_IMG_LICENSE = 10002;

    private void initView() {
        userTel = (TextView) findViewById(R.id.userTel);
        userTel = (TextView) findViewById(R.id.userTel);
        userName = (TextView) findViewById(R.id.userName);
        orgName = (TextView) findViewById(R.id.orgName);
        title = (TextView) findViewById(R.id.title);
        applyStatus = (TextView) findViewById(R.id.applyStatus);
        userPost = (EditText) findViewById(R.id.userPost);
        userEmail = (EditText) findViewById(R.id.userEmail);
        uploadLicense = (ImageView) findViewById(R.id.uploadLicense);
        uploadProof = (ImageView) findViewById(R.id.uploadProof);
        commitApply = (TextView) findViewById(R.id.commitApply);


        // The activity itself handles every click and dispatches on the view id in onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.commitApply).setOnClickListener(this);
        findViewById(R.id.uploadProof).setOnClickListener(this);
        findViewById(R.id.uploadLicense).setOnClickListener(this);
    }

    private void initData() {
        // Defaults to false when the extra is absent. OnLineApplyActivity passes false explicitly
        // when starting a new application.
        isRequest = getIntent().getBooleanExtra("isRequest", false);
        if (isRequest) {
            //获取申请详情
            requestData();

        } else {
            //没有申请记录
            userTel.setText(DoctorInfoConfig.instance().getUserInfo().getLoginName().replace("+86-", ""));
            userName.setText(DoctorInfoConfig.instance().getUserInfo().getNickName());
            orgName.setText(DoctorInfoConfig.instance().getUserInfo().getHospitalName());


        }

    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_drugstore_prescription_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData writes into the views it looks up.
        initView();
        initData();
    }

    @SuppressLint("CheckResult")
    private void requestData() {
        // The progress dialog is shown here and closed in both the success and the error callback.
        ProgressDialogUtil.showProgressDialog(DrugstorePrescriptionApplyActivity.this);
        DoctorApiHelper.INSTANCE.getApplyPreDetail().subscribe(data -> {
            ProgressDialogUtil.closeProgressDialog();

            if (data != null) {
                userTel.setText(data.getPhone());
                userName.setText(data.getName());
                userPost.setText(data.getPosition());
                userEmail.setText(data.getEmail());
                orgName.setText(data.getOrgName());
                GlideUtils.setImgeView(uploadLicense, data.getCredentials());
                GlideUtils.setImgeView(uploadProof, data.getAuthorize());

                // Keeps the server's image values, so a rejected application can be resubmitted
                // without uploading both images again.
                licenseImg = data.getCredentials();
                proofImg = data.getAuthorize();

                // Status "-1" shows the rejection remark and leaves the form editable for
                // resubmission. Status "0" hides the submit button and disables every input. Any
                // other status changes nothing beyond the prefill.
                if (data.getStatus().equals("-1")) {
                    title.setText("被驳回");
                    applyStatus.setVisibility(View.VISIBLE);
                    applyStatus.setText(String.format("驳回原因：%s", data.getRemark()));

                } else if (data.getStatus().equals("0")) {
                    commitApply.setVisibility(View.GONE);
                    title.setText("审核中");
                    userPost.setEnabled(false);
                    userEmail.setEnabled(false);
                    uploadLicense.setEnabled(false);
                    uploadProof.setEnabled(false);
                }
            }
        }, e -> {
            ProgressDialogUtil.closeProgressDialog();
            showToast(e.getMessage());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled; a cancelled picker leaves the current image untouched.
        switch (resultCode) {
            case RESULT_OK:
                if (intent != null) {
                    List<String> data1 = Matisse.obtainPathResult(intent);
                    if (data1 != null) {
                        if (requestCode == MSG_IMG_PROOF) {
                            UploadImageUtil.upLoadFile(DrugstorePrescriptionApplyActivity.this, data1, "upload", data -> {
                                // Takes the first value the upload returns and replaces any
                                // earlier proof image, both in the field and in the preview.
                                proofImg = data.get(0);
                                GlideUtils.setImgeView(uploadProof, proofImg);
                            });
                        } else if (requestCode == MSG_IMG_LICENSE) {
                            UploadImageUtil.upLoadFile(DrugstorePrescriptionApplyActivity.this, data1, "upload", data -> {
                                licenseImg = data.get(0);
                                GlideUtils.setImgeView(uploadLicense, licenseImg);
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.commitApply:
                // Checks run in this order: position, email present, email format, license, then
                // proof. The first failure shows a toast and returns before any request is sent.
                String post = userPost.getText().toString().trim();
                if (MyUtil.isEmpty(post)) {
                    showToast("请输入职务");
                    return;
                }
                String email = userEmail.getText().toString().trim();
                if (MyUtil.isEmpty(email)) {
                    showToast("请输入邮箱");
                    return;
                }
                if (!MyUtil.isEmail(email)) {
                    showToast("请输入正确的邮箱");
                    return;
                }
                if (licenseImg == null) {
                    showToast("请上传证照");
                    return;
                }
                if (proofImg == null) {
                    showToast("请上传证明");
                    return;
                }
                DoctorApiHelper.INSTANCE.commitApply(email, post, licenseImg, proofImg).subscribe(entity -> {
                    ProgressDialogUtil.closeProgressDialog();
                    CommitApplyDialog dialog = new CommitApplyDialog(mContext);
                    dialog.show();
                    // Runs 2000 ms with 1000 ms ticks. onTick does nothing, so the timer only
                    // delays the dialog dismissal and finish by two seconds.
                    timer = new CountDownTimer(2 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            dialog.dismiss();
                            finish();
                        }
                    };
                    timer.start();
                }, e -> {
                    ProgressDialogUtil.closeProgressDialog();
                    showToast(e.getMessage());
                });


                break;
            case R.id.uploadLicense:
                ForwardUtil.toPickPhotoActivity(DrugstorePrescriptionApplyActivity.this, 1, MSG_IMG_LICENSE);
                break;
            case R.id.uploadProof:
                ForwardUtil.toPickPhotoActivity(DrugstorePrescriptionApplyActivity.this, 1, MSG_IMG_PROOF);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from dismissing the dialog and calling finish after the
        // activity is already destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
