/*
 * Shows one tab of received MDT orders, filtered by the type stored in its arguments, as a paged
 * list with pull-to-refresh and load-more. Refresh, load-more, onStart and order completion all
 * set pageIndex and then call getData, which requests that page. getData clears the list when the
 * page is the first and appends it otherwise. Row actions open the order detail or the opinion
 * screens, or complete the order after a confirmation dialog.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.adapter.BaseSimpleListAdapter;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;

public class ReceiveMDTChildFragment extends BaseFragment {
    XRecyclerView recyclerView;
    private MDTListAdapter adapter;
    /**
     * Zero-based page to request. getData reads it when building the request and again in the
     * response callback.
     */
    private int pageIndex = 0;
    /**
     * -1 means no status filter; any other value is sent as its decimal string.
     */
    private int type;

    @SuppressLint("CheckResult")
    private void getData() {
        // For example, type -1 sends "" and type 2 sends "2".
        String t = "";
        if(type != -1) {
            t = "" + type;
        }
        DoctorApiHelper.INSTANCE.getMDTOrderList(pageIndex, 2, t)
                .subscribe(list -> {
                    // Only page 0 clears old rows and updates the empty view; later pages are
                    // appended. Both steps are skipped when the fragment has no view.
                    if(pageIndex == 0 && getView() != null) {
                        adapter.clear();
                        EmptyViewUtils.setEmptyview(list, getView().findViewById(R.id.empdata));
                    }
                    if(list != null && list.size() > 0) {
                        adapter.add(list);
                    }
                }, e -> {
                    // A failed first page leaves pageIndex at 0, so it never goes negative.
                    if(pageIndex > 0) {
                        pageIndex--;
                    }
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    /**
     * The type is stored in the arguments bundle, where initData reads it back.
     */
    public static ReceiveMDTChildFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ReceiveMDTChildFragment fragment = new ReceiveMDTChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("CheckResult")
    private void sureConsultation(long id) {
        DoctorApiHelper.INSTANCE.completeMDTOrder(id, 3)
                .subscribe(pres -> {
                    // The server message is shown whether or not the call succeeded.
                    ToastUtil.showMessage(pres.getMessage());
                    if(!pres.isSuccess()) {
                        return;
                    }
                    // After an order is completed, the list is cleared and reloaded from the
                    // first page.
                    adapter.clear();
                    pageIndex = 0;
                    getData();
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments, type keeps its default of 0 and is sent as "0", not as the empty
        // no-filter value.
        if(bundle == null) {
            return;
        }
        type = bundle.getInt("type");
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.mdt_receive_recycle_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);

        adapter = new MDTListAdapter(getContext(), 1);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                getData();
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page index advances before the request is made. A failed load steps it
                // back.
                pageIndex++;
                getData();
                recyclerView.loadMoreComplete();
            }
        });

        adapter.setOnItemClickListener(new BaseSimpleListAdapter.OnItemClickListener<MDTOrderBean>() {
            @Override
            public void onItemClick(int position, MDTOrderBean object, View itemView) {
                // Row clicks open the detail screen with the order id as a string. Completion uses
                // getId, while navigation uses getOrderId.
                Navigate.push(getActivity(), MDTOrderDetailFragment.class, object.getOrderId() + "");
            }
        });

        adapter.setListener(new MDTListAdapter.ClickListener() {
            @Override
            public void cancelOrder(MDTOrderBean bean) {

            }

            @Override
            public void onSureConsultation(MDTOrderBean bean) {
                // Only the confirm button completes the order; the cancel button has no listener.
                DialogUtil.showChooseDialog(getContext(), "温馨提示", "确定要完成结束会诊订单吗?", "确定", "取消", v -> {
                    sureConsultation(bean.getId());
                }, null);
            }

            @Override
            public void openOpinion(MDTOrderBean bean) {
                Navigate.push(getActivity(), LookUpMDTOpinionFragment.class, bean.getOrderId() + "");
            }

            @Override
            public void writeOpinion(MDTOrderBean bean) {
                Navigate.push(getActivity(), WriteOpinionFragment.class, bean.getOrderId() + "");
            }

        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_receive_mdt_child;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads from the first page every time the fragment starts, including on return from a
        // pushed screen.
        pageIndex = 0;
        getData();
    }

}
