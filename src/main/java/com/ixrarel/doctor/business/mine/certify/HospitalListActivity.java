/*
 * Lets the user pick an institution from a server list and hands the chosen HospitalBean back to
 * the caller as the "data" extra with RESULT_OK. The "type" extra picks the source: 0 runs a paged
 * name search and shows an add button, and 1 loads a referral hospital list in one request.
 * Searching and pull-to-refresh both go through the refresh layout, whose listener resets or
 * advances pageIndex before calling getHopitalListNew. A hospital can also be created through
 * AddHospitalFragment2, and its result is returned the same way as a tapped row.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.entity.HospitalBean;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshLayout;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshListener;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.HospitalAdapter;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.widget.CommonButton;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HospitalListActivity extends BaseTitlebarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Zero-based page number for the type 0 search; a refresh resets it to 0, and each load-more
     * adds one before the request.
     */
    private int pageIndex = 0;

    private HospitalAdapter adapter;
    private static final int pageSize = 20;
    /**
     * Last submitted search text, reused by refresh and load-more so that later pages stay on the
     * same query.
     */
    private String mSearchText = "";

    MaterialRefreshLayout refresh;
    ListView list;
    EditTextSearch mEtSearchView;
    CommonButton addHospital;

    //0 医院
    //1 转诊
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list);

        // Read before initView and the first load, so getHopitalListNew already sees the right
        // type.
        type = getIntent().getIntExtra("type", 0);
        initView();
        setTitle("请选择机构");
        adapter = new HospitalAdapter(this);
        list.setAdapter(adapter);

        // Submitting a search stores the text and fires autoRefresh, which reaches onRefresh and
        // restarts from page 0 instead of calling the request here.
        mEtSearchView.setOnClickListener((text, s) -> {
            mSearchText = s;
            refresh.autoRefresh();

        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 0;
                getHopitalListNew(mSearchText);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex++;
                getHopitalListNew(mSearchText);
            }
        });

        // Initial load, run with an empty search text.
        refresh.autoRefresh();

    }

    private void initView() {
        mEtSearchView = (EditTextSearch) findViewById(R.id.et_search_view);
        refresh = (MaterialRefreshLayout) findViewById(R.id.refresh);
        list = (ListView) findViewById(R.id.list);
        addHospital = findViewById(R.id.btn_add);
        addHospital.setOnClickListener(this);
        list.setOnItemClickListener(this);
    }

    @SuppressLint("CheckResult")
    private void getHopitalListNew(String name) {

        // The type 0 branch is the only one that makes the add button visible.
        if (type == 0) {
            addHospital.setVisibility(View.VISIBLE);
            DoctorApiHelper.INSTANCE.seachHospitalLis(name, pageIndex, pageSize).subscribe(new Consumer<List<HospitalBean>>() {
                @Override
                public void accept(List<HospitalBean> hospitalBeans) throws Exception {
                    if (hospitalBeans != null) {
                        // Page 0 replaces the adapter contents; later pages append to them.
                        if (pageIndex == 0) {
                            adapter.setData(hospitalBeans);
                        } else {
                            adapter.addDataList(hospitalBeans);
                        }
                        // A full page means more may follow: 20 results keep load-more on, and 13
                        // turn it off.
                        refresh.setLoadMore(hospitalBeans.size() == pageSize);
                        refresh.finishRefresh();
                        refresh.finishRefreshLoadMore();
                        // An empty list hides the whole refresh layout.
                        if (adapter.getData().size() == 0) {
                            refresh.setVisibility(View.GONE);
                        } else {
                            refresh.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }, new Consumer<Throwable>() {
                // On error the spinners stop and load-more is switched off, while the list keeps
                // its current items.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ProgressDialogUtil.closeProgressDialog();
                    refresh.setLoadMore(false);
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                }
            });
        }
        if (type == 1) {
            // The referral list is not paged: pageIndex is not sent, and each result replaces the
            // adapter contents.
            DoctorApiHelper.INSTANCE.getReferralHospital(name).subscribe(new Consumer<List<HospitalBean>>() {
                @Override
                public void accept(List<HospitalBean> hospitalBeans) throws Exception {
                    if (hospitalBeans != null) {
                        adapter.setData(hospitalBeans);
                        refresh.setLoadMore(hospitalBeans.size() == pageSize);
                        refresh.finishRefresh();
                        refresh.finishRefreshLoadMore();
                        if (adapter.getData().size() == 0) {
                            refresh.setVisibility(View.GONE);
                        } else {
                            refresh.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ProgressDialogUtil.closeProgressDialog();
                    refresh.setLoadMore(false);
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // The callback receives the created hospital as its first argument; a null or
                // empty argument array returns without closing this screen.
                Navigate.push(this, AddHospitalFragment2.class, args -> {
                    if (args == null || args.length == 0)
                        return;
                    Object object = args[0];
                    HospitalBean hospitalBean = (HospitalBean)object;
                    Intent intent = new Intent();
                    intent.putExtra("data", hospitalBean);
                    setResult(RESULT_OK, intent);
                    finish();

                }, new Object[0]);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // The tapped row's item goes back under the same "data" key as a newly added hospital.
        intent.putExtra("data", adapter.getItem(i));
        setResult(RESULT_OK, intent);
        finish();
    }
}
