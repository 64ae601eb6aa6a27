/*
 * Shows the patients handed over from the previous screen, all checked at first, and lets the user
 * uncheck some of them. On completion it takes the member ids of the rows still checked in
 * checkedMap, sends them with the type and ids from RecommedIdsBean to the recommend service, and
 * shows the server's reply in a dialog. Confirming the dialog closes this screen and
 * SelectPatientListActivity.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.base.entity.BaseEntity;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.RecommedIdsBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectPatientAdapter2;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class patientRecommandRelutActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.select_all)
    CheckBox selectAll;
    @BindView(R.id.btn_complete)
    Button btncomplete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;


    /**
     * Replaced in onCreate by the list from the intent's "data" extra.
     */
    private List<PatientBean> result = new ArrayList<>();
    SelectPatientAdapter2 adapter;
    /**
     * Rebuilt from scratch on every completion click.
     */
    private List<PatientBean> selectdata = new ArrayList<>();
    /**
     * Keyed by patient id, filled from the incoming list in onCreate and kept in step with the
     * user's checks. Completion filters
     * by this map, not by the adapter's own checked map.
     */
    private ArrayMap<String, Boolean> checkedMap = new ArrayMap<>();


    @OnClick({R.id.select_all, R.id.btn_complete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                // Walks the adapter's data so that ids are sent in display order, keeping rows
                // whose id is still in checkedMap. For example, with rows A, B, C shown and A
                // unchecked, the member ids of B and C are sent.
                List<PatientBean> list = adapter.getData();
                ArrayList<String> ids = new ArrayList<>();
                selectdata.clear();

                for (PatientBean bean : list) {
                    if (checkedMap.containsKey(bean.getId())) {
                        selectdata.add(bean);
                    }
                }

                if (selectdata == null || selectdata.size() == 0) {
                    ToastUtil.showMessage("请至少选择一个");
                    return;
                }
                for (PatientBean patientBean : selectdata) {
                    // checkedMap is keyed by getId, but the request carries getMemberId.
                    ids.add(patientBean.getMemberId());
                }

                goRecommend(ids.toArray(new String[0]));
                break;
            case R.id.select_all:
                if (selectAll.isChecked()) {
                    adapter.allIn(true);
                    for (PatientBean bean : adapter.getData()) {
                        // Every shown row's id is put back into the map, including ids the user
                        // had unchecked.
                        checkedMap.put(bean.getId(), true);
                    }
                    selectAll.setText(String.format("全选(%s)", adapter.getCheckedMap().size()));
                } else {
                    adapter.allIn(false);
                    checkedMap.clear();
                    selectAll.setText(String.format("已选(%s)", 0));
                }
                // This final label uses the size of the adapter's own checked map and replaces the
                // text set just above.
                selectAll.setText(String.format("已选(%s)", adapter.getCheckedMap().size()));
                break;
        }
    }

    private RecommedIdsBean recommedIdsBean;


    @SuppressLint("CheckResult")
    private void goRecommend(String[] ids) {
        // If either id array is empty, no request is sent and nothing is shown.
        if (ids.length > 0 && recommedIdsBean.getIds().length > 0) {
            DoctorApiHelper.INSTANCE.recommendservice(recommedIdsBean.getType(), ids, recommedIdsBean.getIds()).subscribe(new FEntityObserver<BaseEntity<Object>>() {
                @Override
                public void onSuccess(BaseEntity<Object> result) {
                    // The server's returned object is shown as text in the success dialog.
                    showSuccess(result.getObject().toString());
                }

                @Override
                public void onFailed(FApiException e) {
                    ToastUtil.showMessage(e.getMessage());
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    private void showSuccess(String content) {
        FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
        fCommonTipDialog.setTitleText("温馨提示");
        fCommonTipDialog.showTipDialog(content);
        fCommonTipDialog.setOKBtnText("确定");
        fCommonTipDialog.setOKBtnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtil.isFastClick())
                    return;
                // Both screens are closed through ActivityStashManager, so the flow returns to the
                // screen before the selection list.
                ActivityStashManager.getInstance().finishActivity(patientRecommandRelutActivity.class);
                ActivityStashManager.getInstance().finishActivity(SelectPatientListActivity.class);
                fCommonTipDialog.dismiss();

            }
        });
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_rocommend_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("推荐结果");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every incoming row starts as checked in checkedMap, matching allIn(true) and the checked
        // box below.
        result = getIntent().getParcelableArrayListExtra("data");
        for (PatientBean bean : result) {
            checkedMap.put(bean.getId(), true);
        }

        recommedIdsBean = (RecommedIdsBean) getIntent().getSerializableExtra("ids");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectPatientAdapter2(getActivity());
        adapter.addData(result);
        recyclerView.setAdapter(adapter);
        selectAll.setChecked(true);
        adapter.allIn(true);
        selectAll.setText(String.format("全选(%s)", adapter.getCheckedMap().size()));
        adapter.setOnItemClickListener(new SelectPatientAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean bean, int i) {
                // Toggles the tapped row's id in checkedMap.
                if (checkedMap.containsKey(bean.getId())) {
                    checkedMap.remove(bean.getId());
                } else {
                    checkedMap.put(bean.getId(), true);
                }
                // The count i decides the label: equal to the item count gives a checked "全选(i)",
                // a smaller count gives "已选(i)", and a larger one leaves the label unchanged.
                if (i== adapter.getItemCount()){
                selectAll.setChecked(true);
                selectAll.setText(String.format("全选(%s)", i));
            }else if (i<adapter.getItemCount()){
                selectAll.setChecked(false);
                selectAll.setText(String.format("已选(%s)", i));
            }
            }
        });


    }
}
