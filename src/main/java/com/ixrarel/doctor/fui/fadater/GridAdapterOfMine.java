/*
 * Shows the entries of a single-view-type grid: a title, an icon resource and a count badge set
 * from each item's point number. A tap on a grid item passes the bean to the listener set through
 * setnGridItemClickCallBack.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.view.View;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.MineItemBean;

import java.util.ArrayList;

public class GridAdapterOfMine extends FBaseRecycleAdapter<MineItemBean> {
    public OnGridItemClickListener onGridItemClickListener;

    private static int ITEM_TYPE_DATA =1;

    /**
     * Takes a raw ArrayList, so the element type is not checked when the adapter is built.
     */
    public GridAdapterOfMine(Context context, ArrayList list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        // Reads fDataList directly, so the count is the number of beans.
        return fDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_DATA;
    }

    public OnGridItemClickListener getnGridItemClickCallBack() {
        return onGridItemClickListener;
    }

    public void setnGridItemClickCallBack(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        final MineItemBean mineItemBean = fDataList.get(position);
        holder.setText(R.id.tv_model_title,mineItemBean.getModelName());
        holder.setBackGround(R.id.iv_model_icon,mineItemBean.getModeResId());
        // Negative hides the badge, positive shows the number (5 gives "5"), and zero shows the
        // badge without changing its text.
        if (mineItemBean.getPointNum()<0) {
            holder.setVisiable(R.id.tv_label, View.GONE);
        } else if (mineItemBean.getPointNum() == 0) {
            holder.setVisiable(R.id.tv_label,View.VISIBLE);
        } else if (mineItemBean.getPointNum()>0) {
            holder.setVisiable(R.id.tv_label,View.VISIBLE);
            holder.setText(R.id.tv_label,mineItemBean.getPointNum()+"");
        }
        holder.setOnclickListener(R.id.grid_item_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (onGridItemClickListener==null)return;
                onGridItemClickListener.onGridItemClick(mineItemBean);

            }
        });
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_tool_of_mine;
    }

    public interface OnGridItemClickListener {
        /**
         * 当item被点击时调用
         * @param mItem
         */
        void onGridItemClick(MineItemBean mItem);
    }
}
