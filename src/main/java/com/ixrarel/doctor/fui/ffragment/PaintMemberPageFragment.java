/*
 * Pages through a doctor's patients for one tab, chosen by typeID, and shows them in an
 * XRecyclerView, or shows an empty-state panel when there are none. The page number, search
 * condition and disease label id are fields shared by every reload path: pull-to-refresh,
 * load-more, the retry button, lazy loading and the condition and disease-type bus events. Each of
 * these resets or advances page and then calls getData. A successful load posts an
 * EvQueryPaintRecord with typeID and a count. The fragment registers on EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.business.patientManage.adapter.PatientListAdapter;
import com.ixrarel.doctor.fui.event.EvQueryPaintAction;
import com.ixrarel.doctor.fui.event.EvQueryPaintCondition;
import com.ixrarel.doctor.fui.event.EvQueryPaintDiseaseType;
import com.ixrarel.doctor.fui.event.EvQueryPaintRecord;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PaintMemberPageFragment  extends BasePageFragment {
    /**
     * Key under which newInstance stores typeID and onCreate reads it back.
     */
    public static String TYPE_ID = "typeID";
    private String condition;
    public String typeID;
    private LinearLayout ll_no_paint;
    private XRecyclerView recyclerView_in_fragment;
    /**
     * Zero-based page index. getData requests 10 items per page.
     */
    private int page = 0;
    private String doctorMemberLabelId = "";

    ArrayList<DiseaseTypeBean> diseaseLabels = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void getlables() {
        // Replaces the whole label list with the response and shows any error message as a toast.
        DoctorApiHelper.INSTANCE.getDoctorMemberLabel().subscribe(new Consumer<List<DiseaseTypeBean>>() {
            @Override
            public void accept(List<DiseaseTypeBean> diseaseLabelBeans) throws Exception {
                //疾病类型标签
                diseaseLabels.clear();
                diseaseLabels.addAll(diseaseLabelBeans);
            }
        }, e-> ToastUtil.showMessage(e.getMessage()));
    }

    public static PaintMemberPageFragment newInstance(String typeID) {
        PaintMemberPageFragment f = new PaintMemberPageFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_ID, typeID);
        f.setArguments(args);
        return f;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    @SuppressLint("CheckResult")
    public void getData(EvQueryPaintAction action) {
        // typeID "0" maps to 1 and any other value to 2. typeID must already be set by onCreate,
        // or equals would throw.
        int isPaint_PackageUser = typeID.equals("0") ? 1 : 2;
        DoctorApiHelper.INSTANCE.getPatientManageList(isPaint_PackageUser+"", doctorMemberLabelId, condition, page, 10).subscribe(new Consumer<List<PatientBean>>() {
            @Override
            public void accept(List<PatientBean> patientBeans) throws Exception {
                // Page 0 clears the adapter so a refresh replaces the rows instead of adding to
                // them.
                if (page == 0) {
                    patientListAdapter.clearData();
                }
                if (patientBeans != null && patientBeans.size() > 0) {
                    patientListAdapter.addData(patientBeans);
                }
                patientListAdapter.notifyDataSetChanged();
                if (patientListAdapter.getItemCount() > 0) {
                    ll_no_paint.setVisibility(View.GONE);
                    recyclerView_in_fragment.setVisibility(View.VISIBLE);
                    if (patientBeans != null && patientBeans.size() > 0) {
                        // The count comes from the first item of the returned page. For example, a
                        // page whose first bean reports 37 posts "37". An empty later page posts
                        // nothing while older rows remain.
                        long totalNum = patientBeans.get(0).getTotalNum();
                        Log.e("getData", "totalNum: "+totalNum);
                        EventBus.getDefault().post(new EvQueryPaintRecord(typeID,""+totalNum));
                    }
                } else {
                    ll_no_paint.setVisibility(View.VISIBLE);
                    recyclerView_in_fragment.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EvQueryPaintRecord(typeID,"0"));
                }
                // refreshComplete runs after every successful load. loadMoreComplete runs only
                // when a later page was fetched.
                recyclerView_in_fragment.refreshComplete();
                if (page > 0) {
                    recyclerView_in_fragment.loadMoreComplete();
                }

            }
        }, e-> {
            if (page > 0) {
                recyclerView_in_fragment.loadMoreComplete();
                // A failed load-more steps page back. For example, if page 2 fails, page returns
                // to 1, and the next onLoadMore asks for 2 again.
                page--;
            } else {
                recyclerView_in_fragment.refreshComplete();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view exists and the fragment is visible, and mHasLoadedOnce limits
        // this to one run per instance.
        if(!mIsprepared || !mIsVisible) {
            return;
        }

        //防止重复加载数据
        if(mHasLoadedOnce) {
            return;
        }

        mHasLoadedOnce = true;
        // getData never reads its event argument, so null is passed.
        getData(null);
        getlables();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments from newInstance, since getArguments() is dereferenced directly.
        typeID = getArguments().getString(TYPE_ID);
        // The check keeps the fragment from being registered twice, which greenrobot EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    PatientListAdapter patientListAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_patient_list_view, container, false);
        ll_no_paint = root.findViewById(R.id.ll_no_paint);
        recyclerView_in_fragment = root.findViewById(R.id.rycler_paint_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView_in_fragment.setLayoutManager(layoutManager);
        TextView tv_note_no_data = root.findViewById(R.id.tv_note_no_data);
        // This null-safe comparison picks the empty-state message for the tab.
        if ("0".equals(typeID)) {
            tv_note_no_data.setText("未查询到购买服务的患者");
        } else {
            tv_note_no_data.setText("未查询到普通患者");
        }

        TextView tv_refresh = root.findViewById(R.id.tv_refresh);
        // Pressed-state selector built from two theme colours with a corner radius of 40.
        tv_refresh.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme),getResources().getColor(R.color.withdraw_green),40));
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from page 0, so the result replaces the list.
                page = 0;
                getData(null);
            }
        });



         patientListAdapter = new PatientListAdapter(getContext());
        recyclerView_in_fragment.setAdapter(patientListAdapter);
        patientListAdapter.setOnItemClickListener(new PatientListAdapter.OnItemClickListener() {
            @Override
            public void onClick(PatientBean patientBean) {
                if (MyUtil.isFastClick()) {
                    return;
                }
                Log.e("userId ", "bean = " + patientBean.toString());
                String memberId = patientBean.getMemberId();
                String visitCardId = patientBean.getVisitCardId();
                Log.e("userId ", "memberId = " + memberId + "  visitCardId= " + visitCardId);

                // At least one of memberId or visitCardId is required. If both are empty, a toast
                // is shown and nothing opens.
                if (MyUtil.isEmpty(memberId) && MyUtil.isEmpty(visitCardId)) {
                    ToastUtil.showMessage("未查到该用户ID");
                    return;
                }

                Integer.valueOf(patientBean.getRegistered());
                // Passes memberId, visitCardId and true to the patient info page.
                Navigate.push(getActivity(), PatientInfoFragment.class, null, new Object[]{memberId, visitCardId, true});
            }
        });

        recyclerView_in_fragment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // Clears the rows right away, before the response arrives, even though page 0 is
                // also cleared in getData.
                patientListAdapter.clearData();
                getData(null);
            }

            @Override
            public void onLoadMore() {
                page++;
                getData(null);
            }
        });

        // Setting mIsprepared lets lazyLoad go ahead later. The direct getData call loads the
        // first page when the view is created.
        mIsprepared = true;
        getData(null);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * 根据搜索条件筛选患者
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCondition(EvQueryPaintCondition evQueryPaintCondition) {
        // Resetting page makes the filtered result replace the list, and a null event clears the
        // condition to an empty string.
        page = 0;
        if (evQueryPaintCondition == null) {
            condition = "";
        } else {
            condition = evQueryPaintCondition.getConditionStr();
        }
        getData(null);
    }

    /**
     * 根据疾病类型标签筛选患者
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateDiseaseId(EvQueryPaintDiseaseType evQueryPaintDiseaseType) {
        // Resets to the first page and stores the label id, or an empty string for a null event,
        // before reloading.
        page = 0;
        if (evQueryPaintDiseaseType == null) {
            doctorMemberLabelId = "";
        } else {
            doctorMemberLabelId = evQueryPaintDiseaseType.getDoctorMemberLabelId();
        }
        getData(null);
    }
}
