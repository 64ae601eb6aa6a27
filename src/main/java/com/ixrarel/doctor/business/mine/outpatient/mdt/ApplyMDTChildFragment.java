/*
 * Shows, page by page, one status tab of the consultation orders the doctor applied for.
 * Pull-to-refresh, initData and onStart all start from page 0, and load-more moves to the next
 * page; each one calls getData, which requests the page and fills the shared adapter.
 * loadGeneration and requestPage tie each response to the load that asked for it, so late answers
 * from an older first-page load are dropped and only first pages clear the list. Cancelling an
 * order from the adapter asks for confirmation first, then reloads from page 0 on success.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;

public class ApplyMDTChildFragment extends BaseFragment {
    XRecyclerView recyclerView;
    /**
     * Zero-based page to ask for next. It moves back one step when a request fails, so the same
     * page is asked for again.
     */
    private int pageIndex = 0;
    private int type; // -1代表全部，0代表待付款，1代表待审批，2代表待会诊，3代表已会诊

    private MDTListAdapter adapter;

    @SuppressLint("CheckResult")
    private void cancelMDTOrder(long orderId) {
        // Completing the order with -1 cancels it. The server message is always shown, and only on
        // success is the list cleared and reloaded from the first page.
        DoctorApiHelper.INSTANCE.completeMDTOrder(orderId, -1)
                .subscribe(data -> {
                    ToastUtil.showMessage(data.getMessage());
                    if (!data.isSuccess()) {
                        return;
                    }
                    adapter.clear();
                    pageIndex = 0;
                    getData();
                }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }

    /**
     * Raised on every page-0 request. Example: a refresh starts generation 1 and onStart then
     * starts generation 2; when the generation 1 answer arrives, 1 != 2 and it is ignored.
     */
    private int loadGeneration = 0;

    @SuppressLint("CheckResult")
    private void getData() {
        // The server gets an empty filter for type -1 (all) and the number as text otherwise, e.g.
        // type 2 sends "2".
        String _type = "";
        if (type != -1) {
            _type = "" + type;
        }
        if (pageIndex == 0) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Captured because pageIndex can change before the answer arrives.
        final int requestPage = pageIndex;
        DoctorApiHelper.INSTANCE.getMDTOrderList(pageIndex, 1, _type)
                .subscribe(data -> {
                    // The null-view check also stops the update once the fragment's view is gone,
                    // since findViewById below needs that view.
                    if (generation != loadGeneration || getView() == null) {
                        return;
                    }
                    // Only the first page clears old rows and updates the empty view, so load-more
                    // responses are appended.
                    if (requestPage == 0) {
                        adapter.clear();
                        EmptyViewUtils.setEmptyview(data, getView().findViewById(R.id.empdata));
                    }
                    if (data != null && data.size() > 0) {
                        adapter.add(data);
                    }
                }, throwable -> {
                    // Uses the current pageIndex. For example, a failed load-more of page 3 sets
                    // it back to 2, so the next load-more asks for 3 again.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    /**
     * Stores the status filter under "type", where initData reads it back.
     */
    public static ApplyMDTChildFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ApplyMDTChildFragment fragment = new ApplyMDTChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // With no arguments the type stays 0 and no refresh is started.
        if (args == null) {
            return;
        }

        type = args.getInt("type");
        // With the listener set in initView, this calls onRefresh and loads page 0 for this type.
        recyclerView.refresh();
    }

    @Override
    protected void initView(View view) {
        recyclerView = (XRecyclerView) view.findViewById(R.id.mdt_receive_recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setLayoutManager(manager);

        adapter = new MDTListAdapter(getContext(), 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                getData();
                // The refresh and load-more spinners end as soon as the request is sent, not when
                // the data arrives.
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                pageIndex += 1;
                getData();
                recyclerView.loadMoreComplete();
            }
        });
        adapter.setOnItemClickListener((position, bean, itemView) -> {
            Navigate.push(getActivity(), MDTOrderDetailFragment.class, bean.getOrderId() + "");
        });
        adapter.setListener(new MDTListAdapter.ClickListener() {
            @Override
            public void cancelOrder(MDTOrderBean bean) {
                // 取消订单
                DialogUtil.showChooseDialog(getContext(), "温馨提示", "确定要取消会诊订单吗?",
                        "确定", "取消", v -> {
                            // Cancels by bean.getId(), while the detail and opinion screens are
                            // opened with getOrderId().
                            cancelMDTOrder(bean.getId());
                        }, null);
            }

            @Override
            public void openOpinion(MDTOrderBean bean) {
                Navigate.push(getActivity(), LookUpMDTOpinionFragment.class, bean.getOrderId() + "");
            }

            @Override
            public void onSureConsultation(MDTOrderBean bean) {

            }

            @Override
            public void writeOpinion(MDTOrderBean bean) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads page 0 every time the fragment starts, so returning from another screen shows
        // current statuses.
        pageIndex = 0;
        getData();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_receive_mdt_child;
    }
}
