/*
 * Hands one list that it owns to MultiTypeAdapter, then appends to it or clears it, calling
 * notifyDataSetChanged after each change.
 */
package com.norravex.base.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A multitype adapter whose subclass registers its binders; the items are one mutable list.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMultiTypeAdapter extends MultiTypeAdapter implements IBaseAdapter {

    protected Context mContext;
    private final List<Object> dataList = new ArrayList<>();

    public BaseMultiTypeAdapter(Context context) {
        mContext = context;
        setItems(dataList);
        // Runs inside this constructor, before the subclass's own field initialisers, so binders
        // registered here cannot rely on those fields.
        doRegisterViewBinder();
    }

    protected abstract void doRegisterViewBinder();

    public List<Object> getDataList() {
        return dataList;
    }

    @Override
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void add(List items) {
        dataList.addAll(items);
        notifyDataSetChanged();
    }
}
