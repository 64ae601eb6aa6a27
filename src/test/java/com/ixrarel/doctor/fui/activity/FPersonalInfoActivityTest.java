package com.ixrarel.doctor.fui.activity;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile shows the doctor's record from the server; an edited field is saved back to it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FPersonalInfoActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
        JobRun.butterKnifeClicksOn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheServersRecordAndSavesTheEditedSpeciality() throws Exception {
        FPersonalInfoActivity activity = Robolectric.buildActivity(FPersonalInfoActivity.class).setup().get();
        TextView hospital = activity.findViewById(R.id.tv_hospital);
        JobRun.until("the doctor's record", () -> hospital.getText().length() > 0);
        assertEquals("第一人民医院", hospital.getText().toString());
        assertEquals("心内科", ((TextView) activity.findViewById(R.id.tv_department)).getText().toString());

        activity.findViewById(R.id.iv_edit_for_good_at).performClick();
        Intent edit = JobRun.nextScreen();
        assertEquals(DoctorOfficeDetailEditActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra(FPersonalInfoActivity.CONTENT_KEY, "冠心病介入治疗"));
        activity.findViewById(R.id.btn_save).performClick();
        JobRun.until("the save", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject session = new JsonObject();
        session.addProperty("token", DoctorInfoConfig.instance().getToken());
        JsonObject saved = JobRun.post(server, "doctor/getDoctorBaseInfo", session).getAsJsonObject("object");
        assertEquals("冠心病介入治疗", saved.get("remark").getAsString());
    }
}
