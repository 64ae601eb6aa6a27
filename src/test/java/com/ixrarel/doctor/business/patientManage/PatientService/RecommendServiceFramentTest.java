/*
 * Recommends services to patients under Robolectric, with a fresh StandInServer for each test,
 * then reads the server's recommendation records to check the result. There are two ways in. From
 * a patient's page the recommendation goes straight to that patient. From the patient tab's 开通服务
 * (servicesPage()) it goes to the patients picked on SelectPatientListActivity and then confirmed
 * on the result screen. DataHelepr's member id decides which way is taken, so the tab-based tests
 * clear it first. The remaining tests check the service web page's loading bar, the risk-screening
 * packages, the doctor teams and the screening list's paging. aSecondLater() comes before taps
 * that the fastClick guards would otherwise drop.
 */
package com.ixrarel.doctor.business.patientManage.PatientService;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.patientManage.PackageDetailAty2;
import com.ixrarel.doctor.business.patientManage.SelectPatientListActivity;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.business.patientManage.ServiceFunctionWebActivity;
import com.ixrarel.doctor.business.patientManage.patientRecommandRelutActivity;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.FamilyDoctorAty;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.HealthriskActivity;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.PrivateDoctorAty;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.QuickDiagnosisAty;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.RsDetailAty;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.RsListAty;
import com.ixrarel.doctor.business.patientManage.adapter.RsListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recommending a service to a patient: from the patient's page the doctor opens the services the
 * server offers, picks a quick consultation of the first hospital (or a private doctor's studio, from
 * its package page), and the server records the recommendation for that patient.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecommendServiceFramentTest {

    /**
     * Made fresh in start() for every test; the recommendation and healthCheck records are read
     * from it or added to it.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        JobRun.stop(server);
    }

    @Test
    public void aQuickConsultationAndAStudioAreRecommendedToThePatientShown() throws Exception {
        MainActivity main = Taps.patientTab(server);
        // 陈静 is listed under the 未购买 tab, so that tab is opened before her row is tapped.
        Taps.text(main, "未购买(");
        aSecondLater(); // the screens drop taps less than a second apart (fastClick)
        Taps.text(main, "陈静");
        NavigateActivity patient = Taps.next(NavigateActivity.class);
        JobRun.until("the patient", () -> "陈静".equals(((TextView) patient.findViewById(R.id.patient_name)).getText().toString()));
        aSecondLater();
        Taps.text(patient, "开通服务");

        NavigateActivity services = Taps.next(NavigateActivity.class);
        aSecondLater();
        Taps.text(services, "快速问诊");
        QuickDiagnosisAty quick = Taps.next(QuickDiagnosisAty.class);
        Taps.text(quick, "推荐"); // the first offer: 心内科快诊
        aSecondLater();
        // With her page open, 去推荐 sends the recommendation for her straight away; from the tab's
        // 开通服务 the same tap opens a patient picker instead.
        Taps.text(quick, "去推荐");

        JobRun.until("the recommendation", () -> !server.records("recommendation").isEmpty());
        List<JsonObject> made = server.records("recommendation");
        assertEquals(1, made.size());
        // 陈静 is member 3, and the first offer is serve 1; both ids come back as strings, while the
        // type comes back as a number.
        assertEquals("3", made.get(0).get("memberId").getAsString());
        assertEquals("1", made.get(0).get("serveId").getAsString());
        assertEquals(5, made.get(0).get("type").getAsInt());

        // The services page stayed open under the offer screens, so the next section is opened
        // from it again.
        aSecondLater();
        Taps.text(services, "私人医生");
        Taps.text(Taps.next(PrivateDoctorAty.class), "黄磊心血管工作室");
        PackageDetailAty2 studio = Taps.next(PackageDetailAty2.class);
        JobRun.until("the studio's packages", () -> "黄磊心血管工作室".equals(((TextView) studio.findViewById(R.id.tv_title)).getText().toString()));
        // The studio's price shows as a range, low to high, with a yen sign on each end.
        assertEquals("￥99-￥269", ((TextView) studio.findViewById(R.id.tv_money)).getText().toString());
        aSecondLater();
        Taps.text(studio, "去推荐");
        // The studio's record is the second one; the quick consultation's record stays first.
        JobRun.until("the studio's recommendation", () -> server.records("recommendation").size() == 2);
        JsonObject toStudio = server.records("recommendation").get(1);
        assertEquals("3", toStudio.get("memberId").getAsString());
        // Serve 24 with type 4, unlike the quick consultation's serve 1 with type 5.
        assertEquals("24", toStudio.get("serveId").getAsString());
        assertEquals(4, toStudio.get("type").getAsInt());
    }

    /** From the patient tab's 开通服务, an offer is recommended to the patients picked; the result screen confirms it. */
    @Test
    public void anOfferIsRecommendedToThePatientsPicked() throws Exception {
        DataHelepr.setMemberid(""); // no patient's page is open (an earlier test's page never reached onDestroy, which clears it)
        NavigateActivity services = servicesPage();
        Taps.text(services, "快速问诊");
        QuickDiagnosisAty quick = Taps.next(QuickDiagnosisAty.class);
        Taps.text(quick, "推荐");
        aSecondLater();
        Taps.text(quick, "去推荐");
        // With no patient's page open, 去推荐 opens the picker.
        SelectPatientListActivity pick = Taps.next(SelectPatientListActivity.class);
        Taps.text(pick, "未购买(");
        aSecondLater();
        Taps.text(pick, "陈静");
        aSecondLater();
        // The button's label carries the number of patients picked, 1 here.
        Taps.text(pick, "去推荐(1)");
        patientRecommandRelutActivity result = Taps.next(patientRecommandRelutActivity.class);
        Taps.text(result, "完成");
        JobRun.until("the recommendation", () -> !server.records("recommendation").isEmpty());
        assertEquals("3", server.records("recommendation").get(0).get("memberId").getAsString());
        // The dialog counts the patients the service was recommended to: 1.
        JobRun.until("the confirmation", () -> Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已向1位患者推荐服务") != null);
    }

    /** A patient unticked on the result screen is left out of the recommendation. */
    @Test
    public void aPatientUntickedOnTheResultScreenIsLeftOut() throws Exception {
        DataHelepr.setMemberid("");
        NavigateActivity services = servicesPage();
        Taps.text(services, "快速问诊");
        QuickDiagnosisAty quick = Taps.next(QuickDiagnosisAty.class);
        Taps.text(quick, "推荐");
        aSecondLater();
        Taps.text(quick, "去推荐");
        SelectPatientListActivity pick = Taps.next(SelectPatientListActivity.class);
        Taps.text(pick, "刘洋");
        aSecondLater();
        Taps.text(pick, "张伟");
        aSecondLater();
        // Two patients are picked, so the button reads 去推荐(2).
        Taps.text(pick, "去推荐(2)");
        patientRecommandRelutActivity result = Taps.next(patientRecommandRelutActivity.class);
        // Tapping a name on the result screen unticks it, so only 刘洋, member 2, is sent.
        Taps.text(result, "张伟");
        Taps.text(result, "完成");
        // Waits only for the dialog's opening words; the count in it is not what this test checks.
        JobRun.until("the confirmation", () -> Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已向") != null);
        List<JsonObject> made = server.records("recommendation");
        assertEquals(1, made.size());
        assertEquals("2", made.get(0).get("memberId").getAsString());
    }

    @Test
    public void theServicePageDropsItsLoadingBarOnceLoaded() throws Exception {
        NavigateActivity services = servicesPage();
        Taps.text(services, "服务功能");
        ServiceFunctionWebActivity web = Taps.next(ServiceFunctionWebActivity.class);
        WebView page = web.findViewById(R.id.webView);
        // The web page is loaded with a token in its URL.
        assertTrue(page.getUrl().contains("share/#/product?token="));
        // The bar shows until the page reports that it has fully loaded.
        assertTrue(Taps.shown(web.findViewById(R.id.progressbar)));

        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100); // the web engine: the page has loaded
        assertFalse(Taps.shown(web.findViewById(R.id.progressbar)));
    }

    /** From the patient tab's 开通服务: a risk screening's package with its options; the private and family doctors' teams of the first area asked (四川省; the family list asks for disease 22). */
    @Test
    public void aScreeningPackageAndTheDoctorsTeamsShow() throws Exception {
        NavigateActivity services = servicesPage();
        Taps.text(services, "健康风险筛查");
        Taps.text(Taps.next(HealthriskActivity.class), "心脑血管");
        Taps.text(Taps.next(RsListAty.class), "心脑血管风险筛查");
        RsDetailAty detail = Taps.next(RsDetailAty.class);
        // The option shows its length and price as one label.
        JobRun.until("the package's option", () -> Taps.find(detail.getWindow().getDecorView(), "24小时监测/199.00元") != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 加载中...

        aSecondLater();
        // The services page stayed open, so each doctor list is opened from it again.
        Taps.text(services, "私人医生");
        PrivateDoctorAty privateDoctors = Taps.next(PrivateDoctorAty.class);
        JobRun.until("a team", () -> Taps.find(privateDoctors.getWindow().getDecorView(), "黄磊") != null);
        aSecondLater();
        Taps.text(services, "家庭医生");
        FamilyDoctorAty familyDoctors = Taps.next(FamilyDoctorAty.class);
        JobRun.until("a team", () -> Taps.find(familyDoctors.getWindow().getDecorView(), "黄磊") != null);
    }

    /** A risk type with more screenings than a page (20): scrolled to its end, the list brings the rest, each once. */
    @Test
    public void theScreeningsPastTheFirstPageShowOnceEach() throws Exception {
        for (int i = 1; i <= 20; i++) { // 心脑血管 has two in the seed: 22 in all
            JsonObject check = new JsonObject();
            // Ids 101 to 120, filed under risk type 1, the 心脑血管 that the test taps below.
            check.addProperty("id", 100 + i);
            check.addProperty("healthRiskTypeId", 1);
            check.addProperty("type", 1);
            check.addProperty("name", "血管筛查" + i);
            server.records("healthCheck").add(check);
        }
        NavigateActivity services = servicesPage();
        Taps.text(services, "健康风险筛查");
        Taps.text(Taps.next(HealthriskActivity.class), "心脑血管");
        RecyclerView rows = Taps.next(RsListAty.class).findViewById(R.id.recycler);
        RsListAdapter adapter = (RsListAdapter) rows.getAdapter();
        // The first page brings 20 of the 22 screenings.
        JobRun.until("the first page", () -> adapter.getData().size() == 20);
        // Scrolling to the last row makes the list ask for its next page.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        JobRun.until("the last screening", () -> adapter.getData().stream().anyMatch(c -> "血管筛查20".equals(c.getName())));
        // 22 = 2 from the seed + 20 added: the last added screening arrived and none of the 22 is
        // repeated.
        assertEquals(22, adapter.getData().size());
    }

    private static void aSecondLater() throws InterruptedException {
        // Idling the looper for a second runs whatever work is due in that time; the sleep then
        // moves the real clock by the same second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000); // some screens' guards (fastClick) read the wall clock
    }

    /** The patient tab's 开通服务 page, after the expiring-services reminder is closed. */
    private NavigateActivity servicesPage() throws Exception {
        MainActivity main = Taps.patientTab(server);
        // The reminder about expiring services is closed by the time this returns, so the caller's
        // first tap lands on the services page.
        Taps.text(main, "开通服务");
        NavigateActivity services = Taps.next(NavigateActivity.class);
        aSecondLater();
        return services;
    }
}
