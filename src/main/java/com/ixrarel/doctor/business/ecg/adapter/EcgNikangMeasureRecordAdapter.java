/*
 * Binds each patient's ECG test summary to a list row with name, sex, age, phone, the latest test
 * time to the minute and the test count. A send button is shown only once the test count has
 * reached the set count. Taps on the measure and send buttons are routed to the adapter's
 * child-click listener.
 */
package com.ixrarel.doctor.business.ecg.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ecg.EcgTestBean;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

public class EcgNikangMeasureRecordAdapter extends BaseQuickAdapter<EcgTestBean, BaseViewHolder> {

    public EcgNikangMeasureRecordAdapter(int layoutResId, List<EcgTestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgTestBean item) {
        String userInfo = "";
        String userSex = item.getSex() == 1 ? "男" : "女";
        int age;
        String ageText;
        // A value of up to three characters is read as an age in years. A non-numeric value leaves
        // the age blank.
        try {
            if (item.getAge().length() <= 3) {
                age = Integer.valueOf(item.getAge());
            } else {
                // age holds a birth date; derive the age from its year
                age = Calendar.getInstance().get(Calendar.YEAR) - Integer.valueOf(item.getAge().substring(0,4));
            }
            ageText = String.valueOf(age);
        } catch (NumberFormatException e) {
            ageText = "";
        }

        userInfo = item.getName() + "  " + userSex + "  " + ageText;
        String date = DateUtil.timeStamp2Date(item.getTestTimeLast(), "yyyy-MM-dd HH:mm");
        // Rows are recycled, so the send button is hidden first on every bind, or a row that once
        // showed it would keep it. With a set count of 3, a test count of 3 or more shows it and 2
        // leaves it hidden. A null in either count also leaves it hidden.
        helper.getConvertView().findViewById(R.id.lv_send).setVisibility(View.GONE);
        if (item.getSetCount()!= null && item.getTestCount()!=null) {
            if (item.getTestCount() >= item.getSetCount()) {
                helper.getConvertView().findViewById(R.id.lv_send).setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_user_info, userInfo)
        .setText(R.id.tv_phone, "电话: " + item.getPhone())
        .setText(R.id.tv_date, "最近测试: " +date)
        .setText(R.id.tv_times,String.valueOf(item.getTestCount()));
        helper.addOnClickListener(R.id.lv_gotomeasure);
        helper.addOnClickListener(R.id.lv_send);
    }
}
