/*
 * Hosts three result tabs, each a FragmenThreeToOneResult built in onCreate from one entry of
 * mTitles with type set to its index plus one. The isAll and showPint intent extras go to every
 * fragment, and the position extra picks the starting tab. MyPagerAdapter serves pages from
 * mFragments and titles from mTitles, so the two have to stay in the same order and length.
 */
package com.ixrarel.doctor.business.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.R;

import java.util.ArrayList;

@Route(path = "/doctor/community/three_to_one_device_result")
public class ThreeToOneActivity extends BaseTitlebarActivity {

    SlidingTabLayout slidingtabLayout;
    ViewPager mViewPager;

    private FragmentOrgnizetionMember mOrginezeFragment;
    private FragmentIntellgentDevie mDeviceFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private boolean misAll;

    /**
     * Order sets each tab's type: index 0 requests type 1, index 1 type 2 and index 2 type 3.
     */
    int[] mTitles = {R.string.blood_sugar_result, R.string.ua_result, R.string.hdl_result};

    private void initView() {
        slidingtabLayout = (SlidingTabLayout) findViewById(R.id.slidingtab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_to_one_result_layout);
        initView();
        mNavigationBar.setTitle("示例应用-三合一");
        Intent intent = getIntent();
        // When no isAll extra is present, it defaults to false.
        misAll = intent.getBooleanExtra("isAll", false);
        int position = intent.getIntExtra("position", 0);
        boolean showPint = getIntent().getBooleanExtra("showPint", false);//是否展示检测值
        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment receives its title resource, a type counted from 1, and the shared
            // flags.
            FragmenThreeToOneResult fragment = FragmenThreeToOneResult.newInstance(mTitles[i], i + 1, misAll, showPint);
            mFragments.add(fragment);
        }

        ThreeToOneActivity.MyPagerAdapter mAdapter = new ThreeToOneActivity.MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With a limit of 3, all three tab fragments stay created, so each loads its first page
        // once rather than on every swipe back.
        mViewPager.setOffscreenPageLimit(3);
        slidingtabLayout.setViewPager(mViewPager);
        // Position defaults to 0, so callers that pass none, such as the device card, open the
        // first tab.
        mViewPager.setCurrentItem(position);
    }

    /**
     * Pages and titles come straight from mFragments and mTitles by the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //生成ViewPager的Title
            return getString(mTitles[position]);
        }
    }

}
