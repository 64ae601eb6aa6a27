/*
 * Shows a paged, pull-to-refresh list of either application records or invitation records, picked
 * by the "type" intent extra. onCreate binds the views, wires the back button to finish() and
 * calls getThisDada, which sets the title and starts the matching request. Then setOnRefresh
 * installs the handlers. Pull-down resets page to 0, and load-more increments it, both re-entering
 * getThisDada. The two record kinds share the page counter, the list view and the empty view, but
 * each has its own backing list and adapter. Each response is re-parsed from BaseEntity's JSON
 * into the matching bean before it reaches the list.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.norravex.base.entity.BaseEntity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.PleaseBean;
import com.ixrarel.doctor.bean.PleaseRecordBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.PleaseAdapter2;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.PleaseRecordAdapter;
import com.ixrarel.doctor.utils.lx.view.twinklingrefreshlayout.SinaRefreshView;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * @desc 跳到申请记录或者邀请记录
 */
public class PleaseRecordActivity extends BaseActivity {

    /**
     * These fields are package-visible so ButterKnife.bind in onCreate can assign them. They stay
     * null until that call.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.pull_to_refresh)
    TwinklingRefreshLayout pullToRefresh;
    @BindView(R.id.rv_emptyview)
    RelativeLayout rvEmptyview;
    /**
     * Both adapters stay null until the first successful response, and only the one matching the
     * type extra is ever created.
     */
    PleaseRecordAdapter adapter;
    PleaseAdapter2 adapter2;
    /**
     * Zero-based page index sent as a string with a fixed page size of "10". The load-more,
     * refresh and error handlers all change it.
     */
    int page = 0;

    /**
     * The adapters hold these same list objects, so appending to them and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    List<PleaseRecordBean.ObjectBean> AllList1 = new ArrayList<>();
    List<PleaseBean.ObjectBean> AllList2 = new ArrayList<>();

    @Override
    protected int ContentViewId() {
        return R.layout.activity_please_record;
    }

    public void getData() {
        // The page is captured so the callbacks can tell whether a refresh or load-more moved page
        // on while this request was pending.
        final int requestPage = page;
        DoctorApiHelper.INSTANCE.getdoctorJoinHospitalApplyRecords(requestPage + "", "10").subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.isSuccess()) {
                    Log.e("数据", new Gson().toJson(baseEntity));

                    // BaseEntity is turned back into JSON and parsed as PleaseRecordBean, so the
                    // record list arrives typed. A response whose isSuccess is false changes
                    // neither the list nor page.
                    PleaseRecordBean data = new Gson().fromJson(new Gson().toJson(baseEntity), PleaseRecordBean.class);

                    // Page 0 clears the list, builds a fresh adapter over it and updates the empty
                    // view. Later pages only append, unless no adapter exists yet, in which case
                    // they are handled like page 0.
                    if (requestPage == 0 || adapter == null) {
                        AllList1.clear();
                        AllList1.addAll(data.getObject());
                        adapter = new PleaseRecordAdapter(PleaseRecordActivity.this, AllList1);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        EmptyViewUtils.setEmptyview(AllList1, rvEmptyview);
                    } else {
                        AllList1.addAll(data.getObject());
                        adapter.notifyDataSetChanged();
                        // An empty later page means the end of the records, and it is reported
                        // with a short toast. The rows already shown are kept.
                        if (data.getObject().size() == 0) {
                            ToastUtils.showShortToast(PleaseRecordActivity.this, "已全部加载完毕");
                        }

                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed load-more takes page back one step, so the next load-more asks for the
                // same page again. For example, page 2 fails while page is still 2, page becomes
                // 1, and the next load-more requests 2. Page 0 is never lowered, and if page has
                // since moved, it is left alone.
                if (requestPage > 0 && page == requestPage) {
                    page = requestPage - 1;
                }
                ToastUtils.showShortToast(PleaseRecordActivity.this, "加载失败");
            }
        });
    }

    public void getData2() {
        final int requestPage = page;
        DoctorApiHelper.INSTANCE.gehospitalInviteDoctorRecords(requestPage + "", "10").subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.isSuccess()) {
                    Log.e("数据", new Gson().toJson(baseEntity));

                    // The same flow as getData, but the response is parsed as PleaseBean and fills
                    // AllList2 and adapter2.
                    PleaseBean data = new Gson().fromJson(new Gson().toJson(baseEntity), PleaseBean.class);


                    if (requestPage == 0 || adapter2 == null) {
                        AllList2.clear();
                        AllList2.addAll(data.getObject());
                        adapter2 = new PleaseAdapter2(PleaseRecordActivity.this, AllList2);
                        listView.setAdapter(adapter2);
                        adapter2.notifyDataSetChanged();
                        EmptyViewUtils.setEmptyview(AllList2, rvEmptyview);
                    } else {
                        AllList2.addAll(data.getObject());
                        adapter2.notifyDataSetChanged();
                        if (data.getObject().size() == 0) {
                            ToastUtils.showShortToast(PleaseRecordActivity.this, "已全部加载完毕");
                        }

                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (requestPage > 0 && page == requestPage) {
                    page = requestPage - 1;
                }
                ToastUtils.showShortToast(PleaseRecordActivity.this, "加载失败");
            }
        });
    }

    /**
     * The type extra picks both the title and the endpoint. Any other value loads nothing and
     * leaves the title as it is.
     */
    void getThisDada() {
        if (getIntent().getStringExtra("type").equals("申请记录")) {
            tvTitle.setText("申请记录");
            getData();
        } else if (getIntent().getStringExtra("type").equals("邀请记录")) {
            tvTitle.setText("邀请记录");
            getData2();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        Log.e("申请记录界面", "申请记录界面");
        // The right-hand title action is hidden on this screen.
        tvTitleRight.setVisibility(View.GONE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.blue12));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getThisDada();
        // The first load starts before the refresh handlers are attached. Pull gestures only
        // trigger later loads.
        setOnRefresh();

    }

    void setOnRefresh() {
        //设置刷新样式为新浪微博样式
        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        pullToRefresh.setHeaderView(sinaRefreshView);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // After a 400 ms delay, page is advanced and the current type is fetched.
                // finishLoadmore runs right after getThisDada returns, without waiting for the
                // callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        page = page + 1;//当前页面的页码进行触发
                        getThisDada();
                        try {
                            pullToRefresh.finishLoadmore();
                        } catch (Exception e) {

                        }

                    }
                }, 400);

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh restarts from page 0. The success branch then clears the list
                        // and builds a new adapter, so rows from earlier pages are dropped.
                        page = 0;
                        getThisDada();
                        pullToRefresh.finishRefreshing();
                    }
                }, 100);
            }
        });
    }

}
