/*
 * Shows one device type's measurement results as a paged list inside a pull-to-refresh recycler
 * view, fetching each page from DoctorApiHelper. onCreateView reads the type and flags stored by
 * newInstance, then getAdapter builds the adapter and wires refresh, retry and load-more, then
 * getData requests the first page. All three listeners and getData share pageIndex. Refresh and
 * retry reset it to 1, and load-more advances it before fetching. getData compares each page's
 * size with pageSize to decide whether more pages may follow.
 */
package com.ixrarel.doctor.business.community;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.fragment.BaseFragment;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.widget.pullrefresh.OnLoadMoreListener;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.uitls.MyUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;

public class FragmenThreeToOneResult extends BaseFragment {
    PullRefreshRecyclerView pullRefreshView;
    private BaseListAdapter<MeasureResultEntity> mAdapter;

    /**
     * One-based page number that getData sends with each request, so every caller sets it before
     * calling getData.
     */
    private int pageIndex =1;
    /**
     * A page of exactly this many rows (10) means more may follow, and a shorter page marks the
     * end of the list.
     */
    private int pageSize = 10;

    //是否查询全部
    private boolean misAll;
    private boolean mShowPint;


    /**
     * Each listener captures type, so every reload queries the same device type. This must run
     * before getData, which uses mAdapter, and it ends by showing the loading view for the first
     * request.
     */
    private void getAdapter(int type) {
        mAdapter = new BaseListAdapter<MeasureResultEntity>(getContext(), R.layout.item_device_measure_layout) {
            @Override
            public void convert(ViewHolder holder, int position, MeasureResultEntity item) {
                GlideUtils.setImage((ImageView) holder.getView(R.id.item_header), R.mipmap.icon_default_patient_head, item.getHead_image_url());
                holder.setText(R.id.item_name, item.getName());
                holder.setText(R.id.item_checkName, item.getCheckName());
                // createTime is formatted to minute precision with the pattern given here.
                holder.setText(R.id.item_time, MyUtil.getDateTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
            }
        };
        pullRefreshView.setRecyclerViewAdapter(mAdapter);

        pullRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 with isRefresh true, so getData empties the rows and reloads from
                // the start.
                pageIndex = 1;
                getData(type,true);
            }
        });

        pullRefreshView.setOnRetryListener(view -> {
            pageIndex = 1;
            pullRefreshView.showLoading();
            getData(type,true);
        });

        pullRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advanced before the request, so after page 1 a load-more asks for page 2 and
                // appends it without clearing.
                ++pageIndex;
                getData(type,false);
            }
        });

        pullRefreshView.showLoading();
    }

    private void getData(int type,boolean isRefresh){
        // The rows are cleared before the request is sent, so they stay empty even if it fails.
        if (isRefresh){
            mAdapter.clear();
        }
        DoctorApiHelper.INSTANCE.getThreeToOneMeasureResultList(type,misAll,pageIndex,pageSize).subscribe(list ->{
            pullRefreshView.getRefreshlayout().setRefreshing(false);
            if (list!=null && list.size() > 0){
                pullRefreshView.getSwipeRefreshHelper().onResponse(true);
                // With 10 rows out of 10 the load-more footer stays, because another page may
                // exist.
                if (list.size() == pageSize){
                    pullRefreshView.getSwipeRefreshHelper().showListLoading();
                }else if (list.size() < pageSize){
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                    // A short first page, for example 4 rows, turns load-more off and shows the
                    // end footer with that count of 4.
                    if (pageIndex == 1) {
                        pullRefreshView.getSwipeRefreshHelper().setLoadMoreEnable(false);
                        pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(list.size(),1);
                    }else {
                        // This count is taken before the current page is appended below, so it
                        // covers only the earlier pages.
                        pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                    }
                }
                pullRefreshView.showContent();
                mAdapter.add(list);
            }else {
                // An empty page after earlier pages only shows the end footer, and the empty view
                // appears only when nothing is loaded at all.
                if (mAdapter.getItemCount()>0){
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                    pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                }else {
                    pullRefreshView.showEmptyView(0);
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                }
            }
        },e->{
            // On failure the spinner stops and the error view appears. Its retry listener reloads
            // page 1.
            pullRefreshView.getRefreshlayout().setRefreshing(false);
            e.printStackTrace();
            pullRefreshView.showLoadError(e);
        }
        );
    }

    /**
     * Packs the arguments that onCreateView reads back. The type selects the device type for the
     * request.
     */
    public static FragmenThreeToOneResult newInstance(int title,int type,boolean isAll,boolean showPint){
        FragmenThreeToOneResult fragment = new FragmenThreeToOneResult();
        Bundle bundle = new Bundle();
        bundle.putInt("title",title);
        bundle.putInt("type",type);
        bundle.putBoolean("misAll",isAll);
        bundle.putBoolean("showPint",showPint);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectFragment(View view) {
        pullRefreshView = (PullRefreshRecyclerView) view.findViewById(R.id.pull_refreshview);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_three_to_one_layout;
    }

    @Override
    protected void onCreateView() {
        // Type 1 is the fallback when the fragment was created without arguments.
        int type = 1;
        if (getArguments() !=null){
            type = getArguments().getInt("type");
            misAll = getArguments().getBoolean("misAll");
            mShowPint = getArguments().getBoolean("showPint");
        }

        //1血糖仪 2尿酸仪 3血脂仪
        getAdapter(type);
        // Requests the first page as a refresh once the adapter and its listeners are in place.
        getData(type,true);
    }
}
