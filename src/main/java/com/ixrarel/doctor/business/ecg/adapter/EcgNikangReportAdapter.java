/*
 * Binds each patient's ECG report to a list row with name, sex, age, phone, the latest test time,
 * the test count and a report label. The text and the color of that label both come from the
 * report status.
 */
package com.ixrarel.doctor.business.ecg.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ecg.EcgTestBean;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

public class EcgNikangReportAdapter extends BaseQuickAdapter<EcgTestBean, BaseViewHolder> {

    public EcgNikangReportAdapter(int layoutResId, List<EcgTestBean> data) {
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
        String date;
        // A missing latest test time gives an empty date and is never passed to the formatter.
        if (item.getTestTimeLast() !=null) {
            date = DateUtil.timeStamp2Date(item.getTestTimeLast(), "yyyy-MM-dd HH:mm");
        }else {
            date = "";
        }
        String reportText = "";
        // The first color is the default, so a null status shows an empty label in that color.
        int textState = Color.parseColor("#FF7962");
        if (item.getReportStatus() !=null) {
            // Status 0 reads 报告分析中 (report being analysed) in the first color. Any other non-null
            // value reads 报告已完成 (report completed) in the second color.
            reportText = item.getReportStatus()==0?"报告分析中":"报告已完成";
            textState = item.getReportStatus()==0?Color.parseColor("#FF7962"):Color.parseColor("#464C66");
        }
        helper.setText(R.id.tv_user_info, userInfo)
                .setText(R.id.tv_phone, "电话: " + item.getPhone())
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_times,String.valueOf(item.getTestCount()))
                .setText(R.id.tv_analyse,reportText);
        helper.setTextColor(R.id.tv_analyse,textState);
    }
}
