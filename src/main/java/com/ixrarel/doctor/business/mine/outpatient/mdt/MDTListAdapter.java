/*
 * Binds consultation orders to list rows and turns each order's status into row text, colors and
 * buttons. type picks the list the rows belong to: with 1, the action button starts hidden and the
 * start and end buttons appear for orders awaiting consultation. After the status switch, convert
 * chooses one action for the button (cancel, view opinion, write opinion or none). Every tap is
 * passed to the ClickListener given by setListener.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.MDTOrderBean;

public class MDTListAdapter extends BaseListAdapter<MDTOrderBean> {
    private final int type; // 0代表申请的列表，1代表接收的列表的内容
    /**
     * Must be set before any button is tapped, because the click lambdas call it without a null
     * check.
     */
    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public MDTListAdapter(Context context, int type) {
        super(context, R.layout.adapter_list_mdt);
        this.type = type;
    }

    /**
     * Row actions handed back to the hosting screen, each with the tapped order.
     */
    public interface ClickListener {
        void cancelOrder(MDTOrderBean bean);
        void openOpinion(MDTOrderBean bean);
        void writeOpinion(MDTOrderBean bean);
        void onSureConsultation(MDTOrderBean bean);
    }

    @Override
    public void convert(ViewHolder holder, int i, MDTOrderBean bean) {
        ImageView btn = (ImageView) holder.getView(R.id.mdt_order_btn);
        holder.setText(R.id.mdt_order_date, bean.getCreateTimeStr());

        TextView stateText = (TextView) holder.getView(R.id.mdt_order_state_point);
        TextView mdtStatus = (TextView) holder.getView(R.id.mdt_order_state);

        ImageView btnStart = (ImageView) holder.getView(R.id.mdt_start_consultation_btn);
        ImageView btnEnd = (ImageView) holder.getView(R.id.mdt_end_consultation_btn);

        // Only a starting value: the view-opinion and write-opinion branches below set the button
        // visible again even when type is 1.
        if (type == 1) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
        }
        // 根据订单状态设置状态文字和颜色
        switch (bean.getStatus()) {
            case 0:
                // 待付款
                stateText.setBackgroundColor(getResouce().getColor(R.color.color_FF3D3D));
                mdtStatus.setTextColor(getResouce().getColor(R.color.color_FF3D3D));
                mdtStatus.setText("待付款");
                btnStart.setVisibility(View.GONE);
                btnEnd.setVisibility(View.GONE);
                break;
            case 1:
                // 待审批
                stateText.setBackgroundColor(getResouce().getColor(R.color.color_f5a623));
                mdtStatus.setTextColor(getResouce().getColor(R.color.color_f5a623));
                mdtStatus.setText("待审批");
                btnStart.setVisibility(View.GONE);
                btnEnd.setVisibility(View.GONE);
                break;
            case 2:
                // 待会诊
                stateText.setBackgroundColor(getResouce().getColor(R.color.color_14af9c));
                mdtStatus.setTextColor(getResouce().getColor(R.color.color_14af9c));
                mdtStatus.setText("待会诊");
                // The start and end buttons appear only in the received list (type 1).
                if (this.type == 1) {
                    btnStart.setVisibility(View.VISIBLE);
                    btnEnd.setVisibility(View.VISIBLE);
                } else {
                    btnStart.setVisibility(View.GONE);
                    btnEnd.setVisibility(View.GONE);
                }


                break;
            case 4:
                // 已完成
                stateText.setBackgroundColor(getResouce().getColor(R.color.color_333333));
                mdtStatus.setTextColor(getResouce().getColor(R.color.color_333333));
                mdtStatus.setText("已完成");
                btnStart.setVisibility(View.GONE);
                btnEnd.setVisibility(View.GONE);
                break;
            case 3:
                // 已会诊
                if (bean.getMyConsultationTeamDto() != null && bean.getMyConsultationTeamDto().getStatus() == 2) {
                    // 2代表已经提交意见
                    mdtStatus.setText("已完成,待其他专家填写意见");
                } else {
                    mdtStatus.setText("已完成，待填写意见");
                }
                // The text depends on whether the doctor's own team has submitted its opinion
                // (status 2); the color is the same as for completed orders.
                stateText.setBackgroundColor(getResouce().getColor(R.color.color_333333));
                mdtStatus.setTextColor(getResouce().getColor(R.color.color_333333));
                btnStart.setVisibility(View.GONE);
                btnEnd.setVisibility(View.GONE);
                break;
            case -1:
                // 已取消
                stateText.setBackgroundColor(getResouce().getColor(R.color.color_999999));
                mdtStatus.setTextColor(getResouce().getColor(R.color.color_999999));
                mdtStatus.setText("已取消");
                btnStart.setVisibility(View.GONE);
                btnEnd.setVisibility(View.GONE);
                break;
        }

        // getMemberDto must not be null here.
        holder.setText(R.id.mdt_order_name, bean.getMemberDto().getName());
        holder.setText(R.id.mdt_order_team, bean.getOcStudioNames());
        holder.setText(R.id.mdt_order_will_date, bean.getConsultationPresetTime());
        holder.setText(R.id.mdt_order_real_date, bean.getConsultationTime());

        // Statuses 0, 1 and 2, and any value outside the switch, get the cancel action. In the
        // received list the button stays hidden but still gets the listener.
        if (bean.getStatus() != 4 // 未完成
                && bean.getStatus() != 3 // 未会诊
                && bean.getStatus() != -1 // 未取消
        ) {
            // 出现取消按钮
            btn.setImageResource(R.mipmap.mdt_cancel_order);
            btn.setOnClickListener(v -> {
                listener.cancelOrder(bean);
            });
        } else if (bean.getStatus() == 4
                || (bean.getStatus() == 3
                && bean.getMyConsultationTeamDto() != null
                && bean.getMyConsultationTeamDto().getStatus() == 2) // 已经提交意见了
        ) {
            // 查看意见
            btn.setVisibility(View.VISIBLE);
            // Reached for completed orders, or for consulted orders whose own team status is 2.
            btn.setImageResource(R.mipmap.open_opinion);
            btn.setOnClickListener(v -> listener.openOpinion(bean));
        } else if (bean.getStatus() == 3
                && bean.getMyConsultationTeamDto() != null
                && bean.getMyConsultationTeamDto().getStatus() == 1
        ) {
            // A missing member list hides the button and returns before the end-button listener is
            // set for this row.
            if (bean.getMyConsultationTeamDto() == null || bean.getMyConsultationTeamDto().getConsultationTeamMemberDtos() == null) {
                btn.setVisibility(View.GONE);
                return;
            }
            // True when any member of the own team has leaderStatus 1; the loop stops at the first
            // such member.
            boolean isLeader = false;
            for (MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean dto : bean.getMyConsultationTeamDto().getConsultationTeamMemberDtos()) {
                if (dto.getLeaderStatus() == 1) {
                    // 团队成员中有会诊主要医生
                    isLeader = true;
                    break;
                }
            }
            // Only then does the row offer writing an opinion.
            if (isLeader) {
                // 提供写意见按钮
                btn.setVisibility(View.VISIBLE);
                btn.setImageResource(R.mipmap.write_outpatient_opinion);
                btn.setOnClickListener(v -> listener.writeOpinion(bean));
            } else {
                btn.setVisibility(View.GONE);
            }
        } else {
            // For example, a consulted order with no own team, or a cancelled order, shows no
            // action button.
            btn.setVisibility(View.GONE);
        }

        // Bound for every row that reaches this point, even while the end button is hidden.
        btnEnd.setOnClickListener(v -> {
            listener.onSureConsultation(bean);
        });
    }
}
