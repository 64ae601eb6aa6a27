/*
 * Runs the doctor login screen, where a user signs in with a mobile number plus either a password
 * or a verification code, or through WeChat authorization. Every successful path ends in
 * loginSucceed, which saves the returned DoctorEntity, starts background refresh work and then
 * opens MainActivity or the password-setting screen. For WeChat, onLoginByWeChat starts
 * authorization and onWeChatLogin receives the result as a DoctorInfoEvent on the main thread. It
 * checks the auth code with the server, then either logs in at once or opens BindMobileActivity,
 * whose result comes back through onActivityResult under WX_LOGIN. A hidden server-address option
 * saves the chosen address to shared preferences and restarts the process from the splash screen.
 */
package com.ixrarel.doctor.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.login.BaseLoginActivity;
import com.norravex.business.login.BindMobileActivity;
import com.norravex.business.login.customIp.FConstant;
import com.norravex.business.login.customIp.FCustomIpChooseDialog;
import com.norravex.business.login.customIp.SelectBean;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.NetworkUtil;
import com.norravex.kits.utils.RegexUtil;
import com.norravex.uitls.ContainsEmojiUtils;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.uitls.SPUtils;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.DoctorSettingPwdActivity;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.message.rongyun.RongHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.preview.DoctorSplashActivity;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.share.WeiXinHelp;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@Route(path = "/doctor/login")
public class DoctorLoginActivity extends BaseLoginActivity {
    private static final String TAG = "DoctorLoginActivity";
    /**
     * Request code that ties the BindMobileActivity result back to the WeChat flow in
     * onActivityResult.
     */
    private final static int WX_LOGIN = 0x340;
    /**
     * Last verification code used for a code login, passed to DoctorSettingPwdActivity as the
     * "code" extra; it stays "" after a password or WeChat login.
     */
    private String code = "";

    /**
     * Returns true because onWeChatLogin is an event-bus subscriber and only receives events while
     * the activity is registered.
     */
    @Override
    protected boolean needRegisterEventBus() { return true; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransAndFull(getWindow());
        Log.e("登录界面","登录界面");
        initCustomSettingIp();
    }

    /**
     * Parameter b selects the mode: true means code is a verification code, false means it is a
     * password. Checks run in order: empty mobile, mobile format, then mode-specific rules, and
     * the first failure shows a toast and stops before any request is sent.
     */
    @Override
    protected void onLogin(boolean b, String mobile, String code) {
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (!RegexUtil.isPhoneNumberValid(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (!b) {
            // Password length must be 6 to 18 inclusive, so a 5-character password is rejected and
            // an 18-character one is accepted.
            if (code.length() < 6 || code.length() > 18) {
                showToast("密码位数必须在6-18位之间");
                return;
            }
            boolean b1 = ContainsEmojiUtils.containsEmoji(code);
            if (b1) {
                showToast("密码不合法，请重新设置");
                return;
            }
        } else {
            if (TextUtils.isEmpty(code)) {
                showToast("验证码不能为空");
                return;
            }
            // Only the verification code is kept in the field, which shadows this parameter's
            // name; a password is never stored.
            this.code = code;
        }

        // The dialog opened here is closed first in the callback, before any branch runs.
        ProgressDialogUtil.showProgressDialog(this);
        Handler_Http.enqueue(NetAdapter.USER.login(mobile, b, code), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    DoctorEntity doctorEntity = response.getModel(DoctorEntity.class);
                    if (doctorEntity != null) {
                        loginSucceed(doctorEntity);
                    } else {
                        // A successful response without a parsable entity shows the server's
                        // message, or the fixed fallback text when that message is empty.
                        showToast(MyUtil.isEmpty(response.getInfo()) ? "服务器异常" : response.getInfo());
                    }
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWeChatLogin(DoctorInfoEvent event) {
        // Only the WECHATLOGIN event is handled; any other DoctorInfoEvent delivered here is
        // ignored.
        if (event.equals(DoctorInfoEvent.WECHATLOGIN)) {
            ProgressDialogUtil.showProgressDialog(this);
            SendAuth.Resp resp = (SendAuth.Resp) event.getData();
            DoctorInfoConfig.instance().saveRemark(resp.code);
            Handler_Http.enqueue(NetAdapter.USER.checkBywx(resp.code), new ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    super.onResponse(response);
                    ProgressDialogUtil.closeProgressDialog();
                    if (response.isSuccess()) {
                        DoctorEntity doctorEntity = response.getModel(DoctorEntity.class);
                        // The addition value "exist" means the WeChat account is already bound, so
                        // login finishes here. Any other value is passed on as the "id" extra,
                        // with remark, to the bind-mobile screen.
                        if ("exist".equals(response.addition)) {
                            if (doctorEntity != null) {
                                loginSucceed(doctorEntity);
                            } else {
                                showToast(MyUtil.isEmpty(response.getInfo()) ? "服务器异常" : response.getInfo());
                            }
                        } else {
                            Intent intent = new Intent(DoctorLoginActivity.this.getActivity(), BindMobileActivity.class);
                            intent.putExtra("id", response.addition);
                            intent.putExtra("remark", response.remark);
                            getActivity().startActivityForResult(intent, WX_LOGIN);
                        }
                    } else {
                        showToast(response.getInfo());
                    }
                }
            });
        }
    }


    /**
     * Does nothing without a network connection; type becomes the first navigation argument, which
     * WebFragment reads as its fromType.
     */
    @Override
    protected void gotoAgrAndPolicy(int type) {
        if (!NetworkUtil.haveNetwork(this)) return;
        Navigate.push(this, WebFragment.class, type);
    }

    private void initCustomSettingIp() {
        // The entry is hidden, but its click listener is still attached, so making the view
        // visible enables the address dialog.
        tv_ip_setting.setVisibility(View.GONE);
        tv_ip_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIpSettingDialog();
            }
        });
    }

    private FCustomIpChooseDialog fCustomIpChooseDialog;

    private void loginSucceed(DoctorEntity doctorEntity) {
        DoctorInfoConfig.instance().saveUser(doctorEntity);
        // The background work is not waited on, so navigation below starts at once while the
        // connection and refresh events proceed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RongHelper.connect();
                EventBusUtils.post(DoctorInfoEvent.REFRESH.setData(true));
                DoctorInfoConfig.instance().setSysUIConversation(null);
                DoctorInfoConfig.instance().setKfUIConversation(null);
                EventBusUtils.post(DoctorInfoEvent.REFRESH_SYSTEM_MSG);
                EventBusUtils.post(DoctorInfoEvent.REFRESH_KF_MSG);
            }
        }).start();
        // When a password is already set, every isAuth value opens MainActivity and the login
        // screen finishes. Otherwise the password screen gets the verification code and this
        // activity stays on the back stack.
        if (DoctorInfoConfig.instance().isSetPwd()) {
            if (doctorEntity.getIsAuth() == 2) {
                startActivity(new Intent(mContext, MainActivity.class));
            } else if (doctorEntity.getIsAuth() == 1) {
                startActivity(new Intent(mContext, MainActivity.class));
            } else {
                startActivity(new Intent(mContext, MainActivity.class));
            }
            finish();
        } else {
            Intent intent = new Intent(mContext, DoctorSettingPwdActivity.class);
            intent.putExtra("code", code);
            startActivity(intent);
        }
    }

    /**
     * Starts WeChat authorization; the reply arrives later through onWeChatLogin.
     */
    @Override
    protected void onLoginByWeChat() {
        AppConstant.WXSHARE = 1;
        WeiXinHelp.login();
    }

    /**
     * Reuses an existing dialog but registers the callback again on each call.
     */
    private void showIpSettingDialog() {
        if (fCustomIpChooseDialog == null)
            fCustomIpChooseDialog = new FCustomIpChooseDialog(this);
        fCustomIpChooseDialog.setOnConfirmCallBack(new FCustomIpChooseDialog.OnConfirmCallBack() {
            @Override
            public void onSingleItemSelected(SelectBean bean) {
                // Persists the chosen entry's display name under the custom-address preference
                // keys so the restarted process reads it.
                SPUtils.putStringSp(FConstant.KEY_FILE_SP_FROSTY,
                        FConstant.KEY_FILE_SP_FROSTY_IP_USED,
                        bean.getShowName()
                );
                // Clearing the field makes the next call build a fresh dialog.
                fCustomIpChooseDialog = null;
                DoctorApplication.getInstance().initNetTxSDK();
                try {
                    // restart the app so the newly chosen server address takes effect
                    Intent mStartActivity = new Intent(getApplicationContext(), DoctorSplashActivity.class);
                    mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mStartActivity);
                    // The splash activity is started in a new task before the process is killed,
                    // so the app restarts with all state rebuilt around the new address.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } catch (Exception e) {
                }
            }
        });
        fCustomIpChooseDialog.show();
    }

    /**
     * Finishes every activity tracked by the stash manager and then ends the process.
     */
    @Override
    public void close() {
        overridePendingTransition(R.anim.activity_push_bottom_out_enter, R.anim.activity_push_bottom_out_exit);
        ActivityStashManager.getInstance().finishAllActivity();
        System.exit(0);
    }

    /**
     * Only RESULT_OK from the WX_LOGIN request is handled. The bind screen returns an HttpResponse
     * under "data"; if it holds no entity, WeChat authorization starts again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == WX_LOGIN) {
                    DoctorEntity doctorEntity = ((HttpResponse) data.getSerializableExtra("data")).getModel(DoctorEntity.class);
                    if (doctorEntity != null) {
                        loginSucceed(doctorEntity);
                    }else {
                        onLoginByWeChat();
                    }
                }
                break;
        }
    }
}
