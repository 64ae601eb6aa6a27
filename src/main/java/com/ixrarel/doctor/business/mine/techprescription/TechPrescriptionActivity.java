/*
 * Switches between two prescription lists on one screen: drug prescriptions in a one-tab pager,
 * and check prescriptions in a fragment placed into `R.id.ly_content`. Both are created once in
 * `onCreate`. After that, `showDrug` only swaps which one is visible and which top switch is
 * selected, so neither list is rebuilt or reloaded by switching.
 */
package com.ixrarel.doctor.business.mine.techprescription;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.home.prescription.PrescriptionManageFragment;
import com.ixrarel.doctor.fui.fadater.TabViewPagerAdapter;
import com.ixrarel.doctor.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The doctor's medical prescriptions: drug prescriptions in the tab pager, check prescriptions in
 * the content frame; the two switches at the top show one or the other.
 */
public class TechPrescriptionActivity extends BaseActivity {

    MyTabLayout mPrescriptionTabs;
    ViewPager mVpTechPrescription;
    FrameLayout content;
    TextView drugPrescription;
    TextView checkPrescription;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_tech_prescription;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager has one page, so its tab strip only shows the "药品处方" label.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PrescriptionManageFragment.newInstance());
        mVpTechPrescription.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(),
                Collections.singletonList("药品处方"), fragments));
        mPrescriptionTabs.setupWithViewPager(mVpTechPrescription);
        // The check list is added at creation even though it starts hidden, so it is ready the
        // first time the user switches to it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ly_content, CheckPrescriptionListFragment.newInstance())
                .commit();
        showDrug(true);
    }

    /**
     * The tab strip and pager are always shown or hidden together, and the frame always takes the
     * opposite state. The two switches' selected states mirror the choice.
     */
    private void showDrug(boolean drug) {
        drugPrescription.setSelected(drug);
        checkPrescription.setSelected(!drug);
        mPrescriptionTabs.setVisibility(drug ? View.VISIBLE : View.GONE);
        mVpTechPrescription.setVisibility(drug ? View.VISIBLE : View.GONE);
        content.setVisibility(drug ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View v) {
        // Ids other than these three are ignored.
        switch (v.getId()) {
            case R.id.drug_prescription:
                showDrug(true);
                break;
            case R.id.check_prescription:
                showDrug(false);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
