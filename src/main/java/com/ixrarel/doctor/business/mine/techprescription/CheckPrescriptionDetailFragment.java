/*
 * Shows one check prescription and can print it. initData takes the prescription id from the first
 * navigation argument, and getData fetches the detail; on success it stores the bean and its
 * member data, then updateView fills the text views bound in initView and shows or hides one
 * layout per item type. initView also fetches advertising for the hospital into the shared
 * BluePrintPres print entity and adds a print button to the navigation bar. The button does
 * nothing until the detail has loaded; after that it copies patient, doctor and item data into the
 * print entity and hands it to DeviceBluePrint, first loading a logo bitmap when a logo URL is
 * set.
 */
package com.ixrarel.doctor.business.mine.techprescription;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norravex.business.health.device.activity.printutil.DeviceBluePrint;
import com.norravex.business.health.entity.DrugsDetailEntity;
import com.norravex.business.health.entity.PrescriptionDetailEntity;
import com.norravex.glide.GlideApp;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.BluePrintPres;
import com.ixrarel.doctor.bean.CheckPresDetailBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

@TitleName("检测处方详情")
public class CheckPrescriptionDetailFragment extends BaseFragment {

    /**
     * Text views bound in initView and filled by updateView; detalisX takes the suggestion for
     * item type 1, and Dan, Niao and xtong take it for types 3, 2 and 4.
     */
    TextView detailsId;
    TextView detalisName;
    TextView detalisX;
    TextView xNumber;
    TextView Dan;
    TextView Niao;
    TextView xtong;
    TextView age;
    TextView sex;
    TextView height;
    TextView doctorName;
    TextView hospotl;
    /**
     * The print payload is built up across calls: advertising arrives from initView's request and
     * the rest is set when print is pressed, so repeated prints reuse and overwrite the same
     * object.
     */
    BluePrintPres entity;

    TextView nNumber;
    TextView dNumber;
    TextView xttongNumber;
    RelativeLayout layoutXueTang, layoutXueTong, layoutNiaoSuan, layoutDanGuChun;

    /**
     * Prescription id from the navigation arguments; it is used for the detail request and is
     * printed as the medical number.
     */
    private int id;
    /**
     * Both stay null until the detail request succeeds, and the print button checks them to tell
     * whether the data is ready.
     */
    private CheckPresDetailBean fastPresetionBean;
    private CheckPresDetailBean.MemberDtoBean infoBean;


    public CheckPrescriptionDetailFragment() {
        entity = new BluePrintPres();
    }

    @SuppressLint("CheckResult")
    private void getData() {
        // The success handler calls updateView, which writes to the views, so initView must
        // already have bound them. On failure only the error message is shown and the fields stay
        // null, which keeps printing disabled.
        DoctorApiHelper.INSTANCE.getCheckPrescriptionDetail(id).subscribe((fastPresetionBean) -> {
            this.fastPresetionBean = fastPresetionBean;
            infoBean = this.fastPresetionBean.getMemberDto();
            updateView();
        }, (throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
        }));

    }

    private void updateView() {
        detailsId.setText("处方单号:" + fastPresetionBean.getPrescriptionNumber());
        detalisName.setText("姓名:" + infoBean.getName());
        // A sex value of 1 shows 男; every other value shows 女.
        if (infoBean.getSex() == 1) {
            sex.setText("性别：男");
        } else {
            sex.setText("性别：女");
        }
        // Doctor name and hospital come from the logged-in user's info, not from the prescription.
        doctorName.setText("医生:" + DoctorInfoConfig.instance().getUserInfo().getNickName());
        hospotl.setText(DoctorInfoConfig.instance().getUserInfo().getHospitalName());
        age.setText("年龄:" + MyUtil.getAge(infoBean.getAge()));
        // Height shows only when it is non-empty text that parses to a non-zero number; for
        // example, "0" or "0.0" leaves the height view as it was.
        if(!TextUtils.isEmpty(infoBean.getHeight())&&Double.valueOf(infoBean.getHeight())!=0){
            height.setText("身高：" + infoBean.getHeight() + "cm");
        }

        List<CheckPresDetailBean.ItemListBean> items = fastPresetionBean.getItemList();
        // With a null or empty item list, the four layouts keep the visibility set in the layout
        // file.
        if (items != null && items.size() > 0) {
            boolean hasXueTang = false, hasNiaoSuan = false, hasDanGuChun = false, hasXueTong = false;
            // When several items share a type, the last one's text wins, because each one
            // overwrites the same views.
            for (CheckPresDetailBean.ItemListBean item : items) {
                if (item.getType() == 1) {
                    // For type 1 the wording depends on the detection time string: "11" and "12"
                    // each have their own phrasing, and any other value gets the two-hour text.
                    // For example, "11" with 7 days, 2 per day and 1 box gives 建议:空腹 7 天 2 次/天 1
                    // 盒.
                    if (item.getDelectionTime().equals("11")) {
                        detalisX.setText("建议:空腹 " + item.getDays() + " 天 " + item.getPreCount() + " 次/天 " + item.getNum() + " 盒");
                    } else if (item.getDelectionTime().equals("12")) {
                        detalisX.setText("建议:饭后一小时 " + item.getDays() + " 天 " + item.getPreCount() + " 次/天 " + item.getNum() + " 盒");
                    } else {
                        detalisX.setText("建议: 饭后两小时" + item.getDays() + " 天 " + item.getPreCount() + " 次/天 " + item.getNum() + " 盒");
                    }
                    xNumber.setText("数量:" + item.getNum() + " 盒");
                    hasXueTang = true;
                } else if (item.getType() == 3) {
                    Dan.setText("建议" + item.getDays() + " 天 " + item.getPreCount() + " 次/天 " + item.getNum() + " 盒");
                    dNumber.setText("数量:" + item.getNum() + " 盒");
                    hasDanGuChun = true;
                } else if (item.getType() == 2) {
                    Niao.setText("建议" + item.getDays() + " 天 " + item.getPreCount() + " 次/天 " + item.getNum() + " 盒");
                    nNumber.setText("数量:" + item.getNum() + " 盒");
                    hasNiaoSuan = true;
                } else if (item.getType() ==4) {
                    xtong.setText("建议" + item.getDays() + " 天 " + item.getPreCount() + " 次/天 " + item.getNum() + " 盒");
                    xttongNumber.setText("数量:" + item.getNum() + " 盒");
                    hasXueTong = true;
                }
            }
            // Each layout is shown only if at least one item of its type was seen, so sections
            // from an earlier load are hidden when they no longer apply.
            if (!hasXueTang) {
                layoutXueTang.setVisibility(View.GONE);
            } else {
                layoutXueTang.setVisibility(View.VISIBLE);
            }
            if (!hasNiaoSuan) {
                layoutNiaoSuan.setVisibility(View.GONE);
            } else {
                layoutNiaoSuan.setVisibility(View.VISIBLE);
            }
            if (!hasDanGuChun) {
                layoutDanGuChun.setVisibility(View.GONE);
            } else {
                layoutDanGuChun.setVisibility(View.VISIBLE);
            }
            if (!hasXueTong) {
                layoutXueTong.setVisibility(View.GONE);
            } else {
                layoutXueTong.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        // The detail is requested only when the fragment was opened through Navigate, and the
        // first argument must be an Integer for the cast to unbox; the list screen passes the item
        // id there.
        if (Navigate.getInstance(this) != null) {
            id = (int) Navigate.getInstance(this).getArgs()[0];
            getData();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView(View view) {
        detailsId = (TextView) view.findViewById(R.id.detailsId);
        detalisName = (TextView) view.findViewById(R.id.detalisName);
        detalisX = (TextView) view.findViewById(R.id.detalisX);
        xNumber = (TextView) view.findViewById(R.id.xNumber);
        Dan = (TextView) view.findViewById(R.id.Dan);
        dNumber = (TextView) view.findViewById(R.id.dNumber);
        Niao = (TextView) view.findViewById(R.id.Niao);
        nNumber = (TextView) view.findViewById(R.id.nNumber);
        xttongNumber = (TextView) view.findViewById(R.id.xttongNumber);
        xtong = (TextView) view.findViewById(R.id.xtong);
        age = (TextView) view.findViewById(R.id.age);
        sex = (TextView) view.findViewById(R.id.sex);
        height = (TextView) view.findViewById(R.id.height);
        doctorName = (TextView) view.findViewById(R.id.doctorName);
        hospotl = (TextView) view.findViewById(R.id.hospotl);
        layoutXueTang = (RelativeLayout) view.findViewById(R.id.layout_xuetang);
        layoutXueTong = (RelativeLayout) view.findViewById(R.id.layout_xuetong);
        layoutNiaoSuan = (RelativeLayout) view.findViewById(R.id.layout_niaosuan);
        layoutDanGuChun = (RelativeLayout) view.findViewById(R.id.layout_danguchun);
        NavigationBar bar = Navigate.getInstance(this).getBar();

        // The hospital id is turned into a string for the request. Advertising title and content
        // are copied into the print entity only when advertising is present, and the progress
        // dialog is closed on both outcomes.
        DoctorApiHelper.INSTANCE.selectDetailByHospitalId(DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId()+"")
                .subscribe(
                        (selectDetailBean) -> {
                            ProgressDialogUtil.closeProgressDialog();
                            if (selectDetailBean.advertising != null) {
                                entity.advertTitle = selectDetailBean.title;
                                entity.Advertisement = selectDetailBean.advertising;
                                entity.Advertisement = selectDetailBean.advertising;
                            }
                        },
                        (throwable) -> {
                            ToastUtil.showMessage(throwable.getMessage());
                            ProgressDialogUtil.closeProgressDialog();
                        }
                );
        bar.setRightButton(R.mipmap.print_icon, v -> {
            // Pressing print before the detail request succeeds does nothing.
            if (infoBean == null || fastPresetionBean == null) {
                return;
            }
            // The dialog opened here is closed by the print listener's success or failure
            // callback.
            ProgressDialogUtil.showProgressDialog(getActivity(), "打印中，请稍后");
            entity.setTitle("检测处方");
            entity.id = id;
            String sex = "";
            if (infoBean.getSex() == 1) {
                sex = "男";
            } else {
                sex = "女";
            }
            // Uses the same name, sex and age format as the list row, joined by two spaces.
            String patientInfo = infoBean.getName() + "  " + sex + "  " + MyUtil.getAge(infoBean.getAge());
            entity.setPatienInfo("患者:" + patientInfo);
            PrescriptionDetailEntity prescriptionDetailEntity = new PrescriptionDetailEntity();
            prescriptionDetailEntity.setHospitalName(DoctorInfoConfig.instance().getUserInfo().getHospitalName());
            prescriptionDetailEntity.setDepartmentName(DoctorInfoConfig.instance().getUserInfo().getDepartmentName());
            prescriptionDetailEntity.setDoctorName(DoctorInfoConfig.instance().getUserInfo().getNickName());
            // The prescription id doubles as the medical number on the printout.
            prescriptionDetailEntity.setMedicalNumber(id + "");
            // The prescription must carry doctor and hospital data; setLevel turns the hospital
            // level into its grade text.
            entity.level = setLevel(fastPresetionBean.getDoctorDto().hospitalDto.level);
            prescriptionDetailEntity.setDoctorTitleName(DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto().getName());
            List<DrugsDetailEntity> drugsDetail = new ArrayList<>();
            // The null check sits in the loop condition, so a missing item list prints with no
            // item rows.
            for (int i = 0; fastPresetionBean.getItemList() != null && i < fastPresetionBean.getItemList().size(); i++) {
                CheckPresDetailBean.ItemListBean drugsListBean = fastPresetionBean.getItemList().get(i);
                DrugsDetailEntity drugsList = new DrugsDetailEntity();
                // Types 1, 2 and 3 get their check names, and any other type prints with an empty
                // name.
                if (drugsListBean.getType() == 1) {
                    drugsList.setCheckName("血糖");
                } else if (drugsListBean.getType() == 2) {
                    drugsList.setCheckName("尿酸");
                } else if (drugsListBean.getType() == 3) {
                    drugsList.setCheckName("总胆固醇");
                }else{
                    drugsList.setCheckName("");
                }
                drugsList.setDrugsNum(drugsListBean.getNum() + "盒");

                String sugges = "建议：";
                if (drugsListBean.getType() == 1) {
                    // Only type 1 adds the timing in brackets. The detection time must parse as an
                    // integer, and values other than 11, 12 and 13 add nothing. For example, 12
                    // with 3 per day over 5 days gives 建议：(餐后一小时)每天3次，总共5天.
                    switch (Integer.parseInt(drugsListBean.getDelectionTime())) {
                        case 11:
                            sugges += ("(空腹)");
                            break;
                        case 12:
                            sugges += ("(餐后一小时)");
                            break;
                        case 13:
                            sugges += ("(餐后两小时)");
                            break;
                    }
                    drugsList.setSuggest(sugges + "每天" + drugsListBean.getPreCount() + "次，总共" + drugsListBean.getDays() + "天");
                } else {
                    drugsList.setSuggest("建议：每天" + drugsListBean.getPreCount() + "次，总共" + drugsListBean.getDays() + "天");
                }

                drugsDetail.add(drugsList);
            }
            prescriptionDetailEntity.setDrugsDetail(drugsDetail);
            // The creation time is formatted as year-month-day hour:minute for the printout.
            prescriptionDetailEntity.setCreateTimeStamp(MyUtil.getDateTime(fastPresetionBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
            entity.setPresEntity(prescriptionDetailEntity);
            // With a logo URL, printing waits for the bitmap so the printed entity carries it;
            // without one, printing starts at once with whatever bitmap the entity already holds.
            if (entity.logoUrl != null) {
                GlideApp.with(getActivity()).asBitmap().load(entity.logoUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        entity.bitmap = resource;
                        // Both success and failure close the progress dialog and show a toast.
                        DeviceBluePrint.getInstance().init(getActivity(), CheckPrescriptionDetailFragment.class.getSimpleName(), 1, entity, new DeviceBluePrint.PrintListener() {
                            @Override
                            public void onFailure(String failureMessage) {
                                ProgressDialogUtil.closeProgressDialog();
                                ToastUtil.showMessage(failureMessage);
                            }

                            @Override
                            public void onSuccess() {
                                ProgressDialogUtil.closeProgressDialog();
                                ToastUtil.showMessage("打印完成");
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Without its logo the prescription still prints.
                        onResourceReady(null, null);
                    }
                });
            } else {
                DeviceBluePrint.getInstance().init(getActivity(), CheckPrescriptionDetailFragment.class.getSimpleName(), 1, entity, new DeviceBluePrint.PrintListener() {
                    @Override
                    public void onFailure(String failureMessage) {
                        ProgressDialogUtil.closeProgressDialog();
                        ToastUtil.showMessage(failureMessage);
                    }

                    @Override
                    public void onSuccess() {
                        ProgressDialogUtil.closeProgressDialog();
                        ToastUtil.showMessage("打印完成");
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.f_prescripition_detalis;
    }

    /**
     * Maps levels 1 to 8 to hospital grade text; any other value returns null, and that null
     * becomes the entity's level.
     */
    private String setLevel(int level) {
        String sex = null;
        switch (level) {
            case 1:
                sex = "三甲医院";
                break;
            case 2:
                sex = "三乙医院";
                break;
            case 3:
                sex = "三丙医院";
                break;
            case 4:
                sex = "三丁医院";
                break;
            case 5:
                sex = "二甲医院";
                break;
            case 6:
                sex = "二乙医院";
                break;
            case 7:
                sex = "二丙医院";
                break;
            case 8:
                sex = "二丁医院";
                break;
            default:
                break;
        }
        return sex;
    }
}
