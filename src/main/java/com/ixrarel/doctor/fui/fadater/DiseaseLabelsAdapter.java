/*
 * Shows disease labels as chips with one selected id. An entry at position 0 with an empty id acts
 * as an add button, not a label. Taps, long presses and the delete icon all report through
 * OnItemClickListener: a tap selects a label or reports the add entry, a long press turns on
 * deleteState, and the delete icon reports the label and its position. While deleteState is set,
 * taps and further long presses are ignored until liveDeleteState clears it. onDataChange swaps
 * the list and can also clear the selection.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;

public class DiseaseLabelsAdapter extends RecyclerView.Adapter<DiseaseLabelsAdapter.ViewHolder> {

    ArrayList<DiseaseTypeBean> dataList;

    private Context context;
    /**
     * Selected label id; the add entry never becomes it, because only label taps assign it.
     */
    String currentId = "";
    private DiseaseLabelsAdapter.OnItemClickListener listener;
    /**
     * Set by a long press and cleared only by liveDeleteState; delete-icon taps still work while
     * it is set.
     */
    private boolean deleteState = false;

    public DiseaseLabelsAdapter(ArrayList<DiseaseTypeBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public void liveDeleteState() {
        deleteState = false;
        notifyDataSetChanged();
    }


    /**
     * With isClear false the old currentId is kept even when no entry in the new list has that id.
     */
    public void onDataChange(ArrayList<DiseaseTypeBean> dataList, boolean isClear) {
        this.dataList = dataList;
        if (isClear) {
            currentId = "";
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_diseaseName;
        ImageView iv_delete;
        /**
         * The layout's original text colors, restored on the add entry so that a reused holder
         * does not keep a label's black or white.
         */
        ColorStateList defaultTextColor;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_diseaseName = itemView.findViewById(R.id.tv_diseaseName);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            defaultTextColor = tv_diseaseName.getTextColors();
        }
    }


    /**
     * Changes the selection without a redraw, so it shows only on the next bind.
     */
    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * isLast is true only for the add entry, whose id is empty.
         */
        void onItemClick(String diseaseTypeId, boolean isLast);

        void onDeleteItem(String diseaseTypeId, int position);

        void onItemLongClick(View view, String diseaseTypeId);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DiseaseTypeBean bean = dataList.get(position);
        String diseaseTypeId = bean.getId();
        boolean isLast = false;
        // Only position 0 with an empty id counts as the add entry; an empty id at any other
        // position is drawn as a normal label.
        if (position == 0 && MyUtil.isEmpty(diseaseTypeId)) {
            isLast = true;
        }
        bean.getSystemLabel();

        holder.tv_diseaseName.setText(bean.getName());
        if (isLast) {
            holder.tv_diseaseName.setBackground(ContextCompat.getDrawable(context, R.drawable.disease_label_add_bg));
            holder.tv_diseaseName.setTextColor(holder.defaultTextColor);
            // The long-press listener is cleared because holders are reused; otherwise the add
            // entry could keep a label's handler.
            holder.itemView.setOnLongClickListener(null);
        } else {
            holder.tv_diseaseName.setBackground(ContextCompat.getDrawable(context, currentId.equals(diseaseTypeId) ? R.drawable.disease_label_bg_selected : R.drawable.disease_label_bg_unselected));
            holder.tv_diseaseName.setTextColor(currentId.equals(diseaseTypeId) ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));
            // Entering delete state redraws every row. The handler returns true in every case, so
            // the long press is consumed and never also fires a click.
            holder.itemView.setOnLongClickListener(view -> {
                if (listener != null && !deleteState) {
                    deleteState = true;
                    listener.onItemLongClick(holder.tv_diseaseName, diseaseTypeId);
                    notifyDataSetChanged();
                }
                return true;
            });
        }


        boolean finalIsLast = isLast;
        holder.itemView.setOnClickListener(view -> {
            if (listener != null && !deleteState) {
                // Tapping the add entry always reports, while tapping the label that is already
                // selected does nothing.
                if (finalIsLast || !currentId.equals(diseaseTypeId)) {
                    if (!finalIsLast) {
                        currentId = diseaseTypeId;
                        notifyDataSetChanged();
                    }
                    listener.onItemClick(diseaseTypeId, finalIsLast);
                }
            }
        });

        holder.iv_delete.setOnClickListener(view -> {
            if (listener != null) {
                // Passes the id and the position from this bind and leaves removing the item to
                // the listener.
                listener.onDeleteItem(diseaseTypeId, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_disease_label, viewGroup, false);
        return new ViewHolder(view);
    }
}
