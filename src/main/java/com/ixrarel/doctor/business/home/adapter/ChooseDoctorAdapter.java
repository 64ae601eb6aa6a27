/*
 * Lists DoctorBean entries in a RecyclerView, each row with a head image loaded through
 * GlideUtils, a name and a nickname, and reports the tapped doctor to an OnItemClickListener. The
 * adapter owns its list: addData appends and redraws, and clearData only empties it, so a reload
 * is clearData followed by addData, whose notifyDataSetChanged redraws the rows. The click handler
 * calls the listener directly, so setOnItemClickListener has to run before any tap.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DoctorBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseDoctorAdapter extends RecyclerView.Adapter<ChooseDoctorAdapter.OnlineDoctorViewHolder> {
    /**
     * Created here and never reassigned in this class, so it is never null.
     */
    private List<DoctorBean> data = new ArrayList<>();
    private Context context;

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list do not
     * reach the rows.
     */
    public void addData(List<DoctorBean> list){
        data.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Does not notify by itself; the rows on screen change only at the next notify, such as the
     * one in addData.
     */
    public void clearData(){
        if (data!=null){
            data.clear();
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public ChooseDoctorAdapter(Context context){
        this.context = context;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(OnlineDoctorViewHolder holder, int position) {
        final DoctorBean doctorBean = data.get(position);
        GlideUtils.setImgeView(holder.item_head,doctorBean.getHeadImageUrl());
        holder.item_name.setText(doctorBean.getName());
        holder.item_doctor_name.setText(doctorBean.getNickName());
        // Set on every bind so a recycled row reports the doctor now shown in it.
        holder.itemView.setOnClickListener(v -> {
            onItemClickListener.onItemClick(doctorBean);
        });
    }

    @Override
    public OnlineDoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_docotor_item,null);
        return new OnlineDoctorViewHolder(view);
    }

    class OnlineDoctorViewHolder extends RecyclerView.ViewHolder{
        ImageView item_head;
        TextView item_name;
        TextView item_doctor_name;

        public OnlineDoctorViewHolder(View view) {
            super(view);
            item_head = view.findViewById(R.id.image_head);
            // The view with id choose_doctor_nick gets getName in onBindViewHolder, and the one
            // with id choose_doctor_name gets getNickName.
            item_name = view.findViewById(R.id.choose_doctor_nick);
            item_doctor_name = view.findViewById(R.id.choose_doctor_name);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(DoctorBean doctorBean);
    }
}
