package com.norravex.business.city;

import android.content.Context;

import com.norravex.R;
import com.norravex.base.adapter.BbAdapter;
import com.norravex.business.city.model.City;

/**
 * Province rows of the city picker.
 */
public class ProvinceAdapter extends BbAdapter<City> {
    public ProvinceAdapter(Context context) {
        super(context, R.layout.item_city);
    }

    @Override
    public void convert(ViewHolder holder, City item) {
        holder.setText(R.id.city_name, item.name);
    }
}
