/*
 * Provides a RecyclerView adapter whose subclasses pick a row layout per view type and fill rows
 * in onBindViewHolder. They do this through a holder that caches view lookups and offers chainable
 * setters. The item count is always the size of fDataList.
 */
package com.txys120.commonlib.baseui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over fDataList whose subclass gives the row layout per view type and
 * binds rows through FCommonViewHolder.
 */
public abstract class FBaseRecycleAdapter<T> extends RecyclerView.Adapter<FBaseRecycleAdapter.FCommonViewHolder> {

    protected Context fContext;
    protected ArrayList<T> fDataList;

    public FBaseRecycleAdapter(Context context, ArrayList<T> dataList) {
        fContext = context;
        // A null list becomes an empty one. Otherwise the caller's own list is kept, so changes to
        // it show here once the adapter is notified.
        fDataList = dataList == null ? new ArrayList<>() : dataList;
    }

    protected abstract int getItemLayoutID(int viewType);

    @Override
    public FCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params apply.
        return new FCommonViewHolder(LayoutInflater.from(fContext).inflate(getItemLayoutID(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        return fDataList.size();
    }

    public static class FCommonViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public FCommonViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // Checks the per-holder cache first and stores the findViewById result on a miss, so
            // each id is searched once per holder. An id that is not found stores null, which
            // reads as a miss every time.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // This is an unchecked cast: asking for the wrong view type fails with a
            // ClassCastException at the caller.
            return (V) view;
        }

        public FCommonViewHolder setText(int viewId, String text) {
            ((TextView) getView(viewId)).setText(text);
            return this;
        }

        public FCommonViewHolder setChecked(int viewId, boolean checked) {
            ((CompoundButton) getView(viewId)).setChecked(checked);
            return this;
        }

        public FCommonViewHolder setVisiable(int viewId, int visibility) {
            getView(viewId).setVisibility(visibility);
            return this;
        }

        public FCommonViewHolder setBackgroundDrawable(int viewId, Drawable drawable) {
            getView(viewId).setBackground(drawable);
            return this;
        }

        public FCommonViewHolder setOnclickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
            return this;
        }
    }
}
