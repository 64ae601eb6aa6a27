/*
 * Extends the RongCloud multi-party audio call screen to start and stop server-side recording of a
 * follow-up call. When a group call connects and the current user is a health manager, it asks the
 * API to start recording. The call's extra is sent as the order id, the call id as the session id,
 * and type 5 is used. It also posts FINISH_START_VIDEO_PAGE. A local or remote hang-up under the
 * same conditions requests recording stop. The API results are only logged.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.SurfaceView;

import com.norravex.base.eventbus.EventBusUtils;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;

import io.rong.callkit.MultiAudioCallActivity;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

public class CroupAudioCallActivity extends MultiAudioCallActivity{
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        // Recording only starts for group conversations while the logged-in user is a health
        // manager; other calls go straight to the parent handling.
        if (callSession.getConversationType().getName().equals(Conversation.ConversationType.GROUP.getName())&& DoctorInfoConfig.instance().isHealthManager()){
            startRecordFollowUp(callSession.getExtra(),callSession.getCallId(),5);
            EventBusUtils.post(FollowUpInfoEvent.FINISH_START_VIDEO_PAGE);
        }
        super.onCallConnected(callSession, localVideo);

    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        // Any exception from the checks or the stop request is caught, so the parent's disconnect
        // handling at the end still runs.
        try {
            if (callSession.getConversationType().getName().equals(Conversation.ConversationType.GROUP.getName())&&DoctorInfoConfig.instance().isHealthManager()){
                // Only hang-ups send the stop request; any other disconnect reason leaves
                // recording untouched.
                switch (reason) {
                    case REMOTE_HANGUP:
                    case HANGUP:
                        stopRecordFollowUp(callSession.getExtra(),callSession.getCallId(),5);
                        break;
                }
            }
        }catch (Exception e){
        }

        super.onCallDisconnected(callSession, reason);
    }

    /**
     * Subscribes to the start request. Success, server failure and errors are only logged, with no
     * retry and no user feedback.
     */
    private void startRecordFollowUp(String orderId,String sessionId,int type){
        DoctorApiHelper.INSTANCE.startRecordFollowUp(orderId,sessionId,type).subscribe(
                (baseEntity) -> {
            if(baseEntity.isSuccess()){
                Log.e("多人","语音录制调用成功");
            }else {
                Log.e("多人","语音录制调用失败:" + baseEntity.message);
            }
        }, (throwable) -> {
            Log.e("多人","语音录制调用异常", throwable);

        });
    }

    public void stopRecordFollowUp(String orderId,String sessionId,int type){
        DoctorApiHelper.INSTANCE.stopRecordFollowUp(
                orderId,sessionId,type
        ).subscribe((baseEntity) -> {
            if(baseEntity.isSuccess()){
                Log.e("多人","停止语音录制调用成功");
            }else {
                Log.e("多人","停止语音录制调用失败:" + baseEntity.message);
            }
        }, (throwable) -> {
            Log.e("多人","停止语音录制调用异常", throwable);

        });

    }
}
