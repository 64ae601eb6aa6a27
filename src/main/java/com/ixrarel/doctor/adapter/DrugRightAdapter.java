/*
 * Binds product rows in one of two modes chosen by drugType: the package mode (the default value
 * 6) or the drug mode (any other value), which differ in the image, title and subtitle fields
 * shown. Each row gets a tag icon from its company or factory id, a row tap that opens a detail
 * dialog and an image tap that opens a picture dialog. Before either dialog opens, the adapter's
 * current drugType is written onto the tapped bean, and the dialogs then branch on that copy
 * rather than on the adapter field. drugType and drugName are set from outside through the two
 * setters.
 */
package com.ixrarel.doctor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qzc.customdialog.CustomDialog;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.fui.activity.MedicenDetailActivity;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;

public class DrugRightAdapter extends BaseQuickAdapter<DrugsBean, BaseViewHolder> {
    /**
     * Copied onto a bean through setName when its row is tapped.
     */
    private String drugName;
    /**
     * convert uses the package layout when this is 6 and the drug layout for any other value.
     */
    private int drugType = 6;

    public DrugRightAdapter(int layoutResId, List<DrugsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DrugsBean item) {
        ImageView ivTab = baseViewHolder.getView(R.id.tv_table);

        // Raised above its siblings in the same parent so the tag icon is drawn on top of them.
        ivTab.bringToFront();
        // recycled rows may still have the tag hidden
        ivTab.setVisibility(View.VISIBLE);

        // companyId takes precedence: a bean with companyId 3 and factoryId 5 gets icon_good_pin,
        // one with companyId 0 and factoryId 5 gets icon_upin, and with both at 0 or below the tag
        // is hidden.
        if (item.getCompanyId() > 0) {
            ivTab.setImageResource(R.mipmap.icon_good_pin);
        } else if (item.getFactoryId() > 0) {
            ivTab.setImageResource(R.mipmap.icon_upin);
        } else {
            ivTab.setVisibility(View.GONE);
        }

        // Package mode shows imageUrl, the package name and the range content; drug mode shows
        // logoUrl, the drug name, a specification line and the manufacturer.
        if (drugType == 6) {
            GlideUtils.setFitXYImage(baseViewHolder.getView(R.id.iv_pic), R.mipmap.default_pic, item.getImageUrl());
            baseViewHolder.setText(R.id.tv_title, item. getHealthCheckPackageName());
            baseViewHolder.getView(R.id.tv_health).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_sku).setVisibility(View.GONE);
            // Empty text is written explicitly in both modes so a recycled row does not keep the
            // previous item's subtitle.
            if (!TextUtils.isEmpty(item.getRangeContent())) {
                baseViewHolder.setText(R.id.tv_birth, item.getRangeContent());
            }else {
                baseViewHolder.setText(R.id.tv_birth, "");
            }
        } else {
            GlideUtils.setFitXYImage(baseViewHolder.getView(R.id.iv_pic), R.mipmap.default_pic, item.getLogoUrl());
            baseViewHolder.setText(R.id.tv_title, item. getDrugName());
            baseViewHolder.getView(R.id.tv_health).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_sku).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_sku, "规格：" + item.getStandard());
            if (!TextUtils.isEmpty(item.getManufacturer())) {
                baseViewHolder.setText(R.id.tv_birth, "生产企业：" + item.getManufacturer());
            }else {
                baseViewHolder.setText(R.id.tv_birth, "");
            }
        }

        baseViewHolder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that MyUtil.isFastClick reports are dropped before anything else runs.
                if (MyUtil.isFastClick()) return;
                Intent intent = new Intent(mContext, MedicenDetailActivity.class);
                // The list bean itself is modified, so the drugType and name stay on the item
                // after the dialog closes.
                item.setDrugType(drugType);
                item.setName(drugName);
                try {
                    intent.putExtra("data", item);
                } catch (Exception e) {

                }
                popDetailDialog(item);
            }
        });

        baseViewHolder.getView(R.id.rl_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isFastClick()) return;
                // popPic branches on the bean's drugType, so that value is stamped on the bean
                // first.
                item.setDrugType(drugType);
                popPic(item);
            }
        });
    }

    /**
     * 药品详情弹框
     *
     * @param item
     */
    private void popDetailDialog(DrugsBean item) {
        // mContext is cast to Activity, so the adapter must be created with an activity context or
        // this cast throws ClassCastException.
        final CustomDialog dialog = CustomDialog.with((Activity) mContext)
                .setLayoutId(R.layout.layout_medicen_detail_dialog)
                .setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        //标题
        TextView tvTitle = dialog.findViewById(R.id.tv_t);

        //营销话术
        TextView tvYx = dialog.findViewById(R.id.content_1);
        LinearLayout llYx = dialog.findViewById(R.id.ll_2);
        //体检包细则
        TextView tvContent = dialog.findViewById(R.id.content);

        //药品详情
        LinearLayout llSm = dialog.findViewById(R.id.ll_3);
        //详情
        TextView tvDetail = dialog.findViewById(R.id.detail_content);

        //其他
        LinearLayout ll = dialog.findViewById(R.id.ll_4);

        // With a null item the dialog still opens, showing only the layout's own default contents.
        if (null != item) {
            if (item.getDrugType() == 6) {
                llYx.setVisibility(View.VISIBLE);
                llSm.setVisibility(View.GONE);
                tvContent.setText(item.getRangeContent());
                tvTitle.setText(item.getHealthCheckPackageName());
            } else {
                llYx.setVisibility(View.GONE);
                llSm.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getDrugName());
                //药品说明

                StringBuilder value = new StringBuilder();
                // Only non-empty fields are appended, each as a bracketed heading, the value and a
                // newline; when every field is empty the text is "" and the whole description
                // section is hidden below.
                if (!TextUtils.isEmpty(item.getDrugName())) {
                    value.append("【产品名称】" + item.getDrugName() + "\n");
                }
                if (!TextUtils.isEmpty(item.getManufacturer())) {
                    value.append("【生产企业】" + item.getManufacturer() + "\n");
                }
                if (!TextUtils.isEmpty(item.getStandard())) {
                    value.append("【规格】" + item.getStandard() + "\n");
                }
                if (!TextUtils.isEmpty(item.getDrugPackage())) {
                    value.append("【包装】" + item.getDrugPackage() + "\n");
                }
                if (!TextUtils.isEmpty(item.getFunctionalIndications())) {
                    value.append("【功能主治】" + item.getFunctionalIndications() + "\n");
                }
                if (!TextUtils.isEmpty(item.getTaboo())) {
                    value.append("【禁忌】" + item.getTaboo() + "\n");
                }
                if (!TextUtils.isEmpty(item.getAdverseReaction())) {
                    value.append("【不良反应】" + item.getAdverseReaction() + "\n");
                }

                tvDetail.setText(value.toString());
                if (TextUtils.isEmpty(value.toString())) {
                    llSm.setVisibility(View.GONE);
                }
            }

            //营销话述：
            tvYx.setText(item.getSalesScript());
            // The marketing text is set in both modes, but its container llYx is visible only in
            // package mode; the other section ll is hidden in both modes.
            ll.setVisibility(View.GONE);

        }

        dialog.setCustomClicks(new CustomDialog.CustomClicksListener() {
            @Override
            public void onCustomClicks(View button_positive, View button_negative, DialogInterface dialog) {
                // Only a click whose view id is iv_back from com.norravex.R dismisses the
                // dialog.
                if (button_positive.getId() == com.norravex.R.id.iv_back) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    private void popPic(DrugsBean s) {

        // Needs the same Activity context as popDetailDialog.
        final Dialog dialog = CustomDialog.with((Activity) mContext)
                .setLayoutId(R.layout.dialog_pic)
                .setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelStrategy(true, true)
                .create();
        ImageView img = dialog.findViewById(R.id.iv_pic);

        // Picks the image the same way as the row does: imageUrl for drugType 6 and logoUrl
        // otherwise.
        if (s.getDrugType() == 6) {
            GlideUtils.setFitXYImage(img, R.mipmap.default_pic, s.getImageUrl());
        } else {
            GlideUtils.setFitXYImage(img, R.mipmap.default_pic, s.getLogoUrl());
        }
        dialog.show();

    }

    /**
     * Only stored for later row taps; nothing is rebound.
     */
    public void setDrugName(String name) {
        this.drugName = name;
    }

    /**
     * convert reads this on each bind, so rows already on screen keep their old mode until they
     * are bound again.
     */
    public void setDrugType(int type) {
        this.drugType = type;
    }
}
