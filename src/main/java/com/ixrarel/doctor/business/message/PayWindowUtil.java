/*
 * Shows a full-screen overlay where the user picks WeChat Pay or Alipay for a prescription, then
 * starts that payment. A single lazily created instance keeps the window, the prescription id and
 * the calling activity between showPayWindow and the click handlers. Either choice first removes
 * the overlay, then asks the server for signed order data. WeChat gets a PayReq sent through its
 * API, while Alipay's blocking payV2 runs on a new thread and posts its result toast back through
 * the Handler. showPayWindow must come before any click, since it sets presId, activity and
 * mHandler.
 */
package com.ixrarel.doctor.business.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.share.WeiXinHelp;

import java.util.Map;

public class PayWindowUtil {

    private WindowManager windowManager ;
    private View contentView;
    private boolean isShow;/*这个变量记录，当前是否已有一个悬浮窗显示*/
    private static PayWindowUtil payWindowUtil;

    private PayWindowUtil(){}

    /**
     * Creates the instance on first call and returns the same one afterward, so state from one
     * showPayWindow carries over to the next.
     */
    public static PayWindowUtil getInstance(){
        if (payWindowUtil==null){
            payWindowUtil = new PayWindowUtil();
        }
        return payWindowUtil;
    }

    /**
     * 获取显示内容的view
     * @param context ;
     */
    private View getView(Context context){
        // Inflated with no parent because it becomes the root of its own window. The listeners
        // read the presId field when clicked, so they use the id from the latest showPayWindow
        // call.
        View view = LayoutInflater.from(context).inflate(R.layout.popu_select_pay_type, null);

        ImageView wx = view.findViewById(R.id.send_type1);

        ImageView zfb = view.findViewById(R.id.send_type2);

        ImageView close = view.findViewById(R.id.close_pay);
        wx.setOnClickListener(v -> {
            toPayWx(presId);
        });
        zfb.setOnClickListener(v -> {
            toAliPay(presId);
        });
        close.setOnClickListener(v -> {
            hideWindow();
        });

        return view;
    }

    /**
     * presId and activity are replaced on every showPayWindow call, even when a window is already
     * showing.
     */
    private String presId;
    private Activity activity;
    /**
     * Created in showPayWindow on the calling thread, so Alipay results posted to it run on that
     * thread's looper.
     */
    private Handler mHandler;
    private void toAliPay(String presId) {

        // The overlay is removed before the request starts; a failed request leaves it closed and
        // only shows a toast.
        hideWindow();
        DoctorApiHelper.INSTANCE
                .payPrescriptionForAli(presId)
                .subscribe(baseEntity -> {
                    if (baseEntity.isSuccess()){

                        String orderInfo = baseEntity.getObject().getString("orderInfo");

                        Runnable payRunnable = () -> {
                            // payV2 blocks until the Alipay flow ends, which is why it runs on a
                            // new thread; true asks the SDK to show its loading UI.
                            PayTask alipay = new PayTask(activity);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            final String resultStatus = result.get("resultStatus");

                            mHandler.post(() -> {
                                // TextUtils.equals accepts a null resultStatus; any status other
                                // than "9000" shows the memo text from the result map instead.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ToastUtil.showMessage("支付成功");
                                } else {
                                    ToastUtil.showMessage(result.get("memo"));
                                }
                            });
                        };
                        new Thread(payRunnable).start();

                    }else {
                        ToastUtil.showMessage(baseEntity.getMessage());
                    }
                },throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    private void toPayWx(String presId) {

        hideWindow();
        DoctorApiHelper.INSTANCE.payPrescriptionForWx(presId)
                .subscribe(baseEntity -> {
                    if (baseEntity.isSuccess()){
                        JSONObject object = baseEntity.getObject();
                        // Each PayReq field is copied from the lowercase key of the same name in
                        // the server's JSON; a missing key leaves that field null.
                        PayReq request = new PayReq();
                        request.appId = object.getString("appid");
                        request.partnerId = object.getString("partnerid");
                        request.prepayId= object.getString("prepayid");
                        request.packageValue = object.getString("package");
                        request.nonceStr= object.getString("noncestr");
                        request.timeStamp= object.getString("timestamp");
                        request.sign= object.getString("sign");
                        WeiXinHelp.getApi().sendReq(request);
                    }else {
                        ToastUtil.showMessage(baseEntity.getMessage());
                    }

                },throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }


    public void hideWindow(){
        // Has no effect when no window is shown, so calling it twice or before showPayWindow does
        // nothing.
        if(isShow && contentView !=null){
            isShow = false;
            windowManager.removeView(contentView);
        }
    }


    public void showPayWindow(Activity context, String presId){
        activity = context;
        this.presId = presId;
        /*如果已经有一个悬浮窗在显示，就不再起作用*/
        if(isShow){
            // A repeat call while shown still updates presId and activity above, so the visible
            // buttons then pay for the newer id.
            return;
        }
        // A new Handler binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        mHandler = new Handler();
        isShow = true;

        // Uses the application context's window manager, so the overlay is not tied to the
        // activity's window; both overlay types below need the draw-over-other-apps permission.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        contentView = getView(context);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        /*确定layoutParam*/

        /*type*/
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){/*8.0的系统*/
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        /*flags*/
        layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        /*format*/
        layoutParams.format = PixelFormat.TRANSLUCENT;
        /*width*/
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        /*height*/
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        /*gravity*/
        /*居中显示*/
        layoutParams.gravity = Gravity.CENTER;

        // From here until hideWindow, the full-screen window covers the screen and receives
        // touches.
        windowManager.addView(contentView, layoutParams);
    }
}
