/*
 * Binds doctor-service rows that each have a title and a content text. content2 is shown when it
 * is not empty, and content is used otherwise.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.RsDetailBean;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.util.List;

public class RsDetailServiceContentAdapter extends BaseQuickAdapter<RsDetailBean.DoctorServiceList, BaseViewHolder> {

    public RsDetailServiceContentAdapter(List<RsDetailBean.DoctorServiceList> list) {
        super(R.layout.item_rs_detail_service_content, list);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, RsDetailBean.DoctorServiceList item) {
        helper.setText(R.id.tv_title, item.getName());
        TextView tv = helper.getView(R.id.tv_content);
        // The content field is shown only when content2 is empty by EmptyUtils' rule, and in that
        // case it is shown even if it is also empty.
        if (!EmptyUtils.isEmpty(item.getContent2())) {
            tv.setText(item.getContent2());
        } else {
            tv.setText(item.getContent());
        }

        // Both fields are logged on every bind.
        Log.e("适配器数据A",item.getContent()+"  "+item.getContent2());
    }

}
