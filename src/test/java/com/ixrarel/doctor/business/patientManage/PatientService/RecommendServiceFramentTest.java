package com.ixrarel.doctor.business.patientManage.PatientService;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.QuickDiagnosisAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recommending a service to a patient: from the patient's page the doctor opens the services the
 * server offers, picks a quick consultation of the first hospital, and the server records the
 * recommendation for that patient.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecommendServiceFramentTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aQuickConsultationIsRecommendedToThePatientShown() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.push(list, PatientInfoFragment.class, null, new Object[]{"3", "", true});
        NavigateActivity patientHost = host(list);
        Fragment patient = patientHost.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> "陈静".equals(((TextView) patient.getView().findViewById(R.id.patient_name)).getText().toString()));
        aSecondLater(); // the screens drop taps less than a second apart (fastClick)
        patient.getView().findViewById(R.id.ctv_openService).performClick();

        NavigateActivity servicesHost = host(patientHost);
        Fragment services = servicesHost.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = services.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> grid.getAdapter().getItemCount() == 6);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        aSecondLater();
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();

        Intent next = shadowOf(servicesHost).getNextStartedActivity();
        assertEquals(QuickDiagnosisAty.class.getName(), next.getComponent().getClassName());
        QuickDiagnosisAty quick = Robolectric.buildActivity(QuickDiagnosisAty.class, next).setup().visible().get();
        RecyclerView offers = quick.findViewById(R.id.recycler);
        waitUntil(() -> offers.getAdapter().getItemCount() >= 2);
        offers.measure(0, 0);
        offers.layout(0, 0, 1000, 4000);
        ((CheckBox) offers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox_tj)).setChecked(true);
        aSecondLater();
        quick.findViewById(R.id.btn_tuijian).performClick();

        waitUntil(() -> !server.records("recommendation").isEmpty());
        List<JsonObject> made = server.records("recommendation");
        assertEquals(1, made.size());
        assertEquals("3", made.get(0).get("memberId").getAsString());
        assertEquals("1", made.get(0).get("serveId").getAsString());
        assertEquals(5, made.get(0).get("type").getAsInt());
    }

    private static NavigateActivity host(Activity pusher) throws InterruptedException {
        NavigateActivity host = Robolectric.buildActivity(NavigateActivity.class,
                shadowOf(pusher).getNextStartedActivity()).setup().visible().get();
        waitUntil(() -> !host.getSupportFragmentManager().getFragments().isEmpty());
        return host;
    }

    private static void aSecondLater() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
