/*
 * Shows a member's prescriptions on two pager tabs. Both are RecordsFragment2 pages: type 1 holds
 * drug prescriptions and type 4 holds monitoring prescriptions. ButterKnife binds the views and
 * header clicks. Both header taps and page swipes go through setTab, which keeps the underline and
 * text colours matched to the visible page. The navigation arguments are the member id and then
 * the user id.
 */
package com.ixrarel.doctor.business.patientManage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@TitleName("电子处方")
public class PatientPrescriptionNewFragment extends BaseFragment {
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.slide_view_pager)
    ViewPager ViewPager;

    FragmentAdapter fragmentAdapter;
    String memberid;
    String userId;

    public static final int FLAG_PERSON_PHOTO = 9;
    public static final int FLAG_PERSON_SHOW_IMG = 12;
    private String[] mTitles;


    /**
     * The pages are built once in initData, and FragmentAdapter reads this list for both its count
     * and its items.
     */
    private List<Fragment> fragmentPagerList = new ArrayList<>();
    private FragmentManager manager;
    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void initData() {
        Object[] objects = Navigate.getInstance(this).getArgs();
        memberid = (String) objects[0];
        userId = (String) objects[1];

        mTitles = new String[]{"药品处方", "监测处方"};
        tvWait.setText("药品处方");
        tvAlready.setText("监测处方");
        // A null member id is replaced by an empty string, and the method returns before the pages
        // and adapter are set, so the pager stays empty. A null user id is replaced by an empty
        // string too, but loading continues.
        if (memberid == null) {
            memberid = "";
            return;
        }
        if (userId == null)
            userId = "";
        fragmentPagerList.add(RecordsFragment2.newInstance(1,memberid,userId));//药品处方
        fragmentPagerList.add(RecordsFragment2.newInstance(4,memberid,userId));//监测处方


        // The pages are managed by the hosting activity's FragmentManager, not by this fragment's
        // child manager.
        manager = getActivity().getSupportFragmentManager();
        fragmentAdapter =null;
        fragmentAdapter = new FragmentAdapter(manager);
        ViewPager.setAdapter(fragmentAdapter);
        ViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_patientprescripion_new;
    }

    @OnClick({R.id.rv_wait,R.id.rv_already})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_wait:
                setTab(0);
                ViewPager.setCurrentItem(0);
                break;
            case R.id.rv_already:
                setTab(1);
                ViewPager.setCurrentItem(1);
                break;
        }
    }


    /**
     * Index 0 highlights the first header with colour blue12 and a visible underline. Every other
     * index highlights the second header.
     */
    public void setTab(int i) {
        switch (i) {
            case 0:
                tvLine1.setVisibility(View.VISIBLE);
                tvWait.setTextColor(getResources().getColor(R.color.blue12));
                tvLine2.setVisibility(View.GONE);
                tvAlready.setTextColor(getResources().getColor(R.color.black4));
                break;
            default:
                tvLine1.setVisibility(View.GONE);
                tvWait.setTextColor(getResources().getColor(R.color.black4));
                tvLine2.setVisibility(View.VISIBLE);
                tvAlready.setTextColor(getResources().getColor(R.color.blue12));
                break;
        }

    }

    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentPagerList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentPagerList.get(i);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不调用父类实现，页面不被销毁
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Log.e("下标", "" + position);
            // The titles follow the page order built in initData: index 0 is drug prescriptions
            // and index 1 is monitoring prescriptions.
            return mTitles[position];
        }
    }
}
