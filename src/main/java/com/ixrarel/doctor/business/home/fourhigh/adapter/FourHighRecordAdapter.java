/*
 * Lists monitoring records in groups, where each outer element is one group of DataBean readings
 * shown as a row with a time heading and a nested list. getView inflates or reuses a row and
 * stores its holder in the shared viewHolder field. setData then fills the nested
 * ListViewForScrollView through a new RecordItemAdapter. Because setData reads that field, it must
 * run right after getView has set it for the same row.
 */
package com.ixrarel.doctor.business.home.fourhigh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.home.fourhigh.FourHighRecordBean;
import com.ixrarel.doctor.utils.lx.view.DateUtilsLx;
import com.ixrarel.doctor.utils.lx.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class FourHighRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * The outer list is kept by reference as passed. Each inner list must be non-empty, because
     * getView reads its first element.
     */
    List<List<FourHighRecordBean.ObjectBean.DataBean>> chekedList = new ArrayList<>();
    private int ChangeIndex;

    public int getChangeIndex() {
        return ChangeIndex;
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    private boolean Change;

    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    ViewHolder viewHolder = null;

    public FourHighRecordAdapter(Context context, List<List<FourHighRecordBean.ObjectBean.DataBean>> chekedList){
        this.context=context;
        this.chekedList=chekedList;
    }

    @Override
    public int getCount() {
        return chekedList.size();
    }

    @Override
    public Object getItem(int position) {
        return chekedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_four_high_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The heading uses the monitoring time of the group's first reading only, so an empty
        // group throws IndexOutOfBoundsException here.
        viewHolder.tvTime.setText("监测时间："+DateUtilsLx.getDateToString(chekedList.get(position).get(0).getMonitoringTime()));
        setData(chekedList.get(position));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.listView)
        ListViewForScrollView listView;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    void setData(List<FourHighRecordBean.ObjectBean.DataBean> data){
        // A new inner adapter is built on every bind, so a recycled row never shows an earlier
        // group's readings.
        RecordItemAdapter adapter = new RecordItemAdapter(context,data);
        viewHolder.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
