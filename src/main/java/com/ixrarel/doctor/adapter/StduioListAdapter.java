/*
 * Binds studio entries into BaseQuickAdapter rows. Each row shows the image, the trimmed name, a
 * "hospital-department" line with a suffix chosen by diseaseId, the type name, an expert badge and
 * up to three label chips. Taps on fl_layout are registered as child clicks, so they reach
 * whatever child-click listener the owner sets on the adapter.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.entity.StudioBean;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonTextView;

import java.util.List;

public class StduioListAdapter extends BaseQuickAdapter<StudioBean, BaseViewHolder> {

    /**
     * Used only to resolve badge colours.
     */
    private Context context;

    public StduioListAdapter(Context context, int layoutResId, List<StudioBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudioBean item) {
        helper.addOnClickListener(R.id.fl_layout);
        ImageView iv = helper.getView(R.id.image);
        // Both this call and the next load into the same ImageView, so Glide replaces the first
        // request with the second.
        Glide.with(iv.getContext()).load(item.getImgUrl()).into(iv);
        GlideUtils.setUserHeadImage(helper.getView(R.id.image),item.getImgUrl());
        // A null name becomes an empty string; other names lose surrounding whitespace.
        helper.setText(R.id.name,item.getName()!=null?item.getName().trim():"");
        // diseaseId 22 selects one centre suffix; every other value gets "iDT中心".
        if (item.getDiseaseId()==22){
            helper.setText(R.id.professional, item.getDoctorDto().getHospitalDto().getName()+"-"+item.getDoctorDto().getDepartmentDto().getName()+"数字家庭医生签约服务中心");
        }else{
            helper.setText(R.id.professional, item.getDoctorDto().getHospitalDto().getName()+"-"+item.getDoctorDto().getDepartmentDto().getName()+"iDT中心");
        }
        helper.setText(R.id.type, item.typeName);

        CommonTextView iv_expert = helper.getView(R.id.iv_expert);
        // Reset to VISIBLE on each bind because a recycled row may have been hidden by the else
        // branch.
        iv_expert.setVisibility(View.VISIBLE);
        if (item.getIsExpert() == 2) {
            iv_expert.setBackgroundColor(context.getResources().getColor(R.color.color_6399f));
            iv_expert.setText("专科专家");
        } else if (item.getIsExpert() == 1) {
            iv_expert.setBackgroundColor(context.getResources().getColor(R.color.color_f2ab37));
            iv_expert.setText("三甲专家");
        }else {
            iv_expert.setVisibility(View.GONE);
        }

        // show at most three labels
        LinearLayout ll_labels=helper.getView(R.id.ll_labels);
        // Hiding every chip first stops labels from a previous item showing on a reused row.
        for (int i = 0; i < ll_labels.getChildCount(); i++) {
            ll_labels.getChildAt(i).setVisibility(View.GONE);
        }
        // The count is capped at 3, so 5 labels show chips 0 to 2. The layout needs at least that
        // many TextView children, because getChildAt returns null past the end.
        int lableSize=item.getLableDtos().size();
        if (lableSize>3){
            lableSize=3;
        }
        for (int i = 0; i < lableSize; i++) {
            ll_labels.getChildAt(i).setVisibility(View.VISIBLE);
            ((TextView)ll_labels.getChildAt(i)).setText(item.getLableDtos().get(i).name);
        }
    }
}
