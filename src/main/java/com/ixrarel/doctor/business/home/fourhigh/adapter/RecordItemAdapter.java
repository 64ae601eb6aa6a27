/*
 * Shows the readings of one group as rows of time, name, value and status, and colors the value
 * and status by the status text. getView inflates item_four_high_record_item or reuses a row and
 * keeps its holder in the viewHolder field. setData then writes one DataBean into that holder.
 * Each holder captures its row's original text colors once, so a later bind can restore them.
 */
package com.ixrarel.doctor.business.home.fourhigh.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.home.fourhigh.FourHighRecordBean;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtilsLx;

import java.util.ArrayList;
import java.util.List;

public class RecordItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is used by reference as passed, and getCount and getItem read it directly, so a
     * null list fails on first use.
     */
    List<FourHighRecordBean.ObjectBean.DataBean> chekedList = new ArrayList<>();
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

    /**
     * This holds the holder of the row that getView bound most recently. setData writes to
     * whatever it points at, so setData must be called only after getView has set it.
     */
    ViewHolder viewHolder = null;

    public RecordItemAdapter(Context context, List<FourHighRecordBean.ObjectBean.DataBean> chekedList){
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_four_high_record_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The holder is assigned just above, so setData writes into this row's views.
        setData(chekedList.get(position));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_type)
        TextView tvType;
        /**
         * Both color lists are read right after binding, before setData has changed anything, so
         * they are the layout's own colors.
         */
        ColorStateList numDefaultColors;
        ColorStateList typeDefaultColors;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            numDefaultColors = tvNum.getTextColors();
            typeDefaultColors = tvType.getTextColors();
        }
    }

    void setData(FourHighRecordBean.ObjectBean.DataBean data){
        viewHolder.tvTime.setText(DateUtilsLx.getHourM(data.getMonitoringTime()));
        // Value and status are shown as given. A null status still fails in the color check below.
        viewHolder.tvNum.setText(data.getMonitoringData());
        viewHolder.tvType.setText(data.getMonitoringStatus());
        // The name is followed by MyUtil.getSugar of the detection time in parentheses; for
        // example, name A and result B give "A(B)".
        viewHolder.tvName.setText(data.getMonitoringName()+"("+MyUtil.getSugar(data.getDetectionTime())+")");

        // The status text must not be null. Only 正常, 偏低 and 偏高 set a color. Any other status restores
        // the layout's original color, so a recycled row does not keep an earlier row's color.
        if (data.getMonitoringStatus().equals("正常")) {
            viewHolder.tvNum.setTextColor(context.getResources().getColor(R.color.blue13));
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.blue13));
        } else if (data.getMonitoringStatus().equals("偏低")){
            viewHolder.tvNum.setTextColor(context.getResources().getColor(R.color.yellow1));
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.yellow1));
        } else if (data.getMonitoringStatus().equals("偏高")) {
            viewHolder.tvNum.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            viewHolder.tvNum.setTextColor(viewHolder.numDefaultColors);
            viewHolder.tvType.setTextColor(viewHolder.typeDefaultColors);
        }

    }
}
