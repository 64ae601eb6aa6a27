/*
 * Binds hospital entries to rows of one list layout, always showing the name.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norravex.base.adapter.BbAdapter;
import com.norravex.entity.HospitalBean;
import com.ixrarel.doctor.R;

public class HospitalAdapter extends BbAdapter<HospitalBean> {


    public HospitalAdapter(Context context) {
        super(context, new int[]{R.layout.list_item_hospital2});
    }

    @Override
    public void convert(ViewHolder holder, HospitalBean item) {
        holder.setText(R.id.name, item.getName());
        // Rows are recycled, so visibility is set in both branches; otherwise a hidden address
        // line would stay hidden on a reused row.
        if (TextUtils.isEmpty(item.getAddress())) {
            holder.getView(R.id.tv_address).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_address, item.getAddress());
        }
    }
}
