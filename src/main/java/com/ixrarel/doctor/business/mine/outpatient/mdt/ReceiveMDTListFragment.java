/*
 * Hosts four ReceiveMDTChildFragment tabs in a ViewPager linked to a sliding tab bar, each tab
 * showing received orders under one status filter.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * @describe 收到的会诊
 */
@TitleName("收到的会诊")
public class ReceiveMDTListFragment extends BaseFragment {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);

        Navigate.getInstance(this).getBar().setVisibleBottomLine();

        // Passing -1 gives the unfiltered "all" tab, and 1 to 3 give the filtered tabs. The order
        // of these fragments must match mTitles.
        fragments.add(ReceiveMDTChildFragment.getInstance(-1));
        fragments.add(ReceiveMDTChildFragment.getInstance(1));
        fragments.add(ReceiveMDTChildFragment.getInstance(2));
        fragments.add(ReceiveMDTChildFragment.getInstance(3));

        // With four pages, a limit of 3 keeps every tab in memory whichever tab is shown.
        viewPager.setOffscreenPageLimit(3);

        String[] mTitles = {"全部", "待审批", "待会诊", "已会诊"};
        tabLayout.setViewPager(viewPager, mTitles, getActivity(), fragments);

    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_receive_mdt;
    }
}
