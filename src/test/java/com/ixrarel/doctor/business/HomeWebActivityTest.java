package com.ixrarel.doctor.business;

import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.patientManage.ServiceFunctionWebActivity;
import com.ixrarel.doctor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 30: the mine tab's guide opens in HomeWebActivity, and the page talks to the app through the
 * "android" bridge: it can retitle the page and close it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeWebActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theGuidePageRetitlesAndClosesItselfThroughTheBridge() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.view(main.findViewById(R.id.mainMine));
        Taps.text(main, "使用指南");
        HomeWebActivity page = Taps.next(HomeWebActivity.class);
        TextView title = page.findViewById(R.id.titles);
        assertEquals("操作指南", title.getText().toString());
        assertEquals(server.baseUrl() + "h5/guide?client=doctor&sysType=android", shadowOf(page.webView).getLastLoadedUrl());

        HomeAndroidtoJs bridge = (HomeAndroidtoJs) shadowOf(page.webView).getJavascriptInterface("android");
        bridge.updateTitle("");
        shadowOf(getMainLooper()).idle();
        assertEquals("反馈", title.getText().toString());
        bridge.goToBack();
        assertTrue(page.isFinishing());
    }

    /** The patient tab's 开通服务 lists the services; the sixth (服务功能) opens the H5 product page for the logged-in doctor. */
    @Test
    public void theServiceFunctionPageOpensForTheDoctor() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.view(main.findViewById(R.id.mainPatientManager));
        Taps.view(main.findViewById(R.id.kaitong));
        NavigateActivity services = Taps.next(NavigateActivity.class);
        Taps.text(services, "6.");
        ServiceFunctionWebActivity page = Taps.next(ServiceFunctionWebActivity.class);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/#/product?token=") && url.contains("&loginId=1&client=doctor"));
    }
}
