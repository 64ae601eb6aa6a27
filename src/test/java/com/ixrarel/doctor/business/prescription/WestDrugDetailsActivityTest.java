package com.ixrarel.doctor.business.prescription;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.message.rongyun.ChatActivity;
import com.ixrarel.doctor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a patient's chat the doctor opens 开处方, picks the western prescription, adds a drug
 * found by its code with its usage, and the prescription sent is what the server stores for the patient
 * and the chat's order.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WestDrugDetailsActivityTest {

    /**
     * Replaced before each test and stopped after it; its "prescription" and "doctor" record lists
     * are what the tests read and change.
     */
    private StandInServer server;
    /**
     * Id of the chat's follow-up order, set by fromTheChat; the first test expects the sent
     * prescription's orderId to equal it.
     */
    private long chatOrder;

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test starts against the server this call returns.
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        // JUnit runs this after every test, including failed ones, so the server is stopped either
        // way.
        JobRun.stop(server);
    }

    @Test
    public void aDrugFoundByItsCodeGoesOutInThePrescriptionForThePatientOfTheChat() throws Exception {
        // The intent is only inspected here, so the assertion below can check that the western
        // kind leads to WestDrugDetailsActivity before the test builds it.
        Intent sheetIntent = fromTheChat("西药处方");
        assertEquals(WestDrugDetailsActivity.class.getName(), sheetIntent.getComponent().getClassName());
        // setup() takes the sheet through create, start and resume, so its loading of the patient
        // begins here.
        ActivityController<WestDrugDetailsActivity> sheet = Robolectric.buildActivity(WestDrugDetailsActivity.class, sheetIntent).setup();
        WestDrugDetailsActivity west = sheet.get();
        // The patient's details arrive from the server after setup, so the test waits for the
        // name; the age is checked only once the name is shown.
        JobRun.until("the patient", () -> west.tvManName.getText().toString().equals("姓名：张伟"));
        assertEquals("年龄：62", west.tvManAge.getText().toString());

        // The add screen must already be finishing when the helper returns, which shows the drug
        // was handed back rather than left open.
        AddDrugActivity2 add = Taps.westDrug(west.tvAdd);
        assertTrue(add.isFinishing());

        // Pausing and resuming mirrors a return from the add screen; only after this is the drug
        // looked for by its name on the sheet.
        sheet.pause().resume();
        Taps.text(west, "氨氯地平片");
        west.edTxt.setText("高血压");
        // The size is taken from the server's live list before the tap, so
        // prescriptions.get(before) below is the one this tap sent and not an earlier record.
        List<JsonObject> prescriptions = server.records("prescription");
        int before = prescriptions.size();
        Taps.view(west.tvNext);
        // Sending goes through the server, so the test waits for the list to grow by exactly one.
        JobRun.until("the prescription", () -> prescriptions.size() == before + 1);

        JsonObject sent = prescriptions.get(before);
        assertEquals("1", sent.get("memberId").getAsString());
        assertEquals(String.valueOf(chatOrder), sent.get("orderId").getAsString());
        // "2" is what the western sheet sends; the herbal test expects "1" from its own sheet.
        assertEquals("2", sent.get("prescriptionType").getAsString());
        assertEquals("高血压", sent.get("diagnosticResult").getAsString());
        JsonObject drug = sent.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals("氨氯地平片", drug.get("drugName").getAsString());
        // The usage string is compared exactly as the sheet builds it, including the runs of
        // spaces between its parts.
        assertEquals("用法：每次1片      每日一次      口服      饭后", drug.get("usages").getAsString());
    }

    /** With a second drug row added, the first drug changed by its code shows its suggestions on its own row again, not on the second. */
    @Test
    public void aChangedDrugRowsSuggestionsOpenOnThatRow() throws Exception {
        // This opens the same western sheet from the chat, but skips the class check the first
        // test makes.
        ActivityController<WestDrugDetailsActivity> sheet = Robolectric.buildActivity(WestDrugDetailsActivity.class, fromTheChat("西药处方")).setup();
        Taps.westDrug(sheet.get().tvAdd);
        sheet.pause().resume();
        Taps.view(sheet.get().tvAdd);
        // Taps.next picks up the add screen that the tap started, which Robolectric does not
        // launch by itself.
        AddDrugActivity2 add = Taps.next(AddDrugActivity2.class);
        android.support.v7.widget.RecyclerView drugs = add.findViewById(R.id.recyclerView);
        // The drug saved on the first visit comes back as the single row, so the test waits until
        // exactly one row is laid out.
        JobRun.until("the saved drug", () -> drugs.getChildCount() == 1);
        Taps.view(drugs.getChildAt(0).findViewById(R.id.tv_add));
        // Tapping tv_add on the first row appends a row, so the count must reach 2 before both
        // rows can be looked up by position.
        JobRun.until("a second drug row", () -> drugs.getChildCount() == 2);
        AutoCompleteTextView first = drugs.getChildAt(0).findViewById(R.id.ed_medicine);
        AutoCompleteTextView second = drugs.getChildAt(1).findViewById(R.id.ed_medicine);
        // "ldp" is a code, not a name; the popup opens only once a match comes back, hence the
        // wait.
        first.setText("ldp");
        JobRun.until("the drug found", first::isPopupShowing);
        // The popup is closed and the row refocused, so the assertion checks that focus alone
        // reopens the suggestions on this row.
        first.dismissDropDown();
        first.requestFocus();
        assertTrue(first.isPopupShowing());
        // The second row must have neither an open popup nor any adapter, so the suggestions were
        // never attached to it.
        assertTrue(!second.isPopupShowing() && second.getAdapter() == null);
    }

    /** A doctor of Chinese medicine (prescription type 3) writes a herbal prescription: its herbs, then one usage for them all. */
    @Test
    public void aHerbalPrescriptionGoesOutWithItsHerbsAndTheirUsage() throws Exception {
        // The doctor record is changed before the sheet is built, so the herbal sheet loads a
        // doctor of type 3.
        server.records("doctor").get(0).addProperty("prescriptionType", "3");
        ActivityController<ChineseDrugDetailsActivity> sheet = Robolectric.buildActivity(ChineseDrugDetailsActivity.class, fromTheChat("中药处方")).setup();
        ChineseDrugDetailsActivity herbal = sheet.get();
        Taps.view(herbal.tvEdit);
        AddChineseDrugActivity herbs = Taps.next(AddChineseDrugActivity.class);
        JobRun.until("a herb row", () -> herbs.recyclerView.getChildCount() == 1);
        AutoCompleteTextView herb = herbs.recyclerView.getChildAt(0).findViewById(R.id.ed_medicine);
        herb.setText("hq");
        // Waiting for an adapter with exactly one entry means the pick at position 0 below can
        // only be that herb.
        JobRun.until("the herb found", () -> herb.getAdapter() != null && herb.getAdapter().getCount() == 1);
        // The item listener is called directly with null views and position 0, as a tap on the
        // single suggestion would.
        herb.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) herbs.recyclerView.getChildAt(0).findViewById(R.id.ed_use_num)).setText("10");
        // The row is redrawn after the pick and amount, so tv_add is tapped only once it is shown
        // again.
        JobRun.until("the herb row redrawn", () -> Taps.shown(herbs.recyclerView.getChildAt(0).findViewById(R.id.tv_add)));
        Taps.view(herbs.recyclerView.getChildAt(0).findViewById(R.id.tv_add));
        JobRun.until("a second herb row", () -> herbs.recyclerView.getChildCount() == 2);
        AutoCompleteTextView second = herbs.recyclerView.getChildAt(1).findViewById(R.id.ed_medicine);
        second.setText("dg");
        JobRun.until("the second herb found", () -> second.getAdapter() != null && second.getAdapter().getCount() == 1);
        second.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) herbs.recyclerView.getChildAt(1).findViewById(R.id.ed_use_num)).setText("6");
        Taps.text(herbs, "确定");

        // Resuming lets the sheet show the herbs that were just confirmed before its usage field
        // is tapped.
        sheet.pause().resume();
        Taps.view(herbal.tvUseWayNum);
        AddUseActivity usage = Taps.next(AddUseActivity.class);
        // The cook picker needs the usage choices, so the test waits for useWayBean before opening
        // it.
        JobRun.until("the usage choices", () -> usage.useWayBean != null);
        Taps.view(usage.findViewById(R.id.img_cook));
        // The cooking methods appear in a popup window, so "水煎" is tapped in the latest popup's
        // content rather than on the activity.
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "水煎");
        ((EditText) usage.findViewById(R.id.ed_all)).setText("7");
        ((EditText) usage.findViewById(R.id.ed_day)).setText("1");
        ((EditText) usage.findViewById(R.id.ed_day_num)).setText("10");
        ((EditText) usage.findViewById(R.id.ed_use_way)).setText("口服");
        ((EditText) usage.findViewById(R.id.ed_c)).setText("每日两次");
        ((EditText) usage.findViewById(R.id.ed_time)).setText("饭后");
        Taps.text(usage, "确定");

        sheet.pause().resume();
        herbal.edTxt.setText("气虚");
        List<JsonObject> prescriptions = server.records("prescription");
        // The count is taken just before sending, as in the western test, so get(before) is this
        // prescription.
        int before = prescriptions.size();
        Taps.view(herbal.tvNext);
        JobRun.until("the prescription", () -> prescriptions.size() == before + 1);
        JsonObject sent = prescriptions.get(before);
        // The herbal sheet sends type "1", even though the doctor's record was set to "3".
        assertEquals("1", sent.get("prescriptionType").getAsString());
        JsonObject drug = sent.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals("黄芪", drug.get("drugName").getAsString());
        assertEquals("当归", sent.getAsJsonArray("detailList").get(1).getAsJsonObject().get("drugName").getAsString());
        // The herb was given 10 and the usage's total 7, so a number of "7" shows the first herb
        // carries the usage's total.
        assertEquals("7", drug.get("number").getAsString());
        assertTrue(drug.get("usagesData").getAsString().contains("水煎"));
    }

    /** The patient's message opens their chat, whose 开处方 offers the doctor's kinds; the kind picked opens its sheet. */
    private Intent fromTheChat(String kind) throws Exception {
        // A new IM message from the patient is what puts the chat on the news tab, so it is sent
        // before that tab is opened.
        MainActivity main = Taps.mainScreen(server);
        JobRun.imMessage("u_1_+86-13600136001", "医生，药吃完了");
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "医生，药吃完了");
        ChatActivity chat = Taps.next(ChatActivity.class);
        JobRun.until("the patient's order", () -> chat.getFollowUpBean() != null); // 开处方 acts on it
        // Read only once the wait above has seen a non-null follow-up, so it cannot be null here.
        chatOrder = chat.getFollowUpBean().getId();
        Taps.text(chat, "开处方");
        // The prescription kinds appear in a popup window, so the test waits for one before
        // tapping the requested kind in it.
        JobRun.until("the prescription kinds", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), kind);
        // Returns the intent of the screen the kind started without launching it, leaving the
        // caller to build and check the activity.
        return JobRun.nextScreen();
    }
}
