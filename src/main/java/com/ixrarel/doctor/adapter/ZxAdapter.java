/*
 * Lists complication entries, each row showing a name, up to two optional lines and a collapsible
 * section toggled by an arrow control. convert resets every bound row to collapsed and attaches a
 * click handler that flips the section, its label and its arrow icon together; the expand state
 * lives only in the view, so it is lost whenever the row is bound again.
 */
package com.ixrarel.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ZxDetailBean;

import java.util.List;

public class ZxAdapter extends BaseQuickAdapter<ZxDetailBean.ActivityComplicationDtosBean, BaseViewHolder> {
    public ZxAdapter(int layoutResId, List<ZxDetailBean.ActivityComplicationDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZxDetailBean.ActivityComplicationDtosBean bindicatorResponseDtos) {
        baseViewHolder.setText(R.id.tv_title,bindicatorResponseDtos.getName());

        // Each optional line is shown only when its text is non-empty, and is set back to GONE
        // otherwise because recycled holders keep the previous row's visibility.
        if(!TextUtils.isEmpty(bindicatorResponseDtos.getRecommendableProjects())){
            baseViewHolder.getView(R.id.ll_zb1).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_zb1,bindicatorResponseDtos.getRecommendableProjects());
        }else{
            baseViewHolder.getView(R.id.ll_zb1).setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(bindicatorResponseDtos.getHealthCheckPackageName())){
            baseViewHolder.getView(R.id.ll_zb2).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_zb2,bindicatorResponseDtos.getHealthCheckPackageName());
        }else{
            baseViewHolder.getView(R.id.ll_zb2).setVisibility(View.GONE);
        }

        // Captured by the click handler below, which reads this view's visibility as the only
        // record of the row's state.
        LinearLayout llZx = (LinearLayout) baseViewHolder.getView(R.id.ll_zx);
        // Every bind starts collapsed with the "展开" label and up arrow, so a recycled row never
        // inherits another row's expanded state.
        llZx.setVisibility(View.GONE);
        baseViewHolder.setText(R.id.tv_arrow, "展开");
        baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.icon_arrow_up);

        baseViewHolder.getView(R.id.ll_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE means collapsed: the tap expands and switches to "收起" with the down arrow;
                // any other visibility collapses and restores "展开" with the up arrow.
                if (llZx.getVisibility() == View.GONE) {
                    baseViewHolder.setText(R.id.tv_arrow, "收起");
                    baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.icon_arrow_down);
                    llZx.setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.setText(R.id.tv_arrow, "展开");
                    baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.icon_arrow_up);
                    llZx.setVisibility(View.GONE);
                }
            }
        });
    }
}
