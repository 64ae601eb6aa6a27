package com.ixrarel.doctor.business.home.outpatient;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.home.adapter.RemoteAdapter;
import com.ixrarel.doctor.business.home.outpatient.remote.RemoteFragment;
import com.ixrarel.doctor.business.message.rongyun.SingleVideoCallActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Consultation: the remote tab lists the online experts; one is picked, his profile is shown, and the
 * outpatient form, filled from a known patient's phone, opens the visit on the server and calls him.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherFuncFragmentTest {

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
    public void anOnlineExpertIsCalledForAPatientFoundByPhone() {
        Activity clinic = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.push(clinic, OtherFuncFragment.class);
        NavigateActivity tabs = open(shadowOf(clinic).getNextStartedActivity());
        Fragment remote = tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RemoteFragment).findFirst().get();
        RemoteAdapter experts = (RemoteAdapter) ((XRecyclerView) remote.getView().findViewById(R.id.recycler_view)).getAdapter();
        waitFor(() -> experts.getItemCount() == 2);
        assertEquals("周建国", experts.getDataList().get(0).getNickName());
        assertEquals("吴敏", experts.getDataList().get(1).getNickName());

        itemOf(textViews(remote.getView(), "周建国").get(0)).performClick();
        Activity profile = open(shadowOf(tabs).getNextStartedActivity());
        TextView hospital = profile.findViewById(R.id.tv_hospital_name);
        waitFor(() -> "第一人民医院".equals(hospital.getText().toString()));
        profile.findViewById(R.id.btn_remote).performClick();

        Activity form = open(shadowOf(profile).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.apply_outpatient_phone)).setText("13600136001");
        EditText name = form.findViewById(R.id.apply_outpatient_patient_name);
        waitFor(() -> "张伟".equals(name.getText().toString()));
        assertEquals("男", ((EditText) form.findViewById(R.id.apply_outpatient_sex)).getText().toString());
        ((EditText) form.findViewById(R.id.apply_outpatient_et_disease_info)).setText("胸闷两周");
        form.findViewById(R.id.apply_outpatient_btn_sp).performClick();

        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(SingleVideoCallActivity.class.getName(), call[0].getComponent().getClassName());
        assertEquals("d_1601_+86-13500135001", call[0].getStringExtra("targetId"));
        JsonObject visit = server.records("expertClinic").get(0);
        assertEquals(String.valueOf(visit.get("id").getAsLong()), call[0].getStringExtra("outpatientId"));
        assertEquals(1601, visit.get("doctorId").getAsLong());
        assertEquals(1, visit.get("memberId").getAsLong());
        assertEquals("胸闷两周", visit.get("diseaseDesc").getAsString());
    }

    private static NavigateActivity open(Intent intent) {
        NavigateActivity activity = Robolectric.buildActivity(NavigateActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static View itemOf(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static List<TextView> textViews(View root, String text) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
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
