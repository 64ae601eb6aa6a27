/*
 * RecyclerView adapter over a caller-supplied DrugBean list, showing each drug's name, standard
 * with unit, and number. The list is held by reference, so caller changes appear only after a
 * notify call.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DrugBean;

import java.util.List;

public class PrescriptionDrugListAdapter extends RecyclerView.Adapter<PrescriptionDrugListAdapter.DrugViewHolder> {

    private Context context;
    List<DrugBean> datas;

    public PrescriptionDrugListAdapter(Context context, List<DrugBean> datas)
    {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(DrugViewHolder holder, int position) {
        DrugBean bean = datas.get(position);
        holder.item_name.setText(bean.getDrugName());
        // Standard and unit are joined with no separator, so "0.5" and "g" give "0.5g".
        holder.item_standard.setText(bean.getStandard() + bean.getUnit());
        // Appending "" turns the number into text, so the CharSequence overload of setText is
        // used.
        holder.item_number.setText(bean.getNumber() + "");
    }

    @Override
    public DrugViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // With a null parent, the layout root's XML layout parameters are not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_prescription_drug, null);
        DrugViewHolder viewHolder = new DrugViewHolder(view);
        return viewHolder;
    }

    class DrugViewHolder extends RecyclerView.ViewHolder{
        TextView item_name, item_standard, item_number;
        public DrugViewHolder(View itemView) {
            super(itemView);
            item_name = (TextView) itemView.findViewById(R.id.durg_name);
            item_standard = (TextView) itemView.findViewById(R.id.drug_standard);
            item_number = (TextView) itemView.findViewById(R.id.drug_number);
        }
    }
}
