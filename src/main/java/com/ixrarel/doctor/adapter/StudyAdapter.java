/*
 * Binds study score records into rows showing the theme name, a formatted creation time and the
 * count.
 */
package com.ixrarel.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.StudyScoreBean;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;

public class StudyAdapter extends BaseQuickAdapter<StudyScoreBean, BaseViewHolder> {
    public StudyAdapter(int layoutResId, List< StudyScoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyScoreBean item) {
        helper.setText(R.id.tv_title, item.getThemeName());
        helper.setText(R.id.tv_time, MyUtil.fullTimeStamp2Date(item.getCreateTime(), null));
        // Adding "" turns the count into a String; passing a bare int would select the setText
        // overload that takes a string resource id.
        helper.setText(R.id.tv_score, item.getCount()+"");
    }
}
