/*
 * Lists orders, showing each order's remark text and its creation time formatted as a date.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;

import com.norravex.base.adapter.BbAdapter;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.UserOrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EndDiagnosisAdapter extends BbAdapter<UserOrderBean> {

public EndDiagnosisAdapter(Context context, List<UserOrderBean> datas) {
        super(context, datas, R.layout.list_item_end_diagnosis);
        }

/**
 * Treats time as milliseconds since the epoch and formats it as year.month.day in the device's
 * default locale and time zone, building a new formatter on each call.
 */
private String getTime(long time) {
        String result = "";
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        result = sdf.format(date);
        return result;
        }

@Override
public void convert(ViewHolder holder, UserOrderBean data) {
        holder.setText(R.id.name, data.remark);
        holder.setText(R.id.time, getTime(data.createTime));
        }
}
