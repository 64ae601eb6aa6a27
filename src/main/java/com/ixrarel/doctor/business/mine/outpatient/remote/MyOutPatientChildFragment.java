/*
 * Shows one paged list of outpatient records, from callOutpatientRecord when position is 0 and
 * from receiveOutpatientRecord for any other position. initView reads that argument, builds the
 * adapter with it, and wires pull-to-refresh and load-more to pageIndex and getData; initData then
 * starts the first refresh. Row actions open the opinion view, the opinion editor or the detail
 * screen, and failed loads show the error text in a toast.
 */
package com.ixrarel.doctor.business.mine.outpatient.remote;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.OutPatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.outpatient.remote.OpinionFragment;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;
import com.ixrarel.doctor.widget.EmptyData;

@TitleName("我的门诊")
public class MyOutPatientChildFragment extends BaseFragment {
    XRecyclerView recyclerView;
    private MyOutpatientAdapter adapter;
    /**
     * Read from the "position" argument in initView and also passed to the adapter, so one value
     * selects both the endpoint and the adapter's mode.
     */
    private int position = 0;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_my_outpatient_child;
    }

    @Override
    protected void initData() {
        // Needs recyclerView and its loading listener, both set in initView, to exist before this
        // runs; the refresh starts the first page-0 load.
        recyclerView.refresh();

    }

    private int pageIndex = 0;

    @SuppressLint("CheckResult")
    private void getData() {
        if (position == 0) {
            // Results are appended after onRefresh has cleared the adapter. The empty view is
            // recomputed from the first page only.
            DoctorApiHelper.INSTANCE.callOutpatientRecord(pageIndex).subscribe(s -> {
                if (pageIndex == 0) recyclerView.refreshComplete();
                else recyclerView.loadMoreComplete();
                // Only the empty-view lookup needs the fragment's view, so only that step is
                // guarded.
                if (pageIndex == 0 && getView() != null)
                    EmptyViewUtils.setEmptyview(s, getView().findViewById(R.id.empdata));
                if (s != null && s.size() > 0) {
                    adapter.add(s);
                }

            }, e -> {
                ToastUtil.showMessage(e.getMessage());
                if (pageIndex == 0) recyclerView.refreshComplete();
                else {
                    recyclerView.loadMoreComplete();
                    // A failed load-more rolls pageIndex back so the same page is requested again
                    // next time; page 0 needs no rollback.
                    pageIndex--;
                }
            });
        } else {
            DoctorApiHelper.INSTANCE.receiveOutpatientRecord(pageIndex).subscribe(s -> {
                if (pageIndex == 0) recyclerView.refreshComplete();
                else recyclerView.loadMoreComplete();
                if (pageIndex == 0 && getView() != null)
                    EmptyViewUtils.setEmptyview(s, getView().findViewById(R.id.empdata));
                if (s != null && s.size() > 0) {
                    adapter.add(s);
                }

            }, e -> {
                ToastUtil.showMessage(e.getMessage());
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
        recyclerView = view.findViewById(R.id.my_outpatient_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);


        Bundle args = getArguments();
        if (args != null)
            position = (int) args.get("position");
        adapter = new MyOutpatientAdapter(getContext(), position);
        adapter.setListener(new MyOutpatientAdapter.ClickListener() {
            @Override
            public void lookUpOpinion(OutPatientBean bean) {
                Navigate.push(getActivity(), MyOutpatientOpinionFragment.class, bean);

            }

            @Override
            public void writeOpinion(OutPatientBean bean) {
                // OpinionFragment receives the id as text, followed by 1 as a second argument.
                Navigate.push(getActivity(), OpinionFragment.class, bean.getId() + "", 1);
            }

            @Override
            public void onItemClick(OutPatientBean bean) {
                // MyOutPatientDetailFragment casts its first argument to String, so the id is
                // turned into text here; a raw numeric id would fail that cast.
                Navigate.push(getActivity(), MyOutPatientDetailFragment.class, bean.getId() + "");
            }
        });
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
    }

    /**
     * MyOutPatientFragment uses this factory with positions 0 and 1; the key must match the
     * "position" lookup in initView.
     */
    public static MyOutPatientChildFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        MyOutPatientChildFragment outPatientChildFragment = new MyOutPatientChildFragment();
        outPatientChildFragment.setArguments(bundle);
        return outPatientChildFragment;
    }
}
