/*
 * Opens a patient's page from the patient tab under Robolectric, with a fresh StandInServer for
 * each test, and checks what the page shows and what its buttons do. Every test starts through
 * open(), and aSecondLater() comes before each later tap because the screens drop taps less than a
 * second apart. That guard is kept on both the looper clock and the wall clock, so aSecondLater
 * advances both. Views are read through text(), the doctor-patient link through underCare(), and
 * toasts and dialogs through Robolectric's shadows.
 */
package com.ixrarel.doctor.business.patientManage;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.time.Duration;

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

    /**
     * Made fresh in start() for every test; underCare() and the record checks read it.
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
    public void showsThePatientAndRemovesThemFromTheDoctorsPatients() throws Exception {
        NavigateActivity page = open("张伟");
        JobRun.until("the patient", () -> "张伟".equals(text(page, R.id.patient_name)));
        // The order count is part of the label: 张伟 has one service order.
        assertEquals("服务订单(1单)", text(page, R.id.tv_order_num));

        aSecondLater();
        Taps.text(page, "删除患者");
        // The delete choices come up in a dialog, the latest one shown, and its rows may be drawn
        // a little later, hence the wait.
        Dialog ask = ShadowDialog.getLatestDialog();
        JobRun.until("the choices", () -> Taps.find(ask.getWindow().getDecorView(), "删除患者及其记录") != null);
        View caption = Taps.find(ask.getWindow().getDecorView(), "删除患者及其记录");
        RadioButton circle = ask.findViewById(R.id.checkbox2);
        assertTrue("the caption reads beside its circle", beside(caption, circle));
        Taps.view(caption); // the caption ticks its circle
        assertTrue(circle.isChecked());
        Taps.text(page, "确定");
        JobRun.until("the page closed", page::isFinishing);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // 张伟 is member 1; once he is deleted, no doctorMember record links him to doctor 1.
        assertFalse(underCare(1));
        assertTrue(server.records("ultrasound").isEmpty()); // type 2: their records went too
    }

    @Test
    public void aPatientWithAnUnfinishedOrderStays() throws Exception {
        NavigateActivity page = open("刘洋");
        JobRun.until("the patient", () -> "刘洋".equals(text(page, R.id.patient_name)));
        JobRun.until("both of the doctor's labels on them", () -> Taps.find(page.getWindow().getDecorView(), "高血压") != null
                && Taps.find(page.getWindow().getDecorView(), "糖尿病") != null);

        aSecondLater();
        Taps.text(page, "删除患者");

        // Refused at once: the toast is there without any wait, and the page stays open.
        assertEquals("还有未完成的订单，不能删除患者", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // 刘洋, member 2, is still among the doctor's patients.
        assertTrue(underCare(2));
    }

    @Test
    public void theHealthMapShowsAnIndicatorsHistory() throws Exception {
        NavigateActivity page = open("张伟");
        aSecondLater();
        Taps.text(page, "健康图谱");
        HealthMapActivity map = Taps.next(HealthMapActivity.class);
        // The view is checked for presence first, because text() would fail on a view the map has
        // not inflated yet.
        JobRun.until("the abnormal count", () -> map.findViewById(R.id.healthErrorView) != null
                && "1".equals(text(map, R.id.healthErrorView)));
        Taps.view(map.findViewById(R.id.healthErrorView));
        HealthStatusTableActivity abnormal = Taps.next(HealthStatusTableActivity.class);
        Taps.text(abnormal, "查看历史");
        DataReviewDetailsActivity history = Taps.next(DataReviewDetailsActivity.class);

        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // The indicator's history holds two readings, counted as rows whose content block is
        // shown.
        JobRun.until("two readings", () -> readings(rows) == 2);
        assertEquals("测量结果", text(history, R.id.tvTitle2));
    }

    /** The patient's records open from their page: an ultrasound report, the check reports, a follow-up's answers, the prescriptions. */
    @Test
    public void thePatientsReportsAndFollowUpsOpen() throws Exception {
        NavigateActivity page = open("张伟");
        aSecondLater();
        Taps.text(page, "超声报告");
        Taps.text(Taps.next(ColorReportActivity.class), "张伟");
        LookUITransonicActivity ultrasound = Taps.next(LookUITransonicActivity.class);
        JobRun.until("the report", () -> "甲状腺未见明显异常".equals(text(ultrasound, R.id.doctorDesc)));

        // Each record section is opened again from the patient's page, a second after the last
        // tap.
        aSecondLater();
        Taps.text(page, "已申检报告");
        Activity checks = Taps.next(com.ixrarel.doctor.business.practice.patient.PatientCheckActivity.class);
        JobRun.until("the CT report", () -> Taps.find(checks.getWindow().getDecorView(), "胸部CT") != null);

        aSecondLater();
        Taps.text(page, "面诊记录");
        Activity visits = Taps.next(com.ixrarel.doctor.business.DocMemberFollowUpListActivity.class);
        Taps.text(visits, "王明-第一人民医院");
        Activity followUp = Taps.next(com.ixrarel.doctor.fui.activity.NetFollowedUpInfoActivity.class);
        JobRun.until("its questions", () -> Taps.find(followUp.getWindow().getDecorView(), "是否按时服药") != null);

        aSecondLater();
        Taps.text(page, "电子处方");
        Taps.text(Taps.next(NavigateActivity.class), "监测处方"); // the prescription kinds' tabs
    }

    @Test
    public void anUltrasoundReportOpensWhileTheListRefreshes() throws Exception {
        NavigateActivity page = open("张伟");
        aSecondLater();
        Taps.text(page, "超声报告");
        ColorReportActivity reports = Taps.next(ColorReportActivity.class);
        JobRun.until("the report", () -> Taps.find(reports.getWindow().getDecorView(), "张伟") != null);
        TestScheduler network = new TestScheduler(); // the refresh's request waits
        // From here on, every io() request goes to the test scheduler and stays queued, because
        // that scheduler is never advanced.
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        SwipeRefreshLayout pull = reports.findViewById(R.id.swipe_layout);
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener"); // a pull ends in an animation Robolectric doesn't draw
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(pull)).onRefresh();
        // Restored right after the refresh starts, so the report opened below loads on the usual
        // scheduler while the refresh is still pending.
        RxJavaPlugins.reset();
        Taps.text(reports, "张伟");
        // The row still opens its report while the list's refresh is unfinished.
        Taps.next(LookUITransonicActivity.class);
    }

    /** Whether the caption stands on its circle's row, to its right. */
    private static boolean beside(View caption, View circle) {
        int[] t = new int[2];
        int[] c = new int[2];
        caption.getLocationOnScreen(t);
        circle.getLocationOnScreen(c);
        int middle = t[1] + caption.getHeight() / 2;
        // For example, a caption at x 100 beside a circle at x 40 that is 50 wide passes, since
        // 100 ≥ 90. A caption top of 200 with height 40 gives a middle of 220, which lies strictly
        // inside a circle spanning 205 to 235.
        return t[0] >= c[0] + circle.getWidth() && middle > c[1] && middle < c[1] + circle.getHeight();
    }

    /**
     * Counts only the rows the RecyclerView has laid out as children, and of those only the ones
     * whose llContent2 is shown.
     */
    private static int readings(RecyclerView rows) {
        int shown = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown += Taps.shown(rows.getChildAt(i).findViewById(R.id.llContent2)) ? 1 : 0;
        }
        return shown;
    }

    /** Opens the patient's page from the patient tab, by the patient's row. */
    private NavigateActivity open(String name) throws Exception {
        MainActivity main = Taps.patientTab(server);
        // The patient tab is tapped right after it loads, so it waits out the list's guard first.
        aSecondLater(); // the list drops taps less than a second apart
        Taps.text(main, name);
        return Taps.next(NavigateActivity.class);
    }

    private static void aSecondLater() throws InterruptedException {
        // Idling the looper for a second runs whatever work is due in that time; the sleep then
        // moves the real clock by the same second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000); // the page's own guard (BaseFragment.fastClick) reads the wall clock
    }

    private static String text(Activity page, int id) {
        // Fails on a missing view, so callers wait for a view that may not exist yet before
        // reading it.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Whether the server still has the patient among the seeded doctor's (id 1). */
    private boolean underCare(long memberId) {
        // Any record that pairs doctor 1 with the member counts; none means the patient was
        // removed.
        return server.records("doctorMember").stream().anyMatch(d -> d.get("doctorId").getAsLong() == 1
                && d.get("memberId").getAsLong() == memberId);
    }
}
