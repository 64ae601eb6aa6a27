/*
 * Binds each ongoing ECG test to a list row. The row shows the patient's name, sex and age on one
 * line, the device serial, the test length and the start time to the second. Age and test length
 * are both derived from coded fields before all texts are set in one chained call.
 */
package com.ixrarel.doctor.business.ecg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

public class EcgMeasureIngAdapter extends BaseQuickAdapter<EcgTestListbean, BaseViewHolder> {
    public EcgMeasureIngAdapter(int layoutResId, List<EcgTestListbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgTestListbean item) {
        String userInfo = "";
        // Sex code 1 shows 男 (male), and any other value, 0 included, shows 女 (female).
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
        String date = DateUtil.timeStamp2Date(item.getTestStartTime(), "yyyy-MM-dd HH:mm:ss");
        // Codes 1, 2 and 3 map to 24, 48 and 72 hours. Each later line keeps the earlier text
        // unless its own code matches, so a duration of 2 gives "" then 48小时, which the third line
        // keeps. Any other code leaves the text empty.
        String time = item.getTestDuration() == 1 ? "24小时" : "";
        time = item.getTestDuration() == 2 ? "48小时" : time;
        time = item.getTestDuration() == 3 ? "72小时" : time;
        helper.setText(R.id.tv_user_info, userInfo)
                .setText(R.id.tv_sn, "设备编号: " + item.getDeviceSn())
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_date,date);
    }
}
