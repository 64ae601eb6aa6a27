package com.ixrarel.doctor.business.mine.certify;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.bean.City;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.norravex.business.city.CityActivity;
import com.norravex.entity.HospitalBean;
import com.zhihu.matisse.ui.MatisseActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A doctor whose certification was rejected opens it again from the mine tab, picks another
 * title, physician type and area (the city picker asks for the location first), signs (a blank pad is
 * refused) and resubmits; the server keeps it under review and the app goes on to the checking screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CertifyActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        JobRun.butterKnifeClicksOn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        JobRun.stop(server);
    }

    @Test
    public void aRejectedDoctorPicksATitleSignsAndResubmits() throws Exception {
        CertifyActivity certify = rejectedCertification();
        picksChiefPhysician(certify);
        Taps.text(certify, "西医医师");

        // The area opens the city picker, which asks for the location first: allowed, it locates ("定位中", not
        // "定位失败"); the city picked becomes the area.
        Taps.view(certify.findViewById(R.id.tv_area));
        CityActivity cities = Taps.next(CityActivity.class);
        JobRun.allow(cities);
        assertTrue(Taps.find(cities.findViewById(R.id.city), "定位中") != null);
        Taps.text(cities, "杭州");
        shadowOf(certify).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        JobRun.until("the area", () -> Taps.find(certify.getWindow().getDecorView(), "杭州") != null);

        Taps.view(certify.findViewById(R.id.iv_work_card)); // the empty practising-certificate slot picks a photo
        assertEquals(MatisseActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());

        ImageView signature = certify.findViewById(R.id.autograph);
        Taps.view(signature);
        Taps.text(certify, "确定");
        assertEquals("签名空白，无法提交", ShadowToast.getTextOfLatestToast());
        Taps.sign();
        Taps.text(certify, "确定");
        JobRun.until("the signature uploaded", () -> signature.getDrawable() != null);

        Taps.text(certify, "提交认证");
        assertEquals(1, Taps.next(DoctorCheckingActivity.class).getIntent().getIntExtra("isAuth", 0));
        JsonObject session = new JsonObject();
        session.addProperty("token", DoctorInfoConfig.instance().getToken());
        JsonObject saved = JobRun.post(server, "doctor/getDoctorBaseInfo", session).getAsJsonObject("object");
        assertEquals(1, saved.get("isAuth").getAsInt());
        assertEquals("主任医师", saved.get("positionName").getAsString());
        assertEquals(server.baseUrl(), saved.get("doctorSign").getAsString().substring(0, server.baseUrl().length()));
    }

    /** A qualification photo picked and then deleted on the form is not handed in with it. */
    @Test
    public void aDeletedQualificationPhotoIsNotSubmitted() throws Exception {
        CertifyActivity certify = rejectedCertification();

        Taps.view(certify.findViewById(R.id.iv_S_image));
        Intent picker = JobRun.nextScreen();
        File photo = folder.newFile("qualification.png");
        ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(certify).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        View delete = certify.findViewById(R.id.iv_delete3);
        JobRun.until("the photo uploaded", () -> delete.getVisibility() == View.VISIBLE);
        Taps.view(delete);

        JsonObject saved = signedAndSubmitted(certify);
        assertEquals("", saved.has("seniUrl") ? saved.get("seniUrl").getAsString() : "");
    }

    /** A title picked alone leaves the physician type as it was: the title's id is not handed in as the type. */
    @Test
    public void aPickedTitleLeavesThePhysicianType() throws Exception {
        CertifyActivity certify = rejectedCertification();
        picksChiefPhysician(certify);
        assertEquals("0", signedAndSubmitted(certify).get("prescriptionType").getAsString());
    }

    /**
     * The hospital picker shows 20 at a time and, pulled up at its end, the next ones; its 添加机构 opens the
     * area picker, where a province tapped while the first province's cities still load gets its own cities.
     */
    @Test
    public void theHospitalPickerLoadsItsNextPageAndTheAreaPickerItsLevels() throws Exception {
        for (int i = 1; i <= 17; i++) { // 21 hospitals with the 4 seeded
            JsonObject hospital = new JsonObject();
            hospital.addProperty("id", 100 + i);
            hospital.addProperty("name", "卫生院" + i);
            server.records("hospital").add(hospital);
        }
        CertifyActivity certify = rejectedCertification();
        Taps.view(certify.findViewById(R.id.tv_hospital));
        HospitalListActivity hospitals = Taps.next(HospitalListActivity.class);
        ListView list = hospitals.findViewById(R.id.list);
        JobRun.until("a page of hospitals", () -> list.getCount() == 20);
        list.setSelection(19);
        JobRun.until("the list's end", () -> !list.canScrollVertically(1));
        View refresh = hospitals.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        JobRun.until("the next hospitals", () -> list.getCount() == 21);
        assertEquals("卫生院17", ((HospitalBean) list.getItemAtPosition(20)).getName());

        Taps.view(hospitals.findViewById(R.id.btn_add));
        Taps.view(Taps.next(NavigateActivity.class).findViewById(R.id.tv_hospital_area));
        NavigateActivity area = Taps.next(NavigateActivity.class);
        ListView provinces = area.findViewById(R.id.province);
        ListView cities = area.findViewById(R.id.city);
        JobRun.until("the provinces", () -> Taps.find(provinces, "河北省") != null);
        Thread.sleep(500); // the first province's cities are answered, not yet shown
        View hebei = Taps.find(provinces, "河北省");
        provinces.performItemClick(hebei, provinces.getPositionForView(hebei), 0);
        JobRun.until("河北省's cities", () -> cities.getCount() == 1 && "石家庄市".equals(((City) cities.getItemAtPosition(0)).getName()));
    }

    /** A province tapped in the area picker takes the towns shown before away at once, so none is picked with it. */
    @Test
    public void aTappedProvinceTakesAwayTheTownsShownBefore() throws Exception {
        NavigateActivity area = areaPicker();
        ListView provinces = area.findViewById(R.id.province);
        View hebei = Taps.find(provinces, "河北省");
        provinces.performItemClick(hebei, provinces.getPositionForView(hebei), 0); // its cities not yet answered
        assertEquals(0, ((ListView) area.findViewById(R.id.town)).getAdapter().getCount());
    }

    /** A province without cities, tapped in the area picker, shows no cities and no error. */
    @Test
    public void aProvinceWithoutCitiesShowsNoCities() throws Exception {
        JsonObject province = new JsonObject();
        province.addProperty("id", 3);
        province.addProperty("parentId", 0);
        province.addProperty("name", "台湾省");
        server.records("area").add(province);
        NavigateActivity area = areaPicker();
        int toasts = ShadowToast.shownToastCount();
        Taps.text(area.findViewById(R.id.province), "台湾省");
        Thread.sleep(500); // its (no) cities answered
        JobRun.until("the answer shown", () -> true);
        assertEquals(0, ((ListView) area.findViewById(R.id.city)).getAdapter().getCount());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** Opens the area picker from the hospital picker's 添加机构, once it shows the first city's towns. */
    private NavigateActivity areaPicker() throws Exception {
        Taps.view(rejectedCertification().findViewById(R.id.tv_hospital));
        Taps.view(Taps.next(HospitalListActivity.class).findViewById(R.id.btn_add));
        Taps.view(Taps.next(NavigateActivity.class).findViewById(R.id.tv_hospital_area));
        NavigateActivity area = Taps.next(NavigateActivity.class);
        JobRun.until("the towns", () -> Taps.find(area.findViewById(R.id.town), "东城区") != null);
        return area;
    }

    /** Taps the title (副主任医师) and picks 主任医师 in the title list. */
    private static void picksChiefPhysician(CertifyActivity certify) throws Exception {
        Taps.text(certify, "副主任医师");
        PositionListActivity titles = Taps.next(PositionListActivity.class);
        Taps.text(titles, "主任医师");
        shadowOf(certify).receiveResult(titles.getIntent(), shadowOf(titles).getResultCode(), shadowOf(titles).getResultIntent());
        JobRun.until("the chosen title", () -> Taps.find(certify.getWindow().getDecorView(), "主任医师") != null);
    }

    /** Signs the form, hands it in and gives back the doctor's record as the server saved it. */
    private JsonObject signedAndSubmitted(CertifyActivity certify) throws Exception {
        ImageView signature = certify.findViewById(R.id.autograph);
        Taps.view(signature);
        Taps.sign();
        Taps.text(certify, "确定");
        JobRun.until("the signature uploaded", () -> signature.getDrawable() != null);
        Taps.text(certify, "提交认证");
        Taps.next(DoctorCheckingActivity.class);
        JsonObject session = new JsonObject();
        session.addProperty("token", DoctorInfoConfig.instance().getToken());
        return JobRun.post(server, "doctor/getDoctorBaseInfo", session).getAsJsonObject("object");
    }

    /** Logs in the doctor whose certification was rejected and opens it again from the mine tab. */
    private CertifyActivity rejectedCertification() throws Exception {
        MainActivity main = Taps.mainScreen(server, "+86-13500135000", "doctor789");
        Taps.mineTab(main);
        // As on a device, the tabs' reloads of the doctor's record (the home tab's comes half a second
        // after it shows) are done before the user goes on: the form edits the record then loaded.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
        JobRun.until("the reloaded record", () -> true);
        Taps.text(main, "已驳回");
        Taps.text(Taps.next(DoctorCheckingActivity.class), "重新提交");
        return Taps.next(CertifyActivity.class);
    }
}
