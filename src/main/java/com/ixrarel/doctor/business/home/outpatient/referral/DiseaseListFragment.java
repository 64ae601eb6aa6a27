/*
 * Shows a paged, searchable list of diseases and returns the tapped DiseaseBean to the previous
 * screen through Navigate.pop. Every reload goes through recyclerView.refresh(). Refresh resets
 * page to 0, clears the adapter and calls getData, while load-more increments page first. getData
 * requests the current page and search term and appends the results. Both initData and the search
 * box trigger a refresh.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.adapter.BaseSimpleListAdapter;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.DiseaseBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.DiseaseAdapter;
import com.ixrarel.doctor.common.EditTextSearch;

/**
 * 病种数据列表
 */
@TitleName("病种列表")
public class DiseaseListFragment extends BaseFragment {
    EditTextSearch mEtSearch;
    XRecyclerView recyclerView;

    private DiseaseAdapter mAdapter;
    /**
     * Zero-based page index sent to the server. A refresh sets it to 0, and each load-more adds
     * one, so 0 becomes 1, then 2.
     */
    private int page = 0;
    /**
     * Search term sent with every page request. A new search replaces it and reloads from page 0.
     */
    private String search = "";


    @Override
    protected void initData() {
        // recyclerView is assigned in initView, so this call relies on initView having already
        // run.
        recyclerView.refresh();
    }

    @Override
    protected void initView(View view) {
        mEtSearch = (EditTextSearch) view.findViewById(R.id.et_search_view);
        recyclerView = (XRecyclerView) view.findViewById(R.id.disease_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);

        mAdapter = new DiseaseAdapter(getContext());
        mAdapter.setOnItemClickListener(new BaseSimpleListAdapter.OnItemClickListener<DiseaseBean>() {
            @Override
            public void onItemClick(int position, DiseaseBean item, View view) {
                Navigate.pop(getActivity(),item);
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // The adapter is cleared before fetching, so the refreshed first page replaces the
                // old rows instead of being added below them.
                mAdapter.clear();
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
        mEtSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText editText, String content) {
                search = content;
                recyclerView.refresh();
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_disease_list;
    }

    private void getData(){
        DoctorApiHelper.INSTANCE.getReferralDisease(page,search)
        .subscribe(diseaseBeans -> {
            // A null or empty page adds nothing, but the loading indicators are still ended below.
            if(diseaseBeans!=null&&diseaseBeans.size()>0){
                mAdapter.add(diseaseBeans);
            }
            // refreshComplete is called on every success. loadMoreComplete is also called only
            // when page is above 0.
            recyclerView.refreshComplete();
            if(page>0){
                recyclerView.loadMoreComplete();
            }
        }, e -> {
            // On error only the indicator that matches the request is ended: refresh for page 0,
            // load-more for later pages.
            if(page==0){
                recyclerView.refreshComplete();
            }else{
                recyclerView.loadMoreComplete();
            }
            ToastUtil.showMessage(e.getMessage());
        });
    }
}
