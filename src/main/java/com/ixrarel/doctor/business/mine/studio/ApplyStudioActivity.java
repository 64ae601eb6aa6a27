/*
 * Lists studios the doctor can apply to join, with text search, hospital and disease filters,
 * pull-to-refresh and paged loading. onCreate reads the isQR and doctorId extras, then
 * initRecycleView calls initData, which builds the adapter, wires listeners and loads the first
 * page. There are two loaders: in QR mode an unpaged lookup through DoctorApiHelper, otherwise a
 * paged request through Handler_Http that uses the shared pageIndex, search text and filter ids.
 * Filter choices come back from HosipitalActivity in onActivityResult and reload from page 0, and
 * a failed load-more rolls pageIndex back through resetListLoading.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.business.studio.StudioInfoActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.StudioBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.EllipsizingTextView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.StduioListAdapter;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.recycleview.MyLoadMoreView;
import com.ixrarel.doctor.widget.CommonTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请入驻工作室
 */
@Route(path = "/doctor/add_studo")
public class ApplyStudioActivity extends BaseActivity implements View.OnClickListener {
    EllipsizingTextView mTvHospital;
    EllipsizingTextView mTvDiease;
    RelativeLayout rlHospital;
    RelativeLayout rlDiease;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwiperefreshLayout;
    /**
     * Request code for the studio detail and create screens; onActivityResult ignores it unless
     * the result code is 100.
     */
    private static final int CREATE_STUDIO_CODE = 20;
    LinearLayout llLayout;
    View line;
    LinearLayout otherLayout;
    CommonTextView createStudio;
    EditTextSearch mEtSearchView;
    /**
     * Filter ids sent with every paged request; each stays 0 until a hospital or disease is picked
     * in HosipitalActivity.
     */
    private long currentHospitalId = 0;
    private long currentDiseaselId = 0;
    /**
     * Search text shared by refresh, load-more and filter reloads; it is seeded from the doctorId
     * extra and, in QR mode, passed as the lookup key.
     */
    private String mCurrentSearchText = "";

    private StduioListAdapter mAdapter;

    /**
     * Initially empty backing list given to the adapter; later pages replace or extend the adapter
     * data.
     */
    private List<StudioBean> srcstudioBeans = new ArrayList<>();
    /**
     * Zero-based page number: raised before each load-more request, reset to 0 for refresh, search
     * and filter changes, and lowered again if a load-more fails.
     */
    private int pageIndex = 0;
    /**
     * A first page shorter than this turns load-more off; for example, 7 items with size 10 means
     * no further pages are requested.
     */
    private int pageSize = 10;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_apply_studio_layout;
    }

    /**
     * When true, the list is loaded once by getData(String), no load-more listener is added, and
     * the search bar, filter row and divider are hidden.
     */
    private boolean isQR = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        isQR = getIntent().getBooleanExtra("isQR", false);
        if (getIntent().hasExtra("doctorId")) {
            mCurrentSearchText = getIntent().getStringExtra("doctorId");

        }
        initView();
        initSwiperreFresh();
        // Must run after isQR and the search text are read, since it ends in initData, which uses
        // both to pick and start the first load.
        initRecycleView();
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        initData();


    }

    private void initSwiperreFresh() {
        mSwiperefreshLayout.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //设置向下拉多少出现刷新
        mSwiperefreshLayout.setEnabled(true);
        // The refresh spinner is placed at 30dp, converted to pixels for this display.
        mSwiperefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()));

    }

    private void initView() {
        mTvHospital = findViewById(R.id.tv_hospital);
        mTvDiease = findViewById(R.id.tv_diease);
        mRecyclerView = findViewById(R.id.my_recycleView);
        mSwiperefreshLayout = findViewById(R.id.swiperefresh_layout);
        rlHospital = findViewById(R.id.rl_hospital);
        rlDiease = findViewById(R.id.rl_diease);
        llLayout = findViewById(R.id.ll_container);
        line = findViewById(R.id.line);
        otherLayout = findViewById(R.id.other_layout);
        createStudio = findViewById(R.id.create_studio);
        mEtSearchView = findViewById(R.id.et_search_view);
        rlHospital.setOnClickListener(this);
        rlDiease.setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
        findViewById(R.id.create_studio).setOnClickListener(this);
        findViewById(R.id.apply_other_studio).setOnClickListener(this);
    }

    /**
     * QR-mode loader with no paging: an empty result checks the doctor's created studios and shows
     * the alternative layout, while a non-empty result replaces the list and disables load-more.
     */
    private void getData(String city) {
        DoctorApiHelper.INSTANCE.getDoctorStudioList(city).subscribe(list -> {
            ProgressDialogUtil.closeProgressDialog();
            if (list == null || list.size() == 0) {
                getMineStudioCount();
                otherLayout.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(false);
            }
        }, throwable -> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    private void getMineStudioCount() {
        DoctorApiHelper.INSTANCE.getCreateList().subscribe(list -> {
            // An expert flag of 0 or 3 always hides the create-studio button; for other values it
            // is hidden once getCreateList returns 3 or more entries.
            if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 0 || DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 3) {
                createStudio.setVisibility(View.GONE);
            } else {
                if (list.size() >= 3) {
                    createStudio.setVisibility(View.GONE);
                }
            }
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    private void setListener() {
        mSwiperefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 0;
            getData(mCurrentSearchText, false);
        });
        // Adapter listeners are only attached when the adapter already exists, which is why
        // initData creates it before calling setListener.
        if (mAdapter != null) {
            if (!isQR) {
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        getData(mCurrentSearchText, true);
                    }
                });
            }
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ApplyStudioActivity.this, StudioInfoActivity.class);
                    intent.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
                    // The tapped row's studio is passed as a Parcelable together with the current
                    // user, opening the detail screen in apply mode.
                    intent.putExtra("data", (Parcelable) mAdapter.getData().get(position));
                    intent.putExtra("apply", true);
                    intent.putExtra("isUser", false);
                    startActivityForResult(intent, CREATE_STUDIO_CODE);
                }
            });
        }
        // A search submission resets to page 0 and stores the text, so later refresh, load-more
        // and filter reloads keep using it.
        mEtSearchView.setOnClickListener((s, text) -> {
            ProgressDialogUtil.showProgressDialog(ApplyStudioActivity.this);
            pageIndex = 0;
            mCurrentSearchText = text;
            getData(mCurrentSearchText, false);
        });
    }

    protected void initData() {
        mAdapter = new StduioListAdapter(this, R.layout.list_item_studio2, srcstudioBeans);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mAdapter);
        setListener();

        //进行网络的查询了
        ProgressDialogUtil.showProgressDialog(this);
        pageIndex = 0;
        if (isQR) {
            getData(mCurrentSearchText);
        } else {
            getData(mCurrentSearchText, false);
        }
        if (isQR) {
            mEtSearchView.setVisibility(View.GONE);
            llLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }


    }


    /**
     * 获取列表
     *
     * @param name
     */
    private void getData(String name, boolean isLoadMore) {
        // Sends the search text, page size, current page and both filter ids; the final argument
        // is always an empty string here.
        Handler_Http.enqueue(NetAdapter.STUDIO.getStudioList(name, pageSize, pageIndex, currentHospitalId, currentDiseaselId, ""), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {
                ProgressDialogUtil.closeProgressDialog();
                resetListLoading(isLoadMore);
                ToastUtil.showMessage(e.getMessage());
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    List<StudioBean> list = response.getList(StudioBean.class);
                    // A non-empty first page replaces the data, while a non-empty later page is
                    // appended and the load-more footer is marked complete.
                    if (list != null && list.size() > 0) {
                        if (!isLoadMore) {
                            mAdapter.setNewData(list);
                            if (list.size() < pageSize) {
                                mAdapter.setEnableLoadMore(false);
                            }
                            mSwiperefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty load-more page ends paging; an empty first page shows the empty
                        // view and clears the list.
                        if (isLoadMore) {
                            mAdapter.loadMoreEnd();
                        } else {
                            View view = LayoutInflater.from(ApplyStudioActivity.this).inflate(R.layout.empty_view, null);
                            mAdapter.setEmptyView(view);
                            mAdapter.setNewData(null);
                            mSwiperefreshLayout.setRefreshing(false);
                        }
                    }

                } else {
                    // An unsuccessful response is handled like a network failure but without a
                    // toast.
                    resetListLoading(isLoadMore);
                }
            }
        });
    }

    /**
     * Shared failure path: stops the refresh spinner and, for load-more, steps pageIndex back so a
     * retry asks for the same page; for example, a failed load of page 2 leaves pageIndex at 1.
     */
    private void resetListLoading(boolean isLoadMore) {
        mSwiperefreshLayout.setRefreshing(false);
        if (isLoadMore) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 comes from the hospital/disease picker: request 101 sets the hospital
        // filter and any other request sets the disease filter. The value extra is parsed as a
        // long and the name is shown, in grey for the all-items choice.
        if (resultCode == 100) {
            //从选择医院返回来
            if (requestCode == 101) {
                currentHospitalId = Long.parseLong(data.getStringExtra("value"));
                mTvHospital.setText(data.getStringExtra("name"));
                if (data.getStringExtra("name").equals("全部医院")) {
                    mTvHospital.setTextColor(Color.parseColor("#666666"));
                } else {
                    mTvHospital.setTextColor(getResources().getColor(R.color.color_app_main));
                }

            } else {
                currentDiseaselId = Long.parseLong(data.getStringExtra("value"));
                mTvDiease.setText(data.getStringExtra("name"));
                if (data.getStringExtra("name").equals("全部病种")) {
                    mTvDiease.setTextColor(Color.parseColor("#666666"));
                } else {
                    mTvDiease.setTextColor(getResources().getColor(R.color.color_app_main));
                }

            }
            // Any filter change reloads from page 0 with the current search text.
            pageIndex = 0;
            ProgressDialogUtil.showProgressDialog(ApplyStudioActivity.this);
            getData(mCurrentSearchText, false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_hospital:
                Intent intent = new Intent(this, HosipitalActivity.class);
                // The hospital picker gets hospital 0 and the current disease id with type 0; the
                // disease picker below gets the current hospital id and disease 0 with type 1.
                intent.putExtra("hospitalId", 0 + "");
                intent.putExtra("dieaseId", currentDiseaselId + "");
                intent.putExtra("type", 0);
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.activity_open, 0);

                break;
            case R.id.rl_diease:
                Intent intent1 = new Intent(this, HosipitalActivity.class);
                intent1.putExtra("hospitalId", currentHospitalId + "");
                intent1.putExtra("dieaseId", 0 + "");
                intent1.putExtra("type", 1);
                startActivityForResult(intent1, 102);
                overridePendingTransition(R.anim.activity_open, 0);

                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.create_studio:
                startActivityForResult(new Intent(this, StudioCreateActivity.class), CREATE_STUDIO_CODE);
                break;
            case R.id.apply_other_studio:
                // Opens a fresh instance without extras, so it runs in non-QR mode with empty
                // search text.
                startActivity(new Intent(this, ApplyStudioActivity.class));
                break;
        }
    }
}
