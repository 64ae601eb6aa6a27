/*
 * Shows the user's organisation page: a header with the hospital name and image, and two tabs,
 * organisation members and smart devices, paged by a ViewPager under a sliding tab strip. The
 * hospital name and image are read once from stored user info in onCreate. Member count and
 * manager name arrive later as event-bus events and are written into the header on the main
 * thread. Tapping the header opens the organisation detail screen, and the close icon finishes the
 * activity.
 */
package com.ixrarel.doctor.business.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

@Route(path ="/doctor/community/main_page_activity")
public class CommunityMainPageActivity extends BaseExpandActivity implements View.OnClickListener{

    SlidingTabLayout slidingtabLayout;
    ViewPager mViewPager;
    TextView mTvManagerName;
    TextView mTvMemberNum;
    TextView mTvOrginizeName;
    CircleImageView mImgOrignizeImg;
    ConstraintLayout mClContainer;

    private ArrayList<Fragment> mFragments=new ArrayList<>();
    /**
     * Tab title resources indexed by page position, in the same order as mFragments; adding a page
     * needs an entry in both.
     */
    int [] mTitles=new int[]{R.string.orgnizition_member,R.string.auto_device};

    private FragmentOrgnizetionMember mOrginezeFragment;
    private FragmentIntellgentDevie mDeviceFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_main_page_layout);
        initView();
        mTvOrginizeName.setText(DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getName());
        GlideUtils.setHospitalImag(mImgOrignizeImg,DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getImageUrl());
        // Both fragments are created once here and added in the order that mTitles expects.
        mOrginezeFragment= FragmentOrgnizetionMember.newInstance(R.string.orgnizition_member);
        mDeviceFragment=FragmentIntellgentDevie.newInstance(R.string.orgnizition_member);
        mFragments.add(mOrginezeFragment);
        mFragments.add(mDeviceFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        mViewPager.setOffscreenPageLimit(2);
        // Must follow setAdapter, because the tab strip builds its tabs from the pager's adapter
        // and its page titles.
        slidingtabLayout.setViewPager(mViewPager);
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddPatientOk(DoctorInfoEvent EventCollect) {
        if (EventCollect.equals(DoctorInfoEvent.GET_COMMUNITY_HOSPITAL_ALL_DOCTOR_LIST))
            mTvMemberNum.setText("成员:"+(Integer)EventCollect.getData()+"人");
        else if (EventCollect.equals(DoctorInfoEvent.GET_COMMUNITY_HOSPITAL_ALL_DOCTOR_MAMAGER))
            mTvManagerName.setText("管理员:"+(String)EventCollect.getData());
    }

    private void initView() {
        slidingtabLayout =  findViewById(R.id.slidingtab_layout);
        mViewPager =  findViewById(R.id.view_pager);
        mTvManagerName =  findViewById(R.id.tv_manage_name);
        mTvMemberNum =  findViewById(R.id.tv_member_num);
        mTvOrginizeName =  findViewById(R.id.tv_title);
        mImgOrignizeImg =  findViewById(R.id.img_photo);
        mClContainer =  findViewById(R.id.cl_container);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.cl_container).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.cl_container:
                startActivity(new Intent(this, OginzeDetailActivity.class));
                break;

        }
    }

    /**
     * Backed directly by the activity's lists: the count is mFragments.size() and each title comes
     * from mTitles at the same position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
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
