// Stand-in for the city picker library's CityPickerView: province/city/district wheels in a dialog, read from
// the app asset china_city_data.json ([{id,name,cityList:[{id,name,cityList:[{id,name}]}]}]); without it the
// configured default place is the only choice.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private JSONArray provinces;

    public void init(Context context) {
        this.context = context;
        try (InputStream in = context.getAssets().open("china_city_data.json"); Scanner s = new Scanner(in, "UTF-8")) {
            provinces = new JSONArray(s.useDelimiter("\\A").next());
        } catch (Exception e) {
            provinces = null;
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private JSONArray places() throws Exception {
        if (provinces != null) return provinces;
        JSONObject district = new JSONObject().put("id", "").put("name", config.getDefaultDistrict());
        JSONObject city = new JSONObject().put("id", "").put("name", config.getDefaultCityName()).put("cityList", new JSONArray().put(district));
        return new JSONArray().put(new JSONObject().put("id", "").put("name", config.getDefaultProvinceName()).put("cityList", new JSONArray().put(city)));
    }

    private static String[] names(JSONArray list) {
        String[] out = new String[list == null ? 0 : list.length()];
        for (int i = 0; i < out.length; i++) out[i] = list.optJSONObject(i).optString("name");
        return out;
    }

    private static int indexOf(JSONArray list, String name) {
        for (int i = 0; list != null && i < list.length(); i++) if (list.optJSONObject(i).optString("name").equals(name)) return i;
        return 0;
    }

    public void showCityPicker() {
        if (context == null) return;
        try {
            JSONArray all = places();
            WheelView p = new WheelView(context), c = new WheelView(context), d = new WheelView(context);
            LinearLayout row = new LinearLayout(context);
            for (WheelView w : new WheelView[]{p, c, d}) row.addView(w, new LinearLayout.LayoutParams(0, -2, 1));
            boolean showCity = config.getWheelType() != CityConfig.WheelType.PRO, showDistrict = config.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS;
            c.setVisibility(showCity ? View.VISIBLE : View.GONE);
            d.setVisibility(showDistrict ? View.VISIBLE : View.GONE);
            Runnable[] refill = new Runnable[2];
            refill[1] = () -> {
                JSONArray cities = all.optJSONObject(p.getCurrentItem()).optJSONArray("cityList");
                JSONObject city = cities == null ? null : cities.optJSONObject(c.getCurrentItem());
                d.setViewAdapter(new ArrayWheelAdapter<>(context, names(city == null ? null : city.optJSONArray("cityList"))));
            };
            refill[0] = () -> {
                c.setViewAdapter(new ArrayWheelAdapter<>(context, names(all.optJSONObject(p.getCurrentItem()).optJSONArray("cityList"))));
                refill[1].run();
            };
            p.setViewAdapter(new ArrayWheelAdapter<>(context, names(all)));
            p.setCurrentItem(indexOf(all, config.getDefaultProvinceName()));
            refill[0].run();
            JSONArray cities0 = all.optJSONObject(p.getCurrentItem()).optJSONArray("cityList");
            c.setCurrentItem(indexOf(cities0, config.getDefaultCityName()));
            refill[1].run();
            p.setOnValueChangedListener((v, o, n) -> refill[0].run());
            c.setOnValueChangedListener((v, o, n) -> refill[1].run());
            // In this stub the wheels appear in an AlertDialog, unlike the library, which shows
            // its picker in a PopupWindow.
            new AlertDialog.Builder(context).setTitle(config.getTitle()).setView(row)
                    .setNegativeButton(config.getCancelText(), (dlg, w) -> {
                        if (listener != null) listener.onCancel();
                    })
                    .setPositiveButton(config.getConfirmText(), (dlg, w) -> {
                        if (listener == null) return;
                        JSONObject pr = all.optJSONObject(p.getCurrentItem());
                        JSONArray cs = pr.optJSONArray("cityList");
                        JSONObject ci = showCity && cs != null ? cs.optJSONObject(c.getCurrentItem()) : null;
                        JSONArray ds = ci == null ? null : ci.optJSONArray("cityList");
                        JSONObject di = showDistrict && ds != null ? ds.optJSONObject(d.getCurrentItem()) : null;
                        listener.onSelected(new ProvinceBean(pr.optString("id"), pr.optString("name")),
                                ci == null ? null : new CityBean(ci.optString("id"), ci.optString("name")),
                                di == null ? null : new DistrictBean(di.optString("id"), di.optString("name")));
                    }).show();
        } catch (Exception e) {
            if (listener != null) listener.onCancel();
        }
    }
}
