/*
 * Binds each FollowUpBean to a list row showing the member description, completion status, a fixed
 * service label, the disease description, purchase time and order number. Tapping the row opens
 * ServiceDetailActivity with the whole order. The row's button opens a chat for that order through
 * RongForwordHelper.
 */
package com.ixrarel.doctor.business.mine.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.entity.FollowUpBean;
import com.norravex.kits.utils.viewhelper.ViewHelper;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.home.service.ServiceDetailActivity;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;

public class OrderFreeAdapter extends BaseListAdapter<FollowUpBean> {

    public OrderFreeAdapter(Context context) {
        super(context, R.layout.item_order_free);
    }

    @Override
    public void convert(ViewHolder holder, int position, FollowUpBean item) {
        // Order status 8 is the only value shown with the completed label and its colour, and it
        // also hides the chat button. Any other status gets the unfinished label, the other colour
        // and a visible button. An empty or null disease description shows a placeholder.
        new ViewHelper(holder.itemView)
                .setText(R.id.tv_name, item.getMember().getDisplayDec())
                .setText(R.id.tv_status, item.getOrderStatus() == 8 ? "已完成" : "未完成")
                .setTextColor(R.id.tv_status, getContext().getResources().getColor(item.getOrderStatus() == 8 ? R.color.health_self_test_light : R.color.color_fb6767))
                .setText(R.id.tv_service, "服务：公益问诊")
                .setText(R.id.tv_disease_desc, "病情描述：" + (TextUtils.isEmpty(item.getDiseaseDesc()) ? "暂无" : item.getDiseaseDesc()))
                .setText(R.id.tv_time, "购买时间：" + item.getFormatTime())
                .setVisibility(R.id.button, item.getOrderStatus() != 8)
                .setRootOnClickListener(v -> {
                    Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                    intent.putExtra("data", item);
                    mContext.startActivity(intent);
                })
                .setOnClickListener(R.id.button, v -> {//进入聊天
                    RongForwordHelper.toChat(mContext, item, 0);
                })
                .setText(R.id.tv_number, "订单号：" + item.getOrderNumber());
    }
}
