/*
 * A two-list picker in which tapping a province loads its cities into the second list. Picking a
 * city returns it as "data" and the current province as "province"; the 全国 button returns 全国 for
 * both. Unless CityHelp already holds a SUCCESS state, onCreate asks for coarse location and
 * passes LocationHelper's result to CityHelp. A locate error opens the system location settings at
 * most once per attempt, and returning from them restarts locating. updateLocateState refreshes
 * the city list when the first province row is checked.
 */
package com.norravex.business.city;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.business.city.model.City;
import com.norravex.business.city.model.LocateState;
import com.norravex.uitls.LocationHelper;
import com.norravex.uitls.MyUtil;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
@Route(path = "/common/choose_city")
public class CityActivity extends BaseTitlebarActivity implements CityAdapter.OnCityClickListener {
    ListView province;
    private ProvinceAdapter provinceAdapter;
    ListView city;
    private CityAdapter cityAdapter;
    /**
     * Name of the most recently selected province, sent back as the "province" extra together with
     * the chosen city.
     */
    private String currentProvince = "";
    /**
     * Request code for the location settings screen; onActivityResult matches it to try locating
     * again.
     */
    private int GPS_REQUEST_CODE = 10;
    /**
     * Stops the settings screen from opening again within one attempt; onLocateClick resets it.
     */
    private boolean gpsSettingsShown = false;

    @SuppressLint("CheckResult")
    private void initLocation() {
        // A granted permission starts LocationHelper, while a denial or a stream error sets the
        // state to FAILED.
        RxPermissions rxPermissions = new RxPermissions(this.getActivity());
        rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        LocationHelper.init(this, location -> {
                            if (location.getErrorCode() == 0) {
                                // Error code 0 counts as success. Every 市 character is removed
                                // from the city name before it is stored.
                                updateLocateState(LocateState.SUCCESS, location.getCity().replace("市", ""));
                            } else {
                                // On a locate error the state becomes FAILED and the user is sent to location
                                // settings once per attempt. The result is handled in onActivityResult.
                                updateLocateState(LocateState.FAILED, null);
                                if (!gpsSettingsShown) {
                                    gpsSettingsShown = true;
                                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE);
                                }
                                Log.d("CityActivity", "accept() called with: aBoolean = [" + location + "]");
                            }
                        });
                    } else {
                        updateLocateState(LocateState.FAILED, null);
                    }
                }, throwable -> updateLocateState(LocateState.FAILED, null));
    }

    private void updateLocateState(LocateState state, String city) {
        CityHelp.setLocateState(state, city);
        // The city list is redrawn only when the province at position 0 is checked.
        if (province.getCheckedItemPositions().get(0)) {
            cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            // Locating restarts on return from settings, whatever the result code was.
            initLocation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getWindow(), true);
        setContentView(R.layout.activity_city);
        province=(ListView)findViewById(R.id.province);
        city=(ListView)findViewById(R.id.city);
        province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembers the tapped province's name and replaces the city list with that
                // province's cities, found by its id.
                currentProvince = provinceAdapter.getItem(position).name;
                cityAdapter.setData(CityHelp.init().getAllCities(provinceAdapter.getItem(position).id));
            }
        });
        mNavigationBar.setRightButtonEnable(true);
        mNavigationBar.setRightText("全国");
        mNavigationBar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // 全国 goes back as both the city and the province.
                intent.putExtra("data", "全国");
                intent.putExtra("province", "全国");
                CityActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        setTitle(R.string.city_title);
        provinceAdapter = new ProvinceAdapter(this);
        province.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(this, this);
        city.setAdapter(cityAdapter);
        String provinceName=getIntent().getStringExtra("name");
        // When a name is passed, each province whose name contains it with 省 removed is kept. The
        // first match is checked and its cities are loaded; if nothing matches, neither adapter
        // gets data.
        if (!TextUtil.isEmpty(provinceName)){
            List<City> data=new ArrayList<>();
            for (City c : CityHelp.init().getAllProvinces()){
                if (c.name.contains(provinceName.replace("省",""))){
                    data.add(c);
                }
            }
            if (!MyUtil.isEmpty(data)){
                provinceAdapter.setData(data);
                currentProvince = data.get(0).name;
                province.setItemChecked(0,true);
                cityAdapter.setData(CityHelp.init().getAllCities(data.get(0).id));
            }
        }else {
            // With no name, every province is listed, the first one is checked and the cities for
            // id 0 are loaded.
            provinceAdapter.setData(CityHelp.init().getAllProvinces());
            currentProvince = CityHelp.init().getAllProvinces().get(0).name;
            province.setItemChecked(0, true);
            cityAdapter.setData(CityHelp.init().getAllCities(0));
        }

        // Locating is skipped when CityHelp already reports SUCCESS.
        if (CityHelp.getLocateState() != LocateState.SUCCESS) {
            initLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // The down-slide exit animation is set after the default back handling has run.
        super.onBackPressed();
        /**下拉出**/
        overridePendingTransition(0, R.anim.activity_down);

    }

    @Override
    public void onCityClick(String city) {
        Intent intent = new Intent();
        intent.putExtra("data", city);
        // Returns the tapped city with the province that was current when it was picked.
        intent.putExtra("province", currentProvince);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLocateClick() {
        // A manual locate shows LOCATING and clears gpsSettingsShown, so a new failure can open
        // the settings screen again.
        updateLocateState(LocateState.LOCATING, null);
        gpsSettingsShown = false;
        initLocation();
    }
}
