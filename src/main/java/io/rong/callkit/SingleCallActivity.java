package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

/**
 * One-to-one call screen. The media type comes from the intent (the session's, or audio for the
 * single-audio action, else video) before setupIntent, where the app's screen reads the rest and
 * places or takes the call. The top tools (prescribe, attachments, patient file, label) stay hidden
 * until the app shows them.
 */
public abstract class SingleCallActivity extends BaseCallActivity {
    protected String targetId;
    protected RongCallCommon.CallMediaType mediaType;
    protected RongCallSession callSession;
    /** Speaker on (video) or earpiece (audio), applied when the call connects. */
    protected boolean handFree;
    protected View mUserInfoContainer;
    protected View rv_top_tools;
    protected TextView tv_k;
    protected TextView tv_look;
    protected TextView tv_ziliao;
    protected View lv_biaoqian;
    protected TextView tv_biaoqian;
    protected PopupWindow popupWindow;
    protected String chufangmengId;
    protected String localId;
    protected String loalDoctorId;
    protected String prescriptionType;
    protected String mprescriptionRequestId;
    protected String mimgurlList;
    private TextView stateView;
    private View answerView;
    private PowerManager.WakeLock pickupLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_voip_activity_single_call);
        mUserInfoContainer = findViewById(R.id.rc_voip_user_info);
        stateView = findViewById(R.id.rc_voip_call_state);
        rv_top_tools = findViewById(R.id.rv_top_tools);
        tv_k = findViewById(R.id.tv_k);
        tv_look = findViewById(R.id.tv_look);
        tv_ziliao = findViewById(R.id.tv_ziliao);
        lv_biaoqian = findViewById(R.id.lv_biaoqian);
        tv_biaoqian = findViewById(R.id.tv_biaoqian);
        tv_k.setOnClickListener(v -> getchufang());
        tv_look.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mimgurlList)) {
                startActivity(new Intent(this, TheAttachmentActivity.class).putExtra("img", mimgurlList));
            }
        });
        findViewById(R.id.rc_voip_call_hang_up).setOnClickListener(v -> {
            RongCallSession session = RongCallClient.getInstance().getCallSession();
            if (session != null) RongCallClient.getInstance().hangUpCall(session.getCallId());
            else finish();
        });
        RongCallSession session = getIntent().getParcelableExtra("callSession");
        if (session == null && !RongCallAction.ACTION_OUTGOING_CALL.getName().equals(getIntent().getStringExtra("callAction"))) {
            session = RongCallClient.getInstance().getCallSession();
        }
        if (session != null) mediaType = session.getMediaType();
        else mediaType = RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO.equals(getIntent().getAction())
                ? RongCallCommon.CallMediaType.AUDIO : RongCallCommon.CallMediaType.VIDEO;
        setupIntent();
        answerView = findViewById(R.id.rc_voip_call_answer);
        answerView.setOnClickListener(v -> {
            RongCallSession call = RongCallClient.getInstance().getCallSession();
            if (call != null) RongCallClient.getInstance().acceptCall(call.getCallId());
        });
        if (RongCallAction.ACTION_INCOMING_CALL.getName().equals(getIntent().getStringExtra("callAction"))) {
            answerView.setVisibility(View.VISIBLE);
            stateView.setText(mediaType == RongCallCommon.CallMediaType.AUDIO ? "邀请你进行语音通话" : "邀请你进行视频通话");
        }
    }

    /** Reads the intent: places the call, or takes the given session. */
    public abstract void setupIntent();

    /** Prescribe was tapped. */
    protected abstract void getchufang();

    /** Offers the prescription kinds of type for the drug company companyId. */
    public abstract void showPop3(String companyId, String type);

    /** Called on the answering side once the call is up; this screen has nothing to add. */
    protected void getPhone() {
    }

    /** The call is for this doctor: the tools show, with the member's file and attachments. */
    protected void setData(String memberId, String doctorId, String imgurlList, String companyId,
                           String prescriptionRequestId, String roomId) {
        chufangmengId = memberId;
        mimgurlList = imgurlList;
        mprescriptionRequestId = prescriptionRequestId;
        rv_top_tools.setVisibility(View.VISIBLE);
        tv_k.setVisibility(View.VISIBLE);
        tv_ziliao.setVisibility(View.VISIBLE);
        tv_look.setVisibility(TextUtils.isEmpty(imgurlList) ? View.GONE : View.VISIBLE);
    }

    protected void setGone() {
        rv_top_tools.setVisibility(View.GONE);
    }

    /** Keeps the screen off while the phone is held to the ear. */
    protected void createPickupDetector() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pickupLock == null && pm != null && pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            pickupLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "callkit:pickup");
            pickupLock.acquire();
        }
    }

    @Override
    public void onCallOutgoing(RongCallSession session, SurfaceView localVideo) {
        super.onCallOutgoing(session, localVideo);
        callSession = session;
        stateView.setText("正在等待对方接听…");
    }

    @Override
    public void onCallConnected(RongCallSession session, SurfaceView localVideo) {
        super.onCallConnected(session, localVideo);
        callSession = session;
        stateView.setText("通话中");
        answerView.setVisibility(View.GONE);
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) audio.setSpeakerphoneOn(handFree);
    }

    @Override
    protected void onDestroy() {
        if (pickupLock != null && pickupLock.isHeld()) pickupLock.release();
        super.onDestroy();
    }
}
