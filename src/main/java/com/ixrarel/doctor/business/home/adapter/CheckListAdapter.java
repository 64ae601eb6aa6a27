/*
 * Shows CheckItemBean entries in a RecyclerView, each row with a name, an image and an optional
 * description, and hands the tapped bean to an OnItemClickListener. The constructor keeps the
 * caller's list itself, and this adapter never calls a notify method, so whoever changes that list
 * must notify the adapter. The click handler calls the listener directly, so setListener has to
 * run before the first tap.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CheckItemBean;

import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.DrugViewHolder> {
    private Context context;
    /**
     * The caller's list, shared by reference; getItemCount and every bind read it live.
     */
    List<CheckItemBean> datas;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public CheckListAdapter(Context context,List<CheckItemBean> datas){
        this.context = context;
        this.datas = datas;
    }
    private OnItemClickListener listener;
    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(DrugViewHolder holder, int position) {
        // Final so the click lambda below captures this row's bean.
        final CheckItemBean drugBean = datas.get(position);
        holder.item_name.setText(drugBean.getName());
        // Rows are recycled, so the GONE branch is needed to hide a description that an earlier
        // bean left visible in this holder.
        if (drugBean.isVisibleDesc()){
            holder.item_desc.setVisibility(View.VISIBLE);
            holder.item_desc.setText(drugBean.getDesc());
        }else {
            holder.item_desc.setVisibility(View.GONE);
        }
        holder.item_image.setImageResource(drugBean.getResId());
        // Set again on every bind so a recycled row reports its current bean, not the one it was
        // first bound to.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(drugBean);
        });
    }

    @Override
    public DrugViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_check_item,null);
        return new DrugViewHolder(view);
    }

    /**
     * Looks up the three child views once per inflated row so binds do no view searches.
     */
    class DrugViewHolder extends RecyclerView.ViewHolder{
        TextView item_name;
        TextView item_desc;
        ImageView item_image;

        public DrugViewHolder(View view) {
            super(view);
            item_name = view.findViewById(R.id.check_item_name);
            item_desc = view.findViewById(R.id.check_item_desc);
            item_image = view.findViewById(R.id.check_item_image);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(CheckItemBean drugBean);
    }

}
