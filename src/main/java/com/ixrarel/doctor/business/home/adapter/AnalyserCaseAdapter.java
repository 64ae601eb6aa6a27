/*
 * Binds saved interpretation cases to list rows, reusing row views where the list offers one. The
 * adapter reads the caller's list directly, so `getCount` and `getView` always see its current
 * contents. Each bind sets the row tap to send the case object and the delete tap to send the row
 * position, both to the one listener given at construction.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.practice.bean.AnalyserCaseBean;

import java.util.List;

/**
 * Rows of saved interpretation cases: title and content. A tap on the row picks the case, a tap
 * on its delete text asks the listener to delete it.
 */
public class AnalyserCaseAdapter extends BaseAdapter {

    /**
     * Row taps report the whole case, while delete reports only the position, so the receiver must
     * remove that index from the same list and then notify the adapter.
     */
    public interface OnDeleteListener {
        void click(AnalyserCaseBean bean);

        void onDelete(int position);
    }

    private Context context;
    private List<AnalyserCaseBean> data;
    private OnDeleteListener listener;

    public AnalyserCaseAdapter(Context context, List<AnalyserCaseBean> data, OnDeleteListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AnalyserCaseBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are rebound in full below, including their click listeners, so no row
        // keeps a listener from an earlier position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_analyser_case, parent, false);
        }
        AnalyserCaseBean bean = data.get(position);
        ((TextView) convertView.findViewById(R.id.item_case_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.item_case_content)).setText(bean.getContent());
        convertView.setOnClickListener(v -> listener.click(bean));
        // The captured position belongs to this bind; any change to the list needs a data-set
        // refresh before the next tap, or the index will point at the wrong case.
        convertView.findViewById(R.id.item_case_delete).setOnClickListener(v -> listener.onDelete(position));
        return convertView;
    }
}
