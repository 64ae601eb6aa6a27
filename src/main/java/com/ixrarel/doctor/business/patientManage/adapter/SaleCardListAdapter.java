/*
 * Shows a list of cards, each with a checkbox, a name, an amount and unit, remark and content
 * text, and a detail area that opens and closes per card. Cards are appended through addDataList,
 * and each append redraws every row. A tap on the row flips the checkbox and a tap on the checkbox
 * flips it itself. Either way the listener gets the card and the checkbox state after the flip.
 * The open or closed state of the detail area is stored on each SaleCardModel as isShow, so it
 * survives view recycling.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.SaleCardModel;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleCardListAdapter extends RecyclerView.Adapter<SaleCardListAdapter.PatientViewHolder> {

    /**
     * getDataList returns this same list object, so callers read the cards exactly as displayed.
     */
    private List<SaleCardModel> dataList = new ArrayList<>();

    /**
     * Starts at -1, which leaves each recycled checkbox as it was. The values 0 and 1 are applied
     * to every row on each bind.
     */
    private int type = -1;//0默认不选中，1默认选中

    public void addDataList(List<SaleCardModel> list){
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public List<SaleCardModel> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setType(int type){
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PatientViewHolder holder, int position) {
        SaleCardModel model = dataList.get(position);
        if(type==0)holder.item_ck.setChecked(false);
        else if(type==1) holder.item_ck.setChecked(true);

        // setOnItemClickListener must be called before any tap, since both handlers call the
        // listener directly.
        holder.itemView.setOnClickListener(v -> {
            holder.item_ck.setChecked(!holder.item_ck.isChecked());
            onItemClickListener.onClick(model,holder.item_ck.isChecked());
        });
        holder.item_ck.setOnClickListener(v -> {
            onItemClickListener.onClick(model,holder.item_ck.isChecked());
        });

        holder.name.setText(model.getName());
        // The amount comes from the first non-empty field in the order subtract, orderMoney,
        // subtractMoney. An orderMoney of "0.00" parses to 0 and shows the free text with the unit
        // hidden, while "20" shows 20 with the unit. orderMoney must therefore be a numeric
        // string.
        if(!MyUtil.isEmpty(model.getSubtract())){
            holder.num.setText(model.getSubtract());
            holder.unit.setText("折");
        }else if(!MyUtil.isEmpty(model.getOrderMoney())){
            if(Double.parseDouble(model.getOrderMoney())==0){
                holder.num.setText("免费");
                holder.unit.setVisibility(View.GONE);
            }else {
                holder.num.setText(model.getOrderMoney());
                holder.unit.setVisibility(View.VISIBLE);
                holder.unit.setText("元");
            }
        }else if(!MyUtil.isEmpty(model.getSubtractMoney())){
            holder.num.setText(model.getSubtractMoney());
            holder.unit.setText("元");
        }
        holder.remark.setText(model.getRemark());
        holder.content.setText(model.getContent());
        // An isShow of true means the detail area is collapsed.
        holder.VLayout.setVisibility(model.isShow ? View.GONE : View.VISIBLE);

        holder.couponInfo.setOnClickListener(v -> {
            if(model.isShow) {
                holder.VLayout.setVisibility(View.VISIBLE);
                int virtual = (int) ((LinearLayout.LayoutParams) holder.VLayout.getLayoutParams()).weight;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.saleLayout.getLayoutParams();
                // Resetting the row height to WRAP_CONTENT lets the card grow to fit the reopened
                // detail area.
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                holder.saleLayout.setLayoutParams(layoutParams);
                model.isShow = false;
            }else{
                holder.VLayout.setVisibility(View.GONE);
                model.isShow = true;
            }
            // The full refresh rebinds every row, which applies isShow and the tick rule from type
            // again.
            notifyDataSetChanged();
        });
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sale_card, parent, false);
        PatientViewHolder holder = new PatientViewHolder(view);
        return holder;
    }

    /**
     * Caches each row's views once at creation, so binding does no view lookups.
     */
    class PatientViewHolder extends RecyclerView.ViewHolder {
        CheckBox item_ck;
        TextView couponInfo,remark,num,unit,name,content;
        LinearLayout saleLayout,VLayout;

    public PatientViewHolder(View view) {
        super(view);
        item_ck = (CheckBox)view.findViewById(R.id.check_card);
        couponInfo = (TextView)view.findViewById(R.id.couponInfo);
        saleLayout = (LinearLayout)view.findViewById(R.id.saleLayout);
        VLayout = (LinearLayout)view.findViewById(R.id.VLayout);
        remark = (TextView)view.findViewById(R.id.remark);
        num = (TextView)view.findViewById(R.id.num);
        unit = (TextView)view.findViewById(R.id.unit);
        name = (TextView)view.findViewById(R.id.name);
        content = (TextView)view.findViewById(R.id.content);
        }
    }

    public interface OnItemClickListener{
        void onClick(SaleCardModel model, boolean isCheck);//isCheck为true为选中
    }
}
