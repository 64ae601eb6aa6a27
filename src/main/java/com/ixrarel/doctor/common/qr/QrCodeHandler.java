/*
 * Turns the text of a scanned QR code into an action: a network call, a dialog or a new screen.
 * handlerQrCode strips a download-link prefix, then checks for marker substrings in a fixed order,
 * and the first marker found decides the branch. Text that no marker branch consumes is parsed as
 * a Uri and dispatched on its path. Each private helper wraps one CommonApiHelper request and
 * reports the server's message or the error through a toast or dialog.
 */
package com.ixrarel.doctor.common.qr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.studio.StudioInfoActivity;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.StudioBean;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DiseaseApiHelper;
import com.ixrarel.doctor.business.diss.bean.BoundDoctorBean;
import com.ixrarel.doctor.business.diss.page.DiseaseScreeningDetailsActivity;
import com.ixrarel.doctor.business.diss.page.OrderDetailsActivity;
import com.ixrarel.doctor.business.mine.studio.ApplyStudioActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.ui.dialog.TipDialog;

import io.reactivex.observers.DisposableObserver;

public class QrCodeHandler implements QrCodeConstant {

    public static final String TENGXUN__URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ixrarel.user&";
    /**
     * This prefix is removed from every scan before matching, so a code made of this download link
     * plus a payload is matched on the payload alone.
     */
    public static final String TENGXUN_USER_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ixrarel.user&";

    /**
     * qrCodeFromType only matters for download-page URIs, where 0 rejects them as unrecognized.
     * Dispatch follows the first branch whose test passes, so marker order decides text that
     * contains more than one marker.
     */
    public static void handlerQrCode(Activity activity, String data, int qrCodeFromType) {
        // Null or empty input returns without any message.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Log.e("QrCodeHandler", "data = " + data);
        // replace removes every occurrence, not just a leading one.
        data = data.replace(TENGXUN_USER_URL, "");
        // Checked before every other marker and always returns: "byDeviceCode:ABC" sends "ABC" to
        // bindSaleCard. Text with no colon or nothing after the separator is dropped silently.
        if (data.contains("byDeviceCode")) {
            if (data.contains(":")) {
                // split takes a regex, but this separator has no special characters; if the
                // separator repeats, only the text between the first two occurrences is used.
                String[] split = data.split("byDeviceCode:");
                if (split.length > 1) {
                    bindSaleCard(split[1]);
                }
            }
            return;
        }
        // 未能解析出参数时按 Uri 继续处理
        if (data.contains("orderNumber")) {
            String[] split = data.split("orderNumber:");
            if (split.length > 1) {
                addVolunteer(split[1]);
                return;
            }
        } else if (data.contains("quickConsultationOrder=")) {
            // Everything after the separator goes to scanOrderNum untrimmed.
            String[] split = data.split("quickConsultationOrder=");
            if (split.length > 1) {
                scanOrderNum(split[1]);
                return;
            }
        } else if (data.contains("studioId=")) {
            String[] split = data.split("studioId=");
            if (split.length > 1) {
                // Any payload with text after "studioId=" is handled here, before Uri parsing. The
                // whole remainder must be an integer, or the code is reported as unrecognized.
                int studioId;
                try {
                    studioId = Integer.parseInt(split[1]);
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intentInfo = new Intent(activity, StudioInfoActivity.class);
                // Same extras as the /studio/apply case; the doctor comes from the current
                // DoctorInfoConfig user.
                intentInfo.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
                intentInfo.putExtra("data", new StudioBean(studioId));
                intentInfo.putExtra("apply", true);
                intentInfo.putExtra("isUser", false);
                intentInfo.putExtra("canOtherOperator", true);
                activity.startActivity(intentInfo);
                return;
            }
        } else if (data.contains("GoodsOrder=")) {
            String[] split = data.split("GoodsOrder=");
            if (split.length > 1) {
                scanGoodsOrder(split[1]);
                return;
            }
        } else if (data.contains("chronicDiseaseOrder_")) {
            // Every occurrence of the marker is removed and the rest must parse as an int:
            // "chronicDiseaseOrder_42" opens order 42. Any exception shows a tip dialog, and this
            // branch always returns.
            String id = data.replace("chronicDiseaseOrder_", "");
            try {
                OrderDetailsActivity.Companion.start(activity, Integer.parseInt(id),true);
            } catch (Exception e) {
                TipDialog.show(activity, "未识别的二维码");
            }
            return;
        } else if (data.contains("themeProductOrder_")) {
            // The id is sent as text without validation; the progress dialog shown here is closed
            // in both onNext and onError.
            String id = data.replace("themeProductOrder_", "");
            ProgressDialogUtil.showProgressDialog(activity);
            DiseaseApiHelper.INSTANCE.boundDoctor(id).subscribe(new DisposableObserver<BoundDoctorBean>() {

                @Override
                public void onNext(BoundDoctorBean bean) {
                    ProgressDialogUtil.closeProgressDialog();
                    // Result 1 opens the screening details directly. Result 2 means the order is
                    // already confirmed, so it asks first and opens the details on confirm. Null
                    // or any other value shows an unknown-error dialog.
                    if (bean.getBoundDoctorResult() != null) {
                        if(bean.getBoundDoctorResult()==1){
                            DiseaseScreeningDetailsActivity.Companion.start(activity, "" + id);
                            return;
                        }
                        if (bean.getBoundDoctorResult() == 2) {
                            TipDialog.show(activity, "此订单已确认，请勿重复操作", "确定", "取消", new TipDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    DiseaseScreeningDetailsActivity.Companion.start(activity, "" + id);
                                }
                            });
                            return;
                        }
                    }
                    TipDialog.show(activity, "未知错误");
                }

                @Override
                public void onError(Throwable e) {
                    ProgressDialogUtil.closeProgressDialog();
                    TipDialog.show(activity, e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
            return;
        }

        Uri uri = Uri.parse(data);

        if (null == uri) return;

        // An opaque Uri such as "tel:123" has no path and is reported as unrecognized; a bare word
        // parses as a relative path and reaches the default case.
        String path = uri.getPath();
        if (null == path) {
            ProgressDialogUtil.closeProgressDialog();
            Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.e("path  " + path);

        // Cases match the whole path exactly; query parameters are read separately.
        switch (path) {
            case "/doctor/qr_code":
                // 扫描医生二维码
                String doctorId = uri.getQueryParameter("doctorId");
                if (!TextUtils.isEmpty(doctorId)) {
                    Log.e("QrCodeHandler", "doctorId = " + doctorId);
                    Intent intent = new Intent(activity, ApplyStudioActivity.class);
                    intent.putExtra("doctorId", doctorId);
                    intent.putExtra("isQR",true);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                }

                break;

            case "/user/bind_member":
                // 扫描用户二维码
                String inviteCode = uri.getQueryParameter("inviteCode");
                bindMember(activity, inviteCode);
                break;

            case "/studio/apply":
                // 用户扫描工作室二维码
                int studioId;
                try {
                    // Integer.parseInt also throws NumberFormatException for a missing (null)
                    // parameter, so both cases give the toast.
                    studioId = Integer.parseInt(uri.getQueryParameter("studioId"));
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent(activity, StudioInfoActivity.class);
                intent.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
                intent.putExtra("data", new StudioBean(studioId));
                intent.putExtra("apply", true);
                intent.putExtra("isUser", false);
                intent.putExtra("canOtherOperator", true);
                activity.startActivity(intent);

                break;

            case "/o/simple.jsp":
                // 扫描下载二维码
                if (qrCodeFromType == 0) {
                    Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A studioId parameter takes precedence over doctorId.
                if (!TextUtils.isEmpty(uri.getQueryParameter("studioId"))) {
                    int studioIds;
                    try {
                        studioIds = Integer.parseInt(uri.getQueryParameter("studioId"));
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intetweChat = new Intent(activity, StudioInfoActivity.class);
                    intetweChat.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
                    intetweChat.putExtra("data", new StudioBean(studioIds));
                    intetweChat.putExtra("apply", true);
                    intetweChat.putExtra("isUser", false);
                    intetweChat.putExtra("canOtherOperator", true);
                    activity.startActivity(intetweChat);
                } else if (uri.toString().contains("doctorId")) {
                    // Expects exactly one '&': "/o/simple.jsp?pkgname=p&doctorId=7" splits into
                    // two parts, then "doctorId=7" into "doctorId" and "7". The key of that second
                    // part is not checked; only its value is used.
                    String[] split = uri.toString().split("&");
                    if (split.length != 2) {
                        Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String[] split1 = split[1].split("=");
                    if(split1.length != 2){
                        Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String id = split1[1];
                    if (!TextUtils.isEmpty(id)) {
                        // Routes through ARouter by path string rather than starting an activity
                        // class directly, passing doctorId and isQR true.
                        ARouter.getInstance().build("/doctor/add_studo").withString("doctorId", id).withBoolean("isQR",true).navigation();
                    }else{
                        Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Also closes any progress dialog that might be showing.
                ProgressDialogUtil.closeProgressDialog();
                Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    private static void bindMember(Activity activity, String inviteCode) {
        // On success, posts ADD_PATIENT_OK through EventBusUtils before showing the confirmation
        // dialog; on failure, prints the stack trace and toasts the error message.
        CommonApiHelper.bindPatient(inviteCode).subscribe(baseEntity -> {
            EventBusUtils.post(DoctorInfoEvent.ADD_PATIENT_OK);
            DialogUtil.showMsgWithClick(activity, "已将对方纳入管理", null);
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtil.showMessage(throwable.getMessage());
        });

    }


    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept, and
     * nothing here disposes it.
     */
    @SuppressLint("CheckResult")
    private static void addVolunteer(String inviteCode) {
        // The server's message is toasted whether or not it is empty.
        CommonApiHelper.addVolunteer(inviteCode).subscribe(baseEntity -> {
            ToastUtil.showMessage(baseEntity.getMessage());
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));

    }
    @SuppressLint("CheckResult")
    private static void bindSaleCard(String inviteCode) {
        CommonApiHelper.bindSaleCard(inviteCode).subscribe(baseEntity -> {
            ToastUtil.showMessage(baseEntity.getMessage());
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));

    }

    @SuppressLint("CheckResult")
    private static void scanOrderNum(String orderNumber) {
        CommonApiHelper.scanOrderNumberQrCode(orderNumber).subscribe(baseEntity -> {
            String message = baseEntity.getMessage();
            // An empty server message is replaced by a fixed success text.
            ToastUtil.showMessage(MyUtil.isEmpty(message) ? "绑定成功！" : message);
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    private static void scanGoodsOrder(String orderNumber) {
        CommonApiHelper.scanGoodsOrderQrCode(orderNumber).subscribe(baseEntity -> {
            String message = baseEntity.getMessage();
            // Same fallback as scanOrderNum, with a different success text.
            ToastUtil.showMessage(MyUtil.isEmpty(message) ? "操作成功！" : message);
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }

}
