/*
 * Binds the teams the user has joined into a RecyclerView, using one view type and one layout for
 * every row. Each bind loads the head image through GlideUtils, shows the team name, a hospital
 * subtitle, an expert badge and label tags, and hooks the data view to an
 * AllOniDTItemClickListener. Unlike the created-teams list, this adapter inserts no placeholder
 * and always hides the no-data view.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.view.View;

import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.fwidget.FLabelViewLayout;

import java.util.ArrayList;

/**
 * <br> Description: 全部的我加入的团队
 */
public class AllJoinOfTeamAdapter extends FBaseRecycleAdapter<MyiDT.MyJoinedTeamBean> {
    /**
     * Read when a row is tapped, so a listener set after binding still reaches existing rows;
     * while it is null, taps do nothing.
     */
    public AllOniDTItemClickListener oniDTItemClickListener;
    private static int ITEM_TYPE_DATA = 1;

    /**
     * Stores the caller's list reference as is, with no placeholder and no filtering.
     */
    public AllJoinOfTeamAdapter(Context context, ArrayList fDataList) {
        super(context, fDataList);
        this.fDataList = fDataList;
    }

    @Override
    public int getItemCount() {
        return fDataList.size();
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_myadded_data_work_room;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_DATA;
    }

    public AllOniDTItemClickListener getOniDTItemClickListener() {
        return oniDTItemClickListener;
    }

    public void setOniDTItemClickListener(AllOniDTItemClickListener oniDTItemClickListener) {
        this.oniDTItemClickListener = oniDTItemClickListener;
    }

    /**
     * Callback for a tap on a joined-team row; it receives the bean bound to that row.
     */
    public interface AllOniDTItemClickListener {

        void onItemViewDetailClick(MyiDT.MyJoinedTeamBean bean);
    } @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
            final MyiDT.MyJoinedTeamBean myJoinedTeamBean = fDataList.get(position);
            //设置专家头像
            CircleImageView view = (CircleImageView) holder.getView(R.id.iv_head);
            // The head image comes from the bean's image URL through GlideUtils, reloaded on every
            // bind so that a recycled view does not keep another team's picture.
            GlideUtils.setUserHomeHeadImage(view, myJoinedTeamBean.getImgUrl());
            // Both visibilities are set on every bind because views are recycled; this adapter
            // never shows the no-data view.
            holder.setVisiable(R.id.item_added_no_data_view, View.GONE);
            holder.setVisiable(R.id.item_added_data_view, View.VISIBLE);
                holder.setText(R.id.tv_work_add_room_name, myJoinedTeamBean.getName());
            try {
                // Example: hospital A and department B give "A-BDTFD中心" for diseaseId 22,
                // otherwise "A-BiDT中心". If anything here throws, the subtitle is cleared.
                String hosptialName = (myJoinedTeamBean.getDoctorDto().getHospitalName() +
                        "-" +
                        myJoinedTeamBean.getDoctorDto().getDepartmentName());
                holder.setText(R.id.tv_added_work_desc, myJoinedTeamBean.getDiseaseId() ==
                        22 ? hosptialName + "DTFD中心" : hosptialName + "iDT中心");
            } catch (Exception e) {
                holder.setText(R.id.tv_added_work_desc, "");
            }
            // An isExpert of 2 shows the expert badge; a team without doctorDto shows none.
            holder.setVisiable(R.id.iv_member_expert, myJoinedTeamBean.getDoctorDto() != null && myJoinedTeamBean.getDoctorDto().getIsExpert() == 2 ? View.VISIBLE : View.GONE);
            FLabelViewLayout my_diseas_labelview =
                    ((FLabelViewLayout) holder.getView(R.id.labelView_layout));
            // Labels are set from the label list, or cleared when it is null.
            if (myJoinedTeamBean.getLableDtos() != null) {
                ArrayList<String> labels = new ArrayList<>();
                for (int i = 0; i < myJoinedTeamBean.getLableDtos().size(); i++) {
                    labels.add(myJoinedTeamBean.getLableDtos().get(i).getName());
                }
                my_diseas_labelview.setTagView(labels);
            } else {
                my_diseas_labelview.setTagView(new ArrayList<String>());
            }

            // The handler captures this row's bean as a final local and reads the listener field
            // only when the tap happens.
            holder.setOnclickListener(R.id.item_added_data_view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (oniDTItemClickListener != null) {
                        oniDTItemClickListener.onItemViewDetailClick(myJoinedTeamBean);
                    }

                }
            });

        }
    }
