/*
 * Binds the teams the user created into a RecyclerView. Each row shows the team name, label tags
 * and a nested member grid driven by CreatedOfTeamMemberAdapter. getUsefullShowList returns a copy
 * of a list with memberless teams dropped, but the adapter never calls it itself, so it shows
 * whatever list it was given. Taps on the invite button report onItemViewShareClick, while taps on
 * the detail icon or the whole item report onItemViewCreatedDetailClick, all through the listener
 * set on this adapter.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.fadater.inter.OniDTCreatedItemClickListener;
import com.ixrarel.doctor.fui.fwidget.FLabelViewLayout;

import java.util.ArrayList;

/**
 * <br> Description: 我创建的团队
 */
public class CreatedOfTeamAdapter extends FBaseRecycleAdapter<MyiDT.MyCreatedTeamBean> {
    /**
     * The adapter's own click handlers read this field at click time, while each nested member
     * adapter gets the value current when its row was bound.
     */
    public OniDTCreatedItemClickListener oniDTCreatedItemClickListener;
    private static int ITEM_TYPE_DATA = 1;

    /**
     * Hands the list to the superclass only; unlike AllCreatedOfTeamAdapter it adds no placeholder
     * row.
     */
    public CreatedOfTeamAdapter(Context context, ArrayList fDataList) {
        super(context, fDataList);
    }


    @Override
    public int getItemCount() {
        return fDataList.size();
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_mycreated_work_room;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_DATA;
    }

    public OniDTCreatedItemClickListener getOniDTCreatedItemClickListener() {
        return oniDTCreatedItemClickListener;
    }

    public void setOniDTCreatedItemClickListener(OniDTCreatedItemClickListener oniDTCreatedItemClickListener) {
        this.oniDTCreatedItemClickListener = oniDTCreatedItemClickListener;
    }

    // 只保留有成员的团队
    public ArrayList<MyiDT.MyCreatedTeamBean> getUsefullShowList(ArrayList<MyiDT.MyCreatedTeamBean> original) {

        // The method works on a new list so the caller's list keeps its size and order; the beans
        // are shared, not copied.
        ArrayList<MyiDT.MyCreatedTeamBean> realList = new ArrayList<>();
        realList.addAll(original);
        // Empty input returns an empty new list straight away.
        if (realList.size() == 0) {
            return realList;
        }

        // Removals are collected first and applied after the loop, because removing during a
        // for-each would throw ConcurrentModificationException. Example: teams with 3 doctors, 0
        // doctors and a null list give a result that holds only the first team.
        ArrayList<MyiDT.MyCreatedTeamBean> removeTemp = new ArrayList<>();
        for (MyiDT.MyCreatedTeamBean bean : realList) {
            if (bean.getDoctorDtos() == null || bean.getDoctorDtos().size() == 0) {
                removeTemp.add(bean);
            }
        }
        realList.removeAll(removeTemp);
        return realList;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {


        final MyiDT.MyCreatedTeamBean myCreatedTeamBean = fDataList.get(position);

        holder.setText(R.id.tv_work_room_name, myCreatedTeamBean.getName());
        try {
            // The subtitle text is built as in the other team adapters, with a DTFD suffix for
            // diseaseId 22, and the view is then hidden. If building it throws, the empty catch
            // leaves the view's earlier text and visibility in place.
            String hosptialName = (myCreatedTeamBean.getDoctorDto().getHospitalName() +
                    "-" +
                    myCreatedTeamBean.getDoctorDto().getDepartmentName());
            holder.setText(R.id.tv_work_room_des, myCreatedTeamBean.getDiseaseId() ==
                    22 ? hosptialName + "DTFD中心" : hosptialName + "iDT中心");
            holder.setVisiable(R.id.tv_work_room_des, View.GONE);
        } catch (Exception e) {
        }

        FLabelViewLayout my_diseas_labelview =
                ((FLabelViewLayout) holder.getView(R.id.labelView_layout));
        // A null label list clears earlier tags.
        if (myCreatedTeamBean.getLableDtos() != null) {
            ArrayList<String> labels = new ArrayList<>();
            for (int i = 0; i < myCreatedTeamBean.getLableDtos().size(); i++) {
                labels.add(myCreatedTeamBean.getLableDtos().get(i).getName());
            }
            my_diseas_labelview.setTagView(labels);
        } else {
            my_diseas_labelview.setTagView(new ArrayList<String>());
        }

        // The member grid is built on every bind, even for a null or empty doctor list, with a new
        // adapter and a GridLayoutManager of NUM_MEMBER_SHOW columns each time.
        RecyclerView recyclerViewMember = ((RecyclerView) holder.getView(R.id.recycler_members));
        ArrayList<MyiDT.MyCreatedTeamBean.FDoctorDtos> MyCreatedteamlist =
                myCreatedTeamBean.getDoctorDtos();
        CreatedOfTeamMemberAdapter createdOfTeamMemberAdapter = new
                CreatedOfTeamMemberAdapter(fContext, MyCreatedteamlist);
        createdOfTeamMemberAdapter.setCreatedOfTeamAdapter(oniDTCreatedItemClickListener, myCreatedTeamBean);
        recyclerViewMember.setLayoutManager(new GridLayoutManager(fContext, CreatedOfTeamMemberAdapter.NUM_MEMBER_SHOW));
        recyclerViewMember.setAdapter(createdOfTeamMemberAdapter);

        //邀请按钮，如果complete==1 说明全部满员了，不再展示邀请按钮
        if (myCreatedTeamBean.getIsComplete() == 1) {
            holder.setVisiable(R.id.tv_to_add, View.GONE);
        } else {
            holder.setVisiable(R.id.tv_to_add, View.VISIBLE);
        }
        // The invite tap goes to onItemViewShareClick, not to the add-member callback that the
        // all-teams adapter uses.
        holder.setOnclickListener(R.id.tv_to_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oniDTCreatedItemClickListener != null) {
                    oniDTCreatedItemClickListener.onItemViewShareClick(myCreatedTeamBean);
                }
            }
        });
        // The detail icon and the whole item both report onItemViewCreatedDetailClick with this
        // row's bean.
        holder.setOnclickListener(R.id.iv_detail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oniDTCreatedItemClickListener != null) {
                    oniDTCreatedItemClickListener.onItemViewCreatedDetailClick(myCreatedTeamBean);
                }
            }
        });

        holder.setOnclickListener(R.id.grid_work_room_item_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oniDTCreatedItemClickListener != null) {
                    oniDTCreatedItemClickListener.onItemViewCreatedDetailClick(myCreatedTeamBean);
                }

            }
        });

        holder.setOnclickListener(R.id.tv_to_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oniDTCreatedItemClickListener != null) {
                    oniDTCreatedItemClickListener.onItemViewShareClick(myCreatedTeamBean);
                }
            }
        });


    }
}
