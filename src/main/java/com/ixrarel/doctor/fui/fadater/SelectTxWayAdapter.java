/*
 * Lists selectable options, each with a name, icon and description, and reports the tapped row's
 * position and bean to a listener fixed at construction. The click handler is attached once per
 * holder in onCreateViewHolder. The position therefore travels from binding to the click through
 * the row view's tag.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.TxWayBean;

import java.util.ArrayList;
import java.util.List;

public class SelectTxWayAdapter extends RecyclerView.Adapter<SelectTxWayAdapter.ItemViewHolder> {
    /**
     * This empty list is replaced by the constructor argument.
     */
    private List<TxWayBean> mDataList = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context mContext;

    public SelectTxWayAdapter(Context context, List<TxWayBean> mDataList, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectTxWayAdapter.ItemViewHolder holder, int positon) {
        TxWayBean bean = mDataList.get(positon);
        holder.mTvName.setText(bean.getName());
        GlideUtils.setImage(holder.mImage,bean.getIconRes(), "");
        holder.mTvDesc.setText(bean.getDesc());
        // Refreshed on every bind, so the single click handler of a recycled holder reads the
        // position the row currently shows.
        holder.itemView.setTag(positon);
    }

    @NonNull
    @Override
    public SelectTxWayAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder vh = new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tx_way_select, parent, false));
        // With a null listener at creation no handler is attached, and this class has no setter to
        // add one later.
        if (mListener != null) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击之后的操作交给接口
                    if (null != mListener) {
                        // The tag is the Integer set during binding. For example, tapping the
                        // third row reads 2 and calls onItemClick(2, mDataList.get(2)).
                        int position = (int) v.getTag();
                        mListener.onItemClick(position, mDataList.get(position));
                    }
                }
            });
        }
        return vh;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvDesc;
        ImageView mImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mImage = itemView.findViewById(R.id.item_test_select_dev_iv);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }

    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param position 获取到当前点击的位置
         */
        void onItemClick(int position, TxWayBean data);
    }
}
