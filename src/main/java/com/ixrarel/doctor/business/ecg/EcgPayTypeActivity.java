/*
 * Lets the user pay for an ECG service by WeChat or Alipay. onCreate reads the price, member id
 * and ecg type from the launching intent. initView shows them and picks WeChat as the default
 * method, and initData asks the server to create an order whose id lands in morderId. Tapping the
 * pay button sends that id to the server for the chosen channel. An Alipay result code of "9000"
 * leads to paySuccess, which returns the member id to the caller and closes the screen.
 */
package com.ixrarel.doctor.business.ecg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgOrderBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.utils.lx.view.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class EcgPayTypeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.pay_wx)
    CheckBox cbWx;
    @BindView(R.id.pay_ali)
    CheckBox cbAli;


    /**
     * Filled from the "price" extra in onCreate, or 0 if the extra is absent; it is shown in both
     * price labels and sent with the order.
     */
    Double price = 0.0;
    /**
     * In doPay, 1 selects Alipay and 2 selects WeChat; any other value makes the pay button do
     * nothing.
     */
    int payType = 1;

    int unscrambleType = 0;

    int memberId;
    /**
     * initView maps ecgtype 1 to ecgdeviceType 3 and every other value, including the default 0,
     * to 4; createOrder sends ecgdeviceType to the server.
     */
    int ecgtype = 0;
    int ecgdeviceType = 0;


    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_paytype;
    }


    @SuppressLint("CheckResult")
    private void buyunscramble() {

        ECGApiImpl.INSTANCE.buyEcgUnscrambleService(1, unscrambleType).subscribe(new FEntityObserver<FRespBaseEntity>() {
            @Override
            public void onSuccess(FRespBaseEntity o) {
                paySuccess();
            }

            @Override
            public void onFailed(FApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    @SuppressLint("CheckResult")
    private void createOrder() {
        // The request runs asynchronously, and until onSuccess stores the order id, morderId stays
        // 0 and doPay refuses to pay. If the response carries no object, morderId is left
        // unchanged.
        ECGApiImpl.INSTANCE.createecgorder(price, memberId, ecgdeviceType).subscribe(new FEntityObserver<FRespBaseEntity<EcgOrderBean>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgOrderBean> ecgOrderBeanFRespBaseEntity) {
                if (ecgOrderBeanFRespBaseEntity.getObject() != null) {
                    Integer orderId = ecgOrderBeanFRespBaseEntity.getObject().getOrderId();
                    morderId = orderId;
                    LogUtil.e("orderId");
                }
            }

            @Override
            public void onFailed(FApiException e) {
                ToastUtil.showMessage(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Stays 0 until createOrder succeeds; doPay treats 0 or null as no order.
     */
    Integer morderId = 0;

    private void initData() {
        createOrder();
    }


    private void initView() {
        // The listeners are attached further down, so this check fires none of them, and payType
        // is set by hand to match the WeChat default.
        cbWx.setChecked(true);
        payType = 2;
        String ecgname = ecgtype == 1 ? "心电报告解读" : "力康心电检测";
        // Must run before initData because createOrder reads ecgdeviceType; swapping the two calls
        // in onCreate would send the default 0.
        ecgdeviceType = ecgtype == 1 ? 3 : 4;
        tvInfo.setText(ecgname);
        tvTitle.setText("支付");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one box unchecks the other, so at most one stays selected. Unchecking a
                // box does nothing, so payType keeps its last value even when both boxes are
                // clear.
                if (isChecked) {
                    cbAli.setChecked(false);
                    payType = 2;
                }
            }
        });
        cbAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWx.setChecked(false);
                    payType = 1;
                }
            }
        });

        // Concatenating a Double prints its decimal form, so a price of 99 shows as "99.0元".
        tvPrice.setText(price+"元");
        tvPayPrice.setText("支付:"+price+"元" );
    }

    /**
     * Reuses the launching intent as the result data and returns it, together with memberId, under
     * result code -1, which is Activity.RESULT_OK.
     */
    private void paySuccess() {
        LogUtils.e("成功支付完成");
        Intent intent = getIntent();
        intent.putExtra("memberId", memberId);
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        price = getIntent().getDoubleExtra("price", 0);
        memberId = getIntent().getIntExtra("memberId", 0);
        ecgtype = getIntent().getIntExtra("ecgtype", 0);
        // Created on the main thread, so anything the Alipay worker thread in toAliPay posts to it
        // runs its UI updates there.
        mHandler = new Handler();
        initView();
        initData();
    }

    private Handler mHandler;

    @SuppressLint("CheckResult")
    private void toAliPay(String orderinfo) {
        // The server turns the order id into a signed orderInfo string. payV2 blocks while the
        // Alipay screen is shown, so it runs on a new thread and only the result handling is
        // posted back through mHandler.
        DoctorApiHelper.INSTANCE.payByAli(orderinfo).subscribe(ret -> {
            if (ret.isSuccess()) {
                final String payinfo = ret.getObject().getString("orderInfo");
                Runnable payRunnable = () -> {
                    // 构造PayTask 对象
                    PayTask aliPay = new PayTask(EcgPayTypeActivity.this);
                    // 调用支付接口，获取支付结果
                    Map result = aliPay.payV2(payinfo, true);
                    String resultStatus = (String) result.get("resultStatus");
                    //更新UI必须在主线程
                    mHandler.post(() -> {
                        // Only status "9000" counts as paid; any other status shows the memo text
                        // from the result map instead.
                        if ("9000".equals(resultStatus)) {
                            ToastUtil.showMessage("支付成功");
                            paySuccess();
                        } else {
                            ToastUtil.showMessage((String) result.get("memo"));
                        }
                    });
                };
                new Thread(payRunnable).start();

            } else {
                ToastUtil.showMessage(ret.getMessage());
            }

        }, e -> {
            ToastUtil.showMessage(e.getMessage());
        });
    }

    @SuppressLint("CheckResult")
    private void toPayWx(String orderinfo) {
        // Copies the server's signed parameters into a PayReq and hands it to the WeChat API.
        // Nothing here waits for the payment result, so paySuccess is not called on this path.
        DoctorApiHelper.INSTANCE.payByWx(orderinfo).subscribe(ret -> {
            if (ret.isSuccess()) {
                JSONObject object = ret.getObject();
                PayReq req = new PayReq();
                req.appId = object.getString("appid");
                req.partnerId = object.getString("partnerid");
                req.prepayId = object.getString("prepayid");

                req.packageValue = object.getString("package");
                req.nonceStr = object.getString("noncestr");
                req.timeStamp = object.getString("timestamp");
                req.sign = object.getString("sign");
                WeiXinHelp.getApi().sendReq(req);
            } else {
                ToastUtil.showMessage(ret.getMessage());
            }


        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ToastUtil.showMessage(e.getMessage());
            }
        });
    }

    @OnClick(R.id.tv_pay)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                doPay();
                break;
        }
    }


    @SuppressLint("CheckResult")
    private void doPay() {

        // Blocks payment while the order from createOrder is still pending or has failed. The id
        // is sent as its decimal string, so order 123 becomes "123".
        if (morderId == null || morderId == 0) {
            ToastUtil.showMessage("订单未创建成功，请稍后再试");
            return;
        }
        if (payType == 1) {
            toAliPay(morderId + "");
        }
        if (payType == 2) {
            toPayWx(morderId + "");
        }
    }
}
