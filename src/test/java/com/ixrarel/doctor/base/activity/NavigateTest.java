/*
 * Pushes a fragment from a plain activity with Navigate, then starts the captured NavigateActivity
 * intent by hand and checks three things: the fragment's arguments, the title taken from
 * @TitleName, and that popping delivers the result to the push callback and finishes the host.
 */
package com.ixrarel.doctor.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.ixrarel.doctor.base.annotation.TitleName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A screen pushed with Navigate gets the pusher's arguments, and what it pops goes back to the
 * pusher's NavigationResult while its screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigateTest {

    /**
     * Its TitleName text is what the host's bar is expected to show.
     */
    @TitleName("选择患者")
    public static class PickFragment extends Fragment {
    }

    @Test
    public void pushedFragmentReadsArgsAndPopsResultsBack() {
        Activity pusher = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> results = new ArrayList<>();

        // The callback keeps the first popped object; 7 and "patient" are the arguments the
        // fragment must read back.
        Navigate.push(pusher, PickFragment.class, objs -> results.add(objs[0]), 7, "patient");

        // Robolectric records started activities without launching them, so the host is built from
        // this intent.
        Intent started = shadowOf(pusher).getNextStartedActivity();
        ActivityController<NavigateActivity> host = Robolectric.buildActivity(NavigateActivity.class, started).setup();
        // Runs pending main-looper work so the fragment is in the manager before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = host.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof PickFragment);
        assertArrayEquals(new Object[]{7, "patient"}, Navigate.getInstance(shown).getArgs());
        assertEquals("选择患者", Navigate.getInstance(shown).getBar().getTitle().getText().toString());

        // The assertions right after show the callback ran and the host began finishing within
        // this call.
        Navigate.pop(shown, "picked");

        assertEquals(1, results.size());
        assertEquals("picked", results.get(0));
        assertTrue(host.get().isFinishing());
    }
}
