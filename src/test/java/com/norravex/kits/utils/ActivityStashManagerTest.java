/*
 * Creates two activities through Robolectric and checks the stack ActivityStashManager keeps. The
 * last one created is current and both are held. Finishing all but one class finishes the other
 * activity and drops it from the stack.
 */
package com.norravex.kits.utils;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The application keeps every created activity in the stack, so logging out can close all screens
 * but one.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityStashManagerTest {

    /**
     * Public and static so Robolectric can instantiate these empty screens from their class alone.
     */
    public static class HomeScreen extends Activity {
    }

    public static class LoginScreen extends Activity {
    }

    @Test
    public void createdActivitiesAreStackedAndAllButOneCanBeClosed() {
        Activity home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        Activity login = Robolectric.buildActivity(LoginScreen.class).setup().get();

        assertSame(login, ActivityStashManager.getInstance().getCurrentActivity());
        assertTrue(ActivityStashManager.getInstance().isContainsActivity(HomeScreen.class));

        ActivityStashManager.getInstance().finishAllExceptActivity(LoginScreen.class);

        assertTrue(home.isFinishing());
        assertFalse(login.isFinishing());
        assertFalse(ActivityStashManager.getInstance().isContainsActivity(HomeScreen.class));
    }
}
