/*
 * Binds package-order rows with the asker's head image and name, completion status, service,
 * studio, remaining count and days, amount, purchase time and order number. When mNotOperatorOther
 * is set, the row becomes read-only: the order number and action button are hidden, and row clicks
 * do nothing. Otherwise a row click opens ServiceDetailActivity with the bean, and the button
 * checks the patient's status before opening the chat.
 */
package com.ixrarel.doctor.business.mine.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class OrderPackageAdapter extends BaseListAdapter<FollowUpBean> {
    /**
     * When true, this hides the order number and the button, and row clicks return early.
     */
    private final boolean mNotOperatorOther;

    public OrderPackageAdapter(Context context, boolean isUnOperator) {
        super(context, R.layout.item_order_package);
        mNotOperatorOther = isUnOperator;
    }

    @Override
    public void convert(ViewHolder holder, int i, FollowUpBean bean) {
        ViewHelper helper = new ViewHelper(holder.itemView);
        helper.setVisibility(R.id.tv_number, mNotOperatorOther ? View.GONE : View.VISIBLE);
        helper.setVisibility(R.id.tv_number, mNotOperatorOther ? View.GONE : View.VISIBLE);
        // getMember() is read without a null check, so each bean must carry a member. The top
        // spacer shows only on the first row. Status 8 picks one label with a gray colour, and any
        // other status picks the other label with a red-toned colour.
        helper.performViewGetter(R.id.iv_head, (view1, helper1) ->
                GlideUtils.setUserHeadImage((ImageView) view1, bean.getMember().getHeadImageUrl()))
                .setText(R.id.tv_ask_man, "\u95ee\u8bca\u4eba\uff1a" + bean.getMember().getName())
                .setVisibility(R.id.view_top, i == 0)
                .setVisibility(R.id.button, bean.getOrderStatus() == 8 && bean.getOrderItems().size() == 3 && bean.getStudioId() != 0)
                .setText(R.id.tv_status, bean.getOrderStatus() == 8 ? "\u5df2\u5b8c\u6210" : "\u672a\u5b8c\u6210")
                .setTextColor(R.id.tv_status, getContext().getResources().getColor(bean.getOrderStatus() == 8 ? R.color.gray_btn : R.color.color_fb6767))
                .setText(R.id.tv_all_time, "\u670d\u52a1\uff1a" + bean.getTradeName())
                .setText(R.id.tv_studio_name, "\u5de5\u4f5c\u5ba4\uff1a" + bean.getStudioName())
                .performViewGetter(R.id.tv_effect, (view1, helper1) -> {
                    // The remaining count comes from getEffectiveCount and the remaining days from
                    // getEffective_day, each highlighted in the same colour.
                    StyledText text = new StyledText();
                    text.append("\u5f53\u6708\u5269\u4f59:  ").appendForeground(bean.getEffectiveCount() + "", Color.parseColor("#efa73b")).append("\u6b21     ");
                    text.append("\u670d\u52a1\u5269\u4f59:  ").appendForeground(bean.getEffective_day() + "", Color.parseColor("#efa73b")).append("\u5929");
                    ((TextView) view1).setText(text);
                })
                .performViewGetter(R.id.tv_money, (view1, helper1) -> {
                    StyledText text = new StyledText();
                    text.append("\u91d1\u989d\uff1a").appendForeground(bean.getMoney(), Color.parseColor("#efa73b"));
                    ((TextView) view1).setText(text);
                })
                .setRootOnClickListener(v -> {
                    // Read-only rows ignore clicks.
                    if (mNotOperatorOther) return;
                    Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                    intent.putExtra("data", bean);
                    mContext.startActivity(intent);
                })
                .setText(R.id.tv_time, "\u8d2d\u4e70\u65f6\u95f4\uff1a" + bean.getFormatTime())
                .setVisibility(R.id.button, bean.getOrderStatus() != 8)
                .setOnClickListener(R.id.button, v -> getPatientStatus(mContext, bean))
                .setText(R.id.tv_number, "\u8ba2\u5355\u53f7\uff1a" + bean.getOrderNumber());
        // This is the last visibility assignment for the button, coming after the two made in the
        // chain above. The final state therefore depends only on mNotOperatorOther.
        helper.setVisibility(R.id.button, mNotOperatorOther ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs from the row button and requests the patient's status by order id. The chat always
     * opens at index 0, not at the row's position.
     */
    @SuppressLint("CheckResult")
    private void getPatientStatus(Context context, FollowUpBean bean) {
        // A non-empty status message is shown first. "Continue" opens the chat at index 0, and the
        // other choice just closes the dialog. An empty message opens the chat directly. Failures
        // show the error message.
        DoctorApiHelper.INSTANCE.getPatientStatus(bean.getId() + "")
                .subscribe(new FEntityObserver<PatientStatusEntity>() {
                    @Override
                    public void onSuccess(PatientStatusEntity model) {
                        if (!TextUtil.isEmpty(model.getMessage())) {
                            DialogUtil.showChooseReversDialog(context,
                                    "\u63d0\u793a", model.getMessage(),
                                    "\u7ee7\u7eed\u8054\u7cfb", "\u597d\u7684", view -> {
                                        RongForwordHelper.toChat(context, bean, 0);
                                    }, view -> {
                                    });
                        } else
                            RongForwordHelper.toChat(context, bean, 0);
                    }

                    @Override
                    public void onFailed(FApiException apiException) {
                        Toast.makeText(context, apiException.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Nothing needs undoing here, because no progress UI is started for this
                    // request.
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
