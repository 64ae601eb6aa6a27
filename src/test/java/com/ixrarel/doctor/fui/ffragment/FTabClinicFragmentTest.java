package com.ixrarel.doctor.fui.ffragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.home.service.ServiceDetailActivity;
import com.ixrarel.doctor.business.mine.InviteQrActivity;
import com.ixrarel.doctor.business.mine.order.FReportRecheckAvtivity;
import com.ixrarel.doctor.business.mine.order.OrderListActivity;
import com.ixrarel.doctor.common.qr.QrScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;

import cn.bertsir.zbar.utils.QRUtils;
import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The clinic tab MainActivity opens on shows the doctor's card and the orders in service by
 * kind; its scan takes a heart-rate code (handed to the doctor on the server), and the recheck count
 * opens the recheck list; more orders lists them by kind; its code opens the doctor's invitation QR code.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FTabClinicFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void tearDown() {
        JobRun.stop(server);
    }

    /**
     * The app targets API 28, so a phone's media store (legacy storage) takes the file path it names
     * for a picture (_data); Robolectric's, whose other rules (the MIME type's) stay, refuses any _data.
     */
    private static void legacyMediaStore() {
        ContentProvider store = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentProvider legacy = new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return store.query(uri, p, s, a, o); }
            @Override public String getType(Uri uri) { return store.getType(uri); }
            @Override public Uri insert(Uri uri, ContentValues values) {
                ContentValues rest = new ContentValues(values);
                rest.remove(MediaStore.MediaColumns.DATA);
                return store.insert(uri, rest);
            }
            @Override public int delete(Uri uri, String s, String[] a) { return store.delete(uri, s, a); }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return store.update(uri, v, s, a); }
            @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException { return store.openFile(uri, mode); }
        };
        ProviderInfo info = new ProviderInfo(); // attached as the system attaches a provider, so the picture's stream opens
        info.authority = MediaStore.AUTHORITY;
        legacy.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, legacy);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the code is drawn with its logo, as a phone draws it
    public void theClinicShowsTheDoctorsCountsTakesAHeartRateCodeAndOpensTheRechecks() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600)); // the tab refreshes half a second after it shows
        TextView rechecks = main.findViewById(R.id.tv_alay_value);
        JobRun.until("the counts", () -> "2".equals(rechecks.getText().toString()));
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_single_value)).getText().toString());
        assertEquals("第一人民医院", ((TextView) main.findViewById(R.id.tv_hospital_name)).getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Taps.text(main, "扫一扫");
        Intent scan = JobRun.nextScreen();
        assertEquals(QrScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data", "HeartRateQRCode:HR20261201"));
        JobRun.until("the code taken", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("扫码成功"));
        assertEquals(1, server.records("heartRateQRCode").get(0).get("doctorId").getAsLong());

        Taps.text(main, "待复查");
        Taps.next(FReportRecheckAvtivity.class);

        Taps.text(main, "更多订单");
        OrderListActivity orders = Taps.next(OrderListActivity.class);
        JobRun.until("the service package", () -> Taps.find(orders.getWindow().getDecorView(), "工作室：王明心血管工作室") != null);

        Thread.sleep(1000); // the clinic drops a tap within a second of the last
        Taps.text(main, "二维码");
        InviteQrActivity invite = Taps.next(InviteQrActivity.class);
        Bitmap code = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.ivQR)).getDrawable()).getBitmap();
        assertEquals("the doctor's code, read under its logo", server.baseUrl() + "doctor/1/qr", QRUtils.getInstance().decode(code));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        legacyMediaStore();
        Taps.text(invite, "保存图片");
        JobRun.until("the card saved", () -> "已保存至系统相册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** A service package's detail, of an order without a studio, offers no link to a studio. */
    @Test
    public void aServicePackageWithoutAStudioOffersNoStudioLink() throws Exception {
        JsonObject pack = new JsonObject();
        pack.addProperty("diseaseName", "高血压");
        server.records("orderInfo").stream().filter(o -> o.get("id").getAsLong() == 903).findFirst().get().add("servpItemDto", pack);
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "更多订单");
        OrderListActivity orders = Taps.next(OrderListActivity.class);
        JobRun.until("the service package", () -> Taps.find(orders.getWindow().getDecorView(), "工作室：王明心血管工作室") != null);
        ArrayList<View> studio = new ArrayList<>();
        orders.getWindow().getDecorView().findViewsWithText(studio, "工作室：王明心血管工作室", View.FIND_VIEWS_WITH_TEXT);
        Taps.view(((View) studio.get(0).getParent()).findViewById(R.id.tv_order_detail));
        ServiceDetailActivity detail = Taps.next(ServiceDetailActivity.class);
        TextView number = detail.findViewById(R.id.service_detail_order_id);
        JobRun.until("the order", () -> number.getText().toString().contains("OR202612150903"));
        assertEquals(View.GONE, detail.findViewById(R.id.service_detail_go_studio_detail).getVisibility());
    }
}
