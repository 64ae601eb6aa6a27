/*
 * Shows a paged, searchable list of departments loaded from the hospital service, and returns the
 * tapped entry to the caller as a Parcelable extra named "data" with RESULT_OK. onCreate binds the
 * views, registers the refresh, load-more and search listeners, and ends with autoRefresh on the
 * refresh layout. Each listener sets pageIndex and currentKeyword before it calls getData. getData
 * sends the request for that page and keyword. Its callback reads pageIndex again to decide
 * whether to replace the list or append to it, and it also stops the refresh spinners.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshLayout;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshListener;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.DepartmentAdapter;
import com.ixrarel.doctor.bean.DepartmentBean;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.http.NetAdapter;

import java.io.IOException;
import java.util.List;

public class DepartmentListActivity extends BaseTitlebarActivity {
    private int pageIndex = 0;
    private String currentKeyword = "";
    private static final int pageSize = 100;
    private DepartmentAdapter adapter;
    MaterialRefreshLayout refresh;
    ListView list;
    EditTextSearch mEtSearchView;

    private void getData(String keyword) {
        // The callback reads pageIndex when the response arrives, not when the request was sent. A
        // value of 0 replaces the adapter's data, and any higher value appends to it.
        Handler_Http.enqueue(NetAdapter.HOSPITAL.getDepartment(keyword, pageSize, pageIndex),
                new ResponseCallback() {
                    @Override
                    public void onFailure(IOException e) {
                        // On a network failure, load-more is switched off and both spinners are
                        // stopped. Only a later successful response switches load-more back on.
                        refresh.setLoadMore(false);
                        refresh.finishRefresh();
                        refresh.finishRefreshLoadMore();
                    }

                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        if (response.isSuccess()) {
                            List list = response.getList(DepartmentBean.class);
                            if (pageIndex == 0) {
                                adapter.setData(list);
                            } else {
                                adapter.addDataList(list);
                            }
                            // Load-more stays enabled only when a full page came back. For
                            // example, 100 items means more may follow, while 37 means the last
                            // page was reached.
                            refresh.setLoadMore(list.size() == pageSize);
                            refresh.finishRefresh();
                            refresh.finishRefreshLoadMore();
                        } else {
                            showToast(response.getInfo());
                            // On a server-side failure, the page counter steps back so that the
                            // next load-more asks for the same page again. It never drops below 0.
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
     * 关键字搜索
     *
     * @param keyword 关键字
     */
    private void searchWithKeyword(String keyword) {
        getData(keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_list);
        refresh = (MaterialRefreshLayout) findViewById(R.id.refresh);
        list = (ListView) findViewById(R.id.list);
        mEtSearchView = (EditTextSearch) findViewById(R.id.et_search_view);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The item is cast to Parcelable, so DepartmentAdapter items must implement it.
                // The caller reads it under the "data" key.
                intent.putExtra("data", (Parcelable) adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setTitle("请选择科室/药店");

        adapter = new DepartmentAdapter(this);
        list.setAdapter(adapter);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh also clears the search keyword, so it reloads the unfiltered
                // first page.
                pageIndex = 0;
                currentKeyword = "";
                getData("");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more requests the next page with the current keyword.
                pageIndex++;
                getData(currentKeyword);
            }
        });

        // A search restarts paging at 0 and stores the keyword, so later load-more pages keep the
        // same filter.
        mEtSearchView.setOnClickListener((text, str) -> {
            pageIndex = 0;
            currentKeyword = str;
            searchWithKeyword(str);
        });

        refresh.autoRefresh();
    }

}
