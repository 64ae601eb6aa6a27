package com.ixrarel.doctor;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrarel.doctor.adapter.TipDueDialogAdapter;
import com.ixrarel.doctor.ui.dialog.TipDueToDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The main screen of a logged-in doctor: the home tab selected, the badge of the studio requests
 * waiting for an answer, the reminder of the patients' service cards that run out this week, and the
 * mine tab with the doctor's card.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
        JobRun.butterKnifeClicksOn();
    }

    @After
    public void stopServer() {
        JobRun.stop(server);
    }

    @Test
    public void showsTheHomeTabTheRequestBadgeAndTheExpiringCards() throws Exception {
        MainActivity activity = Taps.mainScreen(server);
        JobRun.until("the expiring cards", () -> dueDialog() != null);
        assertTrue(activity.mainHome.isSelected());
        JobRun.until("the request badge", () -> activity.unreadNumber1.getVisibility() == View.VISIBLE);

        RecyclerView cards = dueDialog().findViewById(R.id.rvDue);
        TipDueDialogAdapter adapter = (TipDueDialogAdapter) cards.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("张伟", adapter.getData().get(0).getMemberNames());
        Taps.view(dueDialog().findViewById(R.id.iv_x));
        assertTrue(dueDialog() == null);
        Taps.mineTab(activity);
        JobRun.until("the doctor's card", () -> Taps.find(activity.getWindow().getDecorView(), "健康服务号：WM1001") != null);
    }

    @Test
    public void startsWhenTheBaseInfoRequestFails() throws Exception {
        // the server fails the base-info request that follows the doctor's details at the start
        Field routes = StandInServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<?, ?>) routes.get(server)).remove("doctor/getDoctorBaseInfo");
        List<Throwable> crashes = new ArrayList<>(); // on a device an error no one handles on the main thread ends the app
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Taps.mainScreen(server);
            JobRun.until("the failed request's end", () -> !crashes.isEmpty() || "服务器连接异常".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    private static Dialog dueDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TipDueToDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }
}
