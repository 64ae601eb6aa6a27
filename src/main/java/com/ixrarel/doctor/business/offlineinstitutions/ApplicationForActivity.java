/*
 * Collects a cooperation application and submits it. The type comes from a server-loaded list of
 * hospital levels; the nature is picked locally or preset to 0 for the types that have none; the
 * city comes from a pushed city picker. `submit` checks the fields in a fixed order and reports
 * only the first missing one. On success it opens the application records and closes this screen.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.City;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.certify.ChooseCityFragment;
import com.ixrarel.doctor.business.mine.certify.SelectHospitalLevelDialog;

/**
 * 合作申请: the doctor asks to work with an offline institution (name, type, nature, city,
 * address); the applications are listed in the application records.
 */
public class ApplicationForActivity extends BaseTitlebarActivity {
    private EditText edName;
    private EditText edAddress;
    private TextView tvType;
    private TextView tvNature;
    private TextView tvCity;

    /**
     * The id of the second picked city level, kept as a string for the request.
     */
    private String cityId;
    /**
     * Stays null until a level is picked, and `submit` refuses to send while it is null.
     */
    private Integer type;
    /**
     * 1 综合医院, 2 专科医院; 0 for the types that have no nature (诊所, 药店, 其他).
     */
    private Integer nature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_for);
        setTitle("合作申请");
        // The right button opens the same records screen that a successful submit opens.
        mNavigationBar.setRightText("申请记录");
        mNavigationBar.setRightButtonEnable(true);
        mNavigationBar.setRightButtonOnClickListener(v ->
                startActivity(new Intent(this, PleaseRecordActivity.class).putExtra("type", "申请记录")));
        edName = findViewById(R.id.apply_for_name);
        edAddress = findViewById(R.id.apply_for_address);
        tvType = findViewById(R.id.apply_for_type);
        tvNature = findViewById(R.id.apply_for_nature);
        tvCity = findViewById(R.id.apply_for_city);
        tvType.setOnClickListener(v -> chooseType());
        tvNature.setOnClickListener(v -> chooseNature());
        tvCity.setOnClickListener(v -> Navigate.push(this, ChooseCityFragment.class, objects -> {
            // Three entries are needed. The id comes from the second one, and the label joins all
            // three names in order.
            if (objects != null && objects.length > 2) {
                City city = (City) objects[1];
                cityId = city.getId() + "";
                tvCity.setText(((City) objects[0]).getName() + city.getName() + ((City) objects[2]).getName());
            }
        }));
        findViewById(R.id.apply_for_submit).setOnClickListener(v -> submit());
    }

    private void chooseType() {
        // The levels are fetched again on every tap; an empty or null list shows no dialog.
        DoctorApiHelper.INSTANCE.getHospitalLevel().subscribe(levels -> {
            if (levels == null || levels.isEmpty()) {
                return;
            }
            new SelectHospitalLevelDialog(this, levels, level -> {
                type = level.getLevel();
                tvType.setText(level.getName());
                // Types are matched by their display name. These three preset the nature to 0 and
                // hide its picker; any other type clears the nature to null, so a nature picked
                // for an earlier type has to be chosen again.
                boolean noNature = level.getName().equals("诊所") || level.getName().equals("药店") || level.getName().equals("其他");
                nature = noNature ? Integer.valueOf(0) : null;
                tvNature.setText("");
                tvNature.setVisibility(noNature ? View.GONE : View.VISIBLE);
            }).show();
        }, e -> ToastUtil.showMessage(e.getMessage()));
    }

    private void chooseNature() {
        String[] items = {"综合医院", "专科医院"};
        new AlertDialog.Builder(this).setTitle("请选择机构性质").setItems(items, (dialog, which) -> {
            // The list index maps to the stored code: the first item is 1 and the second is 2.
            nature = which + 1;
            tvNature.setText(items[which]);
        }).show();
    }

    private void submit() {
        String name = edName.getText().toString().trim();
        String address = edAddress.getText().toString().trim();
        // The checks run top to bottom and stop at the first failure, so only one message is shown
        // per tap.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage("请输入机构名称");
        } else if (type == null) {
            ToastUtil.showMessage("请选择机构类型");
        } else if (nature == null) {
            ToastUtil.showMessage("请选择机构性质");
        } else if (cityId == null) {
            ToastUtil.showMessage("请选择所在地区");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.showMessage("请输入详细地址");
        } else {
            // The numbers are sent as strings built by concatenation. The null checks above
            // guarantee none of them is the text "null".
            DoctorApiHelper.INSTANCE.getJoinHospitalApply(name, address, cityId, type + "", nature + "").subscribe(entity -> {
                if (entity.isSuccess()) {
                    ToastUtil.showMessage("提交成功");
                    startActivity(new Intent(this, PleaseRecordActivity.class).putExtra("type", "申请记录"));
                    finish();
                } else {
                    ToastUtil.showMessage(entity.getMessage());
                }
            }, e -> ToastUtil.showMessage(e.getMessage()));
        }
    }
}
