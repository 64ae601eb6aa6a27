/*
 * Hosts a ViewPager whose pages are drug detail lists for one disease, with tab titles drawn by a
 * MagicIndicator. injectFragment binds the views and creates the names list, and setData then
 * builds the pages and tabs from a ZxDetailBean, so setData must not be called before
 * injectFragment.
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

public class UnionFragment extends BaseFragment {

    MagicIndicator magicIndicator;
    ViewPager viewPager;
    private List<String> names;

    public static UnionFragment newInstance() {
        Bundle bundle = new Bundle();
        UnionFragment unionChildFragment = new UnionFragment();
        unionChildFragment.setArguments(bundle);
        return unionChildFragment;
    }

    @Override
    protected void injectFragment(View view) {
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.view_pager);
        names = new ArrayList<>();
    }

    public void setData(ZxDetailBean zxDetailBean) {
        // Clears titles from an earlier call so the tab titles and pages stay the same in number.
        names.clear();
        List<Fragment> list = new ArrayList<>();
        // Type 1 gives a single tab for the disease with complication id 0; otherwise there is one
        // tab per complication, e.g. three complications give three tabs sharing the disease id,
        // each with its own complication id.
        if (zxDetailBean.getType() == 1) {
            list.add(UnionChildFragment.newInstance(zxDetailBean.getId(), 0));
            names.add(zxDetailBean.getDiseaseName());
        } else {
            // A null or empty complication list leaves the pager with no pages.
            if (zxDetailBean.getActivityComplicationDtos() != null && zxDetailBean.getActivityComplicationDtos().size() > 0) {
                for (ZxDetailBean.ActivityComplicationDtosBean item : zxDetailBean.getActivityComplicationDtos()) {
                    list.add(UnionChildFragment.newInstance(zxDetailBean.getId(), item.getId()));
                    names.add(item.getName());
                }
            }
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), list));
        TabCreateUtils.setOrangeTab2(getActivity(), magicIndicator, viewPager, names);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_union;
    }
}
