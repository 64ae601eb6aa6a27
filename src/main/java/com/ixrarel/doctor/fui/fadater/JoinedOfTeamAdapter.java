/*
 * Shows the teams a user has joined as at most six cards, adding an "add" card when there are
 * fewer than six. The constructor and addAllJoindList apply the same rules to the incoming list.
 * onBindViewHolder then draws either the add card or a team card with avatar, name, hospital
 * subtitle, expert badge and labels. Taps go to the OniDTJoinItemClickListener, with one method
 * for the add card and another for a team card.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.view.View;

import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.fadater.inter.OniDTJoinItemClickListener;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.fwidget.FLabelViewLayout;

import java.util.ArrayList;

public class JoinedOfTeamAdapter extends FBaseRecycleAdapter<MyiDT.MyJoinedTeamBean> {
    public OniDTJoinItemClickListener oniDTItemClickListener;
    /**
     * Name given to the placeholder bean; onBindViewHolder recognises the add card by comparing a
     * row's name with this text.
     */
    public static String TEXT_ADD = "加入更多";
    private static int ITEM_TYPE_DATA = 1;


    public JoinedOfTeamAdapter(Context context, ArrayList mDataList) {
        super(context, mDataList);
        // Replaces the list the base constructor stored: null gives an empty list, and an empty
        // list is kept as it is.
        if (mDataList == null) {
            fDataList = new ArrayList<>();
            return;
        }
        if (mDataList.size() == 0) {
            fDataList = mDataList;
            return;
        }

        // With fewer than six teams, the placeholder is appended to the passed list itself, so 3
        // teams give 4 rows. With six or more, only the first six are shown through a subList view
        // and no add card appears.
        if (mDataList.size() < NUM_MEMBER_SHOW) {
            MyiDT.MyJoinedTeamBean addDrFamily = new MyiDT.MyJoinedTeamBean();
            addDrFamily.setName(TEXT_ADD);
            mDataList.add(addDrFamily);
            fDataList = mDataList;
        } else {
            fDataList = mDataList.subList(0, 6);
        }
    }

    /**
     * Threshold for adding the add card; the subList cut uses a literal 6 that matches it.
     */
    public static int NUM_MEMBER_SHOW = 6;

    /**
     * Replaces the shown list under the constructor's rules, then rebinds everything with
     * notifyDataSetChanged, also on the null and empty paths.
     */
    public void addAllJoindList(ArrayList mDataList) {

        if (mDataList == null) {
            fDataList = new ArrayList<>();

            notifyDataSetChanged();
            return;
        }
        if (mDataList.size() == 0) {
            fDataList = mDataList;
            notifyDataSetChanged();
            return;
        }

        if (mDataList.size() < NUM_MEMBER_SHOW) {
            MyiDT.MyJoinedTeamBean addDrFamily = new MyiDT.MyJoinedTeamBean();
            addDrFamily.setName(TEXT_ADD);
            mDataList.add(addDrFamily);
            fDataList = mDataList;
        } else {
            fDataList = mDataList.subList(0, 6);
        }

        notifyDataSetChanged();

    }


    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_myadded_data_work_room;

    }


    @Override
    public int getItemCount() {
        return fDataList.size();

    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_DATA;
    }

    public OniDTJoinItemClickListener getOniDTItemClickListener() {
        return oniDTItemClickListener;
    }

    public void setOniDTItemClickListener(OniDTJoinItemClickListener oniDTItemClickListener) {
        this.oniDTItemClickListener = oniDTItemClickListener;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {

        final MyiDT.MyJoinedTeamBean myJoinedTeamBean = fDataList.get(position);

        // Placeholder row: the team view is hidden, and the add button gets a rounded
        // pressed-state background built from the theme and withdraw_green colours with radius 40.
        if (myJoinedTeamBean.getName().equals(TEXT_ADD)) {
            holder.setVisiable(R.id.item_added_no_data_view, View.VISIBLE);
            holder.setVisiable(R.id.item_added_data_view, View.GONE);

            holder.setBackGroudnDrawable(R.id.tv_item_to_add, DrawableUtils.makeCornerPressedSelector(fContext.getResources().getColor(R.color.theme),
                    fContext.getResources().getColor(R.color.withdraw_green), 40));

            // Tapping the add button passes the placeholder bean to onItemViewJoinClick.
            holder.setOnclickListener(R.id.tv_item_to_add, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (oniDTItemClickListener != null) {
                        oniDTItemClickListener.onItemViewJoinClick(myJoinedTeamBean);
                    }
                }
            });

        } else {
            // Team row: the avatar is loaded from the bean's image URL, then the add view is
            // swapped for the data view.
            GlideUtils.setUserHomeHeadImage((CircleImageView) holder.getView(R.id.iv_head), myJoinedTeamBean.getImgUrl());
            holder.setVisiable(R.id.item_added_no_data_view, View.GONE);
            holder.setVisiable(R.id.item_added_data_view, View.VISIBLE);
            holder.setText(R.id.tv_work_add_room_name, myJoinedTeamBean.getName());
            try {
                // Subtitle is "hospital-department" plus a suffix: "DTFD中心" for disease id 22 and
                // "iDT中心" otherwise. If anything here throws, the subtitle is cleared.
                String hostAndDepartment = myJoinedTeamBean.getDoctorDto().getHospitalName() + "-" + myJoinedTeamBean.getDoctorDto().getDepartmentName();
                if (myJoinedTeamBean.getDiseaseId() == 22) {
                    hostAndDepartment += "DTFD中心";
                } else {
                    hostAndDepartment += "iDT中心";
                }
                holder.setText(R.id.tv_added_work_desc, hostAndDepartment);
            } catch (Exception e) {
                holder.setText(R.id.tv_added_work_desc, "");
            }


            // The expert icon shows only when a doctor record exists and its isExpert equals 2.
            holder.setVisiable(R.id.iv_member_expert, myJoinedTeamBean.getDoctorDto() != null && myJoinedTeamBean.getDoctorDto().getIsExpert() == 2 ? View.VISIBLE : View.GONE);

            final FLabelViewLayout labelViewLayout = (FLabelViewLayout) holder.getView(R.id.labelView_layout);
            // Labels are set from the label list, or cleared when it is null.
            if (myJoinedTeamBean.getLableDtos() != null) {
                ArrayList<String> tagViewsList = new ArrayList<>();
                for (int index = 0; index < myJoinedTeamBean.getLableDtos().size(); index++) {
                    tagViewsList.add(myJoinedTeamBean.getLableDtos().get(index).getName());
                }
                labelViewLayout.setTagView(tagViewsList);
            } else {
                labelViewLayout.setTagView(new ArrayList<String>());
            }

            // Tapping the team card passes the bean to onItemViewJoindDetailClick.
            holder.setOnclickListener(R.id.item_added_data_view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (oniDTItemClickListener != null) {
                        oniDTItemClickListener.onItemViewJoindDetailClick(myJoinedTeamBean);
                    }
                }
            });


        }

    }


}
