/*
 * Drives the profile screen opened from the mine tab's "完善资料" under Robolectric against the server
 * AppStart starts. One test checks the hospital and department fields filled from the server. It
 * then edits the speciality on DoctorOfficeDetailEditActivity, feeds that screen's result back and
 * saves. A second test stops the server before the screen opens and catches uncaught errors on the
 * test thread. It passes only if none is thrown while the request fails. A third test draws on the
 * signature pad and saves the signature. Tests that check stored data post the app's current token
 * to the server and read the record it returns.
 */
package com.ixrarel.doctor.fui.activity;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, from the mine tab, shows the doctor's record from the server; an edited field is saved back to it,
 * and a signature drawn on its pad becomes the doctor's signature.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FPersonalInfoActivityTest {

    /**
     * Assigned in startServer and stopped in stopServer; one test also stops it early to cut the
     * network.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
        JobRun.butterKnifeClicksOn();
    }

    @After
    public void stopServer() {
        // Stopping a server that a test already stopped is still done here, after every test.
        JobRun.stop(server);
    }

    @Test
    public void showsTheServersRecordAndSavesTheEditedSpeciality() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "完善资料");
        FPersonalInfoActivity activity = Taps.next(FPersonalInfoActivity.class);
        TextView hospital = activity.findViewById(R.id.tv_hospital);
        // The fields are filled by a server call after the screen opens, so the test waits for a
        // non-empty hospital.
        JobRun.until("the doctor's record", () -> hospital.getText().length() > 0);
        assertEquals("第一人民医院", hospital.getText().toString());
        assertEquals("心内科", ((TextView) activity.findViewById(R.id.tv_department)).getText().toString());

        // The "擅长：" label opens the edit screen for the speciality.
        Taps.text(activity, "擅长：");
        DoctorOfficeDetailEditActivity edit = Taps.next(DoctorOfficeDetailEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText("冠心病介入治疗与高血压长期管理");
        Taps.text(edit, "保存");
        // The edit screen's result is handed back by hand. Only then does the profile screen hold
        // the new text for its own "保存".
        shadowOf(activity).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Taps.text(activity, "保存");
        // The toast "修改成功" marks the server's acceptance of the save.
        JobRun.until("the save", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject session = new JsonObject();
        session.addProperty("token", DoctorInfoConfig.instance().getToken());
        JsonObject saved = JobRun.post(server, "doctor/getDoctorBaseInfo", session).getAsJsonObject("object");
        // The speciality comes back in the base info under remark.
        assertEquals("冠心病介入治疗与高血压长期管理", saved.get("remark").getAsString());
    }

    @Test
    public void opensWithoutANetworkAndSaysSo() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        server.stop(); // the network drops
        List<Throwable> crashes = new ArrayList<>(); // on a device an error no one handles on the main thread ends the app
        // Collects errors thrown on this thread that no code catches, instead of letting them end
        // the run, so a crash in the failed request is recorded.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Taps.text(main, "完善资料");
            Taps.next(FPersonalInfoActivity.class);
            // Stops waiting at the first collected error or at the "服务器连接异常" toast, whichever
            // comes first.
            JobRun.until("the failed request's end", () -> !crashes.isEmpty() || "服务器连接异常".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Reset even if the wait throws, so the test thread goes back to default handling.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing with an empty list makes a failure print the collected errors.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void aDrawnSignatureIsSavedAsTheDoctorsSignature() throws Exception {
        // the storage the signature image is written to was granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "完善资料");
        FPersonalInfoActivity activity = Taps.next(FPersonalInfoActivity.class);
        Taps.text(activity, "设置签名");
        // The pad is a dialog, so drawing waits until one is showing.
        JobRun.until("the signature pad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Taps.sign();
        Taps.text(activity, "确定");
        // The toast "签名设置成功" marks the upload's end; the server is read only after it.
        JobRun.until("the signature saved", () -> "签名设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject session = new JsonObject();
        session.addProperty("token", DoctorInfoConfig.instance().getToken());
        // Posts the current token to doctor/getMySign and takes doctorSign from the returned
        // object.
        String sign = JobRun.post(server, "doctor/getMySign", session).getAsJsonObject("object").get("doctorSign").getAsString();
        assertTrue(sign.endsWith(".png") && !sign.endsWith("/seed-sign.png")); // the new one, not the certification's
    }
}
