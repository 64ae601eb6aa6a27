package com.ixrarel.doctor.fui.ffragment;

import android.view.View;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.mine.order.FReportRecheckAvtivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The clinic tab MainActivity opens on shows the logged-in doctor's card, the orders in service by
 * kind, the teams created and joined, and opens the recheck list from its report count.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FTabClinicFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theClinicShowsTheDoctorsCountsAndTeams() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FTabClinicFragment clinic = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FTabClinicFragment) {
                clinic = (FTabClinicFragment) f;
            }
        }
        View view = clinic.getView();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView single = view.findViewById(R.id.tv_single_value);
        waitUntil(() -> "2".equals(single.getText().toString())
                && "王明".equals(((TextView) view.findViewById(R.id.tv_name)).getText().toString()));

        assertEquals("第一人民医院", ((TextView) view.findViewById(R.id.tv_hospital_name)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.tv_service_package_value)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.tv_alay_value)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.v_notice_point_report).getVisibility());
        waitUntil(() -> view.findViewById(R.id.ll_had_service).getVisibility() == View.VISIBLE);

        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        view.findViewById(R.id.ll_aly_report).performClick();
        assertEquals(FReportRecheckAvtivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
