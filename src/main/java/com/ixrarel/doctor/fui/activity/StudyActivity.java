/*
 * Shows the study score list page by page, with the total score from the response displayed above
 * it. onCreate sets up the adapter, empty view and back button, registers a load-more listener and
 * loads page 0. getData either replaces the rows (page 0) or appends them (later pages), and ends
 * load-more once a page comes back short, null or failed. pageIndex is the shared state that
 * load-more advances.
 */
package com.ixrarel.doctor.fui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.R;
import com.txys120.commonlib.net.entity.FRespBaseListEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.adapter.StudyAdapter;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.StudyScoreBean;
import com.ixrarel.doctor.business.api.ApiHelper;

public class StudyActivity extends BaseActivity {


    /**
     * Created in onCreate without data; rows arrive only through setNewData or addData in getData.
     */
    StudyAdapter studyAdapter;
    @BindView(com.ixrarel.doctor.R.id.recycler)
    RecyclerView recycler;
    @BindView(com.ixrarel.doctor.R.id.tv_score)
    TextView tv_score;

    /**
     * pageIndex is zero-based and only ever increases; pageSize is both the request size and the
     * threshold for detecting the last page.
     */
    private int pageIndex = 0, pageSize = 20;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int ContentViewId() {
        return com.ixrarel.doctor.R.layout.activity_study;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studyAdapter = new StudyAdapter(com.ixrarel.doctor.R.layout.item_study, null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(studyAdapter);
        // The adapter shows this view while it holds no rows, for example when page 0 comes back
        // empty.
        View emptyview2 = LayoutInflater.from(getActivity()).inflate(com.ixrarel.doctor.R.layout.emptyview6, null);
        studyAdapter.setEmptyView(emptyview2);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        studyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is advanced before the request, so the request asks for the next page.
                pageIndex++;
                getData();
            }
        }, recycler);
        getData();
    }

    private void getData() {
        ApiHelper.INSTANCE.getStudyScore(pageIndex, pageSize).subscribe(new FEntityObserver<FRespBaseListEntity<StudyScoreBean>>() {
            @Override
            public void onFailed(FApiException e) {
                studyAdapter.loadMoreComplete();
                studyAdapter.loadMoreEnd();
            }

            @Override
            public void onSuccess(FRespBaseListEntity<StudyScoreBean> studyScoreBeanFRespBaseListEntity) {
                if (studyScoreBeanFRespBaseListEntity == null) return;
                // The score text is refreshed from every successful page, so the last response
                // wins.
                tv_score.setText(studyScoreBeanFRespBaseListEntity.getTotalNum() + "");

                // Page 0 replaces the adapter's rows; every later page is appended after them.
                if (pageIndex == 0) {
                    studyAdapter.setNewData(studyScoreBeanFRespBaseListEntity.getObject());
                } else {
                    studyAdapter.addData(studyScoreBeanFRespBaseListEntity.getObject());
                }

                // Completes the current load-more before deciding whether more pages exist.
                studyAdapter.loadMoreComplete();
                if (studyScoreBeanFRespBaseListEntity.getObject() != null) {
                    // A short page is treated as the last: with pageSize 20, pages of 20, 20 and 7
                    // rows stop after the third request; a page of exactly 20 triggers one more
                    // request.
                    if (studyScoreBeanFRespBaseListEntity.getObject().size() < pageSize) {
                        studyAdapter.loadMoreEnd();
                    }
                } else {
                    studyAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
