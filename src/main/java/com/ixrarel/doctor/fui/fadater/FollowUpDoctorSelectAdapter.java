/*
 * Lists doctors for follow-up selection in one of two modes set by typeSelect. In mode 0 every
 * member is shown in the fixed layout without a click handler and is forced to selected. In mode 1
 * members use the other layout, and a tap toggles the selection and rebinds all rows. The select
 * icon is set from the bean's flag after either branch. getData gives the live list so callers can
 * read which members are selected.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.bean.FollowUpDoctorSelectBean;

import java.util.ArrayList;
import java.util.List;

public class FollowUpDoctorSelectAdapter extends FBaseRecycleAdapter<FollowUpDoctorSelectBean.SelectionMember> {

    /**
     * Stays 0 with the two-argument constructor, which means fixed mode.
     */
    int typeSelect;

    public FollowUpDoctorSelectAdapter(Context context, ArrayList<FollowUpDoctorSelectBean.SelectionMember> list) {
        super(context, list);
    }

    public List<FollowUpDoctorSelectBean.SelectionMember> getData() {
        return this.fDataList;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public FollowUpDoctorSelectAdapter(Context context, ArrayList<FollowUpDoctorSelectBean.SelectionMember> list, int typeSelect) {
        super(context, list);
        this.typeSelect = typeSelect;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final FollowUpDoctorSelectBean.SelectionMember fDoctorDtos = fDataList.get(position);
        if (typeSelect == 0) {
            holder.setVisiable(R.id.item_split_view, View.GONE);
            // Binding marks fixed members as selected, so getData reports them as selected only
            // after their rows have been bound.
            fDoctorDtos.setSelected(true);
            holder.setVisiable(R.id.ll_fix_member, View.VISIBLE);
            holder.setVisiable(R.id.ll_other_member, View.GONE);
            GlideUtils.setUserHeadImage((CircleImageView) holder.getView(R.id.image_fix), fDoctorDtos.getHeadImageUrl());
            holder.setText(R.id.tv_name_fix, fDoctorDtos.getNickName());
        } else if (typeSelect == 1) {
            holder.setVisiable(R.id.item_split_view, View.VISIBLE);
            holder.setVisiable(R.id.ll_fix_member, View.GONE);
            holder.setVisiable(R.id.ll_other_member, View.VISIBLE);
            GlideUtils.setUserHeadImage((CircleImageView) holder.getView(R.id.image_other), fDoctorDtos.getHeadImageUrl());
            holder.setText(R.id.tv_name_other, fDoctorDtos.getNickName());
            holder.setOnclickListener(R.id.ll_other_member, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fDoctorDtos.setSelected(!fDoctorDtos.isSelected());
                    notifyDataSetChanged();
                }
            });
        }
        // Runs for any typeSelect; for values other than 0 or 1 only the icon changes.
        holder.setBackGround(R.id.iv_select, fDoctorDtos.isSelected() ? R.mipmap.icon_follow_up_selected : R.mipmap.icon_follow_up_unselected);

    }


    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_followup_select_doctor;
    }

}
