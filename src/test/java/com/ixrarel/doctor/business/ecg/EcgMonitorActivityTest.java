package com.ixrarel.doctor.business.ecg;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.ecg.nikang.EcgNikangCreatePerSonActivity;
import com.ixrarel.doctor.business.ecg.nikang.EcgNikangMeasureIngActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * ECG monitoring: the PC80B tile, open to the doctor's institution, leads to registering the patient to
 * measure; the new patient is stored and the measuring screen opens for him.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EcgMonitorActivityTest {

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
    public void aNewPatientIsRegisteredAndMeasuredWithThePc80b() {
        EcgMonitorActivity monitor = Robolectric.buildActivity(EcgMonitorActivity.class).setup().get();
        monitor.findViewById(R.id.rl_ecg_nikang).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(monitor).getNextStartedActivity()) != null);
        assertEquals(EcgNikangCreatePerSonActivity.class.getName(), next[0].getComponent().getClassName());

        EcgNikangCreatePerSonActivity form = Robolectric.buildActivity(EcgNikangCreatePerSonActivity.class, next[0]).setup().get();
        ((EditText) form.findViewById(R.id.ed_name)).setText("孙丽");
        ((EditText) form.findViewById(R.id.ed_phonenum)).setText("13600136099");
        ((EditText) form.findViewById(R.id.ed_age)).setText("48");
        ((EditText) form.findViewById(R.id.ed_stature)).setText("162");
        ((EditText) form.findViewById(R.id.ed_weight)).setText("57");
        form.findViewById(R.id.rb_sex_woman).performClick();
        form.findViewById(R.id.btn_save).performClick();

        waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(EcgNikangMeasureIngActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject patient = server.records("member").stream()
                .filter(m -> m.get("phone").getAsString().equals("13600136099")).findFirst().get();
        assertEquals(patient.get("id").getAsInt(), next[0].getIntExtra("id", 0));
        assertEquals("孙丽", patient.get("name").getAsString());
        assertEquals(0, patient.get("sex").getAsInt());
        assertEquals(48, patient.get("age").getAsInt());
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
