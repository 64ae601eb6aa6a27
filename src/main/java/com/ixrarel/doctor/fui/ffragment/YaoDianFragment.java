/*
 * Hosts a ViewPager whose only page is a YaoDianChildFragment. The page is created in setData,
 * which therefore needs injectFragment to have bound the pager first.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.ZxDetailBean;
import com.ixrarel.doctor.fui.fadater.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class YaoDianFragment extends BaseFragment {
    private List<String> names;
    ViewPager viewPager;

    public static YaoDianFragment newInstance() {
        Bundle bundle = new Bundle();
        YaoDianFragment videoListFragment = new YaoDianFragment();
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @Override
    protected void injectFragment(View view) {
        viewPager = view.findViewById(R.id.view_pager);
    }

    /**
     * Builds a one-page adapter on the child fragment manager. The ZxDetailBean passed in is not
     * forwarded to the child page here.
     */
    public void setData(ZxDetailBean id) {
        names = new ArrayList();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(YaoDianChildFragment.newInstance());
        try {
            // Any exception while attaching the adapter is shown as a toast instead of being
            // rethrown.
            viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        } catch (Exception e) {
            ToastUtil.showMessage(e.getMessage());
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_yaodian;
    }
}
