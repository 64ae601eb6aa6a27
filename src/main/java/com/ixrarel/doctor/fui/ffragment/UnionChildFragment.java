/*
 * Shows the drug detail list for one disease and, optionally, one complication, whose ids travel
 * in the fragment arguments. newInstance stores both ids, injectFragment reads them back and
 * requests the data, and a successful response builds the adapter and fills the list.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.UnionChildAdapter;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.DrugDetailBean;
import com.ixrarel.doctor.business.api.ApiHelper;

import java.util.ArrayList;

public class UnionChildFragment extends BaseFragment {
    UnionChildAdapter unionChildAdapter;
    RecyclerView recyclerView;
    /**
     * Disease id read from the arguments and passed to getDrugDetail.
     */
    private long id;
    /**
     * Complication id, 0 when the pager shows the disease itself rather than a complication.
     */
    private long activityComplicationId;

    private void getData() {
        ApiHelper.INSTANCE.getDrugDetail(id, activityComplicationId)
                .subscribe(new FEntityObserver<ArrayList<DrugDetailBean>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ArrayList<DrugDetailBean> drugDetailBeans) {
                        // The adapter and layout manager are set only once data arrives, so the
                        // list has no adapter until the first success.
                        unionChildAdapter = new UnionChildAdapter(R.layout.item_union_child);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(unionChildAdapter);
                        unionChildAdapter.setNewData(drugDetailBeans);
                    }

                    @Override
                    public void onFailed(FApiException e) {
                        // The response can arrive after the fragment has been detached, when
                        // getActivity returns null and a Toast has no context to use.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The bundle keys must match the keys injectFragment reads.
     */
    public static UnionChildFragment newInstance(long id, long activityComplicationId) {
        Bundle bundle = new Bundle();
        UnionChildFragment unionChildFragment = new UnionChildFragment();
        bundle.putLong("id", id);
        bundle.putLong("activityComplicationId", activityComplicationId);
        unionChildFragment.setArguments(bundle);
        return unionChildFragment;
    }

    @Override
    protected void injectFragment(View view) {
        id = getArguments().getLong("id");
        // Falls back to 0 when the key is absent.
        activityComplicationId = getArguments().getLong("activityComplicationId", 0);
        recyclerView = view.findViewById(R.id.recycler);
        getData();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_union_child;
    }
}
