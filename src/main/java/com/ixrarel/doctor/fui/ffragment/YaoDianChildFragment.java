/*
 * Shows a two-pane catalogue: a left list of drug categories and a right, paged list of drugs for
 * the selected category. setData must be called after injectFragment has bound both RecyclerViews.
 * It builds the adapters and listeners, then calls getData. getData loads the categories, keeps or
 * resets the selected index, and calls getHealthData for page 0. Choosing a category, loading
 * more, or a refresh event all drive the same shared state: pageIndex, leftSelect and
 * activityComplicationId. While the fragment is paused, each finished page load re-posts the last
 * opened drug on the event bus.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.YaoDianLeftAdapter;
import com.ixrarel.doctor.adapter.YaoDianRightAdapter;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.DrugTypeBean;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.bean.ZxDetailBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.fui.activity.ProductEssentialsDetailActivity;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class YaoDianChildFragment extends BaseFragment {
    RecyclerView recyclerView;

    YaoDianLeftAdapter durgLeftAdapter;
    YaoDianRightAdapter drugRightAdapter;
    ArrayList<DrugTypeBean> leftDatas;
    RecyclerView rightRyc;

    /**
     * Zero-based page of the right list. It is reset to 0 on every category change and raised by
     * one on each load-more.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private int drugType = 6;
    /**
     * Position in the right list of the drug last opened in the detail screen.
     */
    private int select = 0;
    /**
     * Index of the selected category. It is kept across reloads and reset to 0 if the new list is
     * shorter.
     */
    private int leftSelect = 0;
    /**
     * True between onPause and onResume, for example while the detail activity is in front.
     */
    private boolean ispause = false;
    private long id;
    /**
     * Sent with the category request, where it starts at 0. After each category selection it holds
     * that category's factory id, which is then sent with the drug page requests.
     */
    private long activityComplicationId;
    private long studyFinishTime;
    private String returnTime;

    /**
     * Fetches the categories for this id, refreshes the left pane, selects one, and then requests
     * the first drug page.
     */
    private void getData() {
        ApiHelper.INSTANCE.getYaoDianTypes(id, activityComplicationId).subscribe(new FEntityObserver<ArrayList<DrugTypeBean>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ArrayList<DrugTypeBean> drugTypeBeans) {
                // The old list is emptied, then replaced by the response list, which also becomes
                // the left adapter's data.
                if (leftDatas != null) {
                    leftDatas.clear();
                }
                leftDatas = drugTypeBeans;
                durgLeftAdapter.setNewData(drugTypeBeans);
                // With no categories, only the empty view shows and the right list is not
                // reloaded.
                if (leftDatas == null || leftDatas.size() == 0) {
                    findViewById(R.id.lv_content).setVisibility(View.GONE);
                    findViewById(R.id.lv_empty).setVisibility(View.VISIBLE);
                    return;
                }

                findViewById(R.id.lv_content).setVisibility(View.VISIBLE);
                findViewById(R.id.lv_empty).setVisibility(View.GONE);

                pageIndex = 0;

                // Clamps a stale selection: if leftSelect is 3 but only 2 categories came back,
                // the first category is chosen.
                if (leftSelect >= leftDatas.size()) {
                    leftSelect = 0;
                }
                DrugTypeBean item = leftDatas.get(leftSelect);
                drugType = item.getDrugType();
                activityComplicationId = item.getFactoryId();
                drugRightAdapter.setDrugType(drugType);
                drugRightAdapter.setDrugName("产品要典详情");

                // Marks the selected category with isClick 1 and every other one with 0.
                for (int i = 0; i < leftDatas.size(); i++) {
                    if (i == leftSelect) {
                        leftDatas.get(i).setIsClick(1);
                    } else {
                        leftDatas.get(i).setIsClick(0);
                    }
                }

                durgLeftAdapter.notifyDataSetChanged();
                getHealthData();
            }

            @Override
            public void onFailed(FApiException e) {
                ToastUtil.showMessage(e.getErrorMsg());
            }
        });
    }

    /**
     * Requests one page of drugs for the current id and factory id, using pageIndex and pageSize.
     * Page 0 replaces the right list, and later pages append to it.
     */
    private void getHealthData() {
        ApiHelper.INSTANCE.getYaoDianPage(id, activityComplicationId, activityComplicationId, pageIndex, pageSize).subscribe(new FEntityObserver<ArrayList<DrugsBean>>() {
            @Override
            public void onFinish() {
                // The range check skips the post when the list has shrunk; for example, a select
                // of 5 with only 3 items posts nothing.
                if (ispause && select < drugRightAdapter.getData().size()) {
                    Log.e("dsq", "t1---->" + select);
                    EventBusUtils.post(drugRightAdapter.getData().get(select));
                }
            }

            @Override
            public void onSuccess(ArrayList<DrugsBean> consultModels) {
                // An empty page clears the list only when it is the first page. In every case it
                // marks load-more as finished so no further pages are requested.
                if (consultModels == null || consultModels.size() == 0) {
                    if (pageIndex == 0) {
                        drugRightAdapter.setNewData(consultModels);
                    }
                    drugRightAdapter.loadMoreComplete();
                    drugRightAdapter.loadMoreEnd();
                    return;
                }
                // A first page replaces the list, while later pages are appended after the items
                // already shown.
                if (pageIndex == 0) {
                    drugRightAdapter.setNewData(consultModels);
                } else {
                    drugRightAdapter.addData(consultModels);
                }
                drugRightAdapter.loadMoreComplete();
                // A short page means the last page: 12 items against a page size of 20 ends
                // load-more.
                if (consultModels.size() < pageSize) {
                    drugRightAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(FApiException e) {
                // On failure, load-more is ended so the list stops asking for further pages.
                drugRightAdapter.loadMoreComplete();
                drugRightAdapter.loadMoreEnd();
            }
        });
    }


    /**
     * Returns an instance with an empty argument bundle; the data arrives later through setData.
     */
    public static YaoDianChildFragment newInstance() {
        Bundle bundle = new Bundle();
        YaoDianChildFragment videoListFragment = new YaoDianChildFragment();
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @Override
    protected void injectFragment(View view) {
        recyclerView = view.findViewById(R.id.left_list);
        rightRyc = view.findViewById(R.id.right_list);
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_push_medicen_child;
    }

    @Override
    public void onPause() {
        super.onPause();
        ispause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ispause = false;
    }

    /**
     * Needs rightRyc and recyclerView already bound. Both adapters start with null data and are
     * filled by the requests.
     */
    public void setData(ZxDetailBean bean, int type) {
        this.id = bean.getId();
        leftDatas = new ArrayList<>();
        drugRightAdapter = new YaoDianRightAdapter(R.layout.item_right_list_yaodian, null);
        rightRyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightRyc.setAdapter(drugRightAdapter);

        drugRightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before fetching, so getHealthData appends rather than
                // replaces.
                pageIndex++;
                getHealthData();
            }
        }, rightRyc);
        drugRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeated taps.
                if (MyUtil.isFastClick())
                    return;

                if (view.getId() == R.id.ll_root) {
                    Intent intent = new Intent(getContext(), ProductEssentialsDetailActivity.class);
                    // Stores the position in select for the post in onFinish. It also copies
                    // returnTime and studyFinishTime onto the bean before passing it as the "data"
                    // extra.
                    DrugsBean item = drugRightAdapter.getData().get(position);
                    select = position;
                    Log.e("dsq", "t---->" + position);
                    item.setReturnTime(returnTime);
                    item.setStudyFinishTime(studyFinishTime);
                    intent.putExtra("data", item);
                    getContext().startActivity(intent);
                }
            }
        });


        durgLeftAdapter = new YaoDianLeftAdapter(R.layout.item_left_list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(durgLeftAdapter);

        durgLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until categories have loaded.
                if (leftDatas == null || leftDatas.size() == 0) {
                    return;
                }

                // The same selection steps as in getData, but for the tapped row.
                pageIndex = 0;

                leftSelect = position;

                DrugTypeBean item = leftDatas.get(position);
                drugType = item.getDrugType();
                activityComplicationId = item.getFactoryId();
                drugRightAdapter.setDrugType(drugType);
                drugRightAdapter.setDrugName("产品要典详情");

                for (int i = 0; i < leftDatas.size(); i++) {
                    if (i == position) {
                        leftDatas.get(i).setIsClick(1);
                    } else {
                        leftDatas.get(i).setIsClick(0);
                    }
                }

                durgLeftAdapter.notifyDataSetChanged();
                getHealthData();
            }
        });

        // Runs last, so both adapters exist before any response callback uses them.
        getData();

    }

    /**
     * Copied onto each drug the user opens.
     */
    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setStudyFinishTime(long studyFinishTime) {
        this.studyFinishTime = studyFinishTime;
    }

    /**
     * A PRODUCT_KNOWLEDGE_REFRESH event reloads the categories and the first drug page, keeping
     * the current selection when it is still in range.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void update(DoctorInfoEvent code) {
        switch (code) {
            case PRODUCT_KNOWLEDGE_REFRESH:
                Log.e("dsq","ggg1");
                getData();
                break;
        }
    }
}
