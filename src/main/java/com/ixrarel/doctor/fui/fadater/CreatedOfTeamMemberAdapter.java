/*
 * Shows a created team's members in a grid of at most NUM_MEMBER_SHOW cells, adding a placeholder
 * entry named TEXT_ADD after the members when there are fewer than that. The constructor and
 * addAll trim the incoming list by the same rule and replace fDataList; addAll also redraws the
 * grid. onBindViewHolder tells the placeholder from real members by its nickname and its last
 * position. It sends taps to the listener given through setCreatedOfTeamAdapter, together with the
 * stored team bean.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.fadater.inter.OniDTCreatedItemClickListener;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.ArrayList;

public class CreatedOfTeamMemberAdapter extends FBaseRecycleAdapter<MyiDT.MyCreatedTeamBean.FDoctorDtos> {

    private OniDTCreatedItemClickListener oniDTCreatedItemClickListener;
    /**
     * Team handed unchanged to both click callbacks; it stays null until setCreatedOfTeamAdapter
     * runs.
     */
    private MyiDT.MyCreatedTeamBean myCreatedTeamBean;
    /**
     * Nickname given to the placeholder entry; onBindViewHolder matches on it to find that entry.
     */
    public static String TEXT_ADD ="添加";
    private static int ITEM_TYPE_DATA =1;
    /**
     * Cap on member cells; a list of this size or larger is cut to its first four entries and gets
     * no placeholder.
     */
    public static int NUM_MEMBER_SHOW=4;


    public   CreatedOfTeamMemberAdapter(Context context, ArrayList list) {
        super(context, list);
        // The base constructor has already stored the raw argument; both branches below replace
        // fDataList. A null list becomes empty and then gets the placeholder, so an empty team
        // shows a single add cell.
        if (list == null) list = new ArrayList();

        // Example: three members give four items ending in the placeholder; five members give a
        // view of the first four and no placeholder.
        if (list.size() < NUM_MEMBER_SHOW) {
            MyiDT.MyCreatedTeamBean.FDoctorDtos vitalSignsBean = new MyiDT.MyCreatedTeamBean.FDoctorDtos();
            vitalSignsBean.setNickName(TEXT_ADD);
            // The placeholder is appended to the list object passed in, so the caller's list grows
            // by one.
            list.add(vitalSignsBean);
            fDataList = list;
        } else {
            fDataList = list.subList(0, 4);
        }
    }


    /**
     * Calls with an ArrayList resolve to this overload, which replaces the shown items by the
     * constructor's rule instead of appending like the base addAll(List).
     */
    public void addAll(ArrayList lists) {
        if (lists == null) lists = new ArrayList();
        if (lists.size() < NUM_MEMBER_SHOW) {
            MyiDT.MyCreatedTeamBean.FDoctorDtos vitalSignsBean = new MyiDT.MyCreatedTeamBean.FDoctorDtos();
            vitalSignsBean.setNickName(TEXT_ADD);
            lists.add(vitalSignsBean);
            fDataList = lists;
        } else {
            fDataList = lists.subList(0, 4);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fDataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // One view type, so every row uses the same member layout.
        return ITEM_TYPE_DATA;
    }
    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_mycreated_member_work_room;
    }

    public void setCreatedOfTeamAdapter(OniDTCreatedItemClickListener oniDTCreatedItemClickListener, MyiDT.MyCreatedTeamBean myCreatedTeamBean) {
        this.oniDTCreatedItemClickListener = oniDTCreatedItemClickListener;
        this.myCreatedTeamBean = myCreatedTeamBean;
    }

    @Override
    public void onBindViewHolder(FBaseRecycleAdapter.CommonViewHolder viewHolder, int i) {
        MyiDT.MyCreatedTeamBean.FDoctorDtos vitalSignsBean = fDataList.get(i);
        String nickName = vitalSignsBean.getNickName();
        if (TextUtil.isEmpty(nickName))
            nickName = "";
        // An entry counts as the add cell only when its nickname contains TEXT_ADD and it is the
        // last item; such a name anywhere else is bound as a normal member.
        if (nickName.contains(TEXT_ADD) && i == fDataList.size() - 1) {
            Glide.with(fContext).load(R.mipmap.icon_add_member).into((CircleImageView) viewHolder.getView(R.id.ci_head_member));
            viewHolder.setText(R.id.tv_member_name, nickName);
            // The level line is hidden but keeps its space; the member branch sets it visible
            // again because holders are reused for both kinds of cell.
            viewHolder.setVisiable(R.id.tv_member_level, View.INVISIBLE);
            viewHolder.setOnclickListener(R.id.grid_work_room_item_member_view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (oniDTCreatedItemClickListener != null) {
                        oniDTCreatedItemClickListener.onItemViewAddMemberClick(myCreatedTeamBean);
                    }
                }
            });
        } else {
            GlideUtils.setUserHomeHeadImage((CircleImageView) viewHolder.getView(R.id.ci_head_member), vitalSignsBean.getHeadImageUrl());
            viewHolder.setText(R.id.tv_member_name, nickName);
            viewHolder.setText(R.id.tv_member_level, vitalSignsBean.getPositionName());
            viewHolder.setVisiable(R.id.tv_member_level, View.VISIBLE);
            viewHolder.setOnclickListener(R.id.grid_work_room_item_member_view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (oniDTCreatedItemClickListener != null) {
                        oniDTCreatedItemClickListener.onItemViewCreatedDetailClick(myCreatedTeamBean);
                    }
                }
            });

        }
    }
}
