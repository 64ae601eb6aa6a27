/*
 * Shows a paged list of health-check packages for one hospital, with the source picked by the type
 * argument. injectFragment reads the hospital id and type, finds the views, then builds an adapter
 * whose header banner and empty view take an image that depends on type. Pull-to-refresh resets
 * pageIndex to 0. Refresh, load-more and loadData call loadHeakCheck100List2 for type 1 or
 * loadHealCheckList for types 2 and 3. Both loaders wrap server beans in HhcAnd100Bean so one
 * adapter can show either kind, and a tap opens a detail activity chosen by the item's own type.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.Hhc100Bean;
import com.ixrarel.doctor.bean.HhcAnd100Bean;
import com.ixrarel.doctor.bean.HospitalHealthCheckBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.Hhc100DetailAty;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.HhcMixMatchDetail2Aty;
import com.ixrarel.doctor.business.patientManage.adapter.HospitalHealthCheckAdapter;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.widget.CommonButton;
import com.ixrarel.doctor.widget.MySwipeRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HhcFragment extends BaseFragment {

    private HospitalHealthCheckAdapter adapter;
    /**
     * Read from the arguments: 1 loads through physicalBusinessGetPageApp, and 2 and 3 load
     * through physicalGetPageApp with type sent along; any other value matches no switch case, so
     * nothing is loaded.
     */
    private int type;
    /**
     * pageIndex is zero-based: refresh sets it to 0, load-more increments it before the request,
     * and a failed load-more decrements it again.
     */
    private int pageSize = 10, pageIndex = 0;
    /**
     * Raw HospitalHealthCheckBean pages for types 2 and 3, replaced on refresh and extended on
     * load-more.
     */
    private List<HospitalHealthCheckBean> listhhc = new ArrayList<>();
    /**
     * Holds only the latest page from loadHeakCheck100List2, because each response replaces it.
     */
    private List<Hhc100Bean> list100 = new ArrayList<>();
    private long currentHospitalId = 0;
    private View emptyView;
    /**
     * Initial data list handed to the adapter; the loaders later reassign it.
     */
    private List<HhcAnd100Bean> list = new ArrayList<>();
    MySwipeRefreshLayout swipe;
    RecyclerView recycler;
    CommonButton commonButton;
    /**
     * Ids of the selected items, copied from the key set of the selection map the adapter reports
     * and sent by the recommend button; empty until the first selection.
     */
    Long[] serverids = new Long[]{};

    @Override
    protected void injectFragment(View view) {
        // Needs the bundle built by newInstance; without arguments getArguments() is null and this
        // line throws.
        currentHospitalId = getArguments().getLong("currentHospitalId");
        type = getArguments().getInt("type");
        // initView must run first, since initAdapter uses swipe and recycler, which initView looks
        // up.
        initView();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new HospitalHealthCheckAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A transparent divider of size 20 only adds a gap between rows.
        recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.transparent).size(20).build());
        recycler.setAdapter(adapter);
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.hhc_empt_view, null);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.incl_hhc_banner_img, null);
        ImageView ivHeaderHhcImg = headerView.findViewById(R.id.iv_img);
        ImageView ivEmptyImg = emptyView.findViewById(R.id.iv_img);
        // Type 1 shows the hhc100 image and sets typeId 2, while types 2 and 3 set typeId 3. For
        // any other type the images stay as inflated and typeId stays 0, and the recommend button
        // then sends 0.
        switch (type) {
            case 1:
                ivHeaderHhcImg.setImageResource(R.mipmap.ic_hhc100);
                ivEmptyImg.setImageResource(R.mipmap.ic_hhc100);
                typeId = 2;
                break;
            case 2:
                ivHeaderHhcImg.setImageResource(R.mipmap.ic_hhc_private);
                ivEmptyImg.setImageResource(R.mipmap.ic_hhc_private);
                typeId = 3;
                break;
            case 3:
                ivHeaderHhcImg.setImageResource(R.mipmap.ic_hhc_family);
                ivEmptyImg.setImageResource(R.mipmap.ic_hhc_family);
                typeId = 3;
                break;
        }


        adapter.addHeaderView(headerView);
        adapter.setEmptyView(emptyView);
        // Each selection change replaces serverids with the reported map's keys, so the button
        // sends the latest selection.
        adapter.setOnSelectListener(new HospitalHealthCheckAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Map<Long, HhcAnd100Bean> item) {
                serverids = item.keySet().toArray(new Long[item.size()]);
            }
        });
        // The spinner is turned on here and turned off by whichever loader runs, on success or
        // failure.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            pageIndex = 0;
            switch (type) {
                case 1:
                    loadHeakCheck100List2(true);
                    break;
                case 2:

                    loadHealCheckList(true);
                    break;
                case 3:
                    loadHealCheckList(true);
                    break;
            }
        });
        // Example: after page 0 has loaded, load-more asks for page 1, and if that fails pageIndex
        // drops back to 0, so the next load-more asks for page 1 again.
        adapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            switch (type) {
                case 1:
                    loadHeakCheck100List2(false);
                    break;
                case 2:
                    loadHealCheckList(false);
                    break;
                case 3:
                    loadHealCheckList(false);
                    break;
            }
        }, recycler);
        // The starting intent is replaced by the item's own type: 0 opens HhcMixMatchDetail2Aty
        // and 1 opens Hhc100DetailAty, while any other value keeps the intent set first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                if (type == 1) {
                    intent = new Intent(getActivity(), HhcMixMatchDetail2Aty.class);
                }else {
                    intent = new Intent(getActivity(), HhcMixMatchDetail2Aty.class);
                }
                HhcAnd100Bean itemBaseApiBean = (HhcAnd100Bean) adapter.getData().get(position);

                if (itemBaseApiBean.getType() == 0) {
                    intent = new Intent(getActivity(), HhcMixMatchDetail2Aty.class);
                }else if (itemBaseApiBean.getType() == 1){
                    intent = new Intent(getActivity(), Hhc100DetailAty.class);
                }
                // putExtra accepts the bean only because HhcAnd100Bean is Serializable or
                // Parcelable; the fragment type goes along as a separate extra.
                intent.putExtra("bean",itemBaseApiBean);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    /**
     * Set in initAdapter from type and read when the recommend button is clicked.
     */
    private int typeId;
    private void initView() {
        swipe = (MySwipeRefreshLayout) findViewById(R.id.swipe);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        commonButton = (CommonButton) findViewById(R.id.btn_tuijian);
        commonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataHelepr.goRecommendService(getActivity(), typeId, serverids);
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_hhc;
    }

    /**
     * Fetches type-1 packages through DoctorApiHelper's Rx call instead of HttpConnection. On
     * load-more it also appends wrappers of whatever list100 holds from the last
     * loadHeakCheck100List2 response, then ends loading.
     */
    @SuppressLint("CheckResult")
    private void loadHeakCheck100List(boolean isRefresh) {
        list = new ArrayList<>();
        DoctorApiHelper.INSTANCE.physicalBusinessGetPageApp(currentHospitalId, pageIndex, pageSize)
                .subscribe(new Consumer<BaseListEntity<HhcAnd100Bean>>() {
                    @Override
                    public void accept(BaseListEntity<HhcAnd100Bean> baseApiBean) throws Exception {
                        List<HhcAnd100Bean> lshhc = baseApiBean.getObject();
                        if (isRefresh) {
                            list = lshhc;
                            adapter.setNewData(lshhc);
                            Log.w("tagtestlll1", type+new Gson().toJson(lshhc));
                            swipe.setRefreshing(false);
                        } else {

                            for (int i = 0; i < list100.size(); i++) {
                                lshhc.add(new HhcAnd100Bean(list100.get(i)));
                            }
                            adapter.addData(lshhc);
                            list.addAll(lshhc);
                            adapter.loadMoreEnd();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Loads one page of type-1 packages and wraps each Hhc100Bean in an HhcAnd100Bean. A refresh
     * replaces the adapter data and stops the spinner. A load-more appends the page and calls
     * loadMoreEnd after a short page, which tells the adapter there is nothing more to load.
     */
    private void loadHeakCheck100List2(boolean isRefresh) {
        list = new ArrayList<>();
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.physicalBusinessGetPageApp(currentHospitalId, pageIndex, pageSize), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String code, String msg) {
                // The toast shows the error code, not msg.
                ToastUtil.showMessage(code);
                if (isRefresh) {
                    swipe.setRefreshing(false);
                } else {
                    // Undoes the increment made by the load-more listener, so a retry asks for the
                    // same page.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void OnResponse(BaseHttpBean response, String des) {
                Log.w("tagtestlll1", type+new Gson().toJson(response));
                // list100 now holds only this page.
                list100 = response.getList(Hhc100Bean.class);
                List<HhcAnd100Bean> lshhc = new ArrayList<>();
                for (int i = 0; i < list100.size(); i++) {
                    lshhc.add(new HhcAnd100Bean(list100.get(i)));
                }
                if (isRefresh) {
                    list = lshhc;
                    adapter.setNewData(lshhc);
                    Log.w("tagtestlll1", type+new Gson().toJson(lshhc));
                    swipe.setRefreshing(false);
                } else {
                    adapter.addData(lshhc);
                    list.addAll(lshhc);
                    if (lshhc.size() < pageSize) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }
        });
    }

    /**
     * Loads one page for types 2 and 3 through physicalGetPageApp, passing type to the server, and
     * wraps each HospitalHealthCheckBean in HhcAnd100Bean. It returns at once for type 1, which
     * loadHeakCheck100List2 handles.
     */
    private void loadHealCheckList(final boolean isRefresh) {
        if (type == 1) return;
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.physicalGetPageApp(currentHospitalId, pageIndex, pageSize, type), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String code, String msg) {
                ToastUtil.showMessage(code);
                if (isRefresh) {
                    swipe.setRefreshing(false);
                } else {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void OnResponse(BaseHttpBean response, String des) {
                Log.e("套餐数据", type+new Gson().toJson(response));
                // list is rebuilt from this page alone; on refresh it becomes the adapter's data.
                list = new ArrayList<>();
                List<HospitalHealthCheckBean> lshhc = response.getList(HospitalHealthCheckBean.class);
                List<HhcAnd100Bean> lshhc2 = new ArrayList<>();
                for (int i = 0; i < lshhc.size(); i++) {
                    lshhc2.add(new HhcAnd100Bean(lshhc.get(i)));
                }
                list.addAll(lshhc2);

                if (isRefresh) {
                    // Raw beans are kept in listhhc alongside the wrapped ones in the adapter.
                    listhhc = lshhc;
                    if (list != null) {
                        adapter.setNewData(list);
                    }
                    Log.w("tagtestlll2", adapter.getData().size()+"没啊啊啊啊"+type);
                    swipe.setRefreshing(false);
                } else {
                    adapter.addData(lshhc2);
                    listhhc.addAll(lshhc);
                    // With pageSize 10, a page of 7 calls loadMoreEnd. A page of exactly 10 keeps
                    // load-more on, and if the next page then comes back empty, that empty page
                    // ends it.
                    if (lshhc.size() < pageSize) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }
        });
    }


    /**
     * Runs a refresh-style load without resetting pageIndex; setCurrentHospitalId resets it, so
     * calling that first makes this fetch page 0 for the new hospital.
     */
    public void loadData(){
        switch (type) {
            case 1:
                loadHeakCheck100List2(true);
                break;
            case 2:

                loadHealCheckList(true);
                break;
            case 3:
                loadHealCheckList(true);
                break;
        }
    }


    /**
     * The keys must match the ones injectFragment reads.
     */
    public static HhcFragment newInstance(long currentHospitalId, int type) {
        HhcFragment fragment = new HhcFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("currentHospitalId", currentHospitalId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets paging but does not reload; a later loadData or refresh fetches page 0 for the new
     * id.
     */
    public void setCurrentHospitalId(long currentHospitalId) {
        this.currentHospitalId = currentHospitalId;
        this.pageIndex = 0;
    }
}
