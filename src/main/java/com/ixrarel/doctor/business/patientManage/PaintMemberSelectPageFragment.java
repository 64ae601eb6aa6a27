/*
 * Shows one page of patients to pick from, split into those who bought a service (type id "1") and
 * those who did not ("2"), and reports taps on a patient over EventBus. Requests go through
 * DoctorApiHelper with the current label id, condition and page. A response fills the list only if
 * its type id matches the checked tab in typeID, but a response of either type updates the count
 * on its radio button. Filter changes and the current selection arrive as bus events tagged with
 * typename; the selection is turned into checkedMap, which is passed to the adapter.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectPatientAdapter;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.fui.event.EventMessage;
import com.ixrarel.doctor.fui.ffragment.BasePageFragment;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PaintMemberSelectPageFragment extends BasePageFragment {
    /**
     * Argument key for the page name that newInstance stores and onCreate reads; that name is also
     * the tag incoming bus events must match.
     */
    public static String TYPE_NAME = "typeNAME";
    public static String TYPE_ID = "typeID";

    /**
     * Page index sent with each request; refresh paths reset it to 0 and nothing in this class
     * raises it, so requests ask for page 0 with a size of 10.
     */
    private int page = 0;


    private LinearLayout ll_no_paint;
    private XRecyclerView recyclerView_in_fragment;
    SelectPatientAdapter patientListAdapter;


    /**
     * Label filter sent with every request together with condition; 8001 events replace this one
     * and 8000 events replace condition.
     */
    private String doctorMemberLabelId = "";

    private RadioButton rb1, rb2;

    /**
     * Last totals reported for type "1" and type "2"; both are kept across tab switches so both
     * radio labels stay filled while only one list is shown.
     */
    private long buynum = 0;
    private long nobuynum = 0;

    public String typename;
    public String typeID;
    private String condition;
    /**
     * Patient id to checked flag, rebuilt from the sticky 8005 selection and handed to the adapter
     * whenever a response for the shown tab arrives.
     */
    private ArrayMap<String,Boolean> checkedMap = new ArrayMap<>();
    /**
     * Last batch of patients for the shown tab, kept so a later selection event can recompute
     * checkedMap against it.
     */
    private List<PatientBean> dates = new ArrayList<>();

    /**
     * Holds every in-flight request so onDestroyView can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only the page name is passed in; the type id always starts as "1" in onCreate.
     */
    public static PaintMemberSelectPageFragment newInstance(String patientType) {
        PaintMemberSelectPageFragment fragment = new PaintMemberSelectPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME, patientType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called directly, and also by EventBus for any String posted on the bus, which is then taken
     * as the type id and handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @SuppressLint("CheckResult")
    public void getData(String typeId) {
        // Emptied at the start of every call, for either type id; only a response for the shown
        // type fills it again.
        patientListAdapter.clearData();;
        disposables.add(DoctorApiHelper.INSTANCE.getPatientManageList(typeId,doctorMemberLabelId,condition,page,10).subscribe(new Consumer<List<PatientBean>>() {
            @Override
            public void accept(List<PatientBean> patientBeans) throws Exception {
                // typeID is read when the response arrives, not when the call was made. Example:
                // tab "1" shown, calls for "2" then "1"; the "2" answer only sets nobuynum and the
                // rb2 label, while the "1" answer replaces dates and the rows.
                if(page==0 && typeID.equals(typeId)){
                    patientListAdapter.clearData();
                }
                if(patientBeans != null && patientBeans.size()>0){
                    if(typeID.equals(typeId)){
                        dates.clear();
                        dates.addAll(patientBeans);
                        patientListAdapter.setCheckedMap(checkedMap);
                        patientListAdapter.addData(patientBeans);
                    }
                }
                // The empty-state layout and the list swap visibility based on the adapter's count
                // after this response, not on the response's size.
                if( patientListAdapter.getItemCount()>0){
                    ll_no_paint.setVisibility(View.GONE);
                    recyclerView_in_fragment.setVisibility(View.VISIBLE);
                }else{
                    ll_no_paint.setVisibility(View.VISIBLE);
                    recyclerView_in_fragment.setVisibility(View.GONE);
                }
                if(patientBeans.size()>0) {
                    // The total comes from the first bean of the page, so a page of 10 rows can
                    // put, say, 37 in the radio label.
                    long totalNum = patientBeans.get(0).getTotalNum();
                    Log.e("getData", "totalNum: " + totalNum);
                    if (typeId.equals("1")) {
                        buynum = totalNum;
                    }
                    if (typeId.equals("2")) {
                        nobuynum=totalNum;
                    }
                }else{
                    if (typeId.equals("1")) {
                        buynum = 0;
                    }
                    if (typeId.equals("2")) {
                        nobuynum=0;
                    }
                }
                // Both labels are rewritten on every response, the one for the other type with its
                // last stored total.
                rb1.setText(String.format(getString(R.string.my_paint_rb_bought), String.valueOf(buynum)));
                rb2.setText(String.format(getString(R.string.my_paint_rb_unbought), String.valueOf(nobuynum)));
                recyclerView_in_fragment.refreshComplete();
                // After a refresh-style finish, load-more is also closed when page is above 0, so
                // whichever indicator the XRecyclerView started stops.
                if (page > 0) {
                    recyclerView_in_fragment.loadMoreComplete();
                }
            }
        }, e -> {
            // On failure the list and counts stay as they were; only the indicator matching the
            // page is stopped.
            if (page > 0) {
                recyclerView_in_fragment.loadMoreComplete();
            } else {
                recyclerView_in_fragment.refreshComplete();
            }
        }));
    }

    @Override
    protected void lazyLoad() {
        // The inherited flags let the body run once, after the view is prepared and visible; data
        // is already requested from onCreateView, so here it only records the load.
        if (!mIsprepared || !mIsVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        LogUtils.e("-->" + typename+"  getdata");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the name, so the fragment has to be created through newInstance.
        typename = getArguments().getString(TYPE_NAME);
        typeID = "1";
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_list_view2, container, false);

        ll_no_paint = (LinearLayout) view.findViewById(R.id.ll_no_paint);
        recyclerView_in_fragment = (XRecyclerView) view.findViewById(R.id.rycler_paint_list);
        recyclerView_in_fragment.setLayoutManager(new LinearLayoutManager(getContext()));

        rb1 = (RadioButton) view.findViewById(R.id.rb_my_sale);
        rb2 = (RadioButton) view.findViewById(R.id.rb_my_unsale);
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    typeID = "1";
                } else
                    typeID = "2";
                    // These lines run for both checked states, not just the else branch: the
                    // empty-state text follows the new state and the list is reloaded for the new
                    // typeID.
                    TextView tvNote = view.findViewById(R.id.tv_note_no_data);
                    tvNote.setText(isChecked ? "未查询到购买服务的患者" : "未查询到未购买服务的患者");
                    getData(typeID);
            }
        });

        // Initial empty-state text; typeID is "1" after onCreate, so the bought message shows
        // first.
        TextView tvNoData = view.findViewById(R.id.tv_note_no_data);
        if ("1".equals(typeID)) {
            tvNoData.setText("未查询到购买服务的患者");
        } else
            tvNoData.setText("未查询到未购买服务的患者");

        TextView tvRefresh = view.findViewById(R.id.tv_refresh);
        tvRefresh.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme), getResources().getColor(R.color.withdraw_green), 40f));
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty state restarts at page 0 of the current tab.
                page = 0;
                getData(typeID);
            }
        });

        patientListAdapter = new SelectPatientAdapter(getContext());
        recyclerView_in_fragment.setAdapter(patientListAdapter);
        recyclerView_in_fragment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                patientListAdapter.clearData();
                getData(typeID);
            }

            @Override
            public void onLoadMore() {
            }
        });
        patientListAdapter.setOnItemClickListener(new SelectPatientAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean bean,boolean isDele) {
                // 8003 is posted when the adapter reports isDele and 8004 otherwise; both carry
                // typename as tag and the tapped bean as data.
                if(isDele){
                    EventBus.getDefault().post(new EventMessage<PatientBean>(8003,typename,bean));
                }else{
                    EventBus.getDefault().post(new EventMessage<PatientBean>(8004,typename,bean));
                }
            }
        });
        // Marked prepared before the first request so lazyLoad can run its body once the page
        // becomes visible.
        mIsprepared =true;
        getData(typeID);
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the pending requests but, unlike dispose(), leaves the container
        // usable, so requests added after the view is recreated are still tracked.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateData(EventMessage<Object> eventMessage) {
        // Only events tagged with this page's typename apply. 8000 replaces condition and 8001
        // replaces doctorMemberLabelId; each then requests both types so both radio counts follow
        // the new filter, while only the shown tab's list changes.
        switch (eventMessage.getCode()) {
            case 8000:
                if (!typename.equals(eventMessage.getTag())) {
                    return;
                }
                LogUtils.e("aaaaaaaaaa");
                condition = (String) eventMessage.getData();
                getData("2");
                getData("1");
                break;
            case 8001:
                if (!typename.equals(eventMessage.getTag())) {
                    return;
                }
                LogUtils.e("bbbbbbbbbbbbbb");
                doctorMemberLabelId = (String) eventMessage.getData();
                getData("1");
                getData("2");
                break;
        }
    }
    @SuppressWarnings("unchecked")
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void updateData2(EventMessage<Object> eventMessage) {
        // Being sticky, the last 8005 posted before registration is delivered as soon as onCreate
        // registers; any other code is ignored here.
        if (eventMessage.getCode() != 8005) {
            return;
        }
        ArrayMap<String,PatientBean> arrayList = (ArrayMap<String, PatientBean>) eventMessage.getData();
        // The selection is stored in DataHelepr before the local flags are rebuilt.
        DataHelepr.setArrayMap(arrayList);
        LogUtils.e(typename+"----->"+arrayList.size());
        LogUtils.e(typename+"----->"+dates.size());
        // mark every loaded patient that is already among the selected ones
        for(int i=0;i< dates.size();i++){
            PatientBean patientBean= dates.get(i);
            checkedMap.put(patientBean.getId(),false);
            for (int j=0;j<arrayList.size();j++){
                // Each loaded patient starts unchecked above and is set to true only when selected.
                if(arrayList.valueAt(j).getId().equals(patientBean.getId())){
                    checkedMap.put(patientBean.getId(),true);
                }
            }
        }
        // The adapter gets the same list again so rows redraw with the new flags; if dates is
        // empty it is left untouched.
        if(dates != null & dates.size()>0){
            patientListAdapter.updateData(dates);
            patientListAdapter.notifyDataSetChanged();
        }

    }

}
