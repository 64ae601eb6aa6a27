/*
 * Form screen for creating or editing a shipping address. It reads status, info, position,
 * isDefault and id from the Intent: status 1 opens an empty form, and any other value opens edit
 * mode prefilled from info. The province, city and district are picked with CityPickerView and
 * joined into selectArea. Submit checks the four fields, then Location posts addLocation with
 * isDefault and the record id, which is empty for a new address. Every response posts
 * REFRESH_ADDR, and a non-null model finishes the screen with result code 100.
 */
package com.ixrarel.doctor.business.diss.page;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.norravex.base.activity.BaseActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.UserInfoEvent;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.AddAdressInfo;
import com.ixrarel.doctor.business.diss.bean.AddressInfo;
import com.ixrarel.doctor.http.NetAdapter;

public class AddAddressActivity extends BaseActivity {

    ImageView callBack;
    EditText name;
    EditText phone;
    TextView selectArea;
    EditText adress;
    Switch swithcheck;
    TextView submit;
    TextView ad5, title;
    private AddressInfo info;
    private int position;
    private int status;
    /**
     * Bound to this activity by init in onCreate before its config is applied.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Holds 1 or 0. It is seeded from the Intent and then follows the switch, and it is sent with
     * every submit.
     */
    private int isDefault;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= 21) {
            //使用Fade进入动画
            getWindow().setEnterTransition(new Fade());
        }
        setContentView(R.layout.activity_add_address);
        callBack = findViewById(R.id.callBack);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        selectArea = findViewById(R.id.selectArea);
        adress = findViewById(R.id.adress);
        swithcheck = findViewById(R.id.swithcheck);
        submit = findViewById(R.id.submit);
        ad5 = findViewById(R.id.ad5);
        title = findViewById(R.id.title);
        callBack.setOnClickListener(view -> finish());
        mPicker.init(this);
        status = getIntent().getIntExtra("status", 0);
        info = getIntent().getParcelableExtra("info");
        position = getIntent().getIntExtra("position", 0);
        isDefault = getIntent().getIntExtra("isDefault", 0);
        // The picker has three wheels (province, city, district), all cyclic, and opens on
        // 四川省/成都市/武侯区.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择地区")
                .titleTextSize(18)
                .titleTextColor("#585858")
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#06B8A4")
                .confirmText("确认")
                .confirmTextSize(16)
                .cancelTextColor("#666666")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(false)
                .visibleItemsCount(5)
                .province("四川省")
                .city("成都市")
                .district("武侯区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .drawShadows(false)
                .setLineColor("#06B8A4")
                .setLineHeigh(5)
                .setShowGAT(true)
                .build();
        mPicker.setConfig(cityConfig);
        selectArea.setOnClickListener(view -> {
            hideInput();
            mPicker.showCityPicker();
        });
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省
                if (province == null) {
                    ToastUtil.showMessage("请选择省份");
                    return;
                }
                //市
                if (city == null) {
                    ToastUtil.showMessage("请选择城市");
                    return;
                }
                //地区
                if (district == null) {
                    ToastUtil.showMessage("请选择区域");
                    return;
                }
                Log.e("address", "ada " + province.getName() + city.getName() + district.getName());
                // The names are joined with no separator, for example "四川省" + "成都市" + "武侯区" gives
                // "四川省成都市武侯区".
                selectArea.setText(province.getName() + city.getName() + district.getName());//显示省市区
            }

            @Override
            public void onCancel() {
            }
        });
        id = getIntent().getStringExtra("id");
        // A missing status extra defaults to 0, which takes the edit branch.
        if (status == 1) {
            //新增地址
            ad5.setVisibility(View.VISIBLE);
            swithcheck.setVisibility(View.VISIBLE);
            title.setText("收货地址");
        } else {
            //编辑地址
            ad5.setVisibility(View.VISIBLE);
            title.setText("编辑地址");
            swithcheck.setVisibility(View.VISIBLE);
            if (info != null) {
                name.setText(info.name);
                phone.setText(info.telePhone);
                selectArea.setText(info.area);
                adress.setText(info.detail);
                Log.e("isDefault", "isDefault " + isDefault);
                // The switch state comes from the isDefault extra, not from info.
                if (isDefault == 1) {
                    swithcheck.setChecked(true);
                } else {
                    swithcheck.setChecked(false);
                }
            }
        }
        // The listener is attached after the prefill, so setChecked above does not fire it, and
        // isDefault keeps its Intent value until the user toggles the switch.
        swithcheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isDefault = 1;
            } else {
                isDefault = 0;
            }
        });
        submit.setOnClickListener(view -> {
            // Fields are checked in the order name, phone, area, detail, and the first empty one
            // stops the submit with a toast.
            String substr = name.getText().toString();
            if (TextUtils.isEmpty(substr)) {
                ToastUtil.showMessage("用戶名为空");
                return;
            }
            String substr1 = phone.getText().toString();
            if (TextUtils.isEmpty(substr1)) {
                ToastUtil.showMessage("电话号码为空");
                return;
            }
            String substr2 = selectArea.getText().toString();
            if (TextUtils.isEmpty(substr2)) {
                ToastUtil.showMessage("地址为空");
                return;
            }
            String substr3 = adress.getText().toString();
            if (TextUtils.isEmpty(substr3)) {
                ToastUtil.showMessage("详情地址为空");
                return;
            }
            // The mode is read back from the title text, which is "编辑地址" only when status is not
            // 1. The id sent comes from info.id, not from the id extra.
            if (title.getText().toString().equals("编辑地址")) {
                Location(substr2, substr, substr3, substr1, info.id + "");
            } else {
                Location(substr2, substr, substr3, substr1, "");
            }
        });
    }

    //添加地址
    @SuppressLint("CheckResult")
    private void Location(String selectArea, String name, String detail, String surePhone, String id) {
        // Arguments arrive as area, name, detail, phone and id, in the order the submit handler
        // passes them.
        ProgressDialogUtil.showProgressDialog(this);
        HttpConnection.getInstance().Post(this, NetAdapter.NEW.addLocation(selectArea, name, detail, surePhone, isDefault, id), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String reason, String msg) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(reason);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String json) {
                AddAdressInfo info = bean.getModel(AddAdressInfo.class);
                ProgressDialogUtil.closeProgressDialog();
                // The refresh event is posted for every response, but only a non-null model ends
                // the screen.
                EventBusUtils.post(UserInfoEvent.REFRESH_ADDR);
                if (info != null) {
                    // Result code 100 is what the caller receives when the save succeeds.
                    setResult(100);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this screen from ActivityStashManager when it is destroyed.
        ActivityStashManager.getInstance().removeActivity(this);
    }
}
