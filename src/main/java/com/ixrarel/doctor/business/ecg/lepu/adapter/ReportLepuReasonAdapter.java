/*
 * Lists report reasons as text rows, each with a selected or unselected icon taken from the bean's
 * own flag. The adapter never changes that flag, so a caller must update the bean and refresh the
 * list.
 */
package com.ixrarel.doctor.business.ecg.lepu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ReportReasonBean;

import java.util.List;

public class ReportLepuReasonAdapter extends BaseQuickAdapter<ReportReasonBean, BaseViewHolder> {

    public ReportLepuReasonAdapter(int layoutResId, List<ReportReasonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReasonBean item) {
        helper.setText(R.id.tv_name,item.getContent());
        if (item.isSelect()){
            helper.setImageResource(R.id.iv_sel,R.drawable.new_select);
        }else {
            helper.setImageResource(R.id.iv_sel,R.drawable.new_not_select);
        }
    }
}
