package com.ixrarel.doctor;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.fui.activity.FDoctorAccountInfoActivity;
import com.ixrarel.doctor.fui.activity.FDoctorPassSettingListActivity;
import com.norravex.kits.utils.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A doctor without a password who logs in by SMS code is asked to set one; the code of that login
 * sets it on the server, and the doctor, not yet certified, goes on to certification. A logged-in
 * doctor sets a new one from the account settings' password list, with a code sent to the phone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoctorSettingPwdActivityTest {

    private static final String LOGIN_NAME = "+86-13700137000";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
        JobRun.butterKnifeClicksOn();
    }

    @After
    public void stopServer() {
        JobRun.stop(server);
    }

    @Test
    public void theLoginCodeSetsThePasswordOnTheServer() throws Exception {
        DoctorSettingPwdActivity activity = loginBySms();
        ((EditText) activity.findViewById(R.id.et_one)).setText("secret77");
        ((EditText) activity.findViewById(R.id.et_two)).setText("secret78");
        Taps.text(activity, "确定");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("400", login("secret77"));

        ((EditText) activity.findViewById(R.id.et_two)).setText("secret77");
        Taps.text(activity, "确定");
        Taps.next(CertifyActivity.class);
        assertEquals("200", login("secret77"));
    }

    @Test
    public void theSettingsLoginPasswordRowSetsANewPasswordWithTheSmsCode() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "王明");
        Taps.text(Taps.next(FDoctorAccountInfoActivity.class), "密码设置");
        Taps.text(Taps.next(FDoctorPassSettingListActivity.class), "登录密码");
        DoctorSettingPwdActivity activity = Taps.next(DoctorSettingPwdActivity.class);
        Taps.text(activity, "获取验证码");
        JobRun.until("the SMS code", () -> server.smsCode("+86-13800138000") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.smsCode("+86-13800138000"));
        ((EditText) activity.findViewById(R.id.et_one)).setText("newpass88");
        ((EditText) activity.findViewById(R.id.et_two)).setText("newpass88");
        Taps.text(activity, "确定");
        JobRun.until("the change", activity::isFinishing);
        assertEquals("200", login("+86-13800138000", "newpass88"));
    }

    /** From the launcher, logs the password-less doctor in with the code the server sends; the app asks for a password. */
    private DoctorSettingPwdActivity loginBySms() {
        DoctorLoginActivity login = Taps.loginScreen();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13700137000");
        Taps.text(login, "获取验证码");
        JobRun.until("the SMS code", () -> server.smsCode(LOGIN_NAME) != null);
        login.etPassword.setText(server.smsCode(LOGIN_NAME));
        Taps.text(login, "我已阅读");
        Taps.text(login, "登录");
        return Taps.next(DoctorSettingPwdActivity.class);
    }

    /** The statusCode the server answers to a password login of that doctor. */
    private String login(String password) throws Exception {
        return login(LOGIN_NAME, password);
    }

    private String login(String loginName, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("loginName", loginName);
        body.addProperty("password", Md5Utils.getMD5String(loginName, password));
        return JobRun.post(server, "doctor/login3_V2", body).get("statusCode").getAsString();
    }
}
