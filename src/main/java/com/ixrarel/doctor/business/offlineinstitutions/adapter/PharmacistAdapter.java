/*
 * Shows ShopBean.ObjectBean records in item_audit_record rows, the same layout the prescription
 * list uses. getView reuses or inflates a row, stores its holder in the viewHolder field and calls
 * setData. setData reads that field, so it must only run after getView has set it. Only the name,
 * sex, avatar and time are filled in, and the status label is always hidden.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ShopBean;
import com.ixrarel.doctor.utils.lx.view.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PharmacistAdapter extends BaseAdapter {
    /**
     * Points at the holder of the row that getView is building, because setData has no holder
     * parameter.
     */
    ViewHolder viewHolder = null;
    private Context context;
    List<ShopBean.ObjectBean> chekedList = new ArrayList<>();

    public PharmacistAdapter(Context context, List<ShopBean.ObjectBean> chekedList) {
        this.context = context;
        this.chekedList = chekedList;
    }

    private boolean Change;

    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }


    private int ChangeIndex;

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
    public Object getItem(int position) {
        return chekedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_audit_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // If the layout uses marquee ellipsizing, marking the name view as selected lets long
        // names scroll.
        viewHolder.tvName.setSelected(true);

        setData(chekedList.get(position));
        return convertView;
    }

    public void setData(ShopBean.ObjectBean bean) {

        // getMemberDto must not be null for any record, since the name, sex and avatar are read
        // from it.
        viewHolder.tvName.setText(bean.getMemberDto().getName());
        // Sex 1 shows 男 (male). Any other value shows 女 (female).
        if (bean.getMemberDto().getSex()==1){
            viewHolder.tvSex.setText("男");
        }else {
            viewHolder.tvSex.setText("女");

        }


        // The status label is hidden on every bind. The age and diagnosis views are bound but not
        // written here.
        viewHolder.tvType.setVisibility(View.GONE);



        Glide.with(context).load(bean.getMemberDto().getHeadImageUrl()).into(viewHolder.img);

        viewHolder.tvTime.setText(DateUtils.getDateToString(bean.getOpenTime()));
    }


    /**
     * Bound by ButterKnife through PharmacistAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_txt)
        TextView tvTxt;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv)
        RelativeLayout rv;
        @BindView(R.id.tv_sex)
        TextView tvSex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
