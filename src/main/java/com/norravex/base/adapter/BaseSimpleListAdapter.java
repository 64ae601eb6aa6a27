package com.norravex.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A BaseListAdapter whose rows report taps to an OnItemClickListener.
 */
public abstract class BaseSimpleListAdapter<T> extends BaseListAdapter<T> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item, View view);
    }

    private OnItemClickListener<T> onItemClickListener;

    public BaseSimpleListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int p = holder.getAdapterPosition();
                onItemClickListener.onItemClick(p, getDataList().get(p), v);
            }
        });
    }
}
