/*
 * RecyclerView adapter that shows doctors in item_add_doctor rows with a name, title, hospital,
 * avatar and expert badge. Each row has an invite button that reports its position and entity to
 * the ItemClick set through setClick. The list passed to the constructor is kept by reference and
 * changed in place by addData, remove and clearData. Each of those methods then redraws every row
 * with notifyDataSetChanged.
 */
package com.ixrarel.doctor.business.mine.studio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonTextView;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.List;

public class AddDoctorAdapter extends RecyclerView.Adapter<AddDoctorAdapter.AddDoctorViewHolder> {

    private Context context;
    /**
     * Same list object the caller passed in, so changes made here and by the caller are seen by
     * both.
     */
    private List<DoctorEntity> data;


    /**
     * Appends the new doctors after the existing ones instead of replacing them.
     */
    public void addData(List<DoctorEntity> datas){
        this.data.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so a position outside the list makes the List throw
     * IndexOutOfBoundsException.
     */
    public void remove(int position){
        this.data.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public AddDoctorAdapter(Context context, List<DoctorEntity> data ) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Optional; while it is null, invite taps do nothing.
     */
    private ItemClick click;

    public void setClick(ItemClick click) {
        this.click = click;
    }

    @Override
    public AddDoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's root view is not attached or given
        // RecyclerView layout params here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_doctor, null);
        return new AddDoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddDoctorViewHolder holder, final int position) {
        final DoctorEntity doctorEntity=data.get(position);
        holder.name.setText(doctorEntity.getNickName());
        // Title and hospital name are written together, and only when the title DTO has a
        // non-empty name; otherwise both are cleared.
        if(doctorEntity.getDoctorTitleDto()!=null&&!TextUtil.isEmpty(doctorEntity.getDoctorTitleDto().getName())) {
            holder.type.setText(doctorEntity.getDoctorTitleDto().getName());
            holder.hosName.setText(doctorEntity.getHospitalDto().getName());
        } else {
            holder.type.setText("");
            holder.hosName.setText("");
        }
        GlideUtils.setImgeView(holder.image,doctorEntity.getHeadImageUrl());
       // A new listener is set on every bind, so a recycled holder reports the doctor it currently
       // shows; position is the value at bind time.
       holder.btnInvite.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              if(null!=click){
                  click.onItemClick(position,doctorEntity);
              }
           }
       });
        // Visibility is reset to VISIBLE first, because a recycled holder may have been hidden by
        // an earlier bind. An isExpert of 2 or 1 gets its own colour and label, and any other
        // value hides the badge.
        CommonTextView nickName=holder.nickName;
        nickName.setVisibility(View.VISIBLE);
        // 2 专科专家 1 三甲专家
        if (doctorEntity.getIsExpert() == 2) {
            nickName.setBackgroundColor(context.getResources().getColor(R.color.color_6399f));
            nickName.setText("专科专家");

        } else if (doctorEntity.getIsExpert() == 1 ) {
            nickName.setBackgroundColor(context.getResources().getColor(R.color.color_f2ab37));
            nickName.setText("三甲专家");
        }else{
            nickName.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the row's views, which are looked up once per inflated view.
     */
    class AddDoctorViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView hosName;
        CommonTextView nickName;
        CircleImageView image;
        CommonTextView btnInvite;
        TextView type;
        public AddDoctorViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.doctorName);
            type = itemView.findViewById(R.id.doctorName_type);
            hosName = itemView.findViewById(R.id.hos_name);
            image = itemView.findViewById(R.id.img_frist_head);
            btnInvite = itemView.findViewById(R.id.btn_invite);
            nickName=itemView.findViewById(R.id.img_first_expert);
        }
    }

    /**
     * Receives invite-button taps together with the row's position and entity.
     */
    public interface ItemClick {

        void onItemClick(int position, DoctorEntity data);
    }

}
