package com.norravex.business.health.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norravex.entity.RoutineUrineTestBean;
import com.ixrarel.doctor.R;

/**
 * One grid cell per item of a urine test result: the item's name and its value.
 */
public class RoutineUrineTestResultAdapter extends BaseAdapter {

    private Context context;
    private RoutineUrineTestBean bean;

    public RoutineUrineTestResultAdapter(Context context, RoutineUrineTestBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return bean.getDetail_data() == null ? 0 : bean.getDetail_data().size();
    }

    @Override
    public RoutineUrineTestBean.DetailDataBean getItem(int position) {
        return bean.getDetail_data().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_routine_urine_test_result, parent, false);
        }
        RoutineUrineTestBean.DetailDataBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_urine_name)).setText(item.getCname());
        ((TextView) convertView.findViewById(R.id.item_urine_value)).setText(item.getRecord_detail_value());
        return convertView;
    }
}
