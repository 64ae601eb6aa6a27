/*
 * Carries consultation context through a one-to-one voice or video call. onCreate copies intent
 * extras into the JSON map. setupIntent then either starts an outgoing call with that map as the
 * session extra, first creating a group room when a prescription request id is present, or parses
 * an incoming session's extra back into fields. onCallConnected reads the extra again, picks the
 * toolbar from the remote-clinic flag and a chain of server lookups, and starts recording on the
 * caller side. Prescribing runs getchufang, getLocationData, getDrugDirectoryCompanyId, showPop3
 * and then getButton. memberId, doctorId, roomId and id are written by several async callbacks, so
 * their values depend on which callback finished last.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.doctor.MemberBiaoqianBean;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.WebUtil;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.CompanyBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.PatientMemberBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DiseaseApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.ChatMoreHandlePopupWindow;
import com.ixrarel.doctor.business.message.WebDialog;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.business.prescription.ChineseDrugDetailsActivity;
import com.ixrarel.doctor.business.prescription.MonitoringPrescriptionDetailsActivity;
import com.ixrarel.doctor.business.prescription.WestDrugDetailsActivity;
import com.ixrarel.doctor.business.risk.RiskDetailsActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.event.ProjectsEvent;
import com.ixrarel.doctor.http.NetConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.AppManagerLx;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.adapter.ChoiceReAdapter;
import com.ixrarel.doctor.utils.lx.view.bean.ChoiceBeanLx;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.observers.DisposableObserver;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongVoIPIntent;
import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.TheAttachmentActivity;
import io.rong.callkit.VoIPBroadcastReceiver;
import io.rong.callkit.util.GlideUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongContext;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Many members used here are not declared in this class and come through SingleCallActivity:
 * targetId, mediaType, callSession, the tv_/rv_/lv_ views, chufangmengId, mimgurlList,
 * mprescriptionRequestId, popupWindow and getTime.
 */
public class SingleVideoCallActivity extends SingleCallActivity {

    /**
     * onCreate fills this from a long extra that defaults to 0, so it starts as "0" rather than
     * null. The incoming call's extra and a float-box restore can replace it later.
     */
    protected String orderId;
    protected String doctorId;

    /**
     * Filled once in onCreate, and only when a doctor entity was passed; it holds the prescription
     * page URL with its query parameters.
     */
    private StringBuffer urls = new StringBuffer();
    protected String outpatientId;
    /**
     * JSON payload sent as the call's extra. The caller fills it in onCreate, and creatRoom adds
     * roomId, targetId and id before startCall. The callee reads the same keys in setupIntent and
     * onCallConnected.
     */
    private JSONObject map = new JSONObject();
    protected String annexId;
    private String annexImgUrls;
    private String prescriptionRequestId;
    private String companyId;
    private String memberId;
    /**
     * Saved and restored with the float box. It is set false for outgoing calls, true once an
     * incoming extra is parsed, and false again on a status-2 ProjectsEvent.
     */
    protected boolean isShow = true;
    protected FollowUpBean orderBean;
    private ChatMoreHandlePopupWindow chatPopup;
    private String roomId;
    private String preUrl;
    private String preTitle;
    private boolean isMore = true;
    /**
     * Set true only on the outgoing path. onCallConnected uses it to choose between
     * startRecordFollowUp (caller) and getPhone (callee), and it keeps setData from running for
     * the caller.
     */
    private boolean isOn = false;
    /**
     * Comes from the intent and survives float-box save and restore. After a connected call ends
     * it makes onCallDisconnected also call endFollow.
     */
    private boolean isFollow = false;//录制
    private WebDialog dialog;
    String imgurlList;
    String id;
    /**
     * True when the intent carried a memberId. In getLastOrderRecords it hides the toolbar for
     * non-zero doctor title types.
     */
    private boolean isfromDoctor;
    /**
     * Set in onCallConnected. onCallDisconnected uses it to choose between reporting the finished
     * call and posting refresh code 1002.
     */
    private boolean isCallConnected;

    @SuppressLint("CheckResult")
    private void callRecord() {
        // orderBean is assigned only in getOrderDetalis, so nothing is reported until the order
        // detail has loaded.
        if (MyUtil.isEmpty(orderId)||orderBean==null){
            return;
        }
        // Media type code: audio gives 1 and video gives 2; any other type keeps the initial 1.
        // The code is sent together with a fixed 1 and the value of getTime().
        int ave = 1;
        if (mediaType.equals(RongCallCommon.CallMediaType.AUDIO)) {
            ave = 1;
        } else if (mediaType.equals(RongCallCommon.CallMediaType.VIDEO)) {
            ave = 2;
        }
        // Fire-and-forget request; the user sees a toast only when the server rejects it or the
        // request fails.
        DoctorApiHelper.INSTANCE.callRecord(orderId, orderBean.getUserId()+"", ave, 1
                , getTime())
                .subscribe(entity -> {
                    if (!entity.isSuccess()){

                        ToastUtil.showMessage(entity.getMessage());
                    }

                }, error -> {
                    ToastUtil.showMessage(error.getMessage());

                });
    }

    /**
     * Does nothing when the dialog is null or not visible, so it can be called for every event
     * status.
     */
    private void closeWindow() {
        if(dialog!=null&&dialog.isVisible()){
            dialog.dismiss();
        }
    }

    /**
     * Caller-side setup for prescription calls. The server room must exist first, so that its
     * roomId and id can travel in the call extra. onCallConnected later reads id as the recording
     * id.
     */
    private void creatRoom(int prescriptionrequestId, String memberList, String roomType,
                           Conversation.ConversationType conversationType, List<String> list) {
        DoctorApiHelper.INSTANCE.createFollowUpGroupRoom(prescriptionrequestId, memberList, roomType)
                .subscribe(data -> {
                    // Closed on both outcomes so the progress dialog never outlives the request.
                    ProgressDialogUtil.closeProgressDialog();

                    // A null room gives only a toast; no call is started and the activity stays
                    // open.
                    if (data == null) {
                        ToastUtil.showMessage("创建房间失败!");
                        return;
                    }
                    roomId = data.getRoomId();
                    // Local variable that shadows the field id. The field is filled later from the
                    // session extra in onCallConnected.
                    String id = data.getId()+"";

                    if (roomId != null) {
                        map.put("roomId", roomId);
                    }
                    if (targetId != null) {
                        map.put("targetId", targetId);
                    }
                    if (id != null) {
                        map.put("id", id);
                    }
                    String json = JSON.toJSONString(map);
                    // The call invites only the users in list (the target), while the room's
                    // memberList also holds this doctor's own RY user id.
                    RongCallClient.getInstance().startCall(conversationType, targetId, list, null, mediaType, json);
                    Log.e("创建视频房间数据", new Gson().toJson(data));
                }, error -> {
                    // When room creation fails, the activity finishes, so no call is placed.
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage(error.getMessage() + "");
                    finish();
                });
    }
    /**
     * Filled by getLastOrderRecords from targetId. getchufang and getBiaoQian use it when no
     * better id is known.
     */
    String userId = "";
    @SuppressLint("CheckResult")
    private void endFollow() {
        // Type 3 is passed to the follow-up record call. On success the method posts refresh code
        // 1001 and finishes; on error it only closes the progress dialog.
        Long doctorId = DoctorInfoConfig.instance().getUserInfo().getId();
        ProgressDialogUtil.showProgressDialog(this);
        DiseaseApiHelper.INSTANCE.getRecordFollow(memberId,doctorId,3)
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean entity) {
                        ProgressDialogUtil.closeProgressDialog();
                        EventBusUtils.post(new RiskDetailsActivity.SupportFollowRefreshEvent(1001));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.closeProgressDialog();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        // Every extra is copied into fields and into map before super.onCreate runs, so the map is
        // complete by the time setupIntent serialises it for an outgoing call.
        Log.e("界面","SingleVideoCallActivity");

        DoctorEntity doctorEntity = getIntent().getParcelableExtra("doctor");
        PatientBean bean = getIntent().getParcelableExtra("bean");
        // Because of the 0 default, the null check below always passes and "orderId" is always
        // present in the map.
        orderId = getIntent().getLongExtra("orderId", 0)+"";

        outpatientId = getIntent().getStringExtra("outpatientId");
        doctorId = getIntent().getStringExtra("doctorId");
        annexId = getIntent().getStringExtra("annexId");
        annexImgUrls = getIntent().getStringExtra("annexImgUrls");
        prescriptionRequestId = getIntent().getStringExtra("prescriptionRequestId");
        companyId = getIntent().getStringExtra("companyId");
        memberId=getIntent().getStringExtra("memberId");
        isFollow = getIntent().getBooleanExtra("isFollow", false);//录制
        Log.e("dsq","m1"+memberId);
        // A memberId extra marks a call started from the doctor side (see isfromDoctor).
        if (memberId!=null){
            isfromDoctor = true;
        }
        // bean must be non-null whenever a doctor entity is passed, because its member id goes
        // into the URL.
        if (doctorEntity != null) {
            // Example: current user 5, member 7, doctor 9 and annex "a" give PRESCRIPTION_URL +
            // "?requestId=5&id=0&memberId=7&doctorId=9&annexId=a".
            urls.append(WebUtil.PRESCRIPTION_URL + "?requestId="
                    + HealthDataInjector.getInstance().getCurrentUserId() + "&id=0&memberId=" + bean.getMemberId() + "&doctorId=" + doctorEntity.getId() + "&annexId=" + annexId);
            map.put("url", urls.toString());
            map.put("title", doctorEntity.getHospitalName() + "");
        }
        if (orderId != null) {
            map.put("orderId", orderId + "");
        }
        if (doctorId != null) {
            map.put("doctorId", doctorId);
        }
        if (outpatientId != null) {
            map.put("outpatientId", outpatientId);
        }
        if (annexImgUrls != null) {
            map.put("annexImgUrls", annexImgUrls);
        }
        if (companyId != null) {
            map.put("companyId", companyId);
        }
        if (prescriptionRequestId != null) {
            map.put("prescriptionRequestId", prescriptionRequestId);
        }
        if (memberId!= null) {
            map.put("memberId", memberId);
        }

        if (roomId != null) {
            map.put("roomId", roomId);
        }
        // The flag defaults to false. On connect it selects the remote-clinic toolbar, which has
        // no prescribe button.
        map.put("remoteClinic", getIntent().getBooleanExtra("remoteClinic",false));
        super.onCreate(savedInstanceState);
        // Registered before the early return below, so onDestroy can always unregister.
        EventBusUtils.register(this);
        // Sets the RongIMClient receive listener; this listener only logs each message's extra and
        // returns true.
        RongIMClient.getInstance().setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(final Message message, int i, boolean b, boolean b1) {

                Log.e("视频消息B2", message.getExtra() + "k");
                return true;
            }
        });
        // A layout without the info button skips the click handler but still keeps the EventBus
        // registration.
        if (tv_ziliao==null){
            return;
        }
        tv_ziliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("dsq","chuangmemberId"+chufangmengId);
                Log.e("dsq","memberId"+memberId);
                // The patient info screen prefers chufangmengId when it is non-empty and otherwise
                // falls back to memberId.
                if (!TextUtil.isEmpty(chufangmengId)){
                    Navigate.push(SingleVideoCallActivity.this, PatientInfoFragment.class, chufangmengId, null, false);
                }else {
                    Navigate.push(SingleVideoCallActivity.this, PatientInfoFragment.class, memberId, null, false);
                    Log.e("dsq","nnnnnnnnnnnnnn");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relaunches the main screen when it is no longer in the activity stack, so closing the
        // call does not leave the app without a screen.
        if (!ActivityStashManager.getInstance().isContainsActivity(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        EventBusUtils.unregister(this);
    }

    @Override
    public void onRestoreFloatBox(Bundle bundle) {
        // Keys must match onSaveFloatBoxState. memberId, roomId, companyId and the other fields
        // not saved there are not restored.
        isShow = bundle.getBoolean("isShow");
        orderId = bundle.getString("orderId");
        doctorId = bundle.getString("doctorId");
        outpatientId = bundle.getString("outpatientId");
        preUrl = bundle.getString("preUrl");
        preTitle = bundle.getString("preTitle");
        isFollow = bundle.getBoolean("isFollow");
        super.onRestoreFloatBox(bundle);
    }

    @Override
    public String onSaveFloatBoxState(Bundle bundle) {
        // Only these seven values survive the float box; super is called last so its own state is
        // added to the same bundle.
        bundle.putBoolean("isShow", isShow);
        bundle.putString("orderId", orderId);
        bundle.putString("doctorId", doctorId);
        bundle.putString("outpatientId", outpatientId);
        bundle.putString("preUrl", preUrl);
        bundle.putString("preTitle", preTitle);
        bundle.putBoolean("isFollow", isFollow);
        return super.onSaveFloatBoxState(bundle);
    }

    /**
     * Shared by both image sends in onSendMessage; only a failure reaches the user, as a toast.
     */
    private RongIMClient.SendImageMessageCallback imageMessageCallback = new RongIMClient.SendImageMessageCallback() {

        @Override
        public void onAttached(Message message) {

        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            ToastUtil.showMessage("图片链接发送失败");
        }

        @Override
        public void onSuccess(Message message) {
            Log.e("融云数据", new Gson().toJson(message));

        }

        @Override
        public void onProgress(Message message, int i) {

        }
    };

    //    发送信息
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(ProjectsEvent event) {
        // Messages go to the current call's target, so a call session must exist while these
        // events arrive. The link is SERVER_H5_RELEASE followed by the event content.
        String responseId = RongCallClient.getInstance().getCallSession().getTargetId();
        String url = NetConfig.SERVER_H5_RELEASE + event.getContent();
        // Status 1 sends an "inspect" image link and status 5 a "suifang" one, each with its own
        // icon. Status 2 closes the window and clears isShow, status 3 only closes the window, and
        // any other status is ignored.
        if (event.getStatus() == 1) {
            ChatUtil.sendImageMessage(responseId, url, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_msg_check_project), "inspect", imageMessageCallback);
            closeWindow();
        }else if(event.getStatus()==2){
            closeWindow();
            isShow = false;

        }else if(event.getStatus()==3){

            closeWindow();

        }else if(event.getStatus()==5){
            ChatUtil.sendImageMessage(responseId, url, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_msg_record), "suifang", imageMessageCallback);
            closeWindow();
        }
    }

    //发信息给群组
    public void sendm(String id, String message) {
        // Sends plain text to a GROUP conversation with the given id; the callbacks are empty, so
        // success and failure go unreported.
        io.rong.imlib.model.Message imessage = io.rong.imlib.model.Message.obtain(id, Conversation.ConversationType.GROUP, TextMessage.obtain(message));

        RongIMClient.getInstance().sendMessage(imessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void setupIntent() {
        Intent intent = getIntent();
        // The callAction extra must name a RongCallAction constant; enum valueOf throws on an
        // unknown name and on null.
        RongCallAction action = RongCallAction.valueOf(intent.getStringExtra("callAction"));
        // Local variable; the hands-free and portrait steps below read it, not the inherited
        // field.
        RongCallCommon.CallMediaType mediaType;
        if (action.equals(RongCallAction.ACTION_INCOMING_CALL)) {
            callSession = intent.getParcelableExtra("callSession");
            mediaType = callSession.getMediaType();
            // For an incoming call the peer is the inviter, so later lookups keyed on targetId
            // refer to the caller.
            targetId = callSession.getInviterUserId();
            Log.e("dsq","#######"+targetId);
            Log.e("多人", mediaType + "==" + targetId + action.getName());
            // Without an active client session the method returns here and skips the hands-free
            // setting, the user info display and createPickupDetector.
            if (RongCallClient.getInstance().getCallSession() == null) {
                return;
            }


            //接收方进行解析
            try {
                Log.e("视频数据1哈哈==>", RongCallClient.getInstance().getCallSession() + "  " + RongCallClient.getInstance().getCallSession().getExtra() + "k");
                // Any parse or lookup failure is swallowed by the catch below, leaving the fields
                // as they were.
                String jsonData = RongCallClient.getInstance().getCallSession().getExtra();
                Log.e("数据jsonData==>", jsonData);
                JSONObject JsonUrl = JSON.parseObject(jsonData);

                if (JsonUrl != null) {


                    // Prescription fields are taken only when the payload has
                    // prescriptionRequestId; DoctorInfoConfig.memberId is also set globally for
                    // other screens.
                    if (!EmptyUtils.isEmpty(JsonUrl)&&JsonUrl.getString("prescriptionRequestId") != null) {
                        doctorId = JsonUrl.getString("doctorId");
                        imgurlList = JsonUrl.getString("annexImgUrls");
                        memberId = JsonUrl.getString("memberId");
                        Log.e("dsq","m4"+memberId);
                        DoctorInfoConfig.memberId = memberId;
                        companyId = JsonUrl.getString("companyId");
                        prescriptionRequestId = JsonUrl.getString("prescriptionRequestId");
                        roomId = JsonUrl.getString("roomId");
                        id = JsonUrl.getString("id");
                        // localId and loalDoctorId both hold this doctor's own id and are compared
                        // with the payload's doctorId below.
                        localId = DoctorInfoConfig.instance().getId() + "";
                        loalDoctorId = DoctorInfoConfig.instance().getId() + "";
                        prescriptionType = DoctorInfoConfig.instance().getUserInfo().getPrescriptionType();

                        Log.e("医生id数据", localId+"");

                        Log.e("视频录制传值", id + "   " + roomId + "   3");

                        // Example: local id 12 with payload doctorId "12" calls setData; a payload
                        // doctorId of "15" calls setGone. isOn is false on this path, so only the
                        // id comparison decides.
                        if (localId.equals(doctorId) && !isOn) {
                            Log.e("数据22AA看看==>", isOn + "  " + doctorId + "   " + imgurlList);

                            setData(memberId, doctorId, imgurlList, companyId, prescriptionRequestId, roomId);
                        } else {


                            setGone();
                        }

                    }

                    // Runs for every non-null payload and overwrites doctorId again, whether or
                    // not prescription data was present.
                    doctorId = JsonUrl.getString("doctorId");
                    outpatientId = JsonUrl.getString("outpatientId");
                    orderId = JsonUrl.getString("orderId");
                    String url = JsonUrl.getString("url");
                    preUrl = url + (isAppHost(url) ? "&token="+DoctorInfoConfig.instance().getToken() : "")+"&loginId=" + DoctorInfoConfig.instance().getId()  + "&userType=" + (DoctorInfoConfig.instance().getUserInfo().isPharmacist()?"ape":"doctor") + "&sysType=android";
                    Log.e("url","preUrl "+preUrl);
                    preTitle = JsonUrl.getString("title");
                    isShow = true;
                }
            } catch (Exception e) {
            }
        } else if (action.equals(RongCallAction.ACTION_OUTGOING_CALL)) {
            // Marks this side as caller; onCallConnected relies on this to start recording.
            isOn = true;

            Log.e("视频传值数据1", "k");
            String mediaTypeStr = intent.getAction();
            // Only the single-audio intent action gives AUDIO; every other action string gives
            // VIDEO.
            mediaType = mediaTypeStr.equals(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO) ? RongCallCommon.CallMediaType.AUDIO : RongCallCommon.CallMediaType.VIDEO;
            // Locale.US keeps upper-casing independent of the device locale, so valueOf matches
            // the enum names.
            String conversationTypeStr = intent.getStringExtra("conversationType").toUpperCase(Locale.US);
            Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(conversationTypeStr);
            targetId = intent.getStringExtra("targetId");
            isShow = false;
            List<String> userIds = new ArrayList<>();
            String json = JSON.toJSONString(map);
            Log.e("视频传值数据", json + "k  " + targetId + "   " + mediaType.name() + "  " + conversationType.getName());

            userIds.add(targetId);
            new ArrayList<>().add(targetId);
            // Room members in Gson form, e.g. ["A","B"] for target A and this doctor's RY id B.
            List list = new ArrayList();
            list.add(targetId);
            list.add(DoctorInfoConfig.instance().getUserInfo().getRyUserId());
            // With a prescription request id, startCall happens later inside creatRoom's callback;
            // otherwise it happens right away with the map built in onCreate.
            if (!EmptyUtils.isEmpty(prescriptionRequestId)) {
                // Integer.parseInt throws when prescriptionRequestId is not a plain integer.
                creatRoom(Integer.parseInt(prescriptionRequestId), new Gson().toJson(list), "1", conversationType, userIds);
                Log.e("创建房间视频参数", prescriptionRequestId + "   " + new Gson().toJson(list) + "   " + conversationType + new Gson().toJson(userIds));

            } else {

                RongCallClient.getInstance().startCall(conversationType, targetId, userIds, null, mediaType, json);

            }

            Log.e("视频传值数据2", json);
        } else {
            // Any other action resumes the existing client session and takes its media type.
            callSession = RongCallClient.getInstance().getCallSession();
            mediaType = callSession.getMediaType();
        }

        // Video calls start on the speaker (hands-free); audio calls start off it.
        if (mediaType.equals(RongCallCommon.CallMediaType.AUDIO)) {
            handFree = false;
        } else if (mediaType.equals(RongCallCommon.CallMediaType.VIDEO)) {
            handFree = true;
        }

        UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(targetId);
        // Portrait and name appear for audio calls and for any incoming call; an outgoing video
        // call leaves the container as it is.
        if (userInfo != null && (mediaType.equals(RongCallCommon.CallMediaType.AUDIO) || action.equals(RongCallAction.ACTION_INCOMING_CALL))) {
            AsyncImageView userPortrait = (AsyncImageView) mUserInfoContainer.findViewById(R.id.rc_voip_user_portrait);
            if (userPortrait != null && userInfo.getPortraitUri() != null) {
                userPortrait.setResource(userInfo.getPortraitUri().toString(), R.drawable.rc_default_portrait);
            }
            TextView userName = (TextView) mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
            userName.setText(userInfo.getName());
        }

        // The blurred portrait background is drawn only for incoming calls with cached user info.
        if (action.equals(RongCallAction.ACTION_INCOMING_CALL) && userInfo != null) {
            ImageView incoming_backgroud = mUserInfoContainer.findViewById(R.id.iv_icoming_backgroud);
            if (incoming_backgroud != null) {
                incoming_backgroud.setVisibility(View.VISIBLE);
                GlideUtils.showBlurTransformation(this, incoming_backgroud, userInfo != null ? userInfo.getPortraitUri() : null);
            }
        }
        createPickupDetector();
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        // super runs first so the base call UI is connected before this class changes visibility.
        super.onCallConnected(callSession, localVideo);
        isCallConnected = true;
        String jsonData = callSession.getExtra();
        boolean isRemoteClinic = false;
        try {
            JSONObject object = JSON.parseObject(jsonData);
            // A missing or empty extra returns here and skips the toolbar decision, recording and
            // the vibrator cancel below.
            if (object == null) {
                return;
            }
            roomId = object.getString("roomId");
            id = object.getString("id");
            // fastjson returns a Boolean; a missing key unboxes null and throws, which the catch
            // turns into isRemoteClinic staying false.
            isRemoteClinic=object.getBoolean("remoteClinic");
            if (isRemoteClinic){

                // Remote-clinic calls show the tools, info and attachment buttons but hide the
                // prescribe button.
                tv_k.setVisibility(View.GONE);//远程问诊下不需要开方
                rv_top_tools.setVisibility(View.VISIBLE);

                tv_ziliao.setVisibility(View.VISIBLE);

                tv_look.setVisibility(View.VISIBLE);
                imgurlList=object.getString("annexImgUrls");
                memberId=object.getString("memberId");

                // The attachment string is handed to TheAttachmentActivity as is; an empty string
                // shows a toast instead.
                tv_look.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(imgurlList)){
                        Intent intent=new Intent(this,TheAttachmentActivity.class);
                        intent.putExtra("img",imgurlList);
                        startActivity(intent);
                    }else {
                        Toast.makeText(this,"用户暂无附件图片",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
        }
        // For other calls, server data decides which tools are shown.
        if (!isRemoteClinic){//是否可以问诊和开处方
            isShowOpenPrescription();
        }
        // Only the caller starts recording, using the room record id from the extra, the call id
        // and view type 3; the callee calls getPhone instead.
        if (isOn) {
            startRecordFollowUp(id, callSession.getCallId(), 3);
        } else {
            getPhone();
        }
        // Stops any ringing vibration once the call is up.
        if (!EmptyUtils.isEmpty(VoIPBroadcastReceiver.vibrator)) VoIPBroadcastReceiver.vibrator.cancel();
        Log.e("视频录制参数", id + "    " + callSession.getCallId() + "     ");
        Log.e("视频接通数据B1", callSession.getExtra() + "k" + "    " + id + " " + roomId);
    }

    /**
     * The last order lookup always runs; the order detail is fetched only when orderId is
     * non-empty. Both results set rv_top_tools visibility, so the response that arrives last
     * decides it.
     */
    protected void isShowOpenPrescription() {
        getLastOrderRecords();

       if(!MyUtil.isEmpty(orderId)){
            getOrderDetalis(orderId);
        }else if (MyUtil.isEmpty(doctorId)){
            if (!MyUtil.isEmpty(preUrl)&&!MyUtil.isEmpty(preTitle)){
            }

        }
    }

    @SuppressLint("CheckResult")
    private void getLastOrderRecords() {
        if (MyUtil.isEmpty(targetId)){
            Log.e("dsq","targetId为空");
            return;
        }
        Log.e("dsq","targetId"+targetId);

        // userId is set only when targetId contains "_". It is then the second "_"-separated
        // segment; otherwise it keeps its previous value, initially "".
        if (targetId.contains("_")){
             userId= targetId.split("_")[1];
        }
        // onSuccess takes memberId from the returned follow-up member and sets doctorId to this
        // doctor. onFinish then decides which tools to show.
        ApiHelper.INSTANCE.getLastOrderRecords(targetId)
                .subscribe(new FEntityObserver<FollowUpBean>() {
                    @Override
                    public void onSuccess(FollowUpBean followUpBean) {
                        mfollowUpBean=followUpBean;
                        doctorId = ""+ DoctorInfoConfig.instance().getId();
                        memberId =""+ mfollowUpBean.member.getId();
                        Log.e("dsq","m2"+memberId);
                    }

                    @Override
                    public void onFailed(FApiException e) {
                       Log.e("dsq",e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        Log.e("dsq","视频工具栏显示调用"+targetId);
                        Log.e("dsq","--->"+memberId);
                        Log.e("dsq","--->"+chufangmengId);
                        // Title type 0 shows the tools, prescribe button included, when a company
                        // id is known, the target is a user, or chufangmengId is set; otherwise it
                        // hides them.
                        if (DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto().getType()==0){
                            if (companyId!=null||isFromUser()||chufangmengId!=null){
                                rv_top_tools.setVisibility(View.VISIBLE);

                                tv_k.setVisibility(View.VISIBLE);

                                // The attachment button depends on mimgurlList, not on the
                                // imgurlList field of this class.
                                if (!TextUtil.isEmpty(mimgurlList)){
                                    tv_look.setVisibility(View.VISIBLE);
                                }else {
                                    tv_look.setVisibility(View.GONE);
                                }


                                tv_ziliao.setVisibility(View.VISIBLE);
                                getBiaoQian();
                                return;
                            }
                            rv_top_tools.setVisibility(View.GONE);

                        }else {
                            // Other title types hide the tools when there is neither a member nor
                            // a user target, and also for doctor-started calls. In all other cases
                            // they show the tools without the prescribe button.
                            if (memberId==null&&!isFromUser()){
                                rv_top_tools.setVisibility(View.GONE);

                            }else {
                                if (isfromDoctor){

                                    rv_top_tools.setVisibility(View.GONE);
                                    return;
                                }
                                rv_top_tools.setVisibility(View.VISIBLE);
                                tv_k.setVisibility(View.GONE);

                                if (!TextUtil.isEmpty(mimgurlList)){
                                    tv_look.setVisibility(View.VISIBLE);
                                }else {
                                    tv_look.setVisibility(View.GONE);
                                }


                                tv_ziliao.setVisibility(View.VISIBLE);
                                getBiaoQian();
                            }

                        }
                    }
                });
    }

    /**
     * An empty memberId is filled from chufangmengId first. The label lookup then uses memberId
     * directly, or resolves it from userId when both are null. An empty but non-null memberId goes
     * straight to the label lookup.
     */
    private void getBiaoQian() {
        if (TextUtil.isEmpty(memberId)){
            if (chufangmengId!=null){
                memberId=chufangmengId;
            }
        }
        if (memberId==null&&chufangmengId==null){

        getMemberId(userId);

        }else {

            getMemberBiaoQianByID();

        }
    }

    private void getMemberId(String ryUserId) {

        // The result is used only when memberId is still empty, so an id set meanwhile by another
        // callback is kept; failures are silent.
        ApiHelper.INSTANCE.getMemberIdByryId(ryUserId)
                .subscribe(new FEntityObserver<PatientMemberBean>() {
                    @Override
                    public void onSuccess(PatientMemberBean patientMemberBean) {
                        if (TextUtil.isEmpty(memberId)){
                            memberId=patientMemberBean.getId();
                            Log.e("dsq","m3:  "+memberId);
                            getMemberBiaoQianByID();
                        }
                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void getMemberBiaoQianByID() {
        ApiHelper.INSTANCE.getMemberBiaoQianByID(memberId).subscribe(new FEntityObserver<MemberBiaoqianBean>() {


            @Override
            public void onSuccess(MemberBiaoqianBean memberBiaoqianBean) {

                // A non-empty label shows both label views. Otherwise only the container is
                // hidden; tv_biaoqian's own visibility is left as it was.
                if (memberBiaoqianBean!=null&&!TextUtil.isEmpty(memberBiaoqianBean.getLabel())){
                    lv_biaoqian.setVisibility(View.VISIBLE);
                    tv_biaoqian.setVisibility(View.VISIBLE);
                    tv_biaoqian.setText(memberBiaoqianBean.getLabel());

                }else {
                    lv_biaoqian.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(FApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @SuppressLint("CheckResult")
    private void getOrderDetalis(String s) {

        if (MyUtil.isEmpty(s)) {
            return;
        }
        Log.e("dsq","orderid:"+s);
        // Storing the order enables callRecord at hang-up. A member id of 0 hides the toolbar and
        // any other value shows it; errors are only logged.
        DoctorApiHelper.INSTANCE.getOrderDetail(s).subscribe(orderBean -> {
            this.orderBean = orderBean;
            if (this.orderBean.getMember().getId()==0){
                rv_top_tools.setVisibility(View.GONE);

            }else {
                rv_top_tools.setVisibility(View.VISIBLE);

            }

        }, error -> Log.e("dsq", "getOrderDetail " + error.getMessage()));

    }

    /**
     * Set from getLastOrderRecords; getchufang reads its user dto id for the location lookup.
     */
    FollowUpBean mfollowUpBean;

    /**
     * The token is appended only for URLs whose host matches, case-insensitively, the host of
     * PRESCRIPTION_URL or SERVER_H5_RELEASE. A null URL or a URL without a host gives false.
     */
    private boolean isAppHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(WebUtil.PRESCRIPTION_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(NetConfig.SERVER_H5_RELEASE).getHost());
    }

    /**
     * True when targetId contains the letter "u" anywhere; targetId must not be null.
     */
    private boolean isFromUser() {
        if (targetId.contains("u")){
            return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void startRecordFollowUp(String recordId, String callId, int viewType) {
        // The result is only logged, and errors are dropped.
        DoctorApiHelper.INSTANCE.startRecordFollowUp(recordId, callId, viewType)
                .subscribe(data -> {
                    Log.e("视频录制数据", new Gson().toJson(data));

                    if (data.isSuccess()) {
                        Log.e("多人", "视频录制调用成功");
                    } else {
                        Log.e("多人", "视频录制调用失败:" + data.message);
                    }
                }, error -> {
                });
    }

    /**
     * Maps the chosen menu label to a screen and type code: "中成药处方" opens WestDrugDetailsActivity
     * with type 3, "中药处方" opens ChineseDrugDetailsActivity with type 1, "西药处方" opens
     * WestDrugDetailsActivity with type 2, and "远程监测处方" opens
     * MonitoringPrescriptionDetailsActivity with type 4. Any other label does nothing. id is the
     * company id.
     */
    public void getButton(String id,String s,String type) {
        Log.e("dsq","处方入口5");
        // Falls back to chufangmengId so the prescription screen receives a member even when no
        // lookup filled memberId.
        if (TextUtil.isEmpty(memberId)){
            memberId=chufangmengId;
        }
        Log.e("dsq","prescriptionRequestId"+mprescriptionRequestId);
        if (s.equals("中成药处方")) {

            Intent intent = new Intent();
            intent.putExtra("doctorId", DoctorInfoConfig.instance().getId() + "");
            intent.putExtra("memberId", memberId);

            intent.putExtra("companyId", id);
            // orderId is sent only when non-empty, so the target screen can tell calls with an
            // order from calls without one.
            if (!TextUtil.isEmpty(orderId)){
                intent.putExtra("orderId",orderId);
            }

            intent.putExtra("prescriptionRequestId", mprescriptionRequestId);
            intent.putExtra("type", "3");
            intent.setClass(this, WestDrugDetailsActivity.class);
            intent.putExtra("prescriptionType", type);

            IntentUtils.startSingleActivity2(this, intent);
        } else if (s.equals("中药处方")) {
            Intent intent = new Intent();
            intent.putExtra("doctorId", DoctorInfoConfig.instance().getId() + "");
            intent.putExtra("memberId", memberId);
            intent.putExtra("companyId", id);
            if (!TextUtil.isEmpty(orderId)){
                intent.putExtra("orderId",orderId);
            }
            intent.putExtra("prescriptionRequestId", mprescriptionRequestId);
            intent.putExtra("type", "1");
            intent.putExtra("prescriptionType", type);
            intent.setClass(this, ChineseDrugDetailsActivity.class);
            IntentUtils.startSingleActivity2(this, intent);
        } else if (s.equals("西药处方")) {
            Intent intent = new Intent();
            intent.putExtra("doctorId", DoctorInfoConfig.instance().getId() + "");
            intent.putExtra("memberId", memberId);
            intent.putExtra("companyId", id);
            if (!TextUtil.isEmpty(orderId)){
                intent.putExtra("orderId",orderId);
            }
            intent.putExtra("prescriptionRequestId", mprescriptionRequestId);
            intent.putExtra("type", "2");
            intent.putExtra("prescriptionType", type);
            intent.setClass(this, WestDrugDetailsActivity.class);
            IntentUtils.startSingleActivity2(this, intent);
        } else if (s.equals("远程监测处方")) {
            Intent intent = new Intent();
            intent.putExtra("doctorId", DoctorInfoConfig.instance().getId() + "");
            intent.putExtra("memberId", memberId);
            intent.putExtra("companyId", id);
            if (!TextUtil.isEmpty(orderId)){
                intent.putExtra("orderId",orderId);
            }
            intent.putExtra("prescriptionRequestId", mprescriptionRequestId);
            intent.putExtra("type", "4");
            intent.putExtra("prescriptionType", type);
            intent.setClass(this, MonitoringPrescriptionDetailsActivity.class);
            IntentUtils.startSingleActivity2(this, intent);
        }

    }
    @SuppressLint("CheckResult")
    public void getDrugDirectoryCompanyId(String userId, String doctorId,String memberId) {
        // The response is round-tripped through Gson into CompanyBean to read object.companyId.
        // When there is no company, the method returns silently and shows no menu.
        DoctorApiHelper.INSTANCE.getDrugDirectoryCompanyId(userId,doctorId,memberId).subscribe(data -> {
            if (data.isSuccess()) {
                Log.e("数据2", new Gson().toJson(data));
                CompanyBean bean = new Gson().fromJson(new Gson().toJson(data), CompanyBean.class);
                if (EmptyUtils.isEmpty(bean.getObject())||EmptyUtils.isEmpty(bean.getObject().getCompanyId())){
                    return;
                }else {
                    Log.e("弹窗1", "kk");

                    //弹出选择框
                    String prescriptionType=null;
                    // Menu type: a null prescriptionType gives "999", "2" gives "2", "3" gives
                    // "3", and anything else gives "999".
                    if (!EmptyUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo())){
                        prescriptionType = DoctorInfoConfig.instance().getUserInfo().getPrescriptionType();
                        Log.e("医生种类", prescriptionType+"");

                        if (prescriptionType==null){
                            // The int cast drops any fractional part before the id becomes a
                            // string, so the menu and getButton receive a whole-number company id.
                            showPop3((int) bean.getObject().getCompanyId()+"","999");
                            return;
                        }
                    }
                    if (!EmptyUtils.isEmpty(prescriptionType)&&prescriptionType.equals("2")){
                        Log.e("弹窗2", "kk");

                        showPop3((int) bean.getObject().getCompanyId()+"","2");
                    }else if (prescriptionType.equals("3")){
                        Log.e("弹窗3", "kk");

                        showPop3((int) bean.getObject().getCompanyId()+"","3");

                    }else {
                        Log.e("弹窗5", "kk");

                        showPop3((int) bean.getObject().getCompanyId()+"","999");
                    }
                }

            } else {
                Log.e("数据错误", new Gson().toJson(data));

                ToastUtil.showMessage(data.message);
            }
        }, error -> {
            ToastUtil.showMessage(error.getMessage() + "");
        });
    }
    @SuppressLint("CheckResult")
    public void getLocationData(String userId) {
        Log.e("dsq","id "+userId);
        // The location result only gates the next step; on success the company lookup uses this
        // doctor's id and the current memberId.
        DoctorApiHelper.INSTANCE.getgetUserLocation(userId).subscribe(data -> {
            if (data.isSuccess()) {
                Log.e("数据", new Gson().toJson(data));

                getDrugDirectoryCompanyId(userId,DoctorInfoConfig.instance().getId()+"",memberId);
            } else {
                Log.e("数据错误", new Gson().toJson(data));

                ToastUtil.showMessage(data.message);
            }
        }, error -> {
            ToastUtil.showMessage(error.getMessage() + "");
        });
    }
    @Override
    protected void getchufang() {
        Log.e("dsq","getchufang");

        // The user id comes from the follow-up bean's user dto when there is one; otherwise the
        // userId parsed from targetId is used.
        if (mfollowUpBean!=null) {
            if (mfollowUpBean.getUserDto()!=null){
                Log.e("dsq","t111111111");
                getLocationData(mfollowUpBean.getUserDto().id + "");
            }else {
                Log.e("dsq","t222222222");

                getLocationData(userId);
            }
        }else {
            Log.e("dsq","t222222222");

            getLocationData(userId);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
        super.onCallDisconnected(session, reason);
        Log.e("视频挂断数据B1", session.getExtra() + "k");
        // For calls with a prescription request id, the activity only finishes; no call record or
        // follow-up reporting is done.
        if(!EmptyUtils.isEmpty(prescriptionRequestId)){
            finish();
        }else {
            if (isCallConnected) {
                // The if covers only endFollow; callRecord always runs for a connected call.
                if (isFollow)
                endFollow();
                callRecord();
                if(doctorId!=null){
                    // The outpatient visit is reported only when doctorId is known and getTime()
                    // exceeds 60.
                    if (getTime() > 60) {
                        DoctorApiHelper.INSTANCE.remoteSuccess(outpatientId)
                                .subscribe(data -> {
                                    boolean isDoctor=doctorId.equals(String.valueOf(DoctorInfoConfig.instance().getUserInfo().getId()));
                                }, error -> {
                                    ToastUtil.showMessage(error.getMessage());
                                });
                    }
                }
            }else {
                // A call that never connected posts refresh code 1002 instead of reporting.
                EventBusUtils.post(new RiskDetailsActivity.SupportFollowRefreshEvent(1002));
            }
        }

        // Runs on every path, so hanging up closes all activities tracked by AppManagerLx.
        AppManagerLx.getInstance().finishAllActivity();
    }
    @Override
    public void showPop3(String companyId, String type) {
            Log.e("弹窗4", "kk");

        popupWindow = PopWindowUtils.showCENTERNotDismiss(this, R.layout.pop_re_choice);
        RecyclerView mRecyclerView = popupWindow.getContentView().findViewById(R.id.recycler_view_question);
        List<ChoiceBeanLx> beans2 = new ArrayList<>();

        // Type "2" lists "中成药处方" and "西药处方", type "3" lists "中成药处方" and "中药处方", and any other type
        // lists all three. "远程监测处方" is added only when mprescriptionRequestId is empty.
        if (!EmptyUtils.isEmpty(type)&&type.equals("2")){
            beans2.add(new ChoiceBeanLx("中成药处方", false));

            beans2.add(new ChoiceBeanLx("西药处方", false));
            if (EmptyUtils.isEmpty(mprescriptionRequestId)){
                beans2.add(new ChoiceBeanLx("远程监测处方", false));
            }


        }else if (!EmptyUtils.isEmpty(type)&&type.equals("3")){
            beans2.add(new ChoiceBeanLx("中成药处方", false));

            beans2.add(new ChoiceBeanLx("中药处方", false));
            if (EmptyUtils.isEmpty(mprescriptionRequestId)){
                beans2.add(new ChoiceBeanLx("远程监测处方", false));
            }


        }else {
            beans2.add(new ChoiceBeanLx("中成药处方", false));
            beans2.add(new ChoiceBeanLx("中药处方", false));
            beans2.add(new ChoiceBeanLx("西药处方", false));
            if (EmptyUtils.isEmpty(mprescriptionRequestId)){
                beans2.add(new ChoiceBeanLx("远程监测处方", false));
            }

        }
        ChoiceReAdapter choiceReAdapter = new ChoiceReAdapter(this, beans2);
        // Items are laid out two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(choiceReAdapter);

        choiceReAdapter.setItemListener(new ChoiceReAdapter.ItemListener() {
            @Override
            public void OnItem(View view, int position) {
                // Marks exactly one item as chosen, then opens the matching screen through
                // getButton and closes the popup.
                for (int i = 0; i < beans2.size(); i++) {
                    if (i == position) {
                        beans2.get(i).setChoice(true);
                    } else {
                        beans2.get(i).setChoice(false);
                    }
                }
                choiceReAdapter.notifyDataSetChanged();

                getButton( companyId, beans2.get(position).getName(),type);
                popupWindow.dismiss();
            }

            @Override
            public void OnLongItem(View view, int position) {

            }
        });
        TextView tv_no = popupWindow.getContentView().findViewById(R.id.tv_no);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel path clears popupWindow; an item click dismisses it but keeps
                // the reference.
                popupWindow.dismiss();
                popupWindow = null;

            }
        });
    }
}
