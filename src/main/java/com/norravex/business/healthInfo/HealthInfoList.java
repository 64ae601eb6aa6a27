/*
 * Shows a paged list of news items from CommonApiHelper.getHealthNewsList, with the "type" intent
 * extra choosing both the screen title and the category requested. onCreate builds the adapter in
 * initView, attaches it to the PullRefreshRecyclerView, turns off pull-to-refresh and loads page
 * 0. Load-more advances pageIndex and retry reloads the current page, and both go through getData,
 * which sets the footer state and appends the results to the adapter. Tapping an item either
 * reports a read and opens its http link in the in-app web route, or navigates to the link as an
 * ARouter path.
 */
package com.norravex.business.healthInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.net.CommonApiHelper;
import com.ixrarel.doctor.utils.StatusBarUtils;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 健康资讯列表
 *
 */
@Route(path = "/common/home/health_info_list")
public class HealthInfoList extends BaseTitlebarActivity implements LoaderMoreObserver.LoaderMore<DoctorEntity> {
    /**
     * Set in onCreate after setContentView; getData and the listeners use it, so no request may
     * start before that lookup.
     */
    PullRefreshRecyclerView pullRefreshRecyclerView;
    /**
     * Zero-based page number sent with each request; only the load-more listener advances it, and
     * retry reuses it.
     */
    private int pageIndex = 0;
    /**
     * Used both as the requested page size and as the test for whether another page may exist: a
     * reply of exactly 10 items means more may follow.
     */
    private int pageSize = 10;
    private BaseListAdapter<HealthNewsViewBinder.HealthNews> mAdapter;

    /**
     * Backing list handed to the adapter; created in the constructor so it already exists when
     * initView builds the adapter.
     */
    private ArrayList<HealthNewsViewBinder.HealthNews> mHealthData;

    /**
     * Read from the "type" extra with a default of 1; 1 selects the first title and any other
     * value the second, and the value is sent as the news category.
     */
    private int mType;

    public HealthInfoList() {
        mHealthData = new ArrayList<>();
    }

    @Override
    public Observable<BaseListEntity<DoctorEntity>> getDataLoader() {
        return null;
    }

    /**
     * Requests page pageIndex and, on success, stops the refresh indicator, reports the response
     * to the helper, picks a footer, shows content and appends. Footer example with pageSize 10: a
     * first page of 4 finds 0 items in the adapter (the check runs before add), so hideEnd; a
     * second page of 3 after a full first page finds 10, so showLoadingEnd(10); any reply of 10
     * shows the list-loading footer.
     */
    private void getData() {
        CommonApiHelper.getHealthNewsList(mType, pageIndex, pageSize, null)
                .subscribe(healthNewsEntities -> {
                    healthNewsEntities.size();
                    if (pageIndex == 0) {
                        pullRefreshRecyclerView.getRefreshlayout().setRefreshing(false);
                    }

                    pullRefreshRecyclerView.getRefreshlayout().setRefreshing(false);
                    pullRefreshRecyclerView.getSwipeRefreshHelper().onResponse(true);
                    if (healthNewsEntities.size() == pageSize) {
                        pullRefreshRecyclerView.getSwipeRefreshHelper().showListLoading();
                    } else if (mAdapter.getDataList().size() < pageSize) {
                        pullRefreshRecyclerView.getSwipeRefreshHelper().hideEnd();
                    } else {
                        pullRefreshRecyclerView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                    }
                    pullRefreshRecyclerView.showContent();
                    mAdapter.add(healthNewsEntities);
                }, throwable -> {
                    // The error view offers retry, which requests the same pageIndex again.
                    pullRefreshRecyclerView.showLoadError(throwable);
                    throwable.printStackTrace();
                });
    }

    private void initView() {
        // Each row shows the title, source name, read count with a text suffix, and the cover
        // image loaded through GlideUtils.
        mAdapter = new BaseListAdapter<HealthNewsViewBinder.HealthNews>(mContext, mHealthData, R.layout.app2_item_health_news) {
            @Override
            public void convert(ViewHolder holder, int position, HealthNewsViewBinder.HealthNews item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_from, item.getSourceName());
                holder.setText(R.id.tv_read_count, item.getReadTimes() + "阅读");
                GlideUtils.setImgeView((ImageView) holder.getView(R.id.iv_cover), item.getImageUrl());
                // The listener is set on every bind, replacing the previous one on a recycled row
                // so that the click always uses the item now bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Links starting with "http" (including https) open in the web route under
                        // a fixed title; every other link is taken as an ARouter path.
                        if (item.getLinkUrl().startsWith("http")) {
                            // The read report runs on its own: navigation does not wait for it,
                            // and a failure is only printed.
                            CommonApiHelper.addRead(item.getId()).subscribe(s -> {
                            }, Throwable::printStackTrace);
                            ARouter.getInstance().build("/common/home_link")
                                    .withString("title", "健康资讯")
                                    .withString("url", item.getLinkUrl()).greenChannel().navigation();
                        } else {
                            // A link that ARouter cannot build or navigate to is logged here so
                            // the tap does nothing instead of crashing the screen.
                            try {
                                ARouter.getInstance().build(item.getLinkUrl()).greenChannel().navigation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getWindow(), true);
        setContentView(R.layout.app3_simple_recycleview);
        pullRefreshRecyclerView = findViewById(R.id.pull_refreshview);
        mType = getIntent().getIntExtra("type", 1);
        initView();
        if (mType == 1) {
            setTitle("健康资讯");
        } else {
            setTitle("行业资讯");
        }
        // initView must already have run, so mAdapter is not null here.
        pullRefreshRecyclerView.setRecyclerViewAdapter(mAdapter);
        // With pull-to-refresh off, the list only grows through load-more; it is never reloaded
        // from page 0.
        pullRefreshRecyclerView.getRefreshlayout().setEnabled(false);
        // pageIndex is advanced before the request; if that request fails, retry reloads the
        // advanced page rather than the previous one.
        pullRefreshRecyclerView.setOnLoadMoreListener(() -> {
            pageIndex++;
            getData();
        });
        // Retry leaves pageIndex unchanged and shows the loading state while the same page is
        // requested again.
        pullRefreshRecyclerView.setOnRetryListener((v) -> {
            pullRefreshRecyclerView.showLoading();
            getData();
        });
        pullRefreshRecyclerView.getRefreshlayout().setEnabled(false);
        // The first request is for page 0, since pageIndex starts at 0.
        getData();
    }
}
