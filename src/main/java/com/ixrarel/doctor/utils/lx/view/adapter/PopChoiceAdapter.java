/*
 * Lists plain strings, one row per string inflated from item_age, with a divider view under every
 * row but the last. Rows are recycled through the ViewHolder stored as the view's tag. Change and
 * ChangeIndex are only stored and returned here, for callers to share a flag and an index.
 */
package com.ixrarel.doctor.utils.lx.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrarel.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class PopChoiceAdapter extends BaseAdapter {

    /**
     * Overwritten on every getView call, so it only holds the holder of the row most recently
     * returned.
     */
    ViewHolder viewHolder = null;
    List<String> chekedList = new ArrayList<>();
    private Context context;
    private boolean Change;
    private int ChangeIndex;


    public PopChoiceAdapter(Context context, List<String> chekedList) {
        this.context = context;
        this.chekedList = chekedList;

    }

    public int getChangeIndex() {
        return ChangeIndex;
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
            //加载布局
            convertView = LayoutInflater.from(context).inflate(R.layout.item_age, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv.setText(chekedList.get(position));

        // Example: with three strings, positions 0 and 1 show the divider and position 2 hides it.
        // VISIBLE is set explicitly because a recycled view may come from a former last row.
        if (position==chekedList.size()-1){
            viewHolder.tvLine.setVisibility(View.GONE);
        }else{
            viewHolder.tvLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }


    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_line)
        TextView tvLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
