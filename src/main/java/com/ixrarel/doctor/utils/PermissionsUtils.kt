/*
 * Wraps runtime permission requests through RxPermissions, so a caller supplies only an Activity
 * and a callback to run once access is granted. Each method asks for its own permission set,
 * subscribes at once, and runs the callback only when the single combined result is true. A denial
 * and a stream error both show the same explanatory OK/Cancel dialog through IntentUtils instead.
 * Nothing is returned to the caller, so a denied request gives no signal other than the dialog.
 */
package com.ixrarel.doctor.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import com.norravex.kits.utils.IntentUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ixrarel.doctor.R
import io.rong.callkit.util.CallKitUtils

object PermissionsUtils {
    /**
     * The Disposable returned by subscribe is discarded here and in every method below, which is
     * what the CheckResult lint warning would otherwise flag.
     */
    @SuppressLint("CheckResult")
    fun checkCallPhone(activity: Activity, successCallback: () -> Unit) {
        RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe({
                    // With one permission, this is true only when CALL_PHONE was granted;
                    // otherwise the message says that calling needs the call permission.
                    if (it) {
                        successCallback.invoke()
                    } else {
                        IntentUtils.showMessageOKCancel(activity, "拨打电话需要通话权限，否则无法正常工作", false)
                    }
                }, {
                    IntentUtils.showMessageOKCancel(activity, "拨打电话需要通话权限，否则无法正常工作", false)
                })
    }

    @SuppressLint("CheckResult")
    fun checkCamera(activity: Activity, successCallback: () -> Unit) {
        RxPermissions(activity)
                .request(Manifest.permission.CAMERA)
                .subscribe({
                    if (it) {
                        successCallback.invoke()
                    } else {
                        // Unlike the other methods, this message comes from a string resource
                        // rather than an inline literal.
                        IntentUtils.showMessageOKCancel(activity, activity.getString(R.string.dialog_permission_camera), false)
                    }
                }, {
                    IntentUtils.showMessageOKCancel(activity, activity.getString(R.string.dialog_permission_camera), false)
                })
    }

    @SuppressLint("CheckResult")
    fun checkPhoto(activity: Activity, successCallback: () -> Unit) {
        // For several permissions RxPermissions emits a single Boolean that is true only if every
        // one was granted, so denying storage alone still blocks the callback.
        RxPermissions(activity)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe({
                    if (it) {
                        successCallback.invoke()
                    } else {
                        IntentUtils.showMessageOKCancel(activity, "请先打开相机、存储权限，否则无法正常工作", false)
                    }
                }, {
                    IntentUtils.showMessageOKCancel(activity, "请先打开相机、存储权限，否则无法正常工作", false)
                })
    }

    @SuppressLint("CheckResult")
    fun checkStorage(activity: Activity, successCallback: () -> Unit) {
        RxPermissions(activity)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe({
                    if (it) {
                        successCallback.invoke()
                    } else {
                        IntentUtils.showMessageOKCancel(activity, "请先打开存储权限，否则无法正常工作", false)
                    }
                }, {
                    IntentUtils.showMessageOKCancel(activity, "请先打开存储权限，否则无法正常工作", false)
                })
    }

    @SuppressLint("CheckResult")
    fun checkVideo(activity: Activity, successCallback: () -> Unit) {
        // The permission list comes from CallKitUtils and is spread into the vararg parameter, so
        // its contents are set outside this object.
        RxPermissions(activity)
                .request(*CallKitUtils.getCallpermissions())
                .subscribe({
                    if (it) {
                        successCallback.invoke()
                    } else {
                        IntentUtils.showMessageOKCancel(activity, "使用音视频通话需要相机、语音、存储权限，否则无法正常工作", false)
                    }
                }, {
                    IntentUtils.showMessageOKCancel(activity, "使用音视频通话需要相机、语音、存储权限，否则无法正常工作", false)
                })
    }

    @SuppressLint("CheckResult")
    fun requestBaiDuVoice(activity: Activity, successCallback: () -> Unit) {
        RxPermissions(activity)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe({
                    if (it) {
                        successCallback.invoke()
                    } else {
                        // This method and requestBaiDuVoice2 pass true as the last dialog
                        // argument, where the five checks above pass false.
                        IntentUtils.showMessageOKCancel(activity, "该功能需要相机、定位、语音、存储权限，否则无法正常工作", true)
                    }
                }, {
                    IntentUtils.showMessageOKCancel(activity, "该功能需要相机、定位、语音、存储权限，否则无法正常工作", true)
                })
    }


    @SuppressLint("CheckResult")
    fun requestBaiDuVoice2(activity: Activity, successCallback: () -> Unit) {
        // Asks for audio, storage and the two Bluetooth permissions, but not the camera or
        // location permissions that requestBaiDuVoice asks for.
        RxPermissions(activity)
                .request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN)
                .subscribe({
                    if (it) {
                        successCallback.invoke()
                    } else {
                        IntentUtils.showMessageOKCancel(activity, "该功能需要蓝牙、语音、存储权限，否则无法正常工作", true)
                    }
                }, {
                    IntentUtils.showMessageOKCancel(activity, "该功能需要蓝牙、语音、存储权限，否则无法正常工作", true)
                })
    }

}
