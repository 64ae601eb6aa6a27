/*
 * Lists the groups a package applies to, each row showing a Picasso-loaded icon and a name, with
 * the content text hidden on every row.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.HhcDetailBean;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.util.List;

public class HhcDetailApplyPeopleAdapter extends BaseQuickAdapter<HhcDetailBean.ApplicableThrongDto, BaseViewHolder> {
    /**
     * Context for the Picasso loads in convert.
     */
    Context context;
    public HhcDetailApplyPeopleAdapter(List<HhcDetailBean.ApplicableThrongDto> data, Context context) {
        super(R.layout.item_hhc_detail1_cv, data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // ButterKnife binds against each newly created item view before the holder is built.
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }
    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HhcDetailBean.ApplicableThrongDto item) {
        helper.setGone(R.id.tv_content,false);
        ImageView iv = helper.getView(R.id.iv);
        // The icon is loaded only for a non-empty URL. Otherwise a recycled ImageView is
        // cleared.
        if (!EmptyUtils.isEmpty(item.getIconUrl())) {
            Picasso.with(context).load(item.getIconUrl()).into(iv);
        } else {
            Picasso.with(context).cancelRequest(iv);
            iv.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
