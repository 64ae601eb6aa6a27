/*
 * Writes local clinic-related tip messages into a private conversation as if they had been
 * received, through the RongIM kit singleton. Each of the four methods builds one custom message
 * content object, fills it from its arguments and inserts it stamped with the current time, so the
 * message sorts at the moment of the call. The enum gives one shared instance that holds no state,
 * so the methods can be called in any order.
 */
package com.ixrarel.doctor.fui.rongext;

import android.text.TextUtils;

import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_Begin_Clinic_Tips;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_End_Clinic_Tips;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_LookDetail;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_WarningTips;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public enum FInsertCustomMsgUtils {
    INSTANCE;


    /**
     * 插入 【现在开始复诊】
     */
    public void insertBeginClinicMsg(String times, String doctorId, String userId) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);

        // This is the device clock, not a server time, and the inserted message is ordered by this
        // value.
        long serTime = System.currentTimeMillis();

        FMsg_Begin_Clinic_Tips msgContent = new FMsg_Begin_Clinic_Tips();
        msgContent.setTimes(times);

        // doctorId goes in the target-id position and userId in the sender position, so the tip
        // appears as sent by the user in the conversation identified by the doctor id. Both
        // callback methods are empty, so the outcome of the insert is not passed back to the
        // caller.
        RongIM.getInstance().insertIncomingMessage(conversationType, doctorId, userId, receivedStatus, msgContent, serTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(Message message) {

            }
        });

    }


    /**
     * 插入 【本次诊疗已完成】 or 【结束本次复诊】
     */
    public void insertCommonClinicMsg(String content, String doctorId, String userId) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);

        long serTime = System.currentTimeMillis();

        // One end-tip type carries whatever text the caller passes, so this single method serves
        // both the finished and the ended wording.
        FMsg_End_Clinic_Tips msgContent = new FMsg_End_Clinic_Tips();
        msgContent.setContent(content);

        RongIM.getInstance().insertIncomingMessage(conversationType, doctorId, userId, receivedStatus, msgContent, serTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(Message message) {

            }
        });


    }


    /**
     * 插入【查看详情 】
     */
    public void insertLookDetailMsg(String msgTitle, String clickText, String memberId, String doctorId, String userId) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);

        long serTime = System.currentTimeMillis();


        FMsg_LookDetail msgContent = new FMsg_LookDetail();
        msgContent.setMemberId(memberId);
        msgContent.setMsgTitle(msgTitle);
        // The click text and its show flag are set together, and only for a non-null, non-empty
        // clickText. For example, null or "" leaves both as the new FMsg_LookDetail had them. The
        // title and member id are set either way.
        if(!TextUtils.isEmpty(clickText)){
            msgContent.setClickText(clickText);
            msgContent.setShowClickText("1");
        }

        RongIM.getInstance().insertIncomingMessage(conversationType, doctorId, userId, receivedStatus, msgContent, serTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(Message message) {

            }
        });


    }


    /**
     * 通用插入 【健康预警】 消息
     */
    public void insertWaningMsg(String content, String doctorId, String userId) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);

        long serTime = System.currentTimeMillis();


        // Only the content type differs from the other inserts, and FMessageListAdapter uses that
        // type to lay the row out full width and centered.
        FMsg_WarningTips msgContent = new FMsg_WarningTips();
        msgContent.setContent(content);

        RongIM.getInstance().insertIncomingMessage(conversationType, doctorId, userId, receivedStatus, msgContent, serTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(Message message) {

            }
        });


    }


}
