/*
 * Robolectric tests that walk the clinic's MDT consultation, referral and remote-outpatient flows
 * against a StandInServer, which is made before each test and stopped after it. Each test taps
 * from MainActivity through the NavigateActivity screens that Taps.next returns. It waits with
 * JobRun.until for anything that arrives asynchronously, then reads the server's records
 * ("consultation", "consultationTeam", "referral", "member", "expertClinic", "ocStudio") to check
 * what was stored. Several assertions reread a record object held from before an action, so they
 * depend on the server changing that object in place. When a test returns to an entry screen, it
 * closes the open screens and sleeps a second first. The private helpers search the view tree for
 * the first shown view with an id or the first view of a type, compute ages, look up members by
 * id, and open the mine tab's consultation screen.
 */
package com.ixrarel.doctor.business.home.outpatient;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.message.rongyun.SingleVideoCallActivity;
import com.ixrarel.doctor.business.mine.certify.HospitalListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Consultation and referral: from the clinic tab's referral card, the MDT tab lists the teams; one is opened
 * and a consultation applied for, for a patient found by phone, which leads to paying it by a QR code
 * (unpaid). Then the rules the job rests on: a team leader's agreement from the mine tab, the held consultation's
 * opinion and fee split, a referral's steps to its end, a remote outpatient's call to the expert and an opinion
 * on one received.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherFuncFragmentTest {

    /**
     * One server per test, set in start() and stopped in stop().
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
    public void anMdtConsultationIsAppliedForAndWaitsForItsQrPayment() throws Exception {
        // Opens the main screen itself. The add-patient popup used by the patient-tab tests is not
        // opened here.
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "转诊服务");
        NavigateActivity tabs = Taps.next(NavigateActivity.class);
        Taps.text(tabs, "MDT");
        Taps.text(tabs, "心血管多学科会诊团队");
        NavigateActivity team = Taps.next(NavigateActivity.class);
        // The leader's name showing means the team detail has loaded, so the apply button is
        // tapped only after that.
        JobRun.until("the team's leader", () -> "周建国".equals(((TextView) team.findViewById(R.id.mdt_team_doctor_name)).getText().toString()));
        Taps.view(team.findViewById(R.id.team_detail_btn_apply_mdt));

        NavigateActivity form = Taps.next(NavigateActivity.class);
        // Each patient found by phone shows the sex and age of the ID number on record.
        String[][] patients = {{"13600136003", "陈静", "女 " + ageOn("1992-06-01")},
                {"13600136002", "刘洋", "女 " + ageOn("1971-06-01")}, {"13600136001", "张伟", "男 " + ageOn("1964-06-01")}};
        // The same form is reused for all three rows. Each new phone replaces the previous lookup,
        // and the wait on the name keeps the rows from overlapping.
        for (String[] patient : patients) {
            ((EditText) form.findViewById(R.id.apply_outpatient_phone)).setText(patient[0]);
            JobRun.until(patient[1], () -> patient[1].equals(((EditText) form.findViewById(R.id.apply_outpatient_patient_name)).getText().toString()));
            // The sex and age fields are joined with one space, so they can be compared with the
            // row's third entry.
            assertEquals(patient[2], ((EditText) form.findViewById(R.id.apply_outpatient_sex)).getText() + " "
                    + ((EditText) form.findViewById(R.id.apply_outpatient_age)).getText());
        }
        ((EditText) form.findViewById(R.id.apply_outpatient_et_disease_info)).setText("胸闷两周");
        Taps.view(form.findViewById(R.id.apply_outpatient_date));
        // The dialog's own view tree is searched, and the first NumberPicker in depth-first order
        // is the one set.
        NumberPicker day = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        day.setValue(1);
        Taps.text(form, "确定");
        // Submits the form. The pay screen that opens next shows the application was accepted.
        Taps.view(form.findViewById(R.id.apply_outpatient_btn_sp));

        NavigateActivity pay = Taps.next(NavigateActivity.class);
        assertEquals("￥300.0", ((TextView) pay.findViewById(R.id.pay_total)).getText().toString());
        // The first team_doctor that is shown, so hidden templates or off-screen rows are skipped.
        assertEquals("周建国", ((TextView) first(pay.getWindow().getDecorView(), R.id.team_doctor)).getText().toString());
        Taps.view(pay.findViewById(R.id.btn_pay));
        NavigateActivity qr = Taps.next(NavigateActivity.class);
        assertEquals("支付宝扫码支付", ((TextView) qr.findViewById(R.id.pay_name)).getText().toString());
        // A non-null drawable shows the QR code was rendered.
        assertNotNull(((ImageView) qr.findViewById(R.id.pay_qr_code)).getDrawable());

        // The last record in the list is taken as the consultation just applied for.
        JsonObject consultation = server.records("consultation").get(server.records("consultation").size() - 1);
        // Member 1 is the patient of the last phone looked up in the loop above, since the form
        // keeps only the latest lookup.
        assertEquals(1, consultation.get("memberId").getAsLong());
        assertEquals("胸闷两周", consultation.get("diseaseDesc").getAsString());
        // Status 0 for both the consultation and its payment: applied for and not yet paid.
        assertEquals(0, consultation.get("status").getAsInt());
        assertEquals(0, server.records("consultationPayment").get(0).get("status").getAsInt());
    }

    /**
     * A consultation for a phone no patient is registered under, typed in after a registered patient was found on
     * the same form, is for a new patient: the patient found first keeps his record.
     */
    @Test
    public void aConsultationForAnUnregisteredPhoneIsNotForThePatientFoundBefore() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "转诊服务");
        NavigateActivity tabs = Taps.next(NavigateActivity.class);
        Taps.text(tabs, "MDT");
        Taps.text(tabs, "心血管多学科会诊团队");
        NavigateActivity team = Taps.next(NavigateActivity.class);
        JobRun.until("the team's leader", () -> "周建国".equals(((TextView) team.findViewById(R.id.mdt_team_doctor_name)).getText().toString()));
        Taps.view(team.findViewById(R.id.team_detail_btn_apply_mdt));

        NavigateActivity form = Taps.next(NavigateActivity.class);
        EditText name = form.findViewById(R.id.apply_outpatient_patient_name);
        ((EditText) form.findViewById(R.id.apply_outpatient_phone)).setText("13600136001");
        JobRun.until("张伟", () -> "张伟".equals(name.getText().toString()));
        ((EditText) form.findViewById(R.id.apply_outpatient_phone)).setText("13900139000");
        // The name is typed over the one the lookup filled in.
        name.setText("赵敏");
        ((EditText) form.findViewById(R.id.apply_outpatient_id_card)).setText("110101199003070021");
        Taps.view(form.findViewById(R.id.apply_outpatient_date));
        NumberPicker day = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        day.setValue(1);
        Taps.text(form, "确定");
        Taps.view(form.findViewById(R.id.apply_outpatient_btn_sp));
        // Waits for the next screen only so the submit has gone through before the records are
        // read.
        Taps.next(NavigateActivity.class);

        JsonObject consultation = server.records("consultation").get(server.records("consultation").size() - 1);
        // member() throws an AssertionError if the id has no record.
        JsonObject patient = member(consultation.get("memberId").getAsLong());
        assertEquals("13900139000", patient.get("phone").getAsString());
        assertEquals("赵敏", patient.get("name").getAsString());
        // Member 1 keeps the name it had, so the new consultation did not overwrite it.
        assertEquals("张伟", member(1).get("name").getAsString());
    }

    /** A team leader's agreement, from the mine tab's received consultations, is the last one: the consultation waits for its time. */
    @Test
    public void theLastTeamsAgreementFromTheMineTabSchedulesTheConsultation() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        NavigateActivity mine = myConsultations(main);
        Taps.view(mine.findViewById(R.id.outpatient_receive));
        NavigateActivity received = Taps.next(NavigateActivity.class);
        Taps.text(received, "王明慢病会诊团队");
        NavigateActivity detail = Taps.next(NavigateActivity.class);
        // Waits for the patient's name so the detail has loaded before 同意 is tapped.
        JobRun.until("the patient", () -> "孙丽".equals(((EditText) detail.findViewById(R.id.apply_outpatient_patient_name)).getText().toString()));
        Taps.text(detail, "同意");
        Taps.text(detail, "确定");
        // Status 2 is what this wait treats as scheduled.
        JobRun.until("the consultation scheduled", () -> server.records("consultation").get(0).get("status").getAsInt() == 2);
        // The team's own record for the consultation is marked 1, its agreement.
        assertEquals(1, server.records("consultationTeam").get(0).get("status").getAsInt());

        // Held: the leader ends it from a fresh list, then writes the team's opinion and splits the fee.
        detail.finish();
        received.finish();
        Thread.sleep(1000);
        Taps.view(mine.findViewById(R.id.outpatient_receive));
        NavigateActivity scheduled = Taps.next(NavigateActivity.class);
        JobRun.until("the scheduled row", () -> Taps.find(scheduled.getWindow().getDecorView(), "待会诊") != null);
        // The end button of the first shown row. The alert's positive button confirms ending it.
        Taps.view(first(scheduled.getWindow().getDecorView(), R.id.mdt_end_consultation_btn));
        Taps.view(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Status 3 is what the held consultation must reach before its opinion can be written.
        JobRun.until("the consultation held", () -> server.records("consultation").get(0).get("status").getAsInt() == 3);
        scheduled.finish();
        Thread.sleep(1000);
        Taps.view(mine.findViewById(R.id.outpatient_receive));
        NavigateActivity held = Taps.next(NavigateActivity.class);
        // The row's text shows the list has reloaded with the held consultation.
        JobRun.until("the held row", () -> Taps.find(held.getWindow().getDecorView(), "已完成，待填写意见") != null);
        Taps.view(first(held.getWindow().getDecorView(), R.id.mdt_order_btn));
        NavigateActivity opinion = Taps.next(NavigateActivity.class);
        ((EditText) opinion.findViewById(R.id.outpatient_opinion_check)).setText("两周后复查血压");
        Taps.view(opinion.findViewById(R.id.outpatient_opinion_write));
        NavigateActivity fee = Taps.next(NavigateActivity.class);
        JobRun.until("my share's row", () -> Taps.find(fee.getWindow().getDecorView(), "王明") != null);
        ((EditText) fee.findViewById(R.id.et_profile_assign)).setText("150");
        Taps.view(fee.findViewById(R.id.profile_assign_sure));
        // Status 4 marks the consultation finished once the fee is split.
        JobRun.until("the consultation finished", () -> server.records("consultation").get(0).get("status").getAsInt() == 4);
        // The opinion is stored on the team's record, not on the consultation's.
        assertEquals("两周后复查血压", server.records("consultationTeam").get(0).get("checkAdvice").getAsString());
    }

    /** A held consultation the doctor applied for, with no team of his in it, is listed as awaiting the opinions. */
    @Test
    public void aHeldConsultationAppliedForIsListed() throws Exception {
        NavigateActivity mine = myConsultations(Taps.mainScreen(server));
        Taps.view(mine.findViewById(R.id.outpatient_apply));
        NavigateActivity applied = Taps.next(NavigateActivity.class);
        // Passing means the held consultation appears in the applied list with this status text.
        JobRun.until("the held row", () -> Taps.find(applied.getWindow().getDecorView(), "已完成，待填写意见") != null);
    }

    /** The leader edits his team and saves it without choosing a photo: the team keeps its own picture. */
    @Test
    public void anEditedTeamKeepsItsPicture() throws Exception {
        NavigateActivity mine = myConsultations(Taps.mainScreen(server));
        Taps.view(mine.findViewById(R.id.outpatient_create_team));
        Taps.text(Taps.next(NavigateActivity.class), "王明慢病会诊团队");
        NavigateActivity team = Taps.next(NavigateActivity.class);
        JobRun.until("the team's leader", () -> "王明".equals(((TextView) team.findViewById(R.id.mdt_team_doctor_name)).getText().toString()));
        Taps.text(team, "编辑");
        NavigateActivity edit = Taps.next(NavigateActivity.class);
        // Confirms without choosing a new photo.
        Taps.text(edit, "确定");
        JobRun.until("the team saved", edit::isFinishing);
        // Picks out the team by its record id, 1903. get() throws if no record has that id.
        JsonObject saved = server.records("ocStudio").stream().filter(t -> t.get("id").getAsLong() == 1903).findFirst().get();
        // Only the end of imgUrl is checked, so any base URL in front of it is allowed.
        assertTrue(saved.get("imgUrl").getAsString().endsWith("banner1.png"));
    }

    /**
     * A referral, by a doctor with the signature his certification saved, is stored with its disease's question
     * answered, and its flow goes on to the patient's signature; once signed, it is signed out (step 3) and agreed
     * to with the reception's details (step 4), from the referral list.
     */
    @Test
    public void aReferralIsAddedSignedAndAgreedTo() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "转诊服务");
        NavigateActivity tabs = Taps.next(NavigateActivity.class);
        Taps.text(tabs, "转诊");
        Taps.view(tabs.findViewById(R.id.btn_add_referral));
        NavigateActivity form = Taps.next(NavigateActivity.class);
        ((EditText) form.findViewById(R.id.apply_outpatient_phone)).setText("13600136001");
        JobRun.until("the patient's name", () -> "张伟".equals(((EditText) form.findViewById(R.id.apply_outpatient_patient_name)).getText().toString()));
        Taps.view(form.findViewById(R.id.apply_outpatient_disease));
        Taps.text(Taps.next(NavigateActivity.class), "脑卒中");
        // Choosing the disease loads its questions into the form. The first one, numbered 1, must
        // appear before it can be answered.
        JobRun.until("its question 发病时间", () -> Taps.find(form.getWindow().getDecorView(), "1、发病时间") != null);
        ((EditText) first(form.getWindow().getDecorView(), R.id.et_answer)).setText("昨晚八点");
        ((EditText) form.findViewById(R.id.apply_outpatient_et_disease_info)).setText("左侧肢体无力");
        Taps.view(form.findViewById(R.id.in_hospital_name));
        // Peeking leaves the intent queued, so Taps.next can still open the hospital list. The
        // peeked intent is the request that the result below answers.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        HospitalListActivity hospitals = Taps.next(HospitalListActivity.class);
        Taps.text(hospitals, "儿童医院");
        // Hands the list's result intent back to the form, as if the list had finished with the
        // hospital chosen.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(hospitals).getResultIntent());
        // The date dialog opens, and its 确定 confirms whatever date it shows.
        Taps.view(form.findViewById(R.id.out_time));
        Taps.text(form, "确定");
        Taps.text(form, "提交");

        // The commit button showing means the referral was stored and the flow has moved on to the
        // patient's signature.
        JobRun.until("the family's signature step", () -> Taps.shown(form.findViewById(R.id.referral_patient_commit)));
        assertNotNull(((ImageView) form.findViewById(R.id.referral_flow_image)).getDrawable());
        JsonObject referral = server.records("referral").get(server.records("referral").size() - 1);
        assertEquals(1, referral.get("memberId").getAsLong());
        // Hospital id 2 is the one chosen from the list.
        assertEquals(2, referral.get("inHospitalId").getAsLong());
        assertEquals("脑卒中", referral.get("diseaseName").getAsString());
        assertEquals("昨晚八点", referral.getAsJsonArray("questionList").get(0).getAsJsonObject().get("content").getAsString());
        // Status 0 while the referral waits for the patient's signature.
        assertEquals(0, referral.get("status").getAsInt());

        // The permission is granted before the pad opens, since the signature is saved as an
        // image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Taps.view(form.findViewById(R.id.patient_sign));
        JobRun.until("the signature pad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Called while the pad is showing; the next tap confirms it.
        Taps.sign();
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.d_signature_btn_ok));
        // The pad hiding is the sign the upload finished.
        JobRun.until("the signature uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        Taps.view(form.findViewById(R.id.referral_patient_commit));
        JobRun.until("step 3, its form filled", () -> Taps.find(form.getWindow().getDecorView(), "儿童医院") != null);
        // Read from the referral object held from earlier, so this depends on an in-place update.
        assertEquals(1, referral.get("status").getAsInt());

        // Closes both screens and waits a real second, so the fresh tap on the referral card is
        // not dropped.
        form.finish();
        tabs.finish();
        Thread.sleep(1000); // the clinic drops a tap within a second of the last
        Taps.text(main, "转诊服务");
        NavigateActivity list = Taps.next(NavigateActivity.class);
        Taps.text(list, "转诊");
        Taps.text(list, "张伟");
        // The detail screen is built from the intent the list started, so the test controls its
        // lifecycle directly.
        ActivityController<NavigateActivity> detail = Robolectric.buildActivity(NavigateActivity.class, JobRun.nextScreen()).setup();
        Taps.text(detail.get(), "提交"); // signed out with the doctor's signature
        // The agree button showing means the sign-out took the referral to step 4.
        JobRun.until("step 4", () -> Taps.shown(detail.get().findViewById(R.id.referral_agree)));
        Taps.view(detail.get().findViewById(R.id.referral_zhuanru_sign)); // the receiving doctor signs first
        JobRun.until("his signature pad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Taps.sign();
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.d_signature_btn_ok));
        JobRun.until("his signature uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        Taps.text(detail.get(), "同意");
        // 同意 opens a reply screen for the reception's details.
        NavigateActivity reply = Taps.next(NavigateActivity.class);
        ((EditText) reply.findViewById(R.id.et_reason)).setText("请于周五上午到神经内科王医生处就诊");
        Taps.view(reply.findViewById(R.id.btn_reason_commit));
        JobRun.until("the reply sent", reply::isFinishing);
        // Pausing and resuming the detail makes it show the reply just sent.
        detail.pause().resume();
        JobRun.until("the referral's end", () -> Taps.find(detail.get().getWindow().getDecorView(), "请于周五上午到神经内科王医生处就诊") != null);
        // Status 4 is the referral's end.
        assertEquals(4, referral.get("status").getAsInt());
        // The receiving doctor's signature is stored as a file URL under this server's
        // merchantAutograph path.
        assertTrue(referral.get("inPrincipalSign").getAsString().startsWith(server.baseUrl() + "file/merchantAutograph/"));
        assertFalse(referral.get("inPrincipalSign").getAsString().endsWith("seed-sign.png")); // not his profile's
    }

    /** A referral's detail that comes in while the doctor has the screen in the background is all shown on his return. */
    @Test
    public void aReferralDetailArrivingInTheBackgroundIsShownOnReturn() throws Exception {
        ActivityController<NavigateActivity> detail = finishedReferralsDetail();
        // Stops the screen before the detail requested by the 查看详情 tap can arrive.
        detail.pause().stop();
        TextView disease = detail.get().findViewById(R.id.apply_outpatient_disease);
        // The field fills while the screen is stopped.
        JobRun.until("the detail", () -> "急性心肌梗死".equals(disease.getText().toString()));
        // Restarts and resumes the screen, which must then show the rest of the detail too.
        detail.start().resume();
        JobRun.until("its receiving hospital", () -> "社区卫生服务中心".equals(((TextView) detail.get().findViewById(R.id.in_hospital_name)).getText().toString()));
    }

    /** A referral's detail that comes in after the doctor closed the screen shows him no error. */
    @Test
    public void aReferralDetailArrivingAfterTheScreenIsClosedShowsNothing() throws Exception {
        ActivityController<NavigateActivity> detail = finishedReferralsDetail();
        // Clears earlier toasts so only one raised after the close would count.
        ShadowToast.reset();
        // The screen is destroyed before the requested detail comes in.
        detail.pause().stop().destroy();
        // A real second for the reply, then idling the looper so any work it posts runs before the
        // check.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No toast was raised after the screen closed.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * A referral for a phone no patient is registered under, typed in after a registered patient was found on the
     * same form, is for a new patient: the patient found first keeps his record.
     */
    @Test
    public void aReferralForAnUnregisteredPhoneIsNotForThePatientFoundBefore() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "转诊服务");
        NavigateActivity tabs = Taps.next(NavigateActivity.class);
        Taps.text(tabs, "转诊");
        Taps.view(tabs.findViewById(R.id.btn_add_referral));
        NavigateActivity form = Taps.next(NavigateActivity.class);
        EditText name = form.findViewById(R.id.apply_outpatient_patient_name);
        ((EditText) form.findViewById(R.id.apply_outpatient_phone)).setText("13600136001");
        JobRun.until("张伟", () -> "张伟".equals(name.getText().toString()));
        ((EditText) form.findViewById(R.id.apply_outpatient_phone)).setText("13900139000");
        name.setText("赵敏");
        ((EditText) form.findViewById(R.id.apply_outpatient_id_card)).setText("110101199003070021");
        Taps.view(form.findViewById(R.id.apply_outpatient_disease));
        Taps.text(Taps.next(NavigateActivity.class), "脑卒中");
        JobRun.until("its question 发病时间", () -> Taps.find(form.getWindow().getDecorView(), "1、发病时间") != null);
        ((EditText) first(form.getWindow().getDecorView(), R.id.et_answer)).setText("昨晚八点");
        ((EditText) form.findViewById(R.id.apply_outpatient_et_disease_info)).setText("左侧肢体无力");
        Taps.view(form.findViewById(R.id.in_hospital_name));
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        HospitalListActivity hospitals = Taps.next(HospitalListActivity.class);
        Taps.text(hospitals, "儿童医院");
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(hospitals).getResultIntent());
        Taps.view(form.findViewById(R.id.out_time));
        Taps.text(form, "确定");
        Taps.text(form, "提交");

        // The signature step showing means the referral was stored, so its record can be read.
        JobRun.until("the family's signature step", () -> Taps.shown(form.findViewById(R.id.referral_patient_commit)));
        JsonObject referral = server.records("referral").get(server.records("referral").size() - 1);
        JsonObject patient = member(referral.get("memberId").getAsLong());
        assertEquals("13900139000", patient.get("phone").getAsString());
        assertEquals("赵敏", patient.get("name").getAsString());
        // Member 1 keeps the name it had before.
        assertEquals("张伟", member(1).get("name").getAsString());
    }

    /**
     * A remote outpatient is asked of an online expert for a patient found by phone: the call to the expert starts.
     * From the mine tab, the doctor writes his opinion on one he was asked for.
     */
    @Test
    public void aRemoteOutpatientCallsTheExpert() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "转诊服务");
        NavigateActivity tabs = Taps.next(NavigateActivity.class);
        // Opens the expert's page by tapping his name on the referral tabs.
        Taps.text(tabs, "周建国");
        NavigateActivity expert = Taps.next(NavigateActivity.class);
        Taps.view(expert.findViewById(R.id.btn_remote));
        NavigateActivity form = Taps.next(NavigateActivity.class);
        ((EditText) form.findViewById(R.id.apply_outpatient_phone)).setText("13600136001");
        JobRun.until("the patient's name", () -> "张伟".equals(((EditText) form.findViewById(R.id.apply_outpatient_patient_name)).getText().toString()));
        ((EditText) form.findViewById(R.id.apply_outpatient_et_disease_info)).setText("头晕一周");
        // Audio permission is granted before the call button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Taps.text(form, "呼叫专家");
        // The call screen opening shows the call started.
        Taps.next(SingleVideoCallActivity.class);
        // The last record is taken as the one just made. It names expert 1601 and member 1, the
        // patient looked up on the form.
        JsonObject clinic = server.records("expertClinic").get(server.records("expertClinic").size() - 1);
        assertEquals(1601, clinic.get("doctorId").getAsLong());
        assertEquals(1, clinic.get("memberId").getAsLong());

        // Opens 我的问诊 from the same main screen, above the call screen.
        NavigateActivity mine = myConsultations(main);
        Taps.view(mine.findViewById(R.id.outpatient_menzhen));
        NavigateActivity visits = Taps.next(NavigateActivity.class);
        Taps.text(visits, "收到的门诊");
        // The opinion button showing means the received list has loaded.
        JobRun.until("the received visit", () -> first(visits.getWindow().getDecorView(), R.id.outpatient_btn_opinion) != null);
        Taps.text(visits, "刘洋"); // the visit's row opens its detail
        NavigateActivity visit = Taps.next(NavigateActivity.class);
        JobRun.until("the visit's patient", () -> "刘洋".equals(((TextView) visit.findViewById(R.id.apply_outpatient_patient_name)).getText().toString()));
        // The opinion button is tapped in the list, not in the detail opened just before.
        Taps.view(first(visits.getWindow().getDecorView(), R.id.outpatient_btn_opinion));
        NavigateActivity opinion = Taps.next(NavigateActivity.class);
        ((EditText) opinion.findViewById(R.id.outpatient_opinion_check)).setText("复查24小时动态血压");
        Taps.view(opinion.findViewById(R.id.outpatient_opinion_write));
        // Index 0 is the visit this doctor received. The wait rereads the same object until its
        // status turns 2.
        JsonObject received = server.records("expertClinic").get(0);
        JobRun.until("the opinion written", () -> received.get("status").getAsInt() == 2);
        assertEquals("复查24小时动态血压", received.get("checkAdvice").getAsString());
    }

    /**
     * The finished referral (陈静's) opened from the referral list, and its 查看详情 tapped: the caller leaves the
     * screen at once, before the step 4 it asks for comes in.
     */
    private ActivityController<NavigateActivity> finishedReferralsDetail() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "转诊服务");
        NavigateActivity list = Taps.next(NavigateActivity.class);
        Taps.text(list, "转诊");
        Taps.text(list, "已转诊");
        Taps.text(list, "陈静");
        // Built from the intent the list started, so callers can drive its lifecycle.
        ActivityController<NavigateActivity> detail = Robolectric.buildActivity(NavigateActivity.class, JobRun.nextScreen()).setup();
        View toDetail = detail.get().findViewById(R.id.to_detail);
        // The link is clicked only once it shows, so the click reaches a loaded view.
        JobRun.until("its 查看详情", () -> Taps.shown(toDetail));
        // Returns right after the click, before the data it requests arrives.
        toDetail.performClick();
        return detail;
    }

    /** The server's record of the patient with the id. */
    private JsonObject member(long id) {
        // Scans the records in order and returns the first with the id.
        for (JsonObject member : server.records("member")) {
            if (member.get("id").getAsLong() == id) {
                return member;
            }
        }
        // A missing id fails the test with the id in the message.
        throw new AssertionError("no member " + id);
    }

    /**
     * A depth-first, pre-order search that returns the first view that has the id and is shown. A
     * match that is hidden is skipped, but its children are still searched. Returns null if
     * nothing matches.
     */
    private static android.view.View first(android.view.View v, int id) {
        if (v.getId() == id && Taps.shown(v)) {
            return v;
        }
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = first(((android.view.ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A depth-first search that includes the root and returns the first view of the type, or null
     * if there is none.
     */
    private static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The age today of one born on the given day (the ID numbers' birthdays). */
    private static int ageOn(String birthday) {
        // Counts whole years only, so the age rises only once the birthday has passed this year.
        return java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears();
    }

    /** The mine tab's 我的问诊. */
    private static NavigateActivity myConsultations(MainActivity main) {
        // Switches to the mine tab before tapping its 我的问诊 entry.
        Taps.view(main.findViewById(R.id.mainMine));
        Taps.text(main, "我的问诊");
        return Taps.next(NavigateActivity.class);
    }
}
