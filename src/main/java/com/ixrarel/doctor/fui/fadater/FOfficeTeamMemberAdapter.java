/*
 * Shows team members as rows with an avatar, name, position, department and an expert badge. The
 * last row becomes an "invite member" row when its nickname equals INVITE_MEMBER. A click on that
 * row's add area calls onAddMemberClick, and a click on any row's item view calls onMemberClick
 * with the bean.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;

import java.util.ArrayList;

public class FOfficeTeamMemberAdapter extends FBaseRecycleAdapter<MyiDT.MyCreatedTeamBean.FDoctorDtos> {

   public static String INVITE_MEMBER="邀请成员";

    OnOfficeTeamMemberClickListener onOfficeTeamMemberClickListener;

    public FOfficeTeamMemberAdapter(Context context, ArrayList<MyiDT.MyCreatedTeamBean.FDoctorDtos> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public OnOfficeTeamMemberClickListener getOnOfficeTeamMemberClickListener() {
        return onOfficeTeamMemberClickListener;
    }

    public void setOnOfficeTeamMemberClickListener(OnOfficeTeamMemberClickListener onOfficeTeamMemberClickListener) {
        this.onOfficeTeamMemberClickListener = onOfficeTeamMemberClickListener;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final MyiDT.MyCreatedTeamBean.FDoctorDtos fDoctorDtos = fDataList.get(position);
        // Only isExpert == 1 shows both the level name and tag2; 2 and every other value hide
        // them.
        if (fDoctorDtos.getIsExpert()==1) {
            holder.setVisiable(R.id.tv_level_name,View.VISIBLE);
            holder.setVisiable(R.id.tag2,View.VISIBLE);
        } else if(fDoctorDtos.getIsExpert()==2){
            holder.setVisiable(R.id.tag2,View.GONE);
            holder.setVisiable(R.id.tv_level_name,View.GONE);
        }
        else {
            //其他
            holder.setVisiable(R.id.tv_level_name,View.GONE);
            holder.setVisiable(R.id.tag2,View.GONE);
        }

        // The nickname is compared only for the last row, because of the short-circuit &&. For
        // example, with 4 rows only position 3 can turn into the invite row.
        if (position == fDataList.size()-1 && fDoctorDtos.getNickName().equals(INVITE_MEMBER)) {
            holder.setVisiable(R.id.ll_add_member, View.VISIBLE);
            holder.setVisiable(R.id.ll_data_member, View.GONE);
            // This listener is set only on invite rows; normal rows hide ll_add_member, so they
            // never show it.
            holder.setOnclickListener(R.id.ll_add_member, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOfficeTeamMemberClickListener==null)return;
                    onOfficeTeamMemberClickListener.onAddMemberClick();
                }
            });

        }
        else {
            holder.setVisiable(R.id.ll_add_member, View.GONE);
            holder.setVisiable(R.id.ll_data_member, View.VISIBLE);
        }
        // Member fields are bound on every row, the invite row included; its data views are just
        // hidden.
        GlideUtils.setUserHeadImage((CircleImageView) holder.getView(R.id.image), fDoctorDtos.getHeadImageUrl());
        holder.setText(R.id.name, fDoctorDtos.getNickName());
        holder.setText(R.id.position, fDoctorDtos.getPositionName());
        // Joins position and department with two spaces; a null part appears as "null", following
        // Java string concatenation.
        holder.setText(R.id.about, fDoctorDtos.getPositionName()+"  "+fDoctorDtos.getDepartmentName());
        // This runs for every row, so the invite row's item view also reports onMemberClick.
        holder.setOnclickListener(R.id.item_member_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOfficeTeamMemberClickListener ==null)return;
                onOfficeTeamMemberClickListener.onMemberClick(fDoctorDtos);
            }
        });
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_office_member_doctor;
    }

    public interface OnOfficeTeamMemberClickListener {

        /**
         * 当邀请成员被点击时调用
         */
        void onAddMemberClick();

        /**
         * 当成员被点击时调用
         * @param fDoctorDtos
         */
        void onMemberClick(MyiDT.MyCreatedTeamBean.FDoctorDtos fDoctorDtos);
    }
}
