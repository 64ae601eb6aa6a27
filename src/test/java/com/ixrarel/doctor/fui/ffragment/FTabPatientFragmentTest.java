/*
 * Drives the main screen to the patient tab and checks, after each step, which patient rows the
 * bought page shows. Steps go through Taps helpers by visible text. Each step is followed by
 * rows(), which compares the shown names in list order, so both order and count must match. The
 * search step sets the search field directly and then taps the search label. The last step taps a
 * row's chat control and reads the target id from the data of the ChatActivity intent that
 * Taps.next returns.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.message.rongyun.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The patient tab of the main screen lists the doctor's patients who bought a service, newest first,
 * with their count; a label tab and the search narrow the list; a row's chat opens the patient's conversation.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FTabPatientFragmentTest {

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
    public void listsBoughtPatientsByLabelAndSearch() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "患者管理");
        Taps.text(main, "已购买(2)");
        rows(main, "刘洋", "张伟");

        // Only the text up to the opening bracket is given, leaving out the count that follows the
        // label name, as in 已购买(2).
        Taps.text(main, "糖尿病(");
        rows(main, "刘洋");

        Taps.text(main, "全部");
        rows(main, "刘洋", "张伟");
        ((EditText) tab(main).getView().findViewById(R.id.et_search)).setText("张");
        Taps.text(main, "搜索");
        rows(main, "张伟");
        // the chat with them is the conversation of their orders (their app user's IM id)
        Taps.view(Taps.find(main.getWindow().getDecorView(), "张伟").findViewById(R.id.goChat));
        assertEquals("u_1_+86-13600136001", Taps.next(ChatActivity.class).getIntent().getData().getQueryParameter("targetId"));
    }

    /** Waits until the bought page shows exactly these patient rows. */
    static void rows(MainActivity main, String... names) {
        List<String> want = Arrays.asList(names);
        JobRun.until("rows " + want, () -> want.equals(shownNames(main)));
    }

    /**
     * Collects names from each child page of the tab whose typeID is "0", in the RecyclerView's
     * child order. Only rows currently attached to the list are seen, and names Taps.shown rejects
     * are dropped.
     */
    private static List<String> shownNames(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (Fragment p : tab(main).getChildFragmentManager().getFragments()) {
            if (p instanceof PaintMemberPageFragment && "0".equals(((PaintMemberPageFragment) p).typeID)) {
                RecyclerView list = p.getView().findViewById(R.id.rycler_paint_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View name = list.getChildAt(i).findViewById(R.id.patient_item_name);
                    if (Taps.shown(name)) {
                        names.add(((TextView) name).getText().toString());
                    }
                }
            }
        }
        return names;
    }

    /**
     * findFirst().get() throws NoSuchElementException when no FTabPatientFragment has been added
     * to the activity yet.
     */
    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FTabPatientFragment).findFirst().get();
    }
}
