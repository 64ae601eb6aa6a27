/*
 * Shows a list of WestObjectBean entries as one line of text each, in the form name:remark. Row
 * views are reused through a ButterKnife-bound ViewHolder stored as the view tag. The constructor
 * keeps the caller's list by reference, so later changes to it appear once the caller calls
 * notifyDataSetChanged.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.WestObjectBean;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends BaseAdapter {
    private Context context;
    private boolean Change;
    private int ChangeIndex;

    public int getChangeIndex() {
        return ChangeIndex;
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    /**
     * Shared field that every getView call overwrites; it only ever holds the holder of the row
     * bound last.
     */
    ViewHolder viewHolder = null;
    List<WestObjectBean> chekedList = new ArrayList<>();//选中的数据

    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    public NoteAdapter(Context context, List<WestObjectBean> chekedList) {
        this.context = context;
        this.chekedList = chekedList;
    }

    class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_note, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Three cases: a name "A" with remark "B" shows "A:B"; a name with an empty remark shows
        // "A:"; an empty name blanks the row, which also clears text left over on a reused view.
        if (!EmptyUtils.isEmpty(chekedList.get(position).getTv_name())) {
            if (!EmptyUtils.isEmpty(chekedList.get(position).getRemark()))
                viewHolder.tv.setText(chekedList.get(position).getTv_name() + ":" + chekedList.get(position).getRemark());
            else viewHolder.tv.setText(chekedList.get(position).getTv_name() + ":");
        } else {
            viewHolder.tv.setText("");
        }
        return convertView;
    }
}
