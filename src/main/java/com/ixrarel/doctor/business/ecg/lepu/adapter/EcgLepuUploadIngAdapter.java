/*
 * Binds uploaded ECG test records to rows showing the patient's name, sex and age, the device
 * number, the test start time and a report status. The status label is made visible and colored on
 * each bind according to the record's report status. The separate time field is blanked every
 * time.
 */
package com.ixrarel.doctor.business.ecg.lepu.adapter;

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

public class EcgLepuUploadIngAdapter  extends BaseQuickAdapter<EcgTestListbean, BaseViewHolder> {

    public EcgLepuUploadIngAdapter(int layoutResId, List<EcgTestListbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgTestListbean item) {
        TextView tvAnalysis = helper.getConvertView().findViewById(R.id.tv_analysis);
        tvAnalysis.setVisibility(View.VISIBLE);
        String sex;
        // A sex code of 1 shows 男 (male); every other value, including 0, shows 女 (female).
        if (item.getSex() == 1) {
            sex = "男";
        } else {
            sex = "女";
        }
        int age;
        String ageText;
        // A value of up to 3 characters is the age itself. A longer value starts with a four-digit
        // year, and the age is the current year minus that year. For example, a value starting
        // "1990" gives the current year minus 1990. A non-numeric value leaves the age blank.
        try {
            if (item.getAge().length() <= 3) {
                age = Integer.valueOf(item.getAge());
            } else {
                age = Calendar.getInstance().get(Calendar.YEAR) - Integer.valueOf(item.getAge().substring(0, 4));
            }
            ageText = String.valueOf(age);
        } catch (NumberFormatException e) {
            ageText = "";
        }
        // The fields are joined with two spaces, so a blank age leaves a trailing separator.
        String userInfo = item.getName() + "  " + sex + "  " + ageText;
        String time = DateUtil.timeStamp2Date(item.getTestStartTime(), "yyyy-MM-dd HH:mm:ss");
        String status = "";
        // A null status and 0 both show 报告分析中 (report being analyzed) in the same color, and 1
        // shows 报告已完成 (report completed) in a darker color. Any other code leaves the text empty
        // and sets no color.
        if (item.getReportStatus() != null) {
            if (item.getReportStatus() == 0) {
                status = "报告分析中";
                tvAnalysis.setTextColor(Color.parseColor("#FF7962"));
            }
            if (item.getReportStatus() == 1) {
                status = "报告已完成";
                tvAnalysis.setTextColor(Color.parseColor("#464C66"));
            }
        }else {
            status = "报告分析中";
            tvAnalysis.setTextColor(Color.parseColor("#FF7962"));
        }
        // tv_time is cleared here, so this list shows only the formatted start timestamp in
        // tv_date.
        helper.setText(R.id.tv_user_info, userInfo)
                .setText(R.id.tv_sn, "设备编号: " + item.getDeviceSn())
                .setText(R.id.tv_date, time)
                .setText(R.id.tv_time, "")
                .setText(R.id.tv_analysis, status);

    }
}
