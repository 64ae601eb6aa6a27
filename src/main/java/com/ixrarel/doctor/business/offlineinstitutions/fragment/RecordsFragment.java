/*
 * Shows a paged list of prescription records for one id, loaded from one of three endpoints picked
 * by the title argument. newInstance stores id and title as arguments, onCreateView reads them
 * back, binds the views and wires pull-to-refresh. onResume and pull-down reset page to 0 and
 * reload, and pull-up raises page and appends. All three loaders share page and listView, and
 * getData2 and getData3 also share AllList3. Each loader builds a new adapter on a first page and
 * otherwise appends and notifies.
 */
package com.ixrarel.doctor.business.offlineinstitutions.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.DoctorDrugBean;
import com.ixrarel.doctor.bean.ShopBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.AharmacistAdapter;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.AuditRecordsAdapter;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.DoctorDrugListAdapter;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.lx.view.ListViewUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.utils.lx.view.twinklingrefreshlayout.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class RecordsFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    TwinklingRefreshLayout pullToRefresh;
    /**
     * The int id is widened and stored as a long, which onCreateView reads back with getLong into
     * the Long field.
     */
    public static RecordsFragment newInstance(int id,String title) {
        Bundle args = new Bundle();
        args.putLong("id",id);
        args.putString("title",title);
        RecordsFragment fragment = new RecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;
    Long id;
    String title;
    AuditRecordsAdapter auditRecordsAdapter;
  DoctorDrugListAdapter  doctorDrugListAdapter;
    AharmacistAdapter aharmacistAdapter;
    /**
     * Rows for the getData flow, handed to the adapter built there, so later pages are appended
     * here and then notified.
     */
    List<ShopBean.ObjectBean> AllList1=new ArrayList<>();
    /**
     * Filled by both getData2 and getData3; whichever runs clears it on page 0 and refills it.
     */
    List<DoctorDrugBean.ObjectBean> AllList3=new ArrayList<>();
    /**
     * Zero-based page index sent with a fixed page size of 10; reset to 0 by onResume and refresh,
     * raised by load-more, stepped back after a failed load.
     */
    int page=0;

    /**
     * Fetches one page of ShopBean rows for id and, depending on page, replaces or extends
     * AllList1.
     */
    public void getData(){

        // Numbers go out as strings; for example, id 5 on the second page sends "5", "1", "10". A
        // response that is not successful only steps a load-more page back and shows no message.
        DoctorApiHelper.INSTANCE.gethospitalDoctorPrescriptions(id+"",page+"","10").subscribe(entity -> {
            if (entity.isSuccess()){
                // After onDestroyView has unbound the views, listView is null, so a late response
                // is dropped before it touches the list or adapter.
                if (listView == null) return;
                Log.e("数据",new Gson().toJson(entity));
                // The entity is serialized back to JSON and parsed as ShopBean to get typed rows
                // out of it.
                List<ShopBean.ObjectBean> s =new Gson().fromJson(new Gson().toJson(entity),ShopBean.class).getObject();
                // A missing adapter also counts as a first load, so a later page still builds and
                // attaches one if none exists yet.
                if (page==0 || auditRecordsAdapter==null){
                    AllList1.clear();
                    AllList1.addAll(s);
                    auditRecordsAdapter=new AuditRecordsAdapter(getActivity(),AllList1,id+"");
                    listView.setAdapter(auditRecordsAdapter);
                    auditRecordsAdapter.notifyDataSetChanged();
                }
                else {
                    AllList1.addAll(s);
                    auditRecordsAdapter.notifyDataSetChanged();
                    // Only an empty appended page shows the all-loaded toast; an empty first page
                    // leaves the list's empty view showing instead.
                    if (s.size()==0){
                        ToastUtils.showShortToast(getActivity(),"已全部加载完毕");
                    }
                }
            }
            else if (page>0){
                page--;
            }
        }, throwable -> {
            // Stepping back makes the next pull-up ask for the same page again: page 2 fails, page
            // drops to 1, and the next load-more requests 2.
            if (page>0){
                page--;
            }
            ToastUtil.showMessage(throwable.getMessage()+"");
        });
    }
    /**
     * Same paging as getData, but it also sends the id from DoctorInfoConfig ahead of id and keeps
     * DoctorDrugBean rows in AllList3.
     */
    public void getData2(){

        DoctorApiHelper.INSTANCE.getDoctorPrescriptionPage(DoctorInfoConfig.instance().getId()+"",id+"",page+"","10").subscribe(entity -> {
            if (entity.isSuccess()){
                if (listView == null) return;
                Log.e("数据2",new Gson().toJson(entity));
                List<DoctorDrugBean.ObjectBean> l=new Gson().fromJson(new Gson().toJson(entity),DoctorDrugBean.class).getObject();
                if (page==0 || doctorDrugListAdapter==null){
                    AllList3.clear();
                    AllList3.addAll(l);
                    doctorDrugListAdapter=new DoctorDrugListAdapter(getActivity(),AllList3,id+"");
                    listView.setAdapter(doctorDrugListAdapter);
                    doctorDrugListAdapter.notifyDataSetChanged();
                }
                else {
                    AllList3.addAll(l);
                    doctorDrugListAdapter.notifyDataSetChanged();
                    if (l.size()==0){
                        ToastUtils.showShortToast(getActivity(),"已全部加载完毕");
                    }
                }
            }
            else if (page>0){
                page--;
            }
        }, throwable -> {
            if (page>0){
                page--;
            }
            ToastUtil.showMessage(throwable.getMessage()+"");
        });
    }
    /**
     * Same paging and the same AllList3 as getData2, but another endpoint and AharmacistAdapter.
     */
    public void getData3(){
        DoctorApiHelper.INSTANCE.gethospitalPharmacistPrescriptions(id+"",page+"","10").subscribe(entity -> {
            if (entity.isSuccess()){
                if (listView == null) return;
                LogUtil.e("数据3",new Gson().toJson(entity));
                List<DoctorDrugBean.ObjectBean> l=new Gson().fromJson(new Gson().toJson(entity),DoctorDrugBean.class).getObject();
                if (page==0 || aharmacistAdapter==null){
                    AllList3.clear();
                    AllList3.addAll(l);
                    aharmacistAdapter=new AharmacistAdapter(getActivity(),AllList3,id+"");
                    listView.setAdapter(aharmacistAdapter);
                    aharmacistAdapter.notifyDataSetChanged();
                }
                else {
                    AllList3.addAll(l);
                    aharmacistAdapter.notifyDataSetChanged();
                    if (l.size()==0){
                        ToastUtils.showShortToast(getActivity(),"已全部加载完毕");
                    }
                }
            }
            else if (page>0){
                page--;
            }
        }, throwable -> {
            if (page>0){
                page--;
            }
            ToastUtil.showMessage(throwable.getMessage()+"");
        });
    }
    @Override
    protected int getViewLayout() {
        return R.layout.fragment_records;
    }

    @Override
    protected void injectFragment(View view) {

    }
    /**
     * Picks a loader by exact match of title against three role strings; any other title loads
     * nothing, and title.equals needs title to be non-null.
     */
    void getThisData(){
        Log.e("角色",title);
        if (title.equals("店员角色")){
            getData();
        }
        else  if (title.equals("医生角色")){
            getData2();
        }
        else  if (title.equals("药师角色")){
            getData3();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before the empty view and setOnRefresh, which both use the bound
        // views.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        id=getArguments().getLong("id");
        title=getArguments().getString("title");
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview3, null);
        ListViewUtils.setEmptyView(listView, emptyView);
        setOnRefresh();
        Log.e("状态",id+"kk");
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls listView and pullToRefresh, which the loaders' listView check and the
        // refresh callback's null check rely on.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 0, dropping pages that were appended before.
        page=0;
        getThisData();
    }
    void setOnRefresh(){

        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        pullToRefresh.setHeaderView(headerView);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // After 400 ms page rises and the next page is requested; finishLoadmore is called
                // as soon as the request starts, not when its response arrives, and any exception
                // from it is ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getThisData();
                        try {
                            pullToRefresh.finishLoadmore();
                        } catch (Exception e) {
                            //不处理
                        }
                    }
                }, 400);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // After 100 ms page returns to 0 and data reloads; the null check skips finishing
                // the header once the views are unbound.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=0;
                        getThisData();
                        if (pullToRefresh != null) {
                            pullToRefresh.finishRefreshing();
                        }
                    }
                }, 100);
            }
        });
    }
}
