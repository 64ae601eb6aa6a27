package com.ixrarel.doctor.business;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page opened in HomeWebActivity talks to the app through the "android" bridge: it can
 * retitle the page and close it. Its menu keeps the article among the doctor's favourites.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeWebActivityTest {

    @Test
    public void thePageRetitlesAndClosesItselfThroughTheBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWebActivity.class)
                .putExtra("url", "https://h5.example.org/feedback")
                .putExtra("title", "帮助");
        HomeWebActivity activity = Robolectric.buildActivity(HomeWebActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.titles);
        assertEquals("帮助", title.getText().toString());
        assertEquals("https://h5.example.org/feedback", shadowOf(activity.webView).getLastLoadedUrl());

        HomeAndroidtoJs bridge = (HomeAndroidtoJs) shadowOf(activity.webView).getJavascriptInterface("android");
        bridge.updateTitle("");
        shadowOf(getMainLooper()).idle();
        assertEquals("反馈", title.getText().toString());

        bridge.goToBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anArticleFavouritedFromThePageMenuIsKeptForTheDoctor() throws Exception {
        StandInServer server = AppStart.serverAndSavedSetting();
        try {
            RuntimeEnvironment.getApplication();
            AppStart.loggedIn(server);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWebActivity.class)
                    .putExtra("url", "https://h5.example.org/news/301").putExtra("title", "行业资讯")
                    .putExtra("id", 301).putExtra("state", 0);
            HomeWebActivity page = Robolectric.buildActivity(HomeWebActivity.class, intent).setup().get();
            page.image_mo.performClick();
            TextView favourite = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shopCar);
            favourite.performClick();
            for (int i = 0; i < 200 && !favourite.getText().toString().equals("取消收藏"); i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertEquals("取消收藏", favourite.getText().toString());
            JsonObject kept = server.records("attention").get(0);
            assertEquals(1, kept.get("userId").getAsInt());
            assertEquals(301, kept.get("advisoryId").getAsInt());
        } finally {
            server.stop();
        }
    }
}
