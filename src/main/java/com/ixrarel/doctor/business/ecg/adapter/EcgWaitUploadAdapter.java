/*
 * Binds each ECG test waiting for upload to a list row: patient name, sex and age, device serial,
 * start time to the minute and test length. The record's valid flag decides which of the upload
 * button and the tv_yichang view is shown. Taps on the upload button go to the adapter's
 * child-click listener.
 */
package com.ixrarel.doctor.business.ecg.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

public class EcgWaitUploadAdapter extends BaseQuickAdapter<EcgTestListbean, BaseViewHolder> {
    public EcgWaitUploadAdapter(int layoutResId, List<EcgTestListbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgTestListbean item) {
        String userInfo = "";
        // The try block below overwrites this default. The text stays 24小时 only when reading the
        // duration fails at the first comparison.
        String time = "24小时";
        String userSex = item.getSex() == 1 ? "男" : "女";
        int age;
        String ageText = "";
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
            // The parse error is logged, and ageText keeps its empty starting value.
            LogUtils.e(e.getMessage());
        }

        userInfo = item.getName() + "  " + userSex + "  " + ageText;
        String date = DateUtil.timeStamp2Date(item.getTestStartTime(), "yyyy-MM-dd HH:mm");
        try {
            time = item.getTestDuration() == 1 ? "24小时" : "";
            time = item.getTestDuration() == 2 ? "48小时" : time;
            time = item.getTestDuration() == 3 ? "72小时" : time;
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
        // Both views are set on every bind so that a recycled row never shows both or neither. A
        // valid record shows the upload button, and an invalid one shows tv_yichang.
        if (item.getValid()) {
            helper.getConvertView().findViewById(R.id.lv_upload).setVisibility(View.VISIBLE);
            helper.getConvertView().findViewById(R.id.tv_yichang).setVisibility(View.GONE);
        } else {
            helper.getConvertView().findViewById(R.id.tv_yichang).setVisibility(View.VISIBLE);
            helper.getConvertView().findViewById(R.id.lv_upload).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_user_info, userInfo)
                .setText(R.id.tv_sn, "设备编号: " + item.getDeviceSn())
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_time, time);
        helper.addOnClickListener(R.id.lv_upload);
    }

}
