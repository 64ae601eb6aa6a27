package com.ixrarel.doctor.business.diss.page;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chronic-disease orders: an unpaid package order shows its deposit; paying it with Alipay starts a payment on
 * the server, and the payment service (a stand-in that answers unpaid) leads to the failed-payment screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderDetailsActivityTest {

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

    @Test
    public void anUnpaidOrderPaidWithAlipayEndsOnTheFailedPaymentScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", 1901);
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        TextView status = order.findViewById(R.id.tvStatusTips);
        waitFor(() -> "等待付款".equals(status.getText().toString()));
        assertEquals("高血压管理套餐(3个月)", ((TextView) order.findViewById(R.id.tvTitle)).getText().toString());

        order.findViewById(R.id.tvGoPay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((CheckBox) pay.findViewById(R.id.checkAli)).setChecked(true);
        pay.findViewById(R.id.tvSure).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(order).getNextStartedActivity()) != null);
        assertEquals(PayResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(next[0].getBooleanExtra("result", true));
        assertEquals(1901, next[0].getIntExtra("orderId", 0));
        JsonObject payment = server.records("payment").get(0);
        assertEquals(190101, payment.get("orderId").getAsInt());
        assertEquals(1, payment.get("payType").getAsInt());
        assertEquals(0, payment.get("status").getAsInt());
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
