package com.ixrarel.doctor.business;

import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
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
 * The mine tab's guide opens in HomeWebActivity, and the page talks to the app through the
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
        JobRun.stop(server);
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

    /** The mine tab's 我的收藏 lists the favourite article; its page's menu takes it off the favourites and adds it again. */
    @Test
    public void aFavouriteArticleIsRemovedAndAddedFromItsPage() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.view(main.findViewById(R.id.mainMine));
        Taps.text(main, "我的收藏");
        Taps.text(Taps.next(NavigateActivity.class), "高血压患者的日常饮食");
        com.ixrarel.doctor.business.home.information.InformationWebActivity page =
                Taps.next(com.ixrarel.doctor.business.home.information.InformationWebActivity.class);
        // The page asks whether the article is a favourite; its menu is built from the answer.
        java.lang.reflect.Field favourite = HomeWebActivity.class.getDeclaredField("hasAttention");
        favourite.setAccessible(true);
        JobRun.until("the favourite state", () -> {
            try {
                return favourite.getBoolean(page);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        com.google.gson.JsonObject me = new com.google.gson.JsonObject();
        me.addProperty("token", com.ixrarel.doctor.config.DoctorInfoConfig.instance().getToken());
        for (String[] step : new String[][]{{"取消收藏", "已取消收藏", "0"}, {"收藏", "收藏成功", "1"}}) {
            Taps.view(page.image_mo);
            Taps.text(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), step[0]);
            JobRun.until(step[1], () -> step[1].equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            assertEquals(step[2], String.valueOf(JobRun.post(server, "user/userAttentionList", me)
                    .getAsJsonObject("object").getAsJsonArray("advisoryList").size()));
        }
    }

    /** 我的收藏 scrolled to its end asks for the next page, which has none: the favourite article still shows once. */
    @Test
    public void theFavouritesNextPageRepeatsNoArticle() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.view(main.findViewById(R.id.mainMine));
        Taps.text(main, "我的收藏");
        NavigateActivity page = Taps.next(NavigateActivity.class);
        com.jcodecraeer.xrecyclerview.XRecyclerView list = page.findViewById(R.id.collect_recycle_view);
        JobRun.until("the favourite article", () -> list.getAdapter().getItemCount() == 1);
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE); // the user's scroll stops at the end
        // The next page's answer: its rows added, or none (the empty view shown).
        JobRun.until("the next page", () -> list.getAdapter().getItemCount() != 1
                || page.findViewById(R.id.empty_view).getVisibility() == android.view.View.VISIBLE);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The settings' policy list opens the service agreement's H5 page (WebFragment) under its title; its back closes it. */
    @Test
    public void theServiceAgreementOpensFromTheSettings() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "设置");
        Taps.text(Taps.next(com.ixrarel.doctor.fui.activity.FDoctorSettingActivity.class), "政策列表");
        Taps.text(Taps.next(com.ixrarel.doctor.fui.activity.FDoctorAgreementListActivity.class), "服务协议");
        NavigateActivity page = Taps.next(NavigateActivity.class);
        assertTrue(Taps.find(page.getWindow().getDecorView(), "《示例医生服务协议》") != null);
        assertEquals(com.norravex.net.RetrofitManager.getH5Url() + "#/doctorServiceAgreement",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        Taps.view(page.findViewById(R.id.back));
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

    /** A patient's 健康跟踪 opens its H5 page (FWebH5Activity) on the server in use. */
    @Test
    public void aPatientsHealthTrackingOpensOnTheServerInUse() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        JobRun.until("the expiring-services reminder", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        Taps.view(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_x));
        Taps.view(main.findViewById(R.id.mainPatientManager));
        aSecondLater(); // the list and the patient's page drop taps less than a second apart
        Taps.text(main, "张伟");
        NavigateActivity patient = Taps.next(NavigateActivity.class);
        aSecondLater();
        Taps.view(patient.findViewById(R.id.tv_follow_health));
        com.ixrarel.doctor.fui.activity.FWebH5Activity page = Taps.next(com.ixrarel.doctor.fui.activity.FWebH5Activity.class);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "newH5/#/doctor?loginId=1&memberId="));
    }

    private static void aSecondLater() throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(1000); // the pages' own guard (fastClick) reads the wall clock
    }
}
