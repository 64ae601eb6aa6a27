/*
 * Lists positions by writing each position's name into the name view of the hospital list-item
 * layout.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;

import com.norravex.base.adapter.BbAdapter;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PositionBean;

public class PositionAdapter extends BbAdapter<PositionBean> {
    public PositionAdapter(Context context) {
        super(context, new int[]{R.layout.list_item_hospital});
    }

    @Override
    public void convert(ViewHolder holder, PositionBean item) {
        holder.setText(R.id.name,item.getName());
    }

}
