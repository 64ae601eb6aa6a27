package com.ixrarel.doctor.business.report;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.report.adapter.HosNumberReportServiceAdapter;
import com.ixrarel.doctor.ui.dialog.TipYunDialog;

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
 * A digital health report waiting for the doctor is read from the interpretation home, interpreted
 * with its six advice sections, and then stands among the interpreted ones.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InterpretationReportActivityTest {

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
    public void aWaitingReportIsInterpretedAndThenListedAsInterpreted() {
        InterpretationReportActivity home = Robolectric.buildActivity(InterpretationReportActivity.class,
                new Intent().putExtra("quesValue", "1")).setup().get();
        TextView waiting = home.findViewById(R.id.tvShapeInHos);
        waitUntil(() -> "1".equals(waiting.getText().toString()));

        home.findViewById(R.id.llHosReport).performClick();
        HosNumberReportServiceActivity list = Robolectric.buildActivity(HosNumberReportServiceActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        HosNumberReportServiceAdapter adapter = (HosNumberReportServiceAdapter) rows.getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("张伟", adapter.getData().get(0).getMemberName());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.llHosRpNo).performClick();

        ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView veryHigh = details.findViewById(R.id.tvRiskBigHigh);
        waitUntil(() -> "1".equals(veryHigh.getText().toString()));
        int[] sections = {R.id.edit_spirit_desc_value, R.id.edit_weight_desc_value, R.id.edit_nutrition_desc_value,
                R.id.edit_smoke_desc_value, R.id.edit_suggest_desc_value, R.id.edit_opinion_desc_value};
        for (int id : sections) {
            ((EditText) details.findViewById(id)).setText("血压偏高，低盐饮食，每日监测。");
        }
        details.findViewById(R.id.tv_to_report).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TipYunDialog);

        list.findViewById(R.id.rb_settled).performClick();
        waitUntil(() -> adapter.getData().size() == 2);
        list.findViewById(R.id.rb_unresolved).performClick();
        TextView unresolved = list.findViewById(R.id.rb_unresolved);
        waitUntil(() -> "待解读(0)".equals(unresolved.getText().toString()));
        assertTrue(adapter.getData().isEmpty());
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
