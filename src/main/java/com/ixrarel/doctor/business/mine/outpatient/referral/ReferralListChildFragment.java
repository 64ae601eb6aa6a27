/*
 * Shows one paged, pull-to-refresh list of referrals, filtered by a type taken from the arguments:
 * 0 loads all referrals, 1 uncompleted ones and any other value completed ones. Pull-to-refresh
 * resets pageIndex to 0 and empties the adapter, while load-more increments it. getData then sends
 * pageIndex to the endpoint chosen by type, and its callbacks end the matching spinner and append
 * rows. pageIndex and type are the only state shared between the listener and the callbacks, and
 * every onResume triggers a refresh, so the list reloads from page 0 whenever the fragment comes
 * back.
 */
package com.ixrarel.doctor.business.mine.outpatient.referral;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.adapter.BaseSimpleListAdapter;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.ReferralBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.outpatient.referral.AddReferralFragment;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;
import com.ixrarel.doctor.widget.EmptyData;

public class ReferralListChildFragment extends BaseFragment {
    XRecyclerView recyclerView;
    private ReferralListAdapter adapter;
    /**
     * Filter read from the "type" argument; it stays 0 when the fragment has no arguments.
     */
    private int type = 0;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_referral_child;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        type = args.getInt("type");
    }

    /**
     * Zero-based page most recently requested; the callbacks read it to tell a refresh response
     * from a load-more response, so it is expected to hold its value between a request and its
     * reply.
     */
    private int pageIndex = 0;

    @SuppressLint("CheckResult")
    private void getData() {
        if (type == 0) {
            // Each result is appended, because onRefresh clears the adapter before page 0 is
            // requested. The empty view is updated only from page 0 responses.
            DoctorApiHelper.INSTANCE.getAllReferralList("", pageIndex).subscribe(s -> {
                // A reply can arrive after the fragment's view is destroyed; returning here keeps
                // the callback away from views that are gone.
                if (getView() == null) return;

                if (pageIndex == 0) recyclerView.refreshComplete();
                else recyclerView.loadMoreComplete();

                if (pageIndex == 0) EmptyViewUtils.setEmptyview(s, getView().findViewById(R.id.empdata));
                if (s != null && s.size() > 0) {
                    adapter.add(s);
                }

            }, e -> {
                // Errors stop the spinner and step a failed load-more back to its page, so the list
                // keeps whatever was already loaded.
                if (pageIndex == 0) recyclerView.refreshComplete();
                else {
                    recyclerView.loadMoreComplete();
                    // Example: a load-more for page 3 fails, pageIndex drops back to 2, and the
                    // next load-more asks for page 3 again.
                    pageIndex--;
                }
            });
        } else if (type == 1) {
            // Same handling as the type 0 branch, against the uncompleted-referral endpoint.
            DoctorApiHelper.INSTANCE.getUnCompleteReferralList("", pageIndex).subscribe(s -> {
                if (getView() == null) return;

                if (pageIndex == 0) recyclerView.refreshComplete();
                else recyclerView.loadMoreComplete();

                if (pageIndex == 0) EmptyViewUtils.setEmptyview(s, getView().findViewById(R.id.empdata));
                if (s != null && s.size() > 0) {
                    adapter.add(s);
                }

            }, e -> {
                if (pageIndex == 0) recyclerView.refreshComplete();
                else {
                    recyclerView.loadMoreComplete();
                    pageIndex--;
                }
            });
        } else {
            // Same handling again, against the completed-referral endpoint.
            DoctorApiHelper.INSTANCE.getCompleteReferralList("", pageIndex).subscribe(s -> {
                if (getView() == null) return;

                if (pageIndex == 0) recyclerView.refreshComplete();
                else recyclerView.loadMoreComplete();

                if (pageIndex == 0) EmptyViewUtils.setEmptyview(s, getView().findViewById(R.id.empdata));
                if (s != null && s.size() > 0) {
                    adapter.add(s);
                }

            }, e -> {
                if (pageIndex == 0) recyclerView.refreshComplete();
                else {
                    recyclerView.loadMoreComplete();
                    pageIndex--;
                }
            });
        }
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.referral_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);

        adapter = new ReferralListAdapter(getContext());
        // Two empty-state views are in play: the EmptyData view handed to the list, and the
        // empdata view that EmptyViewUtils updates from each page-0 reply.
        recyclerView.setEmptyView(new EmptyData(getActivity()));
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
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.OnItemClickListener<ReferralBean>() {
            @Override
            public void onItemClick(int position, ReferralBean item, View view) {
                // Navigation arguments go in the order status, then the whole bean.
                Navigate.push(getActivity(), AddReferralFragment.class, item.getStatus(), item);
            }
        });
    }

    /**
     * ReferralListFragment uses this factory for its three tabs; the "type" key must match the key
     * initData reads.
     */
    public static ReferralListChildFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ReferralListChildFragment referralListChildFragment = new ReferralListChildFragment();
        referralListChildFragment.setArguments(bundle);
        return referralListChildFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so the initial load also goes through
        // onRefresh with pageIndex reset and the adapter cleared.
        recyclerView.refresh();
    }
}
