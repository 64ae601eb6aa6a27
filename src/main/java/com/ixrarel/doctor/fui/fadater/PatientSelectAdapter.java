/*
 * Shows a list of patients that can each be checked or unchecked, with avatar, check mark, name,
 * age and sex per row. It also keeps a running count of checked patients in totalNum. The host
 * seeds the count through setDataChanged, and each tap on a row flips that patient's check state
 * and moves the count by one. After each tap the rows are redrawn and the new count is passed to
 * the listener.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norravex.glide.GlideUtils;
import com.norravex.uitls.MyUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.PatientOfDiseaseBean;

import java.util.ArrayList;

public class PatientSelectAdapter extends RecyclerView.Adapter<PatientSelectAdapter.ViewHolder>{
    /**
     * Rows are bound straight from this list, so getPatientList returns the same instance,
     * including the check states changed by taps.
     */
    ArrayList<PatientOfDiseaseBean> patientList;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Count of checked patients reported to the listener. It is set only by setDataChanged and by
     * taps and is never recounted from the list, so it matches only if the seed equals the number
     * of beans with checkStatus 1.
     */
    private long totalNum = 0;

    public PatientSelectAdapter(ArrayList<PatientOfDiseaseBean> patientList) {
        this.patientList = patientList;
    }

    @Override
    public int getItemCount() {
        return patientList.size();
    }

    public ArrayList<PatientOfDiseaseBean> getPatientList() {
        return patientList;
    }

    /**
     * Seeds the checked count and redraws every row. For example, seeding 2 and then checking one
     * more row reports 3.
     */
    public void setDataChanged(long total){
        totalNum = total;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the list reference without redrawing, so call setDataChanged afterwards to show it and
     * to reseed the count.
     */
    public void setPatientList(ArrayList<PatientOfDiseaseBean> patientList) {
        this.patientList = patientList;
    }

    @Override
    public void onBindViewHolder(@NonNull PatientSelectAdapter.ViewHolder holder, int position) {

        PatientOfDiseaseBean patientBean = patientList.get(position);
        GlideUtils.setImage(holder.patient_head, R.mipmap.icon_default_patient_head, patientBean.getHeadImageUrl());
        // Check status 1 means checked; any other value shows the unselected icon.
        holder.check_image.setImageResource(patientBean.getCheckStatus() == 1 ? R.drawable.new_select : R.drawable.new_not_select);
        holder.patient_name.setText(patientBean.getName());
        holder.patient_age.setText(String.format("%s岁", MyUtil.getAge(patientBean.getAge())));
        // Sex code 1 shows 男 (male); any other value shows 女 (female).
        holder.patient_sex.setText(patientBean.getSex() == 1 ? "男" : "女");

        holder.itemView.setOnClickListener((v) -> {

            // Toggle example: a checked patient with totalNum 3 becomes unchecked, totalNum drops
            // to 2, and the listener receives 2.
            if (patientBean.getCheckStatus() == 1) {
               patientBean.setCheckStatus(0);
                totalNum -= 1;
            } else {
               patientBean.setCheckStatus(1);
                totalNum +=1;
            }

            // Redraws every row, not just this one, before the listener is told.
            notifyDataSetChanged();
            if(listener!=null)
            listener.onItemClick(totalNum);

        });

    }

    @NonNull
    @Override
    public PatientSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps the parent's context from the most recently created holder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_patient_select, parent, false);
        return new PatientSelectAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView check_image;
        RoundedImageView patient_head;
        TextView patient_name,patient_sex,patient_age;

        public ViewHolder(View view) {
            super(view);
            check_image = view.findViewById(R.id.check_image);
            patient_head = view.findViewById(R.id.patient_head);
            patient_name = view.findViewById(R.id.patient_name);
            patient_sex = view.findViewById(R.id.patient_sex);
            patient_age = view.findViewById(R.id.patient_age);

        }

    }


    /**
     * Receives the checked count after each tap.
     */
    public interface OnItemClickListener {
        void onItemClick(long size);

    }

}
