/*
 * Builds a tab pager of order lists with two different tab sets, chosen by the intent. In
 * service-only mode it shows three status tabs for one doctor and hides the two top switches.
 * Otherwise it shows four order-kind tabs, and the two switches jump to the first two pages. A
 * page-change listener keeps the switches' selected state in step with the pager, and the starting
 * page comes from "showType".
 */
package com.ixrarel.doctor.business.mine.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.fui.fadater.FragmentAdapter;
import com.ixrarel.doctor.fui.ffragment.FOrderListFragment;
import com.ixrarel.doctor.fui.ffragment.FReportAnalyseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's orders, one tab per kind: single consultations, service packages, picture-and-text
 * consultations and report interpretations; "showType" opens a tab, and "status" 1 titles the
 * screen as the doctor's services. With "onlyShowService" it shows the service-package orders of
 * the doctor in "doctorId" (all, in progress, done) without acting on them.
 */
public class OrderListActivity extends BaseActivity {

    TextView servicePackage;
    TextView single;
    TabLayout slidingtab_layout;
    ViewPager view_pager;
    TextView title;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a "status" of exactly 1 gives the services title; a missing extra defaults to 2 and
        // gives the orders title.
        title.setText(getIntent().getIntExtra("status", 2) == 1 ? "我的服务" : "我的订单");

        List<Fragment> fragments = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (getIntent().getBooleanExtra("onlyShowService", false)) {
            // A missing "doctorId" yields -1 here; the long is narrowed to int.
            int doctorId = (int) getIntent().getLongExtra("doctorId", -1);
            // Each string resource id serves both as the fragment's argument and, after
            // `getString`, as its tab label, so the two lists stay matched by index.
            for (int name : new int[]{R.string.all, R.string.doing, R.string.done}) {
                fragments.add(DoctorOrderItemFragment.newInstance(0, name, true, doctorId));
                names.add(getString(name));
            }
            // The top switches only control the first two order-kind pages, so they are hidden
            // when those pages are not built.
            servicePackage.setVisibility(View.GONE);
            single.setVisibility(View.GONE);
        } else {
            // Tab order follows showType: 0 single, 1 service package, 2 type 14, 3 report.
            fragments.add(FOrderListFragment.newInstance(1));
            names.add("单次咨询");
            fragments.add(FOrderListFragment.newInstance(0));
            names.add("服务包");
            fragments.add(FOrderListFragment.newInstance(14));
            names.add("图文咨询");
            fragments.add(FReportAnalyseFragment.newInstance(3));
            names.add("报告解读");
            single.setOnClickListener(v -> view_pager.setCurrentItem(0));
            servicePackage.setOnClickListener(v -> view_pager.setCurrentItem(1));
        }

        view_pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every page's fragment alive, so switching tabs
        // never recreates a list.
        view_pager.setOffscreenPageLimit(fragments.size());
        slidingtab_layout.setupWithViewPager(view_pager);
        // The tab strip creates its tabs from the adapter during `setupWithViewPager`, so the
        // labels are written afterwards, or that setup would replace them.
        for (int i = 0; i < names.size(); i++) {
            slidingtab_layout.getTabAt(i).setText(names.get(i));
        }
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                single.setSelected(position == 0);
                // Pages 2 and 3 have no switch, so on those pages both switches are shown as
                // unselected.
                servicePackage.setSelected(position == 1);
            }
        });
        int showType = getIntent().getIntExtra("showType", 0);
        // Out-of-range values fall back to the first page; for example, "showType" 3 in
        // service-only mode, which has three tabs, opens page 0.
        view_pager.setCurrentItem(showType >= 0 && showType < fragments.size() ? showType : 0);
        // `ViewPager` does not call `onPageSelected` when the item is already current, as it is
        // for page 0 right after creation, so the switch states are set here directly.
        single.setSelected(view_pager.getCurrentItem() == 0);
        servicePackage.setSelected(view_pager.getCurrentItem() == 1);
    }

    /**
     * Finishes the screen for whichever view it is bound to.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
