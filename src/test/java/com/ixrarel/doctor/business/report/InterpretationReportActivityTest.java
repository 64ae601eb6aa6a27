package com.ixrarel.doctor.business.report;

import android.content.Intent;
import android.widget.EditText;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.ui.dialog.TipDueToDialog;
import com.ixrarel.doctor.ui.dialog.TipSuccesDialog;
import com.ixrarel.doctor.ui.dialog.TipYunDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the clinic tab, a digital health report waiting for the doctor is opened, its very-high-risk
 * indicator's chart looked at, its first advice taken from a saved template and the others written,
 * and it is sent: the server keeps it interpreted. An interpreted report shows its advice; templates are added.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InterpretationReportActivityTest {

    /**
     * Replaced before each test and stopped after it; its "healthReport" and "reportTemplate"
     * records are what the assertions read.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts against the server this call returns.
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones.
        JobRun.stop(server);
    }

    @Test
    public void aWaitingReportIsInterpretedWithATemplate() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        // The main screen opens TipDueToDialog on start, and it is dismissed with back before the
        // clinic entry is tapped.
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "报告解读");
        InterpretationReportActivity home = Taps.next(InterpretationReportActivity.class);
        Taps.text(home, "院内报告");
        HosNumberReportServiceActivity list = Taps.next(HosNumberReportServiceActivity.class);
        Taps.text(list, "张伟");

        ReportDetailsActivity details = Taps.next(ReportDetailsActivity.class);
        Taps.text(details, "收缩压");
        LineChartReportActivity chart = Taps.next(LineChartReportActivity.class);
        // The chart is only checked to open; finishing it leaves the details screen free for the
        // next taps.
        chart.finish();

        Taps.view(details.findViewById(R.id.iv_spirit_for_person_desc));
        // The template list is started for a result, and that request is kept so it can be
        // answered to the details screen by hand below.
        Intent asked = shadowOf(details).peekNextStartedActivityForResult().intent;
        ReportTemplateActivity templates = Taps.next(ReportTemplateActivity.class);
        Taps.text(templates, "使用");
        // Robolectric does not return results between activities, so the template list's result
        // code and intent are passed to the details screen here.
        shadowOf(details).receiveResult(asked, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals("保持心情舒畅，规律作息。", ((EditText) details.findViewById(R.id.edit_spirit_desc_value)).getText().toString());

        int[] others = {R.id.edit_weight_desc_value, R.id.edit_nutrition_desc_value, R.id.edit_smoke_desc_value,
                R.id.edit_suggest_desc_value, R.id.edit_opinion_desc_value};
        // Each of the other advice fields is tapped before typing, so it gets focus as it would on
        // the device.
        for (int id : others) {
            EditText advice = details.findViewById(id);
            Taps.view(advice);
            advice.setText("血压偏高，低盐饮食，每日监测。");
        }
        Taps.text(details, "提交");
        // Sending ends in a TipYunDialog, so the test waits for it before reading its text.
        JobRun.until("the sent notice", () -> ShadowDialog.getLatestDialog() instanceof TipYunDialog);
        assertNotNull(Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解读报告已发送"));
        Taps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the dialog closes the details screen.
        assertEquals(true, details.isFinishing());
        // Exactly one stored report must have id 901 and reportStatus 1, the interpreted status.
        assertEquals(1, server.records("healthReport").stream().filter(h -> h.get("id").getAsInt() == 901
                && h.get("reportStatus").getAsInt() == 1).count());
        // The sent report reloads the waiting list; the user sees it empty before turning to the other tab.
        JobRun.until("the waiting list reloaded", () -> Taps.find(list.getWindow().getDecorView(), "待解读(0)") != null);
        // The 已解读 tab must then hold both the report just sent and the one seeded as interpreted,
        // so the wait needs both names shown.
        Taps.text(list, "已解读"); // now two reports, one under the other
        JobRun.until("both interpreted reports", () -> Taps.find(list.getWindow().getDecorView(), "张伟") != null
                && Taps.find(list.getWindow().getDecorView(), "刘洋") != null);
    }

    /** Advice the doctor typed stays when the template list is left with back. */
    @Test
    public void typedAdviceStaysWhenTheTemplateListIsLeftWithBack() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "报告解读");
        Taps.text(Taps.next(InterpretationReportActivity.class), "院内报告");
        Taps.text(Taps.next(HosNumberReportServiceActivity.class), "张伟");
        ReportDetailsActivity details = Taps.next(ReportDetailsActivity.class);
        EditText advice = details.findViewById(R.id.edit_spirit_desc_value);
        advice.setText("注意休息，保持心情舒畅。");
        Taps.view(details.findViewById(R.id.iv_spirit_for_person_desc));
        // The request is kept so the template list's result, as back leaves it, can be delivered
        // below.
        Intent asked = shadowOf(details).peekNextStartedActivityForResult().intent;
        ReportTemplateActivity templates = Taps.next(ReportTemplateActivity.class);
        // Leaving with iv_back picks no template, so the result passed on must not replace the
        // text typed before the list was opened.
        Taps.view(templates.findViewById(R.id.iv_back));
        shadowOf(details).receiveResult(asked, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals("注意休息，保持心情舒畅。", advice.getText().toString());
    }

    /** An interpreted report opens with the doctor's advice; a new template is added from the template list. */
    @Test
    public void anInterpretedReportShowsItsAdviceAndATemplateIsAdded() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "报告解读");
        Taps.text(Taps.next(InterpretationReportActivity.class), "院内报告");
        HosNumberReportServiceActivity list = Taps.next(HosNumberReportServiceActivity.class);
        Taps.text(list, "已解读");
        Taps.text(list, "刘洋");
        AlreadyReportDetailsActivity done = Taps.next(AlreadyReportDetailsActivity.class);
        // An interpreted report opens on AlreadyReportDetailsActivity, and its stored advice
        // arrives from the server, hence the wait.
        JobRun.until("its advice", () -> Taps.find(done.getWindow().getDecorView(), "血糖偏高，三个月后复查。") != null);

        // Switching the list back to the waiting tab lets 张伟's report be opened again for the
        // template list.
        Taps.view(list.findViewById(R.id.rb_unresolved));
        Taps.text(list, "张伟");
        ReportDetailsActivity details = Taps.next(ReportDetailsActivity.class);
        Taps.view(details.findViewById(R.id.iv_spirit_for_person_desc));
        ReportTemplateActivity templates = Taps.next(ReportTemplateActivity.class);
        Taps.view(templates.findViewById(R.id.iv_add));
        SaveTemplateActivity add = Taps.next(SaveTemplateActivity.class);
        ((EditText) add.findViewById(R.id.et_content)).setText("早睡早起，适量运动。");
        Taps.view(add.findViewById(R.id.iv_save));
        // Saving ends in a TipSuccesDialog; the screen finishes only after its 确定 is tapped.
        JobRun.until("the saved notice", () -> ShadowDialog.getLatestDialog() instanceof TipSuccesDialog);
        Taps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(true, add.isFinishing());
        // Exactly one stored template must carry the typed content, so a save that ran twice would
        // fail here.
        assertEquals(1, server.records("reportTemplate").stream().filter(t -> "早睡早起，适量运动。".equals(t.get("content").getAsString())).count());
    }
}
