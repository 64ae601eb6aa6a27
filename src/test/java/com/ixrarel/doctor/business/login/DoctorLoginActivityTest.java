package com.ixrarel.doctor.business.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;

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
 * The login screen logs the doctor in on the server, by an SMS code the server sent or by password,
 * keeps what the server answered and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoctorLoginActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        DoctorInfoConfig.instance().logout();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theSmsCodeTheServerSentLogsInAndOpensTheMainScreen() {
        DoctorLoginActivity activity = Robolectric.buildActivity(DoctorLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800138000");
        activity.findViewById(R.id.tv_get_sms_code).performClick();
        JobRun.until("the SMS code", () -> server.smsCode("+86-13800138000") != null);
        activity.etPassword.setText(server.smsCode("+86-13800138000"));
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.bt_login).performClick();
        Intent next = JobRun.nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, DoctorInfoConfig.instance().getId());
        assertFalse(DoctorInfoConfig.instance().getToken().isEmpty());
    }

    @Test
    public void theRightPasswordLogsIn() {
        DoctorLoginActivity activity = Robolectric.buildActivity(DoctorLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_password).performClick();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800138000");
        activity.etPassword.setText("doctor123");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.bt_login).performClick();
        Intent next = JobRun.nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, DoctorInfoConfig.instance().getId());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        DoctorLoginActivity activity = Robolectric.buildActivity(DoctorLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_password).performClick();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800138000");
        activity.etPassword.setText("doctor999");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.bt_login).performClick();

        JobRun.until("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0L, DoctorInfoConfig.instance().getId());
    }
}
