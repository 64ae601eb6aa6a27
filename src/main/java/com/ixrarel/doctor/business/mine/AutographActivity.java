/*
 * Shows the doctor's saved signature and lets them draw and upload a new one. On creation the
 * placeholder is shown and the current signature is fetched; on success the image view loads it by
 * URL. Tapping the image or the placeholder asks for storage write permission and then opens
 * SignatureDialog. The drawn bitmap is written to a file, uploaded, and the returned address is
 * stored with setMySign. When the launching intent sets "get", that address is returned as the
 * result and the screen closes.
 */
package com.ixrarel.doctor.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.BitmapUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.ui.dialog.SignatureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class AutographActivity extends BaseTitlebarActivity implements View.OnClickListener {
    ImageView mSignatureImage;
    LinearLayout mAutoGraphPlaceholder;
    private boolean get;//如果是在其他地方触发跳转到签名则需要返回影像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autograph);
        initView();
        setTitle("签名设置");
        get = getIntent().getBooleanExtra("get", false);
            // Placeholder shows until getData succeeds; this must run after initView, since both
            // views are assigned there.
            updateStatus(false);
        getData();
    }

    private void getData() {
        ProgressDialogUtil.showProgressDialog(this);
        Handler_Http.enqueue(NetAdapter.NEW.getMySign(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    JSONObject jsonObject = JSON.parseObject(response.getData());
                    // The response data is parsed as a JSON object and its "doctorSign" string is
                    // loaded as the image source.
                    Glide.with(getActivity()).load(jsonObject.getString("doctorSign")).into(mSignatureImage);
                    updateStatus(true);
                } else {
                    showToast(response.getInfo());
                    updateStatus(false);
                }
            }
        });
    }

    private void initView() {
        mSignatureImage = findViewById(R.id.autograph);
        mSignatureImage = findViewById(R.id.autograph);
        mAutoGraphPlaceholder = findViewById(R.id.auto_graph_placeholder);
        findViewById(R.id.autograph).setOnClickListener(this);
        mAutoGraphPlaceholder.setOnClickListener(this);
    }

    /**
     * Opens the progress dialog that stays up across two requests: the file upload here and the
     * setMySign call in upload, which closes it.
     */
    private void setData(Bitmap bitmap) {
        ProgressDialogUtil.showProgressDialog(this);
        List<File> list = new ArrayList<>();
        // The bitmap is written out by BitmapUtils.saveImageToGallery and the resulting File is
        // the only entry in the upload list.
        list.add(BitmapUtils.saveImageToGallery(AutographActivity.this, bitmap));
        Handler_Http.enqueue(NetAdapter.SYSTEM.upload(list, "merchantAutograph"), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    List<String> list1 = response.getList(String.class);
                    // The returned strings are joined into one value by CustomTextUtils.join and
                    // passed on; the dialog is left open for upload to close.
                    upload(CustomTextUtils.join(list1.toArray(new String[list1.size()])));
                } else {
                    // On upload failure the chain stops here, so the dialog is closed and the
                    // server message is shown.
                    ProgressDialogUtil.closeProgressDialog();
                    showToast(response.getInfo());
                }
            }
        });
    }

    private void upload(String url) {
        Handler_Http.enqueue(NetAdapter.NEW.setMySign(url), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    showToast("设置成功");
                    // Without the "get" extra the activity stays open after a successful save.
                    if (get) {//需要返回数据
                        Intent intent = new Intent();
                        // The result carries the same joined string that was sent to setMySign.
                        intent.putExtra("url", url);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }

    /**
     * Exactly one of the two views is visible: true shows the signature, false shows the
     * placeholder.
     */
    private void updateStatus(boolean b) {
        mSignatureImage.setVisibility(b ? View.VISIBLE : View.GONE);
        mAutoGraphPlaceholder.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        new RxPermissions((Activity) mContext)
                .request(WRITE_EXTERNAL_STORAGE)
                .compose(bindToLifecycle())
                .subscribe(isSuccess -> {
                    if (isSuccess) {
                        new SignatureDialog().show(getSupportFragmentManager(), bitmap -> {
                            // A null bitmap leaves the view unchanged and uploads nothing.
                            if (bitmap==null)return;
                            // The new signature is displayed before the upload starts, so it stays
                            // shown even if the upload later fails.
                            mSignatureImage.setImageBitmap(bitmap);
                            updateStatus(true);
                            setData(bitmap);
                        });
                    } else {
                        Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
                    }
                });


    }
}
