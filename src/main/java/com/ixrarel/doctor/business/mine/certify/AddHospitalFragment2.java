/*
 * A fuller form for applying to register an organisation: the user uploads a logo, enters a name
 * and a street address, picks a type from a server list, picks a nature when the type needs one,
 * and picks a region through ChooseCityFragment. ButterKnife binds the views and routes every tap
 * to OnClick, which opens the matching picker, and each picker writes its result into this
 * fragment's fields. The type choice also decides, through checkHospitalleavle, whether the nature
 * row is shown and required. saveHospital validates the fields in a fixed order, submits them with
 * addHospitalRegisterApply, and shows a success or failure dialog based on the returned status
 * code.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norravex.base.entity.BaseEntity;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.UploadImageUtil;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.City;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

@TitleName("添加注册单位")
public class AddHospitalFragment2 extends BaseFragment {

    @BindView(R.id.ed_hospital_name)
    EditText etHospitalName;
    @BindView(R.id.tv_hospital_type)
    TextView tvHospitalLevel;
    @BindView(R.id.tv_hospital_area)
    TextView tvArea;
    @BindView(R.id.iv_addlogo)
    ImageView imageaddlogo;
    @BindView(R.id.ed_hospital_address)
    EditText ed_addresss;
    @BindView(R.id.tv_hospital_nature)
    TextView tvnature;
    @BindView(R.id.rl_nature)
    RelativeLayout rlnature;


    private String provinceId;
    private String areaId;
    private String cityId;
    /**
     * level and nature are boxed so that null means not chosen. nature is forced to 0 for types
     * that hide the nature row.
     */
    private Integer level;
    private Integer nature;

    /**
     * Remote URL of the uploaded logo, set only after UploadImageUtil calls back; saveHospital
     * refuses to submit while it is empty.
     */
    private String headerImageUrl;

    /**
     * True when the chosen type needs a nature. It starts false, so nature is not demanded until a
     * type that shows the row is picked.
     */
    private boolean shownatue;
    private String address;



    /**
     * Request code passed to the photo picker and matched again in onActivityResult.
     */
    private static final int CHOOSE_HEAD = 476;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_add_hospital2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View inflate) {

    }


    // Clinics, pharmacies and "other" have no nature to choose
    private void checkHospitalleavle(String typeTitle) {
        // Choosing 诊所 hides the row and sets nature to 0, which saveHospital then sends as is.
        // Choosing another type afterwards turns that 0 back into null, so the user must pick 1 or
        // 2; a 1 or 2 already picked is kept.
        if (typeTitle.equals("诊所") || typeTitle.equals("药店") || typeTitle.equals("其他")) {
            rlnature.setVisibility(View.GONE);
            shownatue = false;
            nature = 0;
        } else {
            shownatue = true;
            if (nature != null && nature == 0) {
                nature = null;
            }
            rlnature.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("CheckResult")
    private void saveHospital() {
        String hospitalName = etHospitalName.getText().toString();
        address = ed_addresss.getText().toString();


        // Checks run logo, name, type, nature, region, address, and only the first failure is
        // reported.
        if (TextUtil.isEmpty(headerImageUrl)) {
            ToastUtil.showMessage("请添加单位logo");
            return;
        }

        if (TextUtils.isEmpty(hospitalName)) {
            ToastUtil.showMessage("请输入医院名称");
            return;
        }
        if (level == null) {
            ToastUtil.showMessage("请选医院等级");
            return;
        }
        // nature is only required while the nature row is visible; otherwise it is 0 or still null
        // and passes.
        if (nature == null && shownatue) {
            ToastUtil.showMessage("请选医院性质");
            return;
        }
        if (TextUtil.isEmpty(provinceId) || TextUtil.isEmpty(cityId) || TextUtil.isEmpty(areaId)) {
            ToastUtil.showMessage("请选择行政区域");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showMessage("请输入详细地址");
            return;
        }
        DoctorApiHelper.INSTANCE.addHospitalRegisterApply(headerImageUrl, hospitalName, level, nature, provinceId, cityId, areaId, address)
                .subscribe(new Consumer<BaseEntity<Object>>() {
                    @Override
                    public void accept(BaseEntity<Object> objectBaseEntity) throws Exception {
                        // The status code is compared as the string "200"; any other delivered
                        // value shows the failure dialog. Errors raised by the request reach the
                        // second consumer instead and show the exception message.
                        if (objectBaseEntity.getStatusCode().equals("200")) {
                            submitSuccess();
                        } else {
                            submitError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showMessage(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void showHospitalLevel() {
        DoctorApiHelper.INSTANCE.getHospitalLevel().subscribe(resources -> {
            if (resources == null || resources.size() <= 0) {
                return;
            }
            new SelectHospitalLevelDialog(getContext(), resources, hospitalLevel -> {
                level = hospitalLevel.getLevel();
                tvHospitalLevel.setText(hospitalLevel.getName());
                // The type's display name, not its level value, decides whether the nature row is
                // shown and required.
                checkHospitalleavle(hospitalLevel.getName());

            }).show();
        }, e -> {
            ToastUtil.showMessage(e.getMessage());
        });

    }

    private void submitError() {
        FCommonTipDialog mFillLastYearTips = new FCommonTipDialog(getActivity());
        mFillLastYearTips.showOneOkDialog("注册单位信息提交失败！请重新提交", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFillLastYearTips.dismiss();
            }
        });
    }

    private void submitSuccess() {
        FCommonTipDialog mFillLastYearTips = new FCommonTipDialog(getActivity());
        mFillLastYearTips.showOneOkDialog("注册单位信息提交成功！平台将以 短信通知您审核结果！", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, calls finishAllExceptActivity with CertifyActivity before dismissing
                // the dialog.
                ActivityStashManager.getInstance().finishAllExceptActivity(CertifyActivity.class);
                mFillLastYearTips.dismiss();
            }
        });
    }


    @OnClick({R.id.btn_save_hospital, R.id.tv_hospital_nature, R.id.tv_hospital_area,
            R.id.tv_hospital_type, R.id.iv_addlogo})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save_hospital:
                // Save, area and type taps are dropped when fastClick() reports true; nature and
                // logo taps are not filtered this way.
                if (fastClick()) {
                    return;
                }
                saveHospital();
                break;
            case R.id.tv_hospital_nature:
                showhospitalnature();
                break;
            case R.id.tv_hospital_area:
                if (fastClick()) {
                    return;
                }
                Navigate.push(getActivity(), ChooseCityFragment.class, new NavigationResult() {
                    @Override
                    public void onResult(Object... objects) {
                        // As in the area picker elsewhere, entries 0, 1 and 2 are read as
                        // province, city and district, and their names are joined for the label.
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
            case R.id.tv_hospital_type:
                if (fastClick()) {
                    return;
                }
                showHospitalLevel();
                break;
            case R.id.iv_addlogo:
                // Opens the photo picker for a single image; the result arrives in
                // onActivityResult under CHOOSE_HEAD.
                ForwardUtil.toPickPhotoActivity(this, 1, CHOOSE_HEAD);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current logo unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == CHOOSE_HEAD) {
            List<String> resultPaths = Matisse.obtainPathResult(data);
            if (resultPaths == null) return;


            // Only the first selected path is used, and a path that no longer exists on disk is
            // ignored.
            String path = resultPaths.get(0);
            if (!new File(path).exists()) return;
            // The local file is uploaded first. headerImageUrl is set and the logo shown only when
            // the callback delivers the remote URL, so saving before that still fails the logo
            // check.
            UploadImageUtil.upload(getActivity(), path, "doctorBase", -1, imageUrl -> {
                headerImageUrl = imageUrl;
                LogUtils.e(headerImageUrl);
                Glide.with(getActivity()).load(headerImageUrl).into(imageaddlogo);
            });

        }
    }

    public void showhospitalnature() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("请选择单位性质");

        final String[] items = {"综合医院", "专科医院"};
        // -1 preselects nothing. The chosen index maps 综合医院 to nature 1 and 专科医院 to nature 2, and
        // the dialog closes on the first tap.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String item = items[i];

                if (item.equals(items[0])) {
                    nature = 1;
                }
                if (item.equals(items[1])) {
                    nature = 2;
                }
                tvnature.setText(item);
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
}
