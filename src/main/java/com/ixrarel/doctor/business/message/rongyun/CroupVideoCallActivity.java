/*
 * Extends the RongCloud multi-party video call screen with group-call bookkeeping. When a group
 * call connects, a health manager starts server-side recording and posts an event that closes the
 * start-video page, and the call's extra JSON drives two optional buttons: attachment images and
 * the member's profile. On hang-up the recording is stopped with the same arguments, and when
 * getTime() reports at least 60 the MDT order is looked up by group id, marked complete and, if
 * its team has a leader, the opinion form is opened. onResume installs a user-info provider that
 * loads participants' names and portraits from the server.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.outpatient.mdt.WriteOpinionFragment;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.ixrarel.doctor.http.NetAdapter;

import io.rong.callkit.MultiVideoCallActivity;
import io.rong.callkit.TheAttachmentActivity;
import io.rong.callkit.util.utils.IntentUtils;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.Utils;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class CroupVideoCallActivity extends MultiVideoCallActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCallConnected(RongCallSession callProfile, SurfaceView localVideo) {
        //掉接口，记录这次通话。
        if(callProfile.getConversationType().getName().equals(Conversation.ConversationType.GROUP.getName())){
            // Recording starts only for a health manager; the call extra is sent as the order id,
            // and record type 3 matches the value stopRecordFollowUp receives on hang-up.
            if(DoctorInfoConfig.instance().isHealthManager()){
                startRecordFollowUp(callProfile.getExtra(), callProfile.getCallId(), 3);
                EventBusUtils.post(FollowUpInfoEvent.FINISH_START_VIDEO_PAGE);
            }
            try {
                // If the extra is not JSON, or parses to null, an exception lands in the empty
                // catch below, so the profile button stays hidden while the call itself carries
                // on.
                JSONObject jsonObject = JSON.parseObject(callProfile.getExtra());
                if (jsonObject != null) tvLook.setVisibility(View.VISIBLE);
                tvLook.setOnClickListener(v -> {
                    // The URL string is read at tap time and passed unchanged under the key "img"
                    // to TheAttachmentActivity; an empty value shows a toast instead.
                    if (!TextUtils.isEmpty(jsonObject.getString("annexImgUrls"))) {
                        IntentUtils.startSingleActivity(CroupVideoCallActivity.this, TheAttachmentActivity.class, "img", jsonObject.getString("annexImgUrls"));
                    } else {
                        Toast.makeText(CroupVideoCallActivity.this, "用户暂无附件图片", Toast.LENGTH_SHORT).show();
                    }
                });
                String memberId = jsonObject.getString("memberId");
                // The profile button appears only when memberId is present, and that id is what
                // PatientInfoFragment receives.
                if(!TextUtils.isEmpty(memberId)){
                    tvChakanziliao.setVisibility(View.VISIBLE);
                    tvChakanziliao.setOnClickListener(v -> {
                        Navigate.push(CroupVideoCallActivity.this, PatientInfoFragment.class, memberId, null, false);
                    });
                }
            }catch (Exception e){

            }
        }
        super.onCallConnected(callProfile, localVideo);

        // Runs after super, so the more button is hidden once the parent's connected-state setup
        // has run; INVISIBLE keeps its layout space.
        if(moreButton != null){
            moreButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCallDisconnected(RongCallSession callProfile, RongCallCommon.CallDisconnectedReason reason) {
        try{
            Log.e("多人","视频callId=" + callProfile.getCallId() + ";targetId=" + callProfile.getTargetId() + ";extraId=" + callProfile.getExtra() + ";sessionId=" + callProfile.getSessionId());
            if(callProfile.getConversationType().getName().equals(Conversation.ConversationType.GROUP.getName())){
                if(DoctorInfoConfig.instance().isHealthManager()){
                    // Only a local or remote hang-up stops recording; any other disconnect reason
                    // skips the stop call.
                    switch (reason) {
                        case REMOTE_HANGUP:
                        case HANGUP:
                            stopRecordFollowUp(callProfile.getExtra(), callProfile.getCallId(), 3);
                            break;
                    }
                }
            }
        }catch (Exception e){

        }

        // This part sits outside the try, so it runs for every conversation type and role.
        String targetId = callProfile.getTargetId();
        if (getTime() >= 60) {
            // Group target ids carry a g_ prefix that is stripped to get the MDT group id, e.g.
            // g_1024 becomes 1024; calls where getTime() is below 60 skip the lookup.
            getMDTOrder(targetId.replace("g_", ""));
        }
        super.onCallDisconnected(callProfile, reason);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registered on every resume with caching enabled; the provider returns null on any
        // failure, blank body or unsuccessful response.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                try {
                    // The suffix is appended only when the id splits into exactly two parts on
                    // underscores: a_b gets it, while a or a_b_c is sent unchanged, which is what
                    // the empty branch covers.
                    String[] string = userId.split("_");
                    String requestId = userId;
                    if(string.length == 3 || string.length != 2){

                    }else{
                        requestId += "_+86-18111111111";
                    }
                    // Blocking request whose body is parsed as HttpResponse; only a successful
                    // response's data becomes the user JSON.
                    String data = Handler_Http.execute(NetAdapter.SYSTEM.getUserFromRY(requestId));
                    JSONObject jsonObject = null;
                    if (!CustomTextUtils.isBlank(data)) {
                        HttpResponse response = JSON.parseObject(data, HttpResponse.class);
                        if (response != null && response.isSuccess()) {
                            jsonObject = JSON.parseObject(response.getData());
                        }
                    }
                    if (jsonObject != null) {
                        // The UserInfo keeps the original userId, not the suffixed request id, so
                        // it matches the id that was asked for.
                        UserInfo userInfo = new UserInfo(userId,
                                jsonObject.getString("userName"),
                                Uri.parse(jsonObject.getString("userPortrait")));
                        return userInfo;
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }, true);
    }

    private void getMDTOrder(String groupId) {
        DoctorApiHelper.INSTANCE.getMDTOrderByRyGroupId(groupId)
                .subscribe(bean -> {
                    if (null == bean) return;
                    // The order is completed whenever one is found, before and regardless of the
                    // leader check.
                    completeMDT(bean.getId());
                    if (bean.getMyConsultationTeamDto() == null || bean.getMyConsultationTeamDto().getConsultationTeamMemberDtos() == null)
                        return;
                    for (MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean member :
                            bean.getMyConsultationTeamDto().getConsultationTeamMemberDtos()) {
                        // The loop stops at the first team member with leaderStatus 1, so the
                        // opinion page is pushed at most once; the check looks at the team list,
                        // not at the signed-in doctor.
                        if (member.getLeaderStatus() == 1) {
                            // 视为组长
                            Navigate.push(this, WriteOpinionFragment.class, bean.getOrderId() + "");
                            break;
                        }
                    }
                }, t -> {
                    ToastUtil.showMessage(t.getMessage());
                });
    }

    private void completeMDT(long id) {
        // Success is ignored; only failures surface, as a toast.
        DoctorApiHelper.INSTANCE.completeMDTOrder(id, 3)
                .subscribe(entity -> {

                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    /**
     * Asynchronous counterpart of the provider lookup: instead of returning a value, it writes the
     * fetched name and portrait into RongIM's cache under Utils.parseUserId(userid), and a failed
     * parse only prints a stack trace.
     */
    private void refreshRyUserInfo(String userid){
        Handler_Http.enqueue(NetAdapter.SYSTEM.getUserFromRY(userid), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if(response.isSuccess()){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSON.parseObject(response.getData());
                        if (jsonObject != null) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(Utils.parseUserId(userid),
                                    jsonObject.getString("userName"),
                                    Uri.parse(jsonObject.getString("userPortrait"))));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }



    /**
     * 开始录制随访视频
     */
    private void startRecordFollowUp(String orderId, String callId, int recordType) {
        // The outcome is only logged, so a failed start never affects the call.
        DoctorApiHelper.INSTANCE.startRecordFollowUp(orderId, callId, recordType)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("多人","视频录制调用成功");
                    } else {
                        Log.e("多人","视频录制调用失败:" + entity.message);
                    }
                }, e -> {
                    Log.e("多人","视频录制调用失败:" + e.getMessage());

                });
    }

    /**
     * Called on hang-up with the same extra, call id and record type as the start request; again
     * only logged.
     */
    public void stopRecordFollowUp(String orderId, String callId, int recordType) {
        DoctorApiHelper.INSTANCE.stopRecordFollowUp(orderId, callId, recordType)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("多人","停止视频录制调用成功");
                    } else {
                        Log.e("多人","停止视频录制调用失败:" + entity.message);
                    }
                }, e -> {
                    Log.e("多人","停止视频录制调用失败:" + e.getMessage());

                });
    }
}
