package com.ixrarel.doctor.business.offlineinstitutions;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * Job 25 as an offline institution's pharmacist: from the clinic tab's offline card to the review
 * records, where the prescription waiting for review is opened and passed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PharmacistActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void thePharmacistPassesThePrescriptionWaitingForReview() throws Exception {
        MainActivity main = Taps.mainScreen(server, "+86-13400134001", "pharm123");
        Taps.text(main, "线下机构");
        ChoosePatientActivity institution = Taps.next(ChoosePatientActivity.class);
        Taps.text(institution, "审方记录");
        AuditRecordsActivity records = Taps.next(AuditRecordsActivity.class);
        Taps.text(records, "周梅");
        WaitAuditDetailsActivity prescription = Taps.next(WaitAuditDetailsActivity.class);
        JobRun.until("the drug", () -> Taps.find(prescription.getWindow().getDecorView(), "氨氯地平片") != null);
        Taps.text(prescription, "审核通过");
        Taps.text(prescription, "提交");
        JsonObject reviewed = server.records("prescription").get(1);
        JobRun.until("the review", () -> reviewed.get("status").getAsInt() == 1);
        assertEquals(4, reviewed.get("pharmacistId").getAsInt());
    }
}
