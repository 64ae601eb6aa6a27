/*
 * Backs a list of strings for an AdapterView and narrows it by substring match. The list passed in
 * is kept as the fixed source. NameFilter builds a new list of the entries that contain the typed
 * text, and publishResults swaps that list in as the one getCount, getItem and getView read. Rows
 * reuse their views through a ViewHolder stored as the view tag, so each row's TextView is looked
 * up only once.
 */
package com.ixrarel.doctor.business.prescription.adpter;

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

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter implements Filterable {

    /**
     * List currently shown; it starts as the caller's list and is replaced by each published
     * filter result.
     */
    private List<String> mArrayList;

    /**
     * Source list that every filter pass scans; it is the same object passed to the constructor,
     * so changes the caller makes to that list show up in later filtering.
     */
    private final List<String> mOriginalList;

    private List<String> mFilteredArrayList;

    private LayoutInflater mLayoutInflater;

    private NameFilter mNameFilter;

    public ListViewAdapter(Context context, List<String> arrayList) {
        mArrayList = arrayList;
        mOriginalList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
        mFilteredArrayList = new ArrayList<String>();

    }

    @Override
    public Filter getFilter() {


        // Created on first request and then reused, so repeated getFilter calls return the same
        // Filter instance.
        if (mNameFilter == null) {
            mNameFilter = new NameFilter();
        }
        return mNameFilter;
    }

    @Override
    public int getCount() {
        return mArrayList == null ? 0 : mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList == null ? null : mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Log.e("名字AA1", mArrayList.get(position) + "kk");
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.listviewitem, null);
            viewHolder = new ViewHolder();

            viewHolder.textView = convertView.findViewById(R.id.textView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (mArrayList != null && viewHolder.textView != null) {
            viewHolder.textView.setText(mArrayList.get(position));
        }

        return convertView;
    }

    class NameFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // a fresh list, since mArrayList may already be the previous result list
            mFilteredArrayList = new ArrayList<String>();
            for (int i = 0; mOriginalList != null && i <= mOriginalList.size() - 1; i++) {

                String item = mOriginalList.get(i);
                Log.e("名字", item);
                // Case-sensitive substring match on the raw constraint: with entries "abc" and
                // "xbc", constraint "bc" keeps both and "Bc" keeps neither.
                if (item.contains(constraint)) {
                    mFilteredArrayList.add(item);
                }
            }
            results.values = mFilteredArrayList;
            results.count = mFilteredArrayList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // results.values is the list built in performFiltering, so after the first filter
            // mArrayList no longer refers to the caller's list.
            mArrayList = (List<String>) results.values;
            Log.e("名字尺寸", results.count+"   "+mArrayList.size());
            // A non-empty result rebinds the rows; an empty result invalidates the data set
            // instead.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    private class ViewHolder {
        TextView textView;

    }

}
