/*
 * Shows one detection prescription, taken from the navigation arguments together with its patient,
 * and prints it through DeviceBluePrint. initView binds the views, starts a hospital-detail
 * request that fills the shared BluePrintPres with advertising, logo URL and title, and registers
 * the print button. initData fills the labels from the prescription, patient and logged-in doctor,
 * and hides the section of each item type the prescription lacks. The print handler turns the
 * items into a PrescriptionDetailEntity. It then either loads the logo as a bitmap first or prints
 * at once.
 */
package com.ixrarel.doctor.business.home.check;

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
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.BluePrintPres;
import com.ixrarel.doctor.bean.FastPresetionBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@TitleName("检测处方")
public class PrescriptionDetailFragment extends BaseFragment {
    /**
     * Labels for the prescription, patient and doctor details, bound in initView and filled in
     * initData. Each item type (1 to 4) has a suggestion label and a quantity label.
     */
    TextView detailsId;
    TextView detalisName;
    TextView detalisX;
    TextView xNumber;
    TextView Dan;
    TextView dNumber;
    TextView Niao;
    TextView nNumber;
    TextView xttongNumber;
    TextView xtong;
    TextView age;
    TextView sex;
    TextView height;
    TextView doctorName;
    TextView hospotl;
    /**
     * Containers for the four item-type sections; initData hides each one whose type never appears
     * in the item list.
     */
    RelativeLayout layoutXueTang;
    RelativeLayout layoutXueTong;
    RelativeLayout layoutNiaoSuan;
    RelativeLayout layoutDanGuChun;

    private PatientBean infoBean;
    private FastPresetionBean fastPresetionBean;
    /**
     * One print payload for the fragment's lifetime, written by the hospital-detail callback and
     * by every print tap. Values from an earlier tap or response stay until they are overwritten.
     */
    BluePrintPres entity = new BluePrintPres();

    @SuppressLint("CheckResult")
    private void selectDetailByHospitalId() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        // The hospital id is turned into a String by concatenating it with "".
        DoctorApiHelper.INSTANCE.selectDetailByHospitalId(DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId() + "")
                .subscribe(selectDetailBean -> {
                    ProgressDialogUtil.closeProgressDialog();
                    if (selectDetailBean.advertising != null) {
                        entity.Advertisement = selectDetailBean.advertising;
                    }
                    if (selectDetailBean.logoUrl != null) {
                        entity.logoUrl=selectDetailBean.logoUrl;
                    }
                    if (selectDetailBean.title != null) {
                        entity.advertTitle = selectDetailBean.title;
                    }
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                    ProgressDialogUtil.closeProgressDialog();
                });
    }

    @Override
    protected void initData() {
        // Expects the prescription at index 0 and the patient at index 1. Other types or fewer
        // arguments make the casts or the indexing throw.
        Object[] object = Navigate.getInstance(this).getArgs();
        fastPresetionBean = (FastPresetionBean) object[0];
        infoBean = (PatientBean) object[1];
        detailsId.setText("处方单号:" + fastPresetionBean.getId());
        detalisName.setText("姓名:" + infoBean.getName());
        // Both sex and birthday come from the id card through MyUtil, not from the patient fields.
        // Any value other than "男" is shown as "女".
        Map de = MyUtil.getBirAgeSex(infoBean.getIdCard());
        if (((String) de.get("sex")).equals("男")) {
            sex.setText("性别：男");
        } else {
            sex.setText("性别：女");
        }
        doctorName.setText("医生:" + DoctorInfoConfig.instance().getUserInfo().getNickName());
        hospotl.setText(DoctorInfoConfig.instance().getUserInfo().getHospitalName());
        age.setText("年龄:" +MyUtil.getAge((String) de.get("birthday")));
        // A height of 0 leaves the height label unchanged instead of showing "0cm".
        if (infoBean.getHeight() != 0) {
            height.setText("身高：" + infoBean.getHeight() + "cm");
        }

        List<FastPresetionBean.ItemListBean> itemList = fastPresetionBean.getItemList();
        // With a null or empty item list, no section is hidden, so all four layouts keep their
        // default visibility.
        if (itemList != null && itemList.size() > 0) {
            boolean xueTang = false;
            boolean niaoSuan = false;
            boolean danGuChun = false;
            boolean xueTong = false;
            // If several items share a type, the last one wins, because each match overwrites the
            // same two labels.
            for (FastPresetionBean.ItemListBean bean : itemList) {
                if (bean.getType() == 1) {//xuetang
                    xueTang = true;
                    // Type 1 chooses its wording from the detection time: "11" gives the 空腹 text,
                    // "12" the one-hour text, and any other value the two-hour text. A null time
                    // throws here.
                    if (bean.getDelectionTime().equals("11")) {
                        detalisX.setText("建议:空腹 " + bean.getDays() + " 天 " + bean.getPreCount() + " 次/天 " + bean.getNum() + " 盒");
                    } else if (bean.getDelectionTime().equals("12")) {
                        detalisX.setText("建议:饭后一小时 " + bean.getDays() + " 天 " + bean.getPreCount() + " 次/天 " + bean.getNum() + " 盒");
                    } else {
                        detalisX.setText("建议: 饭后两小时" + bean.getDays() + " 天 " + bean.getPreCount() + " 次/天 " + bean.getNum() + " 盒");
                    }
                    xNumber.setText("数量:" + bean.getNum() + " 盒");
                } else if (bean.getType() == 3) {
                    danGuChun = true;
                    Dan.setText("建议" + bean.getDays() + " 天 " + bean.getPreCount() + " 次/天 " + bean.getNum() + " 盒");
                    dNumber.setText("数量:" + bean.getNum() + " 盒");
                } else if (bean.getType() == 2) {
                    niaoSuan = true;
                    Niao.setText("建议" + bean.getDays() + " 天 " + bean.getPreCount() + " 次/天 " + bean.getNum() + " 盒");
                    nNumber.setText("数量:" + bean.getNum() + " 盒");
                } else if (bean.getType() == 4) {
                    xueTong = true;
                    xtong.setText("建议" + bean.getDays() + " 天 " + bean.getPreCount() + " 次/天 " + bean.getNum() + " 盒");
                    xttongNumber.setText("数量:" + bean.getNum() + " 盒");
                }
            }
            // Sections are hidden after the loop because a type is only known to be absent once
            // every item has been checked.
            if (!xueTang) {
                layoutXueTang.setVisibility(View.GONE);
            }
            if (!niaoSuan) {
                layoutNiaoSuan.setVisibility(View.GONE);
            }
            if (!danGuChun) {
                layoutDanGuChun.setVisibility(View.GONE);
            }
            if (!xueTong) {
                layoutXueTong.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView(View mRootView) {
        detailsId = mRootView.findViewById(R.id.detailsId);
        detalisName = mRootView.findViewById(R.id.detalisName);
        detalisX = mRootView.findViewById(R.id.detalisX);
        xNumber = mRootView.findViewById(R.id.xNumber);
        Dan = mRootView.findViewById(R.id.Dan);
        dNumber = mRootView.findViewById(R.id.dNumber);
        Niao = mRootView.findViewById(R.id.Niao);
        nNumber = mRootView.findViewById(R.id.nNumber);
        xttongNumber = mRootView.findViewById(R.id.xttongNumber);
        xtong = mRootView.findViewById(R.id.xtong);

        age = mRootView.findViewById(R.id.age);
        sex = mRootView.findViewById(R.id.sex);
        height = mRootView.findViewById(R.id.height);
        doctorName = mRootView.findViewById(R.id.doctorName);
        hospotl = mRootView.findViewById(R.id.hospotl);
        layoutXueTang = mRootView.findViewById(R.id.layout_xuetang);
        layoutXueTong = mRootView.findViewById(R.id.layout_xuetong);
        layoutNiaoSuan = mRootView.findViewById(R.id.layout_niaosuan);
        layoutDanGuChun = mRootView.findViewById(R.id.layout_danguchun);
        selectDetailByHospitalId();
        // The print handler rebuilds the payload from the current prescription on every tap. It
        // relies on initData having set fastPresetionBean and infoBean.
        Navigate.getInstance(this).getBar().setRightButton(R.mipmap.print_icon, view -> {

            entity.setTitle("检测处方");
            entity.id=fastPresetionBean.getId();
            String sex = infoBean.getSexString();
            // The print header uses the patient's own sex and age getters, while the on-screen
            // labels derive them from the id card.
            String info = infoBean.getName() + "  " + sex + "  " + infoBean.getAgeInt();
            entity.setPatienInfo("患者:" + info);

            PrescriptionDetailEntity bean = new PrescriptionDetailEntity();
            bean.setHospitalName(DoctorInfoConfig.instance().getUserInfo().getHospitalName());
            bean.setDepartmentName(DoctorInfoConfig.instance().getUserInfo().getDepartmentName());
            bean.setDoctorName(DoctorInfoConfig.instance().getUserInfo().getNickName());
            bean.setMedicalNumber(fastPresetionBean.getId()+"");

            List<DrugsDetailEntity> details = new ArrayList<>();
            // The null check sits in the loop condition, so a null item list prints with an empty
            // drug list.
            for (int i = 0; fastPresetionBean.getItemList() != null && i < fastPresetionBean.getItemList().size(); i++) {
                FastPresetionBean.ItemListBean itemListBean = fastPresetionBean.getItemList().get(i);
                DrugsDetailEntity detailEntity = new DrugsDetailEntity();
                detailEntity.setCheckName(itemListBean.getName());
                detailEntity.setDrugsNum(itemListBean.getNum() + "盒");
                String suggest="建议：";
                if(itemListBean.getType()==1){
                    // The detection time is parsed as an int here, so a non-numeric value throws
                    // NumberFormatException. A number other than 11, 12 or 13 adds no timing text,
                    // e.g. 14 yields "建议：每天2次，总共7天" for 2 per day over 7 days.
                    switch (Integer.parseInt(itemListBean.getDelectionTime())){
                        case 11:
                            suggest+="(空腹)";
                            break;
                        case 12:
                            suggest+="(餐后一小时)";
                            break;
                        case 13:
                            suggest+="(餐后两小时)";
                            break;
                    }
                    detailEntity.setSuggest(suggest+"每天" + itemListBean.getPreCount() + "次，总共" + itemListBean.getDays() + "天");
                }else {
                    detailEntity.setSuggest("建议：每天" + itemListBean.getPreCount() + "次，总共" + itemListBean.getDays() + "天");
                }

                details.add(detailEntity);
            }
            bean.setDrugsDetail(details);
            entity.setPresEntity(bean);

            // The logo is fetched only when a URL is known. The bitmap must be stored on the
            // entity before init is called, so printing starts inside the Glide callback.
            if (!TextUtils.isEmpty(entity.logoUrl)) {
                GlideApp.with(getActivity())
                        .asBitmap()
                        .load(entity.logoUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        entity.bitmap = resource;
                        DeviceBluePrint.getInstance().init(getActivity(), PrescriptionDetailFragment.class.getSimpleName(), 1, entity, new DeviceBluePrint.PrintListener() {
                            @Override
                            public void onFailure(String error) {
                                ToastUtil.showMessage(error);
                            }

                            @Override
                            public void onSuccess() {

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
            }else{
                // Same print call as the logo path. Whatever bitmap an earlier tap stored stays on
                // the entity.
                DeviceBluePrint.getInstance().init(getActivity(), PrescriptionDetailFragment.class.getSimpleName(), 1, entity, new DeviceBluePrint.PrintListener() {
                    @Override
                    public void onFailure(String error) {
                        ToastUtil.showMessage(error);
                    }

                    @Override
                    public void onSuccess() {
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
        // Layout inflated by BaseFragment, holding every view id looked up in initView.
        return R.layout.f_prescripition_detalis;
    }
}
