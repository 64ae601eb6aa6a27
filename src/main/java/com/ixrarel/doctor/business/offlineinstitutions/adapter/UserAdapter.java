/*
 * Shows drug search results by name and filters them by code through Android's Filter. getFilter
 * returns one lazily created MyFilter. Its performFiltering records the list in mOriginalValues on
 * first use, then builds either a full copy or the code matches. publishResults swaps userInfos
 * for that result and refreshes the list. Both branches read from mOriginalValues, so clearing the
 * query brings back every item.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.SearchDrugBean;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends BaseAdapter implements Filterable {
    private List<SearchDrugBean.ObjectBean> userInfos = new ArrayList<>();


    private final Object mLock = new Object();
    private MyFilter myFilter;
    private Context context;
    /**
     * Set on the first filter run to the list userInfos referred to then; userInfos is replaced by
     * results afterwards, so this keeps the unfiltered set.
     */
    private List<SearchDrugBean.ObjectBean> mOriginalValues;

    public UserAdapter(Context context, List<SearchDrugBean.ObjectBean> userInfos) {
        this.context = context;
        this.userInfos = userInfos;
    }

    @Override
    public int getCount() {
        return userInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return userInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_1, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the name is shown, while filtering matches on the code.
        holder.tv_name.setText(userInfos.get(i).getName());
        return view;
    }

    class ViewHolder {
        TextView tv_name;
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created and reused for all queries.
        if (myFilter == null) {
            myFilter = new MyFilter();
        }
        return myFilter;
    }


    class MyFilter extends Filter {

        //过滤的具体方法
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            Log.e("筛选1",""+prefix);
            FilterResults results = new FilterResults();
            // Android runs performFiltering on a worker thread, so capturing the original list and
            // copying it are done under mLock.
            if (mOriginalValues == null) {
                synchronized (mLock) { // 同步保存原始数据
                    mOriginalValues = userInfos;
                }
            }
            //过滤条件没有时，不过滤
            if (prefix == null || prefix.length() == 0) {
                // A null or empty query hands back a new list holding every original item.
                synchronized (mLock) {
                    ArrayList<SearchDrugBean.ObjectBean> list = new ArrayList<SearchDrugBean.ObjectBean>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();

                    Log.e("筛选位置1",""+prefix);
                }
            } else {
                //过滤条件有时，按照过滤的字符串和原始数据比较
                String prefixString = prefix.toString().toLowerCase();
                // 获取所有原始数据
                List<SearchDrugBean.ObjectBean> values = mOriginalValues;
                int count = values.size();
                Log.e("筛选位置2",prefix+"  "+userInfos.size());
                //自定义复制的结果数据list
                ArrayList<SearchDrugBean.ObjectBean> newValues = new ArrayList<SearchDrugBean.ObjectBean>(count);
                // Matching is a case-insensitive substring test on the code: query "AB" becomes
                // "ab" and keeps a code such as "xAbc", whose lowercase form contains it.
                for (int i = 0; i < count; i++) {
                    //每个item的值
                    SearchDrugBean.ObjectBean userBean = values.get(i);
                    if(i==0){
                        Log.e("筛选2",userBean.getCode()+"kk");
                    }
                        //编号不包含过滤字符的，不在列表中显示
                    if(userBean.getCode().toLowerCase().contains(prefixString)){
                        newValues.add(userBean);
                    }

                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the adapter now shows the result list, and an empty result
            // invalidates the list instead of only notifying a change.
            userInfos = (List<SearchDrugBean.ObjectBean>) results.values;
            //Filter的结果值
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
