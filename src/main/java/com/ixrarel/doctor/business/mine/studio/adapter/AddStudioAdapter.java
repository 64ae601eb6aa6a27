/*
 * BaseQuickAdapter for studio members in which the item at position getItemCount() - 1 is drawn as
 * an "invite member" cell instead of a doctor. Binding is done in the overridden onBindViewHolder,
 * and convert is left empty. Taps go to the AddListener: onAdd for the invite cell, and onClick
 * with the entity and position for the other rows.
 */
package com.ixrarel.doctor.business.mine.studio.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonTextView;

import java.util.List;

public class AddStudioAdapter extends BaseQuickAdapter<DoctorEntity, BaseViewHolder> {
    private AddListener listener;

    public AddStudioAdapter(Context context,List<DoctorEntity> data) {
        super(R.layout.item_add_studio_doctor,data);
        this.context=context;
    }

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {

    }

    /**
     * Removes the first entry equal to the given entity and redraws every row.
     */
    public void removeItem(DoctorEntity data){
        getData().remove(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // getItem also runs for the invite position, but that entry's contents are not shown; the
        // invite cell takes its place.
        DoctorEntity doctorEntity= getItem(position);
        // 最后一项为邀请成员入口
        if(position==getItemCount()-1){
            CircleImageView image = holder.getView(R.id.img_frist_head);
            image.setImageResource(R.mipmap.studio_add_member);
            holder.getView(R.id.img_first_expert).setVisibility(View.GONE);
            holder.setText(R.id.tv_first_doctor,"邀请成员");
            holder.itemView.setOnClickListener((v)->{
               listener.onAdd();
            });
            // Returning here skips the doctor binding, so the invite cell keeps its own image,
            // label and click action.
            return;
        }
        GlideUtils.setImgeView((CircleImageView) holder.getView(R.id.img_frist_head),doctorEntity.getHeadImageUrl());
        CommonTextView nickName=holder.getView(R.id.img_first_expert);
        // Reset to VISIBLE because this view may have been hidden by an earlier bind. An isExpert
        // of 2 or 1 picks the colour and label, and any other value hides the badge.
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
        holder.setText(R.id.tv_first_doctor,doctorEntity.getNickName());
        // The listener field is read when the tap happens, so setListener can also be called after
        // the rows are bound.
        holder.itemView.setOnClickListener((v)->{
            listener.onClick(doctorEntity, position);
        });
    }

    public interface AddListener{
        void onAdd();
        void onClick(DoctorEntity item, int position);
    }

    public void setListener(AddListener listener) {
        this.listener = listener;
    }
}
