package com.ixrarel.doctor.business.patientManage.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.HhcAnd100Bean;
import com.ixrarel.doctor.bean.HospitalHealthCheckBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The hospital check packages the doctor recommends show one price: a fixed total when there is
 * one, else the lower of the men's and women's totals (the other one when the lower is 0), plus
 * the add-on management package.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalHealthCheckAdapterTest {

    @Test
    public void packagePriceIsTheLowerNonZeroTotalPlusTheAddOn() {
        assertEquals("270.00", shownPrice("{\"manTotalPrice\":300,\"womanTotalPrice\":250,\"physicalExaminationBusiness\":{\"price\":20}}"));
        assertEquals("320.00", shownPrice("{\"manTotalPrice\":300,\"womanTotalPrice\":0,\"physicalExaminationBusiness\":{\"price\":20}}"));
        assertEquals("199.00", shownPrice("{\"totalPrice\":199,\"manTotalPrice\":300,\"womanTotalPrice\":250}"));
    }

    private String shownPrice(String json) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        List<HhcAnd100Bean> list = new ArrayList<>();
        list.add(new HhcAnd100Bean(new Gson().fromJson(json, HospitalHealthCheckBean.class)));
        HospitalHealthCheckAdapter adapter = new HospitalHealthCheckAdapter(list);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        BaseViewHolder holder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.getView(R.id.tv_price)).getText().toString();
    }
}
