/*
 * Loads a list of doctor titles into a pull-to-refresh ListView and returns the tapped one to the
 * caller. onCreate wires the adapter and refresh listener, then starts a refresh. The refresh
 * callback resets pageIndex to 0, load-more increments it, and both then call getThisData, which
 * picks one of two requests. Both response handlers use the shared pageIndex to choose between
 * replacing and appending adapter rows, and use the row count to decide whether load-more stays
 * enabled. Tapping a row finishes the activity with RESULT_OK and the item under "data".
 */
package com.ixrarel.doctor.business.mine.certify;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshLayout;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshListener;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.PositionAdapter;
import com.ixrarel.doctor.bean.PositionBean;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.io.IOException;
import java.util.List;

public class PositionListActivity extends BaseTitlebarActivity {


    MaterialRefreshLayout refresh;
    ListView list;
    private PositionAdapter adapter;
    /**
     * Zero-based page number shared by both requests; it is changed before a request is sent, so a
     * response handler sees the page it asked for.
     */
    private int pageIndex = 0;
    /**
     * Also the test for more pages: a response with exactly 100 rows keeps load-more on, and fewer
     * turns it off.
     */
    private static final int pageSize = 100;


    /**
     * Sends the page size and current pageIndex, then replaces rows for page 0 or appends them for
     * later pages.
     */
    private void getData() {
        Handler_Http.enqueue(NetAdapter.HOSPITAL.getDoctorTitle(pageSize, pageIndex), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {
                // A network failure disables load-more and stops both the refresh and load-more
                // indicators, whichever was running.
                refresh.setLoadMore(false);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    List<PositionBean> list = response.getList(PositionBean.class);
                    if (pageIndex == 0) {
                        adapter.setData(list);
                    } else {
                        adapter.addDataList(list);
                    }
                    // For example, 100 rows keeps load-more enabled, while 37 rows disables it.
                    refresh.setLoadMore(list.size() == pageSize);
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                } else {
                    showToast(response.getInfo());
                    // Undoes the increment from load-more, so the next load-more asks for the same
                    // page again; page 0 stays at 0.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * Sends a request with no paging arguments, but handles its rows the same way as getData,
     * using pageIndex to replace or append and the 100-row test for load-more.
     */
    private void getData2() {
        Handler_Http.enqueue(NetAdapter.HOSPITAL.getDoctorTileList(), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {
                refresh.setLoadMore(false);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    List<PositionBean> list = response.getList(PositionBean.class);
                    if (pageIndex == 0) {
                        adapter.setData(list);
                    } else {
                        adapter.addDataList(list);
                    }
                    refresh.setLoadMore(list.size() == pageSize);
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                } else {
                    showToast(response.getInfo());
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * Only one exact value of the "type" extra routes to getData2; a missing or empty extra, or
     * any other value, uses getData.
     */
    private void getThisData() {
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("type"))) {
            if (getIntent().getStringExtra("type").equals("邀请")) {
                getData2();
            } else {
                getData();
            }
        } else {
            getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_list);

        refresh = findViewById(R.id.refresh);
        list = findViewById(R.id.list);
        // Returns the adapter item at the tapped position under "data" and closes the screen.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("data", adapter.getItem(position));
            setResult(RESULT_OK, data);
            finish();
        });
        setTitle("请选择职称");
        adapter = new PositionAdapter(this);
        list.setAdapter(adapter);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 0;
                getThisData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex++;
                getThisData();
            }
        });
        // Starts the first load through the refresh listener, so pageIndex is 0 and rows are
        // replaced.
        refresh.autoRefresh();
    }
}
