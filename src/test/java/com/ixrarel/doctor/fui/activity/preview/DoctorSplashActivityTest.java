package com.ixrarel.doctor.fui.activity.preview;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.R;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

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
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartGoesThroughTheAgreementAndTheGuideToLogin() {
        DoctorSplashActivity splash = Robolectric.buildActivity(DoctorSplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        Intent guideIntent = JobRun.nextScreen();
        assertEquals(FGuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        FGuideActivity guide = Robolectric.buildActivity(FGuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        JobRun.until("the guide pages", () -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        View start = guide.findViewById(R.id.btn_express_now);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(DoctorLoginActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());
    }

    @Test
    public void laterStartsSkipTheAgreementAndShowTheAdvertBeforeLogin() {
        RuntimeEnvironment.getApplication();
        DoctorInfoConfig.instance().logout();
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), FBaseSplashActivity.FIRST_IN, false);
        Robolectric.buildActivity(DoctorSplashActivity.class).setup();
        Intent advertIntent = JobRun.nextScreen();
        assertEquals(FDoctorAdvertActivity.class.getName(), advertIntent.getComponent().getClassName());

        FDoctorAdvertActivity advert = Robolectric.buildActivity(FDoctorAdvertActivity.class, advertIntent).setup().get();
        advert.findViewById(R.id.advert_skip).performClick();
        assertEquals(DoctorLoginActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());
    }
}
