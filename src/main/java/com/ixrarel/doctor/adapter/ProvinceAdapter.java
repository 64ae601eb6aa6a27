/*
 * Lists cities by writing each city's name field into the name view of the province list-item
 * layout.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;

import com.norravex.base.adapter.BbAdapter;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.City;

public class ProvinceAdapter extends BbAdapter<City> {
    public ProvinceAdapter(Context context) {
        super(context, new int[]{R.layout.list_item_province});
    }

    @Override
    public void convert(ViewHolder holder, City item) {
        holder.setText(R.id.name,item.name);
    }

}
