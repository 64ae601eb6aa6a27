/*
 * Tests the health manager's home: answering and confirming face-to-face follow-ups, opening check
 * results and recording a net follow-up, and taking a scanned member card. Each test starts from
 * managerHome. It logs in with the manager's credentials, runs the tab's delayed work, drains the
 * screens the start opened, and waits for the team to show. Taps then follow the started screens
 * with Taps.next, and the results are checked in the server's records by id. The textView and row
 * helpers find a shown list row by its text, and pick sets the wheels of the latest picker dialog.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.fui.activity.FaceFollowedUpInfoActivity;
import com.ixrarel.doctor.fui.activity.FaceFollowingUpHandleActivity;
import com.ixrarel.doctor.fui.activity.FaceToFollowUpListActivity;
import com.ixrarel.doctor.fui.activity.HealthReportAnswerListActivity;
import com.ixrarel.doctor.fui.activity.NetFollowUpListActivity;
import com.ixrarel.doctor.fui.activity.NetFollowedUpInfoActivity;
import com.ixrarel.doctor.fui.activity.NetFollowingUpHandleActivity;
import com.ixrarel.doctor.fui.activity.SetFollowUpChooseTimeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health manager's home shows the team's workbench; its waiting face-to-face follow-ups
 * are answered with a day, hours and a place picked on the screen, and the server's order then
 * waits for the patient; one held is confirmed. The team's check results and a net follow-up's detail, with its
 * patient's data, open from the workbench, and
 * the held follow-up's answers are recorded. The tab's scan takes a member's card.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FTabHealManagerFragmentTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        // A fresh server per test, since each test changes its orders and members.
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        JobRun.stop(server);
    }

    private MainActivity managerHome() throws Exception {
        // These are the manager account's phone and password, so the home that opens is the
        // manager's.
        MainActivity main = Taps.mainScreen(server, "+86-13500135003", "manager123");
        // This moves the main looper's clock 600 ms ahead, running every task posted within that
        // time, such as a delayed refresh.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        // getNextStartedActivity removes one started intent per call, so draining them leaves only
        // screens the test itself opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        // The team's name appearing means the workbench data has arrived.
        JobRun.until("the team", () -> Taps.find(main.getWindow().getDecorView(), "周建国健康管理团队") != null);
        return main;
    }

    @Test
    public void aWaitingFaceToFaceFollowUpIsAnsweredWithATimeAndPlace() throws Exception {
        MainActivity main = managerHome();
        Taps.text(main, main.getString(R.string.work_platform_query));
        FaceToFollowUpListActivity follow = Taps.next(FaceToFollowUpListActivity.class);
        JobRun.until("the waiting follow-ups", () -> Taps.find(follow.getWindow().getDecorView(), "刘洋  女  55") != null);
        Taps.text(follow, "回复"); // 张伟's, the earlier request

        SetFollowUpChooseTimeActivity times = Taps.next(SetFollowUpChooseTimeActivity.class);
        // Tomorrow is taken from the current clock, and Calendar.add rolls over months and years,
        // so the last day of a month becomes the first of the next.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Taps.text(times, "选择日期");
        // Calendar.MONTH counts from 0, so December is 11 and is passed as 12. Year, month and day
        // go to the first three shown wheels, in that order.
        pick(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        // The first time picker sets 9:00 and the second 10:00, which the server records as
        // 09:00-10:00.
        Taps.text(times, "时间");
        pick(9, 0);
        Taps.text(times, "时间");
        pick(10, 0);
        ((EditText) times.findViewById(R.id.et_address)).setText("东城区健康路1号三楼");
        Taps.text(times, "确定");

        // isFinishing becomes true once the screen calls finish, which is taken here as the answer
        // having been sent.
        JobRun.until("the answer sent", times::isFinishing);
        // The assertions read the server's copy of the answered order, not what the screen shows.
        JsonObject order = server.records("pkgDoctorOrder").stream().filter(o -> o.get("id").getAsLong() == 1801).findFirst().get();
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("东城区健康路1号三楼", order.get("address").getAsString());
        // The day is formatted as yyyy-MM-dd to match the date inside feedbackDate. feedbackDate
        // is held as JSON text, so its fields are checked as substrings.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        assertTrue(order.get("feedbackDate").getAsString().contains("\"date\":\"" + day + "\""));
        assertTrue(order.get("feedbackDate").getAsString().contains("09:00-10:00"));

        Taps.text(follow, "待面询");
        // textView skips views that Taps.shown rejects, so only a row that is actually shown ends
        // the wait.
        JobRun.until("the one waiting for the patient", () -> textView(follow.getWindow().getDecorView(), "孙丽") != null);
        // Tapping inside the row picks this patient's button rather than one in another row.
        Taps.text(row(follow.getWindow().getDecorView(), "孙丽"), "查看服务详情");
        FaceFollowingUpHandleActivity handle = Taps.next(FaceFollowingUpHandleActivity.class);
        Taps.text(handle, "患者信息");
        NavigateActivity patient = Taps.next(NavigateActivity.class);
        JobRun.until("the patient's data", () -> "孙丽".equals(((TextView) patient.findViewById(R.id.patient_name)).getText().toString()));
        patient.finish();
        Taps.text(handle, "确认已面询");
        FaceFollowedUpInfoActivity done = Taps.next(FaceFollowedUpInfoActivity.class);
        // This is now minus 86,400,000 ms formatted as a day; the confirmed follow-up's end date
        // must begin with it.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        assertTrue(((TextView) done.findViewById(R.id.tv_confirm_end_date)).getText().toString().startsWith(yesterday)); // the answer's time
        assertEquals(7, server.records("pkgDoctorOrder").stream().filter(o -> o.get("id").getAsLong() == 1806).findFirst().get().get("status").getAsInt());
    }

    @Test
    public void theTeamsCheckResultsShowAndAHeldNetFollowUpIsRecorded() throws Exception {
        MainActivity main = managerHome();
        Taps.text(main, "分析报告");
        HealthReportAnswerListActivity reports = Taps.next(HealthReportAnswerListActivity.class);
        JobRun.until("the team's check results", () -> Taps.find(reports.getWindow().getDecorView(), "解读项目:血压") != null);

        Thread.sleep(1000); // the workbench drops a tap within a second of the last
        Taps.text(main, "网络医院");
        NetFollowUpListActivity net = Taps.next(NetFollowUpListActivity.class);
        JobRun.until("陈静's asked day", () -> Taps.find(net.getWindow().getDecorView(), "申请随访时间：2026-12-19  下午") != null);
        Taps.text(net, "待随访");
        JobRun.until("the follow-up waiting", () -> textView(net.getWindow().getDecorView(), "王丽") != null);
        Taps.text(row(net.getWindow().getDecorView(), "王丽"), "查看服务详情");
        NetFollowingUpHandleActivity detail = Taps.next(NetFollowingUpHandleActivity.class);
        JobRun.until("the follow-up's time", () -> Taps.find(detail.getWindow().getDecorView(), "2026-12-17  09:00-10:00") != null);
        Taps.text(detail, "查看资料"); // the team's patient, though not the manager's own
        NavigateActivity patient = Taps.next(NavigateActivity.class);
        JobRun.until("the patient's data", () -> "王丽".equals(((TextView) patient.findViewById(R.id.patient_name)).getText().toString()));
        patient.finish();
        Taps.text(detail, "填写随访信息");
        NetFollowedUpInfoActivity info = Taps.next(NetFollowedUpInfoActivity.class);
        JobRun.until("the questions", () -> Taps.find(info.getWindow().getDecorView(), "近一周血压控制情况") != null);
        RecyclerView questions = info.findViewById(R.id.recycler_view_question);
        // getChildCount counts only the rows laid out on screen, so questions out of view get no
        // answer.
        for (int i = 0; i < questions.getChildCount(); i++) {
            ((EditText) questions.getChildAt(i).findViewById(R.id.et_question)).setText("血压稳定在130/80左右，按时服药");
        }
        Taps.text(info, "保存");
        // This polls the server until order 1805 holds status 7 with the typed answer in its
        // record, so the save has reached the server.
        JobRun.until("the follow-up recorded", () -> server.records("pkgDoctorOrder").stream()
                .anyMatch(o -> o.get("id").getAsLong() == 1805 && o.get("status").getAsInt() == 7 && o.get("record").toString().contains("按时服药")));
        JsonObject order = server.records("pkgDoctorOrder").stream().filter(o -> o.get("id").getAsLong() == 1805).findFirst().get();
        // The second record entry must keep required at 0 after the save.
        assertEquals(0, order.getAsJsonArray("record").get(1).getAsJsonObject().get("required").getAsInt()); // 是否按时服药, optional
    }

    @Test
    public void aScannedMemberCardPutsTheMemberUnderTheManagersCare() throws Exception {
        MainActivity main = managerHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Taps.text(main, "扫一扫");
        Intent scan = JobRun.nextScreen();
        assertEquals(QrScanActivity.class.getName(), scan.getComponent().getClassName());
        // receiveResult delivers RESULT_OK with the code in the data extra, as if the scanner had
        // read it.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data", "http://x.test/user/bind_member?inviteCode=M1005"));
        // Success is read from the server as a doctorMember record joining doctor 1603 to member
        // 5.
        JobRun.until("the member taken", () -> server.records("doctorMember").stream()
                .anyMatch(d -> d.get("doctorId").getAsLong() == 1603 && d.get("memberId").getAsLong() == 5));
    }

    /**
     * Climbs from the matching text to the view whose parent is the RecyclerView, which is the
     * whole list row. The text must already be shown, because textView returns null otherwise, so
     * callers wait on textView first.
     */
    private static View row(View root, String name) {
        View row = textView(root, name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Searches depth-first, parent before children, with children in index order. The first shown
     * TextView whose text starts with the given text wins, so a name also matches a longer line
     * that begins with it; the result is null when nothing matches.
     */
    private static TextView textView(View v, String text) {
        if (v instanceof TextView && Taps.shown(v) && ((TextView) v).getText().toString().startsWith(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns the shown wheels of the picker dialog to the values, in order, and confirms. */
    private static void pick(int... values) {
        // The latest dialog is the picker that the previous tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Only visible wheels are collected, in tree order, so the values map to the wheels a user
        // sees and hidden ones are skipped.
        collect(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            // More values than visible wheels throws IndexOutOfBoundsException, and fewer values
            // leave the remaining wheels unchanged.
            wheels.get(i).setValue(values[i]);
        }
        Taps.text(dialog.getWindow().getDecorView(), "确定");
    }

    private static void collect(View v, List<NumberPicker> wheels) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels);
            }
        }
    }
}
