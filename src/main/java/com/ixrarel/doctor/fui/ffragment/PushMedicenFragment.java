/*
 * Parent page that puts PushMedicenChildFragment tabs into a ViewPager, with a MagicIndicator tab
 * strip on top. injectFragment only looks up the two views, and setData later builds the tabs from
 * a ZxDetailBean. setData must therefore run after injectFragment.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.ZxDetailBean;
import com.ixrarel.doctor.fui.fadater.FragmentAdapter;
import com.ixrarel.doctor.utils.TabCreateUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 推荐用药父页面
 */
public class PushMedicenFragment extends BaseFragment {

    MagicIndicator magicIndicator;
    ViewPager viewPager;

    /**
     * Tab titles in the same order as the child fragments built in setData.
     */
    private List<String> names;//顶部标题

    public static PushMedicenFragment newInstance() {
        Bundle args = new Bundle();
        PushMedicenFragment fragment = new PushMedicenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_push_medicen;
    }

    @Override
    protected void injectFragment(View rootView) {
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        viewPager = rootView.findViewById(R.id.view_pager);
    }

    /**
     * Rebuilds all tabs from the detail bean, replacing the pager's adapter each time it is
     * called.
     */
    public void setData(ZxDetailBean beans) {
        names = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        // Type 1 gives a single tab named after the disease, with complication id 0. Any other
        // type gives one tab per complication entry, or no tabs when that list is null or empty.
        if (beans.getType() == 1){
            fragmentList.add(PushMedicenChildFragment.newInstance(beans.getId(), 0));
            names.add(beans.getDiseaseName());
        }else {
            if (beans.getActivityComplicationDtos() != null && beans.getActivityComplicationDtos().size()> 0){
                for (ZxDetailBean.ActivityComplicationDtosBean activityComplicationDtosBean : beans.getActivityComplicationDtos()) {
                    fragmentList.add(PushMedicenChildFragment.newInstance(beans.getId(), activityComplicationDtosBean.getId()));
                    names.add(activityComplicationDtosBean.getName());
                }
            }
        }
        try {
            // Child fragments go through getChildFragmentManager because they live inside this
            // fragment; exceptions from setting the adapter are caught so the indicator setup
            // still runs.
            viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        } catch (Exception e) {

        }
        // Links the tab strip to the pager, with titles matched to the pages by index.
        TabCreateUtils.setOrangeTab2(getActivity(), magicIndicator, viewPager, names);
    }
}
