/*
 * Robolectric tests that drive the app's screens through the Taps helpers against a StandInServer,
 * which is started before each test and stopped after it. The address test opens a service
 * package's detail and then the address manager, adds two addresses with newAddress and saved,
 * edits and deletes through rows that row finds by their text, and checks both the list and the
 * server's userAddress records. The result of each closed screen is handed back to the screen that
 * opened it with receiveResult. The agreement test catches the package the detail posts on the
 * default EventBus with a Chosen subscriber that is registered only around the final tap.
 */
package com.ixrarel.doctor.business.diss.page;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.event.ChooseServicePackageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A service package whose month option comes with a gift asks for a delivery address. From its
 * detail, 添加收货地址 opens 收货地址: an address without its detail is refused and nothing is stored; two
 * addresses are added, the second made default (the first's default cleared), the first deleted, and the
 * second picked: the detail shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddressManagerActivityTest {

    /**
     * A fresh server for each test; its records(...) show what the app actually sent and stored.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        // Runs after every test, including failed ones, so no server is left running into the next
        // test.
        JobRun.stop(server);
    }

    @Test
    public void addressesAddedMadeDefaultDeletedAndOnePickedShowOnThePackageDetail() throws Exception {
        // The permission is granted before the main screen is built, so the grant is already in
        // place when that screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Taps.mainScreen(server);
        // Advances the main looper by 600 ms of simulated time so the start's posted work runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        // Each call pops one started activity, so the loop stops at null with the queue empty and
        // later Taps.next calls see only activities this test starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        // a team of the package list (OrderOneDoctorView's 添加 -> DoctorServicePackListActivity), as its tap opens it
        DoctorServiceDetailsActivity.Companion.start(main, "24", "9", 1);
        DoctorServiceDetailsActivity detail = Taps.next(DoctorServiceDetailsActivity.class);
        Taps.text(detail, "添加收货地址");
        AddressManagerActivity manager = Taps.next(AddressManagerActivity.class);

        // An empty detail, so the first save must be refused.
        AddAddressActivity add = newAddress(manager, "张三", "13600136001", "");
        Taps.text(add, "保存");
        assertEquals("详情地址为空", ShadowToast.getTextOfLatestToast());
        // The refused save must store nothing on the server.
        assertTrue(server.records("userAddress").isEmpty());
        ((EditText) add.findViewById(R.id.adress)).setText("人民南路1号");
        // The switch is toggled on the first address before it is saved; the later checks expect
        // only 李四 to end up with isDefault 1.
        Taps.view(add.findViewById(R.id.swithcheck));
        saved(manager, add, "张三");
        saved(manager, newAddress(manager, "李四", "13600136002", "科华北路2号"), "李四");

        // the second made default
        Taps.view(row(manager, "李四").findViewById(R.id.bian));
        AddAddressActivity edit = Taps.next(AddAddressActivity.class);
        // The title confirms that the row's bian button opened the form in edit mode rather than
        // add mode.
        assertEquals("编辑地址", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        Taps.view(edit.findViewById(R.id.swithcheck));
        saved(manager, edit, "李四");
        // Polls until the oneMore marker shows on 李四's row and not on 张三's.
        JobRun.until("李四 the default", () -> Taps.shown(row(manager, "李四").findViewById(R.id.oneMore))
                && !Taps.shown(row(manager, "张三").findViewById(R.id.oneMore)));
        // Keeps the names of records whose isDefault is 1; exactly one, 李四, must remain.
        List<String> defaults = server.records("userAddress").stream().filter(a -> a.get("isDefault").getAsInt() == 1)
                .map(a -> a.get("name").getAsString()).collect(Collectors.toList());
        assertEquals(Collections.singletonList("李四"), defaults);

        // the first deleted
        Taps.view(row(manager, "张三").findViewById(R.id.tvDeleteAddress));
        RecyclerView list = manager.findViewById(R.id.addRecycler);
        // Both conditions are needed: one child left and no row showing 张三.
        JobRun.until("张三 deleted", () -> list.getChildCount() == 1 && row(manager, "张三") == null);
        // The record is still on the server, flagged with isDelete 1; get() throws if no 张三 record
        // exists at all.
        JsonObject deleted = server.records("userAddress").stream().filter(a -> a.get("name").getAsString().equals("张三"))
                .findFirst().get();
        assertEquals(1, deleted.get("isDelete").getAsInt());

        // the second picked
        Taps.text(manager, "李四");
        // Tapping a row picks that address and finishes the manager.
        assertTrue(manager.isFinishing());
        // Delivers the manager's result code and intent to the detail, standing in for the return
        // to the detail screen.
        shadowOf(detail).receiveResult(manager.getIntent(), shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        assertEquals("李四", ((TextView) detail.findViewById(R.id.tvReceiptName)).getText().toString());
        assertEquals("13600136002", ((TextView) detail.findViewById(R.id.tvReceiptPhone)).getText().toString());
        assertEquals("科华北路2号", ((TextView) detail.findViewById(R.id.tvReceiptAddress)).getText().toString());
        assertTrue(Taps.shown(detail.findViewById(R.id.tvReceiptName)));
    }

    /**
     * A family team's second package chosen: its agreement shows, and once agreed to and taken the
     * order carries that package's agreement.
     */
    @Test
    public void aFamilyOrderCarriesTheChosenPackagesAgreement() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        DoctorServiceDetailsActivity.Companion.start(main, "25", "9", 2);
        DoctorServiceDetailsActivity detail = Taps.next(DoctorServiceDetailsActivity.class);
        Taps.text(detail, "家庭慢病包");
        Taps.text(detail, "服务协议");
        // The agreement dialog is found by its title text and then dismissed before the box is
        // checked.
        assertTrue(Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "家庭慢病管理协议") != null);
        ShadowDialog.getLatestDialog().dismiss();
        Taps.view(detail.findViewById(R.id.checkFamily));
        Chosen chosen = new Chosen();
        // Unregistered in finally so the default bus holds no subscriber from this test.
        EventBus.getDefault().register(chosen);
        try {
            Taps.text(detail, "选好了");
        } finally {
            EventBus.getDefault().unregister(chosen);
        }
        assertEquals(4, chosen.event.data.getServpItemId());
        assertEquals(31, chosen.event.data.getAgreementId());
    }

    /** Takes the package the detail posts. */
    public static class Chosen {
        /**
         * Stays null if nothing is posted, so the assertions at the end of the test fail with a
         * NullPointerException.
         */
        ChooseServicePackageEvent event;

        @Subscribe
        public void onChosen(ChooseServicePackageEvent event) {
            this.event = event;
        }
    }

    /** 新增地址, with a name, a phone, the picker's place and a detail filled in. */
    private static AddAddressActivity newAddress(AddressManagerActivity manager, String name, String phone, String detail) {
        Taps.text(manager, "新增地址");
        AddAddressActivity add = Taps.next(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.phone)).setText(phone);
        // The area picker is confirmed with whatever it shows first, which the next line expects
        // to be 四川省成都市武侯区.
        Taps.view(add.findViewById(R.id.selectArea));
        Taps.text(add, "确认");
        assertEquals("四川省成都市武侯区", ((TextView) add.findViewById(R.id.selectArea)).getText().toString());
        ((EditText) add.findViewById(R.id.adress)).setText(detail);
        return add;
    }

    /** 保存: the form closes and the list, reloaded, shows the address. */
    private static void saved(AddressManagerActivity manager, AddAddressActivity add, String name) {
        Taps.text(add, "保存");
        // Waits for the form to finish before its result code and result intent are read.
        JobRun.until("the address saved", add::isFinishing);
        shadowOf(manager).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        JobRun.until(name + " listed", () -> row(manager, name) != null);
    }

    /** The list's row that shows the name. */
    private static View row(AddressManagerActivity manager, String name) {
        // Scans only the rows currently laid out and returns the first whose views contain the
        // text, or null if none does.
        RecyclerView list = manager.findViewById(R.id.addRecycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Taps.find(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
