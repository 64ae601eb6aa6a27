/*
 * Shows the MDT teams the doctor has joined as a paged pull-to-refresh list. Refresh clears the
 * list and loads page 0; load-more asks for the next page, and a failure rolls the page counter
 * back. Tapping a team pushes its detail screen with the team and the value 3. Any non-empty
 * result from that screen triggers a full reload.
 */
package com.ixrarel.doctor.business.mine.outpatient.team;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.adapter.BaseSimpleListAdapter;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.MDTAdapter;
import com.ixrarel.doctor.business.home.outpatient.mdt.TeamDetailFragment;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;

/**
 * Paged list of the MDT teams this doctor has joined; a team opens its detail with the exit
 * action (role 3), and leaving a team reloads the list.
 */
@TitleName("加入的MDT会诊团队")
public class MDTJoinTeamListFragment extends BaseFragment {

    /**
     * Looked up in `initView`, so it must not be used before that runs.
     */
    XRecyclerView recyclerView;

    private MDTAdapter mAdapter;

    private int page = 0;

    /**
     * The first load goes through the list's own refresh, and so through `onRefresh` and page 0.
     */
    @Override
    protected void initData() {
        recyclerView.refresh();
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
                // The result callback reloads the list only when the detail screen returns at
                // least one value; returning without a result leaves the list as it is.
                Navigate.push(getActivity(), TeamDetailFragment.class, (NavigationResult) objects -> {
                    if (objects != null && objects.length > 0)
                        recyclerView.refresh();
                }, bean, 3);
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // Clearing before the fetch stops page 0 from being appended after the old rows.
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
        DoctorApiHelper.INSTANCE.getMDTJoinTeamList(page).subscribe(beans -> {
            // An empty or null page adds nothing, but the spinners below are still stopped.
            if (beans != null && beans.size() > 0) {
                mAdapter.add(beans);
            }
            // The empty view is judged on the first page only, so an empty later page does not
            // cover rows already shown. `getView` is checked because the response can arrive after
            // the fragment's view is gone.
            if (page == 0 && getView() != null)
                EmptyViewUtils.setEmptyview(beans, getView().findViewById(R.id.empdata));
            recyclerView.refreshComplete();
            // Load-more is only stopped for later pages, where it was the one that started.
            if (page > 0)
                recyclerView.loadMoreComplete();
        }, e -> {
            // A failure stops whichever spinner matches the page. A later page also rolls the
            // counter back, so the next load-more asks for the same page again.
            if (page == 0)
                recyclerView.refreshComplete();
            else {
                recyclerView.loadMoreComplete();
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
