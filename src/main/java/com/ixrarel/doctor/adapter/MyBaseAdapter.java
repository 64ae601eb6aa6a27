/*
 * Backs a ListView with a list of items: getView inflates a row of the first layout id or reuses a
 * recycled row through the ViewHolder tagged on it, and hands holder, item and position to
 * bindData; addRes and updateRes change the list and refresh the view.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list: rows of the first layout, bound in bindData.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;
    private final int layoutId;

    public MyBaseAdapter(Context context, List<T> list, int... layoutResId) {
        mContext = context;
        // The given list is kept, not copied, so addRes and updateRes change the caller's list,
        // and that list must accept additions.
        mList = list == null ? new ArrayList<>() : list;
        // Only the first layout id is used; at least one must be given.
        layoutId = layoutResId[0];
    }

    public abstract void bindData(ViewHolder viewHolder, T item, int position);

    /** Appends the items to the rows. */
    public void addRes(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /** Shows the given items in place of the current rows. */
    public void updateRes(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries its ViewHolder as tag, set by the ViewHolder constructor.
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        bindData(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
