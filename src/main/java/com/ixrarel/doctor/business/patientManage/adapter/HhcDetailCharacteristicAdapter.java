/*
 * Binds each characteristic of a health-check detail to one row, with an icon, the characteristic
 * name and its remark. The adapter keeps no state between binds, so each row depends only on its
 * own item.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.HhcDetailBean;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.util.List;

public class HhcDetailCharacteristicAdapter extends BaseQuickAdapter<HhcDetailBean.CharacteristicDto, BaseViewHolder> {
    Context context;

    public HhcDetailCharacteristicAdapter(List<HhcDetailBean.CharacteristicDto> data, Context context) {
        super(R.layout.item_hhc_detail1_cv,data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // ButterKnife binds the adapter's annotated members against the row view before the base
        // class wraps the view in a holder.
        ButterKnife.bind(this,view);
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HhcDetailBean.CharacteristicDto item) {
        // In this library setGone with true keeps the view visible, so the remark view is shown on
        // every bind, including on a recycled row.
        helper.setGone(R.id.tv_content,true);
        ImageView iv = helper.getView(R.id.iv);
        // Glide only loads when an icon URL exists; otherwise the image view is cleared on
        // this bind.
        if (!EmptyUtils.isEmpty(item.getIconUrl())) {
            GlideUtils.setImgeView(helper.getView(R.id.iv), item.getIconUrl());
        } else {
            iv.setImageDrawable(null);
        }
        // The name and remark are set on every bind, whether or not an icon was loaded.
        helper.setText(R.id.tv_name,item.getCharacteristic());
        helper.setText(R.id.tv_content,item.getRemark());
    }
}
