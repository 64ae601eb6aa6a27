/*
 * Lists application entries, one PleaseBean.ObjectBean per item_wait_audit_details row, with a
 * title, an info text, the apply time and a coloured status label. getView reuses or inflates a
 * row, stores its holder in the viewHolder field and calls setData. setData writes through that
 * field, so getView must run first. No click handling is attached to the rows.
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

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PleaseBean;
import com.ixrarel.doctor.utils.lx.view.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PleaseAdapter2 extends BaseAdapter {
    /**
     * Shared between getView and setData, and set to the holder of the row currently being bound.
     */
    ViewHolder viewHolder = null;
    private Context context;
    List<PleaseBean.ObjectBean> chekedList = new ArrayList<>();

    public PleaseAdapter2(Context context, List<PleaseBean.ObjectBean> chekedList) {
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
        // A new row is inflated only when none is recycled. A recycled row carries its holder in
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wait_audit_details, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        setData(chekedList.get(position));

        // If the layout enables marquee, marking the name selected lets it scroll.
        viewHolder.tvName.setSelected(true);

        return convertView;
    }

    public void setData(PleaseBean.ObjectBean bean) {
        //0待跟进 1平台联系中 2入驻成功 3入驻失败

        viewHolder.tvName.setText(bean.getInfoTitle());

        // The title and info go straight into the two text views with no formatting.
        viewHolder.tvMan.setText(bean.getInfo());

        // The time is written only when applyTime is positive. For zero or negative values the time
        // is left blank.
        if (bean.getApplyTime()>0){
            viewHolder.tvTime.setText(DateUtils.getDateToString(bean.getApplyTime()));

        } else {
            viewHolder.tvTime.setText("");
        }

        // Status values 0 to 3 each select a label and a colour. Status 1 uses yellow11, the
        // colour of the pending label in the prescription list, and status 2 uses blue12, the
        // colour of its approved label.
        if (bean.getStatus()==0){
            viewHolder.tvType.setText("平台待跟进");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.blue13));
        }else if (bean.getStatus()==1){
            viewHolder.tvType.setText("平台联系中");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.yellow11));
        }else if (bean.getStatus()==2){
            viewHolder.tvType.setText("入驻成功");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.blue12));
        }else if (bean.getStatus()==3){
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.red7));
            viewHolder.tvType.setText("入驻失败");
        }

    }


    /**
     * Bound through PleaseAdapter2$ViewHolder_ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_man)
        TextView tvMan;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
