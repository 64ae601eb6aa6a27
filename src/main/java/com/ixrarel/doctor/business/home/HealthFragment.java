/*
 * Loads a list of health news into a RecyclerView and reloads it on request. injectFragment reads
 * the id and isModify arguments written by newInstance, registers with the event bus and calls
 * getData. Each HomeRefreshEvent calls getData again with the event's tabPostion. getData builds
 * the adapter from the first response and only replaces its data on later ones. Request errors are
 * only printed, so the list stays as it was.
 */
package com.ixrarel.doctor.business.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.norravex.base.eventbus.EventBusUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.HealthAdapter;
import com.ixrarel.doctor.event.HomeRefreshEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HealthFragment extends BaseFragment {

    private HealthAdapter mAdapter;

    RecyclerView pullRefreshRecyclerView;

    /**
     * Set from the isModify argument; the value 1 makes every request in getData send a null id.
     */
    public long isModify;

    private Long id;

    @SuppressLint("CheckResult")
    private void getData(Long id) {
        // Only the parameter is cleared, so the id field keeps the argument value.
        if (isModify == 1) {
            id = null;
        }
        DoctorApiHelper.INSTANCE.getHealthNews(2, 0, 10, id)

                .subscribe(healthBeanList -> {
                    // The first response creates the adapter and layout manager; every later one
                    // reuses them.
                    if (mAdapter == null) {
                        mAdapter = new HealthAdapter(getContext(), healthBeanList);
                        pullRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        pullRefreshRecyclerView.setAdapter(mAdapter);

                        // The footer is added only if that first list is non-empty, because this
                        // branch never runs again.
                        if (healthBeanList.size() != 0) {
                            mAdapter.setFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_so_login, pullRefreshRecyclerView, false));
                        }
                    } else {
                        mAdapter.setNewData(healthBeanList);
                    }
                }, Throwable::printStackTrace);
    }


    public static HealthFragment newInstance(long id, long isModify) {
        Bundle b = new Bundle();
        b.putLong("id", id);
        b.putLong("isModify", isModify);
        HealthFragment fragment = new HealthFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.f_health_layout;
    }

    @Override
    protected void injectFragment(View basicView) {
        pullRefreshRecyclerView= (RecyclerView) basicView.findViewById(R.id.pull_refreshview);
        id = getArguments().getLong("id");
        isModify = getArguments().getLong("isModify");
        EventBusUtils.register(this);


        getData(id);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread. The event's tabPostion replaces the id, and the isModify rule in
     * getData still applies.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEventChanged(HomeRefreshEvent event) {
        getData(event.tabPostion);
    }

}
