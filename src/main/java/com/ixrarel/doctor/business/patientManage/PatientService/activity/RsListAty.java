/*
 * Shows a paged, pull-to-refresh list of RsListBean records fetched for the id passed in the
 * launching intent, and lets the user open one record or pass the selected ones to a
 * recommendation screen. onCreate reads the intent extras, wires the RecyclerView adapter and its
 * listeners, shows a progress dialog and requests the first page. The loadData callback either
 * replaces the adapter data on refresh or appends on load-more, keeps load-more enabled only while
 * full pages arrive, and shows rlBanner only when the list has items. The adapter's select
 * listener keeps serverids in step with the selection, and the recommend button reads it.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.RsListBean;
import com.ixrarel.doctor.business.patientManage.adapter.RsListAdapter;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.widget.CommonButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//健康风险筛查与监测列表
public class RsListAty extends BaseActivity {
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rl_fxsc)
    RelativeLayout rlFxsc;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.btn_tuijian)
    CommonButton btnTuiJian;

    /**
     * Taken from the intent's "id" extra, 0 when absent, and sent with every page request.
     */
    private long id;


    private int pageSize = 20;
    /**
     * Index of the last page shown. Refresh resets it to 0, and load-more asks for pageIndex + 1
     * but advances it only when that page has items, so an empty page is asked for again on the
     * next load-more.
     */
    private int pageIndex = 0;

    RsListAdapter rsListAdapter;
    /**
     * Mirrors the adapter data after each response, and only its size is used afterwards, to
     * decide the banner's visibility.
     */
    private List<RsListBean> list = new ArrayList<>();

    int type;

    private String title = "";
    int flag;

    /**
     * Keys of the currently selected items; starts empty, so the recommend button passes an empty
     * array until something is selected.
     */
    Long[] serverids = new Long[]{};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run first, because initView puts the title extra into titleName.
        initData();
        initView();
        ProgressDialogUtil.showProgressDialog(this);
        loadData(true);
        Log.e("健康风险筛查与监测列表界面","健康风险筛查与监测列表界面");
    }

    private void initData() {
        id = getIntent().getLongExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        flag = getIntent().getIntExtra("flag", 0);
        title = getIntent().getStringExtra("title");
    }

    private void initView() {
        titleName.setText(title);


        rsListAdapter = new RsListAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(rsListAdapter);

        // Resetting pageIndex before reloading restarts paging from the first page, so the result
        // replaces the list instead of extending it.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            pageIndex = 0;
            loadData(true);
        });
        rsListAdapter.setOnLoadMoreListener(() -> loadData(false), recycler);

        rsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("跳转详情","RsDetailAty" );

                // Returns early so that get(position) is never called on an empty list.
                if (adapter.getData().isEmpty())
                    return;

                RsListBean bean = (RsListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), RsDetailAty.class);
                intent.putExtra("type", type);
                // The detail screen always gets flag 0 here, while type is forwarded from this
                // screen's own extra.
                intent.putExtra("flag", 0);
                intent.putExtra("id", bean.getId());
                startActivity(intent);

            }
        });

        rsListAdapter.setOnSelectListener(new RsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Map<Long, RsListBean> map) {
                // Rebuilt from the map's keys on every selection change, so it always matches the
                // adapter's current selection.
                serverids = map.keySet().toArray(new Long[map.size()]);
            }
        });
        rsListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
    }

    private void loadData(boolean isFresh) {
        // A refresh requests the page at pageIndex; load-more requests the page after it.
        HttpConnection.getInstance().Post(this, NetAdapter.DATA.healthCheckGetPageApp(1, id, isFresh ? pageIndex : pageIndex + 1, pageSize), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String messgae, String baseHttpBean) {
                // Closed on both outcomes, since onCreate opened the dialog before the first
                // request.
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(messgae);
                // The spinner is stopped only while on page 0; a failed load-more only marks the
                // load-more footer as failed, and pageIndex stays unchanged for the retry.
                if (pageIndex == 0)
                    swipe.setRefreshing(false);
                if (!isFresh)
                    rsListAdapter.loadMoreFail();
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String json) {
                ProgressDialogUtil.closeProgressDialog();
                // May be null; every later use checks for this.
                List<RsListBean> item_list = bean.getList(RsListBean.class);

                if (isFresh) {
                    rsListAdapter.setNewData(item_list);
                    list = item_list;
                    swipe.setRefreshing(false);
                } else {
                    if (item_list != null && item_list.size() > 0) {
                        // Example: at pageIndex 1 a load-more requests page 2, and 20 returned
                        // items move pageIndex to 2, while 0 items leave it at 1.
                        pageIndex++;
                    }
                    if (item_list != null)
                        rsListAdapter.addData(item_list);
                    list = rsListAdapter.getData();
                    rsListAdapter.loadMoreComplete();
                }
                // With pageSize 20, a page of 7 items turns load-more off as the end of the data.
                // A full page or a null list leaves it on.
                if (item_list != null && item_list.size() < pageSize) {
                    rsListAdapter.setEnableLoadMore(false);
                } else {
                    rsListAdapter.setEnableLoadMore(true);
                }
                if (list != null && list.size() > 0) {
                    rlBanner.setVisibility(View.VISIBLE);
                } else {
                    rlBanner.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int ContentViewId() {
        return R.layout.aty_rs_list;
    }


    @OnClick({R.id.btn_tuijian, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tuijian:
                // fastClick drops repeated taps so the recommend screen is not opened twice.
                if (fastClick()) return;
                // Passes the ids selected so far, which may be an empty array.
                DataHelepr.goRecommendService(this, 1, serverids);
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

}
