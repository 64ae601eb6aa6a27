/*
 * Binds a card that cycles through recent welfare claims. Each bind hands the item's
 * WelfareStateEntity list to an inner adapter shown in an AutoScrollLayout, and each row opens the
 * comment list for its own record. The inner adapter is built once per holder in the constructor
 * and kept, so a bind only swaps its data. Two header links open the comment list and the device
 * application page.
 */
package com.ixrarel.doctor.business.assisant.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.entity.WelfareStateEntity;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.widget.recycler.AutoScrollLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class HomeWelfareStateViewBinder extends ItemViewBinder<HomeWelfareStateViewBinder.WelfareEntity, HomeWelfareStateViewBinder.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull HomeWelfareStateViewBinder.ViewHolder holder, @NonNull WelfareEntity entity) {
        // replace swaps the rows in this holder's own adapter; because getWelfares never returns
        // null, a missing list binds as an empty one.
        holder.baseListAdapter.replace(entity.getWelfares());
    }

    @NonNull
    @Override
    protected HomeWelfareStateViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.app2_item_welfare_state_layout, parent, false);
        return new HomeWelfareStateViewBinder.ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AutoScrollLayout recyclerViewWelfareState;
        BaseListAdapter baseListAdapter;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerViewWelfareState = itemView.findViewById(R.id.recycler_view_welfare_state);

            itemView.findViewById(R.id.tv_look_all).setOnClickListener(this);
            itemView.findViewById(R.id.ll_get_gitf).setOnClickListener(this);


            // One adapter per holder, typed so that convert receives WelfareStateEntity items.
            baseListAdapter = new BaseListAdapter<WelfareStateEntity>(itemView.getContext(), R.layout.item_welfare_statelayout) {
                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    // the list scrolls endlessly, so wrap the position onto the data
                    final int truePosition = position % mDataList.size();
                    // Example: with 3 entries, adapter position 7 binds entry 7 % 3 = 1. The
                    // modulo divides by the list size, so binding requires at least one entry.
                    super.onBindViewHolder(holder, truePosition);
                }

                @Override
                public void convert(com.norravex.base.adapter.ViewHolder helper, int position, WelfareStateEntity item) {


                    // Types 1 and 2 share one phrase and type 3 has another. Any other type keeps
                    // the empty string, so the content reads as the nickname followed directly by
                    // the fixed suffix.
                    String welfareState = "";
                    switch (item.getType()) {
                        case 1:
                            welfareState = "成功申领了";
                            break;
                        case 2:
                            welfareState = "成功申领了";
                            break;
                        case 3:
                            welfareState = "领取了";
                            break;
                    }
                    helper.setText(R.id.tv_label, "[免费检测设备]");
                    helper.setText(R.id.tv_content, item.getNickName() + " " + welfareState + "免费检测设备");
                    helper.setText(R.id.tv_time, TimeUtil.getConvertTime(item.getCreateTime()));
                    helper.setText(R.id.tv_comment, "评论:" + item.getCommentContent());
                    // The listener is set again on every bind because a reused row must open the
                    // record it now shows; it passes that record's id and type.
                    helper.itemView.setOnClickListener((v) ->
                            ARouter.getInstance().build("/common/health/all_comment_list_activity")
                                    .withInt("id", item.getId())
                                    .withInt("type", item.getType())
                                    .navigation());

                }
            };

            recyclerViewWelfareState.setAdapter(baseListAdapter);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_look_all:
                    // No id or type is passed here, unlike the row click.
                    ARouter.getInstance().build("/common/health/all_comment_list_activity").navigation();
                    break;
                case R.id.ll_get_gitf:
                    // The device application address is read from the current user's info at tap
                    // time.
                    ARouter.getInstance().build("/common/home_link")
                            .withString("url", DoctorInfoConfig.instance().getUserInfo().getDeviceApplyUrl())
                            .withString("title", "数字智能床旁录入设备")
                            .navigation();
                    break;

            }
        }
    }


    public static class WelfareEntity {
        private List<WelfareStateEntity> welfares;

        public List<WelfareStateEntity> getWelfares() {
            // Returns a fresh empty list without storing it, so items added to the returned list
            // are not kept; setWelfares is the way to store data.
            if (welfares == null) {
                return new ArrayList<>();
            }
            return welfares;
        }

        public void setWelfares(List<WelfareStateEntity> welfares) {
            this.welfares = welfares;
        }
    }
}
