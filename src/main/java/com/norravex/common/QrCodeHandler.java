/*
 * Interprets the text from a scanned QR code and turns it into one action. A known app-store link
 * prefix is stripped first. Then plain-text markers (`byDeviceCode`, `orderNumber`,
 * `quickConsultationOrder=`) send the text after the marker to a server call whose outcome is
 * shown as a toast. Any other text is parsed as a URI, and its path chooses between binding a
 * member and opening a studio or doctor screen through ARouter. Anything it can't match ends in an
 * "unrecognized QR code" toast.
 */
package com.norravex.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.R;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.HealthDataInjector;
import com.ixrarel.doctor.common.qr.QrCodeConstant;
import com.norravex.constant.BaseType;
import com.norravex.entity.MemberBean;
import com.norravex.entity.StudioBean;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;

import io.reactivex.functions.Consumer;

/**
 * 二维码扫描结果处理
 */

public class QrCodeHandler implements QrCodeConstant {

  public static final String TENGXUN__URL =
      "http://a.app.qq" + ".com/o/simple.jsp?pkgname=com.ixrarel.user&";
  /**
   * Removed wherever it occurs in the scanned text before any marker is checked, so a link of
   * exactly this form reaches the checks below as only the text after its '&'.
   */
  public static final String TENGXUN_USER_URL =
      "http://a.app.qq" + ".com/o/simple.jsp?pkgname=com.ixrarel" + ".user&";

  /**
   * `isUser` matters only for the `/o/simple.jsp` path, where 0 rejects the code. Every branch
   * either starts asynchronous work or shows a toast, and nothing is returned to the caller.
   */
  public static void handlerQrCode(Activity activity, String data, BaseType type, int isUser) {
    // Null or empty text returns silently, with no toast and no progress-dialog handling.
    if(TextUtils.isEmpty(data)) return;
    Log.e("QrCodeHandler","data = " + data);
    data = data.replace(TENGXUN_USER_URL, "");
    // The markers are tested in this order, so text containing both `byDeviceCode` and
    // `orderNumber` is only treated as a device code.
    if (data.contains("byDeviceCode")) {
      if (data.contains(":")) {
        // For example, `byDeviceCode:AB12` splits into `""` and `"AB12"`, and `AB12` is bound. If
        // nothing follows the marker, nothing is bound, but the return below still keeps such text
        // out of URI parsing.
        String[] device = data.split("byDeviceCode:");
        if (device.length > 1) {
          bindSaleCard(device[1]);
        }
      }
      return;
    } else if (data.contains("orderNumber")) {
      // Unlike the device branch, text with this marker but nothing after it falls through to URI
      // parsing instead of returning.
      String[] dev=data.split("orderNumber:");
      if (dev.length>1){
        addVolunteer(dev[1]);
        return;
      }
    }else if (data.contains("quickConsultationOrder=")){//二维码扫描订单前缀：quickConsultationOrder=
      // For example, `quickConsultationOrder=998` sends `998` to `scanOrderNum`. With nothing
      // after the prefix, the text falls through to URI parsing.
      String[] oder=data.split("quickConsultationOrder=");
      if (oder.length>1){
        scanOrderNum(oder[1]);
        return;
      }
    }
    // From here on the text is handled as a URI, and its path alone selects the action.
    Uri uri = Uri.parse(data);
    if(uri==null)
      return;
    String path = uri.getPath();
    // A URI with no path is rejected here; this branch and the default case are the only
    // rejections that also close the progress dialog.
    if (path == null) {
      ProgressDialogUtil.closeProgressDialog();
      Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
      return;
    }
    switch (path) {
      case "/user/bind_member":
        // A missing `inviteCode` comes back as null and is still passed on to `bindMember`.
        String inviteCode = uri.getQueryParameter("inviteCode");
        bindMember(activity, inviteCode);
        break;
      case "/studio/apply":
        // studioId must be present and numeric, or the code is reported as unrecognized.
        int currentStudioId;
        try {
          currentStudioId = Integer.parseInt(uri.getQueryParameter("studioId"));
        } catch (NumberFormatException e) {
          Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
          break;
        }
        // Opens the studio screen for the logged-in doctor with `apply` and `autoApply` set. The
        // `StudioBean` carries only the parsed id.
        ARouter.getInstance().build("/common/studio_info").withParcelable("doctor",
            HealthDataInjector.getInstance().getLoginDoctor()).withBoolean("apply", true).withBoolean(
            "autoApply", true).withParcelable("data", new StudioBean(currentStudioId)).withBoolean(
            "isUserScanQrcode", false).navigation();
        break;
      case "/doctor/qr_code":
        String doctorId = uri.getQueryParameter("doctorId");
        // A missing or empty `doctorId` counts as unrecognized instead of opening the screen.
        if (!TextUtils.isEmpty(doctorId)) {
          Log.e("QrCodeHandler","doctorId = "+doctorId);
          ARouter.getInstance().build("/doctor/add_studo").withString("doctorId", doctorId).withBoolean(
              "isQR", true).navigation();
        } else
          Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
        break;
      case "/o/simple.jsp":
        if (isUser == 0) {
          Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(uri.getQueryParameter("studioId"))) {
          int currentStudioId1;
          try {
            currentStudioId1 = Integer.parseInt(uri.getQueryParameter("studioId"));
          } catch (NumberFormatException e) {
            Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
            break;
          }
          ARouter.getInstance().build("/common/studio_info").withParcelable("doctor",
              HealthDataInjector.getInstance().getLoginDoctor()).withBoolean("apply", true).withBoolean(
              "autoApply", true).withParcelable("data", new StudioBean(currentStudioId1)).withBoolean(
              "isUserScanQrcode", false).navigation();
        } else if (uri.toString().contains("doctorId")) {
          // The doctor id is cut out by hand: the whole URI must hold exactly one '&', and its
          // second piece must be key=value. For example, `...simple.jsp?pkgname=x&doctorId=42`
          // gives `42`. The key name itself is never checked.
          String[] strings = uri.toString().split("&");
          if (strings.length != 2) {
            Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
            return;
          }
          String[] strings1 = strings[1].split("=");
          if (strings1.length != 2) {
            Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
            return;
          }
          String splitDoctorId = strings1[1];
          if (!TextUtils.isEmpty(splitDoctorId)) ARouter.getInstance().build("/doctor/add_studo").withString(
              "doctorId", splitDoctorId).withBoolean("isQR", true).navigation();
          else
            Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        // Any other path is unrecognized.
        ProgressDialogUtil.closeProgressDialog();
        Toast.makeText(activity, R.string.unrecognized_qrcode, Toast.LENGTH_SHORT).show();
        break;
    }
  }

  /**
   * 绑定会员
   */
  private static void bindMember(final Activity activity, String code) {
    // On success, `ADD_PATIENT_OK` is posted on the event bus and a confirmation dialog is shown.
    // Errors are only printed, so the user sees nothing.
    CommonApiHelper.bindPatient(code).subscribe(new Consumer<MemberBean>() {
      @Override public void accept(MemberBean memberBean) throws Exception {
        EventBusUtils.post(DoctorInfoEvent.ADD_PATIENT_OK);
        DialogUtil.showMsgWithClick(activity, "已将对方纳入管理", null);
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
      }
    });
  }

  /**
   * 绑定销售卡
   */
  private static void bindSaleCard(String deviceCode) {
    // The server's message is shown on success and the exception message on failure.
    CommonApiHelper.bindSaleCard(deviceCode).subscribe(new Consumer<BaseEntity>() {
      @Override public void accept(BaseEntity baseEntity) throws Exception {
        ToastUtil.showMessage(baseEntity.getMessage());
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        ToastUtil.showMessage(throwable.getMessage());
      }
    });
  }

  @SuppressLint("CheckResult")
  private static void addVolunteer(String data){
    // Same as the sale-card binding: the message goes to a toast either way.
    CommonApiHelper.addVolunteer(data).subscribe(
            baseEntity -> ToastUtil.showMessage(baseEntity.getMessage()),
            throwable -> ToastUtil.showMessage(throwable.getMessage())
    );
  }
  @SuppressLint("CheckResult")
  private static void scanGoodsOrder(String data){
    CommonApiHelper.scanGoodsOrderQrCode(data).subscribe(
            baseEntity -> {
              String message = baseEntity.getMessage();
              // An empty server message is replaced by a fixed success text.
              ToastUtil.showMessage(MyUtil.isEmpty(message)?"操作成功！":message);
            },
            throwable -> ToastUtil.showMessage(throwable.getMessage())
    );
  }
  @SuppressLint("CheckResult")
  private static void scanOrderNum(String data){
    CommonApiHelper.scanOrderNumberQrCode(data).subscribe(
            baseEntity -> {
              String message = baseEntity.getMessage();
              // Same as above, with a different fallback text when the server sends no message.
              ToastUtil.showMessage(MyUtil.isEmpty(message)?"绑定成功！":message);
            },
            throwable -> ToastUtil.showMessage(throwable.getMessage())
    );
  }
}
