/*
 * Opens image and video pickers and the QR scanner, each started for a result. Every picker first
 * asks for permissions: ToCamera goes through PermissionsUtils.checkCamera, and the other pickers
 * request storage and camera together through RxPermissions. Only after a grant does each picker
 * open Matisse, set up for images or videos with in-grid camera capture. Captured files are shared
 * through a FileProvider authority built from BaseApp.CURRENT_APP_ID. Results return to the
 * caller's onActivityResult under the given request code, and ToCamera always uses 1.
 */
package com.ixrarel.doctor.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.IntentUtils;
import com.ixrarel.doctor.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class ForwardUtil {
    @SuppressLint("CheckResult")
    public static void ToCamera(Activity activity){
        // The picker opens inside the callback given to checkCamera. The callback returns null
        // because its type requires a return value.
        PermissionsUtils.INSTANCE.checkCamera(activity, ()->{
            // The request code is fixed at 1, so the calling activity's onActivityResult must test
            // for 1 to get the chosen image.
            Matisse.from(activity)
                    .choose(MimeType.ofImage())
                    .capture(true)
                    .imageEngine(new GlideEngine())
                    .captureStrategy(
                            new CaptureStrategy(true, BaseApp.CURRENT_APP_ID+".FileProvider"))
                    .forResult(1);
            return null;
        });

    }

    /**
     * selectCount caps how many videos can be picked. CAMERA is requested as well because
     * capture(true) lets the user record from inside the picker.
     */
    public static void toPicVideoActivity(Activity activity, int selectCount, int REQUEST_CODE) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Matisse.from(activity)
                                .choose(MimeType.ofVideo())
                                .countable(true)
                                .maxSelectable(selectCount)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .showSingleMediaType(true)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, BaseApp.CURRENT_APP_ID+".FileProvider"))
                                .forResult(REQUEST_CODE);
                    } else {
                        IntentUtils.showMessageOKCancel(activity,
                                activity.getString(R.string.dialog_permission_camera), false);
                    }
                }, e -> {
                    IntentUtils.showMessageOKCancel(activity,
                            activity.getString(R.string.dialog_permission_camera),
                            false);
                });
    }

    /**
     * The suppression covers the Disposable returned by subscribe, which is not stored.
     */
    @SuppressLint("CheckResult")
    public static void toPickPhotoActivity(Activity activity, int selectCount, int REQUEST_CODE) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Unlike ToCamera, the caller picks the request code, so several pickers
                        // in one activity can be told apart in onActivityResult.
                        Matisse.from(activity)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(selectCount)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, BaseApp.CURRENT_APP_ID+".FileProvider"))
                                .imageEngine(new GlideEngine())
                                .forResult(REQUEST_CODE);
                    } else {
                        IntentUtils.showMessageOKCancel(activity,
                                activity.getString(R.string.dialog_permission_camera), false);
                    }
                }, e -> {
                    IntentUtils.showMessageOKCancel(activity,
                            activity.getString(R.string.dialog_permission_camera),
                            false);
                });
    }

    @SuppressLint("CheckResult")
    public static void toPickPhotoActivity(Fragment fragment, int selectCount, int REQUEST_CODE) {
        // Permissions are requested through the host activity, so the fragment must be attached
        // when this is called. Matisse.from(fragment) below sends the result to the fragment's own
        // onActivityResult.
        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Matisse.from(fragment)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(selectCount)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .capture(true)
                                .imageEngine(new GlideEngine())
                                .captureStrategy(
                                        new CaptureStrategy(true, BaseApp.CURRENT_APP_ID+".FileProvider"))
                                .forResult(REQUEST_CODE);
                    } else {
                        IntentUtils.showMessageOKCancel(fragment.getActivity(),
                                fragment.getString(R.string.dialog_permission_camera), false);
                    }
                }, e -> {
                    IntentUtils.showMessageOKCancel(fragment.getActivity(),
                            fragment.getString(R.string.dialog_permission_camera),
                            false);
                });

    }

    /** Opens the QR scanner (QrScanActivity); the scanned text comes back to onActivityResult with the code. */
    public static void toQrCodeActivity(Activity activity, int requestCode) {
        // The target is named by a string, so a renamed or undeclared class is not caught at
        // compile time. Instead, it throws ActivityNotFoundException when started.
        activity.startActivityForResult(new Intent().setClassName(activity, "com.ixrarel.doctor.common.qr.QrScanActivity"), requestCode);
    }
}
