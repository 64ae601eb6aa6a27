/*
 * Shows City items in a list by setting each row's city name; the base adapter is given two
 * layouts, and the binding fills only the name.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;

import com.norravex.base.adapter.BbAdapter;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.City;

public class TownAdapter extends BbAdapter<City>{

    public TownAdapter(Context context) {
        super(context, new int[]{R.layout.item_city,R.layout.list_item_city_location});
    }

    @Override
    public void convert(ViewHolder holder, City o) {
       holder.setText(R.id.city_name,o.name);
    }
}
