package com.ixrarel.doctor;

import android.widget.EditText;

import com.ixrarel.doctor.business.message.rongyun.ChatActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * A complaint about a chat partner starts with the server's list of reasons; the reason tapped goes
 * on to the complaint form with the partner's ids.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportReasonActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        JobRun.stop(server);
    }

    /** From a patient's chat: the "+" panel's 投诉, a reason, a description, and the complaint names the patient of the IM id. */
    @Test
    public void aComplaintFromTheChatNamesThePatientOfTheChat() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        JobRun.imMessage("u_1_+86-13600136001", "你这医生不行");
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "你这医生不行");
        ChatActivity chat = Taps.next(ChatActivity.class);
        JobRun.until("the chat's panel button", () -> chat.findViewById(R.id.rc_plugin_toggle) != null);
        Taps.view(chat.findViewById(R.id.rc_plugin_toggle));
        Taps.text(chat, "投诉");
        ReportReasonActivity reasons = Taps.next(ReportReasonActivity.class);
        Taps.text(reasons, "骚扰辱骂");
        ReportActivity form = Taps.next(ReportActivity.class);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) form.findViewById(R.id.et_description)).setText("多次发送辱骂信息");
        Thread.sleep(1000); // typing takes the user longer than MyUtil.isFastClick's second after the last tap
        Taps.view(form.findViewById(R.id.tv_submit));
        Taps.next(ReportSucActivity.class);

        JsonObject kept = server.records("reportInformation").get(0);
        assertEquals("骚扰辱骂", kept.get("remark").getAsString());
        assertEquals("1", kept.get("userId").getAsString());
        assertEquals("13600136001", kept.get("userAccount").getAsString());
    }
}
