package com.ixrarel.doctor.business.message.rongyun;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.google.gson.JsonObject;
import com.norravex.business.rong.PatientDetailMessage;
import io.rong.message.TextMessage;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.activity.MessageRecordActivity;
import com.ixrarel.doctor.fui.rongext.custmsg.RSystemMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat with customer service, opened the way the main screen's "contact us" opens it: a typed
 * text is sent into the conversation and shown in it, and the other side's name comes from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        JobRun.stop(server);
    }

    /** A patient's message arrives; the message tab lists it, its row opens the chat, the reply is sent and the patient named. */
    @Test
    public void aPatientsMessageIsListedAndAnsweredInItsChat() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        String patient = "u_3_+86-13600136003";
        JobRun.imMessage(patient, "医生，血压又高了");

        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "陈静");
        ChatActivity chat = Taps.next(ChatActivity.class);
        JobRun.until("the chat's input", () -> chat.findViewById(R.id.rc_edit_text) != null);
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("请按时服药");
        Taps.view(chat.findViewById(R.id.rc_send_toggle));

        List<Message> stored = new ArrayList<>();
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, patient, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        stored.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        assertEquals(2, stored.size());
        Taps.text(chat, "请按时服药");
        assertEquals("陈静", ((TextView) chat.findViewById(R.id.title)).getText().toString());

        // The patient's card (PatientMsgProvider) shows in the chat.
        patientsRecordsFromCard(chat, patient, 3, "陈静", "头晕三天");
    }

    /** The patient's card opens the patient's records, whose consultation records list the patient's consultations. */
    @Test
    public void aPatientsConsultationRecordsAreListedFromTheCard() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        String patient = "u_1_+86-13600136001";
        JobRun.imMessage(patient, "医生，想看问诊记录");
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main.findViewById(R.id.msgFrame), "张伟");
        ChatActivity chat = Taps.next(ChatActivity.class);
        android.app.Activity info = patientsRecordsFromCard(chat, patient, 1, "张伟", "血压偏高");
        Taps.text(info, "问诊记录");
        android.app.Activity records = Taps.next(com.norravex.business.health.info.activity.MemberAskRecordListActivity.class);
        JobRun.until("the consultation record", () -> Taps.find(records.getWindow().getDecorView(), "王明-第一人民医院") != null);
    }

    /** The chat of a patient whose consultation has ended opens with one conversation, its message listed once. */
    @Test
    public void anEndedConsultationsChatShowsOneConversation() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        String patient = "u_3_+86-13600136003";
        JobRun.imMessage(patient, "谢谢医生");
        JsonObject ending = new JsonObject();
        ending.addProperty("token", DoctorInfoConfig.instance().getToken());
        ending.addProperty("orderId", 903);
        ending.addProperty("taskId", "t3");
        assertEquals("结束成功", JobRun.post(server, "orderUseRecord/endDiagnosis", ending).get("message").getAsString());

        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "陈静");
        ChatActivity chat = Taps.next(ChatActivity.class);
        JobRun.until("the chat's input", () -> chat.findViewById(R.id.rc_edit_text) != null);
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle(); // the ended order's answer comes back
        }
        ArrayList<View> shown = new ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(shown, "谢谢医生", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    /** A message in an MDT group: the tab's row opens the group chat titled by its consultation, whose time, once reached, may be moved. */
    @Test
    public void aConsultationGroupChatIsTitledAndItsTimeOnceReachedMayBeMoved() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.GROUP, "g_MDT2026121501",
                "d_1601_+86-13500135001", TextMessage.obtain("会诊资料已上传"));
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "张伟 多学科会诊");
        ChatActivity chat = Taps.next(ChatActivity.class);
        JobRun.until("the consultation", () -> Taps.find(chat.getWindow().getDecorView(), "修改时间") != null);
        assertEquals("张伟 多学科会诊", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        assertEquals(1, ((ListView) chat.findViewById(R.id.rc_list)).getCount()); // the one message received, once
    }

    /** The system account's notice of a group message opens, from its card, the record of who received it. */
    @Test
    public void aGroupMessageNoticeOpensItsRecipients() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        RSystemMessage notice = new RSystemMessage();
        notice.setContent("群发消息已送达");
        notice.setExtra("{\"type\":\"type_is_groupMsg\",\"title\":\"群发消息\",\"content\":\"群发消息已送达\","
                + "\"extra\":\"[{\\\"action\\\":\\\"group_send\\\",\\\"recordId\\\":\\\"1\\\"}]\"}");
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "system", "system", notice);
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "系统消息");
        ChatActivity system = Taps.next(ChatActivity.class);
        Taps.text(system, "群发消息已送达");
        MessageRecordActivity record = Taps.next(MessageRecordActivity.class);
        JobRun.until("the recipients", () -> Taps.find(record.getWindow().getDecorView(), "刘洋") != null);
        assertTrue(Taps.find(record.getWindow().getDecorView(), "发送成功") != null);
    }

    /** The patient's card (PatientMsgProvider), received in the chat, tapped: the patient's records. */
    private static android.app.Activity patientsRecordsFromCard(ChatActivity chat, String patient, int memberId, String name,
            String illness) throws Exception {
        PatientDetailMessage card = new PatientDetailMessage();
        card.setName(name);
        card.setDieaseDetail(illness);
        card.setImgLists("");
        card.setMemberId(memberId);
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, patient, patient, card);
        Taps.text(chat, illness);
        android.app.Activity info = Taps.next(com.ixrarel.doctor.business.practice.patient.PatientInfoListActivity.class);
        JobRun.until("the patient's records", () -> Taps.find(info.getWindow().getDecorView(), "患者：" + name) != null);
        return info;
    }
}
