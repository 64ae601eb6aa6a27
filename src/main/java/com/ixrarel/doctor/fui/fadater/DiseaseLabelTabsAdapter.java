/*
 * Draws disease-type tabs with one selection kept by id in currentId: the selected tab's text and
 * indicator use color_14af9c, the others the title color and white. A tap or onChangeOneData sets
 * currentId, redraws every tab and reports the id to OnItemClickListener. onDataChange swaps the
 * list and keeps the selection only if its id is still there. The context used for colors is taken
 * from the parent in onCreateViewHolder, which RecyclerView runs before binding.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;

public class DiseaseLabelTabsAdapter extends RecyclerView.Adapter<DiseaseLabelTabsAdapter.ViewHolder> {

    ArrayList<DiseaseTypeBean> dataList;
    private Context context;
    /**
     * Id of the selected tab, compared with each bean's id when binding.
     */
    String currentId = "";
    private OnItemClickListener listener;

    public DiseaseLabelTabsAdapter(ArrayList<DiseaseTypeBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Selects a tab by id from outside and reports it to the listener the same way a tap does.
     */
    public void onChangeOneData(String currentId) {
        this.currentId = currentId;
        notifyDataSetChanged();
        this.listener.onItemClick(currentId);
    }


    /**
     * Looks up the old selection in the new list by id and clears it when nothing matches.
     * Example: with "5" selected, new ids 1 and 2 clear it, while ids 5 and 7 keep it.
     */
    public void onDataChange(ArrayList<DiseaseTypeBean> dataList) {
        String currentId = "";
        for (DiseaseTypeBean bean : dataList) {
            if (this.currentId.equals(bean.getId())) {
                currentId = bean.getId();
                break;
            }
        }
        if (MyUtil.isEmpty(currentId)) {
            this.currentId = "";
        }
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_labelName;
        View indicator;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_labelName = itemView.findViewById(R.id.tv_labelName);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String diseaseTypeId);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DiseaseTypeBean bean = dataList.get(position);

        // A bean without an id shows its name alone; the others add the member count, so a name
        // with 12 members shows as name(12).
        if (TextUtils.isEmpty(bean.getId())) {
            holder.tv_labelName.setText(bean.getName());
        } else {
            holder.tv_labelName.setText(bean.getName() + "(" + bean.getMemberCount() + ")");
        }


        holder.tv_labelName.setTextColor(ContextCompat.getColor(context, currentId.equals(bean.getId()) ? R.color.color_14af9c : R.color.color_new_title));
        // The indicator follows the text color: white when not selected, the highlight color when
        // selected.
        holder.indicator.setBackgroundColor(ContextCompat.getColor(context, !currentId.equals(bean.getId()) ? R.color.white : R.color.color_14af9c));

        // Selection only changes when a listener is set; the whole list is redrawn so that the
        // previously selected tab loses its highlight.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                currentId = bean.getId();
                notifyDataSetChanged();
                listener.onItemClick(bean.getId());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Kept for onBindViewHolder, which needs a context to resolve colors.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_disease_label_tab, viewGroup, false);
        return new ViewHolder(view);
    }
}
