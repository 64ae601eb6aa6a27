/*
 * Fills each row of the city list layout with the city's name field and nothing else.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;

import com.norravex.base.adapter.BbAdapter;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.City;

public class CityAdapter extends BbAdapter<City> {
    public CityAdapter(Context context) {
        super(context, R.layout.item_city);
    }

    @Override
    public void convert(ViewHolder holder, City item) {
        holder.setText(R.id.city_name, item.name);
    }
}
