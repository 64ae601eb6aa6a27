/*
 * Hosts two tabs, titled initiated outpatient visits and received outpatient visits, backed by
 * MyOutPatientChildFragment at positions 0 and 1. initView looks up the views, and initData builds
 * the child fragments and binds them to the tab layout.
 */
package com.ixrarel.doctor.business.mine.outpatient.remote;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;

/**
 * description 我的门诊
 */
@TitleName("我的门诊")
public class MyOutPatientFragment extends BaseFragment {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_my_outpatient;
    }

    @Override
    protected void initData() {
        fragments.add(MyOutPatientChildFragment.getInstance(0));
        fragments.add(MyOutPatientChildFragment.getInstance(1));
        // With only two pages, a limit of 2 keeps both pages retained, so switching tabs does not
        // rebuild either child list.
        viewPager.setOffscreenPageLimit(2);
        // Each tab takes half the screen: a 1080-pixel width gives 540 pixels before the px2dip
        // conversion.
        tabLayout.setTabWidth(
                MyUtil.px2dip(getContext(),
                        MyUtil.getScreenWidth(getContext())/2));
        String[] titles = {"发起的门诊","收到的门诊"};
        tabLayout.setViewPager(viewPager,titles,getActivity(),fragments);
    }

    @Override
    protected void initView(View view) {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.my_outpatient_viewpager);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
    }
}
