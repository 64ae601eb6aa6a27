/*
 * Loads one tab of an order list into a pull-to-refresh recycler. The title argument picks a
 * status filter, and the position argument picks both the row adapter and the DoctorApiHelper
 * call. A LoaderMoreObserver ties the adapter, the view and getDataLoader together so it can
 * request further pages.
 */
package com.ixrarel.doctor.business.mine.order;

import android.os.Bundle;
import android.view.View;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.fragment.BaseFragment;
import com.norravex.entity.FollowUpBean;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;

import io.reactivex.Observable;

public class DoctorOrderItemFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<FollowUpBean> {

    PullRefreshRecyclerView mPullRefreshview;
    /**
     * Status filter sent with every request: empty for the all tab, otherwise a comma-separated
     * status list or a single status.
     */
    private String orderStatus;

    public static DoctorOrderItemFragment newInstance(int position, int title, boolean notOperatorOther, int doctorId) {
        DoctorOrderItemFragment fragment = new DoctorOrderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("title", title);
        bundle.putBoolean("notOperatorOther",notOperatorOther);
        bundle.putInt("doctorId",doctorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.app2_simple_recycleview;
    }

    @Override
    protected void injectFragment(View rootView) {
        mPullRefreshview = rootView.findViewById(R.id.pull_refreshview);
    }

    LoaderMoreObserver<FollowUpBean> loaderMoreObserver;
    private boolean mNotOperatorOther;

    @Override
    protected void onCreateView() {
        mNotOperatorOther = getArguments().getBoolean("notOperatorOther");
        // A title id outside the three cases leaves orderStatus null.
        switch (getArguments().getInt("title")){
            case  R.string.all:
                orderStatus = "";
                break;
            case  R.string.doing:
                orderStatus = "1,2,3,4";
                break;
            case  R.string.done:
                orderStatus = "8";
                break;
        }
        // This default is kept when position is none of 0, 1 or 2.
        BaseListAdapter adapter = new OrderPackageAdapter(getContext(),mNotOperatorOther);

        switch (getArguments().getInt("position")){
            case  0:
                //套餐订单
                adapter = new OrderPackageAdapter(getContext(),mNotOperatorOther);

                break;
            case  1:
                //问诊订单
                adapter = new OrderAskMedAdapter(getContext());
                break;
            case  2:
                adapter = new OrderFreeAdapter(getContext());
                break;
        }
        // The observer must exist before getDataLoader runs, because each API call receives this
        // field.
        loaderMoreObserver = new LoaderMoreObserver(mPullRefreshview ,adapter,this);
        mPullRefreshview.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);

    }

    @Override
    public Observable<BaseListEntity<FollowUpBean>> getDataLoader() {
        // Position 0 and any position above 1 both use getMyOrder, with 13 and 4 as its second
        // argument; position 1 uses getNormalOrder. doctorId is -1 when the caller had none.
        int position = getArguments().getInt("position");

        int doctorId = getArguments().getInt("doctorId");


        if(position==0){
            return DoctorApiHelper.INSTANCE.getMyOrder(0,13,orderStatus,doctorId,loaderMoreObserver);
        }else if(position==1){
            return DoctorApiHelper.INSTANCE.getNormalOrder(orderStatus,doctorId, loaderMoreObserver);
        }else {
            return DoctorApiHelper.INSTANCE.getMyOrder(0,4,orderStatus,doctorId,loaderMoreObserver);

        }
    }

}
