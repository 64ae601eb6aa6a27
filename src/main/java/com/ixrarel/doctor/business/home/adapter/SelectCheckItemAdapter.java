/*
 * Shows the name of each CheckItemBean in a RecyclerView and reports the tapped bean to an
 * OnItemListener. Only the name text is clickable, and the listener receives the bean itself
 * rather than its position.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.business.home.check.other.OnItemListener;

import java.util.List;

public class SelectCheckItemAdapter extends RecyclerView.Adapter<SelectCheckItemAdapter.SelectCheckViewHolder> {


    private Context context;

    private OnItemListener listener;
    private List<CheckItemBean> data;

    public SelectCheckItemAdapter(Context context, List<CheckItemBean> data) {
        this.data = data;
        this.context = context;
    }

    public List<CheckItemBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Swaps the list reference without notifying RecyclerView. Callers must call
     * notifyDataSetChanged or a related notify method afterwards for the change to show.
     */
    public void setData(List<CheckItemBean> data) {
        this.data = data;
    }

    /**
     * Must be set before any name is tapped, because the click lambda calls listener without a
     * null check.
     */
    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SelectCheckViewHolder holder, int position) {
        CheckItemBean bean = data.get(position);
        holder.item_name.setText(bean.getName());
        // The lambda captures this row's bean, and each rebind attaches a new lambda with the
        // current bean.
        holder.item_name.setOnClickListener(view -> listener.click(bean));

    }

    @Override
    public SelectCheckViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated with no parent. The view type argument, named position here, is not read.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_check_item, null);
        SelectCheckViewHolder holder = new SelectCheckViewHolder(view);
        return holder;
    }


    class SelectCheckViewHolder extends RecyclerView.ViewHolder {

        TextView item_name;

        public SelectCheckViewHolder(View view) {
            super(view);
            item_name = view.findViewById(R.id.check_name);

        }
    }
}
