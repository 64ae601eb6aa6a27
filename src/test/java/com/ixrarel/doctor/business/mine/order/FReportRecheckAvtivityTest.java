package com.ixrarel.doctor.business.mine.order;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.home.analysis.RecheckReportFragment;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A measure result waiting for the doctor's recheck is opened from the recheck list, rechecked
 * with the doctor's opinion, and then stands among the rechecked ones.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FReportRecheckAvtivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWaitingResultIsRecheckedAndThenListedAsRechecked() {
        FReportRecheckAvtivity activity = Robolectric.buildActivity(FReportRecheckAvtivity.class).setup().get();
        TextView waiting = activity.findViewById(R.id.notUnscramble);
        waitUntil(() -> "待复核(1)".equals(waiting.getText().toString()));
        RecyclerView rows = ((PullRefreshRecyclerView) activity.findViewById(R.id.pull_refreshview)).getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        assertEquals("刘洋\t\t女", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        row.findViewById(R.id.report_item_ll).performClick();

        NavigateActivity host = Robolectric.buildActivity(NavigateActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecheckReportFragment report = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecheckReportFragment) {
                report = (RecheckReportFragment) f;
            }
        }
        EditText opinion = report.getView().findViewById(R.id.edit);
        waitUntil(() -> opinion.getText().toString().startsWith("解答意见"));
        opinion.setText("复核：空腹血糖6.8mmol/L偏高，建议一周后复测并控制主食。");
        report.getView().findViewById(R.id.sendOpinion).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.sure).performClick();
        waitUntil(() -> host.isFinishing());

        activity.findViewById(R.id.alreadyUnscramble).performClick();
        TextView done = activity.findViewById(R.id.alreadyUnscramble);
        waitUntil(() -> "已复核(1)".equals(done.getText().toString()));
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
