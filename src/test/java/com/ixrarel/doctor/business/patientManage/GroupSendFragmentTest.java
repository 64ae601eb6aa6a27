package com.ixrarel.doctor.business.patientManage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.activity.NavigateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Giving coupons from the patient tab: the doctor picks patients in the picker and all of the
 * doctor's coupons on offer; each picked patient gets one system message naming the coupons.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupSendFragmentTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void couponsGoToThePatientsPicked() throws Exception {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.push(tab, GroupSendFragment.class, 2);
        NavigateActivity sendHost = host(tab);
        Fragment send = sendHost.getSupportFragmentManager().getFragments().get(0);
        RecyclerView cards = send.getView().findViewById(R.id.layout_sale_card);
        waitUntil(() -> cards.getAdapter().getItemCount() == 2);

        send.getView().findViewById(R.id.add_link).performClick();
        NavigateActivity pickHost = host(sendHost);
        waitUntil(() -> rows(pickHost) != null && rows(pickHost).getAdapter().getItemCount() == 2);
        RecyclerView rows = rows(pickHost);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // the bought list (newest first): 刘洋, 张伟; the first patient row is picked
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.check_image) != null) {
                rows.getChildAt(i).performClick();
                break;
            }
        }
        shadowOf(getMainLooper()).idle();
        pickHost.findViewById(R.id.btn_complete).performClick();
        shadowOf(getMainLooper()).idle();

        send.getView().findViewById(R.id.all_check_card).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps less than 800 ms apart are dropped
        send.getView().findViewById(R.id.send).performClick();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> sent = server.records("systemMessage");
        assertEquals(1, sent.size());
        assertEquals("member_2", sent.get(0).get("toUserId").getAsString());
        assertEquals("type_is_groupMsg_coupon", sent.get(0).get("type").getAsString());
        assertEquals("{\"doctorCouponId\":\"1,2\"}", sent.get(0).get("extra").getAsString());
    }

    private static NavigateActivity host(Activity pusher) throws InterruptedException {
        NavigateActivity host = Robolectric.buildActivity(NavigateActivity.class,
                shadowOf(pusher).getNextStartedActivity()).setup().visible().get();
        waitUntil(() -> !host.getSupportFragmentManager().getFragments().isEmpty());
        return host;
    }

    /** The patient rows of the picker's first page (all labels, bought). */
    private static RecyclerView rows(NavigateActivity pickHost) {
        for (Fragment f : pickHost.getSupportFragmentManager().getFragments()) {
            if (f instanceof PaintMemberSelectPageFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rycler_paint_list);
            }
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
