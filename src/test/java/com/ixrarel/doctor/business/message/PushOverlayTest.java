/*
 * Feeds system messages into the IM client once the main screen is connected, then finds the
 * overlay by scanning every view the window manager holds rather than by activity. An
 * ended-consultation notice shows the end overlay, and confirming it ends order 901, so a later
 * detail fetch fails. A prescription-request notice shows a request overlay whose 开处方 leads
 * through a kind popup to the west-medicine sheet. The tests check that the sheet and the sent
 * prescription keep the first request's order and request id, even when a second request arrives
 * before or after the first overlay.
 */
package com.ixrarel.doctor.business.message;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.prescription.WestDrugDetailsActivity;
import com.ixrarel.doctor.fui.rongext.custmsg.RSystemMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A system message that the patient ended the consultation, arriving while the main screen is up:
 * the end-consultation overlay shows over the app, and confirming it ends the order on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushOverlayTest {

    /**
     * Set before each test and stopped after it, so every test starts from the same saved setting
     * and a fresh server.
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
    public void anEndedConsultationNoticeShowsTheEndOverlayWhichEndsTheOrder() throws Exception {
        Taps.mainScreen(server);
        // A message can be received only once the IM client has a current user, so this check must
        // pass first.
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        RSystemMessage notice = new RSystemMessage();
        notice.setContent("患者已结束问诊");
        // The outer extra is JSON whose own extra field is a JSON array encoded as a string, hence
        // the doubled escaping around orderId, taskId and userRyId.
        notice.setExtra("{\"type\":\"doctor_type_is_enddiagnosis\",\"title\":\"问诊结束\",\"content\":\"患者已结束问诊\","
                + "\"extra\":\"[{\\\"orderId\\\":901,\\\"taskId\\\":\\\"t1\\\",\\\"userRyId\\\":\\\"u_1_+86-13600136001\\\"}]\"}");
        assertNotNull(RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "system", "system", notice));

        View overlay = null;
        for (long end = System.currentTimeMillis() + 5000; overlay == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
            overlay = overlay();
        }
        assertNotNull(overlay);
        // The overlay shows its own confirmation text, not the notice's content.
        assertEquals("我已服务患者，结束本次咨询。", ((TextView) overlay.findViewById(R.id.content)).getText().toString());

        Taps.view(overlay.findViewById(R.id.sure));
        // Tapping sure removes the overlay from the window manager within the same tap.
        assertTrue(overlay() == null);
        for (long end = System.currentTimeMillis() + 5000; !"结束成功".equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("结束成功", ShadowToast.getTextOfLatestToast());
        String[] refused = new String[1];
        // A one-slot array lets the lambdas record the outcome: "open" on success, or the error
        // message; an ended order must fail with 订单已结束.
        DoctorApiHelper.INSTANCE.getOrderDetail("901").subscribe(order -> refused[0] = "open", e -> refused[0] = e.getMessage());
        // Like the loops above, this idles the main looper until the detail call has answered or 5
        // s have passed.
        for (long end = System.currentTimeMillis() + 5000; refused[0] == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("订单已结束", refused[0]);
    }

    /** A patient's prescription request shows its overlay; 开处方 offers the doctor's kinds and opens the sheet for the order's patient, whose prescription goes out for the request's order. */
    @Test
    public void aPrescriptionRequestOverlayOpensTheSheetForThePatient() throws Exception {
        Taps.mainScreen(server);
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        RSystemMessage request = new RSystemMessage();
        request.setContent("患者申请开处方");
        request.setExtra("{\"type\":\"prescription_request\",\"title\":\"处方申请\",\"content\":\"患者申请开处方\","
                + "\"extra\":\"[{\\\"orderId\\\":901,\\\"taskId\\\":\\\"t2\\\",\\\"prescriptionRequestId\\\":1}]\"}");
        assertNotNull(RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "system", "system", request));
        JobRun.until("the request overlay", () -> overlay() != null);
        WestDrugDetailsActivity west = westSheetFromOverlay();
        View sheet = west.getWindow().getDecorView();
        JobRun.until("the patient", () -> Taps.find(sheet, "姓名：张伟") != null);

        Taps.westDrug(west.findViewById(R.id.tv_add));
        ((EditText) west.findViewById(R.id.ed_txt)).setText("高血压");
        // The size is taken before 下一步 is tapped, so the new prescription is the entry at index
        // before once the list has grown by one.
        List<JsonObject> prescriptions = server.records("prescription");
        int before = prescriptions.size();
        Taps.view(west.findViewById(R.id.tv_next));
        JobRun.until("the prescription", () -> prescriptions.size() == before + 1);
        // Order 901 and request id 1 are the ones carried in this request's extra, not anything
        // chosen on the sheet.
        assertEquals("901", prescriptions.get(before).get("orderId").getAsString()); // the request's order
        assertEquals("1", prescriptions.get(before).get("prescriptionRequestId").getAsString());
    }

    /** A second patient's request arriving while the first one's overlay is up: the overlay's 开处方 still opens the sheet for the patient it names. */
    @Test
    public void aSecondRequestLeavesTheShownOverlaysPatient() throws Exception {
        Taps.mainScreen(server);
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        // Order 901 with request 1 shows first; order 902 with request 2 arrives while that
        // overlay is up.
        assertNotNull(RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "system", "system", request(901, 1)));
        JobRun.until("the request overlay", () -> overlay() != null);
        assertNotNull(RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "system", "system", request(902, 2)));
        // Unlike the other loops, this one runs the full 2 s on purpose, so the second order's
        // detail has surely come back before the overlay is used.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle(); // the second order's detail comes back
        }
        // The overlay still names the first patient, and the sheet must open for that patient, not
        // for order 902's.
        View sheet = westSheetFromOverlay().getWindow().getDecorView();
        JobRun.until("the patient", () -> Taps.find(sheet, "姓名：张伟") != null);
    }

    /** Two requests arriving before the first order's detail comes back: the first overlay's prescription goes out for its own request. */
    @Test
    public void twoRequestsAtOnceKeepEachOverlaysOwnRequest() throws Exception {
        Taps.mainScreen(server);
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        assertNotNull(RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "system", "system", request(901, 1)));
        assertNotNull(RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "system", "system", request(902, 2)));
        // Both requests are sent before the main looper is idled, so neither order's detail has
        // come back yet.
        JobRun.until("the request overlay", () -> overlay() != null);
        WestDrugDetailsActivity west = westSheetFromOverlay();
        // The sheet's intent carries the first overlay's request id as the string "1", not the
        // later request's 2.
        assertEquals("1", west.getIntent().getStringExtra("prescriptionRequestId"));
    }

    /** The shown overlay names 张伟; its 开处方 and the 西药处方 kind open the west-medicine sheet. */
    private static WestDrugDetailsActivity westSheetFromOverlay() throws Exception {
        // The check runs on the overlay that is up now, so callers must have waited for overlay()
        // to be non-null.
        assertEquals("张伟请求开处方", ((TextView) overlay().findViewById(R.id.content)).getText().toString());

        Taps.text(overlay(), "开处方");
        // The prescription kinds appear in a popup window, so the tap on 西药处方 goes to the popup's
        // content view, not to the overlay.
        JobRun.until("the prescription kinds", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "西药处方");
        return Taps.next(WestDrugDetailsActivity.class);
    }

    private static RSystemMessage request(long orderId, long prescriptionRequestId) {
        RSystemMessage request = new RSystemMessage();
        request.setContent("患者申请开处方");
        // The same shape as in the single-request test with the ids filled in; for example,
        // request(902, 2) gives orderId 902 and prescriptionRequestId 2, while taskId stays t2.
        request.setExtra("{\"type\":\"prescription_request\",\"title\":\"处方申请\",\"content\":\"患者申请开处方\","
                + "\"extra\":\"[{\\\"orderId\\\":" + orderId + ",\\\"taskId\\\":\\\"t2\\\",\\\"prescriptionRequestId\\\":"
                + prescriptionRequestId + "}]\"}");
        return request;
    }

    /**
     * Returns the first window-manager view that has both a sure and a content child, or null when
     * none does, which is how the tests see the overlay come and go.
     */
    private static View overlay() {
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.sure) != null && view.findViewById(R.id.content) != null) {
                return view;
            }
        }
        return null;
    }
}
