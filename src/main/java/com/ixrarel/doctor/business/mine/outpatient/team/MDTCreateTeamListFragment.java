/*
 * Lists created consultation teams in pages. Pull to refresh and load more both drive getData
 * through the shared page counter. Refresh resets page to 0 and clears the adapter before
 * fetching, while load more moves to the next page and appends. The bar's add button opens
 * MDTCreateFragment and a tapped row opens TeamDetailFragment; a non-empty result from either
 * screen reloads the list.
 */
package com.ixrarel.doctor.business.mine.outpatient.team;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.adapter.BaseSimpleListAdapter;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.MDTAdapter;
import com.ixrarel.doctor.business.home.outpatient.mdt.TeamDetailFragment;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;

@TitleName("创建的MDT会诊团队")
public class MDTCreateTeamListFragment  extends BaseFragment {

    XRecyclerView recyclerView;

    private MDTAdapter mAdapter;

    private int page = 0;
    @Override
    protected void initData() {
        // Starts the first load by refreshing the list; the loading listener that does the fetch
        // is set in initView.
        recyclerView.refresh();

        try {
            NavigationBar bar = Navigate.getInstance(this).getBar();
            bar.setVisibleBottomLine();
            bar.setRightIcon(R.mipmap.add_icon);

            bar.setRightButtonOnClickListener(view -> Navigate.push(getActivity(),MDTCreateFragment.class,(NavigationResult) objects -> {
                if (objects !=null && objects.length >0)
                  recyclerView.refresh();
            }));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);

        mAdapter = new MDTAdapter(getContext());
        mAdapter.setOnItemClickListener(new BaseSimpleListAdapter.OnItemClickListener<MDTBean>() {
            @Override
            public void onItemClick(int position, MDTBean bean, View view) {
                Navigate.push(getActivity(),TeamDetailFragment.class,(NavigationResult) objects -> {
                    if (objects !=null && objects.length >0)
                        recyclerView.refresh();
                },bean,2);
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 0 is the first page, and the adapter is cleared before the request, so a
                // refresh replaces the rows instead of appending to them.
                page = 0;
                mAdapter.clear();
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }

    private void getData() {
        DoctorApiHelper.INSTANCE.getMDTCreateTeamList(page).subscribe(beans -> {
            // Results are appended only when non-empty. The empty view is updated only for the
            // first page, so an empty later page does not blank a list that already has rows.
            if (beans != null && beans.size() >0){
                mAdapter.add(beans);
            }
            View root = getView();
            if (root != null && page == 0)
                EmptyViewUtils.setEmptyview(beans,root.findViewById(R.id.empdata));

            // refreshComplete is called on every success, and loadMoreComplete as well when a
            // later page was fetched.
            recyclerView.refreshComplete();
            if (page >0)
                recyclerView.loadMoreComplete();
        },e -> {
            if (page == 0)
                recyclerView.refreshComplete();
            else {
                recyclerView.loadMoreComplete();
                // A failed later page steps page back, so the next load more asks for the same
                // page again. For example, a failure on page 2 leaves page at 1, and the retry
                // requests page 2.
                page--;
            }
            ToastUtil.showMessage(e.getMessage());
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_mdt;
    }
}
