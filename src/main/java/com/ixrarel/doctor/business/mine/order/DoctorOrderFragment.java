/*
 * Shows one kind of order list as three swipeable tabs under a sliding tab strip. newInstance
 * stores the list kind, the notOperatorOther flag and doctorId in the arguments. onCreateView
 * reads them back and builds one DoctorOrderItemFragment per entry of mTitles, and the pager
 * adapter serves those pages by index.
 */
package com.ixrarel.doctor.business.mine.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.base.fragment.BaseFragment;
import com.ixrarel.doctor.R;

import java.util.ArrayList;

public class DoctorOrderFragment extends BaseFragment {
    SlidingTabLayout slidingtabLayout;
    ViewPager mViewPager;

    /**
     * These string resource ids serve twice: as tab labels and as the "title" argument each item
     * fragment uses to pick its status filter.
     */
    private final int[] mTitles = {
            R.string.all, R.string.doing, R.string.done};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static DoctorOrderFragment newInstance(int position,boolean b,int doctorId) {
        DoctorOrderFragment fragment = new DoctorOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("notOperatorOther",b);

        bundle.putInt("doctorId",doctorId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getViewLayout() {
        return R.layout.app2_activity_my_patient;
    }

    @Override
    protected void injectFragment(View rootView) {
        slidingtabLayout = rootView.findViewById(R.id.slidingtab_layout);
        mViewPager = rootView.findViewById(R.id.view_pager);
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();

        int position = getArguments().getInt("position");
        int doctorId = getArguments().getInt("doctorId");
        boolean mNotOperatorOther = getArguments().getBoolean("notOperatorOther");
        // onCreateView can run again when the view is rebuilt; clearing keeps exactly three pages
        // instead of appending a second set.
        mFragments.clear();
        for ( int title: mTitles) {
            mFragments.add(DoctorOrderItemFragment.newInstance(position, title,mNotOperatorOther,doctorId));
        }


        // The pages are nested fragments, so they go through the child fragment manager.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(myPagerAdapter);
        // A limit of 3 covers all three pages, so none is destroyed and reloaded when switching
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        // The tab strip reads the page count and titles from the adapter, so this call follows
        // setAdapter.
        slidingtabLayout.setViewPager(mViewPager);

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // mFragments is built in mTitles order, so index i gives the matching label.
            return getString(mTitles[i]);
        }
    }




}
