/*
 * Shows each check-method group of a package detail as a titled card with a nested list of its
 * check items that does not scroll. The price flag and total are set on this adapter and copied
 * into a new HhcDetail2Adapter each time a row is bound, so changing them affects only rows bound
 * afterwards.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.common.HealthNewsViewBinder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.HhcDetailBean;

import java.util.ArrayList;
import java.util.List;

public class HhcDetail1Adapter extends BaseQuickAdapter<HhcDetailBean.JsonObject, BaseViewHolder> {
    private boolean isShowPrice;

    /**
     * Forwarded to each inner adapter, where a positive value hides the item prices.
     */
    private double totalPrice;
    public HhcDetail1Adapter(List<HhcDetailBean.JsonObject> data) {
        super(R.layout.item_hhc_detail1, data);
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HhcDetailBean.JsonObject item) {
        List<HealthNewsViewBinder.HealthNews> healthNews = new ArrayList<>();
        for (int i = 0; i < helper.getLayoutPosition() + 1; i++) {
            healthNews.add(new HealthNewsViewBinder.HealthNews());
        }
        // A new inner adapter is built on every bind, so a recycled row never keeps the items of
        // the group it showed before.
        HhcDetail2Adapter hhcDetail2Adapter = new HhcDetail2Adapter(item.getItemList());
        hhcDetail2Adapter.setTotalPrice(totalPrice);
        hhcDetail2Adapter.setShowPrice(isShowPrice);
        TextView textView = helper.getView(R.id.tv_title);
        RecyclerView recycler = helper.getView(R.id.recycler);
        // Vertical scrolling is turned off so the outer list does all the scrolling.
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setAdapter(hhcDetail2Adapter);
        textView.setText(item.getCheckMethod());
    }
}
