/*
 * Collects a complaint and posts it to the server. The complaint has a reason passed in by the
 * launching intent, a description, a phone number and optional pictures. Picked images go from
 * Matisse through onActivityResult, which turns each Uri into a file path, and then into compress,
 * where Luban writes smaller copies that are merged into urls, the list the horizontal picture
 * adapter displays. urls holds an empty-string entry as the add-picture slot while there is room,
 * so its size is the picture count plus one. On submit, local pictures are uploaded first and the
 * returned addresses feed submit; with no pictures, submit runs directly.
 */
package com.ixrarel.doctor;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.activity.BaseActivity;
import com.norravex.common.UploadImageUtil;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.adapter.ReportPicAdapter;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.MyUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReportActivity extends BaseActivity {
    /**
     * Request code given to Matisse.forResult and matched again in onActivityResult.
     */
    private static final int CHOOSE_PIC = 279;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Bound to the et_phone view but typed as TextView, so only getText and text watching are used
     * on it.
     */
    @BindView(R.id.et_phone)
    TextView tvPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    ReportPicAdapter reportPicAdapter;
    /**
     * urls holds the local file paths shown by the adapter plus the "" slot; uploadUrls holds the
     * remote addresses returned by the upload, which submit joins.
     */
    List<String> urls, uploadUrls;
    /**
     * Read from the intent extras in onCreate and passed unchanged to submitReport.
     */
    private String remark, userId, userAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        urls = new ArrayList<>();
        uploadUrls = new ArrayList<>();
        titleName.setText("投诉");
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button starts disabled; the two text watchers, the delete listener and compress
        // decide later whether it is enabled.
        tv_submit.setEnabled(false);
        // Seeds the add-picture slot, so urls.size() == 1 means no picture has been chosen yet.
        urls.add("");
        remark = getIntent().getStringExtra("remark");
        userId = getIntent().getStringExtra("userId");
        userAccount = getIntent().getStringExtra("userAccount");
        tvReason.setText("投诉原因：" + remark);
        reportPicAdapter = new ReportPicAdapter(this, R.layout.item_report_pic, urls);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(reportPicAdapter);
        // The adapter calls this when the empty slot is tapped.
        reportPicAdapter.setOnSelectPicListener(new ReportPicAdapter.OnSelectPicListener() {
            @Override
            public void onSelectPic() {
                selectPic();
            }
        });
        reportPicAdapter.setOnDeletePicListener(new ReportPicAdapter.OnDeletePicListener() {
            @Override
            public void onDeletePic(String pic) {
                // Deleting from a full list, e.g. four pictures and no slot, leaves three entries,
                // so "" is added back to give four entries with the slot restored.
                if (urls != null) {
                    urls.remove(pic);
                    if (!urls.contains("")) urls.add("");
                    reportPicAdapter.setNewData(urls);
                    // Size 1 means only the slot is left; with an empty description as well, the
                    // button is turned off.
                    if (urls.size() == 1 && TextUtils.isEmpty(etDescription.getText().toString())) {
                        tv_submit.setEnabled(false);
                        tv_submit.setBackgroundResource(R.drawable.btn_gray_bg);
                    }
                }
            }
        });

        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 255, e.g. a 12-character text gives "12/255".
                tvCount.setText(etDescription.getText().toString().length() + "/255");
                // The button is green when the phone is filled and there is a description or at
                // least one picture. For example, an empty description, urls of size 2 and phone
                // "123" reach the third branch and enable it; with urls of size 1 the second
                // branch disables it.
                if (!TextUtils.isEmpty(etDescription.getText().toString()) &&
                        !TextUtils.isEmpty(tvPhone.getText().toString())) {
                    tv_submit.setEnabled(true);
                    tv_submit.setBackgroundResource(R.drawable.btn_green_bg);
                } else if (urls.size() == 1) {
                    tv_submit.setEnabled(false);
                    tv_submit.setBackgroundResource(R.drawable.btn_gray_bg);
                } else if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    tv_submit.setEnabled(true);
                    tv_submit.setBackgroundResource(R.drawable.btn_green_bg);
                } else {
                    tv_submit.setEnabled(false);
                    tv_submit.setBackgroundResource(R.drawable.btn_gray_bg);
                }
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps are dropped so one complaint is not sent twice.
                if (MyUtil.isFastClick()) return;
                // A size above 1 means at least one real picture besides the slot, so the pictures
                // must be uploaded before submitting.
                if (urls != null && urls.size() > 1) uploadImages();
                else submit();
            }
        });

        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same rule as the description watcher, seen from the phone field:
                // with no phone the button is always off.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    if (urls.size() <= 1 && TextUtils.isEmpty(etDescription.getText().toString())) {
                        tv_submit.setEnabled(false);
                        tv_submit.setBackgroundResource(R.drawable.btn_gray_bg);
                    } else {
                        tv_submit.setEnabled(true);
                        tv_submit.setBackgroundResource(R.drawable.btn_green_bg);
                    }
                } else {
                    tv_submit.setEnabled(false);
                    tv_submit.setBackgroundResource(R.drawable.btn_gray_bg);
                }
            }
        });
    }

    /**
     * Requests storage and camera permission; on grant it opens the Matisse picker, and on denial
     * or an error it shows the camera-permission dialog.
     */
    private void selectPic() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // maxSelectable(5 - urls.size()) keeps the total at four pictures: with
                        // only the slot (size 1) four can be picked, and with two pictures plus
                        // the slot (size 3) two can be picked.
                        Matisse.from(ReportActivity.this)
                                .choose(MimeType.ofImage()) // 选择mime的类型
                                .capture(true)
                                .maxSelectable(5 - urls.size())  // 图片选择的最多数量
                                .imageEngine(new GlideEngine())
                                .captureStrategy(new CaptureStrategy(true, BaseApp.CURRENT_APP_ID + ".MyMatisseFileProvider"))
                                .forResult(CHOOSE_PIC);
                    } else {
                        IntentUtils.showMessageOKCancel(ReportActivity.this, getString(R.string.dialog_permission_camera), false);
                    }
                }, throwable -> {
                    IntentUtils.showMessageOKCancel(ReportActivity.this, getString(R.string.dialog_permission_camera), false);
                });
    }

    /**
     * 通过uri获取文件的绝对路径
     */
    public String getPathByUri(Uri uri) {
        // A path ending in ".jpg" is used after subPath removes its first segment; any other Uri
        // is resolved through the MediaStore DATA column of its first row.
        String path = uri.getPath();
        if (path.endsWith(".jpg")) {
            System.out.println("path-->" + subPath(path));
            return subPath(path);
        } else {
            String[] proj = {MediaStore.Images.Media.DATA};

            Cursor cursor = this.getContentResolver().query(uri, proj, null,
                    null, null);
            // Only the first row is read because the Uri names a single image.
            cursor.moveToFirst();

            int column_index = cursor.getColumnIndex(proj[0]);

            path = cursor.getString(column_index);
            cursor.close();

            return path;
        }
    }

    /**
     * Drops the leading segment: for "/external/foo/a.jpg", split gives "external" (length 8), and
     * substring(9) returns "/foo/a.jpg".
     */
    private String subPath(String path) {
        String str = path.split("/")[1];
        path = path.substring(str.length() + 1, path.length());
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here and leaves urls unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_PIC:
                List<Uri> uris = Matisse.obtainResult(data);
                List<String> pathList = new ArrayList<>();
                for (Uri uri : uris) {
                    // Every Uri is resolved before compress runs, so the whole batch is compressed
                    // with one Luban run.
                    String path = getPathByUri(uri);
                    File file = new File(path);
                    System.out.println("压缩前图片大小->" + file.length() / 1024 + "k");
                    pathList.add(path);
                }
                // pathList.size() is what addWhenDone later counts against to know the batch is
                // finished.
                compress(pathList);
                break;
        }
    }

    private String getImagesPath() {
        // Returns null when external storage is not mounted or the folder cannot be created; that
        // value is passed on as Luban's target directory.
        return createPathIfNotExist("/天下医生/PHOTO_DIR_NAME");
    }

    private String createPathIfNotExist(String pathName) {
        // Directories are created only on mounted external storage, and an existing directory is
        // reused as it is.
        if (!Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            return null;
        }
        String dbDir = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + pathName;
        System.out.println("dbDir->" + dbDir);
        File dir = new File(dbDir);
        if (!dir.exists()) {// 判断文件目录是否存在
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dbDir;
    }

    private void compress(List<String> pathList) {
        // Result files collect here. They are merged into urls once every selected path has
        // either produced a file or failed.
        List<String> uris = new ArrayList<>();
        // A one-element array so the anonymous listener can increment the failure count while the
        // variable stays effectively final.
        int[] failed = {0};
        String imagesPath = getImagesPath();
        System.out.println("_Path->" + imagesPath);
        Luban.Builder ca = Luban.with(ReportActivity.this);
        ca.load(pathList);
        // Sets Luban's size threshold, in kilobytes, below which a file is not compressed.
        ca.ignoreBy(100);
        ca.setTargetDir(imagesPath);
        // GIFs and empty paths are excluded from compression.
        ca.filter(new top.zibin.luban.CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        ca.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                uris.add(file.getAbsolutePath());
                // Until every selected path has produced a file or failed, nothing is shown.
                addWhenDone();
            }

            // Merges only when successes plus failures equal the number of selected paths. For
            // example, with three paths where two succeed and one fails, 2 + 1 = 3 triggers the
            // merge with two files. The slot is removed, the new files are appended, and "" is
            // added back only while fewer than four entries remain: one existing picture plus two
            // new ones gives three entries, then the slot makes four.
            private void addWhenDone() {
                if (uris.size() + failed[0] == pathList.size()) {
                    if (uris != null && uris.size() > 0) {
                        urls.remove("");
                        // A picture alone does not enable the button; a phone number is still
                        // required.
                        if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                            tv_submit.setEnabled(true);
                            tv_submit.setBackgroundResource(R.drawable.btn_green_bg);
                        }
                        for (String uri : uris) {
                            urls.add(uri);
                        }
                        if (urls != null) {
                            if (urls.size() < 4) {
                                urls.add("");
                            }
                        }
                        reportPicAdapter.setNewData(urls);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failed image still counts toward completion, so the remaining images are added
                // anyway.
                failed[0]++;
                ToastUtil.showMessage("图片压缩失败");
                addWhenDone();
            }
        });
        // Compression runs asynchronously, and the listener callbacks above arrive later.
        ca.launch();
    }

    private void uploadImages() {
        // Works on a copy without the slot, so the urls list shown in the adapter keeps its slot.
        List<String> files = new ArrayList<>();
        files.addAll(urls);
        files.remove("");
        // The callback receives the remote addresses; they replace uploadUrls before submit reads
        // them.
        UploadImageUtil.upLoadFile(this, files, "imageReport", new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                uploadUrls.clear();
                uploadUrls = strings;
                submit();
            }
        });
    }

    private void submit() {
        // Joins the addresses with commas, e.g. ["a","b"] becomes "a,b"; with no uploads the image
        // field is sent as "".
        String image = "";
        if (uploadUrls != null && uploadUrls.size() > 0) {
            for (int i = 0; i < uploadUrls.size(); i++) {
                if (i != uploadUrls.size() - 1)
                    image = image + uploadUrls.get(i) + ",";
                else image = image + uploadUrls.get(i);
            }
        }
        // Sends the picture addresses, description, phone, the reason from the intent and both
        // user ids in one request.
        HttpConnection.getInstance().Post(this, NetAdapter.NEW.submitReport(image,
                etDescription.getText().toString(), tvPhone.getText().toString(), remark,
                userId, userAccount), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(BaseHttpBean response, String jsonData) {
                // Success is recognised only when jsonData equals "200". It then opens the
                // confirmation screen, asks ActivityStashManager to finish ReportReasonActivity,
                // and closes this form.
                if (jsonData.equals("200")) {
                    Intent intent = new Intent(ReportActivity.this, ReportSucActivity.class);
                    ReportActivity.this.startActivity(intent);
                    ActivityStashManager.getInstance().finishActivity(ReportReasonActivity.class);
                    ReportActivity.this.finish();
                }
            }

            @Override
            public void Faill(String msg, String code) {
                // On failure only the message is shown, and the form stays filled so the user can
                // try again.
                ToastUtil.showMessage(msg);
            }
        });

    }
}
