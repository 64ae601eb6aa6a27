/*
 * Shows a two-pane drug list: the left pane lists drug categories loaded for the given id and
 * activityComplicationId, and the right pane pages through the drugs of the selected category.
 * getData fills the left list, marks its first entry as selected and loads the first page on the
 * right. A left-item click or a load-more request reloads the right pane. Both go through
 * getHealthData when drugType is 6 and through getDrugData otherwise. The fields pageIndex and
 * drugType are shared by every request path, and each response checks them to drop results that no
 * longer match the current page and category.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.kits.utils.ToastUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.DrugRightAdapter;
import com.ixrarel.doctor.adapter.DurgLeftAdapter;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.DrugTypeBean;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.business.api.ApiHelper;

import java.util.ArrayList;

/**
 * 推荐用药列表
 */
public class PushMedicenChildFragment extends BaseFragment {

    /**
     * Left pane showing the categories from leftDatas; the right pane, rightRyc, shows the drugs
     * of the selected category.
     */
    RecyclerView recyclerView;
    RecyclerView rightRyc;
    DrugRightAdapter drugRightAdapter;

    DurgLeftAdapter durgLeftAdapter;
    /**
     * Both ids come from the arguments and are sent unchanged with every category and drug
     * request.
     */
    private long id;
    private long activityComplicationId;
    /**
     * Category list bound to the left adapter; getData replaces the reference with each response,
     * and an isClick value of 1 marks the selected entry.
     */
    ArrayList<DrugTypeBean> leftDatas;
    /**
     * Zero-based page sent to the server; page 0 replaces the right list and later pages are
     * appended to it.
     */
    private int pageIndex = 0;
    /**
     * Also the end-of-data threshold: a page with fewer than 20 items stops further load-more
     * requests.
     */
    private int pageSize = 20;
    /**
     * Starts at 6, so a load-more fired before any category is chosen goes through getHealthData.
     */
    private int drugType = 6;

    /**
     * Stores both ids in the fragment arguments, so injectFragment can read them back after the
     * fragment is recreated.
     */
    public static PushMedicenChildFragment newInstance(long id, long activityComplicationId) {
        Bundle args = new Bundle();
        PushMedicenChildFragment fragment = new PushMedicenChildFragment();
        args.putLong("id", id);
        args.putLong("activityComplicationId", activityComplicationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectFragment(View rootView) {
        id = getArguments().getLong("id");
        // Reads 0 when the key is absent.
        activityComplicationId = getArguments().getLong("activityComplicationId", 0);
        leftDatas = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.left_list);
        rightRyc = rootView.findViewById(R.id.right_list);
        drugRightAdapter = new DrugRightAdapter(R.layout.item_right_list, null);
        rightRyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightRyc.setAdapter(drugRightAdapter);

        // The page number is raised before the request, because both loaders read pageIndex when
        // they build the call; the endpoint follows the current drugType.
        drugRightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                if (drugType == 6) {
                    getHealthData();
                } else {
                    getDrugData();
                }
            }
        }, rightRyc);

        durgLeftAdapter = new DurgLeftAdapter(R.layout.item_left_list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(durgLeftAdapter);
        durgLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks until categories have arrived, so leftDatas.get cannot run on an
                // empty list.
                if (leftDatas == null || leftDatas.size() == 0) {
                    return;
                }
                // Page 0 makes the response replace the right list instead of being appended to
                // the previous category's items.
                pageIndex = 0;
                DrugTypeBean mbean = leftDatas.get(position);
                drugType = mbean.getDrugType();
                drugRightAdapter.setDrugType(drugType);
                drugRightAdapter.setDrugName(mbean.getName());

                // Leaves exactly one entry flagged, so the left adapter highlights only the tapped
                // category.
                for (int j = 0; j < leftDatas.size(); j++) {
                    if (j == position) {
                        leftDatas.get(j).setIsClick(1);
                    } else {
                        leftDatas.get(j).setIsClick(0);
                    }
                }

                durgLeftAdapter.notifyDataSetChanged();
                if (mbean.getDrugType() == 6) {
                    getHealthData();
                } else {
                    getDrugData();
                }
            }
        });
        // Loads the categories; the first page of drugs follows from the success callback.
        getData();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_push_medicen_child;
    }

    /**
     * Fetches the categories, shows either the content or the empty layout, selects the first
     * category and starts its first drug page.
     */
    private void getData() {
        ApiHelper.INSTANCE.getDrugTypes(id, activityComplicationId)
                .subscribe(new FEntityObserver<ArrayList<DrugTypeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<DrugTypeBean> bean) {
                        leftDatas.clear();
                        // The adapter takes the response list itself, so later isClick changes on
                        // leftDatas show after notifyDataSetChanged.
                        leftDatas = bean;
                        durgLeftAdapter.setNewData(leftDatas);

                        // With no categories the empty layout is shown and no drug request is
                        // made.
                        if (leftDatas == null || leftDatas.size() == 0) {
                            findViewById(R.id.lv_content).setVisibility(View.GONE);
                            findViewById(R.id.lv_empty).setVisibility(View.VISIBLE);
                            return;
                        } else {
                            findViewById(R.id.lv_content).setVisibility(View.VISIBLE);
                            findViewById(R.id.lv_empty).setVisibility(View.GONE);
                        }
                        // Selects the first category the same way a click does, so drugType and
                        // the adapter's type and name match before the first page loads.
                        pageIndex = 0;
                        DrugTypeBean mbean = leftDatas.get(0);
                        drugType = mbean.getDrugType();
                        drugRightAdapter.setDrugType(drugType);
                        drugRightAdapter.setDrugName(mbean.getName());
                        for (int j = 0; j < leftDatas.size(); j++) {
                            if (j == 0) {
                                leftDatas.get(j).setIsClick(1);
                            } else {
                                leftDatas.get(j).setIsClick(0);
                            }
                        }
                        durgLeftAdapter.notifyDataSetChanged();

                        if (mbean.getDrugType() == 6) {
                            getHealthData();
                        } else {
                            getDrugData();
                        }
                    }

                    @Override
                    public void onFailed(FApiException ex) {
                        // A failure only shows the error message; both lists keep their current
                        // contents.
                        ToastUtil.showMessage(ex.getErrorMsg());
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }

    /**
     * Loads one page of drugs for the current drugType, snapshotting pageIndex and drugType for
     * the stale check in the callback.
     */
    private void getDrugData() {
        final int requestPage = pageIndex;
        final int requestType = drugType;
        ApiHelper.INSTANCE.getDrugDetailPage(id, activityComplicationId, drugType, pageIndex, pageSize)
                .subscribe(new FEntityObserver<ArrayList<DrugsBean>>() {
            @Override
            public void onSuccess(ArrayList<DrugsBean> recommenDrugsBeans) {
                // Drops a late response: if page 2 of type 3 is pending and the user taps a type-6
                // category, drugType becomes 6 and pageIndex 0, so the type-3 result is discarded.
                if (requestPage != pageIndex || requestType != drugType) return;
                if (recommenDrugsBeans == null || recommenDrugsBeans.size() == 0) {

                    // An empty first page clears the right list; an empty later page leaves the
                    // loaded items in place, and both end load-more.
                    if (pageIndex == 0) drugRightAdapter.setNewData(recommenDrugsBeans);
                    drugRightAdapter.loadMoreComplete();
                    drugRightAdapter.loadMoreEnd();
                } else {
                    if (pageIndex == 0) {
                        drugRightAdapter.setNewData(recommenDrugsBeans);
                    } else {
                        drugRightAdapter.addData(recommenDrugsBeans);
                    }
                    drugRightAdapter.loadMoreComplete();
                    // For example, 20 items leave load-more open, while 13 items mark the end of
                    // the list.
                    if (recommenDrugsBeans.size() < pageSize) {
                        drugRightAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailed(FApiException ex) {
                // On failure the spinner stops and load-more is ended for this category; a click
                // or getData sets pageIndex back to 0.
                drugRightAdapter.loadMoreComplete();
                drugRightAdapter.loadMoreEnd();
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Same paging and stale-response rules as getDrugData, but calls getDrugDetailHealthPage; it
     * is chosen whenever drugType is 6.
     */
    private void getHealthData() {
        final int requestPage = pageIndex;
        final int requestType = drugType;
        ApiHelper.INSTANCE.getDrugDetailHealthPage(id, activityComplicationId, drugType, pageIndex, pageSize)
                .subscribe(new FEntityObserver<ArrayList<DrugsBean>>() {
                    @Override
                    public void onSuccess(ArrayList<DrugsBean> recommenDrugsBeans) {
                        if (requestPage != pageIndex || requestType != drugType) return;
                        if (recommenDrugsBeans == null || recommenDrugsBeans.size() == 0) {
                            if (pageIndex == 0) drugRightAdapter.setNewData(recommenDrugsBeans);
                            drugRightAdapter.loadMoreComplete();
                            drugRightAdapter.loadMoreEnd();
                        } else {
                            if (pageIndex == 0) {
                                drugRightAdapter.setNewData(recommenDrugsBeans);
                            } else {
                                drugRightAdapter.addData(recommenDrugsBeans);
                            }
                            drugRightAdapter.loadMoreComplete();
                            if (recommenDrugsBeans.size() < pageSize) {
                                drugRightAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailed(FApiException ex) {
                        drugRightAdapter.loadMoreComplete();
                        drugRightAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
