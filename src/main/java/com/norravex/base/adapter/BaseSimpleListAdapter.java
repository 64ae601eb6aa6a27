package com.norravex.base.adapter;

import android.content.Context;
import android.view.View;

/**
 * A BaseListAdapter whose rows report taps to an OnItemClickListener.
 */
public abstract class BaseSimpleListAdapter<T> extends BaseListAdapter<T> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item, View view);
    }

    public BaseSimpleListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
}
