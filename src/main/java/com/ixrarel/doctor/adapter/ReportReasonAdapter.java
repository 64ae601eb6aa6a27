/*
 * Lists report reasons by binding each reason's content text into the tv_reason view of the row
 * layout passed to the constructor along with the data.
 */
package com.ixrarel.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ReportReasonBean;

import java.util.List;

public class ReportReasonAdapter extends BaseQuickAdapter<ReportReasonBean, BaseViewHolder> {


    public ReportReasonAdapter( int layoutResId, List<ReportReasonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportReasonBean item) {
        baseViewHolder.setText(R.id.tv_reason,item.getContent());
    }
}
