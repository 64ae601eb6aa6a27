package com.ixrarel.doctor.fui.activity;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from the settings ends the session on the server and in the app, and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FDoctorSettingActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
        JobRun.butterKnifeClicksOn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        JsonObject session = new JsonObject();
        session.addProperty("token", DoctorInfoConfig.instance().getToken());
        Taps.mineTab(main);
        Taps.text(main, "Setting");
        FDoctorSettingActivity activity = Taps.next(FDoctorSettingActivity.class);
        Taps.text(activity, "Logout");
        Taps.text(activity, "确认");
        assertEquals(DoctorLoginActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());
        assertFalse(DoctorInfoConfig.instance().hasLogin());
        assertEquals("501", JobRun.post(server, "doctor/getDetail", session).get("statusCode").getAsString());
    }
}
