package com.ixrarel.doctor.business.home.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.router.DoctorRouterConstant;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.PrescriptionListAdapter;
import com.ixrarel.doctor.common.EditTextSearch;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The doctor's prescriptions: count, a list searchable by patient (the search box opens from the
 * search icon) and the way to prescription management.
 */
@Route(path = DoctorRouterConstant.DOCTOR_PRESCRIPTION)
public class PrescriptionActivity extends BaseActivity {

    ImageView imgSearch;
    TextView mTvUnreadNumber;
    PullRefreshRecyclerView pullRefreshview;
    EditTextSearch mEtSearchView;

    private PrescriptionListAdapter adapter;
    private int page = 0;
    private String searchName = "";

    @Override
    protected int ContentViewId() {
        return R.layout.activity_prescription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PrescriptionListAdapter(this, 0, 0);
        pullRefreshview.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        pullRefreshview.setRecyclerViewAdapter(adapter);
        pullRefreshview.setOnRefreshListener(() -> {
            page = 0;
            getData();
        });
        pullRefreshview.setOnLoadMoreListener(() -> {
            page++;
            getData();
        });
        mEtSearchView.setVisibility(View.GONE);
        imgSearch.setOnClickListener(v -> mEtSearchView.setVisibility(mEtSearchView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        mEtSearchView.setOnClickListener((editText, key) -> {
            searchName = key;
            page = 0;
            getData();
        });
        pullRefreshview.showLoading();
        getData();
        getUnreadNumber();
    }

    public void toPrescriptionManage(View view) {
        startActivity(new Intent(this, PrescriptionManageActivity.class));
    }

    private void getData() {
        DoctorApiHelper.INSTANCE.getPrescriptionManageList(searchName, page).subscribe(list -> {
            // A first page replaces the rows; later pages are appended.
            if (page == 0) adapter.clearData();
            adapter.addData(list);
            pullRefreshview.getSwipeRefreshHelper().onResponse(true);
            if (adapter.getItemCount() == 0) {
                pullRefreshview.showEmptyView(R.string.prescription_empty);
            } else {
                pullRefreshview.showContent();
            }
        }, e -> {
            pullRefreshview.getSwipeRefreshHelper().onResponse(false);
            pullRefreshview.showLoadError(e);
        });
    }

    private void getUnreadNumber() {
        DoctorApiHelper.INSTANCE.getPrescriptionNotReadCount().subscribe(entity -> {
            mTvUnreadNumber.setText(String.valueOf(entity.getTotalNum()));
            mTvUnreadNumber.setVisibility(entity.getTotalNum() > 0 ? View.VISIBLE : View.GONE);
        }, Throwable::printStackTrace);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DoctorInfoEvent event) {
        if (event == DoctorInfoEvent.PRESCRIPTION_REVIEW_SUCCESS_TO_REQUEST) {
            getUnreadNumber();
            adapter.notifyDataSetChanged();
        }
    }
}
