/*
 * Shows check prescriptions in a paged list with pull-to-refresh, and opens the detail screen for
 * a tapped row. The page field is shared by the loading callbacks and getData. A refresh resets it
 * to 0 and empties the adapter before loading, a load-more increments it first, and getData
 * requests that page and appends any rows it gets. initData starts the first load through the
 * recycler view's refresh.
 */
package com.ixrarel.doctor.business.mine.techprescription;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;

public class CheckPrescriptionListFragment extends BaseFragment {
    XRecyclerView recyclerView;
    private CheckPrescriptionAdapter mAdapter;
    /**
     * Zero-based index of the page last requested, sent with each list request.
     */
    private int page=0;

    public CheckPrescriptionListFragment() {
    }

    public static CheckPrescriptionListFragment newInstance() {
        return new CheckPrescriptionListFragment();
    }

    public void getData(){
        // An empty page appends nothing, and refreshComplete runs on both outcomes so the view's
        // refresh or load-more indicator stops.
        DoctorApiHelper.INSTANCE.getCheckPrescriptionList(page).subscribe((data -> {
            if(data.size()>0){
                mAdapter.addData(data);
            }
            recyclerView.refreshComplete();
        }),(throwable->{
            ToastUtil.showMessage(throwable.getMessage());
            // Stepping back after a failure makes the next load-more ask for the same page again,
            // and page never drops below 0. For example, a failed load of page 3 leaves page at 2,
            // so the next load-more requests 3 again.
            if(page>0){
                page--;
            }
            recyclerView.refreshComplete();
        }));
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }


    @Override
    protected void initView(View view) {
        recyclerView=(XRecyclerView)view.findViewById(R.id.list_prescription);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);
        mAdapter=new CheckPrescriptionAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener((entity)->{
            // Passes the entity id as the first navigation argument, which the detail screen reads
            // in initData.
            Navigate.push(getActivity(), CheckPrescriptionDetailFragment.class,entity.getId());
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and clearing the rows first makes a refresh rebuild the list
                // from page 0 instead of appending to it.
                page=0;
                mAdapter.clearData();
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_check_pres;
    }
}
