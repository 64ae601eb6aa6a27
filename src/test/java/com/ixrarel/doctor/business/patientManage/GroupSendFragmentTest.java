package com.ixrarel.doctor.business.patientManage;


import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Giving coupons from the patient tab: the doctor picks patients in the picker and all of the
 * doctor's coupons on offer; each picked patient gets one system message naming the coupons.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupSendFragmentTest {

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
    public void couponsGoToThePatientsPicked() throws Exception {
        MainActivity main = Taps.patientTab(server);
        Taps.text(main, "送优惠券");
        NavigateActivity send = Taps.next(NavigateActivity.class);
        Taps.text(send, "满100减20优惠券");
        Taps.text(send, "问诊8.5折券");

        Taps.text(send, "添加接收者");
        NavigateActivity pick = Taps.next(NavigateActivity.class);
        Taps.text(pick, "未购买"); // the first tap on 未购买 lists the patient who bought nothing
        JobRun.until("陈静 under 未购买", () -> Taps.find(pick.getWindow().getDecorView(), "陈静") != null);
        Taps.text(pick, "已购买");
        Taps.text(pick, "刘洋"); // the bought list, newest first: 刘洋, 张伟
        Taps.text(pick, "完成");
        JobRun.until("the picker closed", pick::isFinishing);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps less than 800 ms apart are dropped
        Taps.text(send, "发送");
        JobRun.until("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> sent = server.records("systemMessage");
        assertEquals(1, sent.size());
        assertEquals("u_2_+86-13600136002", sent.get(0).get("toUserId").getAsString());
        assertEquals("type_is_groupMsg_coupon", sent.get(0).get("type").getAsString());
        assertEquals("{\"doctorCouponId\":\"1,2\"}", sent.get(0).get("extra").getAsString());
    }
}
