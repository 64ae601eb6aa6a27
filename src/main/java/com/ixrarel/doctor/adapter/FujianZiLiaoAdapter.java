/*
 * Binds each drug attachment to a list row. The row shows the file name and an icon chosen from
 * the type string. A click on the row root is registered, so the adapter's item-child click
 * listener receives it.
 */
package com.ixrarel.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DrugsBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class FujianZiLiaoAdapter extends BaseQuickAdapter<DrugsBean.ActivityDrugAnnexDtosDTO, BaseViewHolder> {
    public FujianZiLiaoAdapter(int layoutResId, @Nullable List<DrugsBean.ActivityDrugAnnexDtosDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugsBean.ActivityDrugAnnexDtosDTO item) {
        helper.setText(R.id.tv_name,item.getFileName());
        // The checks run in order, so a type containing both "mp4" and "pdf" gets the video icon.
        // Any other type, including an empty one, falls back to the image icon.
        if (item.getType().contains("mp4")){
            helper.setImageResource(R.id.iv_img,R.mipmap.ic_video);
        }else if (item.getType().contains("pdf")){
            helper.setImageResource(R.id.iv_img,R.mipmap.ic_pdf);
        }else {
            helper.setImageResource(R.id.iv_img,R.mipmap.ic_image);
        }
        helper.addOnClickListener(R.id.rl_root);
    }
}
