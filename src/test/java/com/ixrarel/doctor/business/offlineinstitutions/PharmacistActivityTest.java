package com.ixrarel.doctor.business.offlineinstitutions;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 25 as a doctor: the remote prescription screen lists the institutions the doctor works with,
 * and the doctor's prescription records open from it, each leading to its detail with its drugs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PharmacistActivityTest {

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
    public void aDoctorSeesTheirInstitutionsAndTheirPrescriptionRecords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PharmacistActivity.class).putExtra("type", "医生");
        PharmacistActivity partners = Robolectric.buildActivity(PharmacistActivity.class, intent).setup().get();
        waitUntil(() -> partners.listView.getAdapter() != null);
        assertEquals(2, partners.listView.getAdapter().getCount());
        assertEquals("康宁大药房", text(row(partners.listView, 0), R.id.tv_name));

        partners.rvList.performClick();
        Intent next = shadowOf(partners).getNextStartedActivity();
        assertEquals("医生", next.getStringExtra("type"));
        AuditRecordsActivity records = Robolectric.buildActivity(AuditRecordsActivity.class, next).setup().get();
        ListView drugPrescriptions = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
        waitUntil(() -> drugPrescriptions.getAdapter() != null);
        assertEquals(1, drugPrescriptions.getAdapter().getCount());
        View first = row(drugPrescriptions, 0);
        assertEquals("刘洋", text(first, R.id.tv_name));
        assertEquals("审方通过", text(first, R.id.tv_type));
        assertEquals("临床诊断：2型糖尿病", text(first, R.id.tv_txt));

        first.findViewById(R.id.rv).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(PrescriptionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        PrescriptionDetailsActivity prescription = Robolectric.buildActivity(PrescriptionDetailsActivity.class, detail).setup().get();
        waitUntil(() -> prescription.listview.getAdapter() != null);
        assertEquals("科室：心内科", prescription.tvKsName.getText().toString());
        assertEquals("二甲双胍片", text(row(prescription.listview, 0), R.id.tv_name));
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
