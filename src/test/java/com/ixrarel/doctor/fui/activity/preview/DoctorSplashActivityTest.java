/*
 * Each test builds DoctorSplashActivity on a fresh local server, taps labels, and follows the
 * screens it starts with Taps.next. The tests of a later start clear the login and write FIRST_IN
 * before the activity is built, so the splash finds them from its first lifecycle step.
 */
package com.ixrarel.doctor.fui.activity.preview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.norravex.kits.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first start: the agreement is accepted, the update check finds no newer version, and the
 * guide shows the server's guide pages; its last page leads to the login screen. Later starts go
 * from the update check to the advert screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoctorSplashActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test, so no test sees the state another one left behind.
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stopServer() {
        // JUnit runs this after every test, failing ones included, so no server outlives its test.
        JobRun.stop(server);
    }

    @Test
    public void firstStartGoesThroughTheAgreementAndTheGuideToLogin() {
        // setup() takes the activity through create, start and resume, so its screen can be tapped
        // at once.
        DoctorSplashActivity splash = Robolectric.buildActivity(DoctorSplashActivity.class).setup().get();
        Taps.text(splash, "同意");
        FGuideActivity guide = Taps.next(FGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // The pager has no adapter until the guide pages are loaded, and getCount called before
        // that would throw a NullPointerException.
        JobRun.until("the guide pages", () -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages, and false jumps there without a scroll
        // animation.
        pager.setCurrentItem(2, false);
        Taps.text(guide, "立即体验");
        Taps.next(DoctorLoginActivity.class);
    }

    @Test
    public void laterStartsSkipTheAgreementAndShowTheAdvertBeforeLogin() {
        // With lazy loading on, this call creates the application before the config and
        // preferences below use it.
        RuntimeEnvironment.getApplication();
        DoctorInfoConfig.instance().logout();
        // False marks this start as not the first, so the agreement and the guide are skipped.
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), FBaseSplashActivity.FIRST_IN, false);
        Robolectric.buildActivity(DoctorSplashActivity.class).setup();
        Taps.view(Taps.next(FDoctorAdvertActivity.class).findViewById(R.id.advert_skip));
        Taps.next(DoctorLoginActivity.class);
    }

    @Test
    public void aFirstStartWithoutANetworkLeavesTheGuideForLogin() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DoctorSplashActivity splash = Robolectric.buildActivity(DoctorSplashActivity.class).setup().get();
        Taps.text(splash, "同意");
        Taps.next(FGuideActivity.class);
        // There is no pager wait here, because without a network no guide pages arrive.
        Taps.next(DoctorLoginActivity.class);
    }

    @Test
    public void aStartLeftBrieflyAfterTheUpdateCheckStillShowsTheAdvert() {
        RuntimeEnvironment.getApplication();
        DoctorInfoConfig.instance().logout();
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), FBaseSplashActivity.FIRST_IN, false);
        ActivityController<DoctorSplashActivity> splash = Robolectric.buildActivity(DoctorSplashActivity.class).setup();
        // TextUtils.isEmpty is true for both null and "", so this waits until the update check has
        // saved a non-empty imageUrl.
        JobRun.until("the update check", () -> !TextUtils.isEmpty(PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "imageUrl")));
        splash.pause().resume(); // the notification shade pulled down and back during the 2-second wait
        Taps.next(FDoctorAdvertActivity.class);
    }
}
