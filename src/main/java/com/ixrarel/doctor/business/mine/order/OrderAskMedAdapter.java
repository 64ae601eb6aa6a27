/*
 * Binds each follow-up service order into one row of the item_order_ask_med list layout, showing
 * the member's avatar and name, service name, remaining uses, amount, purchase time and order
 * number. An order status of 8 counts as completed and drives three things together: the status
 * label, its colour and whether the chat button is visible. Tapping the row opens the service
 * detail screen with the whole order attached, while the button opens a chat for that order.
 */
package com.ixrarel.doctor.business.mine.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.doctor.PatientStatusEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.viewhelper.ViewHelper;
import com.norravex.uitls.DialogUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.service.ServiceDetailActivity;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;
import com.yuki.library.timeselector.utils.TextUtil;

public class OrderAskMedAdapter extends BaseListAdapter<FollowUpBean> {

    /**
     * 构造参数
     *
     * @param context 上下文
     */
    public OrderAskMedAdapter(Context context) {
        // The base adapter receives the row layout here, so every row is inflated from
        // item_order_ask_med.
        super(context, R.layout.item_order_ask_med);
    }

    @Override
    public void convert(ViewHolder holder, int i, FollowUpBean bean) {
        // ViewHelper wraps this row's view, and each call below returns it so the bindings chain
        // onto the same row.
        ViewHelper helper = new ViewHelper(holder.itemView);
        helper.performViewGetter(R.id.iv_head, (ImageView view, ViewHelper helper1) ->
                GlideUtils.setUserHeadImage(view, bean.getMember().getHeadImageUrl()))
                .setText(R.id.tv_name, bean.getMember().getDisplayDec())
                .setText(R.id.tv_status, bean.getOrderStatus() == 8 ? "已完成" : "未完成")
                .setTextColor(R.id.tv_status, getContext().getResources().getColor(bean.getOrderStatus() == 8 ? R.color.health_self_test_light : R.color.color_fb6767))
                .setText(R.id.tv_service, "服务：" + bean.getTradeName())
                .performViewGetter(R.id.tv_effect, (TextView view, ViewHelper helper1)->{
                    // Only the count is coloured amber, so an effective count of 2 reads "剩余次数:
                    // 2次" with just the 2 highlighted.
                    StyledText text = new StyledText();
                    text.append("剩余次数: ").appendForeground(bean.getEffectiveCount() + "", Color.parseColor("#efa73b"))
                            .append("次");
                    view.setText(text);
                })
                .setRootOnClickListener(view -> {
                    Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                    // Passing the bean through putExtra means FollowUpBean must be Serializable or
                    // Parcelable for this overload to compile.
                    intent.putExtra("data", bean);
                    mContext.startActivity(intent);
                })
                .performViewGetter(R.id.tv_money,(TextView view, ViewHelper helper1)->{
                    StyledText text = new StyledText();
                    // The money value is appended as the bean returns it, with no formatting added
                    // here.
                    text.append("金额：").appendForeground(bean.getMoney(), Color.parseColor("#efa73b"));
                    view.setText(text);
                })
                .setVisibility(R.id.button, bean.getOrderStatus() != 8)
                .setOnClickListener(R.id.button, view -> RongForwordHelper.toChat(mContext, bean, 0))
                .setText(R.id.tv_time, "购买时间：" + bean.getFormatTime())
                .setText(R.id.tv_number, "订单号：" + bean.getOrderNumber());
    }

    private void getPatientStatus(Context context, FollowUpBean item) {
        DoctorApiHelper.INSTANCE.getPatientStatus(item.getId() + "").subscribe(new FEntityObserver<PatientStatusEntity>() {
            @Override
            public void onSuccess(PatientStatusEntity entity) {
                if (!TextUtil.isEmpty(entity.getMessage()))
                    DialogUtil.showChooseDialog(context, "提示", entity.getMessage(),
                            "继续联系", "好的", view -> RongForwordHelper.toChat(context,item,0),
                            view -> {
                            });
            }

            @Override
            public void onFailed(FApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
