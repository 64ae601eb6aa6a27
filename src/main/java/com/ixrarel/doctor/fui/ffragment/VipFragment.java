/*
 * Lists VIP patients with search, pull-to-refresh and multi-select, and reports selection changes
 * to other screens through EventBusUtils events. The adapter, the list view and datas are static,
 * so other classes can call cancelCheck, fullCheck, checkFull and getDataList without holding this
 * fragment. Those static helpers use the adapter created in injectFragment: all of them except
 * getDataList depend on it existing first, and getDataList returns null until then. getData
 * replaces the whole list on each load and resets any selection through events.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectPatientAdapter2;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class VipFragment extends BaseFragment {



    public static XRecyclerView patient_recycle;

    public static SelectPatientAdapter2 mAdapter;

    EditTextSearch eds_search;

    public static List<PatientBean> datas;
    private String searchContent;

    /**
     * Clears every selection by passing false to the adapter's allIn.
     */
    public static void cancelCheck() {
        mAdapter.allIn(false);
    }
    /**
     * Posts FULL_CHECK when every row is checked, e.g. 5 checked of 5 rows; otherwise, e.g. 4 of
     * 5, it posts CANCEL_CHECK.
     */
    public static void checkFull() {
        if(mAdapter.getCheckedMap().size() == mAdapter.getItemCount()){
            EventBusUtils.post(DoctorInfoEvent.FULL_CHECK);
        }else {
            EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
        }
    }
    /**
     * Selects every row by passing true to allIn.
     */
    public static void fullCheck() {
        mAdapter.allIn(true);
    }
    private void getData() {
        // Passes 0 and 50000 as the paging arguments, so the list comes in one request rather than
        // page by page, which is why onLoadMore only stops the spinners.
        DoctorApiHelper.INSTANCE.getVipPatientList(searchContent, 0, 50000)
                .subscribe(new FEntityObserver<List<PatientBean>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<PatientBean> beanList) {
                        // The old list and selection are cleared before the new rows go in, and
                        // listeners are told through CANCEL_CHECK and CLEAR_VIP to drop their own
                        // selection state.
                        datas.clear();
                        EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
                        EventBusUtils.post(DoctorInfoEvent.CLEAR_VIP);
                        // An empty or missing result becomes an empty list so the loop and addAll
                        // below still run.
                        if (MyUtil.isEmpty(beanList)) {
                            beanList = new ArrayList<>();
                        }
                        for (PatientBean patientBean : beanList) {
                            // Each patient's id is copied into its member id.
                            patientBean.setMemberId(patientBean.getId());
                        }
                        datas.addAll(beanList);
                        mAdapter.updateData(beanList);
                        // Both spinners are stopped, because this load may have been started by a
                        // refresh or by a search.
                        patient_recycle.refreshComplete();
                        patient_recycle.loadMoreComplete();
                    }

                    @Override
                    public void onFailed(FApiException e) {
                        // A failure keeps the current rows and only stops the spinners.
                        patient_recycle.refreshComplete();
                        patient_recycle.loadMoreComplete();
                    }
                });
    }



    public static List<PatientBean> getDataList() {
        if (mAdapter != null) {
            return mAdapter.getData();
        }
        return null;
    }

    public static VipFragment newInstance() {
        Bundle bundle = new Bundle();
        VipFragment vipFragment = new VipFragment();
        vipFragment.setArguments(bundle);
        return vipFragment;
    }

    @Override
    protected void injectFragment(View view) {
        datas = new ArrayList<>();
        eds_search = view.findViewById(R.id.eds_search);
        patient_recycle = (XRecyclerView) view.findViewById(R.id.patient_recycle1);

        eds_search.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText editText, String s) {
                // The term is stored so that later pull-to-refresh loads apply the same filter.
                searchContent = s;
                getData();
            }
        });

        mAdapter = new SelectPatientAdapter2(getContext());
        patient_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        patient_recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SelectPatientAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean patientBean, int position) {
                if(position == mAdapter.getItemCount()) {
                    EventBusUtils.post(DoctorInfoEvent.FULL_CHECK);
                }else {
                    EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
                }
            }
        });

        mAdapter.setOnSelectListener(new SelectPatientAdapter2.OnSelectListener() {
            @Override
            public void onSelect(boolean b, PatientBean data) {
                if (b) {
                    // Each checkbox change is broadcast with the patient attached, as ADD_VIP when
                    // selected and DELETE_VIP when cleared.
                    EventBusUtils.post(DoctorInfoEvent.ADD_VIP.setData(data));
                } else {
                    EventBusUtils.post(DoctorInfoEvent.DELETE_VIP.setData(data));
                }

            }
        });


        patient_recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                // All patients arrive in a single load, so load-more only ends the loading state.
                patient_recycle.refreshComplete();
                patient_recycle.loadMoreComplete();
            }
        });
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview6, null);
        TextView tv_tips = (TextView) emptyView.findViewById(R.id.tv_tips);
        // Fixed hint shown when there are no patients.
        tv_tips.setText("暂无会员，请到沃慧管 【会员管家-天下医生】 系统中添加患者！");
        patient_recycle.setEmptyView(emptyView);
        // Starts the first load through the refresh listener, with searchContent still null.
        patient_recycle.refresh();

    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_vip;
    }
}
