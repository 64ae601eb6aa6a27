/*
 * Runs the attachment screen under Robolectric against a local server that AppStart starts with a
 * saved setting before each test and JobRun stops after it. The test drives the app as a user
 * would: Taps opens screens and taps views, and JobRun.until waits until the given condition holds
 * before the next step, because the IM connection and the list layouts are not ready at once. The
 * call screen, the attachment screen and its two RecyclerViews are reached in that order, each
 * found from the one before.
 */
package io.rong.callkit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.message.rongyun.SingleVideoCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A patient's prescription-request video call rings in: its screen offers the request's attachments
 * (tv_look), one thumbnail each; a tap shows that one large, a tap on the large view closes it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TheAttachmentActivityTest {

    /**
     * Assigned anew in start before every test and handed to JobRun.stop afterwards, so no test
     * reuses another's server.
     */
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
    public void eachAttachmentIsAThumbnailAndATapShowsThatOneLarge() throws Exception {
        Taps.mainScreen(server);
        // The wait comes before receiveCall so the call arrives on a client that has a current
        // user id, which is taken here as the sign that the IM connection is up.
        JobRun.until("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        // The call's extra JSON carries the request ids and annexImgUrls, a comma-separated list
        // of two picture URLs; those two entries are what the attachment screen is expected to
        // turn into two thumbnails.
        assertTrue(RongCallClient.getInstance().receiveCall(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                "u_3_+86-13600136003", RongCallCommon.CallMediaType.VIDEO, "{\"prescriptionRequestId\":\"1\",\"doctorId\":\"1\",\"memberId\":\"3\","
                        + "\"companyId\":\"7\",\"roomId\":\"r1\",\"id\":\"1\",\"annexImgUrls\":\"http://127.0.0.1:9/file/a.png,http://127.0.0.1:9/file/b.png\"}"));
        SingleVideoCallActivity call = Taps.next(SingleVideoCallActivity.class);
        Taps.view(call.findViewById(R.id.tv_look));
        TheAttachmentActivity activity = Taps.next(TheAttachmentActivity.class);
        RecyclerView thumbnails = activity.findViewById(R.id.recycler_view_question);
        RecyclerView details = activity.findViewById(R.id.recycler_details);
        JobRun.until("two thumbnails", () -> thumbnails.getChildCount() == 2);

        // Taps the second thumbnail (index 1), so the large view must show b.png rather than
        // a.png.
        Taps.view(thumbnails.getChildAt(1).findViewById(R.id.img));
        JobRun.until("the large one", () -> details.getChildCount() == 1);
        // The details adapter holds one item, only the tapped picture, and listThis holds that one
        // URL as its first entry.
        assertEquals(1, details.getAdapter().getItemCount());
        assertEquals("http://127.0.0.1:9/file/b.png", activity.listThis.get(0));

        // A tap on the large image hides the whole details list; the test checks its visibility,
        // not its item count.
        Taps.view(details.getChildAt(0).findViewById(R.id.rv));
        assertEquals(View.GONE, details.getVisibility());
    }
}
