/*
 * Lists service item options, each shown as its effectiveMonth value followed by a fixed suffix,
 * and highlights one chosen row. selId is a layout position starting at 0, so the first row begins
 * highlighted. A tap moves the highlight, redraws every row and reports the position. The callback
 * is typed as SelServicePkgAdapter.OnItem, so one listener object can serve both this list and the
 * package list.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.bean.MonthUserInfo;

import java.util.List;

public class SelServiceTimeAdapter extends BaseQuickAdapter<MonthUserInfo.ServiceDtosBean.ServiceItemListBean, BaseViewHolder> {

    private List<MonthUserInfo.ServiceDtosBean.ServiceItemListBean> list;
    private Context context;
    private int selId=0;

    public SelServiceTimeAdapter(Context context, List<MonthUserInfo.ServiceDtosBean.ServiceItemListBean> list) {
        super(R.layout.item_sel_service_time,list);
        this.list = list;
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this,view);
        return super.createBaseViewHolder(view);
    }

    public int getSelId() {
        return selId;
    }

    public void setOnItem(SelServicePkgAdapter.OnItem onItem) {
        this.onItem = onItem;
    }

    private SelServicePkgAdapter.OnItem onItem;

    /**
     * Only stores the position. The highlight moves on the next bind, such as after
     * notifyDataSetChanged.
     */
    public void setSelId(int selId) {
        this.selId = selId;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, MonthUserInfo.ServiceDtosBean.ServiceItemListBean bean) {
        helper.setText(R.id.tv,bean.effectiveMonth+"月");
        if(selId == helper.getLayoutPosition()){
            helper.setBackgroundRes(R.id.rl,R.drawable.s_c_sel_service_sel);
        }else{
            helper.setBackgroundRes(R.id.rl,R.drawable.s_c_sel_service_nor);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selId is set before the redraw so every rebound row compares against the new
                // position. setOnItem must be called before the first tap, since the callback is
                // used directly.
                selId = helper.getLayoutPosition();
                notifyDataSetChanged();
                onItem.onItem(helper.getLayoutPosition());
            }
        });
    }

    public interface OnItem{
        void onItem(int pos);
    }
}
