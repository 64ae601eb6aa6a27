/*
 * Lays out the group call screen, then either starts a call or shows an existing one, depending on
 * callAction and whether the activity is being recreated. BaseCallActivity registers the screen
 * for call events, and the callbacks below update the state text and member list.
 * MultiAudioCallActivity reuses all of this and overrides only mediaType.
 */
package io.rong.callkit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Group call screen. An outgoing call invites "invitedUsers" into the conversation; its extra is the
 * intent's "extra", else the attachments and member as JSON (annexImgUrls, memberId). Attachments and
 * patient file stay hidden until the app shows them.
 */
public class MultiVideoCallActivity extends BaseCallActivity {
    protected TextView tvLook;
    protected TextView tvChakanziliao;
    protected View moreButton;
    private TextView stateView;
    private TextView membersView;

    /**
     * This is the media type passed to startCall; subclasses override it.
     */
    protected RongCallCommon.CallMediaType mediaType() {
        return RongCallCommon.CallMediaType.VIDEO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_voip_activity_multi_call);
        tvLook = findViewById(R.id.rc_voip_look);
        tvChakanziliao = findViewById(R.id.rc_voip_patient);
        moreButton = findViewById(R.id.rc_voip_more);
        stateView = findViewById(R.id.rc_voip_call_state);
        membersView = findViewById(R.id.rc_voip_members);
        // Hang-up only asks the client to end the call, and closing is left to the disconnect
        // callback; with no call the screen closes directly.
        findViewById(R.id.rc_voip_call_hang_up).setOnClickListener(v -> {
            RongCallSession session = RongCallClient.getInstance().getCallSession();
            if (session != null) RongCallClient.getInstance().hangUpCall(session.getCallId());
            else finish();
        });
        // A recreated screen skips this branch so the call is not started twice; incoming calls
        // and recreations fall to the else branch.
        if (savedInstanceState == null
                && RongCallAction.ACTION_OUTGOING_CALL.getName().equals(getIntent().getStringExtra("callAction"))) {
            ArrayList<String> invited = getIntent().getStringArrayListExtra("invitedUsers");
            String extra = getIntent().getStringExtra("extra");
            // With no extra in the intent, a JSON extra is built from the annexImgUrls and
            // memberId intent strings.
            if (extra == null) {
                JSONObject json = new JSONObject();
                json.put("annexImgUrls", getIntent().getStringExtra("annexImgUrls"));
                json.put("memberId", getIntent().getStringExtra("memberId"));
                extra = json.toJSONString();
            }
            // conversationType must be present and must match a ConversationType constant once
            // upper-cased, so a value such as group becomes GROUP. A null value or an unknown name
            // throws here.
            Conversation.ConversationType type = Conversation.ConversationType.valueOf(
                    getIntent().getStringExtra("conversationType").toUpperCase(Locale.US));
            RongCallClient.getInstance().startCall(type, getIntent().getStringExtra("targetId"), invited, null, mediaType(), extra);
        } else {
            // An incoming call carries its session in the intent. Otherwise the client's current
            // session is shown, and null shows nothing.
            RongCallSession session = getIntent().getParcelableExtra("callSession");
            showSession(session != null ? session : RongCallClient.getInstance().getCallSession());
        }
    }

    private void showSession(RongCallSession session) {
        if (session != null) membersView.setText(TextUtils.join("、", session.getParticipants()));
    }

    @Override
    public void onCallOutgoing(RongCallSession session, SurfaceView localVideo) {
        super.onCallOutgoing(session, localVideo);
        showSession(session);
        stateView.setText("正在等待成员加入…");
    }

    @Override
    public void onCallConnected(RongCallSession session, SurfaceView localVideo) {
        super.onCallConnected(session, localVideo);
        stateView.setText("通话中");
    }
}
