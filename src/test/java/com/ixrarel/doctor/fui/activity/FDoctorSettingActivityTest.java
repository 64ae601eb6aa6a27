/*
 * Drives the settings screen under Robolectric against the server AppStart starts, reaching it
 * each time from the main screen's mine tab through "设置". The logout test copies the token before
 * logging out. After logging out, it checks three things: the next screen, the app's login flag,
 * and the server's answer to that old token. The WeChat test plays the WeChat app's part by
 * setting up WXEntryActivity with an auth answer, then reads the doctor record back from the
 * server. The update test seeds an appVersion record before any screen opens, because the settings
 * screen loads the newest version as it starts.
 */
package com.ixrarel.doctor.fui.activity;

import android.Manifest;
import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging out from the settings ends the session on the server and in the app, and opens the login
 * screen; the account info binds the doctor's WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FDoctorSettingActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so every screen a test opens finds the server already running.
        server = AppStart.serverAndSavedSetting();
        JobRun.butterKnifeClicksOn();
    }

    @After
    public void stopServer() {
        // JUnit runs this after a failed test too, so the server is always stopped.
        JobRun.stop(server);
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        JsonObject session = new JsonObject();
        // Read while the app is still logged in, so the same token can be replayed to the server
        // after logout.
        session.addProperty("token", DoctorInfoConfig.instance().getToken());
        Taps.mineTab(main);
        Taps.text(main, "设置");
        FDoctorSettingActivity activity = Taps.next(FDoctorSettingActivity.class);
        Taps.text(activity, "退出登录");
        // The logout tap only opens a dialog; tapping its tip_sure view is what carries the logout
        // out.
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure));
        assertEquals(DoctorLoginActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());
        assertFalse(DoctorInfoConfig.instance().hasLogin());
        // The server answering the pre-logout token with status code "501" shows that the session
        // ended on the server side as well as in the app.
        assertEquals("501", JobRun.post(server, "doctor/getDetail", session).get("statusCode").getAsString());
    }

    @Test
    public void theAccountInfoBindsWeChat() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "设置");
        Taps.text(Taps.next(FDoctorSettingActivity.class), "账号信息");
        FDoctorAccountInfoActivity account = Taps.next(FDoctorAccountInfoActivity.class);
        Taps.text(account, "微信绑定");
        // The WeChat app (absent here) answers the login request by starting WXEntryActivity.
        Robolectric.buildActivity(WXEntryActivity.class, JobRun.weChatAuthAnswer("wx-auth-code-1")).setup();
        // The binding is not finished when setup returns, so the test polls until the account
        // screen shows "已绑定".
        JobRun.until("the binding", () -> Taps.find(account.getWindow().getDecorView(), "已绑定") != null);
        JsonObject session = new JsonObject();
        session.addProperty("token", DoctorInfoConfig.instance().getToken());
        // The doctor record now carries unionId "wx-union-1", the one the server gives for auth
        // code "wx-auth-code-1".
        assertEquals("wx-union-1", JobRun.post(server, "doctor/getDetail", session).getAsJsonObject("object").get("unionId").getAsString());
    }

    /** A forced update offered by the server: its dialog stays over the screen after 立即更新 starts the download. */
    @Test
    public void aForcedUpdateCannotBeSkippedByItsUpdateButton() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("type", 1);
        version.addProperty("userType", -3);
        version.addProperty("versionCode", 2011351);
        version.addProperty("versionName", "4.8.6");
        version.addProperty("name", "doctor.apk");
        version.addProperty("url", server.baseUrl() + "file/doctor.apk");
        version.addProperty("remark", "必须更新");
        version.addProperty("forcibly", 1);
        // Added before the main screen opens, so the settings screen's version query already finds
        // this record with forcibly set to 1.
        server.records("appVersion").add(version);
        // Granted up front, so tapping the update button does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "设置");
        FDoctorSettingActivity settings = Taps.next(FDoctorSettingActivity.class);
        // Waits until OnLineBean is set, so the version tap builds its dialog from the seeded
        // record.
        JobRun.until("the newest version", () -> settings.OnLineBean != null);
        Taps.text(settings, "版本更新");
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        Taps.view(update.getButton(AlertDialog.BUTTON_POSITIVE));
        // The dialog must still be showing after its positive button was clicked.
        assertTrue(update.isShowing());
    }
}
