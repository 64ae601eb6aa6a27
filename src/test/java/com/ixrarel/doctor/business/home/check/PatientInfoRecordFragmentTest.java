package com.ixrarel.doctor.business.home.check;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.fui.fadater.DiseaseLabelsInfoAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a patient by hand from the patient tab: the form's patient comes under the doctor's care
 * with the labels picked, and goes back to the tab; a bad phone or a patient already there is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PatientInfoRecordFragmentTest {

    private StandInServer server;
    private final List<Object> returned = new ArrayList<>();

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
    public void manualEntryAddsThePatientWithTheLabelsPicked() throws Exception {
        PatientInfoRecordFragment form = open();
        DiseaseLabelsInfoAdapter labels = (DiseaseLabelsInfoAdapter)
                ((RecyclerView) form.getView().findViewById(R.id.rv_diseaseType)).getAdapter();
        waitUntil(() -> labels.getData().size() >= 2);
        for (DiseaseTypeBean label : labels.getData()) {
            label.setSelected("糖尿病".equals(label.getName()));
        }
        fill(form, "13600136010", "吴敏", "45");
        ((RadioButton) form.getView().findViewById(R.id.rb1)).setChecked(true);
        form.getView().findViewById(R.id.btn_patient_info).performClick();
        waitUntil(() -> !returned.isEmpty());

        PatientBean added = (PatientBean) returned.get(0);
        assertEquals("吴敏", added.getName());
        JsonObject member = server.records("member").stream()
                .filter(m -> m.get("phone").getAsString().equals("13600136010")).findFirst().get();
        assertEquals(1, member.get("sex").getAsInt());
        assertEquals(member.get("id").getAsString(), added.getMemberId());
        JsonObject care = server.records("doctorMember").stream()
                .filter(d -> d.get("memberId").getAsLong() == member.get("id").getAsLong()).findFirst().get();
        assertEquals(1, care.get("doctorId").getAsLong());
        assertEquals("[2]", care.get("labelIds").toString());
    }

    @Test
    public void aBadPhoneAndAPatientAlreadyUnderCareAreRefused() throws Exception {
        PatientInfoRecordFragment form = open();
        ((RadioButton) form.getView().findViewById(R.id.rb2)).setChecked(true);
        fill(form, "1360013600", "刘洋", "55");
        form.getView().findViewById(R.id.btn_patient_info).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        fill(form, "13600136002", "刘洋", "55");
        form.getView().findViewById(R.id.btn_patient_info).performClick();
        waitUntil(() -> "该患者已是您的患者".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(returned.isEmpty());
        assertEquals(3, server.records("doctorMember").stream().filter(d -> d.get("doctorId").getAsLong() == 1).count());
    }

    /** Opens the form the way the patient tab's "manual entry" does. */
    private PatientInfoRecordFragment open() throws InterruptedException {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.push(tab, PatientInfoRecordFragment.class, os -> returned.add(os[0]), "chufang", 0, null, null);
        NavigateActivity host = Robolectric.buildActivity(NavigateActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().visible().get();
        waitUntil(() -> !host.getSupportFragmentManager().getFragments().isEmpty());
        return (PatientInfoRecordFragment) host.getSupportFragmentManager().getFragments().get(0);
    }

    private static void fill(PatientInfoRecordFragment form, String phone, String name, String age) {
        ((EditText) form.getView().findViewById(R.id.add_patient_phone)).setText(phone);
        ((EditText) form.getView().findViewById(R.id.add_patient_name)).setText(name);
        ((EditText) form.getView().findViewById(R.id.add_patient_age)).setText(age);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
