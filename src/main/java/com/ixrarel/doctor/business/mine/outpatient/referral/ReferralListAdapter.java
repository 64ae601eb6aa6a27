/*
 * Binds one referral record to a list row: six text fields are copied from the bean and from its
 * nested member, outgoing-hospital and incoming-hospital objects, then the status code picks the
 * colour of a dot, the colour of the label and the label text. The adapter keeps no state of its
 * own; the row layout and the view lookups come from BaseListAdapter and its ViewHolder.
 */
package com.ixrarel.doctor.business.mine.outpatient.referral;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ReferralBean;

/**
 * ReferralListChildFragment creates one instance per tab, with adapter_referral_item as the row
 * layout.
 */
public class ReferralListAdapter extends BaseListAdapter<ReferralBean> {
    public ReferralListAdapter(Context context) {
        super(context, R.layout.adapter_referral_item);
    }

    @Override
    public void convert(ViewHolder holder, int position, ReferralBean bean) {
        // Go by the getter on each line, not the view id, since several ids differ from what they
        // hold: referral_order_will_date gets the outgoing department name and
        // referral_order_real_date gets inTimeStr.
        holder.setText(R.id.referral_order_date,bean.getCreateTimeStr());
        holder.setText(R.id.referral_order_name,bean.getMemberDto().getName());
        holder.setText(R.id.referral_order_team,bean.getOutHospitalDto().getName());
        holder.setText(R.id.referral_order_will_date,bean.getOutDepartmentName());
        holder.setText(R.id.referral_order_hospital,bean.getInHospitalDto().getName());
        holder.setText(R.id.referral_order_real_date,bean.getInTimeStr());
        TextView tvPoint = holder.getView(R.id.referral_order_state_point);
        TextView tvState = holder.getView(R.id.referral_order_state);
        // Status codes: 0 awaits the family signature, 1 the transferring-out handler, 2 the
        // receiving handler, 4 is referred and -1 is rejected. Status 3 and unknown codes show no
        // dot colour or label.
        tvPoint.setBackgroundColor(Color.TRANSPARENT);
        tvState.setText("");
        // Clearing the dot and label just above keeps a reused row from showing the previous
        // record's status when the new code is 3 or unknown; the text colour is not reset, but it
        // has nothing visible to colour while the label is empty.
        switch (bean.getStatus()){


            // Codes 0 and 1 share one colour and differ only in the label text.
            case 0:
                tvPoint.setBackgroundColor(getResouce().getColor(R.color.color_14af9c));
                tvState.setTextColor(getResouce().getColor(R.color.color_14af9c));
                tvState.setText("待家属签字");
                break;
            case 1:
                tvPoint.setBackgroundColor(getResouce().getColor(R.color.color_14af9c));
                tvState.setTextColor(getResouce().getColor(R.color.color_14af9c));
                tvState.setText("待转出经办人签字");
                break;

            case 2:
                tvPoint.setBackgroundColor(getResouce().getColor(R.color.color_666666));
                tvState.setTextColor(getResouce().getColor(R.color.color_666666));
                tvState.setText("待转入经办人签字");
                break;

            case 3:
                break;
            case 4:
                tvPoint.setBackgroundColor(getResouce().getColor(R.color.color_333333));
                tvState.setTextColor(getResouce().getColor(R.color.color_333333));
                tvState.setText("已转诊");
                break;
            case -1:
                tvPoint.setBackgroundColor(getResouce().getColor(R.color.color_999999));
                tvState.setTextColor(getResouce().getColor(R.color.color_999999));
                tvState.setText("已驳回");
                break;
            default:
                break;

        }
    }
}
