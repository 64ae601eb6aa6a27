/*
 * Lists news either as tabs, one per information type, or as a single list. getData fetches the
 * types for category 2. With two or more types it builds a HealthInfoFragment for each one in a
 * ViewPager with a TabLayout; otherwise it hides the tabs and pages getHealthNews2 into an
 * XRecyclerView. The page field is shared by the refresh and load-more handlers and by
 * getHealthNewsList, which rolls it back when a load fails.
 */
package com.ixrarel.doctor.business.home.information;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.InstiAdapter;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.home.adapter.HomeInformationAdapter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/doctor/home/more_information")
public class MoreInformationActivity extends BaseActivity {
    ImageView callBack;
    TextView titles;
    TabLayout healthTab;
    ViewPager healthViewPager;

    XRecyclerView mRecycleView;

    private InstiAdapter adapter;
    private List<String> tabHealth = new ArrayList<>();
    private  long id;
    /**
     * Kept in the same order as tabHealth, so each tab title matches its fragment.
     */
    private ArrayList<SupportFragment> baseFragments = new ArrayList<>();
    HomeInformationAdapter mAdapter;
    int page = 0;
    @SuppressLint("CheckResult")
    private void getData() {

        CommonApiHelper.selectPageAll(2).subscribe(list -> {
            // Zero or one type falls to the single-list branch, so an empty result still shows the
            // list.
            if (list.size() > 1){
                mRecycleView.setVisibility(View.GONE);
                for (int i = 0;i < list.size();i++) {
                    Log.e("selectPageAll", "selectPageAll  " + (list.get(i).id));
                    tabHealth.add(list.get(i).informationTypeName);
                    // The type's id is boxed for newInstance, which unboxes it again, and isModify
                    // is passed through unchanged.
                    HealthInfoFragment healthFragment = HealthInfoFragment.newInstance((Long.valueOf(list.get(i).id)), (list.get(i).isModify));
                    baseFragments.add(healthFragment);
                }
                adapter = new InstiAdapter(getSupportFragmentManager(), tabHealth, baseFragments);
                healthViewPager.setAdapter(adapter);
                healthTab.setupWithViewPager(healthViewPager);
                // The limit equals the tab count, so every type's fragment stays alive and keeps
                // its loaded data while the user swipes.
                healthViewPager.setOffscreenPageLimit(list.size());
            }else {
                healthTab.setVisibility(View.GONE);
                healthViewPager.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);

                //设置布局管理器
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecycleView.setLayoutManager(layoutManager);
                //设置是否可以下拉刷新
                mRecycleView.setPullRefreshEnabled(true);
                //设置是否可以上拉加载
                mRecycleView.setLoadingMoreEnabled(true);
                //设置下拉刷新样式
                mRecycleView.setRefreshProgressStyle(22);
                //设置上拉加载样式
                mRecycleView.setLoadingMoreProgressStyle(0);
                mAdapter = new HomeInformationAdapter(getApplicationContext());
                mRecycleView.setAdapter(mAdapter);
                mRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {

                    @Override
                    public void onRefresh() {
                        page = 0;
                        mAdapter.clearData();
                        getHealthNewsList(null, page);
                    }

                    @Override
                    public void onLoadMore() {
                        page += 1;
                        getHealthNewsList(null, page);
                    }
                });
                mRecycleView.refresh();
                // The page 0 result goes through setData, so it replaces whatever the adapter
                // held.
                getHealthNewsList(null, page);
            }
        }, e -> ToastUtil.showMessage(e.getMessage()));
    }
    /**
     * The page parameter is the page requested, while the field of the same name is the current
     * index. On failure the field steps back only if it is above 0 and still equals the failed
     * page. For example, load-more moves it to 3, the request fails, it becomes 2, and the next
     * load-more asks for 3 again. A refresh in between resets it to 0 and stops the rollback.
     */
    @SuppressLint("CheckResult")
    final void getHealthNewsList(Long id, int page)
    {
        CommonApiHelper.getHealthNews2(2,page).subscribe(list -> {
            if (page == 0) {
                mAdapter.setData(list);
            } else
                mAdapter.addData(list);
            mRecycleView.refreshComplete();
        }, e -> {
            if (page > 0 && MoreInformationActivity.this.page == page) {
                MoreInformationActivity.this.page = page - 1;
            }
            ToastUtil.showMessage(e.getMessage());
            mRecycleView.refreshComplete();
        });


    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_more_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callBack = findViewById(R.id.callBack);
        titles = findViewById(R.id.titles);
        healthTab = findViewById(R.id.healthTab);
        healthViewPager = findViewById(R.id.healthViewPager);
        mRecycleView = findViewById(R.id.more_information_recycle_view);
        callBack.setOnClickListener(view -> finish());
        titles.setText("行业资讯");
        getData();

    }


}
