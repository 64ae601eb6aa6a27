package com.ixrarel.doctor.fui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ToggleButton;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.ServiceUiBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.ixrarel.doctor.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: the service settings show the doctor's services from the server, and switching one on
 * is saved there (the screen opened again shows it on).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FDoctorServiceManagerActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ServiceUiBean service(FDoctorServiceManagerActivity activity, String type) {
        for (ServiceUiBean bean : activity.localServiceList) {
            if (bean.getType().equals(type)) {
                return bean;
            }
        }
        throw new AssertionError("no service " + type);
    }

    @Test
    public void switchingAServiceOnIsSavedOnTheServer() throws Exception {
        FDoctorServiceManagerActivity activity = Robolectric.buildActivity(FDoctorServiceManagerActivity.class).setup().get();
        idleUntil("the services", () -> activity.localServiceList.size() == 4);
        ServiceUiBean video = service(activity, "3");
        assertEquals("视频咨询", video.getName());
        assertEquals("60", video.getPrice());
        assertFalse(video.isOpen());

        RecyclerView grid = activity.findViewById(R.id.rv_service_manager);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View row = grid.getLayoutManager().findViewByPosition(activity.localServiceList.indexOf(video));
        ((ToggleButton) row.findViewById(R.id.tv_service_tog)).performClick();
        idleUntil("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        FDoctorServiceManagerActivity again = Robolectric.buildActivity(FDoctorServiceManagerActivity.class).setup().get();
        idleUntil("the services again", () -> again.localServiceList.size() == 4);
        assertTrue(service(again, "3").isOpen());
        assertTrue(service(again, "9").isOpen());
    }
}
