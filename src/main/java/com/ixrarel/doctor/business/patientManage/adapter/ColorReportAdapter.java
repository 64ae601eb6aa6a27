/*
 * Binds each CaiChaoBean into a row showing the member's name, sex and age, the checking doctor's
 * nickname and the formatted last update time.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CaiChaoBean;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

public class ColorReportAdapter extends BaseQuickAdapter<CaiChaoBean, BaseViewHolder> {
    public ColorReportAdapter(int layoutResId, List<CaiChaoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaiChaoBean item) {
        // Sex 1 gives the male label and any other value the female one. Age is the current year
        // minus the first four characters of getAge(), so a value starting "1980" gives the
        // current year minus 1980; a shorter or non-numeric value throws.
        String title = item.getMemberDto().getName() + "  " + (item.getMemberDto().getSex() == 1 ? "男" : "女") + "  " + (Calendar.getInstance().get(Calendar.YEAR) - Integer.valueOf(item.getMemberDto().getAge().substring(0, 4)));
        // Formatted to minute precision.
        String date = DateUtil.timeStamp2Date(item.getLastUpdateTime(),"yyyy-MM-dd HH:mm");
        helper.setText(R.id.tv_user_info, title);
        helper.setText(R.id.tv_doctor, "检测医生："+item.getDoctorDto().getNickName());
        helper.setText(R.id.tv_date, date);
    }
}
