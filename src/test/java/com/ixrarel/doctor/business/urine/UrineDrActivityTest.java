package com.ixrarel.doctor.business.urine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.fui.activity.FQuickCheckActivity;
import com.ixrarel.doctor.ui.dialog.TipDueToDialog;
import com.niaodaifu.core.Mat;
import com.norravex.business.health.device.NiaoConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import standin.server.NiaoTunnel;
import standin.server.StandInServer;
import youyoulive.sdk.NiaoAuth;
import youyoulive.sdk.NiaodaifuCameraView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the clinic tab's quick check, a 14-item urine strip that the camera scans for the seeded patient 张伟 is
 * read by the analyser's cloud, shown on the result screen and saved at the app's server. The cloud's stand-in
 * is reached the way the network would reach it: the JVM's https proxy and trust store (NiaoTunnel).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UrineDrActivityTest {

    private StandInServer server;
    private NiaoTunnel cloud;

    @Before
    public void setUp() throws Exception {
        server = AppStart.serverAndSavedSetting();
        cloud = NiaoTunnel.start(server);
        cloud.settings().forEach(System::setProperty);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        cloud.settings().keySet().forEach(System::clearProperty);
        cloud.stop();
        JobRun.stop(server);
    }

    /**
     * The camera's landscape frame (1920 x 1080) of the upright scene: a strip of the pads across the scan band (20-35 %
     * down, 5 % side margins), on white.
     */
    private static Mat strip(int... pads) {
        int[] px = new int[1920 * 1080];
        for (int y = 0; y < 1080; y++) {
            for (int x = 0; x < 1920; x++) {
                int row = x, col = 1079 - y;
                px[y * 1920 + x] = row >= 384 && row < 672 && col >= 54 && col < 1026 ? pads[(col - 54) * pads.length / 972] : 0xFFFFFFFF;
            }
        }
        return Mat.of(Bitmap.createBitmap(px, 1920, 1080, Bitmap.Config.ARGB_8888));
    }

    /** The scanner opened with this action (the strip type) for member 1. */
    private static ActivityController<UrineDrActivity> scanner(String action) {
        return Robolectric.buildActivity(UrineDrActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UrineDrActivity.class).setAction(action).putExtra("memberId", "1"));
    }

    /** The start button tapped, once the cloud has given the user's token. */
    private static void startsScan(UrineDrActivity scan) {
        Taps.view(scan.findViewById(R.id.scan_start));
        JobRun.until("the user's token at the cloud", () -> UrineDrActivity.USERTOKEN != null);
    }

    /** An 11-pad strip before the camera: pale pads but for glucose, dark brown. */
    private static void showsElevenPadStrip(UrineDrActivity scan) {
        int[] pads = new int[11];
        Arrays.fill(pads, 0xFFF0F0E6);
        pads[9] = 0xFF785A3C;
        ((NiaodaifuCameraView) scan.findViewById(R.id.opencvCameraView)).deliverFrame(strip(pads));
    }

    @Test
    public void aScannedStripIsReadSavedAndReported() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "移动快检");
        Taps.text(Taps.next(FQuickCheckActivity.class), "尿常规14项");
        Taps.text(Taps.next(NavigateActivity.class), "张伟");
        UrineDrActivity scan = Taps.next(UrineDrActivity.class);
        startsScan(scan);

        // Pale pads but for pH (a light green) and glucose (a dark brown).
        int[] pads = new int[14];
        Arrays.fill(pads, 0xFFF0F0E6);
        pads[4] = 0xFFBEC878;
        pads[9] = 0xFF785A3C;
        ((NiaodaifuCameraView) scan.findViewById(R.id.opencvCameraView)).deliverFrame(strip(pads));
        RoutineUrineTestResultActivity result = Taps.next(RoutineUrineTestResultActivity.class);
        JobRun.until("the read strip", () -> Taps.find(result.getWindow().getDecorView(), "葡萄糖+2，提示异常") != null
                && Taps.find(result.getWindow().getDecorView(), "+2") != null);
        JobRun.until("the saved record", () -> server.records("detectRecord").stream().anyMatch(d -> d.get("deviceId").getAsInt() == 40));
        JsonObject saved = server.records("detectRecord").stream().filter(d -> d.get("deviceId").getAsInt() == 40).findFirst().get();
        JsonObject values = JsonParser.parseString(saved.get("detectData").getAsString()).getAsJsonObject();
        assertEquals("1 +2 6.0 - -", saved.get("memberId").getAsInt() + " " + values.get("grapeAcid").getAsString()
                + " " + values.get("ph").getAsString() + " " + values.get("protein").getAsString() + " " + values.get("microalbumin").getAsString());
        assertFalse(values.has("null"));
    }

    /** An 11-item strip (the scanner's action 1): the app reads the pads' levels itself, and the cloud keeps them. */
    @Test
    public void anElevenItemStripIsReadAndReported() throws Exception {
        AppStart.loggedIn(server);
        UrineDrActivity scan = scanner("1").setup().get();
        startsScan(scan);
        showsElevenPadStrip(scan);
        RoutineUrineTestResultActivity result = Taps.next(RoutineUrineTestResultActivity.class);
        JobRun.until("the read strip", () -> Taps.find(result.getWindow().getDecorView(), "葡萄糖+2，提示异常") != null);
    }

    /**
     * A scan left for another app and back (the camera stopped and started again) still reads the strip; the phone's
     * screen is as wide as the camera's frame, which the camera view gives when it starts again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aStripIsReadAfterTheScreenIsPausedAndResumed() throws Exception {
        AppStart.loggedIn(server);
        UrineDrActivity scan = scanner("1").setup().pause().resume().get();
        startsScan(scan);
        showsElevenPadStrip(scan);
        RoutineUrineTestResultActivity result = Taps.next(RoutineUrineTestResultActivity.class);
        JobRun.until("the read strip", () -> Taps.find(result.getWindow().getDecorView(), "葡萄糖+2，提示异常") != null);
    }

    /**
     * An early-pregnancy strip (action 4) is scanned 5 minutes after it leaves the urine, and its reading time then
     * lasts 120 s: the camera stays hidden for the wait, and the end of the reading time is told only after 120 s.
     */
    @Test
    public void anEarlyPregnancyStripWaitsFiveMinutesAndIsReadForTwo() throws Exception {
        AppStart.loggedIn(server);
        UrineDrActivity scan = scanner("4").setup().get();
        View camera = scan.findViewById(R.id.opencvCameraView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.INVISIBLE, camera.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(240));
        assertEquals(View.VISIBLE, camera.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("本次最佳检测时间已结束"));
    }

    /** A strip read while the cloud can't be reached: the user is told of the network error. */
    @Test
    public void aReadingThatCannotBeSentIsToldToTheUser() throws Exception {
        AppStart.loggedIn(server);
        UrineDrActivity scan = scanner("1").setup().get();
        startsScan(scan);
        cloud.stop();
        showsElevenPadStrip(scan);
        JobRun.until("the message", () -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A strip read after the cloud has dropped the user's binding: its refusal (no record) is told to the user. */
    @Test
    public void aReadingTheCloudRefusesIsToldToTheUser() throws Exception {
        AppStart.loggedIn(server);
        UrineDrActivity scan = scanner("1").setup().get();
        startsScan(scan);
        server.records("niaoUser").clear();
        showsElevenPadStrip(scan);
        JobRun.until("the message", () -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The analyser's own result screen (the one its photo test opens) shows a record that the cloud keeps. */
    @Test
    public void theAnalysersResultScreenShowsARecord() throws Exception {
        AppStart.loggedIn(server);
        NiaoAuth.setAppKey(NiaoConfig.appKey); // as the scanner does before its cloud requests
        NiaoAuth.setAppSecret(NiaoConfig.appSercet);
        JsonObject record = JsonParser.parseString("{\"record_id\": \"r1\", \"usertoken\": \"5f0c2a7e9b1d4c36a8e4f7d2b6c9e013\","
                + " \"detail_data\": [], \"clinical_desc\": \"未发现异常\", \"expert_advice\": \"多饮水\"}").getAsJsonObject();
        server.records("niaoRecord").add(record);
        Activity result = Robolectric.buildActivity(com.norravex.business.health.device.activity.RoutineUrineTestResultActivity.class,
                new Intent().putExtra("token", "5f0c2a7e9b1d4c36a8e4f7d2b6c9e013").putExtra("id", "r1")).setup().get();
        JobRun.until("the record", () -> Taps.find(result.getWindow().getDecorView(), "多饮水") != null);
    }
}
