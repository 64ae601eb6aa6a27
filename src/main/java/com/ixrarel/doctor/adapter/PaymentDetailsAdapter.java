/*
 * Shows one payment record per row: trade name, amount text and creation time. A status label
 * takes its text, color and visibility from the record's status code, and a divider separates
 * every row but the last.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.view.View;

import com.norravex.base.adapter.BbAdapter;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PaymentBean;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PaymentDetailsAdapter extends BbAdapter<PaymentBean> {

	public PaymentDetailsAdapter(Context context) {
		super(context, new int[]{R.layout.list_item_payment_details});
	}
	/**
	 * Formats an epoch-millisecond time as year-month-day hours:minutes in the device's default
	 * locale, with a new formatter made on each call.
	 */
	private String getDateTime(long createTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		return sdf.format(new Date(createTime));
	}

	@Override
	public void convert(ViewHolder holder, PaymentBean item) {
		holder.setText(R.id.device_type, item.getTradeName());
		holder.setText(R.id.point, item.optMoneyStr);
		holder.setText(R.id.time, getDateTime(item.getCreateTime()));
		// Status 0 shows the withdrawal-succeeded label only when the operation type is 4; for
		// other types it sets the completed text but hides it. Statuses 1 and 2 both show the
		// in-progress label in orange, and -1 shows the failed label.
		if (item.getStatus() == 0) {
			if (item.getOptType()==4){
				holder.setText(R.id.tv_status, "提现成功");
				holder.setVisibility(R.id.tv_status, View.VISIBLE);
			} else {
				holder.setText(R.id.tv_status, "已完成");
				holder.setVisibility(R.id.tv_status, View.GONE);
			}
			holder.setTextColor(R.id.tv_status, R.color.color_14af9c);
		} else if (item.getStatus() == 1) {
			holder.setVisibility( R.id.tv_status,View.VISIBLE);
			holder.setText(R.id.tv_status, "提现中");
			holder.setTextColor(R.id.tv_status, R.color.follow_up_add_doctor_orange);
		} else if (item.getStatus() == -1) {
			holder.setVisibility( R.id.tv_status,View.VISIBLE);
			holder.setText(R.id.tv_status, "提现失败");
			holder.setTextColor(R.id.tv_status, R.color.color_fb6767);
		} else if (item.getStatus() == 2) {
			holder.setVisibility( R.id.tv_status,View.VISIBLE);
			holder.setText(R.id.tv_status, "提现中");
			holder.setTextColor(R.id.tv_status, R.color.follow_up_add_doctor_orange);
		}
		// Compares the row position with the item count so that only the final row drops its
		// divider.
		holder.setVisibility( R.id.divider, holder.getPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
	}
}
