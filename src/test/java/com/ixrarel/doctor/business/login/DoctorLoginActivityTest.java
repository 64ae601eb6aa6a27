/*
 * Drives the login screen through its three ways in, against a server started fresh for each test,
 * and checks the stored doctor id, token or union id after each one. SMS login reads the code from
 * the server's own record, and password login is first refused and then accepted on the same
 * screen. WeChat login is simulated by starting the entry activity with an auth answer, then
 * binding a phone and handing the bind screen's result back to the login screen by hand. The last
 * test covers the resend countdown on the bind screen.
 */
package com.ixrarel.doctor.business.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.wxapi.WXEntryActivity;
import com.norravex.business.login.BindMobileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen, reached from the launcher, logs the doctor in on the server by an SMS code the
 * server sent, by password or by WeChat (an unbound WeChat user binds a phone first), keeps what the
 * server answered and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoctorLoginActivityTest {

    /**
     * Each test gets its own server: it is set in startServer and handed to JobRun.stop after the
     * test, so no test sees another's SMS codes or logins.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stopServer() {
        JobRun.stop(server);
    }

    @Test
    public void theSmsCodeTheServerSentLogsInAndOpensTheMainScreen() {
        DoctorLoginActivity activity = Taps.loginScreen();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800138000");
        Taps.text(activity, "获取验证码");
        // The server records the code under the number with a +86 prefix, although the field holds
        // only the 11 digits, so the lookup key must carry that prefix.
        JobRun.until("the SMS code", () -> server.smsCode("+86-13800138000") != null);
        activity.etPassword.setText(server.smsCode("+86-13800138000"));
        // Each login path here ticks the agreement before 登录 is tapped.
        Taps.text(activity, "我已阅读");
        Taps.text(activity, "登录");
        Intent next = JobRun.nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Id 1 is the account the server answers for 13800138000, and the token must be non-empty
        // after a successful login.
        assertEquals(1L, DoctorInfoConfig.instance().getId());
        assertFalse(DoctorInfoConfig.instance().getToken().isEmpty());
    }

    @Test
    public void theRightPasswordLogsInAWrongOneIsRefused() {
        DoctorLoginActivity activity = Taps.loginScreen();
        // Password mode reuses etPassword, so the same field that took the SMS code above now
        // takes the password.
        Taps.text(activity, "密码登录");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800138000");
        activity.etPassword.setText("doctor999");
        Taps.text(activity, "我已阅读");
        Taps.text(activity, "登录");
        // A refusal opens no screen and stores no doctor, so the stored id stays 0.
        JobRun.until("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0L, DoctorInfoConfig.instance().getId());

        // The second attempt stays on the same screen without ticking the agreement again, so the
        // tick must survive a refused login.
        activity.etPassword.setText("doctor123");
        Taps.text(activity, "登录");
        assertEquals(MainActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());
        assertEquals(1L, DoctorInfoConfig.instance().getId());
    }

    @Test
    public void anUnboundWeChatUserBindsAPhoneAndLogsIn() {
        DoctorLoginActivity login = Taps.loginScreen();
        Taps.text(login, "我已阅读");
        Taps.text(login, "微信登录");
        // The WeChat app (absent here) answers the login request by starting WXEntryActivity.
        Robolectric.buildActivity(WXEntryActivity.class, JobRun.weChatAuthAnswer("wx-auth-code-1")).setup();
        BindMobileActivity bind = Taps.next(BindMobileActivity.class);
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13900139000");
        Taps.text(bind, "获取验证码");
        JobRun.until("the SMS code", () -> server.smsCode("+86-13900139000") != null);
        ((EditText) bind.findViewById(R.id.et_sms_code)).setText(server.smsCode("+86-13900139000"));
        Taps.text(bind, "绑定");
        JobRun.until("the binding", bind::isFinishing);
        // Robolectric does not pass one activity's result to another by itself, so the bind
        // screen's result code and intent are fed to the login screen here; only then does login
        // go on to the main screen.
        shadowOf(login).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());

        assertEquals(MainActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());
        // The WeChat account bound to 13900139000 is doctor 2, and its union id comes from the
        // server's answer to auth code wx-auth-code-1.
        assertEquals(2L, DoctorInfoConfig.instance().getId());
        assertEquals("wx-union-1", DoctorInfoConfig.instance().getUserInfo().getUnionId());
    }

    /** A number edited while the resend countdown runs does not bring the send-code button back before it ends. */
    @Test
    public void editingTheNumberDuringTheCountdownKeepsSendCodeOff() {
        DoctorLoginActivity login = Taps.loginScreen();
        Taps.text(login, "我已阅读");
        Taps.text(login, "微信登录");
        Robolectric.buildActivity(WXEntryActivity.class, JobRun.weChatAuthAnswer("wx-auth-code-1")).setup();
        BindMobileActivity bind = Taps.next(BindMobileActivity.class);
        EditText mobile = bind.findViewById(R.id.et_mobile);
        mobile.setText("13900139000");
        Taps.text(bind, "获取验证码");
        View send = bind.findViewById(R.id.tv_get_sms_code);
        // The button going disabled marks the start of the countdown, so the number is edited only
        // after that point.
        JobRun.until("the countdown", () -> !send.isEnabled());
        mobile.setText("13900139001");
        assertFalse(send.isEnabled());
    }
}
