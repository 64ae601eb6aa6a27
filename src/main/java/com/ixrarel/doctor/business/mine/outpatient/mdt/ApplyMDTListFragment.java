/*
 * Shows the applied consultation orders as five swipeable tabs, each one an ApplyMDTChildFragment
 * filtered by one status type. The fragment list and the title array are matched by index when
 * they are handed to the tab layout.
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
 * 申请的会诊列表
 */
@TitleName(value = "申请的会诊")
public class ApplyMDTListFragment extends BaseFragment {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();

        // Types -1 to 3 line up with the titles: all, awaiting payment, awaiting approval,
        // awaiting consultation and consulted.
        fragments.add(ApplyMDTChildFragment.getInstance(-1));
        fragments.add(ApplyMDTChildFragment.getInstance(0));
        fragments.add(ApplyMDTChildFragment.getInstance(1));
        fragments.add(ApplyMDTChildFragment.getInstance(2));
        fragments.add(ApplyMDTChildFragment.getInstance(3));
        // Keeps up to three pages on each side of the current one alive, so with five tabs most
        // switches reuse a child that is already loaded.
        viewPager.setOffscreenPageLimit(3);
        String[] titles = new String[]{"全部", "待付款","待审批", "待会诊", "已会诊"};
        tabLayout.setViewPager(viewPager, titles, getActivity(), fragments);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_receive_mdt;
    }

}
