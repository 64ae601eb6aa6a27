/*
 * A two-tab editor for a doctor's profile. The first page comes from
 * CertifyOneFragment.newInstance(false) and the second is a CertifyExpertFragment; both sit in a
 * ViewPager linked to a SlidingTabLayout. The navigation bar's right button saves. It first asks
 * the expert fragment to validate through onNextClick, then uploads the shared user info from
 * DoctorInfoConfig with updateUserInfo. On success it finishes the activity. The upload sends
 * whatever that shared user info holds at the moment of the click.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

import java.util.ArrayList;

/**
 * 医生的一些信息。。。不是认证信息。。
 */

public class DoctorSelfInfoActivity extends BaseTitlebarActivity {
    private CertifyExpertFragment mCertifyExpertFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles are looked up by the same index as mFragments, so both must keep the same length
     * and order.
     */
    private final int[] mTitles = {R.string.base_info, R.string.art_acheve};
    SlidingTabLayout slidingtabLayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app2_activity_doctor_info);
        slidingtabLayout = (SlidingTabLayout) findViewById(R.id.slidingtab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mFragments.add(CertifyOneFragment.newInstance(false));
        mCertifyExpertFragment = new CertifyExpertFragment();
        mFragments.add(mCertifyExpertFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so neither fragment is destroyed when the user
        // switches tabs, and each keeps its edits.
        mViewPager.setOffscreenPageLimit(3);
        slidingtabLayout.setViewPager(mViewPager);
        mNavigationBar.setRightText("保存");
        // The "保存" text is set and then hidden. The click listener below is still attached to the
        // right button.
        mNavigationBar.getRightText().setVisibility(View.GONE);
        mNavigationBar.setRightButtonOnClickListener(view -> {
            // When onNextClick returns false the save stops, so nothing is uploaded while the
            // expert page rejects its input.
            if (!mCertifyExpertFragment.onNextClick())
                return;
            Handler_Http.enqueue(NetAdapter.USER.updateUserInfo(DoctorInfoConfig.instance().getUserInfo()), new ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        ToastUtil.showMessage("提交成功");
                        finish();
                    } else
                        showToast(response.getInfo());
                    // The progress dialog is closed after both success and failure responses.
                    ProgressDialogUtil.closeProgressDialog();
                }
            });
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
            }
        });
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(mTitles[position]);
        }
    }
}
