/*
 * Shows one row per reference entry, putting each entry's content text into the row's item_content
 * view. The list must be non-null and is read as given.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.AnalysisTip;

import java.util.List;

public class AnalysisTipAdapter extends RecyclerView.Adapter<AnalysisTipAdapter.AnalysisViewHolder> {
    private Context context;
    private List<AnalysisTip.IndexReferenceListBean> data;

    public AnalysisTipAdapter(Context context, List<AnalysisTip.IndexReferenceListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public AnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the row root are not applied, and the
        // RecyclerView gives the row default layout params instead.
        View v = LayoutInflater.from(context).inflate(R.layout.item_analyser_tip, null);
        return new AnalysisViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AnalysisViewHolder holder, int position) {
        AnalysisTip.IndexReferenceListBean bean = data.get(position);
       holder.item_content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so callers must pass at least an empty list.
        return data.size();
    }

    class AnalysisViewHolder extends RecyclerView.ViewHolder {
        TextView item_content;

        private AnalysisViewHolder(View view) {
            super(view);
            item_content =view.findViewById(R.id.item_content);
        }
    }

}
