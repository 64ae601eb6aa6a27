/*
 * Binds each device entry to a row that shows the device name as its title and a nested vertical
 * list of that device's child entries through ZbChildAdapter with the item_reference_value layout.
 * The arrow area toggles the nested list between shown and gone, and swaps its label and arrow
 * icon to match.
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

public class MustReferrenceAdapter extends BaseQuickAdapter<ZxDetailBean.BindicatorResponseDtos.ActivityDeviceResponseDto, BaseViewHolder> {

    public MustReferrenceAdapter(int layoutResId,  List<ZxDetailBean.BindicatorResponseDtos.ActivityDeviceResponseDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZxDetailBean.BindicatorResponseDtos.ActivityDeviceResponseDto item) {
        baseViewHolder.setText(R.id.tv_title,item.getDeviceName());
        // A new child adapter and layout manager are set on the nested list at every bind, so a
        // recycled row never shows the previous device's children.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler);
        ZbChildAdapter zbChildAdapter = new ZbChildAdapter(R.layout.item_reference_value,item.getActivityDeviceDtos());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(zbChildAdapter);
        baseViewHolder.getView(R.id.ll_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current visibility picks the direction: from gone it expands and shows the
                // up arrow with the collapse label; from any other state it collapses and shows
                // the down arrow with the expand label.
                if (recyclerView.getVisibility()== View.GONE){
                    baseViewHolder.setText(R.id.tv_arrow,"参考值收起");
                    baseViewHolder.setImageResource(R.id.iv_arrow,R.mipmap.icon_arrow_up);
                    recyclerView.setVisibility(View.VISIBLE);
                }else {
                    baseViewHolder.setText(R.id.tv_arrow,"参考值展开");
                    baseViewHolder.setImageResource(R.id.iv_arrow,R.mipmap.icon_arrow_down);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
