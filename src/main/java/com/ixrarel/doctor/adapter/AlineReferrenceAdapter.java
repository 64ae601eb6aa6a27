/*
 * Binds each device entry of a detail bean to a row that shows the device name above its own
 * nested list of reference values. The arrow row lets the user collapse or expand that nested
 * list.
 */
package com.ixrarel.doctor.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ZxDetailBean;

import java.util.List;

public  class AlineReferrenceAdapter extends BaseQuickAdapter<ZxDetailBean.CorrelationResponseDtos, BaseViewHolder> {

    public AlineReferrenceAdapter(int layoutResId, List<ZxDetailBean.CorrelationResponseDtos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZxDetailBean.CorrelationResponseDtos item) {
        baseViewHolder.setText(R.id.tv_title, item.getDeviceName());

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler);
        // A fresh child adapter and layout manager are attached on every bind, so the nested list
        // always shows the current item's activity device entries.
        ZbChildAdapter adapter = new ZbChildAdapter(R.layout.item_reference_value, item.getActivityDeviceDtos());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        baseViewHolder.getView(R.id.ll_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the list's current visibility, so the direction of the first
                // tap depends on how the list was left; the label and arrow icon are switched
                // together with it.
                if (recyclerView.getVisibility() == View.GONE){
                    baseViewHolder.setText(R.id.tv_arrow, "参考值收起");
                    baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.icon_arrow_up);
                    recyclerView.setVisibility(View.VISIBLE);
                }else {
                    baseViewHolder.setText(R.id.tv_arrow, "参考值展开");
                    baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.icon_arrow_down);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
