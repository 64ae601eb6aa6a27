package com.ixrarel.doctor.business.mine.order;

import android.widget.EditText;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLePuEditerReportActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcglepuUnscrambleActivity;
import com.ixrarel.doctor.business.home.fourhigh.WaitFourHighActivity;
import com.ixrarel.doctor.fui.activity.FQuickCheckActivity;
import com.ixrarel.doctor.fui.activity.HealthReportAnswerListActivity;
import com.ixrarel.doctor.ui.dialog.TipDueToDialog;
import com.ixrarel.doctor.utils.MyUtil;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the clinic tab, a measure result waiting for the doctor's recheck is opened from the recheck
 * list, rechecked with the doctor's opinion, and then stands among the rechecked ones.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FReportRecheckAvtivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void tearDown() {
        JobRun.stop(server);
    }

    @Test
    public void aWaitingResultIsRecheckedAndThenListedAsRechecked() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "待复查");
        FReportRecheckAvtivity list = Taps.next(FReportRecheckAvtivity.class);
        // a row names the doctor who read it, apart from its reading time
        JobRun.until("the analysing doctor", () -> Taps.find(list.getWindow().getDecorView(), "分析医生：李芳") != null);
        Taps.text(list, "待复核(2)");
        Taps.text(list, "刘洋");

        NavigateActivity report = Taps.next(NavigateActivity.class);
        EditText opinion = report.findViewById(R.id.edit);
        JobRun.until("the analyser's opinion", () -> opinion.getText().toString().startsWith("解答意见"));
        Taps.view(opinion);
        opinion.setText("复核：空腹血糖6.8mmol/L偏高，建议一周后复测并控制主食。");
        Taps.view(report.findViewById(R.id.sendOpinion));
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        JobRun.until("the report closes", report::isFinishing);

        // A dynamic ECG's conclusion is rechecked in the ER1 conclusion editor, a preset reason added to it.
        JobRun.butterKnifeClicksOn();
        Taps.text(list, "张伟");
        Taps.text(Taps.next(EcglepuUnscrambleActivity.class), "编辑结论");
        EcgLePuEditerReportActivity editor = Taps.next(EcgLePuEditerReportActivity.class);
        ((EditText) editor.findViewById(R.id.ed_more)).setText("复核：窦性心律，");
        Taps.text(editor, "偶发房性早搏");
        Taps.view(editor.findViewById(R.id.btn_send));
        JobRun.until("the editor closes", editor::isFinishing);
        assertEquals("复核：窦性心律，\n偶发房性早搏\n", server.records("measureResult").stream()
                .filter(m -> m.get("id").getAsInt() == 906).findFirst().get().get("reCheckContent").getAsString());

        Taps.view(list.findViewById(R.id.alreadyUnscramble));
        JobRun.until("the rechecked count", () -> Taps.find(list.getWindow().getDecorView(), "已复核(2)") != null);
        Taps.text(list, "刘洋");
    }

    /** A four-high screening waiting in the quick check's reading tab opens its own screen and takes the doctor's reading. */
    @Test
    public void aFourHighScreeningIsRead() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "移动快检");
        FQuickCheckActivity check = Taps.next(FQuickCheckActivity.class);
        Taps.text(check, "指标解读");
        Taps.text(check, "刘洋");
        WaitFourHighActivity screening = Taps.next(WaitFourHighActivity.class);
        JobRun.until("its blood sugar row", () -> Taps.find(screening.getWindow().getDecorView(), "7.2mmol/L") != null);
        EditText reading = screening.findViewById(R.id.ed_txt);
        Taps.view(reading);
        reading.setText("血压血糖均偏高，建议低盐低糖饮食，两周后复查。");
        Taps.text(screening, "发送");
        JobRun.until("the screening closes", screening::isFinishing);
        assertEquals("血压血糖均偏高，建议低盐低糖饮食，两周后复查。", server.records("fourHighRecord").get(0).get("readInfo").getAsString());
    }

    /** A result already read, opened from the quick check's reading tab, shows when it was read, not when it was sent. */
    @Test
    public void aReadResultShowsItsReadingTime() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "移动快检");
        FQuickCheckActivity check = Taps.next(FQuickCheckActivity.class);
        Taps.text(check, "指标解读");
        Taps.view(check.findViewById(R.id.alreadyUnscramble));
        Taps.text(check, "解读项目:血糖");
        NavigateActivity report = Taps.next(NavigateActivity.class);
        JsonObject read = server.records("measureResult").stream().filter(m -> m.get("id").getAsInt() == 902).findFirst().get();
        String readAt = MyUtil.getDateTime(read.get("lastUpdateTime").getAsLong(), "yyyy-MM-dd HH:mm");
        TextView time = report.findViewById(R.id.analysis_time);
        JobRun.until("the reading time " + readAt, () -> readAt.equals(time.getText().toString()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(readAt, time.getText().toString());
    }

    /** The health manager reads a package member's waiting result in the name of a team doctor picked on the screen. */
    @Test
    public void aPackageMembersResultIsReadForATeamDoctor() throws Exception {
        MainActivity main = Taps.mainScreen(server, "+86-13500135003", "manager123");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        JobRun.until("the team", () -> Taps.find(main.getWindow().getDecorView(), "周建国健康管理团队") != null);
        Taps.text(main, "分析报告");
        Taps.text(Taps.next(HealthReportAnswerListActivity.class), "张伟");
        NavigateActivity report = Taps.next(NavigateActivity.class);
        JobRun.until("the team's doctor", () -> Taps.find(report.getWindow().getDecorView(), "周建国") != null);
        ((EditText) report.findViewById(R.id.checkOpinion)).setText("血压偏高，收缩压超过正常范围，建议复测并低盐饮食。");
        ((EditText) report.findViewById(R.id.medicationOpinion)).setText("按时服用降压药物，每日早晚各测一次血压并记录。");
        Taps.view(report.findViewById(R.id.sendOpinion));
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        JobRun.until("the report closes", report::isFinishing);
        assertEquals(1601, server.records("measureResult").stream().filter(m -> m.get("id").getAsInt() == 1811).findFirst().get().get("analyserId").getAsInt());
    }

    /** A fetal heart record waiting in the quick check's reading tab opens its own screen and takes the doctor's reading. */
    @Test
    public void aFetalHeartRecordIsRead() throws Exception {
        TestAnswerActivity fetal = fetalRecord();
        EditText reading = fetal.findViewById(R.id.ed_txt);
        Taps.view(reading);
        reading.setText("胎心基线正常，变异良好，继续按时监测。");
        Taps.text(fetal, "发送");
        JobRun.until("the record closes", fetal::isFinishing);
        assertEquals("胎心基线正常，变异良好，继续按时监测。", server.records("measureResult").stream()
                .filter(m -> m.get("id").getAsInt() == 904).findFirst().get().get("content").getAsString());
    }

    /** Playing a fetal heart record whose heart-rate file has a row of five values leaves the record open. */
    @Test
    public void aFetalHeartRecordWithAShortSampleRowPlaysWithoutCrashing() throws Exception {
        JsonObject record = server.records("rateData").get(0);
        record.addProperty("heartRateUrl", server.baseUrl() + "file/seed/fhr-short-row.txt");
        record.addProperty("contractionsUrl", server.baseUrl() + "file/seed/fhr-short-row.txt");
        TestAnswerActivity fetal = fetalRecord();
        Taps.view(fetal.findViewById(R.id.tv_on));
        JobRun.until("the heart-rate file read", () -> !ShadowLog.getLogsForTag("下载文本完成").isEmpty());
        assertNotNull(Taps.find(fetal.getWindow().getDecorView(), "宫缩"));
    }

    /** The fetal heart record waiting in the quick check's reading tab, open on its contractions. */
    private TestAnswerActivity fetalRecord() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "移动快检");
        FQuickCheckActivity check = Taps.next(FQuickCheckActivity.class);
        Taps.text(check, "指标解读");
        Taps.text(check, "陈静");
        TestAnswerActivity fetal = Taps.next(TestAnswerActivity.class);
        JobRun.until("its contractions", () -> Taps.find(fetal.getWindow().getDecorView(), "宫缩") != null);
        return fetal;
    }
}
