package com.ixrarel.doctor.fui.activity.safety;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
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

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The safety centre's account cancellation: a wrong SMS code is refused in the error row; the code
 * the server sent cancels the account, which can't log in any more.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountCancellationActivityTest {

    private static final String LOGIN_NAME = "+86-13800138000";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theCodeSentToThePhoneCancelsTheAccount() throws Exception {
        SafetyCenterActivity center = Robolectric.buildActivity(SafetyCenterActivity.class).setup().get();
        center.findViewById(R.id.rl_go_account).performClick();
        Intent open = JobRun.nextScreen();
        AccountCancellationActivity activity = Robolectric.buildActivity(AccountCancellationActivity.class, open).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkboxAgree)).setChecked(true);
        activity.findViewById(R.id.tvSureAgree).performClick();
        activity.findViewById(R.id.tvSendMsg).performClick();
        JobRun.until("the SMS code", () -> server.smsCode(LOGIN_NAME) != null);

        EditText code = activity.findViewById(R.id.etCode);
        code.setText("000000".equals(server.smsCode(LOGIN_NAME)) ? "111111" : "000000");
        activity.findViewById(R.id.tvSubmit).performClick();
        TextView error = activity.findViewById(R.id.tvCodeError);
        JobRun.until("the refusal", () -> error.getText().length() > 0);
        assertEquals("验证码错误", error.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llError).getVisibility());

        code.setText(server.smsCode(LOGIN_NAME));
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals(AccountCancellationSuccessActivity.class.getName(),
                JobRun.nextScreen().getComponent().getClassName());
        assertFalse(DoctorInfoConfig.instance().hasLogin());
        JsonObject login = new JsonObject();
        login.addProperty("loginName", LOGIN_NAME);
        login.addProperty("password", "any");
        assertEquals("该手机号尚未注册", JobRun.post(server, "doctor/login3_V2", login).get("message").getAsString());
    }
}
