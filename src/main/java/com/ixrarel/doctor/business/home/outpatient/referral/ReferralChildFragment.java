/*
 * One tab of the referral list. Type 0 loads unfinished referrals, and any other value loads
 * completed ones. Refresh resets pageIndex to 0 and clears the adapter, and load-more advances
 * pageIndex. A failed load-more steps the index back. The list refreshes on every onResume and on
 * onSearch. Tapping an item opens AddReferralFragment with its status, unless the referral is
 * cancelled.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.ReferralAdapter;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;

/**
 * 转诊分页fragment
 */
public class ReferralChildFragment extends BaseFragment {
    XRecyclerView recyclerView;

    private ReferralAdapter adapter;
    /**
     * Only 0 selects the unfinished list. Every other value uses the completed-list request.
     */
    private int type = 0;//0、未完成，1、转诊完成
    private int pageIndex = 0;
    /**
     * Null until onSearch sets it, and passed to the request unchanged.
     */
    private String search;

    public static ReferralChildFragment getInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        ReferralChildFragment fragment = new ReferralChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("type");
    }

    @Override
    protected void initView(View view) {
        recyclerView = (XRecyclerView) view.findViewById(R.id.referral_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);

        adapter = new ReferralAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                adapter.clear();
                getData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                getData();
            }
        });

        adapter.setOnItemClickListener((position, model, itemView) -> {
            // Status -1 means the referral was cancelled, so only a toast is shown.
            if(model.getStatus() == -1){
                ToastUtil.showMessage("转诊已取消");
            }else {
                Navigate.push(getActivity(), AddReferralFragment.class, model.getStatus(), model);
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_referral_child;
    }

    private void getData(){
        // The two branches are the same except for which DoctorApiHelper list request they call.
        if(type == 0){
            DoctorApiHelper.INSTANCE.getUnCompleteReferralList(search,pageIndex)
            .subscribe(referralBeans -> {
                // The response can arrive after the view is destroyed. In that case nothing is
                // touched.
                if (getView() == null) {
                    return;
                }
                // Ends only the indicator that started this request: refresh for page 0, load-more
                // for later pages.
                if (pageIndex == 0) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                if(referralBeans!=null&&referralBeans.size()>0){
                    adapter.add(referralBeans);
                    // The empty view is updated when this page returned items, or when a refresh returned none.
                    EmptyViewUtils.setEmptyview(referralBeans,getView().findViewById(R.id.empdata));
                } else if (pageIndex == 0 && referralBeans != null) {
                    EmptyViewUtils.setEmptyview(referralBeans,getView().findViewById(R.id.empdata));
                }
            }, error -> {
                if (pageIndex == 0) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                    // Stepping back lets the next load-more ask for the same page again. If page 2
                    // fails, pageIndex returns to 1 and the next load-more requests 2.
                    pageIndex--;
                }
            });
        }else{
            DoctorApiHelper.INSTANCE.getCompleteReferralList(search,pageIndex)
            .subscribe(referralBeans -> {
                if (getView() == null) {
                    return;
                }
                if (pageIndex == 0) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                if(referralBeans!=null&&referralBeans.size()>0){
                    adapter.add(referralBeans);
                    EmptyViewUtils.setEmptyview(referralBeans,getView().findViewById(R.id.empdata));
                } else if (pageIndex == 0 && referralBeans != null) {
                    EmptyViewUtils.setEmptyview(referralBeans,getView().findViewById(R.id.empdata));
                }
            }, error -> {
                if (pageIndex == 0) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                    pageIndex--;
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData does not fetch, so the first load happens here. Returning from the detail
        // screen also reloads page 0.
        recyclerView.refresh();
    }

    /**
     * Stores the term and refreshes, which resets paging to page 0 and clears the current rows.
     */
    public void onSearch(String search){
        this.search = search;
        recyclerView.refresh();
    }
}
