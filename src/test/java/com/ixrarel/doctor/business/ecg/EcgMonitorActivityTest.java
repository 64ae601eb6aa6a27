package com.ixrarel.doctor.business.ecg;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.ecg.lepu.other.ER1CmdHelper;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepuSetSnActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * ECG monitoring: from the clinic tab's ECG card, the dynamic ECG tile (open to the doctor's
 * institution) offers the recorders; the ER1 one opens its number screen, which learns its device type.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EcgMonitorActivityTest {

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
    public void theEr1RecorderScreenOpensWithItsDeviceType() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "远程心电诊断服务");
        EcgMonitorActivity monitor = Taps.next(EcgMonitorActivity.class);
        Taps.text(monitor, "动态心电");
        Taps.text(monitor, "ER1");
        Taps.next(EcgLepuSetSnActivity.class);
        JobRun.until("the ER1 device type", () -> Integer.valueOf(1).equals(ER1CmdHelper.getEr1GoodType()));
        assertEquals(1, (int) ER1CmdHelper.getEr1GoodType());
    }
}
