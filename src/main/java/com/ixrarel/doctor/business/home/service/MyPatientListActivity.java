/*
 * Shows the doctor's services as three swipeable tabs, each a PracticeServerFragment built from
 * its own string resource and number. onCreate binds the views, fills the title and fragment lists
 * in matching order, and gives both to InstiAdapter for the ViewPager. It then links the TabLayout
 * to that pager so the tabs track the pages. The back button closes the activity.
 */
package com.ixrarel.doctor.business.home.service;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.InstiAdapter;
import com.ixrarel.doctor.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MyPatientListActivity extends BaseActivity implements View.OnClickListener {

    TextView servicePackage;
    TextView single;
    TextView title;
    TabLayout slidingtab_layout;
    ViewPager view_pager;

    private List<String> mTitles = new ArrayList<>();
    /**
     * Filled in the same order as mTitles, so the fragment at each index goes with the title at
     * that index.
     */
    private ArrayList<SupportFragment> mFragments = new ArrayList<>();

    /**
     * These two are kept as fields so onClick can show them. The third tab's fragment stays local
     * to onCreate.
     */
    private PracticeServerFragment servicePackageFragment, singleFragment;

    private InstiAdapter adapter;

    @Override
    protected int ContentViewId() {
        return R.layout.app2_activity_my_patient;
    }
    public static MyPatientListActivity instance;

    private void initView() {
        servicePackage = findViewById(R.id.service_package);
        single = findViewById(R.id.single);
        slidingtab_layout = findViewById(R.id.slidingtab_layout);
        view_pager = findViewById(R.id.view_pager);
        title = findViewById(R.id.title);
        findViewById(cn.bertsir.zbar.R.id.back).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because title, the pager and the tab layout are null until it
        // looks them up.
        initView();
        title.setText("我的服务");

        mTitles.add("服务包");
        mTitles.add("单次咨询");
        mTitles.add("1元问诊");

        // Each tab's fragment gets that tab's string resource and a number: 0, 1 and 14 in tab
        // order.
        servicePackageFragment = PracticeServerFragment.newInstance(R.string.service_package,0);
        singleFragment = PracticeServerFragment.newInstance(R.string.service_ask_med,1);
        PracticeServerFragment onyMoney = PracticeServerFragment.newInstance(R.string.one_,14);

        mFragments.add(servicePackageFragment);
        mFragments.add(singleFragment);
        mFragments.add(onyMoney);


        // The adapter receives both lists together with the fragment manager.
        adapter = new InstiAdapter(getSupportFragmentManager(), mTitles, mFragments);
        view_pager.setAdapter(adapter);
        // Called after setAdapter so the tab layout can take its tabs from the pager adapter that
        // is already set.
        slidingtab_layout.setupWithViewPager(view_pager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back id comes from the zbar library's R class, the same id that initView registers
        // this listener on.
        if (id == cn.bertsir.zbar.R.id.back) {
            finish();
        } else if (id == R.id.service_package) {
            servicePackage.setTextColor(getResources().getColor(R.color.color_ffffff));
            servicePackage.setBackgroundResource(R.drawable.btn_green_left_bg);
            single.setTextColor(getResources().getColor(R.color.color_14af9c));
            single.setBackgroundResource(R.drawable.btn_white_right_bg);
            showHideFragment(servicePackageFragment);
        } else if (id == R.id.single) {
            single.setTextColor(getResources().getColor(R.color.color_ffffff));
            single.setBackgroundResource(R.drawable.btn_green_right_bg);
            servicePackage.setTextColor(getResources().getColor(R.color.color_14af9c));
            servicePackage.setBackgroundResource(R.drawable.btn_white_left_bg);
            showHideFragment(singleFragment);
        }
    }
}
