/*
 * Binds a list of BleDevice objects, one row per device in the item_er1_device layout, showing
 * each device's name. A tap on a row is reported to one optional listener, which the caller may
 * set at any time because it is read only when the tap happens.
 */
package com.ixrarel.doctor.business.ecg.lepu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.clj.fastble.data.BleDevice;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.FBaseRecycleAdapter;

import java.util.ArrayList;

public class ER1DeviceListAdapter extends FBaseRecycleAdapter<BleDevice> {
    /**
     * Null until set, and a tap while it is null does nothing.
     */
    OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ER1DeviceListAdapter(Context context, ArrayList<BleDevice> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_er1_device;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, @SuppressLint("RecyclerView") int position) {
               // The device is captured when the row is bound, so a tap reports the device that
               // held this position at the last bind.
               BleDevice bean = fDataList.get(position);
               holder.setText(R.id.tv_item_name,bean.getName());
               holder.setOnclickListener(R.id.item_view, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (onItemClickListener == null) return;
                       onItemClickListener.onItemClick(bean);
                   }
               });
    }

    public interface OnItemClickListener{
        void  onItemClick(BleDevice bean);
    }
}
