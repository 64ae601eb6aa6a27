/*
 * Shows record entries in a ListView, one row per bean from the list handed to the constructor,
 * which is kept by reference rather than copied here. getView inflates a row or reuses one, puts
 * its ViewHolder into the shared viewHolder field and then calls setData. setData fills that
 * holder from the bean: title, info, apply time, and a status label with its own color. Change and
 * ChangeIndex are only stored and returned for callers.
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
import com.ixrarel.doctor.bean.PleaseRecordBean;
import com.ixrarel.doctor.utils.lx.view.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PleaseRecordAdapter extends BaseAdapter {


    private Context context;
    /**
     * Holder of the row most recently prepared by getView; setData writes into it, so setData
     * reaches the intended row only when called right after getView has assigned it.
     */
    ViewHolder viewHolder = null;
    private boolean Change;
    private int ChangeIndex;
    List<PleaseRecordBean.ObjectBean> chekedList = new ArrayList<>();

    public PleaseRecordAdapter(Context context, List<PleaseRecordBean.ObjectBean> chekedList) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // A new row gets a holder bound by ButterKnife and stored as the view tag, so a
            // recycled row reuses that holder without new lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wait_audit_details, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        this.setData(chekedList.get(position));
        // Marks the title selected on every bind; TextView needs the selected state for marquee
        // scrolling when its layout asks for it.
        viewHolder.tvName.setSelected(true);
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

    public void setData(PleaseRecordBean.ObjectBean bean) {
        viewHolder.tvName.setText(bean.getInfoTitle());
        viewHolder.tvMan.setText(bean.getInfo());
        // An apply time of zero or less counts as unset and blanks the time, so a reused row shows
        // no date from an earlier bean.
        if (bean.getApplyTime() > 0) {
            viewHolder.tvTime.setText(DateUtils.getDateToString(bean.getApplyTime()));
        } else {
            viewHolder.tvTime.setText("");
        }
        // Status codes 0 to 3 each get their own label and color; for example status 1 shows the
        // contacting label in yellow11.
        if (bean.getStatus() == 0) {
            viewHolder.tvType.setText("平台待跟进");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.blue13));
        } else if (bean.getStatus() == 1) {
            viewHolder.tvType.setText("平台联系中");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.yellow11));
        } else if (bean.getStatus() == 2) {
            viewHolder.tvType.setText("入驻成功");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.blue12));
        } else if (bean.getStatus() == 3) {
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.red7));
            viewHolder.tvType.setText("入驻失败");
        }
    }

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
