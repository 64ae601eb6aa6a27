/*
 * Lists WestObjectBean items as rows, each showing the drug name and a dosage string built from
 * the bean's dosage number and unit. getView reuses recycled row views through a ButterKnife-bound
 * ViewHolder kept in the view's tag. ChangeIndex and Change are only stored and returned for
 * callers.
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

public class ChineseDrugAdapter extends BaseAdapter {
    private Context context;
    ViewHolder viewHolder;
    private int ChangeIndex;
    private boolean Change;
    List<WestObjectBean> chekedList = new ArrayList<>();
    public ChineseDrugAdapter(Context context, List<WestObjectBean> chekedList) {
        this.context = context;
        // Keeps the caller's list itself, so later changes to it show after the adapter is
        // refreshed.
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
        // A new row is inflated and its holder stored as the tag; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chinese_drug, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(chekedList.get(position).getTv_name());
        String num=chekedList.get(position).getDosageNum();
        String unit=chekedList.get(position).getUnit1();
        // Unit is appended only if the number lacks it: "10" and "g" show "10g", "10g" and "g"
        // show "10g", and a missing number or unit shows "".
        if (!EmptyUtils.isEmpty(num)&&!EmptyUtils.isEmpty(unit)&&!num.contains(unit)){
            viewHolder.tvUnit.setText(num+unit);
        }else if (!EmptyUtils.isEmpty(num)&&!EmptyUtils.isEmpty(unit)&&num.contains(unit)){
            viewHolder.tvUnit.setText(num);
        }else {
            viewHolder.tvUnit.setText("");
        }
        Log.e("中药数量",num+"   "+unit+"  kk");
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
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
