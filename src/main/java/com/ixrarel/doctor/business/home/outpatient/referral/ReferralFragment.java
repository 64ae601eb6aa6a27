/*
 * Hosts two ReferralChildFragment tabs, pending (type 0) and completed (type 1), in a swipeable
 * pager with tabs half the screen wide. The add button pushes AddReferralFragment, and search
 * forwards the term only to the tab currently shown.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.support.v4.app.Fragment;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.widget.SlideViewPager;

import java.util.ArrayList;

/**
 * 转诊单
 */
public class ReferralFragment extends BaseFragment implements View.OnClickListener{
    SlidingTabLayout tabLayout;
    SlideViewPager viewPager;

    /**
     * Kept as fields so search can reach the child tabs after setup.
     */
    private ReferralChildFragment fragment1, fragment2;

    @Override
    protected void initView(View view) {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (SlideViewPager) view.findViewById(R.id.slide_view_pager);
        view.findViewById(R.id.btn_add_referral).setOnClickListener(this);
        // Half the screen width is converted with MyUtil.px2dip, so the two tabs together span the
        // screen.
        tabLayout.setTabWidth(MyUtil.px2dip(getContext(), MyUtil.getScreenWidth(getContext()) / 2));
        String [] titles = new String[]{"待转诊","已转诊"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragment1 = ReferralChildFragment.getInstance(0);
        fragment2 = ReferralChildFragment.getInstance(1);
        fragments.add(fragment1);
        fragments.add(fragment2);
        tabLayout.setViewPager(viewPager, titles, getActivity(), fragments);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_referral;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The add button is the only view registered with this listener, so no id check is needed.
        Navigate.push(getActivity(), AddReferralFragment.class);
    }

    /**
     * 搜索回调
     * @param search 搜索内容
     */
    public void search(String search) {
        // Only the visible tab is searched. The other tab keeps its previous term and is not
        // refreshed.
        if(tabLayout.getCurrentTab() == 0){
            fragment1.onSearch(search);
        }else{
            fragment2.onSearch(search);
        }
    }
}
