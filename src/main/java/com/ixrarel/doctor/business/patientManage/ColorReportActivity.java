/*
 * Shows the report list for the member whose id arrives in the intent extra "memberId", fetched
 * with DoctorApiHelper.getCaichaoList. It supports pull-to-refresh and an empty view, and a tapped
 * row opens LookUITransonicActivity with that item's id. onCreate calls initView and then
 * initData, and both use the @BindView fields, so these must already be bound at that point.
 * initData builds the adapter and sends the first request, and each reply updates both list and
 * the adapter.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.base.entity.BaseListEntity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.CaiChaoBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.adapter.ColorReportAdapter;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.widget.EmptyData;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColorReportActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the latest reply's items, and the click handler reads ids from it by adapter position.
     */
    List<CaiChaoBean> list = new ArrayList<>();
    ColorReportAdapter adapter;
    /**
     * Replaced in initData by the intent extra, which getStringExtra returns as null when it is
     * absent.
     */
    String memberId = "";
    @SuppressLint("CheckResult")
    private void getReportListData(){
        // When the reply arrives, list is cleared and then replaced by the response object. The
        // click handler indexes into list, so it must hold the same data given to the adapter.
        DoctorApiHelper.INSTANCE.getCaichaoList(memberId).subscribe(new Consumer<BaseListEntity<CaiChaoBean>>() {
            @Override
            public void accept(BaseListEntity<CaiChaoBean> listBaseListEntity) throws Exception {
               list.clear();
               list = listBaseListEntity.getObject();
               // Hands the same reply data to the adapter, which redraws the rows or shows the
               // empty view when there are none.
               adapter.setNewData(listBaseListEntity.getObject());
               swipeRefreshLayout.setRefreshing(false);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the spinner stops and the message is logged, so the rows already
                // shown stay.
                swipeRefreshLayout.setRefreshing(false);
                LogUtil.e(throwable.getMessage());
            }
        });
    }
    private void initData() {
        memberId = getIntent().getStringExtra("memberId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows, so the empty view set below shows until the first reply arrives.
        adapter = new ColorReportAdapter(R.layout.item_caichao_report,Collections.emptyList());
        recyclerView.setAdapter(adapter);
        // A transparent 20-unit divider works as spacing between rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(20)
                .build());
        adapter.setEmptyView(new EmptyData(this,R.layout.empty_chaichao_data));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getReportListData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list, which must match the adapter's data for the right id
                // to be sent.
                getActivity().startActivity(new Intent(getActivity(), LookUITransonicActivity.class)
                        .putExtra("id",list.get(position).getId()));
            }
        });
        // First load, after the adapter, empty view and listeners are in place.
        getReportListData();
    }

    private void initView() {
        tvTitle.setText("患者超声报告");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  ColorReportActivity.this.finish();
              }
          });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_color_report;
    }
}
