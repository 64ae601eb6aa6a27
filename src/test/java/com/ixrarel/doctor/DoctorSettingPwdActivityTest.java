package com.ixrarel.doctor;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.norravex.kits.utils.Md5Utils;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A doctor without a password who logs in by SMS code is asked to set one; the code of that login
 * sets it on the server, and the doctor, not yet certified, goes on to certification.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoctorSettingPwdActivityTest {

    private static final String LOGIN_NAME = "+86-13700137000";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theLoginCodeSetsThePasswordOnTheServer() throws Exception {
        Intent setPassword = loginBySms();
        assertEquals(DoctorSettingPwdActivity.class.getName(), setPassword.getComponent().getClassName());

        DoctorSettingPwdActivity activity = Robolectric.buildActivity(DoctorSettingPwdActivity.class, setPassword).setup().get();
        ((EditText) activity.findViewById(R.id.et_one)).setText("secret77");
        ((EditText) activity.findViewById(R.id.et_two)).setText("secret77");
        activity.findViewById(R.id.bt_confirm).performClick();
        assertEquals(CertifyActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());
        assertEquals("200", login("secret77"));
    }

    @Test
    public void passwordsThatDifferAreNotSent() throws Exception {
        DoctorSettingPwdActivity activity = Robolectric.buildActivity(DoctorSettingPwdActivity.class, loginBySms()).setup().get();
        ((EditText) activity.findViewById(R.id.et_one)).setText("secret77");
        ((EditText) activity.findViewById(R.id.et_two)).setText("secret78");
        activity.findViewById(R.id.bt_confirm).performClick();

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("400", login("secret77"));
    }

    /** Logs the password-less doctor in with the code the server sends; returns the screen opened next. */
    private Intent loginBySms() {
        DoctorLoginActivity login = Robolectric.buildActivity(DoctorLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13700137000");
        login.findViewById(R.id.tv_get_sms_code).performClick();
        JobRun.until("the SMS code", () -> server.smsCode(LOGIN_NAME) != null);
        login.etPassword.setText(server.smsCode(LOGIN_NAME));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        return JobRun.nextScreen();
    }

    /** The statusCode the server answers to a password login of that doctor. */
    private String login(String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("loginName", LOGIN_NAME);
        body.addProperty("password", Md5Utils.getMD5String(LOGIN_NAME, password));
        return JobRun.post(server, "doctor/login3_V2", body).get("statusCode").getAsString();
    }
}
