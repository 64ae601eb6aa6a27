package com.ixrarel.doctor.business.patientManage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.activity.NavigateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A patient's page, opened from the patient list, shows the patient, the doctor's labels on them and
 * their orders; the doctor can remove the patient, unless an order of theirs is still unfinished.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PatientInfoFragmentTest {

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
    public void showsThePatientAndRemovesThemFromTheDoctorsPatients() throws Exception {
        PatientInfoFragment page = open("1");
        waitUntil(() -> "张伟".equals(text(page, R.id.patient_name)));
        assertEquals("服务订单(1单)", text(page, R.id.tv_order_num));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps less than a second apart are dropped
        page.getView().findViewById(R.id.patient_manage_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        waitUntil(() -> page.getActivity().isFinishing());

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(underCare(1));
    }

    @Test
    public void aPatientWithAnUnfinishedOrderStays() throws Exception {
        PatientInfoFragment page = open("2");
        waitUntil(() -> "刘洋".equals(text(page, R.id.patient_name)));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps less than a second apart are dropped
        page.getView().findViewById(R.id.patient_manage_delete).performClick();
        shadowOf(getMainLooper()).idle(); // ButterKnife re-enables clicks (a static flag) in a posted task

        assertEquals("还有未完成的订单，不能删除患者", ShadowToast.getTextOfLatestToast());
        assertFalse(page.getActivity().isFinishing());
        assertTrue(underCare(2));
    }

    /** Opens the page the way the patient list does. */
    private static PatientInfoFragment open(String memberId) throws InterruptedException {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.push(list, PatientInfoFragment.class, null, new Object[]{memberId, "", true});
        NavigateActivity host = Robolectric.buildActivity(NavigateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        waitUntil(() -> !host.getSupportFragmentManager().getFragments().isEmpty());
        Fragment shown = host.getSupportFragmentManager().getFragments().get(0);
        return (PatientInfoFragment) shown;
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** Whether the server still has the patient among the seeded doctor's (id 1). */
    private boolean underCare(long memberId) {
        return server.records("doctorMember").stream().anyMatch(d -> d.get("doctorId").getAsLong() == 1
                && d.get("memberId").getAsLong() == memberId);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
