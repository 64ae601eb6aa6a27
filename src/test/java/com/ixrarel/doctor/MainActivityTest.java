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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The main screen of a logged-in doctor: the home tab selected, the badge of the studio requests
 * waiting for an answer, and the reminder of the patients' service cards that run out this week.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
        JobRun.butterKnifeClicksOn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheHomeTabTheRequestBadgeAndTheExpiringCards() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobRun.until("the expiring cards", () -> dueDialog() != null);
        assertTrue(activity.mainHome.isSelected());
        JobRun.until("the request badge", () -> activity.unreadNumber1.getVisibility() == View.VISIBLE);

        RecyclerView cards = dueDialog().findViewById(R.id.rvDue);
        TipDueDialogAdapter adapter = (TipDueDialogAdapter) cards.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("张伟", adapter.getData().get(0).getMemberNames());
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
