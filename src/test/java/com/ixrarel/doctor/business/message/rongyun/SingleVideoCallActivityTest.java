/*
 * Robolectric tests of the call screens reached from chats: a server is started before each test
 * and stopped after it, and each test drives the app from the main screen through the messages tab
 * and a chat to a call screen. The assertions check the call session that RongCallClient holds,
 * the state text the screen shows, and the records the app writes to the server. Two tests share
 * the helper that opens the patient's chat and taps a call button; the other tests ring in a call
 * or open a group chat themselves.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.Taps;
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

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video call from the chat with a patient whose order is a service package: the call screen
 * rings the patient with the order in the call's extra, the patient answers, and hanging up ends the call and the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SingleVideoCallActivityTest {

    /**
     * Made anew for each test; tests poll its record lists, such as "recording" and "callRecord",
     * to see what the app sent.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        // JUnit runs this after each test, failed or not, so no server is left running into the
        // next test.
        JobRun.stop(server);
    }

    /** 陈静 writes; the doctor opens her chat from the messages tab and taps the call button. */
    private SingleVideoCallActivity callFromChenJingsChat(String button) throws Exception {
        MainActivity main = Taps.mainScreen(server);
        // The microphone permission is granted before any call button is tapped; the group tests
        // grant the camera as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // An incoming message from the patient's id puts her chat in the messages list, so the
        // next taps can find it by her name.
        JobRun.imMessage("u_3_+86-13600136003", "方便通话吗");
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "陈静");
        Taps.text(Taps.next(ChatActivity.class), button);
        // Both the video and the voice button lead to this same activity; only the session's media
        // type differs.
        return Taps.next(SingleVideoCallActivity.class);
    }

    @Test
    public void theVideoButtonOfAServicePackageChatRingsThePatientUntilHungUp() throws Exception {
        SingleVideoCallActivity screen = callFromChenJingsChat("视频通话");

        // The session is read from the client singleton, which the call screen filled when it
        // placed the call.
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        assertEquals("u_3_+86-13600136003", session.getTargetId());
        assertEquals(RongCallCommon.CallMediaType.VIDEO, session.getMediaType());
        // Passing the extra as the failure message prints the whole JSON if the order id is
        // missing; the order id is a quoted string, "903".
        assertTrue(session.getExtra(), session.getExtra().contains("\"orderId\":\"903\""));
        assertEquals("正在等待对方接听…", ((TextView) screen.findViewById(R.id.rc_voip_call_state)).getText().toString());
        // The state text is checked right after the accept returns, with no polling.
        assertTrue(RongCallClient.getInstance().remoteAccept(session.getCallId()));
        assertEquals("通话中", ((TextView) screen.findViewById(R.id.rc_voip_call_state)).getText().toString());
        // The recording record arrives asynchronously, so this polls until exactly one is there;
        // its roomId must equal the call id.
        JobRun.until("the call's recording", () -> server.records("recording").size() == 1);
        assertEquals(session.getCallId(), server.records("recording").get(0).get("roomId").getAsString());

        Taps.view(screen.findViewById(R.id.rc_voip_call_hang_up));
        // Hanging up both clears the client's session and finishes the screen.
        assertNull(RongCallClient.getInstance().getCallSession());
        assertTrue(screen.isFinishing());
    }

    /** An audio call from the same chat carries the order: the patient answers, the call ends and is recorded with its order. */
    @Test
    public void theVoiceButtonOfAServicePackageChatRecordsTheCallWithItsOrder() throws Exception {
        SingleVideoCallActivity screen = callFromChenJingsChat("语音通话");

        RongCallSession session = RongCallClient.getInstance().getCallSession();
        assertEquals(RongCallCommon.CallMediaType.AUDIO, session.getMediaType());
        assertTrue(RongCallClient.getInstance().remoteAccept(session.getCallId()));
        assertEquals("通话中", ((TextView) screen.findViewById(R.id.rc_voip_call_state)).getText().toString());
        // Hang-up waits until the tools shown on connecting are visible, so it happens during an
        // established call.
        JobRun.until("the prescribe tool", () -> Taps.shown(screen.findViewById(R.id.tv_k)));
        RongCallClient.getInstance().hangUpCall(session.getCallId()); // the stand-in has no remote hang-up; the screen reads no reason
        // The call record is written after the hang-up, asynchronously, so this polls for it.
        JobRun.until("the call recorded", () -> server.records("callRecord").size() == 1);
        // The extra held the order id as the string "903", while the record's orderId reads here
        // as the number 903.
        assertEquals(903, server.records("callRecord").get(0).get("orderId").getAsLong());
        assertTrue(screen.isFinishing());
    }

    /** The patient's video call rings in: 接听 answers it, the call is on and the patient's tools show; hanging up records the call. */
    @Test
    public void aPatientsVideoCallIsAnsweredWith接听() throws Exception {
        Taps.mainScreen(server);
        // The incoming call is delivered only once the IM client reports a current user id.
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        // The extra carries the same order id as the outgoing calls, so the record checked below
        // can be tied to that order.
        assertTrue(RongCallClient.getInstance().receiveCall(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                "u_3_+86-13600136003", RongCallCommon.CallMediaType.VIDEO, "{\"orderId\":\"903\",\"remoteClinic\":false}"));
        SingleVideoCallActivity screen = Taps.next(SingleVideoCallActivity.class);
        TextView state = screen.findViewById(R.id.rc_voip_call_state);
        assertEquals("邀请你进行视频通话", state.getText().toString());
        // The patient tools stay hidden while the call rings; after 接听 the test waits for one of
        // them, tv_k, to show.
        assertEquals(View.GONE, screen.findViewById(R.id.rv_top_tools).getVisibility());

        Taps.text(screen, "接听");
        assertEquals("通话中", state.getText().toString());
        JobRun.until("the prescribe tool", () -> Taps.shown(screen.findViewById(R.id.tv_k)));
        Taps.text(screen, "挂断");
        JobRun.until("the call recorded", () -> server.records("callRecord").size() == 1);
        assertEquals(903, server.records("callRecord").get(0).get("orderId").getAsLong());
        assertTrue(screen.isFinishing());
    }

    /** In a consultation's group chat the "+" panel's video call calls the group on the group call screen. */
    @Test
    public void theGroupChatsVideoCallCallsTheConsultationGroup() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        // A group message from another doctor puts the consultation group in the messages list
        // under its title.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.GROUP, "g_MDT2026121501",
                "d_1601_+86-13500135001", TextMessage.obtain("会诊资料已上传"));
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "张伟 多学科会诊");
        ChatActivity chat = Taps.next(ChatActivity.class);
        // The toggle opens the "+" panel, where the video-call entry is found by its text.
        Taps.view(chat.findViewById(R.id.rc_plugin_toggle));
        Taps.text(chat, "视频通话");
        // A group conversation opens CroupVideoCallActivity, not the single-call screen.
        CroupVideoCallActivity screen = Taps.next(CroupVideoCallActivity.class);
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        assertEquals("g_MDT2026121501", session.getTargetId());
        assertEquals(Conversation.ConversationType.GROUP, session.getConversationType());
        assertEquals("正在等待成员加入…", ((TextView) screen.findViewById(R.id.rc_voip_call_state)).getText().toString());
        Taps.text(screen, "挂断");
        assertTrue(screen.isFinishing());
    }

    /** The group call screen, turned while it rings the group, stays on the one call. */
    @Test
    public void theGroupCallStaysOnWhenItsScreenIsTurned() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.GROUP, "g_MDT2026121501",
                "d_1601_+86-13500135001", TextMessage.obtain("会诊资料已上传"));
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "张伟 多学科会诊");
        ChatActivity chat = Taps.next(ChatActivity.class);
        Taps.view(chat.findViewById(R.id.rc_plugin_toggle));
        Taps.text(chat, "视频通话");
        // The started intent keeps its extras but gets its class set explicitly, so Robolectric
        // can build the group screen from it under a controller that can recreate it.
        Intent call = JobRun.nextScreen().setClassName(RuntimeEnvironment.getApplication(), CroupVideoCallActivity.class.getName());
        ActivityController<CroupVideoCallActivity> screen = Robolectric.buildActivity(CroupVideoCallActivity.class, call).setup();
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // Recreating destroys and rebuilds the activity from the same intent, as a rotation does.
        screen.recreate(); // the phone is turned
        assertFalse(screen.get().isFinishing());
        // The session is the same one after the rebuild: the recreated screen places no second
        // call.
        assertEquals(session, RongCallClient.getInstance().getCallSession());
        Taps.text(screen.get(), "挂断");
        // Hanging up on the rebuilt screen still ends the one session.
        assertNull(RongCallClient.getInstance().getCallSession());
    }
}
