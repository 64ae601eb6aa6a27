/*
 * Drives the offline-clinic screens end to end under Robolectric, with a fresh StandInServer made
 * before each test and stopped after it. Each test logs in through Taps.mainScreen with the
 * pharmacist's or clerk's account, or the default one, and then taps its way through the screens
 * by their visible text. After each tap that opens a screen, Taps.next returns that screen and the
 * test goes on from it. Where a screen loads its data after it opens, JobRun.until waits for the
 * text or state to appear. Each test then checks what the app sent by reading the records the
 * server stored.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.Taps;

import org.robolectric.RuntimeEnvironment;

import com.zhihu.matisse.ui.MatisseActivity;

import io.rong.calllib.RongCallClient;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * As an offline institution's pharmacist: from the clinic tab's offline card to the review
 * records, where the prescription waiting for review is opened and passed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PharmacistActivityTest {

    /**
     * Holds the photo files the picker tests write. JUnit makes a new folder before each test and
     * deletes it afterwards, so both photo tests can create prescription.png without clashing.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Made in start() for every test and handed to JobRun.stop afterwards; the asserts read the
     * records it keeps.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        // Runs after every test whether it passed or failed, so no server outlives its test.
        JobRun.stop(server);
    }

    @Test
    public void thePharmacistPassesThePrescriptionWaitingForReview() throws Exception {
        // The pharmacist's account; the later asserts expect the server to credit its work to id
        // 4.
        MainActivity main = Taps.mainScreen(server, "+86-13400134001", "pharm123");
        Taps.text(main, "线下门诊服务");
        ChoosePatientActivity institution = Taps.next(ChoosePatientActivity.class);
        Taps.text(institution, "审方记录");
        AuditRecordsActivity records = Taps.next(AuditRecordsActivity.class);
        // The list fills in after the screen opens, so the tap on her name waits until her age
        // row, 58岁, is drawn.
        JobRun.until("her age in the list", () -> Taps.find(records.getWindow().getDecorView(), "58岁") != null);
        Taps.text(records, "周梅");
        WaitAuditDetailsActivity prescription = Taps.next(WaitAuditDetailsActivity.class);
        JobRun.until("the drug", () -> Taps.find(prescription.getWindow().getDecorView(), "氨氯地平片") != null);
        // The detail screen writes the age after a 年龄： prefix and without 岁, unlike the list's
        // 58岁.
        assertEquals("年龄：58", ((TextView) prescription.findViewById(R.id.tv_man_age)).getText().toString());
        Taps.text(prescription, "审核通过");
        Taps.text(prescription, "提交");
        // Index 1 is the second prescription the server holds, the one this flow opens. The object
        // is fetched once, so the wait below sees the status change only if the server writes into
        // that same object.
        JsonObject reviewed = server.records("prescription").get(1);
        JobRun.until("the review", () -> reviewed.get("status").getAsInt() == 1);
        // The pass is credited to the logged-in pharmacist, id 4.
        assertEquals(4, reviewed.get("pharmacistId").getAsInt());
    }

    /** The pharmacist passes a photographed prescription (拍照上传): 审方记录 lists it, reviewed, under its patient's name; its detail shows her signature and no 提交. */
    @Test
    public void aPhotographedPrescriptionShowsInTheReviewRecords() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION); // as the user answered
        MainActivity main = Taps.mainScreen(server, "+86-13400134001", "pharm123");
        Taps.text(main, "线下门诊服务");
        ChoosePatientActivity institution = Taps.next(ChoosePatientActivity.class);
        Taps.text(institution, "获取处方");
        // 获取处方 opens a popup rather than a screen, so its 拍照上传 choice is tapped inside the latest
        // popup's content view.
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照上传");
        // The picker's intent is taken instead of being run, and is answered below with a chosen
        // file.
        Intent picker = JobRun.nextScreen();
        File photo = folder.newFile("prescription.png");
        // A blank 200×300 RGB image written as PNG, so the path handed back points to a real,
        // decodable file.
        ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Answers the picker as if one photo were chosen: RESULT_OK, with the path as the only
        // entry in Matisse's selection-path list, delivered to the screen that started the picker.
        shadowOf(institution).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        CameraPrescriptionDetailsActivity form = Taps.next(CameraPrescriptionDetailsActivity.class);
        ((EditText) form.findViewById(R.id.ed_name)).setText("王建国");
        ((EditText) form.findViewById(R.id.ed_age)).setText("71");
        // The name and age are filled in before these taps, and tv_next, which hands the form in,
        // comes last.
        Taps.view(form.findViewById(R.id.lin_man));
        Taps.view(form.findViewById(R.id.lin_ok));
        Taps.view(form.findViewById(R.id.tv_next));
        // The form closes itself after handing the prescription in, so once it is finishing the
        // record exists on the server.
        JobRun.until("the prescription handed in", form::isFinishing);
        // The hand-in adds a record to the end of the list, so the newest prescription is the last
        // one.
        JsonObject photographed = server.records("prescription").get(server.records("prescription").size() - 1);
        assertEquals(4, photographed.get("pharmacistId").getAsInt());
        assertTrue(photographed.has("reviewTime"));

        Taps.text(institution, "审方记录");
        AuditRecordsActivity records = Taps.next(AuditRecordsActivity.class);
        // It was already passed, so it is looked for under the 已审核 tab; both the name and the age,
        // written 71岁, must show.
        Taps.text(records, "已审核");
        JobRun.until("its patient", () -> Taps.find(records.getWindow().getDecorView(), "王建国") != null
                && Taps.find(records.getWindow().getDecorView(), "71岁") != null);
        Taps.text(records, "王建国");
        CameraOkDetailsActivity detail = Taps.next(CameraOkDetailsActivity.class);
        JobRun.until("its patient's name", () -> Taps.find(detail.getWindow().getDecorView(), "姓名：王建国") != null);
        JobRun.until("the pharmacist's signature", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); // Picasso hands its pictures over in batches 200 ms apart
            return ((ImageView) detail.findViewById(R.id.img_medicine)).getDrawable() != null;
        });
        assertNull("a reviewed prescription takes no verdict", Taps.find(detail.getWindow().getDecorView(), "提交"));
    }

    /** The pharmacist taps 提交 twice at once on a photographed prescription: it is handed in once. */
    @Test
    public void aSecondTapOnSubmitHandsThePrescriptionInOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION); // as the user answered
        MainActivity main = Taps.mainScreen(server, "+86-13400134001", "pharm123");
        Taps.text(main, "线下门诊服务");
        ChoosePatientActivity institution = Taps.next(ChoosePatientActivity.class);
        Taps.text(institution, "获取处方");
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照上传");
        Intent picker = JobRun.nextScreen();
        File photo = folder.newFile("prescription.png");
        ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(institution).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        CameraPrescriptionDetailsActivity form = Taps.next(CameraPrescriptionDetailsActivity.class);
        ((EditText) form.findViewById(R.id.ed_name)).setText("王建国");
        ((EditText) form.findViewById(R.id.ed_age)).setText("71");
        Taps.view(form.findViewById(R.id.lin_ok));
        // Counted after the form is filled and before any tap on 提交, so the final count shows how
        // many hand-ins the taps made.
        int before = server.records("prescription").size();
        View submit = form.findViewById(R.id.tv_next);
        Taps.view(submit);
        if (submit.isEnabled()) { // the second tap: a button that is off takes none
            Taps.view(submit);
        }
        JobRun.until("the prescription handed in", form::isFinishing);
        Taps.text(institution, "审方记录"); // its list is asked after both taps reached the server
        AuditRecordsActivity records = Taps.next(AuditRecordsActivity.class);
        JobRun.until("the records", () -> Taps.find(records.getWindow().getDecorView(), "58岁") != null);
        // Exactly one new record; if the double tap had gone through twice, the count would be
        // before + 2.
        assertEquals(before + 1, server.records("prescription").size());
    }

    /**
     * A clerk fetches a passed prescription by the patient's take-drug code, and asks one of the
     * institution's doctors for a prescription for a patient: the request is saved and the call starts.
     */
    @Test
    public void theClerkTakesAPrescriptionByItsCodeAndAsksADoctorForOne() throws Exception {
        // The clerk's account, a different login from the pharmacist's.
        MainActivity main = Taps.mainScreen(server, "+86-13400134002", "clerk123");
        Taps.text(main, "线下门诊服务");
        ChoosePatientActivity institution = Taps.next(ChoosePatientActivity.class);
        Taps.text(institution, "获取处方");
        // The same popup as in the photo tests, this time its code-entry choice.
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "输入取药码");
        TakeDrugWayActivity byCode = Taps.next(TakeDrugWayActivity.class);
        ((EditText) byCode.findViewById(R.id.ed_txt)).setText("CF7000001");
        // Sends the code; the 查看详情 tapped next opens the prescription the lookup found.
        Taps.view(byCode.findViewById(R.id.tv_next));
        Taps.text(byCode, "查看详情");
        PrescriptionDetailsActivity taken = Taps.next(PrescriptionDetailsActivity.class);
        JobRun.until("the prescription", () -> Taps.find(taken.getWindow().getDecorView(), "姓名：周梅") != null);

        // Back on the institution screen, the patient's row leads to the institution's doctors.
        Taps.text(institution, "周梅");
        PharmacistPatientActivity doctors = Taps.next(PharmacistPatientActivity.class);
        // The text between hospital and department holds five spaces, exactly as the card shows
        // it; all three lines must be drawn before the doctor is tapped.
        JobRun.until("the doctor's card", () -> Taps.find(doctors.getWindow().getDecorView(), "第一人民医院     心内科") != null
                && Taps.find(doctors.getWindow().getDecorView(), "主任医师") != null
                && Taps.find(doctors.getWindow().getDecorView(), "擅长：高血压、糖尿病等慢性病管理") != null);
        Taps.text(doctors, "王明");
        RequestPrescriptionPatientActivity request = Taps.next(RequestPrescriptionPatientActivity.class);
        // Counted before 开处方, so index before below is the first request that tap adds; with 3
        // records already held, the new one is get(3).
        int before = server.records("prescriptionRequest").size();
        Taps.text(request, "开处方");
        Taps.text(request, "继续咨询"); // she has no check of the last 30 days: the app advises one first
        Taps.next(com.ixrarel.doctor.business.message.rongyun.SingleVideoCallActivity.class);
        JsonObject asked = server.records("prescriptionRequest").get(before);
        // The request ties the patient and the doctor picked, as the server numbers them: member 7
        // and doctor 1.
        assertEquals(7, asked.get("memberId").getAsInt());
        assertEquals(1, asked.get("doctorId").getAsInt());
        // The call session appears some time after the call screen opens, so the room checks wait
        // for it.
        JobRun.until("the call in its room", () -> RongCallClient.getInstance().getCallSession() != null);
        // The first room record points back to the request through applyRecordId, and the
        // session's extra JSON carries that room's roomId as a quoted string.
        JsonObject room = server.records("room").get(0);
        assertEquals(asked.get("id").getAsInt(), room.get("applyRecordId").getAsInt());
        assertTrue(RongCallClient.getInstance().getCallSession().getExtra().contains("\"roomId\":\"" + room.get("roomId").getAsString() + "\""));
    }

    /** A doctor asks the platform to take an institution on; the city comes from the area picker. */
    @Test
    public void aDoctorAppliesForAPartnerInTheCityPicked() throws Exception {
        // The default login; with it, 线下门诊服务 opens PharmacistActivity, while the pharmacist and
        // clerk get ChoosePatientActivity.
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "线下门诊服务");
        PharmacistActivity partners = Taps.next(PharmacistActivity.class);
        Taps.text(partners, "合作申请");
        ApplicationForActivity form = Taps.next(ApplicationForActivity.class);
        ((EditText) form.findViewById(R.id.apply_for_name)).setText("安宁药房");
        Taps.view(form.findViewById(R.id.apply_for_type));
        // The type is picked from the list that the field opens; the pick is checked below through
        // the stored hospitalType.
        Taps.text(form, "药店");
        Taps.view(form.findViewById(R.id.apply_for_city));
        NavigateActivity picker = Taps.next(NavigateActivity.class);
        Taps.text(picker, "西城区");
        // The field shows province, city and district joined with no gaps, here 北京市 + 北京市 + 西城区;
        // the wait lasts until the picker's result is back on the form.
        JobRun.until("the city", () -> ((TextView) form.findViewById(R.id.apply_for_city)).getText().toString().equals("北京市北京市西城区"));
        ((EditText) form.findViewById(R.id.apply_for_address)).setText("西城区德胜门1号");
        Taps.text(form, "提交申请");
        // The confirmation screen opening shows the application was sent, so the record is read
        // right after.
        Taps.next(PleaseRecordActivity.class);

        // Index 1: the application this test adds comes after the first record the server already
        // holds.
        JsonObject apply = server.records("joinApply").get(1);
        assertEquals("安宁药房", apply.get("hospitalName").getAsString());
        // The server stores cityId and hospitalType as strings, so they are compared as strings.
        assertEquals("11", apply.get("cityId").getAsString());
        assertEquals("5", apply.get("hospitalType").getAsString());
    }
}
