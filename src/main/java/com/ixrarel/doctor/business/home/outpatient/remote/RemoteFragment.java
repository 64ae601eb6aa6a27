/*
 * Shows a paged, pull-to-refresh list of doctors from the remote team endpoint, filtered by a
 * search string, and opens a doctor detail screen when a row is tapped. initView wires the
 * XRecyclerView and its loading listener, and initData starts the refresh path. A refresh resets
 * page to 0, clears the adapter and calls getData; a load-more raises page by one and calls
 * getData. The page and search fields are shared by the listener callbacks and the async result
 * handlers, which read page to decide which loading indicator to stop. onSearch stores a new term
 * and restarts from the first page through the same refresh path.
 */
package com.ixrarel.doctor.business.home.outpatient.remote;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.adapter.BaseSimpleListAdapter;
import com.norravex.entity.DoctorEntity;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.RemoteAdapter;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;

public class RemoteFragment extends BaseFragment {

    XRecyclerView recyclerView;
    private RemoteAdapter mAdapter;
    /**
     * Zero-based page index. 0 means a fresh load, and any higher value means a load-more request.
     */
    private int page = 0;
    /**
     * Sent unchanged with every request and replaced only by onSearch, so later load-more pages
     * keep the current filter.
     */
    private String search="";

    private void getData() {
        DoctorApiHelper.INSTANCE.getRemoteTeamList(page, search)
                .subscribe(list -> {
                    if (list != null && list.size() > 0) {
                        for (DoctorEntity entity : list ) {
                            // skip the logged-in doctor
                            if(entity.getId()==DoctorInfoConfig.instance().getId())continue;

                                mAdapter.add(entity);

                        }
                    }
                    // Only the first page decides the empty view, and it gets the raw server list
                    // rather than the filtered one. A first page holding only the logged-in doctor
                    // therefore shows no empty view, even though no row was added.
                    if (page == 0 && getView() != null)
                        EmptyViewUtils.setEmptyview(list, getView().findViewById(R.id.empdata));
                    // Runs after every success, and later pages also stop the load-more indicator,
                    // so neither spinner stays visible.
                    recyclerView.refreshComplete();
                    if (page > 0) {
                        recyclerView.loadMoreComplete();
                    }
                }, e -> {
                    // A failed first load ends the refresh spinner and keeps page at 0. A failed
                    // load-more ends that spinner and undoes the increment made in onLoadMore.
                    if (page == 0) {
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                        // Step back so the next load-more asks for the same page again.
                        page = page - 1;
                    }
                    ToastUtil.showMessage(e.getMessage());
                });
    }


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_remote;
    }


    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void initView(View view) {
        recyclerView = (XRecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);

        mAdapter = new RemoteAdapter(getContext());
        mAdapter.setOnItemClickListener(new BaseSimpleListAdapter.OnItemClickListener<DoctorEntity>() {
            @Override
            public void onItemClick(int position, DoctorEntity entity, View view ) {
              // Passes the tapped DoctorEntity as the payload of the pushed detail fragment.
              Navigate.push(getActivity(), DoctorDetailFragment.class,entity);
            }
        });

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                                            @Override
                                            public void onRefresh() {
                                                // Reset and clear before fetching, so results from
                                                // an earlier search or an earlier page are not mixed
                                                // with the new first page.
                                                page = 0;
                                                mAdapter.clear();

                                                getData();
                                            }

                                            @Override
                                            public void onLoadMore() {
                                                // Incremented before the request; the error handler
                                                // in getData steps it back, so a retry asks for the
                                                // same page. For example, page 2 fails, drops back
                                                // to 1, and the next load-more asks for page 2
                                                // again.
                                                page = page + 1;
                                                getData();
                                            }
                                        }
        );


    }

    public void onSearch(String s) {
        search=s;
        // Triggers onRefresh, which clears the list and fetches page 0 with the new term.
        recyclerView.refresh();
    }
}
