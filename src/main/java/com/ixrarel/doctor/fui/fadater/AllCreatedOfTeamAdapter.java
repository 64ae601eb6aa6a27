/*
 * Binds the teams the user created into a RecyclerView, and first prepends a placeholder bean
 * named FIRST_NAME whenever the incoming list is non-empty. When it binds position zero, the
 * adapter scans the whole list. If any item has a null or empty doctor list, the row shows an HTML
 * notice instead of team data; otherwise the placeholder is bound like an ordinary team. Every
 * data row shows its name, hospital subtitle and label tags, and then either a nested
 * CreatedOfTeamMemberAdapter grid with an add button or a complete button. Clicks are forwarded to
 * the OniDTCreatedItemClickListener set on this adapter.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.fadater.inter.OniDTCreatedItemClickListener;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.fwidget.FLabelViewLayout;

import java.util.ArrayList;

/**
 * <br> Description: 全部的我创建的团队，包括提供数据{1,2,3,4,...,n} ，完善团队{} 两种条目。
 */
public class AllCreatedOfTeamAdapter extends FBaseRecycleAdapter<MyiDT.MyCreatedTeamBean> {
    /**
     * This adapter's own click handlers read this field at click time, so a listener set after
     * binding still reaches them. Each nested member adapter instead receives the value current
     * when its row was bound.
     */
    public OniDTCreatedItemClickListener oniDTCreatedItemClickListener;
    private static int ITEM_TYPE_DATA = 1;
    /**
     * Name given to the placeholder bean; onBindViewHolder treats a row as the notice row only
     * when it is at position zero and carries this name.
     */
    private static String FIRST_NAME = "温馨提示";

    /**
     * The placeholder is inserted into the caller's own list, so that list grows by one; an empty
     * list gets no placeholder and the adapter shows nothing.
     */
    public AllCreatedOfTeamAdapter(Context context, ArrayList fDataList) {
        super(context, fDataList);
        if (fDataList.size() > 0) {
            MyiDT.MyCreatedTeamBean bean = new MyiDT.MyCreatedTeamBean();
            bean.setName(FIRST_NAME);
            fDataList.add(0, bean);
        }


        // Keeps the caller's list, now starting with the placeholder, as the backing data.
        this.fDataList = fDataList;
    }

    /**
     * Swaps in a new list after prepending the placeholder, as the constructor does, then redraws
     * every row. The placeholder goes into the argument itself, so pass a fresh list each time;
     * passing the same list twice would give it two placeholders.
     */
    public void addAllOfTeamData(ArrayList<MyiDT.MyCreatedTeamBean> fDataList) {
        if (fDataList.size() > 0) {
            MyiDT.MyCreatedTeamBean bean = new MyiDT.MyCreatedTeamBean();
            bean.setName(FIRST_NAME);
            fDataList.add(0, bean);
        }
        this.fDataList = fDataList;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return fDataList.size();
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_mycreated_all_work_room;
    }

    /**
     * Every row, the notice row included, uses one view type and one layout; the notice and data
     * parts are switched by visibility inside that layout.
     */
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

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {


        final MyiDT.MyCreatedTeamBean myCreatedTeamBean = fDataList.get(position);

        //设置提示
        if (!myCreatedTeamBean.getName().equals(FIRST_NAME) || position != 0) {
            // Any row other than the placeholder shows the data part. The notice must be hidden
            // explicitly because a recycled view may still show it from an earlier bind.
            holder.setVisiable(R.id.rl_notice_part, View.GONE);
            holder.setVisiable(R.id.rl_data_view, View.VISIBLE);
        } else {
            // The notice appears only if some item, the placeholder itself included, has a null or
            // empty doctor list. If none does, control falls through and the placeholder row is
            // bound below like a team.
            if (fDataList != null && fDataList.size() > 0) {

                for (MyiDT.MyCreatedTeamBean createBean : fDataList) {
                    if (createBean.getDoctorDtos() == null || createBean.getDoctorDtos().size() == 0) {
                        // 完善团队
                        holder.setVisiable(R.id.rl_notice_part, View.VISIBLE);
                        holder.setVisiable(R.id.rl_data_view, View.GONE);
                        TextView view = (TextView) holder.getView(R.id.tv_idi_notice);
                        // The notice text is an HTML string resource rendered through
                        // Html.fromHtml. The early return leaves the data views untouched, since
                        // they are hidden anyway.
                        view.setText(Html.fromHtml(fContext.getString(R.string.my_clinic_idt_notice)));
                        return;
                    }

                }
            }
        }


        holder.setText(R.id.tv_work_room_name, myCreatedTeamBean.getName());
        try {
            // Example: hospital A and department B give "A-BDTFD中心" when diseaseId is 22,
            // otherwise "A-BiDT中心". Any exception, such as a null doctorDto, clears the
            // subtitle.
            String hosptialName = (myCreatedTeamBean.getDoctorDto().getHospitalName() +
                    "-" +
                    myCreatedTeamBean.getDoctorDto().getDepartmentName());
            holder.setText(R.id.tv_work_room_des, myCreatedTeamBean.getDiseaseId() ==
                    22 ? hosptialName + "DTFD中心" : hosptialName + "iDT中心");
        } catch (Exception e) {
            holder.setText(R.id.tv_work_room_des, "");
        }


        FLabelViewLayout my_diseas_labelview =
                ((FLabelViewLayout) holder.getView(R.id.labelView_layout));
        // A null label list clears the recycled layout's tags.
        if (myCreatedTeamBean.getLableDtos() != null) {
            ArrayList<String> labels = new ArrayList<>();
            for (int i = 0; i < myCreatedTeamBean.getLableDtos().size(); i++) {
                labels.add(myCreatedTeamBean.getLableDtos().get(i).getName());
            }
            my_diseas_labelview.setTagView(labels);
        } else {
            my_diseas_labelview.setTagView(new ArrayList<String>());
        }

        // The complete button's background is a pressed-state selector rebuilt on every bind from
        // the theme and withdraw_green colours with a corner value of 20f.
        holder.setBackGroudnDrawable(R.id.tv_to_tocomplete,
                DrawableUtils.makeCornerPressedSelector(
                        fContext.getResources().getColor(R.color.theme),
                        fContext.getResources().getColor(R.color.withdraw_green),
                        20f));

        ArrayList<MyiDT.MyCreatedTeamBean.FDoctorDtos> MyCreatedteamlist = myCreatedTeamBean.getDoctorDtos();
        //有成员，展示成员，设置按钮样式改邀请,进入团队
        if (MyCreatedteamlist == null || MyCreatedteamlist.size() == 0) {
            // A team without members hides the member grid and shows the complete button instead.
            holder.setVisiable(R.id.ll_member_part, View.GONE);
            holder.setVisiable(R.id.tv_to_tocomplete, View.VISIBLE);
        } else {
            //已完成,展示成员
            holder.setVisiable(R.id.ll_member_part, View.VISIBLE);
            holder.setVisiable(R.id.tv_to_tocomplete, View.GONE);

            RecyclerView recyclerViewMember = ((RecyclerView) holder.getView(R.id.recycler_members));

            // A new member adapter and GridLayoutManager with NUM_MEMBER_SHOW columns are created
            // on every bind, and each new member adapter receives the listener value of this
            // moment.
            CreatedOfTeamMemberAdapter createdOfTeamMemberAdapter = new CreatedOfTeamMemberAdapter(fContext, MyCreatedteamlist);
            createdOfTeamMemberAdapter.setCreatedOfTeamAdapter(oniDTCreatedItemClickListener, myCreatedTeamBean);
            recyclerViewMember.setLayoutManager(new GridLayoutManager(fContext, CreatedOfTeamMemberAdapter.NUM_MEMBER_SHOW));
            recyclerViewMember.setAdapter(createdOfTeamMemberAdapter);


            //邀请按钮，如果complete==1 说明全部满员了，不再展示邀请按钮
            if (myCreatedTeamBean.getIsComplete() == 1) {
                holder.setVisiable(R.id.tv_to_add, View.GONE);
            } else {
                holder.setVisiable(R.id.tv_to_add, View.VISIBLE);
            }
            // The add handler is attached only on rows that have members, and it reports the row's
            // bean through onItemViewAddMemberClick.
            holder.setOnclickListener(R.id.tv_to_add, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (oniDTCreatedItemClickListener != null) {
                        oniDTCreatedItemClickListener.onItemViewAddMemberClick(myCreatedTeamBean);
                    }
                }
            });


        }


        // Each data row opens its team detail on a tap anywhere on the item, whether or not the
        // team has members.
        holder.setOnclickListener(R.id.grid_work_room_item_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oniDTCreatedItemClickListener != null) {
                    oniDTCreatedItemClickListener.onItemViewCreatedDetailClick(myCreatedTeamBean);
                }

            }
        });

        // This handler is attached on every data row, even when the complete button is hidden
        // because the team already has members.
        holder.setOnclickListener(R.id.tv_to_tocomplete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oniDTCreatedItemClickListener != null) {
                    oniDTCreatedItemClickListener.onItemViewToCompleteClick(myCreatedTeamBean);
                }
            }
        });


    }
}
