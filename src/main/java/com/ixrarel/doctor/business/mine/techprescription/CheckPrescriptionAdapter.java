/*
 * Shows a list of check prescriptions as RecyclerView rows, each with the patient's head image, a
 * name line, a time and the prescribing doctor. Callers grow the internal list with addData and
 * empty it with clearData, and getItemCount and onBindViewHolder both read that same list by
 * position. A tap on a row passes that row's PrescriptionEntity to the listener given through
 * setListener, so the listener must be set before rows can be tapped.
 */
package com.ixrarel.doctor.business.mine.techprescription;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PrescriptionEntity;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckPrescriptionAdapter extends RecyclerView.Adapter<CheckPrescriptionAdapter.CheckPrescriptionViewHolder> {

    /**
     * The adapter owns this list, and addData copies the caller's elements into it, so later adds
     * or removes on the caller's list do not show up here.
     */
    private List<PrescriptionEntity> data = new ArrayList<>();
    /**
     * Used only as the context for inflating row layouts.
     */
    private Activity activity;
    private OnItemClickListener listener;

    public CheckPrescriptionAdapter(Activity activity) {
        this.activity = activity;
    }
    /**
     * Appends rather than replaces, so successive pages build up in order, and
     * notifyDataSetChanged rebinds every row.
     */
    public void addData(List<PrescriptionEntity> tempData){
        data.addAll(tempData);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place; the list fragment calls it on refresh, just before reloading from
     * the first page.
     */
    public void clearData() {
        if (data != null) {
            data.clear();
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setListener(OnItemClickListener listener){
        this.listener=listener;
    }
    @Override
    public void onBindViewHolder(CheckPrescriptionViewHolder holder, int position) {
        PrescriptionEntity entity = data.get(position);
        if (entity == null) {
            return;
        }
        // With no member data, only the name line is cleared.
        if(entity.getMemberDto()==null){
            holder.item_name.setText("");
        } else {
            // The head image is loaded only when a URL is present.
            if (entity.getMemberDto().getHeadImageUrl() != null) {
                GlideUtils.setDoctorHeadImage(holder.item_head, entity.getMemberDto().getHeadImageUrl());
            }
            if (entity.getMemberDto().getAge() != null) {
                // When age is present, the name line reads name, sex and MyUtil's age
                // string, joined by two spaces.
                holder.item_name.setText(entity.getMemberDto().getName()+"  "+entity.getMemberDto().getSexString()+"  "+ MyUtil.getAge(entity.getMemberDto().getAge()));
            } else {
                // Without an age the line ends after the sex string: the name, two spaces, then
                // the sex.
                holder.item_name.setText(entity.getMemberDto().getName()+"  "+entity.getMemberDto().getSexString());
            }
        }
        if (entity.getTimeStr() != null) {
            holder.item_time.setText(entity.getTimeStr());
        }
        // Doctor data must be present here, because only the nickname is checked before the 处方医生：
        // prefix is added.
        if (entity.getDoctorDto().getNickName() != null) {
            holder.item_doctor_name.setText("处方医生："+entity.getDoctorDto().getNickName());
        }
        // The click reports the entity captured when this row was bound.
        holder.itemView.setOnClickListener(v -> listener.click(entity));
    }


    @Override
    public CheckPrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_check_prescription, null);
        CheckPrescriptionViewHolder holder = new CheckPrescriptionViewHolder(view);
        return holder;
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the view tree again.
     */
    class CheckPrescriptionViewHolder extends RecyclerView.ViewHolder {
        ImageView item_head;
        TextView item_name;
        TextView item_time;
        TextView item_doctor_name;
        RelativeLayout item_open_prescription;

        public CheckPrescriptionViewHolder(View itemView) {
            super(itemView);
            item_head = (ImageView) itemView.findViewById(R.id.iv_patient_head);
            item_name = (TextView) itemView.findViewById(R.id.tv_patient_name);
            item_time = (TextView) itemView.findViewById(R.id.tv_time);
            item_doctor_name = (TextView) itemView.findViewById(R.id.prescription_doctor_name);
            item_open_prescription = (RelativeLayout) itemView.findViewById(R.id.open_prescription);
        }
    }

    /**
     * Callback for row taps; the list fragment uses it to open the detail screen with the item's
     * id.
     */
    public interface OnItemClickListener{
        void click(PrescriptionEntity item);
    }
}
