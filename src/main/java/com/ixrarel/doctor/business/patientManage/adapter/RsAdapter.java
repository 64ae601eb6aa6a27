/*
 * Binds risk-screening tiles: each has a rounded background tinted from the item's colour string,
 * an icon and a name. The layout's original background is saved on the view the first time it is
 * bound, so rows with no colour can get it back after recycling.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.RiskScreeningBean;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

import java.util.List;

public class RsAdapter extends BaseQuickAdapter<RiskScreeningBean, BaseViewHolder> {
    public RsAdapter(List<RiskScreeningBean> list) {
        super(R.layout.item_rs, list);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, RiskScreeningBean item) {
        RelativeLayout layout = helper.getView(R.id.rl_bg);

        // getRgb must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or
        // it throws IllegalArgumentException. When it is null, the layout's own background is restored.
        if (layout.getTag(R.id.rl_bg) == null)
            layout.setTag(R.id.rl_bg, new Drawable[]{layout.getBackground()});
        if (item.getRgb() != null)
            layout.setBackground(DrawableUtils.paintCornerDrawable(Color.parseColor(item.getRgb()), 15f));
        else
            layout.setBackground(((Drawable[]) layout.getTag(R.id.rl_bg))[0]);
        ImageView iv = helper.getView(R.id.iv);
        // The icon is loaded through GlideUtils.
        GlideUtils.setImgeView(iv, item.getIconUrl());
        helper.setText(R.id.tv, item.getName());
    }
}
