/*
 * Shows a grid of platform entries, each with a title, an icon and an optional count badge. Taps
 * on an entry go to the registered OnGridItemClickListener with that entry's bean. All rows share
 * one view type and one layout.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.view.View;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.MineItemBean;

import java.util.ArrayList;

public class GridAdapterOfWorkPlatform extends FBaseRecycleAdapter<MineItemBean> {
    public OnGridItemClickListener onGridItemClickListener;
    private static int ITEM_TYPE_DATA = 1;


    public GridAdapterOfWorkPlatform(Context context, ArrayList mDataList) {
        super(context, mDataList);
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_work_platform;
    }



    @Override
    public int getItemCount() {
        return fDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_DATA;
    }


    /**
     * The getter and setter keep their "n" names as they stand; both read and write the public
     * field onGridItemClickListener.
     */
    public OnGridItemClickListener getnGridItemClickCallBack() {
        return onGridItemClickListener;
    }

    public void setnGridItemClickCallBack(OnGridItemClickListener nGridItemClickCallBack) {
        this.onGridItemClickListener = nGridItemClickCallBack;
    }

    @Override
    public void onBindViewHolder( CommonViewHolder holder, int position) {
        final MineItemBean mineItemBean = fDataList.get(position);
        holder.setText(R.id.tv_model_title, mineItemBean.getModelName());

        holder.setBackGround(R.id.iv_model_icon, mineItemBean.getModeResId());

        // Badge rules: a count of zero or below hides the label, 1 to 99 shows the number, and
        // anything above 99 shows "···". For example, 5 shows "5" and 120 shows "···".
        if (mineItemBean.getPointNum() <= 0) {
            holder.setVisiable(R.id.tv_label, View.GONE);
        } else if (mineItemBean.getPointNum() == 0) {
        } else if (mineItemBean.getPointNum() > 99) {
            holder.setVisiable(R.id.tv_label, View.VISIBLE);
            holder.setText(R.id.tv_label, "···");
        } else if (mineItemBean.getPointNum() > 0) {
            holder.setVisiable(R.id.tv_label, View.VISIBLE);
            holder.setText(R.id.tv_label, mineItemBean.getPointNum() + "");
        }


        holder.setOnclickListener(R.id.grid_item_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set through setnGridItemClickCallBack.
                if (onGridItemClickListener == null) return;
                onGridItemClickListener.onGridItemClick(mineItemBean);
            }
        });

    }

    public interface OnGridItemClickListener {
        void onGridItemClick(MineItemBean gridItemBean);
    }


}
