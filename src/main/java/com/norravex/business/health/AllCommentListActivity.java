/*
 * Shows a paginated list of comments for an id and type taken from the launching Intent, with
 * pull-to-refresh, retry and load-more. pageIndex is shared state across these actions. Refresh
 * and retry reset it to 0, and load-more increments it before calling getData. getData's callback
 * clears the list when page 0 arrives and steps the index back when a later page comes back empty.
 * Each row turns the entry's numeric type into claim text followed by "福利".
 */
package com.norravex.business.health;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.entity.WelfareStateEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.net.CommonApiHelper;

/**
 * 查看所有评论
 */
@Route(path = "/common/health/all_comment_list_activity")
public class AllCommentListActivity extends BaseTitlebarActivity {

    PullRefreshRecyclerView mPullRefreshview;

    /**
     * Read from the "id" extra, and 0 when the extra is missing. mType likewise comes from "type".
     */
    private int mComentId;
    private int mType;
    private BaseListAdapter<WelfareStateEntity> mAdapter;

    private LoaderMoreObserver<WelfareStateEntity> loaderMoreObserver;
    /**
     * Zero-based page number sent with each request. pageSize is both the request size and the
     * threshold for deciding whether more pages may exist.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private BaseListAdapter<WelfareStateEntity> mCommentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment_list_layout);
        mPullRefreshview = (PullRefreshRecyclerView) findViewById(R.id.pull_refreshview);
        Intent intent = getIntent();
        mComentId = intent.getIntExtra("id", 0);
        mType = intent.getIntExtra("type", 0);
        mNavigationBar.setTitle("所有评论");
        mCommentAdapter = new BaseListAdapter<WelfareStateEntity>(this, R.layout.item_comment_layout) {
            @Override
            public void convert(ViewHolder holder, int position, WelfareStateEntity welfareStateEntity) {
                String type = "";
                String prize = "";
                // A type other than 1, 2 or 3 leaves type and prize empty, so the content line
                // reads only "福利".
                switch (welfareStateEntity.getType()) {
                    case 1:
                        type = "成功申领了";
                        prize = "免费检测设备";
                        break;
                    case 2:
                        type = "成功申领了";
                        prize = "免费老年评估";
                        break;
                    case 3:
                        type = "领取了";
                        prize = "1元特权包";
                        break;
                }
                GlideUtils.setUserHeadImage((ImageView) holder.getView(R.id.img_head_photo), welfareStateEntity.getHeadImageUrl());
                holder.setText(R.id.tv_name, welfareStateEntity.getNickName() + "  ");
                holder.setText(R.id.tv_content, type + prize + "福利");
                holder.setText(R.id.tv_time, TimeUtil.getConvertTime(welfareStateEntity.getCreateTime()));
                holder.setText(R.id.tv_comment, welfareStateEntity.getCommentContent());
            }

        };
        mPullRefreshview.setRecyclerViewAdapter(mCommentAdapter);
        // Retry and refresh both restart at page 0, so the callback clears the old rows before
        // adding the new ones.
        mPullRefreshview.setOnRetryListener(v -> {
            pageIndex = 0;
            getData();
        });
        mPullRefreshview.setOnRefreshListener(() -> {
            pageIndex = 0;
            getData();

        });
        mPullRefreshview.setOnLoadMoreListener(() -> {
            // The index is incremented before the request. The callback undoes this if that page
            // turns out to be empty.
            pageIndex++;
            getData();
        });

        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The request uses the value of pageIndex at call time, and the callback reads the same
        // field again when the response arrives.
        CommonApiHelper.getAllCommentList2(pageIndex, pageSize, mComentId, mType).subscribe(welfareStateEntities -> {
            // Old rows are cleared only when the page-0 response arrives, so they stay visible
            // while a refresh is in flight. An empty first page shows the empty view.
            if (pageIndex == 0) {
                mCommentAdapter.clear();
                if(welfareStateEntities.size() == 0){
                    mPullRefreshview.showEmptyView(0);
                }
            }
            mPullRefreshview.getRefreshlayout().setRefreshing(false);
            if (welfareStateEntities != null && welfareStateEntities.size() > 0) {
                mPullRefreshview.getSwipeRefreshHelper().onResponse(true);
                // A full page of 10 means more may exist, so the load-more footer stays. A shorter
                // page, say 7 items, is treated as the last one and the end footer is shown
                // instead.
                if (welfareStateEntities.size() == pageSize) {
                    mPullRefreshview.getSwipeRefreshHelper().showListLoading();
                } else if (welfareStateEntities.size() < pageSize) {
                    //显示底部没有更多了
                    mPullRefreshview.getSwipeRefreshHelper().hideEnd();
                    mPullRefreshview.getSwipeRefreshHelper().showLoadingEnd(mCommentAdapter.getItemCount());
                } else {
                    //显示底部没有更多了
                    mPullRefreshview.getSwipeRefreshHelper().showLoadingEnd(mCommentAdapter.getItemCount());
                }
                mPullRefreshview.showContent();
                // The new items are appended after the footer state is set, and showLoadingEnd
                // receives the count from before this append.
                mCommentAdapter.add(welfareStateEntities);

            } else if (pageIndex > 0) {
                // An empty later page moves the index back. For example, if page 3 is empty the
                // index returns to 2, and the next load-more asks for page 3 again.
                pageIndex--;
                mPullRefreshview.getSwipeRefreshHelper().onResponse(true);
                //显示底部没有更多了
                mPullRefreshview.getSwipeRefreshHelper().hideEnd();
                mPullRefreshview.getSwipeRefreshHelper().showLoadingEnd(mCommentAdapter.getItemCount());
            }

        },throwable -> {
            throwable.printStackTrace();
            // On error the list area shows the load-error view, and the retry listener then starts
            // again from page 0.
            mPullRefreshview.showLoadError(throwable);
        });
    }

}
