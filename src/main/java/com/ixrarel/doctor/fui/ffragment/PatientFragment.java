/*
 * Shows two selectable patient lists, each filled by its own call to
 * DoctorApiHelper.getPatientManageList, with the first RadioButton choosing which list is visible.
 * injectFragment binds the views, then runs initView to build the adapters and listeners, then
 * initData to fire both requests; refresh and search rerun the same two requests through getData.
 * Selection changes go out over EventBusUtils as add or delete events carrying the patient. Static
 * helpers let other classes check, clear or fill the selection of the list picked in the radio
 * group, and the views and adapters they use sit in static fields that hold the most recently
 * created instance.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectPatientAdapter2;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PatientFragment extends BaseFragment {


    XRecyclerView recyclerView1;
    XRecyclerView recyclerView2;
    EditTextSearch edsSearch;
    /**
     * These are static so checkFull, cancelCheck, fullCheck, getCurentItem and getDataList can
     * reach them without an instance. They stay null until injectFragment and initView run, and
     * each new instance overwrites them.
     */
    public static RadioButton rb1;
    public static RadioButton rb2;
    public static RadioGroup rg_my_paint;
    public static SelectPatientAdapter2 mAdapter1;
    public static SelectPatientAdapter2 mAdapter2;


    /**
     * Nothing in this class changes it from 0, so every response takes the updateData branch and
     * replaces the list instead of appending to it.
     */
    private int pageIndex = 0;

    /**
     * Query text sent with every request. It stays empty until the search box reports content, and
     * later refreshes keep using it.
     */
    private String searchContent="";

    private ArrayList<PatientBean> result = new ArrayList<>();

    /**
     * Holds every request subscription so onDestroy can stop pending callbacks from touching views
     * after the fragment is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static PatientFragment newInstance() {

        Bundle args = new Bundle();

        PatientFragment fragment = new PatientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView must run before initData, because initData's callbacks write into mAdapter1 and
     * mAdapter2, which initView creates.
     */
    @Override
    protected void injectFragment(View view) {
        //初始化控件
        recyclerView1 = view.findViewById(R.id.patient_recycle1);
        recyclerView2 = view.findViewById(R.id.patient_recycle2);
        edsSearch = view.findViewById(R.id.eds_search);
        rb1 = view.findViewById(R.id.rb_my_sale);
        rb2 = view.findViewById(R.id.rb_my_unsale);
        rg_my_paint = view.findViewById(R.id.rg_my_paint);
        //初始化视图
        initView();
        //加载数据
        initData();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_patient;
    }


    protected void initData() {

        // Only rb1 is listened to, and unchecking it shows the second list, so the pair acts as a
        // two-way toggle.
        rb1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
            } else {
                recyclerView1.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
            }
        });
        // Request for the list behind rb2 and mAdapter2. The first argument selects the list, and
        // the search text and page index come from the fields.
        disposables.add(DoctorApiHelper.INSTANCE.getPatientManageList("2","",searchContent,pageIndex,5000).subscribe(value -> {
                    // Posts a selection reset and clears this list's stored picks before the data
                    // is swapped, so selections made on old rows do not outlive them.
                    EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
                    EventBusUtils.post(DoctorInfoEvent.CLEAR_NO_BUY);
                    List<PatientBean> data = value;
                    // A null or empty result becomes an empty list, so size() and the adapter
                    // calls below never see null.
                    if (MyUtil.isEmpty(data)) {
                        data = new ArrayList<>();
                    }
                    Log.e(TAG, "size = " + data.size());
                    if (pageIndex == 0) {
                        mAdapter2.updateData(data);
                    } else {
                        mAdapter2.addData(data);
                    }
                    // The label shows the count of this response. For example, 12 patients fills
                    // the unbought format with "12".
                    rb2.setText(String.format(getString(R.string.my_paint_rb_unbought), String.valueOf(data.size())));
                    // Both the refresh and load-more indicators are ended because either gesture
                    // may have started the request.
                    recyclerView2.refreshComplete();
                    recyclerView2.loadMoreComplete();
                    // Only this first load hides the second list, which leaves the first list
                    // visible at start; getData does not change visibility.
                    recyclerView2.setVisibility(View.GONE);
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                    recyclerView2.refreshComplete();
                    recyclerView2.loadMoreComplete();
                }));

        // Same flow for the list behind rb1 and mAdapter1. It differs in the list argument and the
        // page size, and it clears the bought picks with CLEAR_BUY.
        disposables.add(DoctorApiHelper.INSTANCE.getPatientManageList("1","",searchContent,pageIndex,50000).subscribe(new Consumer<List<PatientBean>>() {
            @Override
            public void accept(List<PatientBean> patientBeans) throws Exception {
                EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
                EventBusUtils.post(DoctorInfoEvent.CLEAR_BUY);
                List<PatientBean> data = patientBeans;
                if (MyUtil.isEmpty(data)) {
                    data = new ArrayList<>();
                }
                Log.e(TAG, "size = " + data.size());
                if (pageIndex == 0) {
                    mAdapter1.updateData(data);
                } else {
                    mAdapter1.addData(data);
                }
                rb1.setText(String.format(getString(R.string.my_paint_rb_bought),String.valueOf(data.size())));
                recyclerView1.refreshComplete();
                recyclerView1.loadMoreComplete();
            }
        },e->{
            ToastUtil.showMessage(e.getMessage());
            recyclerView1.refreshComplete();
            recyclerView1.loadMoreComplete();
        }));

    }

    /**
     * The adapters are created here and stored in the static fields, so the static helpers work
     * only after this has run.
     */
    protected void initView() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter1 = new SelectPatientAdapter2(getContext());
        mAdapter2 = new SelectPatientAdapter2(getContext());
        recyclerView1.setAdapter(mAdapter1);
        recyclerView2.setAdapter(mAdapter2);

        // A search stores the text and reloads both lists, since both requests share
        // searchContent.
        edsSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText editText, String content) {
                searchContent = content;
                getData();
            }
        });
        // Pull-to-refresh reloads both lists. Load more only stops the indicators, because every
        // request already asks for one large page.
        recyclerView1.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
               getData();
            }

            @Override
            public void onLoadMore() {
                recyclerView1.refreshComplete();
                recyclerView1.loadMoreComplete();
            }
        });
        recyclerView2.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                recyclerView2.refreshComplete();
                recyclerView2.loadMoreComplete();
            }
        });
        // One empty-view instance is handed to both lists.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview6, null);
        ((TextView)emptyView.findViewById(R.id.tv_tips)).setText("暂无会员，请到沃慧管 【会员管家-天下医生】 系统中添加患者！");
        recyclerView2.setEmptyView(emptyView);
        recyclerView1.setEmptyView(emptyView);
        // Tapping a row posts FULL_CHECK only when the reported index equals the item count;
        // otherwise it posts CANCEL_CHECK.
        mAdapter1.setOnItemClickListener(new SelectPatientAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean bean, int index) {
                if (index == mAdapter1.getItemCount()) {
                    EventBusUtils.post(DoctorInfoEvent.FULL_CHECK);
                } else {
                    EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
                }
            }
        });
        mAdapter2.setOnItemClickListener(new SelectPatientAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean bean, int index) {
                if (index == mAdapter2.getItemCount()) {
                    EventBusUtils.post(DoctorInfoEvent.FULL_CHECK);
                } else {
                    EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
                }
            }
        });
        // Switching tabs re-evaluates whether the newly shown list is fully checked.
        rg_my_paint.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkFull();
            }
        });
        // Each toggle posts an add or delete event carrying the patient. Bought events come from
        // mAdapter1 and no-buy events from mAdapter2.
        mAdapter1.setOnSelectListener(new SelectPatientAdapter2.OnSelectListener() {
            @Override
            public void onSelect(boolean isSelect, PatientBean bean) {
                if (isSelect) {
                    EventBusUtils.post(DoctorInfoEvent.ADD_BUY_PTIENT.setData(bean));
                } else {
                    EventBusUtils.post(DoctorInfoEvent.DELETE_BUY_PTIENT.setData(bean));
                }
            }
        });

        mAdapter2.setOnSelectListener(new SelectPatientAdapter2.OnSelectListener() {
            @Override
            public void onSelect(boolean isSelect, PatientBean bean) {
                if (isSelect) {
                    EventBusUtils.post(DoctorInfoEvent.ADD_NO_BUY_PTIENT.setData(bean));
                } else {
                    EventBusUtils.post(DoctorInfoEvent.DELETE_NO_BUY_PTIENT.setData(bean));
                }
            }
        });

    }

    /**
     * Compares the size of the chosen adapter's checked map with its item count. With 8 rows and 8
     * checked it posts FULL_CHECK; with 7 checked it posts CANCEL_CHECK. rg_my_paint and the
     * adapters are read without null checks, so initView must have run first.
     */
    public static void checkFull() {
        if (rg_my_paint.getCheckedRadioButtonId() == R.id.rb_my_sale) {
            if (mAdapter1.getCheckedMap().size() == mAdapter1.getItemCount()) {
                EventBusUtils.post(DoctorInfoEvent.FULL_CHECK);
            } else {
                EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
            }
        } else {
            if (mAdapter2.getCheckedMap().size() == mAdapter2.getItemCount()) {
                EventBusUtils.post(DoctorInfoEvent.FULL_CHECK);
            } else {
                EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
            }
        }
    }

    /**
     * Clears the selection in both adapters, whichever tab is shown.
     */
    public static void cancelCheck() {
        mAdapter1.allIn(false);
        mAdapter2.allIn(false);
    }

    /**
     * Selects all rows, but only in the list picked in the radio group.
     */
    public static void fullCheck() {
        if (rg_my_paint.getCheckedRadioButtonId() == R.id.rb_my_sale) {
            mAdapter1.allIn(true);
        } else {
            mAdapter2.allIn(true);
        }
    }

    /**
     * Returns 0 when rb_my_sale is checked and 1 for any other state, including when nothing is
     * checked.
     */
    public static int getCurentItem() {
        if (rg_my_paint.getCheckedRadioButtonId() == R.id.rb_my_sale) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns the data of the list picked in the radio group, or null if that adapter has not been
     * created yet. rg_my_paint itself is read without a check.
     */
    public static List<PatientBean> getDataList() {


        if (rg_my_paint.getCheckedRadioButtonId() == R.id.rb_my_sale) {
            if (mAdapter1 != null) {
                return mAdapter1.getData();
            }
        } else {
            if (mAdapter2 != null) {
                return mAdapter2.getData();
            }
        }
        return null;
    }


    /**
     * Repeats both requests of initData with the current searchContent and pageIndex, but does not
     * hide the second list, so the tab currently shown stays visible.
     */
    @SuppressLint("CheckResult")
    private void getData() {
        disposables.add(DoctorApiHelper.INSTANCE.getPatientManageList("2","",searchContent,pageIndex,5000).subscribe(value -> {
            EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
            EventBusUtils.post(DoctorInfoEvent.CLEAR_NO_BUY);
            List<PatientBean> data = value;
            if (MyUtil.isEmpty(data)) {
                data = new ArrayList<>();
            }
            Log.e(TAG, "size = " + data.size());
            if (pageIndex == 0) {
                mAdapter2.updateData(data);
            } else {
                mAdapter2.addData(data);
            }
            rb2.setText(String.format(getString(R.string.my_paint_rb_unbought), String.valueOf(data.size())));
            recyclerView2.refreshComplete();
            recyclerView2.loadMoreComplete();
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
            recyclerView2.refreshComplete();
            recyclerView2.loadMoreComplete();
        }));

        disposables.add(DoctorApiHelper.INSTANCE.getPatientManageList("1","",searchContent,pageIndex,50000).subscribe(new Consumer<List<PatientBean>>() {
            @Override
            public void accept(List<PatientBean> patientBeans) throws Exception {
                EventBusUtils.post(DoctorInfoEvent.CANCEL_CHECK);
                EventBusUtils.post(DoctorInfoEvent.CLEAR_BUY);
                List<PatientBean> data = patientBeans;
                if (MyUtil.isEmpty(data)) {
                    data = new ArrayList<>();
                }
                Log.e(TAG, "size = " + data.size());
                if (pageIndex == 0) {
                    mAdapter1.updateData(data);
                } else {
                    mAdapter1.addData(data);
                }
                rb1.setText(String.format(getString(R.string.my_paint_rb_bought),String.valueOf(data.size())));
                recyclerView1.refreshComplete();
                recyclerView1.loadMoreComplete();
            }
        },e->{
            ToastUtil.showMessage(e.getMessage());
            recyclerView1.refreshComplete();
            recyclerView1.loadMoreComplete();
        }));


    }

    @Override
    public void onDestroy() {
        // clear disposes every subscription but keeps the container usable. It runs before the
        // superclass call.
        disposables.clear();
        super.onDestroy();
    }


}
