package com.norravex.business.city;

import android.content.Context;

import com.norravex.R;
import com.norravex.base.adapter.BbAdapter;
import com.norravex.business.city.model.City;
import com.norravex.business.city.model.LocateState;

/**
 * City rows of the city picker. An entry without a name (the first of the hot cities) is the
 * located city: tapping it picks that city once located, else locates again.
 */
public class CityAdapter extends BbAdapter<City> {
    private final OnCityClickListener listener;

    public interface OnCityClickListener {
        void onCityClick(String city);

        void onLocateClick();
    }

    public CityAdapter(Context context, OnCityClickListener listener) {
        super(context, R.layout.item_city);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, City item) {
        boolean locate = item.name == null;
        holder.setText(R.id.city_name, locate ? CityHelp.getCity() : item.name);
        holder.getConvertView().setOnClickListener(v -> {
            if (!locate) {
                listener.onCityClick(item.name);
            } else if (CityHelp.getLocateState() == LocateState.SUCCESS) {
                listener.onCityClick(CityHelp.getCity());
            } else {
                listener.onLocateClick();
            }
        });
    }
}
