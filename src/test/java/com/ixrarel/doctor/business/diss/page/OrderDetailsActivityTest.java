package com.ixrarel.doctor.business.diss.page;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean;
import com.ixrarel.doctor.business.diss.bean.HealthCheckPackageDTO;
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO;
import com.ixrarel.doctor.business.diss.view.OrderSDMContentView;
import com.ixrarel.doctor.business.message.rongyun.ChatActivity;
import com.ixrarel.doctor.common.qr.QrCodeHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chronic-disease orders: an unpaid package order shows its deposit; paying it with Alipay starts a payment on
 * the server, and the payment service (a stand-in that answers unpaid) leads to the failed-payment screen, whose
 * list of orders to handle shows it and takes its recommender. A
 * screening order's code binds the order to the doctor and shows it. An order in service leads to its private
 * doctor service, the service's order and the chat with the patient on it; another's pharmacist consultation is
 * finished from it (完成咨询), and its tertiary doctor's and pharmacist's consultations open from it: the tertiary
 * doctor's order shows its price and count, and the chat opens on it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderDetailsActivityTest {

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
    public void anUnpaidOrderPaidWithAlipayEndsOnTheFailedPaymentScreen() throws Exception {
        // the location asked for at start was granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Taps.mainScreen(server);
        QrCodeHandler.handlerQrCode(main, "chronicDiseaseOrder_1901", 1); // the scan's result
        OrderDetailsActivity order = Taps.next(OrderDetailsActivity.class);
        TextView status = order.findViewById(R.id.tvStatusTips);
        JobRun.until("an unpaid order", () -> "等待付款".equals(status.getText().toString()));
        assertEquals("高血压管理套餐(3个月)", ((TextView) order.findViewById(R.id.tvTitle)).getText().toString());
        String left = ((TextView) order.findViewById(R.id.tvUnPayTime)).getText().toString();
        assertTrue(left, left.matches(".*剩余：0[01]:\\d\\d:\\d\\d")); // within the two hours it may be paid in

        Taps.text(order, "去支付");
        Taps.text(order, "支付宝");
        Taps.text(order, "确定");

        PayResultActivity result = Taps.next(PayResultActivity.class);
        assertFalse(result.getIntent().getBooleanExtra("result", true));
        assertEquals(1901, result.getIntent().getIntExtra("orderId", 0));
        JsonObject payment = server.records("payment").get(0);
        assertEquals(190101, payment.get("orderId").getAsInt());
        assertEquals(1, payment.get("payType").getAsInt());
        assertEquals(0, payment.get("status").getAsInt());
        // the orders still to be handled list it, with who ordered it
        assertTrue(Taps.find(result.getWindow().getDecorView(), "支付失败") != null);
        Taps.text(result, "查看订单");
        OrderListActivity list = Taps.next(OrderListActivity.class);
        JobRun.until("the order listed", () -> Taps.find(list.getWindow().getDecorView(), "张伟 13600136001") != null);
        assertTrue(Taps.find(list.getWindow().getDecorView(), "货号：GXY-T03") != null
                && Taps.find(list.getWindow().getDecorView(), "SDM管理计划：个人类-特价T配") != null);
        Taps.text(list, "填写推荐人");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etNumber)).setText("13600136002");
        Taps.text(list, "保存");
        Taps.text(list, "好的");
        assertEquals("刘洋", server.records("cdpOrder").get(0).get("recommenderName").getAsString());
        Taps.text(list, "去办理");
        Taps.next(OrderDetailsActivity.class);
    }

    @Test
    public void anOrderInServiceLeadsToItsPrivateDoctorServiceAndTheChat() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Taps.mainScreen(server);
        QrCodeHandler.handlerQrCode(main, "chronicDiseaseOrder_1902", 1); // the scan's result
        OrderDetailsActivity order = Taps.next(OrderDetailsActivity.class);
        TextView status = order.findViewById(R.id.tvStatusTips);
        JobRun.until("the order in service", () -> "服务中".equals(status.getText().toString()));
        Taps.view(order.findViewById(R.id.viewPrivate).findViewById(R.id.tvGoUse));
        AskPrivateDoctorActivity service = Taps.next(AskPrivateDoctorActivity.class);
        JobRun.until("the service", () -> Taps.find(service.getWindow().getDecorView(), "还剩3次服务") != null);
        assertTrue(Taps.find(service.getWindow().getDecorView(), "服务包75天后到期") != null);
        Taps.text(service, "详情");
        SingleAskDetalisActivity details = Taps.next(SingleAskDetalisActivity.class);
        JobRun.until("the service's order", () -> Taps.find(details.getWindow().getDecorView(), "OI202612010013") != null);
        Taps.text(service, "去咨询");
        Taps.next(ChatActivity.class);
        assertTrue(server.records("orderInfo").stream().anyMatch(o -> o.get("id").getAsInt() == 1913 && o.has("current")));
    }

    @Test
    public void aPharmacistsConsultationOnAnOrderInServiceIsFinished() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Taps.mainScreen(server);
        QrCodeHandler.handlerQrCode(main, "chronicDiseaseOrder_1903", 1); // the scan's result
        OrderDetailsActivity order = Taps.next(OrderDetailsActivity.class);
        View pharmacist = order.findViewById(R.id.drugTwoDoctor);
        // its tertiary doctor's and its pharmacist's consultations
        Taps.view(order.findViewById(R.id.orderSdmView).findViewById(R.id.tvGoUse));
        AskDoctorActivity tertiary = Taps.next(AskDoctorActivity.class);
        JobRun.until("the tertiary doctor", () -> Taps.find(tertiary.getWindow().getDecorView(), "李芳") != null);
        // the tertiary doctor's order (another doctor's, in the package): its details, and the chat on it
        Taps.text(tertiary, "订单详情");
        SingleAskDetalisActivity details = Taps.next(SingleAskDetalisActivity.class);
        assertEquals("30.00 元", ((TextView) details.findViewById(R.id.orderPrice)).getText().toString());
        assertEquals("3次", ((TextView) details.findViewById(R.id.count)).getText().toString());
        Taps.text(tertiary, "去咨询");
        Taps.next(ChatActivity.class);
        assertTrue(server.records("orderInfo").stream().anyMatch(o -> o.get("id").getAsInt() == 1911 && o.has("current")));
        Taps.view(pharmacist.findViewById(R.id.tvGoUse));
        AskDoctorActivity drugs = Taps.next(AskDoctorActivity.class);
        JobRun.until("the pharmacist", () -> Taps.find(drugs.getWindow().getDecorView(), "孙丽") != null);
        Taps.text(pharmacist, "完成咨询");
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure));
        JobRun.until("the service finished", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast())
                && Taps.find(pharmacist, "完成咨询") == null);
        assertEquals(2, server.records("cdpOrder").get(2).getAsJsonArray("drugDoctorOrderServices")
                .get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** A package offering several VIP health checks shows (and orders) its first, however often its data is set. */
    @Test
    public void aPackagesVipCheckIsItsFirstEachTimeItsDataIsSet() {
        OrderSDMContentView view = new OrderSDMContentView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        DiseasePackageListBean pack = new DiseasePackageListBean();
        List<VipHealthCheckDtoDTO> checks = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            VipHealthCheckDtoDTO check = new VipHealthCheckDtoDTO();
            check.setHealthRiskType(new HealthCheckPackageDTO());
            check.getHealthRiskType().setName("体检" + i);
            checks.add(check);
        }
        pack.setVipHealthCheckDtos(checks);
        for (int i = 0; i < 4; i++) {
            view.setViewData(pack, "1", 3, "1", "", 0);
            assertEquals("体检1", ((TextView) view.findViewById(R.id.tvServiceName)).getText().toString());
        }
    }

    @Test
    public void aScreeningOrdersCodeBindsItAndShowsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Taps.mainScreen(server);
        QrCodeHandler.handlerQrCode(main, "themeProductOrder_2001", 1); // the scan's result
        DiseaseScreeningDetailsActivity order = Taps.next(DiseaseScreeningDetailsActivity.class);
        TextView title = order.findViewById(R.id.tvTitle);
        JobRun.until("the order", () -> "【病症】高血压早筛".equals(title.getText().toString()));
        assertTrue(Taps.shown(title));
        assertEquals(1, server.records("themeProductOrder").get(0).get("doctorId").getAsInt());
    }
}
