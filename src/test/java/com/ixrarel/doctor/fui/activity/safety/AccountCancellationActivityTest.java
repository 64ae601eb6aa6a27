package com.ixrarel.doctor.fui.activity.safety;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.FDoctorSettingActivity;
import com.ixrarel.doctor.fui.activity.PdfActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The safety centre's account cancellation: the agreement opens, a wrong SMS code is refused in the
 * error row; the code the server sent cancels the account, which can't log in any more.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountCancellationActivityTest {

    private static final String LOGIN_NAME = "+86-13800138000";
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
    public void theCodeSentToThePhoneCancelsTheAccount() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "设置");
        Taps.text(Taps.next(FDoctorSettingActivity.class), "安全中心");
        Taps.text(Taps.next(SafetyCenterActivity.class), "账号注销");
        AccountCancellationActivity activity = Taps.next(AccountCancellationActivity.class);
        Taps.text(activity, "《注销协议》");
        // Robolectric has no PdfRenderer, so the agreement's pages can't be drawn here (see README).
        assertEquals(server.baseUrl() + "file/seed/logout-agreement.pdf", Taps.next(PdfActivity.class).getIntent().getStringExtra("url"));

        Taps.text(activity, "我已阅读并同意");
        Taps.text(activity, "确认注销");
        Taps.text(activity, "获取验证码");
        JobRun.until("the SMS code", () -> server.smsCode(LOGIN_NAME) != null);
        EditText code = activity.findViewById(R.id.etCode);
        code.setText("000000".equals(server.smsCode(LOGIN_NAME)) ? "111111" : "000000");
        Taps.text(activity, "提交");
        TextView error = activity.findViewById(R.id.tvCodeError);
        JobRun.until("the refusal", () -> Taps.shown(error));
        assertEquals("验证码错误", error.getText().toString());

        code.setText(server.smsCode(LOGIN_NAME));
        Taps.text(activity, "提交");
        Taps.next(AccountCancellationSuccessActivity.class);
        assertFalse(DoctorInfoConfig.instance().hasLogin());
        JsonObject login = new JsonObject();
        login.addProperty("loginName", LOGIN_NAME);
        login.addProperty("password", "any");
        assertEquals("该手机号尚未注册", JobRun.post(server, "doctor/login3_V2", login).get("message").getAsString());
    }
}
