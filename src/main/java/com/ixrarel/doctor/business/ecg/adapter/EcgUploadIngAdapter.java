/*
 * Binds each uploaded ECG test to a list row: patient name, sex and age, device serial, start time
 * to the minute, test length and a report label. The analysis label is made visible on every bind.
 * Its text and color are then chosen from the report status before all texts are set in one
 * chained call.
 */
package com.ixrarel.doctor.business.ecg.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

public class EcgUploadIngAdapter extends BaseQuickAdapter<EcgTestListbean, BaseViewHolder> {
    public EcgUploadIngAdapter(int layoutResId, List<EcgTestListbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgTestListbean item) {
        TextView tv = (TextView) helper.getConvertView().findViewById(R.id.tv_analysis);
        tv.setVisibility(View.VISIBLE);
        String userInfo = "";
        String userSex = item.getSex() == 1 ? "男" : "女";
        int age;
        // Starts empty so that the catch branch can leave it unchanged.
        String ageText = "";
        // A value of up to three characters is read as an age in years. An empty or non-numeric
        // value leaves the age blank.
        try {
        if (item.getAge().length() <= 3) {
            age = Integer.valueOf(item.getAge());
        } else {
            // age holds a birth date; derive the age from its year
            age = Calendar.getInstance().get(Calendar.YEAR) - Integer.valueOf(item.getAge().substring(0,4));
        }
            ageText = String.valueOf(age);
        } catch (NumberFormatException e) {
            // the age stays blank
        }

        userInfo = item.getName() + "  " + userSex + "  " + ageText;
        String date = DateUtil.timeStamp2Date(item.getTestStartTime(), "yyyy-MM-dd HH:mm");
        // Codes 1, 2 and 3 map to 24, 48 and 72 hours. Each later line keeps the earlier text
        // unless its own code matches, so any other code gives an empty text.
        String time = item.getTestDuration() == 1 ? "24小时" : "";
       time = item.getTestDuration() == 2 ? "48小时" : time;
       time = item.getTestDuration() == 3 ? "72小时" : time;

        // A null or 0 status keeps this default text, 报告分析中 (report being analysed), in the first
        // color. A status of 1 gives 报告已完成 (report completed) in the second color. Any other value
        // empties the text and leaves the label's color as it was.
        String reportText = "报告分析中";
        if (item.getReportStatus() !=null) {
            if (item.getReportStatus() ==0) {
                tv.setTextColor(Color.parseColor("#FF7962"));
            } else {
                reportText = "";
            }
            if (item.getReportStatus() ==1) {
                tv.setTextColor(Color.parseColor("#464C66"));
                reportText = "报告已完成";
            }
        } else {
            tv.setTextColor(Color.parseColor("#FF7962"));
        }

        helper.setText(R.id.tv_user_info, userInfo)
                .setText(R.id.tv_sn, "设备编号: " + item.getDeviceSn())
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_analysis,reportText);
    }

}
