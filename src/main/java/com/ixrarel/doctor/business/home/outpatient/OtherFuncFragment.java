/*
 * Builds a tabbed screen of three child pages shown in a ViewPager, with tab titles taken from a
 * string array. A search box sends each query to whichever page is showing. The order of the
 * fragments list, the order of the tab titles and the cases in the search switch all rely on the
 * same index order.
 */
package com.ixrarel.doctor.business.home.outpatient;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.home.outpatient.mdt.MDTFragment;
import com.ixrarel.doctor.business.home.outpatient.referral.ReferralFragment;
import com.ixrarel.doctor.business.home.outpatient.remote.RemoteFragment;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

@TitleName("会诊转诊")
public class OtherFuncFragment extends BaseFragment {



    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    EditTextSearch mEtSearch;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The three pages are created once with this fragment and kept in fields, so the search
     * callback reaches the same instances that the adapter gives to the pager.
     */
    private RemoteFragment remoteFragment = new RemoteFragment();
    private MDTFragment mdtFragment = new MDTFragment();
    private ReferralFragment referralFragment = new ReferralFragment();

    @Override
    protected void initView(View view) {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mEtSearch = (EditTextSearch) view.findViewById(R.id.et_search_view);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
        // Clearing first means a repeated initView on this instance rebuilds the list with three
        // pages instead of growing it to six; the add order fixes the page indices 0, 1 and 2.
        fragments.clear();
        fragments.add(remoteFragment);
        fragments.add(mdtFragment);
        fragments.add(referralFragment);
        // A limit of 3 is more than the two neighbours any of the three pages can have, so no page
        // is detached while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // pages are kept alive instead of being destroyed
            }
        });
        // Each tab gets a third of the screen width; for example, a 1080 px screen gives 360 px
        // per tab, which is converted to dip before it reaches the tab layout.
        tabLayout.setTabWidth(MyUtil.px2dip(getContext(), MyUtil.getScreenWidth(getContext()) / 3));
        // Titles are paired with pages by index, so this array must list them in the same order as
        // the fragments list.
        String[] data = getResources().getStringArray(R.array.other_func);
        tabLayout.setViewPager(viewPager, data);
        mEtSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText etSearch, String content) {
                int currentItem = viewPager.getCurrentItem();
                // Positions 0, 1 and 2 match the pages in list order, and any other position drops
                // the query; the referral page is reached through search rather than onSearch.
                switch (currentItem) {
                    case 0:
                        remoteFragment.onSearch(content);
                        break;
                    case 1:
                        mdtFragment.onSearch(content);
                        break;
                    case 2:
                        referralFragment.search(content);
                        break;
                }
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_other_func;
    }

    @Override
    protected void initData() {

    }
}
