/*
 * Feeds a dropdown list of strings and narrows it by prefix on a converted form of each entry. On
 * the first filter pass the current list is copied into mUnfilteredData, and every later pass
 * works from that copy, so narrowing the shown list never loses entries. Empty input restores the
 * full copy. publishResults makes the result the list that getCount, getItem and getView read.
 * updateList replaces the contents and drops the copy, so the next pass takes a new snapshot.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.lx.view.ChineseCharactersUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter implements Filterable {

    /**
     * List the rows read; it starts as the caller's list and becomes the filter's result list
     * after each publish.
     */
    private List<String> mList;

    /**
     * Snapshot of the full data, taken by the first filter pass; null means no snapshot has been
     * taken yet.
     */
    private ArrayList<String> mUnfilteredData;
    private ArrayFilter mFilter;
    private Context context;
    public SearchAdapter(Context context,List<String> list) {
        this.mList = list;
            if (list == null){
                list = new ArrayList<>();
            }
        this.context  = context;
        Log.e("数据适配器",new Gson().toJson(list));
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    @Override
    public Object getItem(int position) {
        Log.e("数据适配器2",position+"kk");
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null root, which the lint suppression above allows; the holder kept
            // in the tag avoids repeating findViewById when the view is reused.
            convertView = View.inflate(context,R.layout.item_1,null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        String name = mList.get(position);
        holder.tv_name.setText(name);
        Log.e("数据适配器3","kk");
        return convertView;
    }

   public void updateList(List<String > list){
        // Clears and refills the current list in place, so the list object mList points at is the
        // one modified, whether that is the caller's original or the last filter result.
        mList.clear();
        mList.addAll(list);
        // Dropping the snapshot makes the next filter pass copy the new contents; without this,
        // filtering would keep returning the old entries.
        mUnfilteredData = null;
        notifyDataSetChanged();
    }

    class ViewHolder{
        public TextView tv_name;
    }

    private class ArrayFilter extends Filter{

        //在这里可以对输入的文本进行处理
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            Log.e("数据适配器7",charSequence.toString()+"  "+mList.size());
            FilterResults results = new FilterResults();
                //首次输入时，保存所有数据源，类似弄了个备胎。
                if (mUnfilteredData == null) {
                    mUnfilteredData = new ArrayList<>(mList);
                }

            if (charSequence == null || charSequence.length() == 0) {
                //如果输入的为空，则恢复所有数据源。用备胎
                ArrayList<String> list = mUnfilteredData;
                results.values = list;
                results.count = list.size();
            } else {
                //过滤逻辑。
                ArrayList<String> chat = mUnfilteredData;
                int count = chat.size();
                ArrayList<String> newValues = new ArrayList<>(count);
                Log.e("数据适配器8",charSequence.toString()+"  "+count);
                for (int i = 0; i < count; i++) {
                   String dd = chat.get(i);
                    // Each entry is converted by getSpells and matched against the lowercased
                    // input as a prefix: if an entry converts to "abcd", input "AB" becomes "ab"
                    // and keeps it, while "bc" does not.
                    String spells = ChineseCharactersUtils.getSpells(dd);
                    String s = charSequence + "";
                    String string = s.toLowerCase();
                    Log.e("数据适配器5", s.toLowerCase() + "  " + spells);
                    // Entries whose conversion returns null are skipped rather than matched.
                    if(spells != null){
                        if (spells != null && spells.startsWith(string)) {
                            Log.e("数据适配器6", charSequence + spells);
                            newValues.add(chat.get(i));
                        }
                    }
                }
                //最终数据。
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // The published list is the snapshot itself for empty input and a new list otherwise,
            // so an updateList call after an empty-input filter clears and refills the snapshot
            // object.
            mList = (List<String>) filterResults.values;

            if (!EmptyUtils.isEmpty(mList)){
                Log.e("数据适配器4",mList.size()+"kk");
            }

            // Any match notifies a change so the rows are rebound; zero matches invalidate the
            // data set instead.
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
