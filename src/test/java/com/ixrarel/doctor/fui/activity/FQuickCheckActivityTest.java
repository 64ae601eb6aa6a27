package com.ixrarel.doctor.fui.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.report.BaseData;
import com.ixrarel.doctor.business.home.adapter.ResultRecordAdapter;
import com.ixrarel.doctor.business.home.check.CheckListFragment;
import com.ixrarel.doctor.business.home.check.ManualRecordFragment;
import com.ixrarel.doctor.business.home.check.ReportFragment;
import com.ixrarel.doctor.business.home.check.other.CheckFuncModel;
import com.ixrarel.doctor.business.home.check.other.CheckItemId;
import com.ixrarel.doctor.db.TestItemCodeAndNameUtil;
import com.ixrarel.doctor.utils.SynUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A blood pressure taken by hand for a patient from the quick check list is saved to the server
 * and comes back on the report screen with the server's judgement of each value.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FQuickCheckActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aManualBloodPressureIsSavedAndReported() {
        // The item names the report shows come from the server, loaded as MainActivity does at start.
        SynUtils.getAllFieldCNName(RuntimeEnvironment.getApplication());
        waitUntil(() -> "收缩压".equals(new TestItemCodeAndNameUtil(RuntimeEnvironment.getApplication()).queryCNName("systolicPressure")));
        PatientBean patient = new PatientBean();
        patient.setId("1");
        patient.setMemberId("1");
        patient.setName("张伟");
        patient.setSex(1);
        patient.setAge("62");
        FQuickCheckActivity check = Robolectric.buildActivity(FQuickCheckActivity.class,
                new Intent().putExtra("patientBean", patient)).setup().get();

        CheckListFragment list = find(check, CheckListFragment.class);
        list.click(CheckFuncModel.getData().stream().filter(i -> i.getType() == CheckItemId.BLOOD_PRESSURE).findFirst().get());
        NavigateActivity measure = Robolectric.buildActivity(NavigateActivity.class, shadowOf(check).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        measure.findViewById(R.id.lung_manual_record).performClick();
        shadowOf(getMainLooper()).idle();

        ManualRecordFragment manual = find(measure, ManualRecordFragment.class);
        ListView fields = manual.getView().findViewById(R.id.manual_record_list);
        String[] values = {"150", "95", "78"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getAdapter().getView(i, null, fields).findViewById(R.id.manual_value)).setText(values[i]);
        }
        manual.getView().findViewById(R.id.btn_save_manual_record).performClick();
        // The meter's screen asked to switch Bluetooth on (and for its permissions) before: the next screen pushed is the report.
        Intent[] pushed = new Intent[1];
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(measure).getNextStartedActivity()) != null; ) {
                if (i.getAction() == null) {
                    pushed[0] = i;
                }
            }
            return pushed[0] != null;
        });
        NavigateActivity result = Robolectric.buildActivity(NavigateActivity.class, pushed[0]).setup().get();
        find(result, ReportFragment.class);
        ListView report = result.findViewById(R.id.result_report_recycle);
        ResultRecordAdapter rows = (ResultRecordAdapter) report.getAdapter();
        waitUntil(() -> rows.getCount() == 1);
        BaseData measured = rows.getData().get(0);
        assertEquals(Arrays.asList("收缩压", "舒张压", "心率"), measured.getTestNames());
        assertEquals(Arrays.asList("150.0mmHg", "95.0mmHg", "78.0次/分"), measured.getValues());
        assertEquals(Arrays.asList("偏高", "偏高", "正常"), measured.getResults());
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        shadowOf(getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
