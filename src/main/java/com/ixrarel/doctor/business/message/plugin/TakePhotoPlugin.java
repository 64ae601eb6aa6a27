/*
 * Takes a photo with the system camera and sends it as an image message to the conversation's
 * target. onClick stores the activity, target id and a Handler, then requests permissions.
 * doTakePhoto writes the camera output to a new file, and onActivityResult decodes, rotates and
 * sends that file on a worker thread. The progress dialog opened there is closed by the send
 * callback or by the decode-failure path.
 */
package com.ixrarel.doctor.business.message.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.BitmapUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.message.rongyun.ChatUtil;
import com.yuki.library.timeselector.utils.TextUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.List;

public class TakePhotoPlugin implements IPluginModule {
    private Activity activity;
    /**
     * Created in onClick, so it posts to the thread that handled the click. The worker thread uses
     * it to close the dialog.
     */
    private Handler handler;




    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.icon_tool_photo);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    private void doTakePhoto(RongExtension extension,Context context) {
        Intent openCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置系统相机拍摄照片完成后图片文件的存放地址
        if (openCamera.resolveActivity(context.getPackageManager()) != null) {
            File photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!photoDir.exists()) photoDir.mkdirs();
            // Naming each file by the current millisecond time keeps successive shots from
            // overwriting one another.
            String fileName = System.currentTimeMillis() + ".jpg";
            File takeImageFile = new File(photoDir, fileName);
            // The file URI is kept only to read the path later; the camera app gets the content
            // URI built next.
            mTakePictureUri = Uri.fromFile(takeImageFile);
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", takeImageFile);
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(openCamera, PackageManager.MATCH_DEFAULT_ONLY);
            // Every app that can handle the capture intent gets write access, since the camera
            // writes the photo into this URI.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            openCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 1 is the only case onActivityResult handles.
            extension.startActivityForPluginResult(openCamera, 1, this);
        }
    }

    /**
     * Null until the first capture starts, and it keeps pointing at the last file after that file
     * is sent.
     */
    private Uri mTakePictureUri = null;


    @Override
    public void onActivityResult(int i, int resultCode, Intent intent) {
        // Only the request code is tested. A capture that produced no usable image is caught where
        // the rotated bitmap comes back null.
        switch (i) {
            case 1:
                if (mTakePictureUri == null) return;
                LogUtils.e(mTakePictureUri.getPath());
                if(TextUtil.isEmpty(mTakePictureUri.getPath()))return;
                if (mTakePictureUri != null) {
                    ProgressDialogUtil.showProgressDialog(activity, "图片正在上传中,请稍等。。。");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int degree=BitmapUtil.readPictureDegree(mTakePictureUri.getPath());
                            Bitmap b = BitmapUtil.rotateBitmap(degree,BitmapFactory.decodeFile(mTakePictureUri.getPath()));
                            if (b == null) {
                                // This runs on the worker thread, so dialog work goes back through
                                // the handler.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressDialogUtil.closeProgressDialog();
                                    }
                                });

                                return;
                            } else {
                                // userId is the target id captured at click time;
                                // imageMessageCallback reports how the send ended.
                                ChatUtil.sendImageMessage(userId, b, imageMessageCallback);
                            }
                        }
                    }).start();

                }
                break;
        }
    }
    private String userId="";
    @Override
    public void onClick(final Fragment fragment, final RongExtension extension) {
        activity = fragment.getActivity();
        userId=extension.getTargetId();
        handler = new Handler();

        RxPermissions permissions = new RxPermissions(fragment.getActivity());
        // The emitted value is true only if both permissions are granted. Otherwise a toast is
        // shown and no file is created.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
            if (b) {
                doTakePhoto(extension,activity.getApplicationContext());
            } else {
                ToastUtil.showMessage("请打开相机和存储权限");
            }
        });
    }
    /**
     * Shared by every send from this plugin. Error and success both close the dialog, and an error
     * also shows a toast.
     */
    private RongIMClient.SendImageMessageCallback imageMessageCallback=new RongIMClient.SendImageMessageCallback() {
        @Override
        public void onAttached(Message message) {

        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage("图片发送失败");
        }

        @Override
        public void onSuccess(Message message) {
            ProgressDialogUtil.closeProgressDialog();
        }

        @Override
        public void onProgress(Message message, int i) {

        }
    };
}
