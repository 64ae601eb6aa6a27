/*
 * Keeps items in mDataList, inflates mLayoutId for each row and leaves filling the row to the
 * subclass's convert. onBindViewHolder also wires the row's tap to the optional
 * OnItemClickListener, passing the position and item the row was bound with. The add, replace,
 * clear and setDataList methods change the list and then call notifyDataSetChanged, so all rows
 * rebind.
 */
package com.norravex.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A RecyclerView adapter of one row layout: each item is bound in convert.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IBaseAdapter<T> {

    protected Context mContext;
    protected List<T> mDataList;
    private final int mLayoutId;
    private BaseSimpleListAdapter.OnItemClickListener<T> onItemClickListener;

    public BaseListAdapter(Context context, int layoutId) {
        this(context, new ArrayList<>(), layoutId);
    }

    public BaseListAdapter(Context context, T[] data, int layoutId) {
        // Arrays.asList returns a fixed-size list; copying it into an ArrayList lets add and clear
        // work.
        this(context, new ArrayList<>(Arrays.asList(data)), layoutId);
    }

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        // The given list is stored, not copied, so the caller's later changes show here after a
        // notify call; null becomes an empty list.
        mDataList = data == null ? new ArrayList<>() : data;
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, int position, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener field is read when the tap happens, so a listener set after binding still
        // takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The bound position: inside a wrapping adapter (XRecyclerView's header) the holder's
                // adapter position counts the header too.
                onItemClickListener.onItemClick(position, mDataList.get(position), v);
            }
        });
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        convert((ViewHolder) holder, position, mDataList.get(position));
    }

    public void setOnItemClickListener(BaseSimpleListAdapter.OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResouce() {
        return mContext.getResources();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(List<T> data) {
        mDataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** Appends the items. */
    @Override
    public void add(List<T> items) {
        // A null argument adds nothing and sends no notification.
        if (items != null) {
            mDataList.addAll(items);
            notifyDataSetChanged();
        }
    }

    /** Appends one item. */
    public void add(T item) {
        mDataList.add(item);
        notifyDataSetChanged();
    }

    /** The items instead of the current ones. */
    public void replace(List<T> items) {
        // Clearing first means a null items argument leaves the list empty.
        mDataList.clear();
        add(items);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
