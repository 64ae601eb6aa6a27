package com.ixrarel.doctor.business.prescription;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.WestBean;
import com.ixrarel.doctor.utils.lx.view.FileUtilsLx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 26: the doctor writes a western-medicine prescription. The sheet shows the hospital and the
 * patient; a drug found by its code is added with its usage; the prescription sent is what the
 * server stores for the patient. A drug row is saved only whole.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WestDrugDetailsActivityTest {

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
    public void aDrugFoundByItsCodeGoesOutInThePrescriptionForThePatient() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WestDrugDetailsActivity.class)
                .putExtra("doctorId", "1").putExtra("memberId", "1").putExtra("companyId", "1").putExtra("type", "2");
        ActivityController<WestDrugDetailsActivity> sheet = Robolectric.buildActivity(WestDrugDetailsActivity.class, intent).setup();
        WestDrugDetailsActivity west = sheet.get();
        waitUntil(() -> west.tvManName.getText().toString().equals("姓名：张伟"));
        assertEquals("第一人民医院处方笺", west.tvName.getText().toString());

        west.tvAdd.performClick();
        AddDrugActivity2 add = Robolectric.buildActivity(AddDrugActivity2.class, shadowOf(west).getNextStartedActivity()).setup().get();
        View row = pickDrug(add, "ldp");
        ((EditText) row.findViewById(R.id.ed_use_way)).setText("口服");
        ((EditText) row.findViewById(R.id.ed_time)).setText("饭后");
        ((EditText) row.findViewById(R.id.ed_c)).setText("每日一次");
        ((EditText) row.findViewById(R.id.ed_use_num)).setText("1");
        ((EditText) row.findViewById(R.id.ed_num)).setText("2");
        add.findViewById(R.id.tv_ok).performClick();
        assertTrue(add.isFinishing());

        sheet.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, west.listview.getAdapter().getCount());
        west.edTxt.setText("高血压");
        List<JsonObject> prescriptions = server.records("prescription");
        int before = prescriptions.size();
        west.tvNext.performClick();
        waitUntil(() -> prescriptions.size() == before + 1);

        JsonObject sent = prescriptions.get(before);
        assertEquals("1", sent.get("memberId").getAsString());
        assertEquals("2", sent.get("prescriptionType").getAsString());
        assertEquals("高血压", sent.get("diagnosticResult").getAsString());
        JsonObject drug = sent.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals("1", drug.get("drugId").getAsString());
        assertEquals("氨氯地平片", drug.get("drugName").getAsString());
        assertEquals("2", drug.get("number").getAsString());
        assertEquals("用法：每次1片      每日一次      口服      饭后", drug.get("usages").getAsString());
    }

    @Test
    public void aDrugWithoutItsUsageIsNotSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDrugActivity2.class)
                .putExtra("companyId", "1").putExtra("type", "2");
        AddDrugActivity2 add = Robolectric.buildActivity(AddDrugActivity2.class, intent).setup().get();
        pickDrug(add, "ejsp");
        add.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择用法", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(FileUtilsLx.readFileDataAll(add, "WestBean", WestBean.class));
    }

    /** Types a drug code into the first row and picks the one drug the search finds; the row as bound again. */
    private static View pickDrug(AddDrugActivity2 add, String code) throws InterruptedException {
        waitUntil(() -> add.recyclerView.getChildCount() == 1);
        AutoCompleteTextView medicine = add.recyclerView.getChildAt(0).findViewById(R.id.ed_medicine);
        medicine.setText(code);
        waitUntil(() -> medicine.getAdapter() != null && medicine.getAdapter().getCount() == 1);
        medicine.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitUntil(() -> add.recyclerView.getChildCount() == 1);
        return add.recyclerView.getChildAt(0);
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
