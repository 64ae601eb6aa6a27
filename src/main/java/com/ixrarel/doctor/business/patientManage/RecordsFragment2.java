/*
 * Shows a paged list of records for one tab, member and user, with pull-to-refresh and load-more.
 * newInstance stores the tab id, memberId and userId as arguments. injectFragment reads those
 * arguments, finds the views, loads the first page and installs the refresh listeners. The page
 * field is shared: refresh resets it to 0, load-more increments it, and a failed load-more steps
 * it back. getData reads it when deciding whether to replace or append. Every request subscription
 * goes into disposables, which onDestroyView clears.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.ShopBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.AuditRecordsAdapter;
import com.ixrarel.doctor.utils.lx.view.twinklingrefreshlayout.SinaRefreshView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RecordsFragment2 extends BaseFragment {


    ListView listView;
    TwinklingRefreshLayout pullToRefresh;

    /**
     * The list backing the adapter. A first page replaces its contents and later pages append to
     * it.
     */
    List<ShopBean.ObjectBean> AllList1 = new ArrayList<>();
    AuditRecordsAdapter auditRecordsAdapter;
    /**
     * Zero-based page index; 0 means the first page.
     */
    int page = 0;
    /**
     * The tab id, sent to the API as a string and also passed to the adapter.
     */
    int id;
    String memberId;
    String userId;
    Unbinder unbinder;
    /**
     * Collects request subscriptions so onDestroyView can dispose of any still pending.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 根据标记创建不同Fragment实例
     */
    public static RecordsFragment2 newInstance(int tabId, String memberId, String userId) {
        // Bundle 提供数据
        Bundle mBundle = new Bundle();
        // These keys must match the ones injectFragment reads back.
        mBundle.putInt("id", tabId);
        mBundle.putString("memberId", memberId);
        mBundle.putString("userId", userId);
        RecordsFragment2 mEmptyViewFragment = new RecordsFragment2();
        // 设置参数
        mEmptyViewFragment.setArguments(mBundle);
        return mEmptyViewFragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_records_2;
    }

    @SuppressLint("CheckResult")
    public void getData() {
        // The callback reads the page field when the result arrives, not when the request was
        // made, to choose between replacing and appending.
        disposables.add(DoctorApiHelper.INSTANCE.getDoctorPrescriptionPage2(page, id + "", memberId,userId)
                .subscribe(new Consumer<BaseListEntity<ShopBean.ObjectBean>>() {
                    @Override
                    public void accept(BaseListEntity<ShopBean.ObjectBean> objectBeans) throws Exception {
                        List<ShopBean.ObjectBean> list = objectBeans.getObject();
                        // A first-page result rebuilds the adapter around AllList1. When that
                        // result is empty, the adapter is still attached and the empty view is
                        // registered as well.
                        if (page == 0) {
                            AllList1.clear();
                            AllList1.addAll(list);
                            auditRecordsAdapter = new AuditRecordsAdapter(getActivity(), AllList1, id + "");
                            listView.setAdapter(auditRecordsAdapter);
                            if (list.size() == 0) {
                                // The empty view is inflated into the ListView's parent only once.
                                // Later empty first pages reuse the one already registered.
                                if (listView.getEmptyView() == null) {
                                    ViewGroup parent = (ViewGroup) listView.getParent();
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview3, parent, false);
                                    parent.addView(view);
                                    listView.setEmptyView(view);
                                }
                            } else {
                                listView.setAdapter(auditRecordsAdapter);
                                auditRecordsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Later pages append and refresh in place. An empty later page shows a
                            // toast saying everything has been loaded.
                            AllList1.addAll(list);
                            auditRecordsAdapter.notifyDataSetChanged();
                            if (list.size() == 0) {
                                ToastUtils.showShortToast(getActivity(), "已全部加载完毕");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On an error the message is shown. A failed load-more steps the page
                        // counter back.
                        if (page > 0) {
                            page--;
                        }
                        ToastUtil.showMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * Single entry point used by the initial load and by both refresh callbacks.
     */
    void getThisData() {

        getData();
    }

    /**
     * The arguments must be read before getThisData, because the request uses id, memberId and
     * userId. The views must be found before setOnRefresh uses pullToRefresh.
     */
    @Override
    protected void injectFragment(View mRootView) {

        /**
         * 得到创建的实例所传入的Bundle
         */
        id = getArguments().getInt("id");
        memberId = getArguments().getString("memberId");
        userId = getArguments().getString("userId");
        listView = (ListView) findViewById(R.id.listView);
        pullToRefresh = (TwinklingRefreshLayout) findViewById(R.id.pull_to_refresh);


        getThisData();
        setOnRefresh();
        Log.e("状态", id + "kk");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing pending requests stops their callbacks from touching listView after the view
        // is destroyed. CompositeDisposable.clear still accepts new subscriptions if the view is
        // recreated.
        disposables.clear();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    /**
     * Installs the custom header and the two listeners, which each delay their request slightly.
     */
    void setOnRefresh() {
        final SinaRefreshView headerView = new SinaRefreshView(getActivity());
        pullToRefresh.setHeaderView(headerView); //自定义头部
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //加载更多时触发
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // For example, page 2 becomes 3 before the request. If that request fails,
                        // the error callback brings it back to 2, so the next load-more asks for
                        // page 3 again.
                        page++;
                        getThisData();
                        try {
                            // Load-more is finished right after the request starts rather than
                            // when it completes. Any exception from finishing is ignored.
                            pullToRefresh.finishLoadmore();
                        } catch (Exception e) {

                        }
                    }
                }, 400);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 0 makes getData rebuild the adapter around a cleared list
                        // instead of appending.
                        page = 0;
                        getThisData();
                        pullToRefresh.finishRefreshing();
                    }
                }, 100);
            }
        });
    }

}
