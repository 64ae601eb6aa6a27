package com.ixrarel.doctor.business.message.rongyun;

import android.Manifest;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import standin.server.StandInServer;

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
    }

    @After
    public void stop() {
        JobRun.stop(server);
    }

    @Test
    public void theVideoButtonOfAServicePackageChatRingsThePatientUntilHungUp() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        JobRun.imMessage("u_3_+86-13600136003", "方便视频吗");
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "陈静");
        ChatActivity chat = Taps.next(ChatActivity.class);
        Taps.text(chat, "视频通话");
        SingleVideoCallActivity screen = Taps.next(SingleVideoCallActivity.class);

        RongCallSession session = RongCallClient.getInstance().getCallSession();
        assertEquals("u_3_+86-13600136003", session.getTargetId());
        assertEquals(RongCallCommon.CallMediaType.VIDEO, session.getMediaType());
        assertTrue(session.getExtra(), session.getExtra().contains("\"orderId\":\"903\""));
        assertEquals("正在等待对方接听…", ((TextView) screen.findViewById(R.id.rc_voip_call_state)).getText().toString());

        Taps.view(screen.findViewById(R.id.rc_voip_call_hang_up));
        assertNull(RongCallClient.getInstance().getCallSession());
        assertTrue(screen.isFinishing());
    }
}
