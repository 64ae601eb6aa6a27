package io.rong.callkit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;

import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

/**
 * A call screen: it listens to its call, counts the connected time, finishes when the call ends and
 * hangs the call up when it is closed. State kept through onSaveFloatBoxState comes back in
 * onRestoreFloatBox when the screen is recreated.
 */
public class BaseCallActivity extends AppCompatActivity implements IRongCallListener {
    private long activeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RongCallClient.getInstance().setVoIPCallListener(this);
        if (savedInstanceState != null) onRestoreFloatBox(savedInstanceState);
    }

    /** Seconds since the call was connected, 0 before. */
    public long getTime() {
        return activeTime == 0 ? 0 : (System.currentTimeMillis() - activeTime) / 1000;
    }

    @Override
    public void onCallOutgoing(RongCallSession session, SurfaceView localVideo) {
    }

    @Override
    public void onCallConnected(RongCallSession session, SurfaceView localVideo) {
        activeTime = System.currentTimeMillis();
        CallKitUtils.callConnected = true;
    }

    @Override
    public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
        CallKitUtils.callConnected = false;
        finish();
    }

    /** Returns the screen's intent action, which reopens it. */
    public String onSaveFloatBoxState(Bundle bundle) {
        return getIntent().getAction();
    }

    public void onRestoreFloatBox(Bundle bundle) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveFloatBoxState(outState);
    }

    @Override
    protected void onDestroy() {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (isFinishing()) {
            RongCallClient.getInstance().setVoIPCallListener(null);
            if (session != null) RongCallClient.getInstance().hangUpCall(session.getCallId());
        }
        super.onDestroy();
    }
}
