package com.ixrarel.doctor.business.mine.certify;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.CityAdapter;
import com.ixrarel.doctor.adapter.ProvinceAdapter;
import com.ixrarel.doctor.adapter.TownAdapter;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.City;
import com.ixrarel.doctor.business.api.DoctorApiHelper;

@TitleName("选择地区")
public class ChooseCityFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private City provinceModel;
    private City cityModel;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;

    private TownAdapter townAdapter;
    ListView province;
    ListView city;
    ListView town;

    /**
     * Which level the next getData request fills: 0 is province, 1 is city, any other value is
     * town.
     */
    private int type = 0;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_city;
    }

    /**
     * Routes each response by the value of type when its request was sent. A province load chains
     * into a city load, and that chains into a town load. So the first load fills all three lists,
     * with the first province and city checked. An empty list is shown and chains nothing.
     */
    private void getData(long id) {
        final int level = type;
        DoctorApiHelper.INSTANCE.getHospitalChildren(id)
                .subscribe(list -> {
                    // A null list is ignored, so the shown lists stay as they were.
                    if (list == null) return;
                    if (level == 0) {// 省获取数据
                        provinceAdapter.setData(list);
                        if (list.isEmpty()) return;
                        province.setItemChecked(0, true);
                        provinceModel = provinceAdapter.getItem(0);
                        type = 1;
                        getData(provinceModel.getId());
                    } else if (level == 1) { //市地区获取数据
                        cityAdapter.setData(list);
                        if (list.isEmpty()) return;
                        city.setItemChecked(0, true);
                        cityModel = cityAdapter.getItem(0);
                        type = 2;
                        getData(cityModel.getId());
                    } else { //区县获取数据
                        townAdapter.setData(list);
                    }
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }


    @Override
    protected void initData() {
        //省
        provinceAdapter = new ProvinceAdapter(getContext());
        province.setAdapter(provinceAdapter);
        //市
        cityAdapter = new CityAdapter(getContext());
        city.setAdapter(cityAdapter);
        //区县
        townAdapter = new TownAdapter(getContext());
        town.setAdapter(townAdapter);
        // With type 0 this response goes to the province list and starts the whole cascade.
        getData(-1);
    }

    @Override
    protected void initView(View view) {
        province = (ListView) view.findViewById(R.id.province);
        city = (ListView) view.findViewById(R.id.city);
        town = (ListView) view.findViewById(R.id.town);
        province.setOnItemClickListener(this);
        city.setOnItemClickListener(this);
        town.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.province:
                // type is set before the request so the response fills the city list. Clearing the
                // cities and towns first stops old ones from showing, or being picked, while it loads.
                type = 1;
                provinceModel = provinceAdapter.getItem(i);
                cityAdapter.clear();
                townAdapter.clear();
                getData(provinceModel.getId());
                break;

            case R.id.city:
                type = 2;
                cityModel = cityAdapter.getItem(i);
                townAdapter.clear();
                getData(cityModel.getId());
                break;
            case R.id.town:
                // Returns the last selected or auto-selected province and city together with the
                // tapped town.
                Navigate.pop(this, provinceModel, cityModel, townAdapter.getItem(i));
                break;
        }
    }
}
