/*
 * Loads managed prescriptions page by page into a pull-to-refresh list. Refresh, load-more and
 * search all end in `getData`, which sends the current `searchName` and `page`. A refresh clears
 * the rows and goes back to page 0; load-more appends the next page. A failed fetch rolls the page
 * counter back, so the same page is requested again next time.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.PrescriptionListAdapter;
import com.ixrarel.doctor.common.EditTextSearch;

/**
 * Managed prescriptions, paged from 0 and filtered by the search key.
 */
public class PrescriptionManageFragment extends BaseFragment {

    XRecyclerView mRecycleView;
    EditTextSearch mEtSearchView;
    TextView emdata;

    private PrescriptionListAdapter mAdapter;
    private int page = 0;
    private String searchName = "";

    public static PrescriptionManageFragment newInstance() {
        return new PrescriptionManageFragment();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_prescription_manage;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setPullRefreshEnabled(true);
        mRecycleView.setLoadingMoreEnabled(true);
        mAdapter = new PrescriptionListAdapter(getActivity(), 0, 0);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and clearing the rows before the fetch stops the first page
                // of new results being appended after the old rows.
                page = 0;
                mAdapter.clearData();
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; the error handler undoes this step.
                page++;
                getData();
            }
        });
        // A search only stores the key and then triggers a refresh, so the new key is always sent
        // with page 0 and an emptied list.
        mEtSearchView.setOnClickListener((editText, key) -> {
            searchName = key;
            mRecycleView.refresh();
        });
    }

    @Override
    protected void initData() {
        // The first load goes through the list's own refresh, so it takes the same path as a
        // pull-down.
        mRecycleView.refresh();
    }

    private void getData() {
        DoctorApiHelper.INSTANCE.getPrescriptionManageList(searchName, page).subscribe(list -> {
            mAdapter.addData(list);
            // The empty view depends on the total row count after appending, not on this page
            // alone, so an empty later page does not hide the rows already loaded.
            emdata.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            // `getData` serves both refresh and load-more, so both spinners are stopped whichever
            // one started the request.
            mRecycleView.refreshComplete();
            mRecycleView.loadMoreComplete();
        }, e -> {
            // Example: if page 3 fails, the counter returns to 2 and the next load-more asks for 3
            // again; page 0 is never lowered below zero.
            if (page > 0) {
                page--;
            }
            mRecycleView.refreshComplete();
            mRecycleView.loadMoreComplete();
            ToastUtil.showMessage(e.getMessage());
        });
    }
}
