/*
 * Pages a list of fragments with matching titles for a ViewPager. setOnRefresh swaps both lists
 * and moves the item id base forward, so FragmentPagerAdapter, which finds fragments by getItemId,
 * creates the new fragments instead of reusing cached ones.
 */
package com.ixrarel.doctor.fui.fadater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    private ArrayList<Fragment> mFragments;
    /**
     * Offset added to every page id; it only ever grows.
     */
    private long mBaseId = 0;
    public TabViewPagerAdapter(FragmentManager fm, List<String> titles, ArrayList<Fragment> mFragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = mFragments;
    }
    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getCount() {
        if (mFragments != null && mFragments.size() > 0){
            return mFragments.size();
        }else {
            return 0;
        }
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        if (mFragments != null && mFragments.size() > 0){
            return mFragments.get(position);
        }else {
            return null;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(mTitles.size()>0) {
            // Titles repeat when there are fewer titles than pages: with 2 titles, page 3 gets
            // title index 1.
            return mTitles.get(position % mTitles.size());
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        return mBaseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-fetch every page on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void setOnRefresh(List<String> titties,ArrayList<Fragment> fragmentsds) {
        // With 3 pages the base moves from 0 to 3, so the new page ids start at 3 and cannot
        // collide with the old ids 0 to 2.
        mBaseId += getCount();
        this.mTitles = titties;
        this.mFragments = fragmentsds;
        notifyDataSetChanged();
    }
}
