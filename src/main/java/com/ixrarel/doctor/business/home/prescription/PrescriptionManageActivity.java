/*
 * Hosts the managed-prescription list as the only page of a tab pager, titled "处方管理". The fragment
 * pages its own data, so the activity only wires the pager and the tab strip.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norravex.router.DoctorRouterConstant;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.fui.fadater.TabViewPagerAdapter;
import com.ixrarel.doctor.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Prescription management: the managed list in a tab page.
 */
@Route(path = DoctorRouterConstant.DOCTOR_PRESCRIPTION_MANAGE)
public class PrescriptionManageActivity extends BaseActivity {

    MyTabLayout prescriptionTab;
    ViewPager prescriptionView;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_prescription_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PrescriptionManageFragment.newInstance());
        // The title list and the fragment list are matched by index, so each added page needs a
        // title at the same position.
        prescriptionView.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), Collections.singletonList("处方管理"), fragments));
        // The tab strip builds its tabs from the pager adapter, so this call must come after
        // `setAdapter`.
        prescriptionTab.setupWithViewPager(prescriptionView);
    }
}
