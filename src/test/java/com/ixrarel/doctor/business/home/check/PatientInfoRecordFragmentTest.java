/*
 * Robolectric tests that drive the patient tab's add-patient flows against a StandInServer, which
 * is made before each test and stopped after it. Each test opens the tab and takes one path: by
 * hand, by ID-card photo, or through label management. It then fills the NavigateActivity form
 * that opens and checks the server's "member" and "doctorMember" records, the form's fields or the
 * latest toast. For the photo paths, the card's text is written as a QR-code PNG in a per-test
 * temporary folder, and that file's path is handed back as the picker's result. Because some
 * screens drop quick taps, several steps wait a second first, on the looper clock, the wall clock
 * or both.
 */
package com.ixrarel.doctor.business.home.check;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.fui.activity.DiseaseTypeAddActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a patient from the patient tab: by hand, with the labels picked, or from a photo of the
 * patient's ID card, whose words fill the form; a bad phone number or a patient already under care is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PatientInfoRecordFragmentTest {

    /**
     * Gives each test a fresh directory that is deleted after it. picture() writes its file here
     * under one fixed name, so a test can call it only once.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Assigned in start() and stopped in stop(), so each test gets its own server; its records are
     * read back in the assertions.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // The server the app under test talks to for the whole test.
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        JobRun.stop(server);
    }

    @Test
    public void manualEntryAddsThePatientWithTheLabelsPicked() throws Exception {
        // Leaves the add-patient choices popup open, and choices() reads from it.
        MainActivity main = patientTab();
        // The tap goes to the popup's own view tree, not to the activity, because the choices live
        // in a PopupWindow.
        Taps.text(choices(), "手动录入");
        NavigateActivity form = Taps.next(NavigateActivity.class);
        Taps.text(form, "糖尿病");
        fill(form, "13600136010", "吴敏", "45");
        Taps.text(form, "男");
        Taps.text(form, "保存");
        // Saving is asynchronous. The records are read only once the form is finishing, since
        // reading them earlier could miss the new member.
        JobRun.until("the form closed", form::isFinishing);

        // The member is found by the phone typed into the form. The trailing get() throws if no
        // such record exists, which fails the test.
        JsonObject member = server.records("member").stream()
                .filter(m -> m.get("phone").getAsString().equals("13600136010")).findFirst().get();
        assertEquals("吴敏", member.get("name").getAsString());
        // Sex 1 is the value stored after tapping 男, the only sex tapped in this test.
        assertEquals(1, member.get("sex").getAsInt());
        JsonObject care = server.records("doctorMember").stream()
                .filter(d -> d.get("memberId").getAsLong() == member.get("id").getAsLong()).findFirst().get();
        // The care link goes to doctor 1, the doctor whose records the refusal test counts.
        assertEquals(1, care.get("doctorId").getAsLong());
        // labelIds is compared as its JSON text. 糖尿病 is the only label tapped, so exactly one id
        // is expected.
        assertEquals("[2]", care.get("labelIds").toString());
        // Looks for the saved patient through the main screen's search box and its 未购买 tab.
        View search = main.findViewById(R.id.et_search_view);
        ((EditText) search.findViewById(R.id.et_search)).setText("吴敏");
        Taps.view(search.findViewById(R.id.btn_search));
        Taps.text(main, "未购买");
        // The list loads asynchronously, so the test waits for the name to show before checking
        // the row.
        JobRun.until("吴敏 in the list", () -> Taps.find(main.getWindow().getDecorView(), "吴敏") != null);
        // The chat control under the row found by the name must not be shown.
        assertFalse("no account: not 已注册, no 聊天", Taps.shown(Taps.find(main.getWindow().getDecorView(), "吴敏").findViewById(R.id.goChat)));
    }

    @Test
    public void anIdCardPhotoFillsTheForm() throws Exception {
        MainActivity main = patientTab();
        // The permissions are granted before the tap, so the ID-card path goes straight to the
        // picker instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION); // as the user answered
        Taps.text(choices(), "身份证识别");
        // This is the intent that started the picker. receiveResult needs it so the result is
        // matched to that request.
        Intent picker = JobRun.nextScreen();
        // the photo picked comes back from the picker
        File card = picture("姓名吴敏\n性别女\n民族汉\n出生1980年1月1日\n住址北京市东城区和平里2号\n公民身份号码110101198001010066");
        // Delivers the picked file's path under the picker's selection key, with RESULT_OK, as if
        // the user had chosen the photo.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(card.getPath()))));

        // The form opens only after the photo has been read, so its fields already hold the
        // recognised values.
        NavigateActivity form = Taps.next(NavigateActivity.class);
        assertEquals("吴敏", text(form, R.id.add_patient_name));
        assertEquals("110101198001010066", text(form, R.id.add_patient_identity));
        assertEquals("女", text(form, R.id.add_patient_sex));
    }

    /** The OCR reads the sex label apart from its value: the form still opens, filled. */
    @Test
    public void anIdCardPhotoWithTheSexLabelOnItsOwnLineFillsTheForm() throws Exception {
        MainActivity main = patientTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION); // as the user answered
        Taps.text(choices(), "身份证识别");
        Intent picker = JobRun.nextScreen();
        // 性别 and 女 are on separate lines here, unlike the previous test.
        File card = picture("姓名吴敏\n性别\n女\n民族汉\n出生1980年1月1日\n住址北京市东城区和平里2号\n公民身份号码110101198001010066");
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(card.getPath()))));

        NavigateActivity form = Taps.next(NavigateActivity.class);
        assertEquals("吴敏", text(form, R.id.add_patient_name));
        // Only the name and ID number are checked here; the sex field is not asserted for this
        // split layout.
        assertEquals("110101198001010066", text(form, R.id.add_patient_identity));
    }

    @Test
    public void aBadPhoneAndAPatientAlreadyUnderCareAreRefused() throws Exception {
        MainActivity main = patientTab();
        Taps.text(choices(), "手动录入");
        NavigateActivity form = Taps.next(NavigateActivity.class);
        Taps.text(form, "女");
        // A ten-digit phone, one short of the eleven digits used elsewhere. The toast is read
        // right after the tap, with no wait.
        fill(form, "1360013600", "刘洋", "55");
        Taps.text(form, "保存");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // An eleven-digit number that passes the format check and belongs to a patient the test
        // expects to be refused.
        fill(form, "13600136002", "刘洋", "55");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps less than a second apart are dropped
        Taps.text(form, "保存");
        // This refusal comes back asynchronously, unlike the format toast, so the test polls for
        // it.
        JobRun.until("the refusal", () -> "该患者已是您的患者".equals(ShadowToast.getTextOfLatestToast()));
        // Doctor 1 still has three care records after the refused save.
        assertEquals(3, server.records("doctorMember").stream().filter(d -> d.get("doctorId").getAsLong() == 1).count());
    }

    /** A patient found by phone fills the form with his photo; a new patient typed in after him is saved without it. */
    @Test
    public void aNewPatientTypedAfterOneFoundByPhoneIsSavedWithoutHisPhoto() throws Exception {
        // Only the form is used, so the main activity returned here is not kept.
        patientTab();
        Taps.text(choices(), "手动录入");
        NavigateActivity form = Taps.next(NavigateActivity.class);
        // The phone field is set directly, so its text watchers run just as they would for typing.
        EditText phone = form.findViewById(R.id.add_patient_phone);
        phone.setText("13600136002");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the lookup as typed, a second later
        JobRun.until("刘洋 found as typed", () -> "刘洋".equals(text(form, R.id.add_patient_name)));
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The head view turning unclickable is the sign used here that the search result, photo
        // included, has filled the form.
        JobRun.until("刘洋 found by search, with his photo", () -> !form.findViewById(R.id.patient_info_head).isClickable());
        // A number with no record. After the same one-second delay, the name field is expected to
        // empty.
        phone.setText("13600136010");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobRun.until("the form cleared", () -> text(form, R.id.add_patient_name).isEmpty());
        // Taps the name field before the new details are typed into it.
        Taps.view(form.findViewById(R.id.add_patient_name));
        fill(form, "13600136010", "吴敏", "45");
        Taps.text(form, "男");
        Taps.text(form, "保存");
        JobRun.until("the form closed", form::isFinishing);

        JsonObject member = server.records("member").stream()
                .filter(m -> m.get("phone").getAsString().equals("13600136010")).findFirst().get();
        assertEquals("吴敏", member.get("name").getAsString());
        // An empty headImageUrl shows the earlier patient's photo did not carry over to the new
        // member.
        assertEquals("not 刘洋's photo", "", member.get("headImageUrl").getAsString());
    }

    /** The patient tab with its add-patient choices open. */
    /** From the patient tab's label management a patient is put under a label: picked from the label's not-bought list and saved. */
    @Test
    public void aPatientIsPutUnderALabel() throws Exception {
        // Opens the patient tab without the add-patient popup; the label screen is reached through
        // 管理.
        MainActivity main = Taps.patientTab(server);
        // Each tap below waits a second first, because these screens drop taps that come less than
        // a second apart.
        aSecondLater();
        Taps.text(main, "管理");
        DiseaseTypeAddActivity labels = Taps.next(DiseaseTypeAddActivity.class);
        aSecondLater();
        Taps.text(labels, "糖尿病");
        TextView picked = labels.findViewById(R.id.tv_hasCheckedNum2);
        // The 已购买( tab title shows the label's lists have loaded, so the picked count can be read.
        JobRun.until("the label's bought list", () -> Taps.find(labels.getWindow().getDecorView(), "已购买(") != null);
        assertEquals("刘洋, under the label already, counts as soon as the label loads", "已选(1)", picked.getText().toString());
        aSecondLater();
        Taps.text(labels, "未购买(");
        Taps.text(labels, "陈静");
        // The count changes asynchronously, so the test waits for it rather than asserting at
        // once.
        JobRun.until("two picked: 刘洋, under the label already, and 陈静", () -> "已选(2)".equals(picked.getText().toString()));
        aSecondLater();
        Taps.text(labels, "已购买(");
        Taps.text(labels, "刘洋");
        JobRun.until("刘洋 unpicked", () -> "已选(1)".equals(picked.getText().toString()));
        aSecondLater();
        Taps.text(labels, "保存");
        // The lambda below rereads this same JsonObject, so the wait ends only when the server
        // changes that object in place. Index 2 is taken as this patient's care record.
        JsonObject care = server.records("doctorMember").get(2); // 陈静, under the seeded doctor's care
        JobRun.until("the label saved", () -> care.get("labelIds").toString().equals("[2]"));
        // Index 1 is the care record of the patient unpicked above.
        assertEquals("刘洋, unpicked, loses the label", "[1]", server.records("doctorMember").get(1).get("labelIds").toString());
    }

    /** Some screens drop taps less than a second apart, by the looper's clock or the wall clock. */
    private static void aSecondLater() throws InterruptedException {
        // Advances Robolectric's looper clock for checks that use it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Lets real time pass as well, for checks that use the wall clock.
        Thread.sleep(1000);
    }

    /**
     * Returns the main activity with the add-patient popup showing.
     */
    private MainActivity patientTab() throws Exception {
        MainActivity main = Taps.patientTab(server);
        Taps.text(main, "添加患者");
        return main;
    }

    private static View choices() {
        // Reads the latest popup window, so it must be called right after the add-patient choices
        // open.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Sets each field directly. Nothing is tapped, and the sex buttons are left to the caller.
     */
    private static void fill(Activity form, String phone, String name, String age) {
        ((EditText) form.findViewById(R.id.add_patient_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.add_patient_name)).setText(name);
        ((EditText) form.findViewById(R.id.add_patient_age)).setText(age);
    }

    /**
     * Casts to EditText, so any id that is not an EditText throws ClassCastException.
     */
    private static String text(Activity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    /** A photo that carries these words (as a QR code, the form the OCR stand-in reads). */
    private File picture(String words) throws Exception {
        // A 400×400 QR code. The UTF-8 hint keeps the Chinese text intact when it is encoded.
        BitMatrix m = new QRCodeWriter().encode(words, BarcodeFormat.QR_CODE, 400, 400,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                // Dark modules become black pixels and the rest white, giving a plain two-tone
                // image a reader can scan.
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // newFile fails if the name is already taken in this test's folder.
        File file = folder.newFile("id-card.png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
