package com.ixrarel.doctor.fui.ffragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.fui.fadater.DiseaseLabelTabsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patient tab of the main screen lists the doctor's patients who bought a service, newest first,
 * with their count; a label tab and the search narrow the list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FTabPatientFragmentTest {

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
    public void listsBoughtPatientsByLabelAndSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        pump(2000);
        main.findViewById(R.id.mainPatientManager).performClick();
        FTabPatientFragment tab = (FTabPatientFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FTabPatientFragment).findFirst().get();
        waitUntil(() -> bought(tab) != null && names(tab).size() == 2);
        assertEquals(Arrays.asList("刘洋", "张伟"), names(tab));
        RadioButton boughtButton = tab.getView().findViewById(R.id.rb_my_sale);
        assertEquals("已购买(2)", boughtButton.getText().toString());

        RecyclerView labels = tab.getView().findViewById(R.id.rv_diseaseLabels);
        assertEquals(3, labels.getAdapter().getItemCount());
        // a label tab hands its id to the pages (as its click does)
        String diabetes = tab.diseaseLabels.stream().filter(l -> "糖尿病".equals(l.getName())).findFirst().get().getId();
        ((DiseaseLabelTabsAdapter) labels.getAdapter()).onChangeOneData(diabetes);
        waitUntil(() -> names(tab).equals(Arrays.asList("刘洋")));

        ((DiseaseLabelTabsAdapter) labels.getAdapter()).onChangeOneData("");
        EditText search = tab.et_search_view.getEtSearch();
        search.setText("张");
        tab.getView().findViewById(R.id.btn_search).performClick();
        waitUntil(() -> names(tab).equals(Arrays.asList("张伟")));
    }

    private static PaintMemberPageFragment bought(FTabPatientFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof PaintMemberPageFragment && "0".equals(((PaintMemberPageFragment) f).typeID)) {
                return (PaintMemberPageFragment) f;
            }
        }
        return null;
    }

    private static List<String> names(FTabPatientFragment tab) {
        List<String> names = new ArrayList<>();
        for (PatientBean p : bought(tab).patientListAdapter.getDatas()) {
            names.add(p.getName());
        }
        return names;
    }

    private static void pump(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            pump(100);
        }
        assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
