/*
 * Shows a list of cooperating agencies, one row per CooperationBean.ObjectBean, with name, avatar,
 * address and join date. getView reuses or inflates a row, keeps its holder in the tag and in the
 * shared viewHolder field, and then setData fills that holder. Rows have no click handling in this
 * adapter.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CooperationBean;
import com.ixrarel.doctor.utils.lx.view.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CooperrationAgencyAdpter extends BaseAdapter {
    private boolean Change;
    private Context context;
    private int ChangeIndex;
    /**
     * Holds the current row's holder between getView and setData.
     */
    ViewHolder viewHolder = null;
    /**
     * Replaced by the caller's list in the constructor, so the adapter reads that list directly.
     */
    List<CooperationBean.ObjectBean> chekedList = new ArrayList<>();

    public CooperrationAgencyAdpter(Context context, List<CooperationBean.ObjectBean> chekedList) {
        this.context = context;
        this.chekedList = chekedList;
    }

    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    public int getChangeIndex() {
        return ChangeIndex;
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    @Override
    public int getCount() {
        return chekedList.size();
    }

    @Override
    public Object getItem(int i) {
        return chekedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates only when no recycled view is given; otherwise it takes the holder back from the
     * tag, then binds the item at position i.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cooperation_agency, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        CooperationBean.ObjectBean beanA = chekedList.get(i);
        setData(beanA);
        return view;
    }

    /**
     * Writes into viewHolder, so it must follow the holder assignment in getView for the same row.
     */
    public void setData(CooperationBean.ObjectBean bean) {
        viewHolder.tvName.setText(bean.getName());
        // Glide loads the agency image asynchronously into the round image view.
        Glide.with(context).load(bean.getImageUrl()).into(viewHolder. imgHead);
        viewHolder.tvTxt.setText(bean.getAddress());
        // The join time is formatted by DateUtils.getDateToString and shown after a fixed prefix.
        viewHolder.tvTime.setText("入驻时间："+DateUtils.getDateToString(bean.getJoinTime()));

    }

    /**
     * Holds one row's four views; ButterKnife.bind fills them when the holder is built.
     */
    class ViewHolder {
        @BindView(R.id.imgHead)
        CircleImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_txt)
        TextView tvTxt;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
