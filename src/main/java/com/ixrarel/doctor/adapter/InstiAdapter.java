/*
 * Feeds a view pager from a list of fragments and a matching list of tab titles. It also builds
 * custom tab views in which the first tab starts selected. setOnRefresh replaces both lists
 * together and makes the pager rebuild.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarel.doctor.R;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class InstiAdapter extends FragmentPagerAdapter {

    private ArrayList<SupportFragment> mFragments;
    private List<String> mTitles;

    public InstiAdapter(FragmentManager fm, List<String> mTitles, ArrayList<SupportFragment> mFragments) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragments = mFragments;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getCount() {
        // A null or empty fragment list reports zero pages, so getItem is not asked for positions
        // it cannot serve.
        if (mFragments != null && mFragments.size() > 0) {
            return mFragments.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments != null && mFragments.size() > 0) {
            return mFragments.get(position);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles.size() > 0) {
            // The modulo wraps positions past the title count; with 2 titles, position 3 shows the
            // title at index 1.
            return mTitles.get(position % mTitles.size());
        }
        return "";
    }

    /**
     * Inflates tab_hhc with no parent and gives both text views the same title, so the selected
     * and normal styles come from the layout and only one view is shown.
     */
    public View getTabViewHhc(int position, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_hhc, null);
        TextView tab_sel = view.findViewById(R.id.tv_sel);
        TextView tab_nor = view.findViewById(R.id.tv_nor);
        View line = view.findViewById(R.id.view_line);
        tab_sel.setText(mTitles.get(position));
        tab_nor.setText(mTitles.get(position));
        // Position 0 starts selected with its underline showing. Other tabs hide the line as
        // INVISIBLE, which keeps its space so tab heights match.
        if (position == 0) {
            tab_sel.setVisibility(View.VISIBLE);
            tab_nor.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        } else {
            tab_sel.setVisibility(View.GONE);
            tab_nor.setVisibility(View.VISIBLE);
            line.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Both lists are assigned before notifying, so getCount and getPageTitle read the new lists
     * together.
     */
    public void setOnRefresh(List<String> mTitles, ArrayList<SupportFragment> mFragments) {
        this.mTitles = mTitles;
        this.mFragments = mFragments;
        notifyDataSetChanged();
    }
}
