/*
 * Starts an Alipay payment off the UI thread and turns the SDK's answer into app events. pay
 * records the option, runs PayTask.payV2 on a new thread, and posts the returned map to the static
 * Handler tagged SDK_PAY_FLAG. The handler parses it with PayResult, always posts a PayResultEvent
 * carrying the memo and a success flag, then either posts a home refresh or shows a failure toast.
 * A second branch handles messages tagged SDK_AUTH_FLAG, parsed through AuthResult, and toasts the
 * auth code.
 */
package com.ixrarel.doctor.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.UserInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.event.PayResultEvent;

import java.util.Map;

/**
 * 阿里支付助手
 */
public class AlipayUitl {


    /**
     * Value of msg.what that routes a message to the payment branch of the handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Value of msg.what that routes a message to the authorization branch.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Static, so it holds the option from the most recent pay call and each call overwrites it.
     */
    private static int payStatus;
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw map from payV2, which PayResult splits into status,
                    // result and memo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    EventBusUtils.post(new PayResultEvent(1,payResult.getMemo(),TextUtils.equals(resultStatus, "9000")));
                    // The PayResultEvent above is posted for both outcomes, so listeners see
                    // failures too; this branch only adds the home refresh or the toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBusUtils.post(UserInfoEvent.REFRESH_HOME);
                    } else {
                        ToastUtil.showMessage("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showMessage("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showMessage("授权失败\n" +
                                String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * @param orderInfo 订单信息
     */
    public static void pay(final Activity activity, final String orderInfo, int option) {
        payStatus=option;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks this worker thread until the payment flow returns its result map.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the handler's thread, where the events and toasts are
                // raised.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Without this thread the blocking payV2 call would run on the calling thread.
        payThread.start();
    }
}
