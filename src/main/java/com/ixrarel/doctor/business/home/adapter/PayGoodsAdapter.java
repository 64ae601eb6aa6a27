/*
 * Fills adapter_pay_goods rows from a given MDTBean list with team name, lead doctor nickname and
 * price prefixed by "￥". getDoctorDto must be non-null.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.MDTBean;

import java.util.List;

public class PayGoodsAdapter extends BaseListAdapter<MDTBean> {
    public PayGoodsAdapter(Context context, List<MDTBean> list) {
        super(context,list, R.layout.adapter_pay_goods);
    }

    @Override
    public void convert(ViewHolder viewHolder, int i, MDTBean MDTBean) {
        viewHolder.setText(R.id.team_name, MDTBean.getName());
        viewHolder.setText(R.id.team_doctor, MDTBean.getDoctorDto().getNickName());
        viewHolder.setText(R.id.team_price, "￥" + MDTBean.getPrice());
    }
}
