/*
 * Fills adapter_referral rows from ReferralBean items with the in-time string, the patient name
 * and the receiving hospital name. getMemberDto and getInHospitalDto must both be non-null or
 * binding throws.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ReferralBean;

public class ReferralAdapter extends BaseListAdapter<ReferralBean> {
    public ReferralAdapter(Context context) {
        super(context, R.layout.adapter_referral);
    }

    @Override
    public void convert(ViewHolder viewHolder, int i, ReferralBean referralBean) {
        viewHolder.setText(R.id.referral_order_real_date, referralBean.getInTimeStr());
        viewHolder.setText(R.id.referral_order_name, referralBean.getMemberDto().getName());
        viewHolder.setText(R.id.referral_order_will_date, referralBean.getInHospitalDto().getName());
    }
}
