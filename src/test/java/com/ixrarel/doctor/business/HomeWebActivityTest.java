package com.ixrarel.doctor.business;

import android.content.Intent;
import android.widget.TextView;

import com.ixrarel.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page opened in HomeWebActivity talks to the app through the "android" bridge: it can
 * retitle the page and close it.
 */
@RunWith(RobolectricTestRunner.class)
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
}
