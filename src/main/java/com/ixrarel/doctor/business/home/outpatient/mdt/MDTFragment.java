/*
 * Shows a paged, pull-to-refresh list of consultation teams filtered by a search term, leaves out
 * the logged-in doctor's own team, and opens a team's detail on tap. A refresh resets the page to
 * 0, clears the adapter and bumps a generation counter, while load-more increments the page. Each
 * request remembers the generation and page it was made with. isCurrent then drops responses that
 * arrive after the view is gone or after a newer refresh.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.adapter.BaseSimpleListAdapter;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.MDTAdapter;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;

public class MDTFragment extends BaseFragment {
    XRecyclerView recyclerView;

    private MDTAdapter mAdapter;
    /**
     * Zero-based page of the latest request; load-more increments it before fetching, and a failed
     * load-more steps it back.
     */
    private int page = 0;

    /**
     * Search term sent with every page request; empty until onSearch sets it.
     */
    private String search = "";

    /**
     * Bumped on every refresh so that responses to requests made before it are dropped.
     */
    private int generation = 0;

    /**
     * Tells whether a response still applies. A stale load-more response still ends the loading
     * footer so it does not stay showing.
     */
    private boolean isCurrent(int requestGeneration, int requestPage) {
        if (getView() == null) {
            return false;
        }
        if (requestGeneration != generation) {
            if (requestPage > 0) {
                recyclerView.loadMoreComplete();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // Starts the first load through the list's refresh.
        recyclerView.refresh();
    }

    private void getData() {
        // Captured before the call so the callbacks can compare them with the state at the moment
        // the response arrives.
        final int requestGeneration = generation;
        final int requestPage = page;
        DoctorApiHelper.INSTANCE.getMDTTeamList(page,search)
                .subscribe(mdtBeans -> {
                    if (!isCurrent(requestGeneration, requestPage)) {
                        return;
                    }
                    // Results are appended, so page 0 relies on onRefresh having cleared the
                    // adapter first.
                    if (mdtBeans != null && mdtBeans.size() > 0) {
                        for (MDTBean mdtBean : mdtBeans) {
                            //过滤掉自己
                            if (mdtBean.getDoctorDto().getId().longValue() == DoctorInfoConfig.instance().getId()) {
                                continue;
                            }
                            mAdapter.add(mdtBean);
                        }
                    }
                    // The empty-data view is updated only for the first page, so an empty later
                    // page does not mark the whole list empty.
                    if (requestPage == 0)
                        EmptyViewUtils.setEmptyview(mdtBeans, getView().findViewById(R.id.empdata));
                    recyclerView.refreshComplete();
                    if (page > 0) {
                        recyclerView.loadMoreComplete();
                    }
                }, e -> {
                    if (!isCurrent(requestGeneration, requestPage)) {
                        return;
                    }
                    if (page == 0) {
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                        // Stepping back makes the next load-more ask for the same page again; for
                        // example, a failed page 3 leaves page at 2, and the retry increments it
                        // back to 3.
                        --page;
                    }
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    @Override
    protected void initView(View view) {
        recyclerView = (XRecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallPulse);

        mAdapter = new MDTAdapter(getContext());
        mAdapter.setOnItemClickListener(new BaseSimpleListAdapter.OnItemClickListener<MDTBean>() {
            @Override
            public void onItemClick(int position, MDTBean o, View v) {
                Navigate.push(getActivity(), TeamDetailFragment.class, o);
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Bumping the generation makes isCurrent discard responses to requests sent before
                // this refresh, so they cannot add items to the cleared list.
                page = 0;
                ++generation;
                mAdapter.clear();
                getData();

            }

            @Override
            public void onLoadMore() {
                ++page;
                getData();
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_mdt;
    }

    /**
     * Stores the term and starts a refresh, so the next request is page 0 of the new search.
     */
    public void onSearch(String search) {
        this.search = search;
        recyclerView.refresh();
    }
}
