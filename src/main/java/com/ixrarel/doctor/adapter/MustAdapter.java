/*
 * Binds each indicator row: its number name becomes the title, and its device entries go into a
 * nested vertical list through MustReferrenceAdapter.
 */
package com.ixrarel.doctor.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ZxDetailBean;

import java.util.List;

public class MustAdapter extends BaseQuickAdapter<ZxDetailBean.BindicatorResponseDtos, BaseViewHolder> {
    public MustAdapter(int layoutResId, List<ZxDetailBean.BindicatorResponseDtos> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ZxDetailBean.BindicatorResponseDtos item) {
        helper.setText(R.id.tv_title, item.getNumName());
        // A new nested adapter and layout manager are made on every bind, so a reused row never
        // keeps the device list of the row it showed before.
        MustReferrenceAdapter recordListAdapter =new MustReferrenceAdapter(R.layout.item_recommd, item.getActivityDeviceResponseDto());
        RecyclerView  recyclerView = helper.getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(recordListAdapter);
    }
}
