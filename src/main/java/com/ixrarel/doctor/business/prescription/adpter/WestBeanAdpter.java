/*
 * Adapter that shows one WestObjectBean per list row. getView inflates a new row or reuses a
 * recycled one, gets its holder from the view tag, and then calls setData, which fills the
 * holder's name, standard, unit and usage text from the bean. The viewHolder field carries the
 * current row's holder from getView into setData, so setData writes to the row that last went
 * through getView. ChangeIndex and Change are only stored and returned for callers.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.content.Context;
import android.util.Log;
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

public class WestBeanAdpter extends BaseAdapter {
    private Context context;
    /**
     * Shared by getView and setData; it holds the holder of the row most recently handled by
     * getView.
     */
    ViewHolder viewHolder = null;
    List<WestObjectBean> chekedList = new ArrayList<>();

    public int getChangeIndex() {
        return ChangeIndex;
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    private int ChangeIndex;

    /**
     * Keeps the caller's list reference in place of the initial empty list, so count and items
     * follow later changes to that list once the view refreshes.
     */
    public WestBeanAdpter(Context context, List<WestObjectBean> chekedList) {
        this.context = context;
        this.chekedList = chekedList;
    }

    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    private boolean Change;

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
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A null view means there is no row to recycle, so a row is inflated and its bound holder
        // is stored as the tag; otherwise the tag's holder is reused without binding again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_prescription_details, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvName.setSelected(true);
        setData(chekedList.get(position));
        return view;
    }

    public void setData(WestObjectBean data) {
        viewHolder.tvName.setText(data.getTv_name());
        viewHolder.tvstandard.setText(data.getStandard());
        String tv_unit = data.getTv_unit();
        String unit2 = data.getUnit2();
        // If both parts are present, unit2 is added only when tv_unit does not already contain it:
        // "10" + "mg" gives "10mg", while "10mg" + "mg" stays "10mg". If either part is empty, the
        // unit text is cleared.
        if (!EmptyUtils.isEmpty(tv_unit) && !EmptyUtils.isEmpty(unit2) && !tv_unit.contains(unit2)) {
            viewHolder.tvUnit.setText(tv_unit + unit2);
        } else if (!EmptyUtils.isEmpty(tv_unit) && !EmptyUtils.isEmpty(unit2) && tv_unit.contains(unit2)) {
            viewHolder.tvUnit.setText(tv_unit);
        } else {
            viewHolder.tvUnit.setText("");
        }
        Log.e("用法", String.valueOf(data.getUsages()));
        // Any existing "用法：" prefix is stripped before one is added back, so "用法：2次" and "2次" both
        // show as "用法：2次". Empty usages clear the field so that a reused row shows no old text.
        if (!EmptyUtils.isEmpty(data.getUsages())) {
            String s1 = data.getUsages().replace("用法：", "");
            viewHolder.tvUseNum.setText("用法：" + s1);
        } else {
            viewHolder.tvUseNum.setText("");
        }
        Log.e("西药A", data.getStandard() + "  " + data.getTv_unit() + "   " + data.getUnit2());
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_standard)
        TextView tvstandard;
        @BindView(R.id.tv_use_num)
        TextView tvUseNum;
        @BindView(R.id.factoryName)
        TextView factoryName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
