/*
 * Hosts the referral lists as three swipeable tabs, titled all, pending referral and referred,
 * each backed by a ReferralListChildFragment built with type 0, 1 or 2 in the same order. One call
 * binds the tab layout to the ViewPager with the titles and fragments, and the add button in the
 * layout stays hidden.
 */
package com.ixrarel.doctor.business.mine.outpatient.referral;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;

@TitleName("我的转诊")
public class ReferralListFragment extends BaseFragment {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    ImageView btnAdd;
    @Override
    protected void initView(View view) {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.slide_view_pager);
        btnAdd = (ImageView) view.findViewById(R.id.btn_add_referral);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
        btnAdd.setVisibility(View.GONE);
        // Each tab takes a third of the screen: on a 1080-pixel-wide screen the integer division
        // gives 360 pixels, which px2dip converts before setTabWidth.
        tabLayout.setTabWidth(
                MyUtil.px2dip(getContext(),
                        MyUtil.getScreenWidth(getContext())/3));
        String[] titles = {"全部","待转诊","已转诊"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ReferralListChildFragment.getInstance(0));
        fragments.add(ReferralListChildFragment.getInstance(1));
        fragments.add(ReferralListChildFragment.getInstance(2));
        // Titles and fragments are paired by index, so both must keep the same order and length.
        tabLayout.setViewPager(viewPager,titles,getActivity(),fragments);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_referral_list;
    }

    @Override
    protected void initData() {

    }
}
