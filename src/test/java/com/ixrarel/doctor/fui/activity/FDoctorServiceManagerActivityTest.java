package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.EditText;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the mine tab, the service settings show the doctor's services; switching the voice
 * consultation on is saved on the server; the service hours list each day under its own name, and a day
 * switched on is saved. A doctor without services switches one on from the clinic.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FDoctorServiceManagerActivityTest {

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
    public void switchingAServiceOnIsSavedOnTheServer() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        Taps.text(main, "个人中心");
        Taps.text(main, "知道了");
        Taps.text(main, "服务开通");
        FDoctorServiceManagerActivity services = Taps.next(FDoctorServiceManagerActivity.class);

        JobRun.until("the services", () -> Taps.find(services.getWindow().getDecorView(), "语音咨询") != null);
        View row = Taps.find(services.getWindow().getDecorView(), "语音咨询");
        while (row.findViewById(R.id.tv_service_tog) == null) {
            row = (View) row.getParent();
        }
        Taps.view(row.findViewById(R.id.tv_service_tog));
        JobRun.until("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.records("serv").stream().filter(s -> s.get("servType").getAsInt() == 9)
                .findFirst().get().get("isOpen").getAsInt());

        Taps.text(services, "服务时间");
        NavigateActivity hours = Taps.next(NavigateActivity.class);
        JobRun.until("the days", () -> Taps.find(hours.getWindow().getDecorView(), "周日") != null
                && Taps.find(hours.getWindow().getDecorView(), "周二") != null);
        JobRun.until("the saved hours", () -> Taps.find(hours.getWindow().getDecorView(), "8:00-12:00") != null); // Monday's
        Taps.view(hours.findViewById(R.id.tuesday).findViewById(R.id.checkbox));
        JobRun.until("Tuesday opened", () -> server.records("servTime").stream()
                .anyMatch(t -> "2".equals(t.get("workTime").getAsString()) && "1".equals(t.get("isOR").getAsString())));
    }

    /** A price of a lone decimal point is not taken when the field is left: it shows the saved price again. */
    @Test
    public void aPriceOfALonePointIsNotTaken() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        Taps.text(main, "个人中心");
        Taps.text(main, "知道了");
        Taps.text(main, "服务开通");
        FDoctorServiceManagerActivity services = Taps.next(FDoctorServiceManagerActivity.class);

        JobRun.until("the services", () -> Taps.find(services.getWindow().getDecorView(), "视频咨询") != null);
        View card = Taps.find(services.getWindow().getDecorView(), "视频咨询");
        EditText price = card.findViewById(R.id.et_service_price);
        JobRun.until("its price open to edit", price::isEnabled);
        String saved = price.getText().toString();
        price.requestFocus();
        price.setText(".");
        Taps.view(card); // leaves the price field
        JobRun.until("the saved price shown again", () -> Taps.find(services.getWindow().getDecorView(), "视频咨询") != null
                && saved.equals(((EditText) Taps.find(services.getWindow().getDecorView(), "视频咨询").findViewById(R.id.et_service_price)).getText().toString()));
        assertEquals("30", server.records("serv").stream().filter(s -> s.get("id").getAsLong() == 901)
                .findFirst().get().get("price").getAsString());
    }

    /** A doctor with no services yet (李芳) opens them from the clinic: the platform's show, and one switched on is hers. */
    @Test
    public void aDoctorWithoutServicesSwitchesOneOnFromTheClinic() throws Exception {
        MainActivity main = Taps.mainScreen(server, "+86-13900139000", "doctor456");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        Taps.text(main, "去开启服务");
        NavigateActivity services = Taps.next(NavigateActivity.class);
        Taps.view(services.findViewById(R.id.checkbox_yy)); // the voice consultation's switch, at its default price
        JobRun.until("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("serv").stream().anyMatch(s -> s.get("doctorId").getAsLong() == 2
                && s.get("servType").getAsInt() == 9 && s.get("isOpen").getAsInt() == 1 && "50".equals(s.get("price").getAsString())));
    }
}
