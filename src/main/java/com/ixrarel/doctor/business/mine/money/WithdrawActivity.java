/*
 * Lets the doctor withdraw part of the balance passed in the "money" extra, either to Alipay (type
 * 1, the default) or to WeChat (type 2). The amount field is normalised while typing, checked
 * again on send, and confirmed in a dialog. Confirming starts an authorisation step for the chosen
 * channel. WeChat goes through WeiXinHelp.login, and its result comes back as a DoctorInfoEvent to
 * onWechatLogin. Alipay takes a signed string from DoctorApiHelper, runs AuthTask on a worker
 * thread and hands the result back through mHandler. Both paths end in applyWithdraw, which
 * submits type, code and amount and opens WithdrawSuccessActivity on success.
 */
package com.ixrarel.doctor.business.mine.money;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.qzc.customdialog.CustomDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.ixrarel.doctor.common.blooth.config.DigitalUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.alipayInfo;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.utils.StatusBarUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WithdrawActivity extends BaseTitlebarActivity implements View.OnClickListener {

    TextView bank;
    TextView balance;
    TextView cashRule;
    EditText money;
    ImageView alipayImage;
    ImageView weichatpayImage;
    LinearLayout alipayLayout;
    LinearLayout weichatlayout;


    /**
     * Available balance parsed from the launching intent; it caps the amount field and bounds the
     * send check.
     */
    private double total;


    /**
     * Set by the four selection listeners; read when confirming, when submitting and by the
     * success screen.
     */
    private int type = 1;//  1 alipay 2 weichat

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getWindow(), true);
        setContentView(R.layout.activity_withdraw);
        initView();
        // Registers this activity for onWechatLogin; the matching unregister is in onDestroy.
        EventBusUtils.register(this);
        setTitle(R.string.withdraw_title);

        String money = getIntent().getStringExtra("money");
        // A missing extra counts as a zero balance; a non-numeric one makes parseDouble throw.
        if (money == null) money = "0.0";
        total = Double.parseDouble(money);
        // %s prints the double as Java renders it, so 100 shows as 100.0 and 12.5 as 12.5.
        balance.setText(String.format("账户余额：%s元", total));

        // The row and the icon of each option carry the same handler, so a tap on either one marks
        // that option and sets type.
        alipayLayout.setOnClickListener(view -> {
            alipayImage.setImageResource(R.drawable.pay_selected);
            weichatpayImage.setImageResource(R.drawable.pay_nomoel);
            type = 1;
        });
        weichatlayout.setOnClickListener(view -> {
            alipayImage.setImageResource(R.drawable.pay_nomoel);
            weichatpayImage.setImageResource(R.drawable.pay_selected);
            type = 2;
        });
        alipayImage.setOnClickListener(view -> {
            alipayImage.setImageResource(R.drawable.pay_selected);
            weichatpayImage.setImageResource(R.drawable.pay_nomoel);
            type = 1;
        });
        weichatpayImage.setOnClickListener(view -> {
            alipayImage.setImageResource(R.drawable.pay_nomoel);
            weichatpayImage.setImageResource(R.drawable.pay_selected);
            type = 2;
        });


        // The rule text is parsed as HTML so the <br> line breaks and the coloured rate render.
        cashRule.setText(Html.fromHtml("医生提现规则：<br>1.本规则发布之日起，每位医生首次提现免手续费（由天下医生平台承担手续费）；<br>2.提现手续费计算：费率<font color=\"#f5a623\">0.2%</font>(单笔手续费:最低2元，最高25元) 例：提现10元，手续费为2元，实际到账金额为8元；提现100元，手续费为2元，实际到账金额为98元；提现20000元，手续费为25元，实际到账金额为19975元；<br>3.单笔提现金额：下限10元，上限50000元。<br>4.提现时间：根据各银行结算时间节点不同，到账时间一般为3~5个工作日。<br>5.如有其它相关提现问题，请咨询天下医生客服。"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initView() {
        bank = (TextView) findViewById(R.id.bank);
        balance = (TextView) findViewById(R.id.balance);
        cashRule = (TextView) findViewById(R.id.cashRule);
        money = (EditText) findViewById(R.id.money);
        alipayLayout = (LinearLayout) findViewById(R.id.alipayLayout);
        weichatlayout = (LinearLayout) findViewById(R.id.weichatlayout);
        alipayImage = (ImageView) findViewById(R.id.alipayImage);
        weichatpayImage = (ImageView) findViewById(R.id.weichatpayImage);

        this.findViewById(R.id.all).setOnClickListener(this);
        this.findViewById(R.id.send).setOnClickListener(this);
        this.findViewById(R.id.bank).setOnClickListener(this);

        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int end) {
                // An empty field is left alone; the checks below assume at least one character.
                if (charSequence.length() == 0) {
                    return;
                }
                // Cuts input to two decimals: for "12.345" the dot is at index 2 and 6-1-2 = 3
                // digits follow, so the text becomes subSequence(0, 5) = "12.34". setText
                // re-enters this watcher with the shorter text, and the local charSequence is
                // updated so the checks below see it too.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString()
                                .subSequence(0,
                                        charSequence.toString().indexOf(".") + 3);
                        money.setText(charSequence);
                        money.setSelection(charSequence.length());
                    }
                }
                // A leading dot gets a zero in front, so ".5" becomes "0.5" with the cursor after
                // "0.".
                if (charSequence.toString().trim().substring(0, 1).equals(".")) {
                    charSequence = "0" + charSequence;
                    money.setText(charSequence);
                    money.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0" and
                // processing stops, while "0.5" passes.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        money.setText(charSequence.subSequence(0, 1));
                        money.setSelection(1);
                        return;
                    }
                }
                // Amounts above the balance are replaced by the balance, e.g. a total of 100.0 and
                // input "150" give "100.0". With a zero balance no cap applies here, and the send
                // check rejects the amount instead.
                if (Double.parseDouble(charSequence.toString()) > total && total != 0) {
                    charSequence = String.valueOf(total);
                    money.setText(charSequence);
                    money.setSelection(charSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank:
                // Opens the bank card list with handleType 1 and request code 20.
                Intent in = new Intent(this, BankCardListActivity.class);
                in.putExtra("handleType", 1);
                startActivityForResult(in, 20);
                break;

            case R.id.all:
                // Fills in the whole balance; the text passes through the watcher above like typed
                // input.
                money.setText(DigitalUtils.format(total, 2));
                break;

            case R.id.send:
                // Blank or zero amounts are rejected before any dialog, and focus returns to the
                // field.
                if (CustomTextUtils.isBlank(money) || Double.parseDouble(money.getText().toString()) == 0) {
                    showToast(R.string.withdraw_error);
                    money.requestFocus();
                    return;
                }
                // Checked again here because the watcher skips its cap when the balance is 0.
                if (Double.parseDouble(money.getText().toString()) > total) {
                    showToast(R.string.withdraw_error_1);
                    money.requestFocus();
                    return;
                }

                DoctorInfoConfig.instance().getRemark();
                CustomDialog dialog = CustomDialog.with(this)
                        .setLayoutId(R.layout.dialog_new_layout)
                        .setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setCancelStrategy(true, true)
                        .create();

                // The dialog quotes the field text exactly as it stands.
                dialog.setText(R.id.content, "确定提现金额 " + money.getText().toString() + " 元");
                dialog.setCustomClicks((view1, view2, ddd) -> {
                    switch (view1.getId()) {
                        case R.id.sure:
                            // The dialog is dismissed before either authorisation path starts.
                            dialog.dismiss();
                            if (type == 2) {
                                // Set before the WeChat login and reset to 0 in onDestroy; the
                                // login result arrives later as a WECHATTX event handled by
                                // onWechatLogin.
                                AppConstant.WX_TX = 153;
                                WeiXinHelp.login();
                            } else {
                                // Alipay path: the server supplies the signed info string; nothing
                                // further happens when it is null or the call fails.
                                DoctorApiHelper.INSTANCE.getAuthorizedSignature().subscribe(new FEntityObserver<alipayInfo>() {
                                    @Override
                                    public void onSuccess(alipayInfo alipayInfo) {
                                        if (alipayInfo.infoStr != null) {
                                            Runnable authRunnable = new Runnable() {

                                                @Override
                                                public void run() {
                                                    // 构造AuthTask 对象
                                                    AuthTask authTask = new AuthTask(WithdrawActivity.this);
                                                    // 调用授权接口，获取授权结果
                                                    Map<String, String> result = authTask.authV2(alipayInfo.infoStr, true);

                                                    // The result map goes back to mHandler as a message
                                                    // with what = 1; mHandler reads only msg.obj.
                                                    Message msg = new Message();
                                                    msg.what = 1;
                                                    msg.obj = result;
                                                    mHandler.sendMessage(msg);
                                                }
                                            };

                                            // 必须异步调用
                                            Thread authThread = new Thread(authRunnable);
                                            authThread.start();
                                        }
                                    }

                                    @Override
                                    public void onFailed(FApiException fApiException) {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                            }
                            break;
                        case R.id.cancel:
                            dialog.dismiss();
                            break;
                    }
                });

                break;
        }
    }


    /**
     * Submits the chosen type, the code from the authorisation path and the amount as currently
     * shown in the field. The progress dialog closes after a reply. On success the amount and type
     * are passed to WithdrawSuccessActivity under "money" and "type".
     */
    private void applyWithdraw(String authorCode) {
        ProgressDialogUtil.showProgressDialog(this);
        Handler_Http.enqueue(NetAdapter.DATA.applyWithdraw(type, authorCode
                , money.getText().toString()), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse) {
                super.onResponse(httpResponse);
                if (httpResponse.isSuccess()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("money", money.getText().toString());
                    bundle.putInt("type", type);
                    ActivityUtils.skipActivity(getActivity(), WithdrawSuccessActivity.class, bundle);
                } else {
                    showToast(httpResponse.getInfo());
                }
                ProgressDialogUtil.closeProgressDialog();
            }
        });

    }


    // 微信登录
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWechatLogin(DoctorInfoEvent event) {
        // Only WECHATTX events are handled; their data must be a SendAuth.Resp, whose code becomes
        // the withdrawal's authorisation code.
        if (event.equals(DoctorInfoEvent.WECHATTX)) {
            SendAuth.Resp resp = (SendAuth.Resp) event.getData();
            String autherCode = resp.code;
            applyWithdraw(autherCode);
        }
    }

    //通过handler中转数据消息和事件消息
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                Log.e("ali", "ali " + msg.obj.toString());


                // Takes the second comma-separated piece of the result map's string form and looks
                // for user_id= followed by digits. For "user_id=123" the split on = yields "123",
                // which is submitted as the code. Without a match nothing is sent.
                Pattern pattern = Pattern.compile("user_id=\\d*");
                String[] parts = msg.obj.toString().split(",");
                Matcher m = pattern.matcher(parts[1]);
                if (m.find()) {
                    String group = m.group();
                    String[] keyValue = group.split("=");
                    Log.e("user_id ", "" + keyValue[1]);
                    applyWithdraw(keyValue[1]);
                }
            } else {
                Log.e("alipay_open_id", "为空");
            }
        }
    };

    public static boolean isAliPayInstalled(Context context) {
        // Returns true when some installed activity can handle a VIEW intent for the Alipay URI
        // scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Scans the installed packages and returns true as soon as the WeChat package name is found; a
     * null or empty list gives false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Clears the flag set for the WeChat path before teardown, then drops the EventBus
        // registration made in onCreate.
        AppConstant.WX_TX = 0;
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
