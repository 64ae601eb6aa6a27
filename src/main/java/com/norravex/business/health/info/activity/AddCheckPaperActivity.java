/*
 * Collects a check paper's name, date, remark and one photo, then saves them for the member of the
 * "memberId" extra. The date text starts at today and is replaced by the date picker. Picking a
 * photo starts an upload, and only the URL that upload returns is stored in imageUrl. save() reads
 * that shared imageUrl, so a photo must be uploaded before saving can succeed. On a successful
 * save the activity sets RESULT_OK and finishes; on any failure it stays open.
 */
package com.norravex.business.health.info.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norravex.common.UploadImageUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Records a check paper for a member (extra "memberId"): its name, the exam date, the result and
 * a photo of the paper. Saving stores it as the member's image report and returns RESULT_OK.
 */
public class AddCheckPaperActivity extends BaseTitlebarActivity {
    /**
     * Ties the chooser started from ivImage to its result in onActivityResult.
     */
    private static final int CHOOSE_PIC = 1;
    private EditText etName;
    private EditText etRemark;
    private TextView tvTime;
    private ImageView ivImage;
    private String memberId;
    /**
     * Stays null until an upload callback delivers a URL; save refuses to submit while it is null,
     * and a later pick replaces it.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_check_paper);
        setTitle("添加检查单");
        memberId = getIntent().getStringExtra("memberId");
        etName = findViewById(R.id.et_name);
        etRemark = findViewById(R.id.et_remark);
        tvTime = findViewById(R.id.tv_time);
        ivImage = findViewById(R.id.iv_image);
        // The default uses the same yyyy-MM-dd shape the picker writes, and save sends this text
        // exactly as shown.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        tvTime.setOnClickListener(v -> {
            // The picker opens on today's date every time, not on the date currently shown.
            Calendar c = Calendar.getInstance();
            // The picker's month is zero-based, hence month + 1: month 0 and day 9 are written as
            // -01-09.
            new DatePickerDialog(this, (view, year, month, day) -> tvTime.setText(
                    String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        ivImage.setOnClickListener(v -> Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .imageEngine(new GlideEngine())
                .forResult(CHOOSE_PIC));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, cancellations and a missing intent are ignored, leaving any earlier
        // imageUrl in place.
        if (requestCode != CHOOSE_PIC || resultCode != RESULT_OK || data == null) return;
        List<String> paths = Matisse.obtainPathResult(data);
        if (paths == null || paths.isEmpty()) {
            ToastUtil.showMessage(R.string.did_not_select_the_picture);
            return;
        }
        // Only the first path is used, matching maxSelectable(1). imageUrl is set only when the
        // upload reports back, so tapping save right after picking can still be refused.
        UploadImageUtil.upload(this, paths.get(0), "doctorBase", -1, url -> {
            imageUrl = url;
            Glide.with(this).load(url).into(ivImage);
        });
    }

    @SuppressLint("CheckResult")
    private void save() {
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.showMessage("请输入检查单名称");
            return;
        }
        if (imageUrl == null) {
            ToastUtil.showMessage("请上传检查单图片");
            return;
        }
        // The dialog is closed in both the success and error handlers. On a failed save the screen
        // stays open so the user can try again.
        ProgressDialogUtil.showProgressDialog(this);
        DoctorApiHelper.INSTANCE.imageReportSaveInfo(name, tvTime.getText().toString(), memberId,
                etRemark.getText().toString().trim(), imageUrl).subscribe(entity -> {
            ProgressDialogUtil.closeProgressDialog();
            if (entity.isSuccess()) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showMessage(entity.getMessage());
            }
        }, e -> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage(e.getMessage());
        });
    }
}
