package com.ixrarel.doctor.business.message.rongyun;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video call from the chat with a patient whose order is a service package: the call screen
 * rings the patient with the order in the call's extra, and hanging up ends the call and the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SingleVideoCallActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RongHelper.init(RuntimeEnvironment.getApplication());
        AppStart.loggedIn(server);
        RongHelper.connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theVideoButtonOfAServicePackageChatRingsThePatientUntilHungUp() throws Exception {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.ixrarel.doctor/conversation/private?targetId=user_3&title=陈静"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        View video = null;
        for (long end = System.currentTimeMillis() + 8000; (video == null || video.getVisibility() != View.VISIBLE)
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
            video = chat.findViewById(R.id.tv_msg_video);
        }
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals("io.rong.intent.action.voip.SINGLEVIDEO.world_doctor_doctor", call.getAction());

        SingleVideoCallActivity screen = Robolectric.buildActivity(SingleVideoCallActivity.class, call).setup().get();
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        assertEquals("user_3", session.getTargetId());
        assertEquals(RongCallCommon.CallMediaType.VIDEO, session.getMediaType());
        assertTrue(session.getExtra(), session.getExtra().contains("\"orderId\":\"903\""));
        assertEquals("正在等待对方接听…", ((TextView) screen.findViewById(R.id.rc_voip_call_state)).getText().toString());

        screen.findViewById(R.id.rc_voip_call_hang_up).performClick();
        assertNull(RongCallClient.getInstance().getCallSession());
        assertTrue(screen.isFinishing());
    }
}
