package com.ixrarel.doctor.fui.ffragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.activity.FaceToFollowUpListActivity;
import com.ixrarel.doctor.fui.activity.SetFollowUpChooseTimeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Health-manager home: the workbench shows the manager's team and its waiting face-to-face follow-ups; one is
 * answered with a time and a place, and the server's order then waits for the patient.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FTabHealManagerFragmentTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server, "+86-13500135003", "manager123");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aWaitingFaceToFaceFollowUpIsAnsweredWithATimeAndPlace() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner teams = main.findViewById(R.id.sp_office);
        waitFor(() -> teams.getAdapter() != null && "周建国健康管理团队".equals(teams.getAdapter().getItem(0)));
        RecyclerView grid = main.findViewById(R.id.rv_work_platform);
        View[] faceItem = new View[1];
        waitFor(() -> {
            laidOut(grid);
            List<TextView> titles = textViews(grid, main.getString(R.string.work_platform_query));
            faceItem[0] = titles.isEmpty() ? null : itemOf(titles.get(0));
            return faceItem[0] != null && "2".equals(((TextView) faceItem[0].findViewById(R.id.tv_label)).getText().toString());
        });

        faceItem[0].findViewById(R.id.grid_item_view).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceToFollowUpListActivity.class.getName(), list.getComponent().getClassName());
        Activity follow = Robolectric.buildActivity(FaceToFollowUpListActivity.class, list).setup().get();
        View page = follow.getWindow().getDecorView();
        waitFor(() -> {
            laidOut(page);
            return textViews(page, "刘洋  女  55").size() == 1;
        });
        View row = itemOf(textViews(follow.getWindow().getDecorView(), "张伟  男  62").get(0));
        row.findViewById(R.id.btn_service_communication_by_text).performClick();

        Intent answer = shadowOf(follow).getNextStartedActivity();
        assertEquals(SetFollowUpChooseTimeActivity.class.getName(), answer.getComponent().getClassName());
        SetFollowUpChooseTimeActivity times = Robolectric.buildActivity(SetFollowUpChooseTimeActivity.class, answer).setup().get();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        ((TextView) times.findViewById(R.id.tv_date)).setText(day);
        ((TextView) times.findViewById(R.id.tv_time_start)).setText("09:00");
        ((TextView) times.findViewById(R.id.tv_time_end)).setText("10:00");
        ((EditText) times.findViewById(R.id.et_address)).setText("东城区健康路1号三楼");
        times.findViewById(R.id.tv_confirm_set).performClick();

        waitFor(times::isFinishing);
        JsonObject order = server.records("pkgDoctorOrder").stream().filter(o -> o.get("id").getAsLong() == 1801).findFirst().get();
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("东城区健康路1号三楼", order.get("address").getAsString());
        assertTrue(order.get("feedbackDate").getAsString().contains("\"date\":\"" + day + "\""));
        assertTrue(order.get("feedbackDate").getAsString().contains("09:00-10:00"));
    }

    private static void laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static List<TextView> textViews(View root, String text) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
