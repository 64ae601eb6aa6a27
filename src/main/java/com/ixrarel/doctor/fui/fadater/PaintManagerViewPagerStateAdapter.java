/*
 * Supplies one ViewPager page per title, each a PaintMemberPageFragment created from its position.
 * Titles come from the list given to the constructor. getItemPosition forces every page to be
 * rebuilt on notifyDataSetChanged.
 */
package com.ixrarel.doctor.fui.fadater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixrarel.doctor.fui.ffragment.PaintMemberPageFragment;

import java.util.ArrayList;

public class PaintManagerViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> titleLabelList;



    public PaintManagerViewPagerStateAdapter(FragmentManager fm, ArrayList<String> titleList) {
        super(fm);
        this.titleLabelList = titleList;
    }

    @Override
    public int getCount() {
        // The page count follows the stored list reference, so changes to the caller's list take
        // effect after notifyDataSetChanged.
        return titleLabelList.size();
    }


    @Override
    public Fragment getItem(int position) {
        // A new fragment is made each time the pager asks, with the position passed as text, for
        // example "0" for the first tab.
        return PaintMemberPageFragment.newInstance(position + "");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleLabelList.get(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    /**
     * 返回POSITION_NONE，notifyDataSetChanged时重新创建所有页面
     */
    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;

    }
}
