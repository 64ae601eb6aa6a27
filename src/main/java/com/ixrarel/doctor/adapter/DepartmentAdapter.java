/*
 * Binds department beans to rows of the hospital list layout, writing only the department name
 * into each row's name view.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;

import com.norravex.base.adapter.BbAdapter;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DepartmentBean;

public class DepartmentAdapter extends BbAdapter<DepartmentBean> {
    public DepartmentAdapter(Context context) {
        super(context, R.layout.list_item_hospital);
    }

    @Override
    public void convert(ViewHolder holder, DepartmentBean item) {
        holder.setText(R.id.name, item.getName());
    }
}
