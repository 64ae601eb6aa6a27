/*
 * Lets the user register a new hospital by entering a name, picking a level from a server-supplied
 * list, and picking a province, city and district on ChooseCityFragment. Each picker writes its
 * choice into this fragment's fields and updates its label. saveHospital checks that the name,
 * level and region are all set, then posts them through DoctorApiHelper. On success it pops back
 * and hands over the returned HospitalBean as the navigation result.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.entity.HospitalBean;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.City;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.yuki.library.timeselector.utils.TextUtil;

@TitleName("添加注册单位")
public class AddHospitalFragment extends BaseFragment implements View.OnClickListener {


    EditText etHospitalName;
    TextView tvHospitalLevel;
    TextView tvArea;

    /**
     * Region ids are kept as strings built from City ids. They stay null until ChooseCityFragment
     * returns, and saveHospital treats null as no region chosen.
     */
    private String provinceId;
    private String areaId;
    private String cityId;
    /**
     * Boxed so that null can mean no level picked yet; only the level dialog sets it.
     */
    private Integer level;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_add_hospital;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View inflate) {
        etHospitalName = inflate.findViewById(R.id.et_hospital_name);
        tvHospitalLevel = inflate.findViewById(R.id.tv_hospital_level);
        tvArea = inflate.findViewById(R.id.tv_area);
        // The level and area labels act as buttons, and onClick tells all three click sources
        // apart by view id.
        inflate.findViewById(R.id.tv_hospital_level).setOnClickListener(this);
        inflate.findViewById(R.id.tv_area).setOnClickListener(this);
        inflate.findViewById(R.id.btn_save_hospital).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hospital_level:
                showHospitalLevel();
                break;
            case R.id.btn_save_hospital:
                saveHospital();
                break;
            case R.id.tv_area:
                Navigate.push(getActivity(), ChooseCityFragment.class, new NavigationResult() {
                    @Override
                    public void onResult(Object... objects) {
                        // The result is read as three City objects in province, city, district
                        // order. Their names are joined with no separator for the label, so names
                        // A, B and C show as "ABC".
                        if (objects != null && objects.length > 0) {
                            City city = (City) objects[0];
                            City city2 = (City) objects[1];
                            City city3 = (City) objects[2];
                            provinceId = city.getId() + "";
                            cityId = city2.getId() + "";
                            areaId = city3.getId() + "";
                            tvArea.setText(city.getName() + city2.getName() + city3.getName());
                        }
                    }
                });
                break;
        }
    }

    private void saveHospital() {
        String hospitalName = etHospitalName.getText().toString();
        // Checks run name, then level, then region; only the first missing one is reported, and
        // nothing is sent until all pass.
        if (TextUtils.isEmpty(hospitalName)) {
            ToastUtil.showMessage("请输入医院名称");
            return;
        }
        if (level == null) {
            ToastUtil.showMessage("请选医院等级");
            return;
        }
        if(TextUtil.isEmpty(provinceId) || TextUtil.isEmpty(cityId) || TextUtil.isEmpty(areaId)) {
            ToastUtil.showMessage("请选择行政区域");
            return;
        }
        DoctorApiHelper.INSTANCE.saveHospital(provinceId, cityId, areaId, hospitalName, level).subscribe((HospitalBean bean) -> {
            // Hands the saved HospitalBean back to whatever pushed this fragment, as its
            // navigation result.
            Navigate.pop(this, bean);
        }, e -> {
            ToastUtil.showMessage(e.getMessage());
        });
    }

    private void showHospitalLevel() {
        // The level list is fetched again on every tap; a null or empty list ends quietly with no
        // dialog.
        DoctorApiHelper.INSTANCE.getHospitalLevel().subscribe(resources -> {
            if (resources == null || resources.size() <= 0) {
                return;
            }
            new SelectHospitalLevelDialog(getContext(), resources, hospitalLevel -> {
                level = hospitalLevel.getLevel();
                tvHospitalLevel.setText(hospitalLevel.getName());
            }).show();
        }, e -> {
            ToastUtil.showMessage(e.getMessage());
        });
    }
}
