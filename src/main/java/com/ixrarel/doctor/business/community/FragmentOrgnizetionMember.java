/*
 * Shows a searchable, paged list of community doctors in a pull-to-refresh recycler view. The text
 * watcher keeps mCurrentSearchText current, but a query only goes out on the keyboard search
 * action, the clear and cancel buttons, refresh, retry or load-more. Each of these sets pageIndex
 * and calls getData, which sends the current text. An unfiltered first page posts the total row
 * count on the event bus, and binding any row whose is_admin is 1 posts that doctor's nick name.
 * Row clicks open CommunityStudioListActivity only when the logged-in user is an admin.
 */
package com.ixrarel.doctor.business.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.base.fragment.BaseFragment;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.widget.pullrefresh.OnLoadMoreListener;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CommunityDocterEntity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.yuki.library.timeselector.utils.TextUtil;

public class FragmentOrgnizetionMember extends BaseFragment implements View.OnClickListener {

    PullRefreshRecyclerView pullRefreshView;
    EditText mEtSearch;
    ImageView mImgClean;
    TextView mTvCancel;

    private BaseListAdapter<CommunityDocterEntity> mAdapter;
    /**
     * One-based page number shared by every listener and by getData, which reads it to choose the
     * page and to decide clearing and the total-count event.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * An empty string means an unfiltered query. It changes on every keystroke but is only sent
     * when one of the reload paths calls getData.
     */
    private String mCurrentSearchText = "";

    private void getAdapter() {
        mAdapter = new BaseListAdapter<CommunityDocterEntity>(getContext(), R.layout.item_iorgine_member_layout) {
            @Override
            public void convert(ViewHolder holder, int position, CommunityDocterEntity item) {
                GlideUtils.setDoctorHeadImage((ImageView) holder.getView(R.id.img_photo), item.getHead_image_url());
                holder.setText(R.id.tv_name, item.getNick_name());
                holder.setText(R.id.tv_ranks, item.getPosition_name());
                // A nonzero is_admin shows the manager tag on the row.
                holder.setVisibility(R.id.tv_manager, item.getIs_admin() == 0 ? View.GONE : View.VISIBLE);
                // This runs on every bind of such a row, so scrolling it back into view posts the
                // event again.
                if (item.getIs_admin() == 1){
                    EventBusUtils.post(DoctorInfoEvent.GET_COMMUNITY_HOSPITAL_ALL_DOCTOR_MAMAGER.setData(item.getNick_name()));
                }
                // The listener is set again on each bind. It passes the bound item as the
                // "doctorData" extra, and only when the logged-in user's admin flag is 1.
                holder.itemView.setOnClickListener(v -> {
                    if (DoctorInfoConfig.instance().getUserInfo().getAdmin() != null && DoctorInfoConfig.instance().getUserInfo().getAdmin().getIs_admin() == 1){
                    Intent intent = new Intent(mContext, CommunityStudioListActivity.class);
                    intent.putExtra("doctorData", item);
                    FragmentOrgnizetionMember.this.startActivity(intent);
                    }
                });
            }
        };

        pullRefreshView.setRecyclerViewAdapter(mAdapter);

        pullRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Refresh clears the rows itself, because getData only clears when a search term
                // is set.
                mAdapter.clear();
                getData();
            }
        });

        pullRefreshView.setOnRetryListener(view -> {
            pageIndex = 1;
            // Shows the full loading view and then requests page 1 with the current search text.
            pullRefreshView.showLoading();
            getData();
        });

        pullRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advanced before the request, so the next page is appended to the rows already
                // shown.
                ++pageIndex;
                getData();
            }
        });

        pullRefreshView.showLoading();
    }

    private void getData() {
        // With a search term set, the rows are cleared before the first page is requested. Without
        // one, only refresh and the clear and cancel buttons empty them.
        if (pageIndex == 1 && !TextUtils.isEmpty(mCurrentSearchText)){
            mAdapter.clear();
        }
        DoctorApiHelper.INSTANCE.getCommunityAllDoctorList(mCurrentSearchText,pageIndex, pageSize).subscribe(entity -> {
            pullRefreshView.getRefreshlayout().setRefreshing(false);
            // Load-more is switched back on for every response, and the short-page branch below
            // switches it off again.
            pullRefreshView.getSwipeRefreshHelper().setLoadMoreEnable(true);
            // Only the unfiltered first page reports the total, so search results never change the
            // count other screens receive.
            if (pageIndex == 1 && TextUtils.isEmpty(mCurrentSearchText)){
                EventBusUtils.post(DoctorInfoEvent.GET_COMMUNITY_HOSPITAL_ALL_DOCTOR_LIST.setData(entity.getTotalRow()));
            }
            if (entity != null && entity.getDoctorList() != null && entity.getDoctorList().size() > 0) {
                pullRefreshView.getSwipeRefreshHelper().onResponse(true);
                // A full page of 10 keeps the load-more footer, since more doctors may exist.
                if (entity.getDoctorList().size() == pageSize) {
                    pullRefreshView.getSwipeRefreshHelper().showListLoading();
                } else if (entity.getDoctorList().size() < pageSize) {
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                    // A short first page, for example 6 doctors, shows the end footer with 6. The
                    // count for a later page is read before this page is added below.
                    if (pageIndex == 1) {
                        pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(entity.getDoctorList().size(), 1);
                        pullRefreshView.getSwipeRefreshHelper().setLoadMoreEnable(false);
                    } else {
                        pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                    }
                    pullRefreshView.getSwipeRefreshHelper().setLoadMoreEnable(false);
                }
                pullRefreshView.showContent();
                mAdapter.add(entity.getDoctorList());
            } else {
                // With earlier pages loaded, an empty page only shows the end footer. With nothing
                // loaded, the empty view appears.
                if (mAdapter.getItemCount() > 0) {
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                    pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                } else {
                    pullRefreshView.showEmptyView(0);
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                }
            }
        }, e -> {
            // The error view's retry listener reloads page 1.
            pullRefreshView.getRefreshlayout().setRefreshing(false);
            e.printStackTrace();
            pullRefreshView.showLoadError(e);
        });
    }

    private void getListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clean icon follows whether text is present. The cancel button appears once
                // text is typed and is hidden only by its own click.
                mCurrentSearchText = s.toString();
                if (TextUtil.isEmpty(mCurrentSearchText)){
                    mImgClean.setVisibility(View.GONE);
                }else {
                    mImgClean.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads from page 1. Returning false leaves the event for
                // the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    pageIndex = 1;
                    getData();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_clean:
                // Clearing the field fires afterTextChanged, which empties mCurrentSearchText
                // before getData runs, so the reload is unfiltered. The rows are cleared here
                // because getData will not clear them without a search term.
                mEtSearch.setText("");
                pageIndex = 1;
                mAdapter.clear();
                getData();
                break;
            case R.id.tv_cancel:
                mTvCancel.setVisibility(View.GONE);
                // Cancel empties the field, hides the keyboard and reloads the unfiltered list.
                mEtSearch.setText("");
                // Hides the keyboard opened for the search field.
                hideSoftInput();
                pageIndex = 1;
                mAdapter.clear();
                getData();
                break;
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the search field's window token, and only when the input
        // method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        }
    }

    /**
     * Only a title is stored, and nothing in this fragment reads it back.
     */
    public static FragmentOrgnizetionMember newInstance(int title) {
        FragmentOrgnizetionMember fragment = new FragmentOrgnizetionMember();
        Bundle bundle = new Bundle();
        bundle.putInt("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateView() {
        // The adapter has to exist before getData adds rows to it, and the search listeners are
        // attached after the first request starts.
        getAdapter();
        getData();
        getListener();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_orginzetion_member_layout;
    }

    @Override
    protected void injectFragment(View view) {
        pullRefreshView = (PullRefreshRecyclerView) view.findViewById(R.id.pull_refreshview);
        mEtSearch = (EditText) view.findViewById(R.id.et_search);
        mImgClean = (ImageView) view.findViewById(R.id.img_clean);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Both buttons route to onClick, which tells them apart by view id.
        view.findViewById(R.id.img_clean).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }
}
