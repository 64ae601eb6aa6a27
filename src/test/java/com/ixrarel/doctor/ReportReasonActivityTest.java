package com.ixrarel.doctor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A complaint about a chat partner starts with the server's list of reasons; the reason tapped goes
 * on to the complaint form with the partner's ids.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportReasonActivityTest {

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
    public void theTappedReasonGoesToTheComplaintForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportReasonActivity.class)
                .putExtra("userId", "1").putExtra("userAccount", "13600136001");
        ReportReasonActivity activity = Robolectric.buildActivity(ReportReasonActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        for (long end = System.currentTimeMillis() + 5000; list.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.getChildAt(1);
        assertEquals("骚扰辱骂", ((TextView) second.findViewById(R.id.tv_reason)).getText().toString());

        second.performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("骚扰辱骂", form.getStringExtra("remark"));
        assertEquals("1", form.getStringExtra("userId"));
        assertEquals("13600136001", form.getStringExtra("userAccount"));
    }
}
