/*
 * Lets the user pick patients from two lists, store "1" and store "2", each with its own adapter
 * and recycler. The radio buttons switch which list is visible, and a shared select-all box
 * reflects the visible list. getData fetches both lists with the current search text. The button
 * text shows the total checked in both adapters. On completion, checked patients from both lists
 * are matched by memberId and passed with the intent's "ids" bean to the recommendation result
 * activity.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.RecommedIdsBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectPatientAdapter2;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectPatientListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * List 1 and mAdapter1 hold store "1" and show under rb1; list 2 and mAdapter2 hold store "2"
     * and show under rb2.
     */
    XRecyclerView recyclerView1;
    XRecyclerView recyclerView2;

    int stype;
    RecommedIdsBean recommedIdsBean;

    SelectPatientAdapter2 mAdapter1;
    SelectPatientAdapter2 mAdapter2;

    ArrayList<String> labelList;//标签列表

    @BindView(R.id.rb_my_sale)
    RadioButton rb1;
    @BindView(R.id.rb_my_unsale)
    RadioButton rb2;
    @BindView(R.id.btn_complete)
    Button tuijian;
    /**
     * Only read in the shown code, so it stays 0 and each reply replaces the adapter data instead
     * of appending.
     */
    private int pageIndex = 0;
    private String searchContent = "";
    EditTextSearch edsSearch;
    CheckBox selectAll;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @SuppressLint("CheckResult")
    private void getData() {
        // A null or empty reply is treated as an empty list, so the tab label still shows 0 and
        // the adapter is cleared.
        final String store =  "1";
        DoctorApiHelper.INSTANCE.getPatientManageList(store, "", searchContent, pageIndex, 50000)
                .subscribe(new Consumer<List<PatientBean>>() {
                    @Override
                    public void accept(List<PatientBean> entity) throws Exception {
                        if(MyUtil.isEmpty(entity)){
                            entity = new ArrayList<>();
                        }
                        Log.e(TAG, "size = " + entity.size());
                        if (pageIndex == 0) mAdapter1.updateData(entity);
                        else mAdapter1.addData(entity);
                        // The tab label count is the size of this reply only.
                        rb1.setText(String.format(getString(R.string.my_paint_rb_bought), String.valueOf(entity.size())));
                        boolean b = selectAll.isChecked();
                        recyclerView1.refreshComplete();
                        if (pageIndex > 0) recyclerView1.loadMoreComplete();
                    }
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                    recyclerView1.refreshComplete();
                    if (pageIndex > 0) recyclerView1.loadMoreComplete();
                });

                // Independent second request; the two replies may arrive in either order.
                final String store2 =  "2";
        DoctorApiHelper.INSTANCE.getPatientManageList(store2, "", searchContent, pageIndex, 5000)
                .subscribe(  entity -> {
                    if(MyUtil.isEmpty(entity)){
                        entity = new ArrayList<>();
                    }
                    Log.e(TAG, "size = " + entity.size());
                    if (pageIndex == 0) mAdapter2.updateData(entity);
                    else mAdapter2.addData(entity);

                    rb2.setText(String.format(getString(R.string.my_paint_rb_unbought), String.valueOf(entity.size())));
                    boolean b = selectAll.isChecked();
                    recyclerView2.refreshComplete();
                    if (pageIndex > 0) recyclerView1.loadMoreComplete();
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                    recyclerView2.refreshComplete();
                    if (pageIndex > 0) recyclerView2.loadMoreComplete();
                });
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_patientlist;
    }

    protected void initData() {
        getData();
        // Only rb1 is listened to: when it is checked, list 1 is shown, and when it is unchecked,
        // list 2 is shown. In both cases select-all is set from isAllIn of the list now visible.
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                   recyclerView1.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    boolean b = mAdapter1.isAllIn();
                    if (b) selectAll.setChecked(true);
                    else selectAll.setChecked(false);
                } else {
                    recyclerView1.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    boolean b = mAdapter2.isAllIn();
                    if (b) selectAll.setChecked(true);
                    else selectAll.setChecked(false);
                }
            }
        });
        // Both lists are also refreshed here, in addition to the getData call above.
        recyclerView1.refresh();
        recyclerView2.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData uses the adapters, recyclers and
        // select-all box created there.
        initView();
        initData();
    }

    int allselect = 0;

    protected void initView() {

        tvTitle.setText("推荐服务");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read from the "ids" extra and handed on unchanged to the result activity.
        recommedIdsBean = (RecommedIdsBean) getIntent().getSerializableExtra("ids");

        recyclerView1 = (XRecyclerView) findViewById(R.id.patient_recycle1);
        recyclerView2 = (XRecyclerView) findViewById(R.id.patient_recycle2);

        selectAll = (CheckBox) findViewById(R.id.select_all);
        edsSearch = (EditTextSearch) findViewById(R.id.eds_search);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        selectAll.setOnClickListener(this);
        findViewById(R.id.btn_complete).setOnClickListener(this);

        mAdapter1 = new SelectPatientAdapter2(getContext());
        mAdapter2 = new SelectPatientAdapter2(getContext());
        recyclerView1.setAdapter(mAdapter1);
        recyclerView2.setAdapter(mAdapter2);
        mAdapter1.setOnItemClickListener(new SelectPatientAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean bean, int count) {
                // count is compared with the adapter's item count. Example: 3 items with 2 checked
                // gives count 2 < 3, so select-all is unchecked and s1 = 2. The button always
                // shows the sum of both adapters' checked map sizes.
                if (count == mAdapter1.getItemCount()) {
                    selectAll.setChecked(true);
                } else if (count < mAdapter1.getItemCount()) {
                    selectAll.setChecked(false);
                    s1 = count;
                    allselect = s1 + s2;
                }

                tuijian.setText(String.format("去推荐(%s)", mAdapter1.getCheckedMap().size()+mAdapter2.getCheckedMap().size()));
            }
        });


        mAdapter2.setOnItemClickListener(new SelectPatientAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean bean, int count) {
                if (count == mAdapter2.getItemCount()) {
                    selectAll.setChecked(true);
                } else if (count < mAdapter2.getItemCount()) {
                    selectAll.setChecked(false);
                    s2 = count;
                    allselect = s1 + s2;
                }
                tuijian.setText(String.format("去推荐(%s)", mAdapter1.getCheckedMap().size()+mAdapter2.getCheckedMap().size()));
            }
        });
        // A search stores the text and reloads both lists.
        edsSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText etSearch, String content) {
                searchContent = content;
                getData();
            }
        });
        // onLoadMore is empty, so load-more does nothing; pull-to-refresh reloads both lists.
        recyclerView1.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        recyclerView2.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Reused between completions and cleared each time before it is filled.
     */
    private ArrayList<PatientBean> result = new ArrayList<>();
    /**
     * Per-list checked counts. The button text itself is computed from the checked maps, not from
     * these.
     */
    int s1 = 0;
    int s2 = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                // Select-all acts only on the adapter of the visible tab. The button then shows
                // the total across both adapters.
                if (rb1.isChecked()) {
                    if (selectAll.isChecked()) {
                        mAdapter1.allIn(true);
                        s1 = mAdapter1.getCheckedMap().size();
                    } else {
                        s1 = 0;
                        mAdapter1.allIn(false);
                    }
                }
                if (rb2.isChecked()) {
                    if (selectAll.isChecked()) {
                        mAdapter2.allIn(true);
                        s2 = mAdapter2.getCheckedMap().size();
                    } else {
                        s2 = 0;
                        mAdapter2.allIn(false);
                    }
                }
                allselect = mAdapter1.getCheckedMap().size()+mAdapter2.getCheckedMap().size();
                tuijian.setText(String.format("去推荐(%s)", allselect));
                break;
            // Merges both checked maps keyed by memberId; if none are checked, shows a hint and
            // stops. Both data lists are then walked in order, and a bean is kept if its memberId
            // is a key in the merged map; the stored Boolean is not checked.
            case R.id.btn_complete:

                result.clear();
                ArrayMap<String, Boolean> map1 = mAdapter1.getCheckedMap();
                ArrayMap<String, Boolean> map2 = mAdapter2.getCheckedMap();
                ArrayMap<String, Boolean> map = new ArrayMap<>();
                map.putAll(map1);
                map.putAll(map2);
                if (map.size() == 0) {
                    ToastUtil.showMessage("请至少选一个吧~");
                    return;
                }

                Set<String> keys1 = mAdapter1.getCheckedMap().keySet();
                Set<String> keys2 = mAdapter2.getCheckedMap().keySet();

                List<PatientBean> patientList1 = mAdapter1.getData();
                List<PatientBean> patientList2 = mAdapter2.getData();
                List<PatientBean> all = new ArrayList<>();
                all.addAll(patientList1);
                all.addAll(patientList2);


                for (PatientBean bean : all) {
                    if (map.containsKey(bean.getMemberId())) {
                        result.add(bean);
                    }
                }
                // The kept patients go under "data" as a parcelable list and the incoming ids bean
                // under "ids".
                getActivity().startActivity(new Intent(getActivity(), patientRecommandRelutActivity.class).putParcelableArrayListExtra("data", result)
                                              .putExtra("ids", recommedIdsBean)
                );
                break;
        }
    }

    /**
     * Returns this activity, so it serves as the Context for the layout managers and adapters.
     */
    private Activity getContext() {
        return this;
    }
}
