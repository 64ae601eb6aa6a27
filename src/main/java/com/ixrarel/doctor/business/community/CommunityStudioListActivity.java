/*
 * Lists the studios that one community doctor has joined, fetched ten rows per page. The list
 * supports pull-to-refresh, retry after an error and load-more. The doctor comes from the
 * "doctorData" extra and fills the header with name, position and photo; tapping the header opens
 * that doctor's info screen. The listeners share the pageIndex field: refresh and retry reset it
 * to 0 and load-more increments it, then each calls getData. Each row shows studio details and
 * offers links to the studio detail and to the owner's orders.
 */
package com.ixrarel.doctor.business.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.business.studio.StudioInfoActivity;
import com.norravex.entity.StudioBean;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.widget.pullrefresh.OnLoadMoreListener;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CommunityDocterEntity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.order.OrderListActivity;
import com.ixrarel.doctor.business.mine.studio.DoctorInfoActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class CommunityStudioListActivity extends BaseTitlebarActivity implements View.OnClickListener {

    PullRefreshRecyclerView pullRefreshView;
    TextView mTvName;
    TextView mTvPosition;
    CircleImageView mImgPhoto;
    /**
     * Zero-based page number. getData reads it again inside its result callback, so page 0 there
     * means the request was a first-page load.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private BaseListAdapter mAdapter;
    private CommunityDocterEntity mDoctorData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_studio_list_layout);
        // Read before initView and then used without a null check, so callers must supply this
        // extra.
        mDoctorData = getIntent().getParcelableExtra("doctorData");
        initView();
        mTvPosition.setText(mDoctorData.getPosition_name());
        mTvName.setText(mDoctorData.getNick_name());
        GlideUtils.setDoctorHeadImage(mImgPhoto, mDoctorData.getHead_image_url());
        mNavigationBar.setTitle("成员加入的工作室");
        // The adapter is built before the first fetch, so the result callback always has mAdapter
        // to fill.
        getAdapter();
        getData();
    }

    private void getAdapter() {
        mAdapter = new BaseListAdapter<StudioBean>(this, R.layout.item_community_join_stduio_layout) {
            @Override
            public void convert(ViewHolder holder, int position, StudioBean bean) {
                holder.setImageByUrl(R.id.image, bean.getImgUrl());
                GlideUtils.setUserHeadImage((ImageView) holder.getView(R.id.image), bean.getImgUrl());
                holder.setText(R.id.name, bean.getName() != null ? bean.getName().trim() : "");
                holder.setText(R.id.type, bean.typeName);
                // Disease id 22 gets one centre suffix after "hospital-department"; every other id
                // gets the "iDT中心" suffix.
                if (bean.getDiseaseId() == 22) {
                    holder.setText(R.id.professional,
                            bean.getDoctorDto().getHospitalDto().getName() + "-" +
                                    bean.getDoctorDto().getDepartmentDto().getName() + "数字家庭医生签约服务中心");
                } else
                    holder.setText(R.id.professional,
                            bean.getDoctorDto().getHospitalDto().getName() + "-" +
                                    bean.getDoctorDto().getDepartmentDto().getName() + "iDT中心");
                // The badge is hidden when isExpert is 0. Otherwise it is shown, using the expert
                // icon for 1 and the other icon for any other non-zero value.
                holder.setVisibility(R.id.iv_expert, bean.getDoctorDto().getIsExpert() == 0 ? View.GONE : View.VISIBLE);
                holder.setImageResource(R.id.iv_expert, bean.getDoctorDto().getIsExpert() == 1 ? R.mipmap.ic_follow_up_expert : R.mipmap.ic_follow_up_expert_less);

                // Rows are recycled, so every label child is hidden first, and then at most three
                // are shown; the layout must hold at least three children. For example, 5 labels
                // show the first 3, and 2 labels show 2.
                LinearLayout llLabels = (LinearLayout) holder.getView(R.id.ll_labels);
                for (int i1 = 0; i1 < llLabels.getChildCount(); i1++)
                    llLabels.getChildAt(i1).setVisibility(View.GONE);
                // show at most three labels
                int size = bean.getLableDtos().size();
                if (size > 3)
                    size = 3;
                for (int i1 = 0; i1 < size; i1++) {
                    llLabels.getChildAt(i1).setVisibility(View.VISIBLE);
                    ((TextView) llLabels.getChildAt(i1)).setText(bean.getLableDtos().get(i1).name);
                }
                // Opens the studio detail with the signed-in user as "doctor", this row's studio
                // as "data", and flags set for apply mode with other operations off.
                holder.setOnClickListener(R.id.tv_studio_detail, view -> {
                    Intent intent11 = new Intent(CommunityStudioListActivity.this, StudioInfoActivity.class);
                    intent11.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
                    intent11.putExtra("data", bean);
                    intent11.putExtra("apply", true);
                    intent11.putExtra("isUser", false);
                    intent11.putExtra("canOtherOperator", false);

                    startActivity(intent11);
                });
                // Opens the order list limited to services, filtered by the id of the doctor who
                // owns this studio.
                holder.setOnClickListener(R.id.tv_order, view -> {
                    long doctorId = bean.getDoctorDto().getId();
                    Intent intent1 = new Intent(mContext, OrderListActivity.class);
                    intent1.putExtra("onlyShowService", true);
                    intent1.putExtra("doctorId", doctorId);
                    startActivity(intent1);
                });

            }
        };

        pullRefreshView.setRecyclerViewAdapter(mAdapter);
        pullRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from the first page, and the callback then clears the adapter
                // before adding rows.
                pageIndex = 0;
                getData();
            }
        });
        // Shows the full loading view again, then reloads the first page.
        pullRefreshView.setOnRetryListener(view -> {
            pageIndex = 0;
            pullRefreshView.showLoading();
            getData();
        });
        pullRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The next page number is set before fetching; the callback appends its rows
                // because pageIndex is no longer 0.
                pageIndex++;
                getData();
            }
        });
        pullRefreshView.showLoading();
    }

    private void getData() {
        // A full page (rows equal pageSize, 10) means more may follow, so load-more stays active.
        // A shorter page marks the end; for example, 7 rows on page 0 end the list with a count of
        // 7. Page 0 replaces the adapter contents; later pages are appended.
        DoctorApiHelper.INSTANCE.getMyJionStudioList(mDoctorData.getId(), pageIndex, pageSize).subscribe(rows -> {
            pullRefreshView.getRefreshlayout().setRefreshing(false);
            if (pageIndex == 0)
                mAdapter.clear();
            // Clearing on page 0 happens before this check, so an empty first page leaves the
            // adapter empty and falls into the empty view below.
            if (rows != null && rows.size() > 0) {
                pullRefreshView.getSwipeRefreshHelper().onResponse(true);
                if (rows.size() == pageSize)
                    pullRefreshView.getSwipeRefreshHelper().showListLoading();
                else if (rows.size() < pageSize) {
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                    // A short first page passes its own row count, plus 1. Later pages pass the
                    // count before mAdapter.add; for example, 4 rows after 10 existing ones pass
                    // 10.
                    if (pageIndex == 0)
                        pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(rows.size(), 1);
                    else
                        pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                }
                pullRefreshView.showContent();
                mAdapter.add(rows);
            } else {
                // An empty page after earlier rows (e.g. load-more right after a full last page)
                // just marks the end; with no rows at all, the empty view is shown.
                if (mAdapter.getItemCount() > 0) {
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                    pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                } else {
                    pullRefreshView.showEmptyView(0);
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                }
            }

        }, throwable -> {
            // Stops the spinner and shows the error view, whose retry listener reloads from page
            // 0.
            pullRefreshView.getRefreshlayout().setRefreshing(false);
            throwable.printStackTrace();
            pullRefreshView.showLoadError(throwable);
        });
    }

    private void initView() {
        pullRefreshView = findViewById(R.id.pull_refreshview);
        mTvName = findViewById(R.id.tv_name);
        mTvPosition = findViewById(R.id.tv_position);
        mImgPhoto = findViewById(R.id.img_photo);
        // Only the header gets this activity as click listener; onClick opens this doctor's info
        // with apply id 1 and operations disabled.
        findViewById(R.id.cl_my_studio).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_my_studio:
                Intent intent = new Intent(this, DoctorInfoActivity.class);
                intent.putExtra("doctorId", mDoctorData.getId());
                intent.putExtra("applyId", 1);
                intent.putExtra("canOperator", false);
                startActivity(intent);
                break;
        }
    }
}
