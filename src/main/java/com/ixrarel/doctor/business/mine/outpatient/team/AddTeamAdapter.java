/*
 * Grid adapter for team members in which each cell's role comes from its position: the first cell
 * is the creator, the last is an invite entry, and the cells between are removable members.
 * Binding happens in onBindViewHolder and convert is left empty. Taps go to the AddListener, which
 * has to be set before use.
 */
package com.ixrarel.doctor.business.mine.outpatient.team;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonTextView;

import java.util.List;

public class AddTeamAdapter extends BaseQuickAdapter<DoctorEntity, BaseViewHolder> {
    private Context context;

    public AddTeamAdapter(Context context, List<DoctorEntity> data) {
        super(R.layout.item_add_studio_doctor,data);
        this.context = context;
    }


    //移除项
    public void removeItem(DoctorEntity bean) {
        // Removes the entity by equality from the adapter's own list and redraws every row, so
        // each cell's role and the invite cell's place are worked out again.
        getData().remove(bean);
        notifyDataSetChanged();
    }

    public interface AddListener {
        void onAdd();

        void delete(DoctorEntity bean, int position);

        void onClick(DoctorEntity bean, int position);
    }

    private AddListener listener;

    public void setListener(AddListener listener) {
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final DoctorEntity bean = getItem(position);
        ImageView img = holder.getView(R.id.image_delete);
        // With a single item, position 0 takes this branch, so that item is drawn as the creator
        // and no invite cell appears.
        if (position == 0) {//默认第一个为创建者
            img.setVisibility(View.GONE);
        } else if (position == getItemCount() - 1) {//默认最后一个为添加
            CircleImageView circleImageView = holder.getView(R.id.img_frist_head);
            circleImageView.setImageResource(R.mipmap.studio_add_member);
            TextView tv_ex = holder.getView(R.id.img_first_expert);
            tv_ex.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            holder.setText(R.id.tv_first_doctor, "邀请成员");
            holder.itemView.setOnClickListener(view -> listener.onAdd());
            return;
        } else {
            img.setVisibility(View.VISIBLE);
            img.setOnClickListener(view -> listener.delete(bean, position));
        }
        GlideUtils.setImgeView((CircleImageView) holder.getView(R.id.img_frist_head), bean.getHeadImageUrl());
        CommonTextView tv_ex = holder.getView(R.id.img_first_expert);
        tv_ex.setVisibility(View.VISIBLE);
        // isExpert values 2 and 1 each set their own badge colour and text, and any other value
        // hides the badge. The badge is made visible first because the view may be reused.
        if (bean.getIsExpert() == 2) {
            tv_ex.setBackgroundColor(context.getResources().getColor(R.color.color_6399f));
            tv_ex.setText("专科专家");
        } else if (bean.getIsExpert() == 1) {
            tv_ex.setBackgroundColor(context.getResources().getColor(R.color.color_f2ab37));
            tv_ex.setText("三甲专家");
        } else {
            tv_ex.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> listener.onClick(bean,position));
        holder.setText(R.id.tv_first_doctor, bean.getNickName());
    }
}
