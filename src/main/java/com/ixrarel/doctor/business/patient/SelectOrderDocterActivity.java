/*
 * Lists doctors from a paged, searchable request, lets the user tick at most one row, and on the
 * title bar's right button passes the ticked entry to HealthDataInjector, fires the click listener
 * stored on PatientFragment and closes. All loading goes through getData. Refresh, retry, search
 * and the clear icon reset pageIndex to 1 and pass true, while load-more increments pageIndex and
 * passes false. The selection lives in tempPosition, which the row binder, the checkbox listener
 * and the right button all share. It indexes mData, which receives the same pages, in the same
 * order, as the adapter.
 */
package com.ixrarel.doctor.business.patient;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.entity.OpenOrderDocterEntity;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.entity.MemberBean;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.KeyBoardUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.kits.widget.pullrefresh.OnLoadMoreListener;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectOrderDocterActivity extends BaseTitlebarActivity implements View.OnClickListener{
    EditText mEtSearch;
    ImageView mImgClean;

    PullRefreshRecyclerView pullRefreshView;
    private BaseListAdapter<OpenOrderDocterEntity> mAdapter;
    private List<OpenOrderDocterEntity> mDatas = new ArrayList<>();
    private MemberBean mMemberBean;
    /**
     * Adapter position of the ticked row, or -1 when none. Because convert gives each checkbox its
     * position as view id, this is also the id used to find the previously ticked box.
     */
    private int tempPosition = -1;

    /**
     * Accumulates every loaded page in display order, so tempPosition can index it directly when
     * the right button is pressed.
     */
    private ArrayList<OpenOrderDocterEntity> mData = new ArrayList<>();
    /**
     * 1-based page number sent with each request, together with pageSize, which also decides
     * whether a further page may exist.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Requests page pageIndex filtered by the current search text. Both callbacks stop the swipe
     * spinner and close the progress dialog that search and clear open.
     */
    private void getData(final boolean isRefresh) {
        DoctorApiHelper.INSTANCE.getAllOpenOrderDocter(mEtSearch.getText().toString(),pageIndex,pageSize).subscribe(arrayList -> {
            pullRefreshView.getRefreshlayout().setRefreshing(false);
            ProgressDialogUtil.closeProgressDialog();
            // A refresh renumbers the rows, so the old selection index and accumulated data are
            // dropped before the new page is appended.
            if(isRefresh){
                tempPosition = -1;
                mData.clear();
                mAdapter.clear();
            }
            mData.addAll(arrayList);

            if (arrayList != null && arrayList.size() > 0) {
                pullRefreshView.getSwipeRefreshHelper().onResponse(true);
                // A full page, for example 10 of 10, keeps the load-more footer active. A short
                // page ends the list: 7 rows on page 1 calls showLoadingEnd(7, 1), while a short
                // later page passes the adapter's current item count.
                if(arrayList.size() == pageSize){
                    pullRefreshView.getSwipeRefreshHelper().showListLoading();
                }else if(arrayList.size() < pageSize){
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                    if(pageIndex == 1){
                        pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(arrayList.size(),1);
                    }else{
                        pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                    }
                }

                pullRefreshView.showContent();
                mAdapter.getDataList();
                mAdapter.add(arrayList);
            } else {
                // An empty page after earlier pages only shows the end footer. An empty first load
                // shows the empty view instead.
                if (mAdapter.getItemCount() > 0) {
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                    pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                } else {
                    pullRefreshView.showEmptyView(0);
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                }
            }
            // Any rows already present are shown, including when a later page came back empty.
            if (mAdapter.getItemCount() > 0) {
                pullRefreshView.showContent();
            }
        }, throwable -> {
            pullRefreshView.getRefreshlayout().setRefreshing(false);
            ProgressDialogUtil.closeProgressDialog();
            throwable.printStackTrace();
            pullRefreshView.showLoadError(throwable);
        });
    }

    private void initView(){
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mImgClean = (ImageView) findViewById(R.id.img_clean);
        pullRefreshView = (PullRefreshRecyclerView)findViewById(R.id.pull_refreshview);
        findViewById(R.id.img_clean).setOnClickListener(this);
        mAdapter = new BaseListAdapter<OpenOrderDocterEntity>(this, R.layout.item_select_order_docter_layout) {
            @Override
            public void convert(ViewHolder holder, int position, OpenOrderDocterEntity data) {
                holder.setText(R.id.tv_name,data.getNickName());
                holder.setText(R.id.tv_occuption,data.getName());
                GlideUtils.setDoctorHeadImage((ImageView) holder.getView(R.id.img_photo),data.getHeadImageUrl());
                final CheckBox cbCheck = (CheckBox) holder.getView(R.id.cb_check);
                // The position doubles as the checkbox's view id so the listener below can find
                // the previously ticked box with findViewById.
                cbCheck.setId(position);
                cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            // Unticking the old box re-enters this listener with isChecked false
                            // while tempPosition still holds the old id, which sets it to -1. The
                            // assignment below must come after that call, or the nested callback
                            // would wipe the new selection.
                            if (tempPosition != -1){
                                CheckBox cb = (CheckBox) ((SelectOrderDocterActivity)mContext).findViewById(tempPosition);
                                // findViewById returns null when no view in the hierarchy carries
                                // that id, and then there is nothing to untick.
                                if (cb != null) {
                                    cb.setChecked(false);
                                }
                            }
                            tempPosition = buttonView.getId();
                        }else if (buttonView.getId() == tempPosition) {
                            tempPosition = -1;
                        }
                    }
                });
                // Row views are reused, so the tick is restored from tempPosition on every bind.
                // The listener is already attached, so this call also runs it.
                if (position == tempPosition){
                    cbCheck.setChecked(true);
                }else {
                    cbCheck.setChecked(false);
                }
                // A tap anywhere on the row toggles the box and goes through the same listener.
                holder.itemView.setOnClickListener(v -> cbCheck.toggle());
            }
        };
        pullRefreshView.setRecyclerViewAdapter(mAdapter);
        pullRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                pageIndex=1;
                getData(true);
                //下拉刷新
            }
        });
        pullRefreshView.setOnRetryListener(v -> {
            pageIndex=1;
            pullRefreshView.showLoading();
            getData(true);
        });
        pullRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

                // Advances to the next page before requesting it and appending the results.
                pageIndex++;
                getData(false);
            }
        });
        // Shows the loading state until the first getData reply replaces it.
        pullRefreshView.showLoading();
    }
    private void setListener(){
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears only while the search field has text.
                if (TextUtil.isEmpty(s.toString())){
                    mImgClean.setVisibility(View.GONE);
                }else {
                    mImgClean.setVisibility(View.VISIBLE);
                }
            }
        });

        // The keyboard search action reloads page 1 with the typed text and returns true to
        // consume the event. Any other action returns false and is left to default handling.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                pageIndex = 1;
                ProgressDialogUtil.showProgressDialog(this);
                getData(true);
                KeyBoardUtils.closeKeybord(mEtSearch,this);
                return true;
            }
            return false;
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_clean:
                // Setting empty text hides the clear icon through afterTextChanged, then page 1 is
                // reloaded with an empty search string.
                mEtSearch.setText("");
                ProgressDialogUtil.showProgressDialog(this);
                pageIndex=1;
                getData(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order_docter_layouy);

        mNavigationBar.setTitle("选择开单的家庭医生");
        mNavigationBar.setRightText("下一步");
        mNavigationBar.setRightTextColor(R.color.setting_service_time);
        Intent intent = getIntent();
        mMemberBean = intent.getParcelableExtra("member");
        intent.getIntExtra("deviceId", -1);

        initView();
        // initView must run first because getData uses mAdapter, pullRefreshView and mEtSearch.
        getData(true);
        setListener();
        mNavigationBar.setRightButtonOnClickListener(v -> {
            // Without a ticked row there is no index into mData, so a toast is shown and nothing
            // is passed on.
            if (tempPosition == -1){
                ToastUtil.showMessage("请选择一个开单医生");
                return;
            }
            HealthDataInjector.getInstance().setOpenOrderDocter(mData.get(tempPosition));
            // Reuses the listener and view that PatientFragment keeps in static fields to continue
            // its flow, then closes this screen.
            PatientFragment.mSelectDevice.onClick(PatientFragment.mSelectDeviceView);
            finish();
        });
    }
}
